/*
 * Response envelope with a success flag, a message and an untyped payload.
 */
package com.jalriria.falaktv.data.remote.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SendMediaToCollectionDto(
    val data: Any?,
    val message: String?,
    val success: Boolean?
)
