/*
 * Holds one video file's language, name, path and quality, each nullable.
 */
package com.jalriria.falaktv.data.remote.dto

data class MainVideo(
    val id: Int?,
    val language: Language?,
    val name: String?,
    val path: String?,
    val pathFile: String?,
    val quality: String?
)
