/*
 * Title entry; Moshi rejects JSON where id or title is missing or null.
 */
package com.jalriria.falaktv.data.remote.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SectionDetail(
    val id: Int,
    val title: String
)
