/*
 * One media record with nested age-group, category and video lists, plus cover, rating and
 * descriptive fields, all nullable.
 */
package com.jalriria.falaktv.data.remote.dto

data class MediaItem(
    val age_group: List<MediaAgeGroup>?,
    val category: List<MediaCategory>?,
    val cover_horizontal: String?,
    val cover_horizontal_id: Int?,
    val cover_horizontal_path_file: String?,
    val description: String?,
    val detail_id: Int?,
    val duration: Any?,
    val flag: String?,
    val id: Int?,
    val imdb_rate: String?,
    val live_url: String?,
    val main_language: String?,
    val seasonCount: Int?,
    val slug: String?,
    val summery: String?,
    val title: String?,
    val videos: List<Video>?,
    val year_production: Int?
)
