package com.jalriria.falaktv.data.remote.dto

import com.jalriria.falaktv.base.Utils
import com.jalriria.falaktv.domain.model.VideoModelDetail

/**
 * Builds one VideoModelDetail per episode, in server order; null data or episodes yields an empty
 * list.
 */
fun Episode.episodeToVideoModelDetail(): List<VideoModelDetail> {
    val list: MutableList<VideoModelDetail> = mutableListOf()
    this.data?.episodes?.forEach {
        // A quality with no matching video stays an empty string.
        var url4K = ""
        var url2K = ""
        var url1080 = ""
        var url720 = ""
        var url480 = ""
        // Every quality is checked on its own; a later match overwrites an earlier one
        it.main_video?.forEach { film ->
            if (film.quality!!.contains("4k")) {
                url4K = "https://api.streamhost.example/api/media/gallery/play/episode/${film.id}/${film.name}"
            }
            if (film.quality!!.contains("2k")) {
                url2K = "https://api.streamhost.example/api/media/gallery/play/episode/${film.id}/${film.name}"
            }
            if (film.quality!!.contains("1080")) {
                // Only the 1080 URL is built from pathFile instead of id and name.
                url1080 = "https://api.streamhost.example/api/media/gallery/play/episode//api/" + film.pathFile
            }
            if (film.quality!!.contains("720")) {
                url720 = "https://api.streamhost.example/api/media/gallery/play/episode/${film.id}/${film.name}"
            }
            if (film.quality!!.contains("480")) {
                url480 = "https://api.streamhost.example/api/media/gallery/play/episode/${film.id}/${film.name}"
            }
        }
        // A missing id or season id defaults to 0; a null thumb or thumb.pathFile throws
        // NullPointerException.
        list.add(
            VideoModelDetail(
                id = it.id ?: 0,
                Serie_id = it.media_seasons_id ?: 0,
                Title = it.title,
                Category_id = it.summary,
                "",
                description = it.description ?: "",
                Date = it.published_date,
                Duration = it.duration ?: "",
                imdb_rate = it.imdb_rate,
                it.media_seasons_id ?: 0,
                v_4K = url4K,
                v_2K = url2K,
                v_1080 = url1080,
                v_720 = url720,
                url480,
                "",
                "",
                "",
                "",
                "",
                "",
                "",
                image = Utils.generateImageUrl(it.thumb?.pathFile!!) ?: "",
                path = it.thumb!!.path,
                name = it.thumb!!.name,
                language_id = it.thumb!!.language?.flag,
                type = "episode",
                progress = 0,
                subtitles = null,
                audios = null,
            )
        )

    }
    return list
}
