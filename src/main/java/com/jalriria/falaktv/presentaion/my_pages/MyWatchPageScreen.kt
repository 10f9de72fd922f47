/*
 * Shows the watch-history page. On first composition it asks WatchHistoryViewModel to load history
 * for the profile and language held in Constants. It then collects that view model's state and
 * picks one of three views: a spinner while loading, a retry box when an error is set, or the
 * loaded section as a list or an empty message. Clicking an item passes the media to the shared
 * ControlScreenViewModel and switches its screen to 6.
 */
package com.jalriria.falaktv.presentaion.my_pages

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.jalriria.falaktv.R
import com.jalriria.falaktv.common.Constants
import com.jalriria.falaktv.presentaion.general_widgets.CircularLoading
import com.jalriria.falaktv.presentaion.general_widgets.ErrorBox
import com.jalriria.falaktv.presentaion.my_pages.component.MessageBoxComponent
import com.jalriria.falaktv.presentaion.my_pages.component.WatchHistoryListComponent
import com.jalriria.falaktv.presentaion.viewmodel_share.ControlScreenViewModel

/**
 * watchHistoryViewModel defaults to the Hilt-provided instance, so callers only need to pass the
 * shared screen view model and a modifier.
 */
@Composable
fun MyWatchPageScreen(
    modifier: Modifier,
    screenViewModel: ControlScreenViewModel,
    watchHistoryViewModel: WatchHistoryViewModel = hiltViewModel()
) {
    // collectAsState recomposes this screen on every emission of stateSection, and each branch
    // below reads the latest state.value.
    val state = watchHistoryViewModel.stateSection.collectAsState()

    // Both a null error and an empty error string count as no error, so only a non-empty message
    // leads to the ErrorBox branch.
    val hasError = state.value.error?.isNotEmpty() ?: false

    // Keyed on Unit, the load runs once when the screen enters composition and not again on
    // recomposition, so later reloads come only from retry().
    LaunchedEffect(key1 = Unit) {
        println("LAUNCH KEY UNIT")
        watchHistoryViewModel.getWatchHistory(
            Constants.PROFILE_ID ,
            Constants.CURRENT_LANGUAGE
        )
    }


    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {


        // Branch order matters: loading is checked first, so an error still held in state is
        // hidden while a reload is in progress.
        when {

            state.value.isLoading -> {
                AnimatedVisibility(
                    visible = state.value.isLoading   ,
                   content = { Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {CircularLoading(true)} } )
            }

            hasError -> {

                // Any non-empty error shows the internet-connection icon and texts, whatever the
                // message says. Retry calls retry() on the view model, while Exit only prints a
                // log line.
                ErrorBox(
                    true,
                    true,
                    icon = painterResource(id = R.drawable.ic_wifi),
                    title = stringResource(id = R.string.error_title_problem_internet_connection),
                    message = stringResource(id = R.string.error_message_problem_internet_connection_check_and_try),
                    onExitClick = {
                        println("FINISH **")
                    },
                    onRetryClick = {
                        watchHistoryViewModel.retry()
                    },
                )
            }

            else -> {

                Column(

                ) {


                    val section= state.value.section

                    if (!state.value.isLoading) {


                        // A null section draws nothing inside the column, only a log line; an
                        // empty one shows the empty-history message.
                        if (section != null) {

                            // An empty section shows the empty-history message pinned to the top
                            // start, instead of an empty list.
                            if (section.isEmpty()) {
                                Box(
                                    modifier = Modifier.fillMaxSize(),
                                    contentAlignment = Alignment.TopStart
                                ) {
                                    // MessageError or emptyList
                                    MessageBoxComponent(
                                        text = stringResource(R.string.text_my_watch_history_list_empty),
                                        icon = painterResource(id = R.drawable.ic_home_cinema)
                                    )
                                }
                            } else {
                                Row() {
                                    // selectedIndex falls back to -1 when categoryId is null. On
                                    // click, the media is set before screen 6 is selected, and
                                    // focus is requested at index 1 with no completion handling.
                                    WatchHistoryListComponent(

                                        videoModelDetail = section,
                                        categoryTitle = "",
                                        selectedIndex = state.value.categoryId ?:-1,
                                        onItemClick = {
                                            println("CLICKCC")
                                            screenViewModel.setMedia(it)
                                            screenViewModel.setScreen(6)

                                        },
                                        onItemFocus = { i, s ->

                                        },
                                        focusRequestedIndex = 1,
                                        onFocusRequestCompleted = {},
                                    )



                                }
                            }
                        }
                        else{
                            println(" else not load")
                        }
                    }
                    else{
                        println(" else not load")
                    }

                }

            }
        }


    }
}
