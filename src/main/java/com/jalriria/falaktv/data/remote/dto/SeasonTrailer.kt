/*
 * Season trailer record embedding a SeasonLanguage, with non-null path and quality strings.
 */
package com.jalriria.falaktv.data.remote.dto

data class SeasonTrailer(
    val id: Int,
    val seasonLanguage: SeasonLanguage,
    val name: String,
    val path: String,
    val pathFile: String,
    val quality: String
)
