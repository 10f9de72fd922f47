/*
 * Moshi-parsed watch-history reply; data is untyped and every field may be null.
 */
package com.jalriria.falaktv.data.remote.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WatchHistoryDto(
    val data: Any?,
    val message: String?,
    val success: Boolean?
)
