package com.jalriria.falaktv.data.remote.dto

import com.squareup.moshi.JsonClass

/**
 * All fields are non-null, so Moshi fails if any is missing.
 */
@JsonClass(generateAdapter = true)
data class UserVerifyDto(
    val data: DataXX,
    val message: String,
    val success: Boolean
)
