/*
 * Nullable-field counterpart of CategoryItem, keyed by snake_case category_id, with a flag string.
 */
package com.jalriria.falaktv.data.remote.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CategoryX(
    val category_id: Int?,
    val flag: String?,
    val name: String?,
    val slug: String?
)
