/*
 * Pairs a VideoModelDetail with an optional Painter that defaults to null.
 */
package com.jalriria.falaktv.domain.model

import androidx.compose.ui.graphics.painter.Painter

data class MediaDataItem(
    val data: VideoModelDetail,
    val painter: Painter? = null
)
