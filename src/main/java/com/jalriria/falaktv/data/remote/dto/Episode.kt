/*
 * Response wrapper with nullable data, message and success, which episodeToVideoModelDetail turns
 * into detail models.
 */
package com.jalriria.falaktv.data.remote.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Episode(
    val `data`: EpisodeData?,
    val message: String?,
    val success: Boolean?
)
