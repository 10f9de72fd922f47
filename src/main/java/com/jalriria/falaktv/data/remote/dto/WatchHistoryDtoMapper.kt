package com.jalriria.falaktv.data.remote.dto

import com.jalriria.falaktv.domain.model.WatchHistory

/**
 * Only success is read; a null or missing flag maps to success false.
 */
fun WatchHistoryDto.toWatchHistory(): WatchHistory {
    return WatchHistory(
        success = success ?: false
    )
}
