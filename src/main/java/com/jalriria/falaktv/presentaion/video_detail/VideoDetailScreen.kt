/*
 * Shows the detail page for one media item, read from the media-detail state of the shared
 * ControlScreenViewModel. A top row three times... rather, the cover row and the scrollable
 * details share the height in a 4:2 ratio. Focus starts on the watch button that CoverComponent
 * receives, and a key handler on the outer box returns focus to it. Watching stores the item on
 * the shared model and switches the screen, while adding to the watch list goes through a separate
 * AddCollectionViewModel.
 */
package com.jalriria.falaktv.presentaion.video_detail

import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.hilt.navigation.compose.hiltViewModel
import com.jalriria.falaktv.common.Constants
import com.jalriria.falaktv.presentaion.general_widgets.MediaDetail
import com.jalriria.falaktv.presentaion.home.component.CoverComponent
import com.jalriria.falaktv.presentaion.viewmodel_share.AddCollectionViewModel
import com.jalriria.falaktv.presentaion.viewmodel_share.ControlScreenViewModel

@Composable
fun VideoDetailScreen(
    modifier: Modifier,
    model: ControlScreenViewModel,
){
    // Obtained through Hilt and used here only by the add-to-watch-list callback.
    val addCollectionViewModel = hiltViewModel<AddCollectionViewModel>()
    // The state is read through state.value inside the layout, so each new emission recomposes
    // both the cover and the details.
    val state = model.stateMediaDetail.collectAsState()
    val scrollState = rememberScrollState()
    // FocusRequester for this screen
    val watchButtonFocusRequester = remember { FocusRequester() }

    // The Unit key makes this run once when the screen enters composition, not on every
    // recomposition, so focus is not pulled back on each state update.
    LaunchedEffect(Unit) {
        watchButtonFocusRequester.requestFocus()
    }
    // Only a press of the key toward the menu's side (Left, or Right in right to left) is consumed
    // here, and it pulls focus back to the watch button. Key release and every other key return
    // false, so normal focus movement still handles them.
    val towardMenu = if (LocalLayoutDirection.current == LayoutDirection.Rtl) Key.DirectionRight else Key.DirectionLeft
    // The box is focusable, and key events from focused descendants pass up to this handler.
    Box(modifier = modifier
        .onKeyEvent { keyEvent ->
            if (keyEvent.type == KeyEventType.KeyDown && keyEvent.key == towardMenu) {
                watchButtonFocusRequester.requestFocus()
                true
            } else {
                false
            }
        }
        .focusable(),
        contentAlignment = Alignment.Center)
    {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The weights 4f here and 2f below split the column's height about two thirds to the
            // cover and one third to the details.
            Row(
                modifier = Modifier
                    .weight(4f)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {

                // This is false when media, data or the 720p path is null, or when the path is
                // empty. For example, a null data gives isNullOrEmpty true, so thriller is false.
                val thriller = !state.value.media?.data?.videoThrilerPath720p.isNullOrEmpty()
                // Watch stores the clicked item with setVideoModelDetail before setScreen(8), so
                // the item is set before the screen value changes.
                CoverComponent(
                    mediaDataItem = state.value.media,
                    thriller,
                    onClickAddWatchList = {
                        addCollectionViewModel.sendMediaToCollection(Constants.PROFILE_ID,
                            Constants.COLLECTION_ID,
                            it)
                    },
                    onClickWatch = {
                        println("PRESS SHOW MOVIE")
                        model.setVideoModelDetail(it)
                        model.setScreen(8)
                    },
                    watchButtonFocusRequester = watchButtonFocusRequester

                )
            }
            // Only this lower part scrolls, and the remembered scrollState keeps its position
            // across recompositions.
            Column(
                modifier = Modifier
                    .weight(2f)
                    .verticalScroll(scrollState),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            )

            {
                // While media is null this column stays empty, but the cover above is still drawn
                // with a null item.
                state.value.media?.let {
                    MediaDetail(
                        media = it,
                    )
                }

            }
        }
    }
}
