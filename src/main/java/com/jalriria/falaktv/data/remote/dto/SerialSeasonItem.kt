/*
 * Moshi-generated model of one serial season, with optional metadata and a list of trailers.
 */
package com.jalriria.falaktv.data.remote.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SerialSeasonItem(
    val description: String?,
    val id: Int?,
    val published_date: String?,
    val status: String?,
    val summary: String?,
    val title: String?,
    val trailer: List<SerialSeasonTrailer>?
)
