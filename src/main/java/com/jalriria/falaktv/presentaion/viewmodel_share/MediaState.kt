/*
 * Wraps the selected media item; null means none is chosen yet.
 */
package com.jalriria.falaktv.presentaion.viewmodel_share

import com.jalriria.falaktv.domain.model.MediaDataItem

data class MediaState(
    val media : MediaDataItem? = null
)
