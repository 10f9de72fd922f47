/*
 * Holds one gallery entry decoded by Moshi; every field is nullable, so absent keys decode as
 * null.
 */
package com.jalriria.falaktv.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SectionGallery(
    val id: Int?,
    @Json(name = "image_type")
    val image_type: String?,
    val name: String?,
    val quality: String?,
    val size: String?,
    val type: String?,
    @Json(name = "video_type")
    val video_type: String?
)
