package com.jalriria.falaktv.data.remote.dto

import com.squareup.moshi.JsonClass

/**
 * success and data may each be null, so callers must check both before reading seasons.
 */
@JsonClass(generateAdapter = true)
data class SerialSeason(
    val data: SerialSeasonData?,
    val message: String?,
    val success: Boolean?
)
