/*
 * Click handler that passes the held item's data to the watch callback. A null item throws
 * NullPointerException on invoke.
 */
package com.jalriria.falaktv.presentaion.home.component

import com.jalriria.falaktv.domain.model.MediaDataItem
import com.jalriria.falaktv.domain.model.VideoModelDetail

internal class WatchAction(
    private val onClickWatch: (VideoModelDetail) -> Unit,
    private val mediaDataItem: MediaDataItem?,
) : () -> Unit {
    override fun invoke() {
        onClickWatch(mediaDataItem!!.data)
    }
}
