/*
 * Mirrors FalakImage field for field; as a data class, two instances with equal fields are equal
 * and share a hashCode.
 */
package com.jalriria.falaktv.domain.model.pattern

data class FalakVideo(
    val id: Int,
    val title: String,
    val description: String,
    val summary: String,
    val name: String,
    val path: String,
    val imdbRate: String,
    val publishedDate: String,
    val duration: Int,
    val quality: String,
    val url: String,
    val isTrailer: Boolean
)
