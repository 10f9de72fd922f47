/*
 * Renders the home screen. It waits for the shared category page state, then asks a section view
 * model for the home sections. It then shows a spinner, an error box with retry and exit, or a
 * large cover above a vertical pager of item rows. Focusing or clicking a row item stores it in a
 * remembered selected-media state, which the cover reads, so the cover follows the focus. Clicks
 * also pass the media to the shared screen view model and change its screen number, and a Context
 * extension at the end finds the hosting AppCompatActivity.
 */
package com.jalriria.falaktv.presentaion.home

import android.content.Context
import android.content.ContextWrapper
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.VerticalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.jalriria.falaktv.R
import com.jalriria.falaktv.common.Constants
import com.jalriria.falaktv.domain.model.MediaDataItem
import com.jalriria.falaktv.presentaion.general_widgets.ErrorBox
import com.jalriria.falaktv.presentaion.home.component.CoverComponent
import com.jalriria.falaktv.presentaion.home.component.RowListItemComponent
import com.jalriria.falaktv.presentaion.viewmodel_share.CategoryViewModelShare
import com.jalriria.falaktv.presentaion.viewmodel_share.ControlScreenViewModel
import com.jalriria.falaktv.presentaion.viewmodel_share.MovieViewModelshare

/**
 * Takes its category and screen view models from the caller, while the section view model comes
 * from Hilt; the section request is made only after the category page state holds a page and is
 * not loading.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun HomeScreen(
    navController: NavController,
    modifier: Modifier,
    categoryViewModel: CategoryViewModelShare,
    screenViewModel: ControlScreenViewModel,
) {
    val pageState = categoryViewModel.pageState.collectAsState()
    // Obtained through Hilt rather than from the caller; its stateSection flow is collected so
    // each new section result recomposes the screen.
    val sectionViewModel = hiltViewModel<MovieViewModelshare>()
    val sectionState = sectionViewModel.stateSection.collectAsState()
    // Holds the media last focused or clicked in any row; remember keeps it across recompositions,
    // and it starts at null.
    val selectedMediaState = remember { mutableStateOf<MediaDataItem?>(null) }
    // Maps a section id to the last focused item index in that row; as a snapshot state map, its
    // writes are observable by composition.
    val focusedItemIndexMap = remember { mutableStateMapOf<Int, Int>() }
    // True only when the section error is a non-empty string; a null or empty error counts as no
    // error.
    val hasError = sectionState.value.error.isNullOrEmpty().not()
    val page = pageState.value.page
    // Keyed on page, so the effect restarts each time the page value changes; it rereads the
    // current state and skips the request while the page is null or still loading.
    LaunchedEffect(page) {
        if ((pageState.value.page != null) && pageState.value.isLoading.not()) {
            sectionViewModel.getSection(
                name = "home",
                categoryTitle = "",
                categoryIndex = 1,
                language = Constants.CURRENT_LANGUAGE,
            )
        }
    }
    println("TTTTTTTTTTT ${sectionState.value.isLoading}")
    Box(modifier = modifier, contentAlignment = Alignment.Center)
    {
        // Content appears only once both the section and the page state have finished loading;
        // otherwise the spinner branch below runs.
        if ((sectionState.value.isLoading.not() && pageState.value.isLoading.not())) {
            if (hasError) {
                // Exit sends screen 10 to the shared screen view model; retry repeats the section
                // request through the section view model.
                ErrorBox(
                    showExit = true,
                    showRetry = true,
                    icon = painterResource(id = R.drawable.ic_wifi),
                    title = stringResource(id = R.string.error_title_problem_internet_connection),
                    message = stringResource(id = R.string.error_message_problem_internet_connection_check_and_try),
                    onExitClick = {
                        println("FINISH **")
                        screenViewModel.setScreen(10)
                    },
                    onRetryClick = {
                        sectionViewModel.retry()
                    })
            } else {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    val sectionData = sectionState.value.section
                    if (sectionState.value.isLoading.not() && !sectionData.isNullOrEmpty()) {
                        println(" if not load")
                        // The weights split the column height between cover and pager: 3.9 of 6.0,
                        // about 65 percent, goes to the cover and 2.1, about 35 percent, goes to
                        // the pager.
                        Row(
                            modifier = Modifier.weight(3.9f),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            // Reads the remembered selection inside this row, so changes to it
                            // recompose the cover; it is null until a row item is focused or
                            // clicked.
                            val lastSelectedMedia = selectedMedia(state = selectedMediaState)
                            CoverComponent(
                                mediaDataItem = lastSelectedMedia,
                                onClickAddWatchList = {},
                                onClickWatch = {}
                            )
                        }
                        // The page count lambda reads the latest section collection, giving one
                        // page per section and zero while the section is null.
                        val pagerState =
                            rememberPagerState(pageCount = { sectionState.value.section?.size ?: 0 })
                        VerticalPager(
                            modifier = Modifier
                                .weight(2.1f)
                                .fillMaxWidth(),
                            state = pagerState,
                        ) { index ->
                            key(index) {
                                // Converts the section collection to a list and picks the entry at
                                // the pager index, in the same order the page count was taken
                                // from.
                                val rowSection = sectionState.value.section!!.toList()[index]
                                // A section without item details still takes a pager page but
                                // shows nothing on it. (An if, not a return from key: the
                                // compiler leaves a non-local return marker in the bytecode.)
                                if (rowSection.videoModelDetail != null) Row(
                                    modifier = Modifier,
                                    horizontalArrangement = Arrangement.Start,
                                    verticalAlignment = Alignment.Top
                                ) {
                                    // The section id serves both as the row's index argument and
                                    // as the key of the focused-index map.
                                    RowListItemComponent(
                                        videoModelDetail = rowSection.videoModelDetail,
                                        categoryTitle = rowSection.sectionDetail.sectionTitle ?: "",
                                        index = rowSection.sectionDetail.id,
                                        onItemClick = {
                                            screenViewModel.setMedia(it)
                                            println("MEDIA HOME ::: ${it.data.seasonCount}")
                                            if (it.data.seasonCount > 0) {
                                                // Any media with a positive season count goes to
                                                // screen 7; for example, seasonCount 2 opens screen
                                                // 7, while seasonCount 0 falls through to the live
                                                // URL check.
                                                screenViewModel.setScreen(7)
                                            } else {
                                                if (!it.data?.liveUrl.isNullOrEmpty()){
                                                    screenViewModel.setScreen(6)
                                                }else{
                                                    screenViewModel.setScreen(6)
                                                }
                                            }
                                            setSelectedMedia(state = selectedMediaState, it)
                                        },
                                        onItemFocus = { video, index ->
                                            setSelectedMedia(
                                                state = selectedMediaState,
                                                mediaItem = video
                                            )
                                            // Remember the last focused position of each row
                                            focusedItemIndexMap[rowSection.sectionDetail.id] = index
                                        },
                                        // Only the pager's current row takes the focus; every
                                        // row asking for it made the pager swing between them.
                                        focusRequestedIndex = if (pagerState.currentPage == index) 0 else null,
                                        onFocusRequestCompleted = {})
                                }
                            }
                        }
                    } else {
                        println(" else not load")
                    }
                }
            }
        } else {
            // This branch runs only while at least one of the two states is loading, so the
            // visibility condition here is always true.
            AnimatedVisibility(visible = (sectionState.value.isLoading || pageState.value.isLoading)) {
                CircularProgressIndicator(modifier = Modifier.size(30.dp))

            }
        }
    }
    // Runs after every successful recomposition of the screen, not during composition itself.
    SideEffect {
        println("Recomposition Home Screen")
    }
}

/**
 * Returns the current value; reading it inside composition subscribes the caller to later changes.
 */
private fun selectedMedia(state: State<MediaDataItem?>) =
    state.value

private fun isFlagSet(state: MutableState<Boolean>) =
    state.value


/**
 * Writing the value invalidates every composition that read it, which is how focus on a row item
 * redraws the cover.
 */
private fun setSelectedMedia(state: MutableState<MediaDataItem?>, mediaItem: MediaDataItem) {
    state.value = mediaItem
}

/**
 * Walks the ContextWrapper chain through baseContext. The AppCompatActivity check must come first,
 * since an activity is itself a ContextWrapper and the walk would otherwise pass over it. A chain
 * ending in a context that is neither yields null.
 */
fun Context.getActivity(): AppCompatActivity? = when (this) {
    is AppCompatActivity -> this
    is ContextWrapper -> baseContext.getActivity()
    else -> null
}
