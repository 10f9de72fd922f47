package com.jalriria.falaktv.data.remote.dto

import com.google.gson.annotations.SerializedName
import com.squareup.moshi.JsonClass

/**
 * SerializedName maps the snake_case created_at and updated_at keys when this is parsed with Gson.
 */
@JsonClass(generateAdapter = true)
data class PageSectionDataDto(
    @SerializedName("created_at")
    val createdAt: String?,
    val detail: List<PageSectionDetailDto>?,
    val id: Int?,
    val link: String?,
    val name: String?,
    val priority: Int?,
    @SerializedName("updated_at")
    val updatedAt: String?
)
