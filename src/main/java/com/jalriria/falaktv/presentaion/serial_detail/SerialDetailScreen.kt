/*
 * Shows a serial's detail page: a cover header above a scrollable footer that holds a season bar
 * and one season's row of episodes. The media comes from the shared ControlScreenViewModel, and
 * the seasons and episodes come from a SerialDetailViewModel keyed by the serial's id. Requests
 * run in order: the season list is fetched first, then page 1 (size 10) of episodes for each
 * season once that list arrives. Episode state is a map from season id to that season's load
 * state, and the selected season is only ever set to a key of that map. Focusing an episode swaps
 * the header's media, and clicking one hands it to the shared view model and changes the screen.
 */
package com.jalriria.falaktv.presentaion.serial_detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.jalriria.falaktv.R
import com.jalriria.falaktv.common.Constants
import com.jalriria.falaktv.domain.model.MediaDataItem
import com.jalriria.falaktv.presentaion.home.component.CoverComponent
import com.jalriria.falaktv.presentaion.home.component.RowListItemComponent
import com.jalriria.falaktv.presentaion.serial_detail.component.SerialSeasonBar
import com.jalriria.falaktv.presentaion.viewmodel_share.ControlScreenViewModel

@Composable
fun SerialDetailScreen(modifier: Modifier, screenViewModel: ControlScreenViewModel) {
    val mediaState = screenViewModel.stateMediaDetail.collectAsState()
    // One view model per serial, so another serial starts from its own empty state.
    val serialDetailViewModel: SerialDetailViewModel =
        hiltViewModel(key = "serial-${mediaState.value.media?.data?.id}")
    val seasonState = serialDetailViewModel.stateSeason.collectAsState()
    val episodeState = serialDetailViewModel.stateEpisode.collectAsState()
    // Null means the header falls back to the shared media; focusing or clicking an episode sets
    // it to that episode.
    val currentMedia = remember { mutableStateOf<MediaDataItem?>(null) }
    // Holds a season id, not a bar index; it stays null until the first recomposition in which the
    // episode map is non-empty.
    val currentSeason = remember { mutableStateOf<Int?>(null) }
    val seasonFocusState = remember { mutableStateMapOf<Int, Boolean>() }

    // The titles are rebuilt on every recomposition from seasonCount. For example, a count of 3
    // gives three entries, the season_title string followed by 1, 2 and 3; a count of 0 gives an
    // empty bar.
    val seasonName = arrayListOf<String>()
    for (season in 1..mediaState.value.media!!.data.seasonCount
    ) {
        seasonName.add("${stringResource(id = R.string.season_title)} $season")
    }

    // Load the episodes of every season once the seasons are known, otherwise request the seasons
    LaunchedEffect(key1 = seasonState.value.seasons) {
        // The effect restarts only when the season list reference changes, so a null list leads to
        // one season request, and the loaded list leads to one round of episode requests.
        val seasons = seasonState.value.seasons
        // Episodes are requested for every season only while the map is still empty; the season
        // list is requested while it is missing and not already loading.
        if (seasons != null && episodeState.value.values.isEmpty()) {
            seasons.forEach {
                println("SEASON ID--> ${it.id}")
                // Each call fills its own season id's entry in the episode map, which is why that
                // map is checked for emptiness above.
                serialDetailViewModel.getEpisodeList(
                    it.id, Constants.CURRENT_LANGUAGE, 1, 10
                )
            }
        } else if (seasons == null && !seasonState.value.isLoading) {
            println("CALL REQUEST SEASON ***")
            serialDetailViewModel.getSeasonListDetail(
                mediaState.value.media!!.data.id, Constants.CURRENT_LANGUAGE
            )
        }
    }


    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Header Content
            Row(
                modifier = Modifier.weight(4f),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                val media = if (currentMedia.value == null) {
                    mediaState.value.media
                } else currentMedia.value
                CoverComponent(mediaDataItem = media, onClickAddWatchList = {}, onClickWatch = {})
            }
            // Footer  content
            Column(
                modifier = Modifier
                    .weight(weight = 2f)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The bar's titles come from seasonCount, while a click is resolved against the
                // loaded season list; when the two sizes differ, getOrNull returns null for the
                // extra index and the click does nothing.
                SerialSeasonBar(
                    titleList = seasonName,
                    onClick = remember(episodeState) {
                        {
                            println("ONCLICK SEASON BUTTON $it ")
                            // Clicks that arrive before any episode request has filled the map are
                            // ignored.
                            if (episodeState.value.isNotEmpty()) {
                                // The clicked bar index is the season's place in the season list;
                                // a season whose episodes have not been asked for yet is skipped.
                                seasonState.value.seasons?.getOrNull(it)?.id
                                    ?.takeIf { id -> id in episodeState.value }
                                    ?.let { id -> currentSeason.value = id }
                                println(
                                    "SEARCH ${
                                        currentSeason.value
                                    }"
                                )
                            }
                        }
                    }
                )

                // EPISODE LIST CONTENT
                if (episodeState.value.isNotEmpty()) {
                    println("episode state is not empty")

                    if (currentSeason.value == null)
                        // Defaults to the first key of the map, which is the season whose entry
                        // was inserted first if the map keeps insertion order.
                        currentSeason.value = episodeState.value.entries.elementAt(0).key

                    // getValue throws when the key is absent; the key is present because
                    // currentSeason is only set to the first key or to a clicked id that was
                    // checked against the map.
                    val state =
                        episodeState.value.getValue(currentSeason.value ?: 0)
                    // The row stays hidden while the selected season is still loading, and also
                    // when it finished loading without any episodes.
                    if (!state.isLoading && state.episode != null) {
                        println("serial row start")

                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top,
                        ) {
                            RowListItemComponent(
                                videoModelDetail = state.episode,
                                categoryTitle = "",
                                0,
                                onItemClick = remember(
                                    screenViewModel
                                ) { { it: MediaDataItem ->
                                    screenViewModel.setMedia(it)
                                    // Stores the clicked episode first, so the next screen can
                                    // read it from the shared view model.
                                    screenViewModel.setScreen(6)
                                    // Also sets the header to this episode, so it is still shown
                                    // if this screen composes again.
                                    currentMedia.value = it
                                } },
                                onItemFocus = remember {
                                    { item: MediaDataItem, _: Int ->
                                        currentMedia.value = item
                                    }
                                },
                                focusRequestedIndex = 1,
                                onFocusRequestCompleted = remember { {} }
                            )
                        }
                    }
                }

            }
        }

    }
}
