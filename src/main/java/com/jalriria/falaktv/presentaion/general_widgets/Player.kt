/*
 * Plays an HLS stream from a URL in an ExoPlayer, shown through a PlayerView inside Compose, with
 * a placeholder image or black box drawn over it until video appears. The player is remembered
 * once per composition. An effect keyed on the URL gives that player a new source each time the
 * URL changes. A disposable effect attaches a listener that turns player events into placeholder
 * visibility and the caller's callbacks, retries some network errors, and releases the player on
 * dispose. A one-second polling loop reports each new minute of playback, and formatTime renders
 * positions as HH:MM:SS.
 */
package com.jalriria.falaktv.presentaion.general_widgets

import android.content.Context
import android.net.Uri
import android.util.Log
import android.util.Xml
import android.widget.FrameLayout
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import com.jalriria.falaktv.R
import com.jalriria.falaktv.common.Constants
import java.util.Locale
import kotlinx.coroutines.delay

@Composable
fun Player(
    modifier: Modifier = Modifier,
    context: Context = LocalContext.current,
    useController: Boolean = true,
    videoUrl: String,
    defaultImage: Painter? = null, // Optional default image
    onReady: () -> Unit = {},
    onStart: (String) -> Unit = {},
    onPause: (String) -> Unit = {},
    onEnd: (String) -> Unit = {},
    onEveryMinute: (String) -> Unit = {}
) {

    // The listener below is created once per player, so it reads onReady through this state to
    // always call the latest lambda passed in, not the one from the first composition.
    val currentOnReady by rememberUpdatedState(onReady)

    // The layout resource is parsed only to obtain an AttributeSet for the PlayerView constructor;
    // next and nextTag move the parser onto the root element's start tag, whose attributes the set
    // then exposes.
    val xmlLayout = context.resources.getXml(R.layout.exoplayer)
    try {
        xmlLayout.next()
        xmlLayout.nextTag()
    } catch (e: Exception) {

    }
    val attrs = Xml.asAttributeSet(xmlLayout)

    val trackSelector = DefaultTrackSelector(context)
    val trackSelectionParams = DefaultTrackSelector.ParametersBuilder(context)
        .setMaxVideoBitrate(2_000_000)
        .setMaxVideoSize(1920, 1080)
        .setForceLowestBitrate(false)
    trackSelector.setParameters(trackSelectionParams)

    val renderersFactory = remember(context) {
        DefaultRenderersFactory(context)
            .setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_OFF)
            .setEnableDecoderFallback(true)
    }

    val loadControl = remember {
        DefaultLoadControl.Builder()
            .setBufferDurationsMs(5000, 15000, 2500, 5000)
            .setTargetBufferBytes(0)
            .setPrioritizeTimeOverSizeThresholds(true)
            .build()
    }

    val audioAttributes = AudioAttributes.Builder()
        .setUsage(C.USAGE_MEDIA)
        .setContentType(C.AUDIO_CONTENT_TYPE_MOVIE)
        .build()

    // Remembered with no key, so the same player survives recompositions and URL changes; it is
    // released only in the onDispose below.
    val exoPlayer = remember {
        ExoPlayer.Builder(context)
            .build()
    }

    // Keyed on videoUrl, so a new URL sets a new source on the same player.
    LaunchedEffect(videoUrl) {
        // Every HTTP request for the playlist and its segments carries a bearer Authorization
        // header built from Constants.TOKEN, with 15-second connect and read timeouts.
        val dataSourceFactory = DefaultHttpDataSource.Factory().apply {
            setConnectTimeoutMs(15000)
            setReadTimeoutMs(15000)
            setDefaultRequestProperties(mapOf("Authorization" to "Bearer ${Constants.TOKEN}"))
        }


        println(videoUrl)

        // The HLS factory expects videoUrl to point to an HLS playlist.
        val mediaSource: MediaSource = HlsMediaSource.Factory(dataSourceFactory)
            .createMediaSource(MediaItem.Builder().setUri(Uri.parse(videoUrl)).build())

            // setMediaSource replaces whatever the player held before, prepare starts loading it,
            // and playWhenReady makes playback begin as soon as enough is buffered;
            // REPEAT_MODE_ONE loops the same item.
            exoPlayer.setMediaSource(mediaSource)
            exoPlayer.prepare()
            exoPlayer.playWhenReady = true
            exoPlayer.videoScalingMode = C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING
            exoPlayer.repeatMode = Player.REPEAT_MODE_ONE

    }

    // Starts true so the placeholder covers the view until the listener sees a rendered frame or a
    // ready state.
    var showDefaultImage by remember { mutableStateOf(true) }
    // Filled in by the AndroidView factory so the key handler can forward events to the native
    // view.
    var playerView by remember { mutableStateOf<PlayerView?>(null) }

    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        // The factory runs once for this AndroidView, so the view, its attributes and its player
        // binding are set up a single time.
        AndroidView(
            factory = {
                PlayerView(context, attrs).apply {
                    resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
                    this.useController = useController
                    player = exoPlayer
                    layoutParams = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT
                    )
                }.also { playerView = it }
            },
            // Once the controls hide, the focus is back here: a D-pad key goes on to the player's
            // view, which shows its controls.
            modifier = Modifier
                .onKeyEvent { playerView?.dispatchKeyEvent(it.nativeKeyEvent) == true }
                .focusable()

        )

        // Keyed on the remembered player, which never changes, so the listener is attached once
        // and disposal only happens when Player leaves the composition.
        DisposableEffect(exoPlayer) {
            val listener = object : Player.Listener {
                // Network failures in a row since the player was last ready.
                var retries = 0

                override fun onRenderedFirstFrame() {
                    // Hide the default image when the first frame of the video is rendered
                    showDefaultImage = false
                }


                override fun onPlaybackStateChanged(playbackState: Int) {
                    when (playbackState) {
                        Player.STATE_IDLE -> {
                            showDefaultImage = true // Show the default image if no video is playing
                        }
                        Player.STATE_BUFFERING -> {
                            // A null videoFormat means no video track has been decoded yet, as on
                            // first load; rebuffering during playback keeps the last frame instead
                            // of the placeholder.
                            if (exoPlayer.videoFormat == null) { // Check if video format is unknown
                                showDefaultImage = true // Show default image if buffering without known video format
                            }
                        }
                        // READY is reached again after every rebuffer or retry, so onReady and
                        // onStart can fire many times per stream, and each time the retry count
                        // starts over.
                        Player.STATE_READY -> {
                            currentOnReady.invoke()
                            retries = 0
                            if (exoPlayer.isPlaying) {
                                onStart(formatTime(exoPlayer.currentPosition))
                            }
                            showDefaultImage = false
                        }
                        Player.STATE_ENDED -> {
                            onEnd(formatTime(exoPlayer.currentPosition))
                        }
                    }
                }

                // Fires whenever playback stops for any reason, including buffering stalls and
                // errors, not only a user pause.
                override fun onIsPlayingChanged(isPlaying: Boolean) {
                    if (!isPlaying) {
                        // Player has been paused
                        onPause(formatTime(exoPlayer.currentPosition))
                    }
                }

                override fun onPlayerError(error: PlaybackException) {
                    Log.e("PlayerError", "Error: ${error.message}", error)
                    // Only these two network causes are retried by preparing again, three times in a
                    // row at most; any other error leaves the player idle with the placeholder shown.
                    if ((error.errorCode == PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED ||
                        error.errorCode == PlaybackException.ERROR_CODE_IO_BAD_HTTP_STATUS) && retries++ < 3
                    ) {
                        // The post-increment makes failures see retries 0, 1 and 2 and prepare
                        // again; the fourth sees 3 and stops, and the counter goes back to 0 only
                        // on STATE_READY.
                        exoPlayer.prepare()
                    }
                }
            }
            exoPlayer.addListener(listener)

            // The listener is removed before release so no callback reaches this composable from a
            // player being torn down; the player cannot be used after release.
            onDispose {
                exoPlayer.removeListener(listener)
                exoPlayer.release()
            }
        }
        // Drawn after the AndroidView in the same Box, so it sits on top and hides the video while
        // visible.
        if (showDefaultImage) {
            if (defaultImage == null) {
                // Show a black background
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color.Black)
                )
            } else {
                // Show the default image
                Image(
                    painter = defaultImage,
                    contentDescription = "Default Image",
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop
                )
            }
        }
    }

