/*
 * Describes one key/value entry of an update response. Moshi's generated adapter maps the
 * snake_case JSON names onto these camelCase properties, and UpdateDto carries a list of these
 * entries.
 */
package com.jalriria.falaktv.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property is non-null, so the generated adapter fails on a missing or null field rather
 * than filling in a default.
 */
@JsonClass(generateAdapter = true)
data class UpdateData(
    val id: Int,
    val key: String,
    @Json(name = "language_flag")
    val languageFlag: String,
    @Json(name = "language_id")
    val languageId: Int,
    @Json(name = "language_name")
    val languageName: String,
    @Json(name= "site_info_images")
    val siteInfoImages: List<Any>,
    @Json(name = "site_info_videos")
    val siteInfoVideos: List<Any>,
    @Json(name = "type_id")
    val typeId: Int,
    @Json(name = "type_key")
    val typeKey: String,
    val value: String,
)
