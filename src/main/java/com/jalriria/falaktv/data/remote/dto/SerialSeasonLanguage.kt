/*
 * Moshi-generated model of a trailer's language: id, name and flag.
 */
package com.jalriria.falaktv.data.remote.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SerialSeasonLanguage(
    val flag: String?,
    val id: Int?,
    val name: String?
)
