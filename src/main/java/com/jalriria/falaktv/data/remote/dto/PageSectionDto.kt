package com.jalriria.falaktv.data.remote.dto

import com.google.gson.annotations.SerializedName
import com.squareup.moshi.JsonClass

/**
 * current_page is named like its JSON key, so it binds under Gson or Moshi. pageSectionLinkDtos
 * has no mapping and binds only a key spelled exactly that way.
 */
@JsonClass(generateAdapter = true)
data class PageSectionDto(
    val current_page: Int?,
    val data: List<PageSectionDataDto>?,
    @SerializedName(value = "first_page_url")
    val firstPageUrl: String?,
    val from: Int?,
    @SerializedName(value = "last_page")
    val lastPage: Int?,
    @SerializedName(value = "last_page_url")
    val lastPageUrl: String?,
    val pageSectionLinkDtos: List<PageSectionLinkDto>?,
    @SerializedName(value = "next_page_url")
    val nextPageUrl: String?,
    val path: String?,
    @SerializedName(value = "per_page")
    val perPage: Int?,
    @SerializedName(value = "prev_page_url")
    val prevPageUrl: String?,
    val to: Int?,
    val total: Int?
)
