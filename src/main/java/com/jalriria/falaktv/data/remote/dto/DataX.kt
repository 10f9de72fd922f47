/*
 * Holds one content item decoded from a JSON response by Moshi, with nested age groups, categories
 * and videos. Every property is nullable, so absent or null keys become null instead of failing
 * the parse.
 */
package com.jalriria.falaktv.data.remote.dto

import com.squareup.moshi.JsonClass

/**
 * Moshi's code generation builds this class's adapter and matches each property name to the same
 * JSON key. The Any? fields receive Moshi's untyped values, such as a String, a Double for
 * numbers, or a Map.
 */
@JsonClass(generateAdapter = true)
data class DataX(
    val access_duration_hours: Any?,
    val age_group: List<AgeGroup>?,
    val category: List<CategoryX>?,
    val cover_horizontal: String?,
    val cover_horizontal_id: Int?,
    val cover_horizontal_path_file: String?,
    val description: String?,
    val detail_id: Int?,
    val duration: Any?,
    val flag: String?,
    val has_ads: Int?,
    val have_pay: Int?,
    val id: Int?,
    val imdb_rate: String?,
    val live_url: Any?,
    val main_language: String?,
    val name: String?,
    val price: String?,
    val rental_days: Int?,
    val seasonCount: Int?,
    val slug: String?,
    val summery: String?,
    val title: String?,
    val videos: List<VideoX>?,
    val year_production: Int?,
    val thumb_horizontal: String?,
    val thumb_horizontal_id: Int?,
    val thumb_horizontal_size: String?,
    val thumb_horizontal_path_file: String?,
    val typeGraph: String?,
    val typeGraph_size: String?,
    val typeGraph_path_file: String?,
    val typeGraph_id: Int?
)
