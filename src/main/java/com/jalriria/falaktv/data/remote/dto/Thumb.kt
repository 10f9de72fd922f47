/*
 * Record whose six fields are all non-null, unlike Subtitle's nullable ones.
 */
package com.jalriria.falaktv.data.remote.dto

data class Thumb(
    val id: Int,
    val language: Language,
    val name: String,
    val path: String,
    val pathFile: String,
    val size: String
)
