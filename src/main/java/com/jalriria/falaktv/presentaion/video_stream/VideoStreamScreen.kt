/*
 * Plays a media item's stream and reports playback progress to the watch-history backend. It reads
 * the current video and media detail from the shared ControlScreenViewModel, picks a stream URL
 * and hands it to Player. Each player callback (start, pause, end, every minute) becomes a status
 * string plus the reported position. That is forwarded through sendWatch to WatchHistoryViewModel,
 * stamped with the current local time.
 */
package com.jalriria.falaktv.presentaion.video_stream

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import com.jalriria.falaktv.common.Constants
import com.jalriria.falaktv.presentaion.general_widgets.Player
import com.jalriria.falaktv.presentaion.viewmodel_share.ControlScreenViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@Composable
fun VideoStreamScreen(modifier: Modifier, model: ControlScreenViewModel) {
    val watchHistoryViewModel = hiltViewModel<WatchHistoryViewModel>()

    val videoModelDetail by model.stateVideoModelDetail.collectAsState()
    val mediaState by model.stateMediaDetail.collectAsState()
    val coroutineScope = rememberCoroutineScope()


    val profileId = Constants.PROFILE_ID
    val mediaId = videoModelDetail.id
    // Held at null here, so WatchHistoryViewModel.sendWatch takes its non-episode branch for every
    // report from this screen.
    val episodeId: Int? = null


    // Prefer the 480p stream, fall back to the live URL
    val path = remember(videoModelDetail) {
        videoModelDetail.videoPath480p?.takeIf { it.isNotEmpty() }
            ?: videoModelDetail.liveUrl ?: ""
    }
    val image = mediaState.media?.painter

    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        Player(
            modifier = Modifier
                .fillMaxSize()
                .aspectRatio(16f / 9f),
            videoUrl = path,
            onReady = {},
            defaultImage = image,
            onStart = {
                println(" onStart  :  $it")
                coroutineScope.sendWatch(
                    watchHistoryViewModel, profileId, mediaId, episodeId, "watching", it
                )
            },
            onPause = {
                println(" onPause  :  $it")
                coroutineScope.sendWatch(
                    watchHistoryViewModel, profileId, mediaId, episodeId, "paused", it
                )
            },
            onEnd = {
                println(" onEnd  :  $it")
                coroutineScope.sendWatch(
                    watchHistoryViewModel, profileId, mediaId, episodeId, "completed", it
                )
            },
            onEveryMinute = {
                println(" onEveryMinute  :  $it")
                coroutineScope.sendWatch(
                    watchHistoryViewModel, profileId, mediaId, episodeId, "watching", it
                )
            })
    }
}

/**
 * The launch uses the composition's scope, but WatchHistoryViewModel.sendWatch is not suspending
 * and starts its own collection in viewModelScope, so that collection outlives this screen leaving
 * composition.
 */
private fun CoroutineScope.sendWatch(
    model: WatchHistoryViewModel,
    profileId: Int,
    mediaId: Int,
    episodeId: Int?,
    status: String,
    currentPosition: String,
) {
    launch {
        model.sendWatch(profileId, mediaId, episodeId, getDateTimeNow(), currentPosition, status, "720")
    }
}

fun getDateTimeNow(): String {
    val date = Date()
    // Locale.US keeps Latin digits whatever the device locale; the time uses the device's default
    // time zone, 24-hour and zero-padded.
    val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
    return formatter.format(date)
}
