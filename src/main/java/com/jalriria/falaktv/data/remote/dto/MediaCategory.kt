/*
 * Category entry with id, flag, name and slug, each nullable.
 */
package com.jalriria.falaktv.data.remote.dto

data class MediaCategory(
    val category_id: Int?,
    val flag: String?,
    val name: String?,
    val slug: String?
)
