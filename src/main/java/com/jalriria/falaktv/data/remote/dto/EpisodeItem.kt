/*
 * One episode's fields, all nullable except trailer; mapping needs each main_video quality to be
 * non-null, and thumb with its pathFile to be present.
 */
package com.jalriria.falaktv.data.remote.dto

data class EpisodeItem(
    val cover: Any?,
    val description: String?,
    val duration: String?,
    val id: Int?,
    val imdb_rate: String?,
    val main_video: List<EpisodeMainVideo>?,
    val media_seasons_id: Int?,
    val published_date: String?,
    val summary: String?,
    val thumb: EpisodeThumb?,
    val title: String?,
    val trailer: List<SeasonTrailer>
)
