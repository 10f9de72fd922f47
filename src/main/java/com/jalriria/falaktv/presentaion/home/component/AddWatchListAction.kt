/*
 * Click handler that passes the id of the held item's data to the watch-list callback.
 */
package com.jalriria.falaktv.presentaion.home.component

import com.jalriria.falaktv.domain.model.MediaDataItem

internal class AddWatchListAction(
    private val onClickAddWatchList: (Int) -> Unit,
    private val mediaDataItem: MediaDataItem?,
) : () -> Unit {
    override fun invoke() {
        // A null item throws NullPointerException here.
        onClickAddWatchList(mediaDataItem!!.data.id)
    }
}
