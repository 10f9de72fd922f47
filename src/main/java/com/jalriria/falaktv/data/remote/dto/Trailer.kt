/*
 * Holds one trailer's id, language, name, paths and quality.
 */
package com.jalriria.falaktv.data.remote.dto

data class Trailer(
    val id: Int,
    val language: Language,
    val name: String,
    val path: String,
    val pathFile: String,
    val quality: String
)
