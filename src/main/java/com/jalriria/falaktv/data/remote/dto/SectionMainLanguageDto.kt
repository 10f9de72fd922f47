/*
 * Holds one language entry decoded from JSON, with nullable fields throughout.
 */
package com.jalriria.falaktv.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SectionMainLanguageDto(
    val flag: String?,
    val id: Int?,
    @Json(name = "is_default")
    val isDefault: Int?,
    val name: String?,
    val rtl: Int?
)
