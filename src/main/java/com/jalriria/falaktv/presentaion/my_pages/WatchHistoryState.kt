/*
 * Holds one snapshot of the watch-history screen: loading flag, loaded videos, category details
 * and error text.
 */
package com.jalriria.falaktv.presentaion.my_pages

import com.jalriria.falaktv.domain.model.VideoModelDetail

/**
 * The view model builds a fresh state per result, setting only isLoading, section or error each
 * time.
 */
data class WatchHistoryState(
    val isLoading : Boolean = false,
    val section : List<VideoModelDetail>? = null,
    val categoryId : Int? = null,
    val categoryTitle : String? = null,
    val categoryIndex : Int? = null,
    val error : String = ""
)
