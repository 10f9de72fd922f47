/*
 * Latest watch record for a profile; positions are strings, and the episode is typed Any? without
 * a fixed shape.
 */
package com.jalriria.falaktv.data.remote.dto

data class LatestWatchHistory(
    val current_position: String?,
    val episode: Any?,
    val id: Int?,
    val max_position: String?,
    val profile_id: Int?,
    val status: String?
)
