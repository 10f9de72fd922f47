/*
 * Nullable section category, decoded by a Moshi-generated adapter that uses the property names as
 * JSON keys.
 */
package com.jalriria.falaktv.data.remote.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SectionCategory(
    val flag: String?,
    val id: Int?,
    val name: String?,
    val slug: String?
)
