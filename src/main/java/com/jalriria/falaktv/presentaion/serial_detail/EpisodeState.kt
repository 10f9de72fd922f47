/*
 * Holds the UI state for one season's episode list.
 */
package com.jalriria.falaktv.presentaion.serial_detail

import com.jalriria.falaktv.domain.model.VideoModelDetail

data class EpisodeState(
    val isLoading: Boolean = false,
    val episode: List<VideoModelDetail>? = null,
    val error: String = ""
)
