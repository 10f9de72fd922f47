/*
 * Moshi-generated adapter type whose non-null exist, profile and token fields must all be present
 * in the JSON.
 */
package com.jalriria.falaktv.data.remote.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DataXX(
    val exist: Boolean,
    val profile: Profile,
    val token: String
)
