/*
 * Language entry attached to episode media; every field is nullable, so readers must handle absent
 * values.
 */
package com.jalriria.falaktv.data.remote.dto

data class EpisodeLanguage(
    val flag: String?,
    val id: Int?,
    val name: String?
)
