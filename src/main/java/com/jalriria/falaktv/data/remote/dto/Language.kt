/*
 * Non-null counterpart of EpisodeLanguage with the same three fields: flag, id and name.
 */
package com.jalriria.falaktv.data.remote.dto

data class Language(
    val flag: String,
    val id: Int,
    val name: String
)
