/*
 * Holds one media item's remote fields, from artwork and videos to subtitles and watch history.
 */
package com.jalriria.falaktv.data.remote.dto

/**
 * Only coverV and trailer are non-null; live_url, main_language and media_type stay untyped.
 */
data class MediaX(
    val cover: Cover?,
    val coverV: CoverV,
    val description: String?,
    val duration: String?,
    val id: Int?,
    val imdb_rate: String?,
    val latest_watch_history: LatestWatchHistory?,
    val live_url: Any?,
    val main_language: Any?,
    val main_video: List<MainVideo>?,
    val media_type: Any?,
    val payment_type: PaymentType?,
    val seasonCount: Int?,
    val subtitles: List<Subtitle>?,
    val summary: String?,
    val thumb: Thumb?,
    val thumbV: ThumbV?,
    val title: String?,
    val trailer: List<Trailer>,
    val year_production: Int?
)
