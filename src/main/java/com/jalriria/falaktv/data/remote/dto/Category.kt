/*
 * Moshi envelope holding a CategoryItem list, a message and success, with no field nullable.
 */
package com.jalriria.falaktv.data.remote.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Category(
    val data: List<CategoryItem>,
    val message: String,
    val success: Boolean
)
