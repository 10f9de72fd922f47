/*
 * Holds one page of DataX items together with its paging counters and next-page link.
 */
package com.jalriria.falaktv.data.remote.dto

import com.squareup.moshi.JsonClass

/**
 * Moshi generates the adapter; nullable fields let absent keys parse as null.
 */
@JsonClass(generateAdapter = true)
data class Data(
    val data: List<DataX>?,
    val last_page: Int?,
    val next_page: String?,
    val page: Int?,
    val per_page: Int?,
    val total: Int?
)
