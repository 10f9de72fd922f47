/*
 * Defines the section API envelope and maps it to domain sections. toSectionModel walks the
 * sections in response order. For each media item it reads language, type and text fields with
 * empty or zero defaults and collects categories into a list and a genre string. It then scans the
 * gallery for a poster image, a typeGraph image, and trailer and full-video URLs per quality
 * before building a VideoModelDetail. Videos gather in one shared buffer, which is copied into
 * each SectionModel and then cleared before the next section.
 */
package com.jalriria.falaktv.data.remote.dto

import com.jalriria.falaktv.BuildConfig
import com.jalriria.falaktv.base.Utils
import com.jalriria.falaktv.domain.model.SectionDetailModel
import com.jalriria.falaktv.domain.model.SectionModel
import com.jalriria.falaktv.domain.model.VideoModelDetail
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SectionDto(
    @Json(name = "data") val sectionData: SectionDataDto?,
    val message: String?,
    val success: Boolean?
)

/**
 * Returns one SectionModel per section in response order, or an empty list when sectionData or its
 * mediaData is null.
 */
fun SectionDto.toSectionModel(): List<SectionModel> {
    /**
     * This buffer is reused across sections: toList copies it into each SectionModel, so clearing
     * it at the end of a section does not empty models already built.
     */
    val listVideoModelDetail = mutableListOf<VideoModelDetail>()
    val listSectionModel = mutableListOf<SectionModel>()
    this.sectionData?.mediaData?.forEach { mediaData ->
        var sectionTitle = mediaData.sectionDetail?.firstOrNull()?.title ?: "Kian ${mediaData.id}"
        mediaData.media?.forEach { media ->
            val language: String = media.mainLanguage?.firstOrNull()?.name.orEmpty()
            // Language name and flag both come from the first mainLanguage entry; either is empty
            // when that list is null or empty.
            val languageFlag: String = media.mainLanguage?.firstOrNull()?.flag.orEmpty()
            val mediaType: String = media.sectionMediaType?.name.orEmpty()
            val imdbRate: String = media.imdbRate.orEmpty()
            val liveUrl: String = media.liveUrl.orEmpty()
            val seasonCount: Int = media.season_count ?: 0
            val duration: String = media.duration.orEmpty()
            val publishedDate: String = media.yearProduction.toString()
            // Gets each category name plus " . ", so Drama then Comedy gives "Drama . Comedy . ",
            // keeping the trailing separator; it stays empty when there are no categories.
            var genres = ""
            // Each media gets a list of its own categories.
            val categories = mutableListOf<MediaCategory>()

            media.category?.map { f ->
                genres += "${f.name} . "

                categories.add(
                    MediaCategory(
                        category_id = f.id,
                        flag = f.flag,
                        name = f.name,
                        slug = f.slug,
                    )
                )
            }
            // Every quality slot starts empty and stays empty unless a gallery entry matches it,
            // so missing renditions reach the model as "".
            var video4k = ""
            var video2k = ""
            var video1080 = ""
            var video720 = ""
            var video480 = ""
            var trailer4k = ""
            var trailer2k = ""
            var trailer1080 = ""
            var trailer720 = ""
            var trailer480 = ""
            var typeGraph = ""

            // Only the first gallery entry with size "tv" and type "image" sets this; if its URL
            // comes back null, orEmpty keeps it empty and a later match can still fill it.
            var imagePath = ""
            media.gallery?.map { f ->
                if (imagePath.isEmpty() && f.size == "tv" && f.type == "image") {
                    imagePath = Utils.generateImageUrl(
                        id = media.id ?: 0,
                        imageid = f.id ?: 0
                    ).orEmpty()
                }

                // Unlike imagePath, a later typeGraph entry overwrites an earlier one.
                if (f.image_type == "typeGraph") {
                    typeGraph = Utils.generateImageUrl(
                        id = media.id ?: 0,
                        imageid = f.id ?: 0
                    ).orEmpty()
                }

                // Entries with null or empty quality are skipped; for the rest, video_type must be
                // non-null, since each check below dereferences it with !!.
                if (f.quality.isNullOrEmpty().not()) {
                    // Matching is by substring, so a quality of "1080p" fills the 1080 slot, and
                    // later entries with the same quality and kind overwrite earlier ones; "short"
                    // entries fill the trailer slots.
                    if (f.quality!!.contains("4k") && f.video_type!!.contains("short")) {
                        // URLs take the form BASE_URL/api/media/gallery/play/<id>/<name>; entry 7
                        // named clip.mp4 gives .../play/7/clip.mp4.
                        trailer4k =
                            "${BuildConfig.BASE_URL}/api/media/gallery/play/${f.id}/${f.name}"
                    }

                    if (f.quality!!.contains("2k") && f.video_type!!.contains("short")) {
                        trailer2k =
                            "${BuildConfig.BASE_URL}/api/media/gallery/play/${f.id}/${f.name}"
                    }

                    if (f.quality!!.contains("1080") && f.video_type!!.contains("short")) {
                        trailer1080 =
                            "${BuildConfig.BASE_URL}/api/media/gallery/play/${f.id}/${f.name}"
                    }

                    if (f.quality!!.contains("720") && f.video_type!!.contains("short")) {
                        trailer720 =
                            "${BuildConfig.BASE_URL}/api/media/gallery/play/${f.id}/${f.name}"
                    }

                    if (f.quality!!.contains("480") && f.video_type!!.contains("short")) {
                        trailer480 =
                            "${BuildConfig.BASE_URL}/api/media/gallery/play/${f.id}/${f.name}"
                    }

                    // "long" entries fill the full-video slots; an entry whose video_type contains
                    // both words fills a trailer slot and a video slot.
                    if (f.quality!!.contains("4k") && f.video_type!!.contains("long")) {
                        video4k =
                            "${BuildConfig.BASE_URL}/api/media/gallery/play/${f.id}/${f.name}"
                    }

                    if (f.quality!!.contains("2k") && f.video_type!!.contains("long")) {
                        video2k =
                            "${BuildConfig.BASE_URL}/api/media/gallery/play/${f.id}/${f.name}"
                    }

                    if (f.quality!!.contains("1080") && f.video_type!!.contains("long")) {
                        video1080 =
                            "${BuildConfig.BASE_URL}/api/media/gallery/play/${f.id}/${f.name}"
                    }

                    if (f.quality!!.contains("720") && f.video_type!!.contains("long")) {
                        video720 =
                            "${BuildConfig.BASE_URL}/api/media/gallery/play/${f.id}/${f.name}"
                    }

                    if (f.quality!!.contains("480") && f.video_type!!.contains("long")) {
                        video480 =
                            "${BuildConfig.BASE_URL}/api/media/gallery/play/${f.id}/${f.name}"
                    }
                }
            }

            // Title and summary come from the first detail entry only; summery feeds both the
            // summary and the description fields.
            val title: String = media.detail?.firstOrNull()?.title.orEmpty()
            val overview: String = media.detail?.firstOrNull()?.summery.orEmpty()
            val description: String = media.detail?.firstOrNull()?.summery.orEmpty()

            // categoryId carries the section's id, not a media category; mediaSeasonsId is fixed
            // at -1, and the thumb fields and age group are left empty or null here.
            listVideoModelDetail.add(
                VideoModelDetail(
                    id = media.id ?: 0,
                    categoryId = mediaData.id ?: 0,
                    title = title,
                    summary = overview,
                    liveUrl = liveUrl,
                    description = description,
                    publishedDate = publishedDate,
                    duration = duration,
                    imdbRate = imdbRate,
                    mediaSeasonsId = -1,
                    videoPath4K = video4k,
                    videoPath2K = video2k,
                    videoPath1080p = video1080,
                    videoPath720p = video720,
                    videoPath480p = video480,
                    videoThrilerPath4K = trailer4k,
                    videoThrilerPath2K = trailer2k,
                    videoThrilerPath1080p = trailer1080,
                    videoThrilerPath720p = trailer720,
                    videoThrilerPath480p = trailer480,
                    language = language,
                    flag = languageFlag,
                    imagePathFile = imagePath,
                    thumbPath = "",
                    thumbFlag = "",
                    thumbName = "",
                    imageTypeGraphPathFile = typeGraph,
                    seasonCount = seasonCount,
                    mediaType = mediaType,
                    mediaCategory = categories,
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
        // Cleared only after the copy above, so the next section starts with no videos.
        listVideoModelDetail.clear()
    }
    return listSectionModel
}
