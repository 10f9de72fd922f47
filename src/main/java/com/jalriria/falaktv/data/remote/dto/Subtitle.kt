/*
 * Subtitle record whose fields are all nullable, so absent values stay null.
 */
package com.jalriria.falaktv.data.remote.dto

data class Subtitle(
    val id: Int?,
    val language: Language?,
    val name: String?,
    val path: String?
)
