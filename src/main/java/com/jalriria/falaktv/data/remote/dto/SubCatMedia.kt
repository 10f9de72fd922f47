/*
 * Turns a sub-category media response into display models for the domain layer. toVideoModelDetail
 * walks every item in data.data, checks each item's videos by name and video_type, and sorts them
 * into five teaser and five full-length play URLs keyed by resolution. It then builds one
 * VideoModelDetail per item from those URLs. Image URLs come from Utils.generateImageUrl, and the
 * other values are copied from item fields with defaults. The mapper reads only data; message and
 * success are carried along but not looked at.
 */
package com.jalriria.falaktv.data.remote.dto

import com.jalriria.falaktv.BuildConfig
import com.jalriria.falaktv.base.Utils
import com.jalriria.falaktv.domain.model.VideoModelDetail

data class SubCatMedia(
    val `data`: Data,
    val message: String,
    val success: Boolean
)

/**
 * Returns one model per entry of data.data, in the same order; a null inner list yields an empty
 * result.
 */
fun SubCatMedia.toVideoModelDetail(): List<VideoModelDetail>{
    val models = mutableListOf<VideoModelDetail>()
    this.data.data?.forEach { it ->

        var trails_short4k = ""
        var trails_short2k = ""
        var trails_short1080p = ""
        var trails_short720p = ""
        var trails_shorthd = ""
        var trails_long4k = ""
        var trails_long2k = ""
        var trails_long1080p = ""
        var trails_long720p = ""
        var trails_longhd = ""

        // A null videos list skips matching entirely and leaves all ten slots empty.
        it.videos?.let {
            // Each video is tested against all ten slots on its own; if two videos fit the same
            // slot, the later one in the list wins.
            it.forEach { x ->

                if (x.name!!.contains("teaser") and x.name.contains("4k")){
                    if (x.video_type!!.contains("short")) {
                        trails_short4k = "${BuildConfig.BASE_URL}/api/media/gallery/play/${x.id}/${x.name}"
                    }
                }
                if (x.name.contains("teaser") and x.name.contains("2k")){
                    if (x.video_type!!.contains("short")) {
                        trails_short2k = "${BuildConfig.BASE_URL}/api/media/gallery/play/${x.id}/${x.name}"
                    }
                }

                if (x.name.contains("teaser") and x.name.contains("1080p")){
                    if (x.video_type!!.contains("short")) {
                        trails_short1080p = "${BuildConfig.BASE_URL}/api/media/gallery/play/${x.id}/${x.name}"
                    }
                }

                if (x.name.contains("teaser") and x.name.contains("720p")){
                    if (x.video_type!!.contains("short")) {
                        trails_short720p = "${BuildConfig.BASE_URL}/api/media/gallery/play/${x.id}/${x.name}"
                    }
                }
                // The 480p teaser goes into trails_shorthd, which later feeds
                // videoThrilerPath480p.
                if (x.name.contains("teaser") and x.name.contains("480p")){
                    if (x.video_type!!.contains("short")) {
                        trails_shorthd = "${BuildConfig.BASE_URL}/api/media/gallery/play/${x.id}/${x.name}"
                    }
                }
                //long videos
                if (x.name.contains("4k")){
                    // Full-length slots test only the resolution tag and "long"; they do not
                    // exclude "teaser", so a teaser whose video_type contains "long" also fills
                    // these slots.
                    if (x.video_type!!.contains("long")) {
                        trails_long4k = "${BuildConfig.BASE_URL}/api/media/gallery/play/${x.id}/${x.name}"
                    }
                }
                if (x.name.contains("2k")){
                    if (x.video_type!!.contains("long")) {
                        trails_long2k = "${BuildConfig.BASE_URL}/api/media/gallery/play/${x.id}/${x.name}"
                    }
                }

                if (x.name.contains("1080p")){
                    if (x.video_type!!.contains("long")) {
                        trails_long1080p = "${BuildConfig.BASE_URL}/api/media/gallery/play/${x.id}/${x.name}"
                    }
                }

                if (x.name.contains("720p")){
                    if (x.video_type!!.contains("long")) {
                        trails_long720p = "${BuildConfig.BASE_URL}/api/media/gallery/play/${x.id}/${x.name}"
                    }
                }
                // The 480p full-length video goes into trails_longhd, which later feeds
                // videoPath480p.
                if (x.name.contains("480p")){
                    if (x.video_type!!.contains("long")) {
                        trails_longhd = "${BuildConfig.BASE_URL}/api/media/gallery/play/${x.id}/${x.name}"
                    }
                }

            }
        }
        // The id fills both id and categoryId. Missing ids fall back to 0 and a missing
        // seasonCount to -1. mediaType is null without a count, "serial" when the count is
        // above 0, and "video" otherwise. Category names are trimmed, empty ones dropped, and the
        // rest joined, so ["Drama ", null, "Crime"] gives "Drama . Crime".
        models.add(VideoModelDetail(
            id = it.id ?: 0,
            categoryId = it.id ?: 0,
            title = it.title,
            summary = it.summery,
            liveUrl = it.live_url.toString(),
            description = it.description.orEmpty().toString(),
            publishedDate = it.year_production.toString(),
            duration = (it.duration ?: "").toString(),
            imdbRate = it.imdb_rate,
            mediaSeasonsId = -1,

            //trailer for long
            videoPath4K = trails_long4k,
            videoPath2K = trails_long2k,
            videoPath1080p = trails_long1080p,
            videoPath720p = trails_long720p,
            videoPath480p = trails_longhd,

            //trailer for teaser
            videoThrilerPath4K = trails_short4k,
            videoThrilerPath2K = trails_short2k,
            videoThrilerPath1080p = trails_short1080p,
            videoThrilerPath720p = trails_short720p,
            videoThrilerPath480p = trails_shorthd,

            language = it.main_language,
            flag = it.flag,
            imagePathFile = Utils.generateImageUrl(it.id ?: 0,it.cover_horizontal_id ?: 0) ?: "",
            imageTypeGraphPathFile = Utils.generateImageUrl(it.id ?: 0,it.typeGraph_id ?: 0) ?: "",
            thumbPath = "",
            thumbName = "",
            thumbFlag = "",
            mediaType = it.seasonCount?.let { count -> if (count > 0) "serial" else "video" },
            seasonCount = it.seasonCount ?: -1,
            null,
            null,
            categoryTitle = it.category?.map { item->
                item.name?.trim()
            }?.filter { !it.isNullOrEmpty() }?.joinToString(" . ") ?: "",
        ))

    }

    /**
     * Every item adds exactly one model, so the result's size equals the size of data.data.
     */
    return models
}
