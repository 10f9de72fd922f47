package com.jalriria.falaktv.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Json maps the snake_case created_at and updated_at keys.
 */
@JsonClass(generateAdapter = true)
data class PageSectionDataDto(
    @Json(name = "created_at")
    val createdAt: String?,
    val detail: List<PageSectionDetailDto>?,
    val id: Int?,
    val link: String?,
    val name: String?,
    val priority: Int?,
    @Json(name = "updated_at")
    val updatedAt: String?
)
