/*
 * Sends watch-progress reports to one of two use cases, chosen by whether an episode id is
 * present. sendWatch is the only public entry point. Each private sender calls its use case and
 * collects the returned Flow in viewModelScope, so the work continues until the ViewModel is
 * cleared, whatever the caller's scope. Every call starts its own collection, so overlapping
 * reports are not serialized against each other.
 */
package com.jalriria.falaktv.presentaion.video_stream

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jalriria.falaktv.common.Resource
import com.jalriria.falaktv.domain.usecase.episode_watch_history.SendEpisodeWatchHistoryUseCase
import com.jalriria.falaktv.domain.usecase.watch_history.SendWatchHistoryUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@HiltViewModel
class WatchHistoryViewModel @Inject constructor(
    val watchHistoryUseCase: SendWatchHistoryUseCase,
    val episodeWatchHistoryUseCase: SendEpisodeWatchHistoryUseCase,
) : ViewModel() {

    fun sendWatch(
        profileId: Int,
        mediaId: Int,
        episodeId: Int?,
        date: String,
        currentPosition: String,
        status: String,
        quality: String,
    ) {
        // A non-null episodeId selects the episode use case, which also receives the episode id;
        // otherwise the media-level use case is called without it.
        if (episodeId != null) {
            sendEpisodeWatchHistory(profileId, mediaId, episodeId, date, currentPosition, status, quality)
        } else {
            sendWatchHistory(profileId, mediaId, date, currentPosition, status, quality)
        }
    }

    private fun sendWatchHistory(
        profileId: Int,
        mediaId: Int,
        date: String,
        currentPosition: String,
        status: String,
        quality: String,
    ) {
        // launchIn returns at once with a Job that is not kept, so callers cannot cancel or await
        // an individual report.
        watchHistoryUseCase.invoke(profileId, mediaId, date, currentPosition, status, quality).onEach {
            when (it) {
                is Resource.Error -> {
                }

                is Resource.Loading -> {
                }

                is Resource.Success -> {
                }
            }
        }.launchIn(viewModelScope)
    }

    private fun sendEpisodeWatchHistory(
        profileId: Int,
        mediaId: Int,
        episodeId: Int,
        date: String,
        currentPosition: String,
        status: String,
        quality: String,
    ) {
        episodeWatchHistoryUseCase.invoke(profileId, mediaId, episodeId, date, currentPosition, status, quality)
            .onEach {
                when (it) {
                    is Resource.Error -> {
                    }

                    is Resource.Loading -> {
                    }

                    is Resource.Success -> {
                    }
                }
            }.launchIn(viewModelScope)
    }

}
