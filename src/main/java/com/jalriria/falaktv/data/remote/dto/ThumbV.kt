/*
 * Same fields and types as Thumb, but kept as a separate type.
 */
package com.jalriria.falaktv.data.remote.dto

data class ThumbV(
    val id: Int,
    val language: Language,
    val name: String,
    val path: String,
    val pathFile: String,
    val size: String
)
