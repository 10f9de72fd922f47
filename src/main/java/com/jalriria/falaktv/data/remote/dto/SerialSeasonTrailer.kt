/*
 * Moshi-generated model of one season trailer, with its language and file path.
 */
package com.jalriria.falaktv.data.remote.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SerialSeasonTrailer(
    val id: Int?,
    val language: SerialSeasonLanguage?,
    val name: String?,
    val path: String?
)
