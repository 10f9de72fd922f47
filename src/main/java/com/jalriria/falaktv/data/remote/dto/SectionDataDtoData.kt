/*
 * One section with its id, media items, title entries and type; toSectionModel uses the first
 * title entry, or a fallback title built from the id.
 */
package com.jalriria.falaktv.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SectionDataDtoData(
    val id: Int?,
    val media: List<SectionMediaDto>?,
    @Json(name = "section_detail") val sectionDetail: List<SectionDetail>?,
    @Json(name = "section_type") val sectionType: String?
)
