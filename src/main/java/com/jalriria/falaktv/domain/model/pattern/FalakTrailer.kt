/*
 * Carries the same twelve read-only fields as FalakImage and FalakVideo, with an empty class body;
 * equality and hashCode come from those fields.
 */
package com.jalriria.falaktv.domain.model.pattern

data class FalakTrailer(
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
) {

}
