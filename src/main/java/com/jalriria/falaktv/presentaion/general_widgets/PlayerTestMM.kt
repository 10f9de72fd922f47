/*
 * Plays an HLS stream from a URL in Compose by hosting a Media3 PlayerView inside an AndroidView.
 * One ExoPlayer is remembered across recompositions. A LaunchedEffect keyed on the URL gives that
 * player a new HLS source and starts looping playback, and a DisposableEffect releases it when the
 * composable leaves composition. The view is built with attributes read from the exoplayer layout
 * resource.
 */
package com.jalriria.falaktv.presentaion.general_widgets

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.util.Xml
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import com.jalriria.falaktv.R

@Composable
fun PlayerTestMM(
    modifier: Modifier = Modifier,
    context: Context = LocalContext.current,
    videoUrl: String
) {
    // Read the player attributes from the exoplayer layout resource
    val xmlResourceParser = context.resources.getXml(R.layout.exoplayer)
    try {
        // next() then nextTag() move the parser from the document start to the first element, so
        // asAttributeSet below reads that element's attributes. On a parse error the parser stays
        // wherever it stopped.
        xmlResourceParser.next()
        xmlResourceParser.nextTag()
    } catch (e: Exception) {
        // do nothing
    }
    val attrs: AttributeSet = Xml.asAttributeSet(xmlResourceParser)



    // remember has no keys, so the same player is kept for the life of this composition even if
    // context changes.
    val exoPlayer = remember {
        ExoPlayer.Builder(context).build()
    }

    // Keyed on videoUrl, so a new URL sets a new source on the same player.
    LaunchedEffect(videoUrl) {

        val dataSourceFactory = DefaultHttpDataSource.Factory()

        val mediaSource = HlsMediaSource.Factory(dataSourceFactory)
            .createMediaSource(MediaItem.Builder().setUri(Uri.parse(videoUrl)).build())

        exoPlayer.setMediaSource(mediaSource)


        exoPlayer.prepare()
        exoPlayer.playWhenReady = true
        exoPlayer.setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING)
        // REPEAT_MODE_ONE restarts the current stream each time it ends.
        exoPlayer.repeatMode = Player.REPEAT_MODE_ONE


    }

    Box(modifier = modifier) {
        AndroidView(
            factory = {
                PlayerView(context, attrs).apply {
                    // RESIZE_MODE_FIT keeps the video's aspect ratio inside the view's bounds.
                    resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
                    player = exoPlayer
                    layoutParams = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )

                }
            },
            modifier = Modifier.focusable()
        )
        // With the Unit key, onDispose runs once, when this content leaves composition. After that
        // the remembered player is released and must not be used again.
        DisposableEffect(Unit)
        {
            onDispose {
                exoPlayer.release()


            }

        }

    }
}
