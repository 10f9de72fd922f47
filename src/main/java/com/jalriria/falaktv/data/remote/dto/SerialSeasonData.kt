/*
 * Holds one page of season items with its pagination; either may be null.
 */
package com.jalriria.falaktv.data.remote.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SerialSeasonData(
    val pagination: SerialSeasonPagination?,
    val seasons: List<SerialSeasonItem>?
)
