/*
 * Runs the season and episode use cases and turns each Resource they emit into state that the UI
 * observes through StateFlows. Seasons share a single state, and episodes keep one state per
 * season id. Each call starts a new flow collection in viewModelScope, and that collection ends
 * when the ViewModel is cleared.
 */
package com.jalriria.falaktv.presentaion.serial_detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalriria.falaktv.common.Resource
import com.jalriria.falaktv.domain.usecase.episode_list.EpisodeListUseCase
import com.jalriria.falaktv.domain.usecase.season_list.SeasonListUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@HiltViewModel
class SerialDetailViewModel @Inject constructor(
    val useCase: SeasonListUseCase,
    val episodeUseCase:EpisodeListUseCase
) : ViewModel() {
    private val _stateSeason = MutableStateFlow(SeasonState())
    val stateSeason: StateFlow<SeasonState> = _stateSeason

    // Episode list state keyed by season id
    private val _stateEpisode = MutableStateFlow<Map<Int,EpisodeState>>(emptyMap())
    val stateEpisode: StateFlow<Map<Int,EpisodeState>> = _stateEpisode
    fun getSeasonListDetail(seasonId:Int,language:String){
        // Always requests the first page of 10 items. Each Resource replaces the whole season
        // state, so an earlier error or list is dropped once loading starts.
        useCase.invoke(seasonId,language,1,10).onEach{
            when(it){
                is Resource.Error ->it.message?.let { message -> _stateSeason.value=SeasonState(false, error = message) }
                is Resource.Loading->_stateSeason.value=SeasonState(true)
                is Resource.Success->_stateSeason.value=SeasonState(seasons = it.data)
            }

        }.launchIn(viewModelScope)
    }

    fun getEpisodeList(seasonId:Int,language:String,page:Int,perPage:Int){
        episodeUseCase.invoke(seasonId,language,page,perPage).onEach{
            // Copying the map means the StateFlow receives a new map instance, and only entries
            // for this seasonId are replaced. For example, if season 3 starts loading while season
            // 1 holds a loaded list, season 1 stays as it is.
            val newState = _stateEpisode.value.toMutableMap()
            when(it){
                is Resource.Error ->    {
                    println("error")
                    // An error without a message leaves the entry for this season unchanged.
                    if(it.message!=null) {
                        println("error ssseee "+it.message)
                        newState[seasonId] = EpisodeState(error = it.message)
                    }
                }
                is Resource.Loading-> {
                    println("loading")
                    newState[seasonId] = EpisodeState(isLoading = true)
                }
                is Resource.Success-> {
                    println("success")
                    newState[seasonId] = EpisodeState(episode = it.data)
                }
            }
            // StateFlow skips values equal to the current one, so if no entry changed, collectors
            // are not notified.
            _stateEpisode.value = newState

        }.launchIn(viewModelScope)
    }
}
