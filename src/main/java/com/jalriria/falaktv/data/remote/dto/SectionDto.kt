package com.jalriria.falaktv.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Top-level response, with the page payload under the JSON key data.
 */
@JsonClass(generateAdapter = true)
data class SectionDto(
    @Json(name = "data") val sectionData: SectionDataDto?,
    val message: String?,
    val success: Boolean?
)
