/*
 * Same fields as Video, with a Moshi-generated JSON adapter via JsonClass.
 */
package com.jalriria.falaktv.data.remote.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VideoX(
    val id: Int?,
    val name: String?,
    val quality: String?,
    val video_type: String?
)
