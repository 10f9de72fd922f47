/*
 * Nullable holder for one video's id, name, quality and type.
 */
package com.jalriria.falaktv.data.remote.dto

data class Video(
    val id: Int?,
    val name: String?,
    val quality: String?,
    val video_type: String?
)
