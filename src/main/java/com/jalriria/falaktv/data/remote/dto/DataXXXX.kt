/*
 * Holds an optional MediaX list with optional Pagination and carries no JsonClass annotation.
 */
package com.jalriria.falaktv.data.remote.dto

data class DataXXXX(
    val media: List<MediaX>?,
    val pagination: Pagination?
)
