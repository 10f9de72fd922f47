/*
 * Holds one page of media items and its paging counters, all nullable.
 */
package com.jalriria.falaktv.data.remote.dto

data class MediaParameter(
    val data: List<MediaItem>?,
    val last_page: Int?,
    val next_page: Int?,
    val page: Int?,
    val per_page: Int?,
    val total: Int?
)
