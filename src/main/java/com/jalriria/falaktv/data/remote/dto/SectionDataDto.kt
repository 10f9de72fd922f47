/*
 * Holds one page of sections as parsed by Moshi: data carries the sections, the other fields
 * describe paging, and each field can be null.
 */
package com.jalriria.falaktv.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SectionDataDto(
    @Json(name = "data") val mediaData: List<SectionDataDtoData>?,
    @Json(name = "last_page") val lastPage: Int?,
    @Json(name = "next_page") val nextPage: String?,
    val offset: Int?,
    val page: Int?,
    @Json(name = "per_page") val perPage: Int?,
    val total: Int?
)
