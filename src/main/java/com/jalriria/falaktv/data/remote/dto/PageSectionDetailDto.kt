/*
 * Moshi model of one page section's details; @Json maps the snake_case keys, and every field is
 * nullable, so a missing key decodes as null.
 */
package com.jalriria.falaktv.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PageSectionDetailDto(
    @Json(name = "created_at")
    val createdAt: String?,
    val id: Int?,
    @Json(name = "language_id")
    val languageId: Int?,
    @Json(name = "page_id")
    val pageId: Int?,
    val slug: String?,
    val title: String?,
    @Json(name = "updated_at")
    val updatedAt: String?
)
