package com.jalriria.falaktv.presentaion.my_pages

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalriria.falaktv.common.Constants
import com.jalriria.falaktv.common.Resource
import com.jalriria.falaktv.domain.usecase.get_list_watch_history.GetWatchHistoryUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@HiltViewModel
class WatchHistoryViewModel @Inject constructor(
    val watchHistoryUseCase: GetWatchHistoryUseCase
) : ViewModel() {

    private val _stateSection = MutableStateFlow(WatchHistoryState())
    val stateSection: StateFlow<WatchHistoryState> = _stateSection

    // The load under way, cancelled when another starts so that an older result is not shown.
    private var historyJob: Job? = null

    fun getWatchHistory(profileId: Int, language: String) {
        // Each call cancels the earlier load and starts a new collection in viewModelScope, which
        // is cancelled when the view model is cleared.
        historyJob?.cancel()
        historyJob = watchHistoryUseCase.invoke(profileId, language).onEach {
            when (it) {
                is Resource.Loading -> {
                    println("SSSSSSSS  Loading")
                    // A fresh state replaces the old one, so any previous section or error is
                    // dropped while loading.
                    _stateSection.value = WatchHistoryState(isLoading = true)
                }
                is Resource.Success -> {
                    println("SSSSSSSS  Success")
                    _stateSection.value = WatchHistoryState(section = it.data)
                }
                is Resource.Error -> {
                    println("SSSSSSSS  Error " + it.message)
                    _stateSection.value = WatchHistoryState(error = "Err : " + it.message)
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Retry reloads with the profile and language from Constants, not with the arguments of an
     * earlier call.
     */
    fun retry() {
        getWatchHistory(Constants.PROFILE_ID, Constants.CURRENT_LANGUAGE)
    }
}
