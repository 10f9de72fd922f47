/*
 * Token response whose snake_case names match the JSON keys; every field may be null.
 */
package com.jalriria.falaktv.data.remote.dto

import com.squareup.moshi.JsonClass

/**
 * Moshi generates this adapter at compile time instead of using reflection.
 */
@JsonClass(generateAdapter = true)
data class TokenDto(
    val access_token: String?,
    val expires_in: Int?,
    val refresh_token: String?,
    val token_type: String?
)
