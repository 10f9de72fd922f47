/*
 * Bundles twelve read-only media fields, from id and title to url and isTrailer; as a data class,
 * instances compare by value.
 */
package com.jalriria.falaktv.domain.model.pattern

data class FalakImage(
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
