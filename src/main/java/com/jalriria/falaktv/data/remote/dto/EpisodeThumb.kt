/*
 * Episode thumbnail record, shaped like EpisodeMainVideo but carrying a size string instead of
 * quality.
 */
package com.jalriria.falaktv.data.remote.dto

data class EpisodeThumb(
    val id: Int?,
    val language: EpisodeLanguage?,
    val name: String?,
    val path: String?,
    val pathFile: String?,
    val size: String?
)
