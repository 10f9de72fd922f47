/*
 * Response envelope with optional section data, message and success flag, parsed by Moshi.
 */
package com.jalriria.falaktv.data.remote.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PageDto(
    val data: PageSectionDto?,
    val message: String?,
    val success: Boolean?
)
