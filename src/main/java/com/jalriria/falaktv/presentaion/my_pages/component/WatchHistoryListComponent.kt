/*
 * Draws a titled horizontal row of watch-history cards for a TV screen, each card a focusable,
 * clickable tile with a remotely loaded thumbnail and a title. A caller can set
 * focusRequestedIndex to have the row scroll to that card and move focus to it. After that
 * attempt, onFocusRequestCompleted lets the caller clear the request. Each card remembers the
 * painter its image loaded into and passes it, wrapped with the item in a MediaDataItem, to both
 * onItemClick and onItemFocus. Images load through a remembered Coil ImageLoader with a memory
 * cache and the disk cache from imageDiskCache.
 */
package com.jalriria.falaktv.presentaion.my_pages.component

import android.annotation.SuppressLint
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.input.key.key
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.tv.material3.ExperimentalTvMaterial3Api
import androidx.tv.material3.Text

import coil.ImageLoader
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageContent
import coil.memory.MemoryCache
import coil.request.ImageRequest

import com.jalriria.falaktv.R
import com.jalriria.falaktv.domain.model.MediaDataItem
import com.jalriria.falaktv.domain.model.VideoModelDetail
import com.jalriria.falaktv.presentaion.home.component.imageDiskCache

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Renders the title and a LazyRow with one card per entry of videoModelDetail, and reports clicks
 * and focus changes through the two callbacks.
 */
