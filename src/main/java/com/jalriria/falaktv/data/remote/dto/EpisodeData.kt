/*
 * Holds a nullable episode list plus pagination; the mapper reads only the episodes.
 */
package com.jalriria.falaktv.data.remote.dto

data class EpisodeData(
    val episodes: List<EpisodeItem>?,
    val pagination: EpisodePagination?
)
