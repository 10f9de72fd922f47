/*
 * Turns the watch-history response into one VideoModelDetail per media entry, kept in response
 * order. For each entry it builds play URLs for the main video and the trailer at five quality
 * tiers from BASE_URL, the video id and the name. It also picks a cover image and copies text
 * fields with empty-string or zero defaults. Watch progress is copied from latest_watch_history,
 * and a null media list yields an empty list.
 */
package com.jalriria.falaktv.data.remote.dto

import com.jalriria.falaktv.BuildConfig
import com.jalriria.falaktv.base.Utils
import com.jalriria.falaktv.domain.model.VideoModelDetail

fun WatchHistoryDtoX.toWatchHistory(): List<VideoModelDetail> {
    // Accumulates results; entries are only appended, so output order follows data.media.
    val items = arrayListOf<VideoModelDetail>()
    data.media?.forEach { media ->
        if (this.data != null) {
            // A missing rating or duration becomes an empty string, and a missing season count
            // becomes 0.
            val imdbRate = media.imdb_rate?:""
            val seasonCount = media.seasonCount?:0
            val id = media.id
            val duration=media.duration?:""
            // If year_production is null, toString gives the text "null", not an empty string.
            val year=media.year_production.toString()

            // Each tier stays empty unless some video matches it; when several videos match one
            // tier, the last one in the list wins.
            var main4k:String=""
            var main2k:String=""
            var main1080:String=""
            var main720:String=""
            var main480:String=""
            media.main_video?.forEach { video ->
                if (!video.quality.isNullOrEmpty() ){
                    // Matching is a case-sensitive substring search and the checks are
                    // independent, so "1080p" fills only main1080 while "1080/720" fills two
                    // tiers. Example: id 7 and name "a.mp4" give BASE_URL +
                    // "/api/media/gallery/play/7/a.mp4"; a null id or name is written as "null".
                    if (video.quality.contains("4k", false))
                        main4k ="${BuildConfig.BASE_URL}/api/media/gallery/play/"+video.id+"/"+video.name

                    if (video.quality.contains("2k", false))
                        main2k ="${BuildConfig.BASE_URL}/api/media/gallery/play/"+video.id+"/"+video.name

                    if (video.quality.contains("1080", false))
                        main1080 ="${BuildConfig.BASE_URL}/api/media/gallery/play/"+video.id+"/"+video.name

                    if (video.quality.contains("720", false))
                        main720 ="${BuildConfig.BASE_URL}/api/media/gallery/play/"+video.id+"/"+video.name

                    if (video.quality.contains("480", false))
                        main480 ="${BuildConfig.BASE_URL}/api/media/gallery/play/"+video.id+"/"+video.name
                }
            }
            var trailer4k:String=""
            var trailer2k:String=""
            var trailer1080:String=""
            var trailer720:String=""
            var trailer480:String=""
            // Trailer entries may be null and are skipped; a null quality makes every comparison
            // false, so that trailer fills no tier.
            media.trailer?.forEach { trailer ->
                trailer?.let {
                    // Trailer tiers follow the same case-sensitive, last-match-wins rule as the
                    // main video loop.
                    if(it.quality?.contains("4k", false) == true)
                        trailer4k ="${BuildConfig.BASE_URL}/api/media/gallery/play/"+it.id+"/"+it.name
                    if(it.quality?.contains("2k", false) == true)
                        trailer2k ="${BuildConfig.BASE_URL}/api/media/gallery/play/"+it.id+"/"+it.name

                    if(it.quality?.contains("1080", false) == true)
                        trailer1080 ="${BuildConfig.BASE_URL}/api/media/gallery/play/"+it.id+"/"+it.name

                    if(it.quality?.contains("720", false) == true)
                        trailer720 ="${BuildConfig.BASE_URL}/api/media/gallery/play/"+it.id+"/"+it.name

                    if(it.quality?.contains("480", false) == true)
                        trailer480 ="${BuildConfig.BASE_URL}/api/media/gallery/play/"+it.id+"/"+it.name
                }
            }
            // Only a cover sized "desktop" or "tv" yields an image; any other size or no cover
            // leaves imagePathFile empty. The URL uses the media id and cover id, each 0 when null.
            val coverDesktop = media.cover?.let { cover ->
                if (cover.size == "desktop" || cover.size == "tv") {
                    // A null result from generateImageUrl falls back to an empty string.
                    Utils.generateImageUrl(id ?: 0, cover.id ?: 0) ?: ""
                } else {
                    ""
                }
            } ?: ""

            // id and categoryId both take the media id, so they are always equal here.
            val contentId=media.id?:0
            val collectionId=media.id?:0
            val collectionName=media.title?:""
            val collectionDescription=media.description?:""
            val collectionShortDescription=media.summary?:""
            // liveUrl stays empty; progress fields come from latest_watch_history and are null when
            // it is absent.
            val itemCW = VideoModelDetail(
                id = contentId,
                categoryId = collectionId,
                title = collectionName,
                description = collectionDescription,
                liveUrl = "",
                summary = collectionShortDescription,
                publishedDate = year,
                duration = duration,
                imdbRate = imdbRate,
                mediaSeasonsId = -1,
                videoPath4K = main4k,
                videoPath2K = main2k,
                videoPath1080p = main1080,
                videoPath720p = main720,
                videoPath480p = main480,

                videoThrilerPath4K = trailer4k,
                videoThrilerPath2K = trailer2k,
                videoThrilerPath1080p = trailer1080,
                videoThrilerPath720p = trailer720,
                videoThrilerPath480p = trailer480,
                language = "",
                flag = "",
                imagePathFile = coverDesktop,
                imageTypeGraphPathFile = "",
                thumbPath = "",
                thumbName = "",
                thumbFlag = "",
                mediaType = "",
                seasonCount = seasonCount,
                categoryTitle = "",
                profileId=media.latest_watch_history?.profile_id,
                status=media.latest_watch_history?.status,
                currentPosition = media.latest_watch_history?.current_position,
                maxPosition = media.latest_watch_history?.max_position,
            )
            // Every media entry produces exactly one item, even when no URL or image was found.
            items.add(itemCW)

        }

    }
    // Empty when media is null or empty.
    return items
}