@OptIn(ExperimentalTvMaterial3Api::class)
@SuppressLint("RememberReturnType")
@Composable
fun WatchHistoryListComponent(
    videoModelDetail: List<VideoModelDetail>,
    categoryTitle : String,
    selectedIndex: Int,
    onItemClick: (MediaDataItem) -> Unit,
    onItemFocus: (MediaDataItem, Int) -> Unit,
    focusRequestedIndex: Int? = null, // Index of the item that should receive focus
    onFocusRequestCompleted: () -> Unit = {}
) {

    val context = LocalContext.current
    val imageLoader = rememberImageLoader()
    // Shared by the LazyRow and the focus-request effect, so the effect can scroll the row before
    // asking a card for focus.
    val listState = rememberLazyListState()
    // Create focus requesters for each item
    val focusRequesters = remember(videoModelDetail.size) {
        // One requester per real item, at the same index as in videoModelDetail; the list is
        // rebuilt whenever the item count changes, so an index from an older, longer list cannot
        // go past its end.
        mutableStateListOf<FocusRequester>().apply {
            repeat(videoModelDetail.size) {
                add(FocusRequester())
            }
        }
    }


    // Scope for the scroll-then-focus coroutine started from the effect below.
    val coroutineScope = rememberCoroutineScope()

    // Handle focus requests
    LaunchedEffect(focusRequestedIndex, videoModelDetail) {
        // Out-of-range or null requests do nothing, and onFocusRequestCompleted is not called for
        // them; with three items, an index of 3 is skipped.
        if (focusRequestedIndex != null &&
            focusRequestedIndex >= 0 &&
            focusRequestedIndex < videoModelDetail.size) {

            // Add small delay to ensure UI is ready
            coroutineScope.launch {
                // Scrolling first makes the target card get composed so its FocusRequester is
                // attached; requestFocus on a requester that is not attached throws
                // IllegalStateException, which the catch below absorbs.
                listState.animateScrollToItem(focusRequestedIndex)
                // Gives the scrolled card a moment to lay out and attach its modifiers before
                // focus is requested.
                delay(100)
                try {
                    focusRequesters[focusRequestedIndex].requestFocus()
                } catch (e: IllegalStateException) {
                    // Handle case where focus requester is not attached
                    e.printStackTrace()
                }
                // Runs whether or not the focus request succeeded; the effect runs again only when
                // focusRequestedIndex or the list changes.
                onFocusRequestCompleted()
            }
        }
    }


    Column(modifier = Modifier.fillMaxSize()) {
        // Category Title
        Text(
            text = categoryTitle,
            modifier = Modifier.padding(6.dp),
            style = TextStyle(
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
            )
        )

        LazyRow(
            state = listState,
            contentPadding = PaddingValues(horizontal = 2.dp, vertical = 1.dp),
            horizontalArrangement = Arrangement.spacedBy(6.dp),

        ) {



            // A trailing null is appended, so three items give four slots with indices 0 to 3; the
            // null slot draws nothing, and real items keep the same index as in focusRequesters.
            itemsIndexed(
                items = videoModelDetail + listOf(null),
            ) { index, channel ->


                val interactionSource = remember { MutableInteractionSource() }
                val isFocused by interactionSource.collectIsFocusedAsState()
                // A focused card is drawn 2% larger through the graphicsLayer below, which does
                // not change the space it takes in the row.
                val scale = if (isFocused) 1.02f else 1f

                // Passed into the image request as a parameter, so a different value builds a
                // different request and makes the image load again.
                val retryKey = remember { mutableStateOf(0) }
                // Holds the latest painter set by the image content lambda; it is null until that
                // lambda first runs, so callbacks can receive a null painter.
                val remLoadedPainter = remember { mutableStateOf<Painter?>(null) }
                if (channel != null)
                {
                    val imagePath = channel.imagePathFile
                    // focusRequester comes before focusable so the requester attaches to this
                    // card's focus target, and the shared interactionSource drives isFocused.
                    Column(
                        modifier = Modifier
                            .focusRequester(focusRequesters[index])
                            .focusable(interactionSource = interactionSource)
                            .clickable { onItemClick(MediaDataItem(channel, remLoadedPainter.value)) }
                            .onKeyEvent { event ->
                                if (event.type == KeyEventType.KeyUp &&
                                    (event.key == Key.Enter || event.key == Key.DirectionCenter || event.key == Key.NumPadEnter)) {
                                    // Handles only key release of the confirm keys and consumes it
                                    // by returning true; other keys return false and pass on to
                                    // the focus system for D-pad navigation.
                                    onItemClick(MediaDataItem(channel, remLoadedPainter.value))
                                    true
                                } else false
                            }
                            .graphicsLayer(
                                scaleX = scale,
                                scaleY = scale,
                                translationX = if (isFocused) 0.1f else 0f,
                                translationY = if (isFocused) 0.1f else 0f
                            )
                            .padding(2.dp)
                            .width(200.dp)
                            .height(120.dp)
                            .then(
                                if (isFocused) {
                                    // Reported once when the item takes the focus and again when
                                    // its image loads; the painter is null until then.
                                    LaunchedEffect(remLoadedPainter.value) {
                                        onItemFocus(MediaDataItem(channel, remLoadedPainter.value), index)
                                    }
                                    Modifier.border(1.dp, Color.White, RoundedCornerShape(8.dp))
                                } else Modifier
                            )
                    ) {

                        println("IPF: $imagePath")
                        // The same key built from the item id and the image path is used for both
                        // caches, so two items with the same path but different ids are cached
                        // separately.
                        val request = ImageRequest.Builder(context)
                            .data(channel.imagePathFile)
                            .memoryCacheKey("media_${channel.id}_${channel.imagePathFile}")
                            .diskCacheKey("media_${channel.id}_${channel.imagePathFile}")
                            .crossfade(true)
                            .setParameter("retryKey", retryKey.value)
                            .build()


                        // The content lambda stores the current painter on each run. An error
                        // state shows a fixed drawable fitted to the box. Every other state,
                        // loading included, shows the loaded content cropped to fill the box.
                        SubcomposeAsyncImage(
                            model = request,
                            contentDescription = "",
                            imageLoader = imageLoader,
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(100.dp)
                                .background(colorResource(R.color.image_item_background))
                                .clip(RoundedCornerShape(8.dp)),

                            content = {
                                remLoadedPainter.value = painter
                                when (painter.state) {

                                    is AsyncImagePainter.State.Error -> {
                                        // Use a simple Image composable instead
                                        Image(
                                            painter = painterResource(R.drawable.ic_not_download_image),
                                            contentDescription = "Error image",
                                            modifier = Modifier.fillMaxSize(),
                                            contentScale = ContentScale.Fit
                                        )
                                    }
                                    else -> {
                                        SubcomposeAsyncImageContent(
                                            modifier = Modifier.fillMaxSize(),
                                            contentScale = ContentScale.Crop,
                                        )
                                    }
                                }
                            }
                        )

                        Box(
                            modifier = Modifier.padding(2.dp),
                            contentAlignment = Alignment.TopStart
                        ) {
                            // A null title shows as empty text.
                            Text(
                                text = channel.title ?: "",
                                modifier = Modifier.fillMaxSize(),
                                fontSize = 12.sp,
                                textAlign = TextAlign.Center,
                            )
                        }
                    }
                }
            }
        }

    }

    // Runs after each recomposition of this component that completes, and logs it.
    SideEffect {
        println("RowListItemComponent RECOMPOSITION")
    }
}

/**
 * Builds one ImageLoader per call site and keeps it for as long as that call stays in the
 * composition; with no remember keys, it keeps the context from the first composition.
 */
@Composable
fun rememberImageLoader(): ImageLoader {
    val context = LocalContext.current
    return remember {
        // Ignores HTTP cache headers when caching responses. It caps the memory cache at a quarter
        // of the memory the cache builder treats as available. Disk caching is delegated to
        // imageDiskCache.
        ImageLoader.Builder(context)
            .crossfade(true)
            .respectCacheHeaders(false)
            .memoryCache {
                MemoryCache.Builder(context)
                    .maxSizePercent(0.25)
                    .build()
            }
            .diskCache { imageDiskCache(context) }
            .build()
    }
}
