/*
 * Holds one watch-history entry as a single immutable value: a media item's details, video and
 * trailer paths at five resolutions, images, categories and age groups, plus the viewing profile,
 * a status and playback positions.
 */
package com.jalriria.falaktv.domain.model

import com.jalriria.falaktv.data.remote.dto.MediaAgeGroup
import com.jalriria.falaktv.data.remote.dto.MediaCategory

/**
 * Every property has a default, so an entry can be built from any subset of fields. Non-null Ints
 * fall back to -1, while the history and profile ids fall back to null. Playback positions are
 * kept as Strings, so callers must parse them before doing arithmetic.
 */
data class WatchHistoryModel(
    val id: Int = -1,
    val categoryId: Int = -1,
    val title: String? = null,
    val summary: String? = null,
    val liveUrl: String? = null,
    val description: String? = null,
    val publishedDate: String? = null,
    val duration: String? = null,
    val imdbRate: String? = null,
    val mediaSeasonsId: Int = -1,
    val videoPath4K: String? = null,
    val videoPath2K: String? = null,
    val videoPath1080p: String? = null,
    val videoPath720p: String? = null,
    val videoPath480p: String? = null,
    val videoThrilerPath4K: String? = null,
    val videoThrilerPath2K: String? = null,
    val videoThrilerPath1080p: String? = null,
    val videoThrilerPath720p: String? = null,
    val videoThrilerPath480p: String? = null,
    val language: String? = null,
    val flag: String? = null,
    val imagePathFile: String? = null,
    val imageTypeGraphPathFile: String? = null,
    val thumbPath: String? = null,
    val thumbName: String? = null,
    val thumbFlag: String? = null,
    val mediaType: String? = null,
    val seasonCount: Int = -1,
    val mediaCategory: List<MediaCategory>? = null,
    val mediaAgeGroup: List<MediaAgeGroup>? = null,
    val categoryTitle: String? = null,
    val watchHistoryId: Int? = null,
    val profileId: Int? = null,
    val status: String? = null,
    val currentPosition: String? = null,
    val maxPosition: String? = null,
)
