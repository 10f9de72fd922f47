/*
 * Converts a paged media response into domain detail models, one per media item, in response
 * order. For each item, its video list is scanned once to fill ten quality slots with playback
 * URLs: five for short teaser videos and five for long full videos. Those slots and the item's
 * metadata then build one VideoModelDetail. A null item list yields an empty list.
 */
package com.jalriria.falaktv.data.remote.dto

import com.jalriria.falaktv.BuildConfig
import com.jalriria.falaktv.base.Utils
import com.jalriria.falaktv.domain.model.VideoModelDetail

fun Media.toVideoModelDetail(): List<VideoModelDetail> {
    val videoModelDetailList = mutableListOf<VideoModelDetail>()

    data.data?.forEach { mediaItem ->
        var videoId4k = ""
        var videoId2k = ""
        var videoId1080 = ""
        var videoId720 = ""
        var videoId480 = ""

        var videoId4kTeaser = ""
        var videoId2kTeaser = ""
        var videoId1080Teaser = ""
        var videoId720Teaser = ""
        var videoId480Teaser = ""

        // Short videos named "teaser" are trailers, long videos are the full feature; the quality comes from the name
        mediaItem.videos?.forEach {
            // The name must be non-null or the mapping throws, while video_type is read only once
            // the name checks pass. Example: id 17, name "teaser_720p" and type "short" put
            // BASE_URL/api/media/gallery/play/17/teaser_720p in the 720p teaser slot.
            if (it.name!!.contains("teaser") && it.name.contains("4k") && it.video_type!!.contains("short"))
                videoId4kTeaser = "${BuildConfig.BASE_URL}/api/media/gallery/play/${it.id}/${it.name}"
            if (it.name.contains("teaser") && it.name.contains("2k") && it.video_type!!.contains("short"))
                videoId2kTeaser = "${BuildConfig.BASE_URL}/api/media/gallery/play/${it.id}/${it.name}"
            if (it.name.contains("teaser") && it.name.contains("1080p") && it.video_type!!.contains("short"))
                videoId1080Teaser = "${BuildConfig.BASE_URL}/api/media/gallery/play/${it.id}/${it.name}"
            if (it.name.contains("teaser") && it.name.contains("720p") && it.video_type!!.contains("short"))
                videoId720Teaser = "${BuildConfig.BASE_URL}/api/media/gallery/play/${it.id}/${it.name}"
            if (it.name.contains("teaser") && it.name.contains("480p") && it.video_type!!.contains("short"))
                videoId480Teaser = "${BuildConfig.BASE_URL}/api/media/gallery/play/${it.id}/${it.name}"

            // Long videos are matched on quality and type alone, without checking the name for
            // "teaser".
            if (it.name.contains("4k") && it.video_type!!.contains("long"))
                videoId4k = "${BuildConfig.BASE_URL}/api/media/gallery/play/${it.id}/${it.name}"
            if (it.name.contains("2k") && it.video_type!!.contains("long"))
                videoId2k = "${BuildConfig.BASE_URL}/api/media/gallery/play/${it.id}/${it.name}"
            if (it.name.contains("1080p") && it.video_type!!.contains("long"))
                videoId1080 = "${BuildConfig.BASE_URL}/api/media/gallery/play/${it.id}/${it.name}"
            if (it.name.contains("720p") && it.video_type!!.contains("long"))
                videoId720 = "${BuildConfig.BASE_URL}/api/media/gallery/play/${it.id}/${it.name}"
            if (it.name.contains("480p") && it.video_type!!.contains("long"))
                videoId480 = "${BuildConfig.BASE_URL}/api/media/gallery/play/${it.id}/${it.name}"

        }

        // A missing id, description, year or duration becomes 0 or an empty string. The cover URL
        // comes from Utils.generateImageUrl with the item id and the horizontal cover id, and a
        // null result becomes empty.
        videoModelDetailList.add(
            VideoModelDetail(
                id = mediaItem.id ?: 0,
                categoryId = mediaItem.id ?: 0,
                title = mediaItem.title,
                summary = mediaItem.summery,
                liveUrl = mediaItem.live_url,
                description = mediaItem.description ?: "",

                publishedDate = (mediaItem.year_production ?: "").toString(),
                duration = (mediaItem.duration ?: "").toString(),
                imdbRate = mediaItem.imdb_rate,
                mediaSeasonsId = -1,
                videoId4k, videoId2k, videoId1080, videoId720, videoId480,
                videoId4kTeaser, videoId2kTeaser, videoId1080Teaser, videoId720Teaser, videoId480Teaser,
                mediaItem.main_language,
                mediaItem.flag,
                (Utils.generateImageUrl(mediaItem.id ?: 0, mediaItem.cover_horizontal_id ?: 0)
                    ?: ""),
                imageTypeGraphPathFile = "",
                thumbPath = "",
                thumbName = "",
                mediaType = when {
                    // A positive season count marks a serial, a null count leaves the type null,
                    // and a count of zero or less marks a plain video. seasonCount itself falls
                    // back to -1 when null.
                    mediaItem.seasonCount != null && mediaItem.seasonCount > 0 -> {
                        "serial"
                    }
                    mediaItem.seasonCount == null -> {
                        null
                    }
                    else -> {
                        "video"
                    }
                },
                seasonCount = mediaItem.seasonCount ?: -1,
                mediaCategory = mediaItem.category,
                mediaAgeGroup = mediaItem.age_group
            )
        )
    }

    return videoModelDetailList
}
