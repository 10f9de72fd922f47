/*
 * Paging counters for an episode list; every field is a non-null Int with snake_case names.
 */
package com.jalriria.falaktv.data.remote.dto

data class EpisodePagination(
    val current_page: Int,
    val from: Int,
    val last_page: Int,
    val per_page: Int,
    val to: Int,
    val total: Int
)
