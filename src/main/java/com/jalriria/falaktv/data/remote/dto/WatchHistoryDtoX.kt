/*
 * Watch-history reply with non-null fields; data's media list feeds the toWatchHistory mapper.
 */
package com.jalriria.falaktv.data.remote.dto

data class WatchHistoryDtoX(
    val `data`: DataXXXX,
    val message: String,
    val success: Boolean
)
