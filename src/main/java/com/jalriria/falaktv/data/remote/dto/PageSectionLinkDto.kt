/*
 * One paging link that Moshi decodes from keys spelled like its properties.
 */
package com.jalriria.falaktv.data.remote.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PageSectionLinkDto(
    val active: Boolean?,
    val label: String?,
    val url: String?
)
