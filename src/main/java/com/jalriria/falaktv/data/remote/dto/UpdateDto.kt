/*
 * Wraps an update response: the JSON "data" array becomes updateData, next to message and success.
 */
package com.jalriria.falaktv.data.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateDto(
    @Json(name = "data")
    val updateData: List<UpdateData>,
    val message: String,
    val success: Boolean,
)
