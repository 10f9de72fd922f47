/*
 * Flattens an Episode response into one VideoModelDetail per episode, keeping the source order.
 * For each item, its main_video entries are scanned, and each quality tag picks which of five URL
 * slots gets a play/episode link built from BASE_URL, the video id and name. Missing numeric
 * fields fall back to 0, missing text fields mostly fall back to empty strings, and mediaType is
 * always set to episode.
 */
package com.jalriria.falaktv.data.remote.dto

import com.jalriria.falaktv.BuildConfig
import com.jalriria.falaktv.base.Utils
import com.jalriria.falaktv.domain.model.VideoModelDetail

fun Episode.episodeToVideoModelDetail(): List<VideoModelDetail> {
    val list: MutableList<VideoModelDetail> = mutableListOf()
    // A null data or episodes value yields an empty list rather than an error.
    this.data?.episodes?.forEach {
        // Slots start empty, so any quality absent from main_video stays an empty string in the
        // model.
        var url4K = ""
        var url2K = ""
        var url1080 = ""
        var url720 = ""
        var url480 = ""
        // Every quality is checked on its own; a later match overwrites an earlier one
        it.main_video?.forEach { film ->
            if (film.quality!!.contains("4k")) {
                url4K = "${BuildConfig.BASE_URL}/api/media/gallery/play/episode/${film.id}/${film.name}"
            }
            if (film.quality!!.contains("2k")) {
                url2K = "${BuildConfig.BASE_URL}/api/media/gallery/play/episode/${film.id}/${film.name}"
            }
            // This is a substring match, so "1080p" fills only url1080, while a quality naming two
            // tags fills both slots.
            if (film.quality!!.contains("1080")) {
                url1080 = "${BuildConfig.BASE_URL}/api/media/gallery/play/episode/${film.id}/${film.name}"
            }
            if (film.quality!!.contains("720")) {
                url720 = "${BuildConfig.BASE_URL}/api/media/gallery/play/episode/${film.id}/${film.name}"
            }
            if (film.quality!!.contains("480")) {
                url480 = "${BuildConfig.BASE_URL}/api/media/gallery/play/episode/${film.id}/${film.name}"
            }
        }
        // Some arguments are positional: media_seasons_id is passed a second time, and the unset
        // slots receive empty strings.
        list.add(
            VideoModelDetail(
                id = it.id ?: 0,
                categoryId = it.media_seasons_id ?: 0,
                title = it.title,
                summary = it.summary,
                "",
                description = it.description ?: "",
                publishedDate = it.published_date,
                duration = it.duration ?: "",
                imdbRate = it.imdb_rate,
                it.media_seasons_id ?: 0,
                videoPath4K = url4K,
                videoPath2K = url2K,
                videoPath1080p = url1080,
                videoPath720p = url720,
                url480,
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                imagePathFile = Utils.generateImageUrl(it.thumb?.pathFile!!) ?: "",
                thumbPath = it.thumb!!.path,
                thumbName = it.thumb!!.name,
                thumbFlag = it.thumb!!.language?.flag,
                mediaType = "episode",
            )
        )

    }
    return list
}
