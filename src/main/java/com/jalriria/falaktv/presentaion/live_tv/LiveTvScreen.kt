/*
 * Shows the live TV screen. On first composition it asks a Hilt-provided view model for the "Live"
 * section, then shows a loader, an error box, or a two-pane layout, depending on the collected
 * state. The left pane lists the items of each returned section. Clicking or focusing an item
 * stores it as the current item, and the right pane reads that item to play its live URL. Loading,
 * error and section data come from the view model's state flow, while the selected item is local
 * remembered state.
 */
package com.jalriria.falaktv.presentaion.live_tv

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.jalriria.falaktv.R
import com.jalriria.falaktv.domain.model.MediaDataItem
import com.jalriria.falaktv.presentaion.general_widgets.ErrorBox
import com.jalriria.falaktv.presentaion.general_widgets.Player
import com.jalriria.falaktv.presentaion.home.component.VerticalListItemComponent
import com.jalriria.falaktv.presentaion.viewmodel_share.CategoryViewModelShare
import com.jalriria.falaktv.presentaion.viewmodel_share.ControlScreenViewModel
import com.jalriria.falaktv.presentaion.viewmodel_share.MovieViewModelshare

/**
 * The caller's modifier sizes only the outer Box; the inner rows and columns start from a fresh
 * Modifier.
 */
@Composable
fun LiveTvScreen(
    navController : NavController,
    modifier: Modifier,
    categoryViewModel : CategoryViewModelShare,
    screenViewModel: ControlScreenViewModel
){

    // hiltViewModel returns the instance held by the current ViewModelStoreOwner, so the same view
    // model and its state survive recomposition.
    val modelshare = hiltViewModel<MovieViewModelshare>()
    // collectAsState recomposes this screen on every new emission of stateSection.
    val state by modelshare.stateSection.collectAsState()


    // Null means nothing is selected and no player is shown. The value survives recomposition but
    // resets when the screen leaves composition.
    var currentItem by remember {
        mutableStateOf<MediaDataItem?>(null)
    }



    // Error
    var isError = state.error ?.isNotEmpty() ==true


    // With Unit as its key, this runs once per entry into composition. Clearing comes before the
    // request, so sections left over from an earlier load are not shown while the new one is
    // fetched.
    LaunchedEffect(key1 = Unit) {
        modelshare.clearMovieStates()
        modelshare.getSection("Live", "", 0, "ar")

    }

    Box(modifier = modifier, contentAlignment = Alignment.Center) {

        // Loading is checked before the error, so a retry in progress shows the loader even while
        // an error message is still set.
        if (state.isLoading)
            AnimatedVisibility(visible = state.isLoading) {
                ComposeLoader()
            }

        else if (isError){

            // Exit hands control to screenViewModel.setScreen, and retry asks the same view model
            // to repeat its request.
            ErrorBox(
                showExit = true,
                showRetry = true,
                icon = painterResource(id = R.drawable.ic_wifi),
                title = stringResource(id = R.string.error_title_problem_internet_connection),
                message = stringResource(id = R.string.error_message_problem_internet_connection_check_and_try),
                onExitClick = {
                    //change connection
                    screenViewModel.setScreen(10)
                } ,
                onRetryClick = {
                    modelshare.retry()

                }
            )
        }

        else{
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The weights are 2 and 6, so the list takes 2/8, a quarter of the row width, and
                // the player takes the other three quarters.
                Column(
                    modifier = Modifier
                        .weight(2f)
                    ,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // A null section list leaves this pane empty.
                    state.section?.forEach { section->
                        if (state.isLoading==false && state.section!=null) {

                            Row(
                                modifier = Modifier,
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.Top
                            ) {


                                // Click and focus both set currentItem, so moving focus across
                                // items switches the stream without a click.
                                VerticalListItemComponent(
                                    videoModelDetail = section.videoModelDetail,
                                    categoryTitle = "",
                                    rowIndex = section.sectionDetail.id,
                                    onItemClick = {
                                        currentItem = it
                                    },
                                    onItemFocus = {
                                        currentItem = it
                                    }
                                )
                            }
                        }
                    }
                }
                Column(
                    modifier = Modifier.weight(6f)
                    ,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The URL falls back to an empty string when no item or live URL is present.
                    var url = currentItem?.data?.liveUrl ?: ""


                    // An empty URL skips the player entirely, leaving the right pane blank.
                    if (currentItem?.data?.liveUrl!=null && !currentItem?.data?.liveUrl.isNullOrEmpty())
                        // recreate the player whenever the stream url changes
                        key(url) {
                            // 16/9f divides an Int by a Float, giving a Float ratio of about 1.78
                            // rather than integer division.
                            Player(
                                videoUrl = url,
                                useController = true,
                                modifier = Modifier
                                    .fillMaxSize()
                                    .aspectRatio(16/9f)
                            )
                        }

                }


            }


        }
    }
}
