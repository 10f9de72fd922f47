package com.jalriria.falaktv.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * current_page is named like its JSON key, so it needs no mapping. pageSectionLinkDtos
 * has no mapping and binds only a key spelled exactly that way.
 */
@JsonClass(generateAdapter = true)
data class PageSectionDto(
    val current_page: Int?,
    val data: List<PageSectionDataDto>?,
    @Json(name = "first_page_url")
    val firstPageUrl: String?,
    val from: Int?,
    @Json(name = "last_page")
    val lastPage: Int?,
    @Json(name = "last_page_url")
    val lastPageUrl: String?,
    val pageSectionLinkDtos: List<PageSectionLinkDto>?,
    @Json(name = "next_page_url")
    val nextPageUrl: String?,
    val path: String?,
    @Json(name = "per_page")
    val perPage: Int?,
    @Json(name = "prev_page_url")
    val prevPageUrl: String?,
    val to: Int?,
    val total: Int?
)
