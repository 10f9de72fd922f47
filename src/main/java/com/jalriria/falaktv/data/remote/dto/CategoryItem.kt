/*
 * Category entry whose five fields are all non-null, so a missing key fails decoding.
 */
package com.jalriria.falaktv.data.remote.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CategoryItem(
    val haveChildren: Boolean,
    val id: Int,
    val name: String,
    val priority: Int,
    val slug: String
)
