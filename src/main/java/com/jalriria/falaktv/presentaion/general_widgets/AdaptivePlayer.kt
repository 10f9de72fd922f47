/*
 * Builds a Compose video player that streams an HLS URL through ExoPlayer inside a PlayerView and
 * covers it with a placeholder until video frames arrive. The renderer, track, buffer and audio
 * settings are remembered and fed into one ExoPlayer, which is rebuilt when videoUrl or any of
 * those inputs changes. A DisposableEffect keyed on that player attaches the cache-backed media
 * source and a listener, then releases the player and cache when the key changes or the composable
 * leaves. The listener writes showDefaultImage, which decides whether the placeholder is drawn
 * over the view.
 */
package com.jalriria.falaktv.presentaion.general_widgets

import android.content.Context
import android.util.Log
import android.util.Xml
import android.widget.FrameLayout
import androidx.annotation.OptIn
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.exoplayer.mediacodec.MediaCodecSelector
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.ui.PlayerView
import com.jalriria.falaktv.R
import com.jalriria.falaktv.common.Constants
import java.io.File

@OptIn(UnstableApi::class)
@Composable
fun AdaptivePlayer(
    modifier: Modifier = Modifier,
    context: Context = LocalContext.current,
    useController: Boolean = true,
    videoUrl: String,
    painter: Painter? = null,
    onReady: () -> Unit = {}
) {
    // The listener outlives recompositions, so it reads the latest onReady through this state
    // instead of keeping the lambda it first saw.
    val actualOnReady by rememberUpdatedState(onReady)
    val config = context.resources.getXml(R.layout.exoplayer)

    // This forces the parser to move the cursor to the first tag
    // before PlayerView tries to read it.
    try {
        config.next()
        config.nextTag()
    } catch (e: Exception) {
        // Parse errors are ignored
    }
    // The attribute set reads from the parser's current tag, which is why the cursor was moved
    // first; PlayerView takes its layout attributes from it.
    val attrs = Xml.asAttributeSet(config)
    // Evaluated once per composition, with no keys. It is true when the manufacturer contains
    // "realtek" or the hardware contains "amlogic", ignoring case; a null Build field gives no
    // match.
    val isAmlogicDevice = remember {
        (android.os.Build.MANUFACTURER ?: "").contains("realtek", ignoreCase = true) ||
                (android.os.Build.HARDWARE ?: "").contains("amlogic", ignoreCase = true)
    }
    val trackSelector = remember(context) {
        DefaultTrackSelector(context).apply {
            // Rebuilds the default parameters unchanged, so selection keeps the library defaults.
            parameters = buildUponParameters().build()
        }
    }

    // Renderer setup
    val renderersFactory = remember(context) {
        // These devices get extension renderers turned off and platform decoders only. Other
        // devices prefer extension renderers over platform ones. Both turn on decoder fallback, so
        // a decoder that fails to initialize is followed by the next candidate.
        if (isAmlogicDevice) {
            DefaultRenderersFactory(context)
                .setExtensionRendererMode(
                    DefaultRenderersFactory.EXTENSION_RENDERER_MODE_OFF
                )
                .setEnableDecoderFallback(true)
                // Offers the device's decoders for each MIME type, as the default selector does
                .setMediaCodecSelector { mimeType, requiresSecureDecoder, requiresTunnelingDecoder ->
                    MediaCodecSelector.DEFAULT.getDecoderInfos(mimeType, requiresSecureDecoder, requiresTunnelingDecoder)
                }
        } else {
            DefaultRenderersFactory(context)
                .setExtensionRendererMode(
                    DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER
                )
                .setEnableDecoderFallback(true)
        }
    }

    // Load control
    val loadControl = remember {
        // Playback starts once 2500 ms is buffered and resumes after a stall at 5000 ms. Because
        // time outranks the byte target, loading is driven by the 5000 to 15000 ms window.
        DefaultLoadControl.Builder()
            .setBufferDurationsMs(
                5000,  // Min Buffer (ms)
                15000, // Max Buffer (ms)
                2500,  // Buffer to start playback
                5000   // Buffer to resume after rebuffering
            )
            .setTargetBufferBytes(0)
            .setPrioritizeTimeOverSizeThresholds(true)
            .build()
    }

    // Passed with handleAudioFocus true below, so the player requests focus and reacts when other
    // apps take it.
    val audioAttributes = remember {
        AudioAttributes.Builder()
            .setUsage(C.USAGE_MEDIA)
            .setContentType(C.AUDIO_CONTENT_TYPE_MOVIE)
            .build()
    }

    // A change to any key, such as a new videoUrl, builds a new player. The effect keyed on
    // exoPlayer then disposes of and releases the old one.
    val exoPlayer = remember(context, videoUrl, renderersFactory, trackSelector, loadControl, audioAttributes) {
        ExoPlayer.Builder(context, renderersFactory)
            .setAudioAttributes(audioAttributes, true)
            .setHandleAudioBecomingNoisy(true)
            .setLoadControl(loadControl)
            .setTrackSelector(trackSelector)
            .build()
            .apply {
                // Playback begins by itself as soon as the player reaches READY after prepare.
                playWhenReady = true
                videoScalingMode = C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING
            }
    }

    // Starts true so the placeholder hides the empty view. Only the listener changes it, and a new
    // videoUrl does not reset it.
    var showDefaultImage by remember { mutableStateOf(true) }

    // Player listeners & error handling
    DisposableEffect(exoPlayer, videoUrl) {
        // Every segment and playlist request carries the Authorization header, and connect and
        // read each time out after 15 seconds.
        val httpDataSourceFactory = DefaultHttpDataSource.Factory()
            .setConnectTimeoutMs(15000)
            .setReadTimeoutMs(15000)
            .setDefaultRequestProperties(mapOf("Authorization" to "Bearer ${Constants.TOKEN}"))
        // 100 * 1024 * 1024 = 104,857,600 bytes. Past that, the least recently used cached spans
        // are evicted.
        val cacheSize = 100 * 1024 * 1024L // 100MB
        // SimpleCache locks its folder, so only one instance may use media_cache at a time; the
        // release in onDispose keeps that true across effects.
        val cache = SimpleCache(
            File(context.cacheDir, "media_cache"),
            LeastRecentlyUsedCacheEvictor(cacheSize)
        )
        // Reads check the cache first and go to the HTTP factory on a miss.
        val cacheDataSourceFactory = CacheDataSource.Factory()
            .setCache(cache)
            .setUpstreamDataSourceFactory(httpDataSourceFactory)
            .setCacheWriteDataSinkFactory(null) // Set to null to disable writing to cache (read-only)
        // Chunkless preparation lets the HLS source prepare from the formats the playlist
        // declares, without first downloading segments, when those declarations are complete.
        val mediaSource = HlsMediaSource.Factory(cacheDataSourceFactory)
            .setAllowChunklessPreparation(true)
            .createMediaSource(MediaItem.fromUri(videoUrl))
        exoPlayer.setMediaSource(mediaSource)
        // Preparing starts loading; with playWhenReady already true, playback follows at READY.
        exoPlayer.prepare()

        val listener = object : Player.Listener {
            // Network failures in a row since the player was last ready.
            var retries = 0

            // Hides the placeholder as soon as the first frame is on screen, even before the READY
            // state if that comes later.
            override fun onRenderedFirstFrame() {
                showDefaultImage = false
            }
            override fun onPlaybackStateChanged(state: Int) {
                when (state) {
                    Player.STATE_READY -> {
                        actualOnReady()
                        // Resetting here gives each later outage its own three retries.
                        retries = 0
                        showDefaultImage = false
                    }
                    // IDLE follows an unrecovered error or a stop, and ENDED follows the end of
                    // the stream; both bring the placeholder back.
                    Player.STATE_ENDED, Player.STATE_IDLE -> showDefaultImage = true
                    Player.STATE_BUFFERING -> {
                        // A null video format means no frame has been decoded yet, so the
                        // placeholder stays. A rebuffer in mid-stream keeps the last frame
                        // visible.
                        if (exoPlayer.videoFormat == null) {
                            showDefaultImage = true
                        }
                    }
                    else -> {}
                }
            }

            override fun onPlayerError(error: PlaybackException) {
                Log.e("PlayerError", "Error: ${error.message}", error)
                // The post-increment compares the old value, so for the allowed codes retries 0, 1
                // and 2 pass and the fourth failure (value 3) does not. Other codes never touch
                // the counter.
                if ((error.errorCode == PlaybackException.ERROR_CODE_IO_BAD_HTTP_STATUS ||
                    error.errorCode == PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED) && retries++ < 3) {
                    // This re-prepares the same media source, three times in a row at most. Other
                    // error codes leave the player idle with the placeholder showing.
                    exoPlayer.prepare() // Attempt recovery
                }
            }
        }
        exoPlayer.addListener(listener)
        // Runs when exoPlayer or videoUrl changes, or when the composable leaves. The listener is
        // removed before the player is released.
        onDispose {
            exoPlayer.removeListener(listener)
            exoPlayer.release()
            // Frees the cache folder so the next effect can open it again
            cache.release()
        }
    }

    Box(modifier = modifier) {
        // The factory runs once per view. Later recompositions only reach update.
        AndroidView(
            factory = { ctx ->

                PlayerView(context, attrs).apply {
                    player = exoPlayer
                    this.useController = useController
                    setShowBuffering(PlayerView.SHOW_BUFFERING_ALWAYS)
                    layoutParams = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT
                    )
                    // A timeout of 0 keeps the controller from hiding by itself, and
                    // showController displays it right away.
                    controllerShowTimeoutMs = 0
                    showController()
                }
            },
            // A new videoUrl builds a new player, which the view is given here.
            update = { it.player = exoPlayer },
            modifier = Modifier.fillMaxSize()
        )

        // Declared after the AndroidView in the same Box, so it draws on top of the video.
        if (showDefaultImage) {
            if (painter != null) {
                Image(
                    painter = painter,
                    contentDescription = "Default Image",
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop
                )
            } else {
                // Without a painter, a black box covers the view instead.
                Box(modifier = Modifier.fillMaxSize().background(Color.Black))
            }
        }
    }
}
