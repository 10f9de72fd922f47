/*
 * Paging counters named exactly like snake_case keys; all six fields are non-null.
 */
package com.jalriria.falaktv.data.remote.dto

data class Pagination(
    val current_page: Int,
    val from: Int,
    val last_page: Int,
    val per_page: Int,
    val to: Int,
    val total: Int
)
