package com.jalriria.falaktv.data.remote.dto

import com.google.gson.annotations.SerializedName
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PageSectionDetailDto(
    @SerializedName(value = "created_at")
    val createdAt: String?,
    val id: Int?,
    @SerializedName(value = "language_id")
    val languageId: Int?,
    @SerializedName(value = "page_id")
    val pageId: Int?,
    val slug: String?,
    val title: String?,
    @SerializedName(value = "updated_at")
    val updatedAt: String?
)
