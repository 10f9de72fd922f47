/*
 * Page metadata for a paged season list, with all fields non-null.
 */
package com.jalriria.falaktv.data.remote.dto

data class SerialSeasonPagination(
    val current_page: Int,
    val from: Int,
    val last_page: Int,
    val per_page: Int,
    val to: Int,
    val total: Int
)
