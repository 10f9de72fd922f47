/*
 * Wraps a seasons response and turns it into one VideoModelDetail per season. Moshi decodes the
 * envelope into SerialSeasonData. toVideoModelDetail then walks its seasons in order and builds
 * teaser URLs from each trailer's id and name against BuildConfig.BASE_URL. The remaining fields
 * get fixed defaults.
 */
package com.jalriria.falaktv.data.remote.dto

import com.jalriria.falaktv.BuildConfig
import com.jalriria.falaktv.domain.model.VideoModelDetail
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SerialSeason(
    val data: SerialSeasonData?,
    val message: String?,
    val success: Boolean?
)

/**
 * Returns an empty list when data or seasons is null; otherwise it returns one entry per season,
 * in source order.
 */
fun SerialSeason.toVideoModelDetail(): List<VideoModelDetail> {
    val result = mutableListOf<VideoModelDetail>()
    data?.seasons?.forEach { season ->
        var trailerUrl4k = ""
        var trailerUrl2k = ""
        var trailerUrl1080 = ""
        var trailerUrl720 = ""
        var trailerUrl480 = ""
        // Pick the teaser URL for each quality from the trailer names
        season.trailer?.forEach { trailer ->
            val url = "${BuildConfig.BASE_URL}/api/media/gallery/play/${trailer.id}/${trailer.name}"
            // Matching is case-sensitive, and a later matching trailer overwrites an earlier one.
            // For example, trailer id 7 named teaser_1080p.mp4 passes only the 1080p check, so
            // trailerUrl1080 becomes BASE_URL/api/media/gallery/play/7/teaser_1080p.mp4.
            if (trailer.name!!.contains("teaser") && trailer.name.contains("4k")) trailerUrl4k = url
            if (trailer.name!!.contains("teaser") && trailer.name.contains("2k")) trailerUrl2k = url
            if (trailer.name!!.contains("teaser") && trailer.name.contains("1080p")) trailerUrl1080 = url
            if (trailer.name!!.contains("teaser") && trailer.name.contains("720p")) trailerUrl720 = url
            if (trailer.name!!.contains("teaser") && trailer.name.contains("480p")) trailerUrl480 = url
        }
        // Null fields fall back to 0 or "". The season id fills both id and categoryId.
        result.add(
            VideoModelDetail(
                id = season.id ?: 0,
                categoryId = season.id ?: 0,
                title = season.title ?: "",
                summary = season.summary ?: "",
                liveUrl = "",
                videoThrilerPath4K = trailerUrl4k,
                videoThrilerPath2K = trailerUrl2k,
                videoThrilerPath1080p = trailerUrl1080,
                videoThrilerPath720p = trailerUrl720,
                videoThrilerPath480p = trailerUrl480,
                description = season.description ?: "",
                categoryTitle = "",
                publishedDate = season.published_date ?: "",
                duration = "",
                mediaType = "serial"
            )
        )
    }
    return result
}