// Periodically check playback position to detect when a new minute starts
    var lastMinute by remember { mutableStateOf(-1L) } // Track the last minute processed
    // Runs for as long as Player stays composed; the loop is cancelled at its delay when the
    // composable leaves.
    LaunchedEffect(exoPlayer) {
        while (true) {
            if (exoPlayer.isPlaying) {
                // Integer division, so 125000 ms gives minute 2; starting lastMinute at -1 makes
                // minute 0 report on the first playing check.
                val currentMinute = exoPlayer.currentPosition / 60000 // Convert ms to minutes

                // lastMinute is not reset when videoUrl changes or playback loops, so afterwards
                // the callback stays silent until the position passes the last minute already
                // reported.
                if (currentMinute > lastMinute) {
                    lastMinute = currentMinute
                    // Call onEveryMinute once for each new minute reached
                    onEveryMinute(formatTime(exoPlayer.currentPosition))
                }
            }
            delay(1000L) // Check every second to catch every minute
        }
    }
}

/**
 * Truncates to whole seconds: 3723456 ms gives 3723 s, that is 1 h, 2 min and 3 s, so "01:02:03".
 * %02d sets only a minimum width, so 100 hours prints as "100", and Locale.US keeps the digits
 * ASCII.
 */
fun formatTime(millis: Long): String {
    val totalSeconds = millis / 1000
    val hours = totalSeconds / 3600
    val minutes = (totalSeconds % 3600) / 60
    val seconds = totalSeconds % 60
    return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds)
}
