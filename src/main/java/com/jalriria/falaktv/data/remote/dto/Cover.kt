/*
 * Cover image record; it lacks @JsonClass, so Moshi generates no adapter for it.
 */
package com.jalriria.falaktv.data.remote.dto

data class Cover(
    val id: Int?,
    val language: Language?,
    val name: String?,
    val path: String?,
    val pathFile: String?,
    val size: String?
)
