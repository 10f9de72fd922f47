package com.jalriria.falaktv.data.remote.dto

import com.jalriria.falaktv.BuildConfig
import com.jalriria.falaktv.base.Utils
import com.jalriria.falaktv.domain.model.SectionDetailModel
import com.jalriria.falaktv.domain.model.SectionModel
import com.jalriria.falaktv.domain.model.VideoModelDetail
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Top-level response, with the page payload under the JSON key data.
 */
@JsonClass(generateAdapter = true)
data class SectionDto(
    @Json(name = "data") val sectionData: SectionDataDto?,
    val message: String?,
    val success: Boolean?
)

/**
 * Produces one SectionModel per mediaData entry, in input order. A null sectionData or mediaData
 * yields an empty list.
 */
fun SectionDto.toSectionModel(): List<SectionModel> {
    val listVideoModelDetail = mutableListOf<VideoModelDetail>()
    val listSectionModel = mutableListOf<SectionModel>()
    this.sectionData?.mediaData?.forEach { mediaData ->
        var sectionTitle = mediaData.sectionDetail?.firstOrNull()?.title ?: "Kian ${mediaData.id}"
        mediaData.media?.forEach { media ->
            val topGroup: String = media.mainLanguage?.firstOrNull()?.name.orEmpty()
            val topGroupSlug: String = media.mainLanguage?.firstOrNull()?.flag.orEmpty()
            val mediaType: String = media.sectionMediaType?.name.orEmpty()
            val imdb: String = media.imdbRate.orEmpty()
            val shareUrl: String = media.liveUrl.orEmpty()
            val epLangCode = ""
            val epLang = ""
            val epServer = ""
            val totalPart: Int = media.season_count ?: 0
            val length: String = media.duration.orEmpty()
            val crowd: String = media.yearProduction.toString()
            var genres = ""
            // Each media gets a list of its own categories.
            val mutableList = mutableListOf<MediaCategory>()

            // map is used only for its side effects. Each name is followed by " . ", e.g. Drama
            // and Comedy give "Drama . Comedy . ", with the trailing separator kept.
            media.category?.map { f ->
                genres += "${f.name} . "

                mutableList.add(
                    MediaCategory(
                        category_id = f.id,
                        flag = f.flag,
                        name = f.name,
                        slug = f.slug,
                    )
                )
            }
            var liveEEE = ""
            var liveCCC = ""
            var liveHHH = ""
            var liveUUU = ""
            var liveCHL = ""
            var tv = ""
            var shortCCC = ""
            var shortHHH = ""
            var m11 = ""
            var f11 = ""
            var typeGraph = ""

            var sssMedia = ""
            media.gallery?.map { f ->
                if ((f.size == "desktop" || f.size == "tv") && f.image_type == "cover-horizontal") {
                    Utils.generateImageUrl(
                        id = media.id ?: 0,
                        imageid = f.id ?: 0
                    )
                }

                // The first tv image whose generated URL is non-empty wins. Later matches are
                // ignored.
                if (sssMedia.isEmpty() && f.size == "tv" && f.type == "image") {
                    sssMedia = Utils.generateImageUrl(
                        id = media.id ?: 0,
                        imageid = f.id ?: 0
                    ).orEmpty()
                }

                // Unlike sssMedia, a later typeGraph entry overwrites an earlier one.
                if (f.image_type == "typeGraph") {
                    typeGraph = Utils.generateImageUrl(
                        id = media.id ?: 0,
                        imageid = f.id ?: 0
                    ).orEmpty()
                }

                // Matching uses substrings, so "1080p" matches "1080" and any video_type
                // containing "short" or "long" qualifies. If several entries fit one slot, the
                // last one wins.
                if (f.quality.isNullOrEmpty().not()) {
                    if (f.quality!!.contains("4k") && f.video_type!!.contains("short")) {
                        val id = f.id
                        val name = f.name
                        // For example, id 12 and name "a.mp4" give ".../gallery/play/12/a.mp4". A
                        // null id or name is written as "null".
                        tv =
                            "${BuildConfig.BASE_URL}/api/media/gallery/play/$id/$name"
                    }

                    if (f.quality!!.contains("2k") && f.video_type!!.contains("short")) {
                        val id = f.id
                        val name = f.name
                        shortCCC =
                            "${BuildConfig.BASE_URL}/api/media/gallery/play/$id/$name"
                    }

                    if (f.quality!!.contains("1080") && f.video_type!!.contains("short")) {
                        val id = f.id
                        val name = f.name
                        shortHHH =
                            "${BuildConfig.BASE_URL}/api/media/gallery/play/$id/$name"
                    }

                    if (f.quality!!.contains("720") && f.video_type!!.contains("short")) {
                        val id = f.id
                        val name = f.name
                        m11 =
                            "${BuildConfig.BASE_URL}/api/media/gallery/play/$id/$name"
                    }

                    if (f.quality!!.contains("480") && f.video_type!!.contains("short")) {
                        val id = f.id
                        val name = f.name
                        f11 =
                            "${BuildConfig.BASE_URL}/api/media/gallery/play/$id/$name"
                    }

                    if (f.quality!!.contains("4k") && f.video_type!!.contains("long")) {
                        val id = f.id
                        val name = f.name
                        liveEEE =
                            "${BuildConfig.BASE_URL}/api/media/gallery/play/$id/$name"
                    }

                    if (f.quality!!.contains("2k") && f.video_type!!.contains("long")) {
                        val id = f.id
                        val name = f.name
                        liveCCC =
                            "${BuildConfig.BASE_URL}/api/media/gallery/play/$id/$name"
                    }

                    if (f.quality!!.contains("1080") && f.video_type!!.contains("long")) {
                        val id = f.id
                        val name = f.name
                        liveHHH =
                            "${BuildConfig.BASE_URL}/api/media/gallery/play/$id/$name"
                    }

                    if (f.quality!!.contains("720") && f.video_type!!.contains("long")) {
                        val id = f.id
                        val name = f.name
                        liveUUU =
                            "${BuildConfig.BASE_URL}/api/media/gallery/play/$id/$name"
                    }

                    if (f.quality!!.contains("480") && f.video_type!!.contains("long")) {
                        val id = f.id
                        val name = f.name
                        liveCHL =
                            "${BuildConfig.BASE_URL}/api/media/gallery/play/$id/$name"
                    }
                }
            }

            val title: String = media.detail?.firstOrNull()?.title.orEmpty()
            val overview: String = media.detail?.firstOrNull()?.summery.orEmpty()
            // overview and description both come from summery.
            val description: String = media.detail?.firstOrNull()?.summery.orEmpty()

            listVideoModelDetail.add(
                VideoModelDetail(
                    id = media.id ?: 0,
                    categoryId = mediaData.id ?: 0,
                    title = title,
                    summary = overview,
                    liveUrl = shareUrl,
                    description = description,
                    publishedDate = crowd,
                    duration = length,
                    imdbRate = imdb,
                    mediaSeasonsId = -1,
                    videoPath4K = liveEEE,
                    videoPath2K = liveCCC,
                    videoPath1080p = liveHHH,
                    videoPath720p = liveUUU,
                    videoPath480p = liveCHL,
                    videoThrilerPath4K = tv,
                    videoThrilerPath2K = shortCCC,
                    videoThrilerPath1080p = shortHHH,
                    videoThrilerPath720p = m11,
                    videoThrilerPath480p = f11,
                    language = topGroup,
                    flag = topGroupSlug,
                    imagePathFile = sssMedia,
                    thumbPath = epServer,
                    thumbFlag = epLangCode,
                    thumbName = epLang,
                    imageTypeGraphPathFile = typeGraph,
                    seasonCount = totalPart,
                    mediaType = mediaType,
                    mediaCategory = mutableList,
                    mediaAgeGroup = null,
                    categoryTitle = genres
                )
            )
        }
        // A section is added even when media is null or empty. In that case it has no videos; it
        // keeps its detail or fallback title either way.
        listSectionModel.add(
            SectionModel(
                videoModelDetail = listVideoModelDetail.toList(),
                sectionDetail = SectionDetailModel(0, "", sectionTitle)
            )
        )
        // toList() above copied the items, so clearing here leaves the added section intact and
        // starts the next section empty.
        listVideoModelDetail.clear()
    }
    return listSectionModel
}
