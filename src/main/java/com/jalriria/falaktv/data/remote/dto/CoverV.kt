/*
 * Immutable value for one cover entry; size is kept as a string, not a number.
 */
package com.jalriria.falaktv.data.remote.dto

data class CoverV(
    val id: Int,
    val language: Language,
    val name: String,
    val path: String,
    val pathFile: String,
    val size: String
)
