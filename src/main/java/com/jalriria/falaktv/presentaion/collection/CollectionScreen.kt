/*
 * Shows a row of page filter buttons above a scrollable list of content sections fetched through
 * MovieViewModelshare. Picking a button stores that page's name, which re-keys the LaunchedEffect
 * so it clears the old movie state and requests the sections for that page in Arabic. While the
 * section state reports loading, a spinner takes the lower area; otherwise each section is drawn
 * as a row of items. Clicking an item hands it to ControlScreenViewModel and then switches the
 * screen by whether the item has seasons.
 */
package com.jalriria.falaktv.presentaion.collection

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.jalriria.falaktv.presentaion.collection.component.FilterButtonComponent
import com.jalriria.falaktv.presentaion.home.component.RowListItemComponent
import com.jalriria.falaktv.presentaion.viewmodel_share.CategoryViewModelShare
import com.jalriria.falaktv.presentaion.viewmodel_share.ControlScreenViewModel
import com.jalriria.falaktv.presentaion.viewmodel_share.MovieViewModelshare

@Composable
fun CollectionScreen(
    modifier: Modifier, categoryViewModel: CategoryViewModelShare, screenViewModel: ControlScreenViewModel
) {
    val pageState = categoryViewModel.pageState.collectAsState()
    // Holds the name of the chosen page; because it is the effect's key, the request also runs
    // once on first composition before any button is pressed.
    val selectedPageName = remember { mutableStateOf("") }
    val modelshare = hiltViewModel<MovieViewModelshare>()
    val sectionState = modelshare.stateSection.collectAsState()
    val loading = sectionState.value.isLoading
    // Reload the sections whenever another page is picked in the filter row
    LaunchedEffect(key1 = selectedPageName.value) {
        // Cleared first so sections from the previously chosen page are not kept alongside the new
        // request.
        modelshare.clearMovieStates()
        modelshare.getSection(name = selectedPageName.value, categoryTitle = "", categoryIndex = 0, language = "ar")
    }
    Column(modifier = modifier) {
        Row(
            modifier = Modifier.weight(1f),
        ) {
            if (pageState.value.page != null) {
                // Built once, the first time this branch composes with a non-null page list; later
                // emissions of the page list do not rebuild the map. Keys are page ids, so two
                // pages with the same id keep only the last name.
                val pageNames = remember {
                    val names = mutableMapOf<Int, String>()
                    pageState.value.page?.forEach {
                        names[it.pageId] = it.pageName
                    }
                    names
                }
                // The button index is ignored; only the page name is stored, and a new name
                // restarts the effect above.
                FilterButtonComponent(pageNames, onButtonClick = { index, text ->
                    selectedPageName.value = text
                })

            }
        }

        // With the filter row weighted 1 and this column 5, the sections get five sixths of the
        // height.
        Column(modifier = Modifier.weight(5f)) {
            // The flag is compared with true, so a null loading value is handled like false and
            // the list branch is shown.
            if (loading == true) {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center,
                ) {
                    CircularProgressIndicator(
                        modifier = Modifier
                            .size(48.dp)
                            .fillMaxSize(),
                        color = Color.White,
                        strokeWidth = 4.dp
                    )
                }
            } else {
                Row(
                    modifier = Modifier,
                ) {
                    Column(
                        modifier = Modifier
                            .weight(2f)
                            .verticalScroll(rememberScrollState())
                    ) {
                        // One RowListItemComponent per section, with the section id passed as its
                        // index and a missing title shown as an empty string.
                        sectionState.value.section?.forEach {
                            if (sectionState.value.isLoading == false) {
                                if (sectionState.value.section != null) {
                                    Row(modifier = Modifier) {
                                        RowListItemComponent(
                                            videoModelDetail = it.videoModelDetail,
                                            categoryTitle = it.sectionDetail.sectionTitle ?: "",
                                            index = it.sectionDetail.id,
                                            onItemClick = {
                                                println("CLICKCC")
                                                screenViewModel.setMedia(it)
                                                if (it.data.seasonCount > 0) {
                                                    // The item is set on the screen view model before
                                                    // the switch. An item with seasonCount 3 goes to
                                                    // screen 7, while one with seasonCount 0 goes to
                                                    // screen 6 whether or not it has a liveUrl.
                                                    screenViewModel.setScreen(7)
                                                } else {
                                                    if (!it.data.liveUrl.isNullOrEmpty()) {
                                                        screenViewModel.setScreen(6)
                                                    } else {
                                                        screenViewModel.setScreen(6)
                                                    }
                                                }
                                            },
                                            onItemFocus = { itm, ids ->
                                            },
                                            focusRequestedIndex = 1
                                        ) {}
                                    }
                                }
                            }

                        }
                    }
                }
            }
        }
    }
}
