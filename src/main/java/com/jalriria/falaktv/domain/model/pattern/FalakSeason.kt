/*
 * Groups a season number, title, list of remote Video DTOs and a FalakImage poster into one value.
 */
package com.jalriria.falaktv.domain.model.pattern

import com.jalriria.falaktv.data.remote.dto.Video

data class FalakSeason(
    val id: String,
    val title: String,
    val seasonNumber: Int,
    val videos: List<Video>,
    val poster: FalakImage
)
