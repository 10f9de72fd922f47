/*
 * Describes one playable video file: its path, quality label and optional nested EpisodeLanguage.
 */
package com.jalriria.falaktv.data.remote.dto

data class EpisodeMainVideo(
    val id: Int?,
    val language: EpisodeLanguage?,
    val name: String?,
    val path: String?,
    val pathFile: String?,
    val quality: String?
)
