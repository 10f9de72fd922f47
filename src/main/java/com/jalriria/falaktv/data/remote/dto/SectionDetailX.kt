/*
 * Detail text and flag fields; each is nullable, so absent JSON keys read as null.
 */
package com.jalriria.falaktv.data.remote.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SectionDetailX(
    val description: String?,
    val flag: String?,
    val id: Int?,
    val slug: String?,
    val summery: String?,
    val title: String?
)
