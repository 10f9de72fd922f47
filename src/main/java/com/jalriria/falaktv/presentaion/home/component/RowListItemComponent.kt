/*
 * Shows a titled horizontal row of video cards for a TV screen, with D-pad focus and scaling, a
 * trailing "see more" tile, and Coil image loading. RowListItemComponent keeps one FocusRequester
 * per card; when the caller passes focusRequestedIndex it scrolls the row, focuses that card, then
 * calls onFocusRequestCompleted. Cards report clicks, Enter or center key-ups, and focus changes
 * through the callbacks, each time passing the painter their image last produced.
 * rememberImageLoader builds a loader whose disk cache comes from imageDiskCache, which returns
 * the same DiskCache for a given cache directory in every call.
 */
package com.jalriria.falaktv.presentaion.home.component

import android.content.Context
import android.util.Log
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
import androidx.compose.foundation.layout.size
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
import androidx.compose.runtime.setValue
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
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.tv.material3.Text
import coil.ImageLoader
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageContent
import coil.disk.DiskCache
import coil.memory.MemoryCache
import coil.request.ImageRequest
import coil.size.Size
import com.jalriria.falaktv.R
import com.jalriria.falaktv.domain.model.MediaDataItem
import com.jalriria.falaktv.domain.model.VideoModelDetail
import kotlin.io.resolve
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Draws one category row. focusRequestedIndex is a one-shot command: the caller sets it, and once
 * onFocusRequestCompleted runs the caller can reset it, because the effect below runs again only
 * when the index or the list changes.
 */
@Composable
fun RowListItemComponent(
    videoModelDetail: List<VideoModelDetail>,
    categoryTitle: String,
    index: Int,
    onItemClick: (MediaDataItem) -> Unit,
    onItemFocus: (MediaDataItem, Int) -> Unit,
    focusRequestedIndex: Int? = null,
    onFocusRequestCompleted: () -> Unit = {}
) {
    val context = LocalContext.current
    // The loader is remembered per row, so each row keeps its own loader and memory cache for as
    // long as it stays composed.
    val imageLoader = rememberImageLoader()

    val listState = rememberLazyListState()
    val currentListItem = videoModelDetail

    // One focus requester per item, recreated when the item count changes
    val focusRequesters = remember(currentListItem.size) {
        // The list size always matches the item count, so focusRequesters[itemIndex] is valid for
        // every real card; with 5 items there are requesters 0..4, and the trailing tile at index
        // 5 gets none.
        mutableStateListOf<FocusRequester>().apply {
            repeat(currentListItem.size) { add(FocusRequester()) }
        }
    }


    // Only handle focus when we have a valid index
    LaunchedEffect(focusRequestedIndex, currentListItem) {
        // Out-of-range requests are ignored. For example, with 3 items an index of 3 or -1 does
        // nothing, and onFocusRequestCompleted is not called, so the caller's request stays set.
        if (focusRequestedIndex != null &&
            focusRequestedIndex >= 0 &&
            focusRequestedIndex < currentListItem.size
        ) {
            // This runs in the effect's scope, so a restart of the effect cancels a scroll and focus
            // already under way.
            launch {
                // First scroll to the item
                listState.animateScrollToItem(focusRequestedIndex)

                // Short delay before requesting focus
                delay(100)

                // requestFocus throws IllegalStateException when its requester is not yet attached
                // to a composed card; the scroll and the 100 ms delay before it give the target
                // card time to be composed.
                try {
                    // Then attempt to focus
                    focusRequesters[focusRequestedIndex].requestFocus()
                } catch (e: IllegalStateException) {
                    // Log the error but don't crash
                    e.printStackTrace()
                }

                // Signal completion
                onFocusRequestCompleted()
            }
        }
    }
    // The title sits above the row in a plain Column, and the row's own scroll state is the one
    // the focus effect animates.
    Column{
        Text(
            text = categoryTitle,
            modifier = Modifier.padding(6.dp),
            style = TextStyle(
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold
            ))
        // listState must be the same instance the LaunchedEffect scrolls, or animateScrollToItem
        // would move nothing on screen.
        LazyRow(
            state = listState,
            contentPadding = PaddingValues(horizontal = 2.dp, vertical = 1.dp),
            horizontalArrangement = Arrangement.spacedBy(6.dp)
        ) {
            // Appending null adds one trailing slot for the "see more" tile. Real cards keep
            // itemIndex equal to their position in videoModelDetail, which is the index used for
            // focusRequesters and passed to onItemFocus.
            itemsIndexed(currentListItem + listOf(null)) { itemIndex, item ->
                val interactionSource = remember { MutableInteractionSource() }
                val isFocused by interactionSource.collectIsFocusedAsState()
                // Both card types use this scale, so a focused card or tile grows by 2%; for
                // example a 200 dp card draws about 204 dp wide.
                val scale = if (isFocused) 1.02f else 1.0f
                // Set from inside the image subcomposition, so click and focus callbacks carry
                // whatever painter the image currently has. It is null until the image content
                // first composes.
                var currentPainter by remember { mutableStateOf<Painter?>(null) }
                // Passed into the request parameters, so a different value produces a different
                // ImageRequest and starts a fresh load.
                var retryKey by remember { mutableStateOf(0) }

                if (item == null) {
                    // For an empty list the only slot is null at index 0, so no tile is shown and
                    // the row stays empty.
                    if (itemIndex > 0) { // Show more item
                        // The tile is focusable for D-pad movement but has no FocusRequester, so
                        // focusRequestedIndex can never target it; clicking it only writes a log
                        // line.
                        Box(
                            modifier = Modifier.Companion
                                .focusable(interactionSource = interactionSource)
                                .clickable { Log.d("RowListItem", "Show more clicked") }
                                .graphicsLayer(scaleX = scale, scaleY = scale)
                                .padding(2.dp)
                                .width(100.dp)
                                .height(120.dp)
                                .border(1.dp, Color.Gray, RoundedCornerShape(8.dp))
                                .background(Color.Companion.DarkGray, RoundedCornerShape(8.dp)),
                            contentAlignment = Alignment.Companion.Center
                        ) {
                            Column(horizontalAlignment = Alignment.Companion.CenterHorizontally) {
                                Image(
                                    painter = painterResource(id = R.drawable.ic_add_circle_disable),
                                    contentDescription = "",
                                    modifier = Modifier.Companion.size(50.dp),
                                )
                                Text(
                                    "مشاهد بیشتر", // See more
                                    modifier = Modifier.Companion.fillMaxWidth(),
                                    color = Color.Companion.White,
                                    fontWeight = FontWeight.Companion.Bold,
                                    textAlign = TextAlign.Companion.Center
                                )
                            }
                        }
                    }
                } else {
                    // focusRequester comes before focusable in the chain, so requestFocus on this
                    // card's requester moves focus to this focusable node.
                    Column(
                        modifier = Modifier
                            .focusRequester(focusRequesters[itemIndex])
                            .focusable(interactionSource = interactionSource)
                            .clickable {
                                // Same payload as the key handler below. If clicked before the
                                // image has composed, the painter passed is null.
                                onItemClick(
                                    MediaDataItem(
                                        item,
                                        currentPainter
                                    )
                                )
                            }
                            .onKeyEvent { keyEvent ->
                                if (keyEvent.type == KeyEventType.KeyUp &&
                                    (keyEvent.key == Key.Enter ||
                                            keyEvent.key == Key.DirectionCenter ||
                                            keyEvent.key == Key.NumPadEnter)
                                ) {
                                    // Only key-up triggers the action, so a single press of Enter,
                                    // D-pad center or numpad Enter fires once, not on both down
                                    // and up.
                                    onItemClick(MediaDataItem(item, currentPainter))
                                    true
                                } else {
                                    // Other keys, including the arrow keys, are not consumed, so
                                    // D-pad navigation between cards still works.
                                    false
                                }
                            }
                            .graphicsLayer(
                                scaleX = scale,
                                scaleY = scale,
                                // Translation offset for a "float up" effect
                                translationX = if (isFocused) 0.1f else 0f,
                                translationY = if (isFocused) 0.1f else 0f
                            )
                            .padding(2.dp)
                            .width(200.dp)
                            .height(120.dp)
                            .then(
                                if (isFocused) {
                                    // Report the focused item, once when it takes the focus and
                                    // again when its image loads
                                    LaunchedEffect(currentPainter) {
                                        // This effect exists only while the card is focused. It
                                        // fires when focus arrives, fires again each time the
                                        // painter changes while focused, and is cancelled when
                                        // focus leaves.
                                        onItemFocus(MediaDataItem(item, currentPainter), itemIndex)
                                    }
                                    // border
                                    Modifier.border(1.dp, Color.White, RoundedCornerShape(8.dp))
                                } else Modifier
                            ),
                    ) {
                        // Runs on every recomposition of each card, so the log grows with focus
                        // changes and image state updates.
                        println("IPF***: ${item.imagePathFile}")
                        val context = LocalContext.current
                        // Keys combine id and path, so two items with the same path but different
                        // ids are cached separately. Size.ORIGINAL loads full-resolution pixels
                        // rather than scaling them down to the 100 dp slot.
                        val imageRequest = ImageRequest.Builder(context)
                            .data(item.imagePathFile)
                            .memoryCacheKey("media_${item.id}_${item.imagePathFile}")
                            .diskCacheKey("media_${item.id}_${item.imagePathFile}")
                            .crossfade(true)
                            .size(Size.ORIGINAL)
                            .setParameter("retryKey", retryKey)
                            .build()
                        // The content lambda is recomposed on every state change of the painter,
                        // which keeps currentPainter and the shown content in step with loading,
                        // success and error.
                        SubcomposeAsyncImage(
                            model = imageRequest,
                            contentDescription = "",
                            imageLoader = imageLoader,
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(100.dp)
                                .background(colorResource(id = R.color.image_item_background))
                                .clip(RoundedCornerShape(8.dp))
                        ) {
                            // Get the painter from subcomposition
                            currentPainter = painter

                            // An error shows the not-found drawable scaled with Fit. Every other
                            // state lets Coil draw the placeholder or the image, cropped to fill
                            // the slot.
                            when (painter.state) {
                                is AsyncImagePainter.State.Error -> {
                                    // Error state - Not Found image:
                                    Image(
                                        painter = painterResource(id = R.drawable.ic_not_download_image),
                                        contentDescription = "Error image",
                                        modifier = Modifier.fillMaxSize(),
                                        contentScale = ContentScale.Fit
                                    )
                                }

                                else -> {
                                    // For other states (Loading, Success, Empty),
                                    // use SubcomposeAsyncImageContent to handle normally
                                    SubcomposeAsyncImageContent(
                                        modifier = Modifier.fillMaxSize(),
                                        contentScale = ContentScale.Crop,
                                    )
                                }
                            }
                        }
                        // A null title shows as empty text, so the card keeps the same layout
                        // whether or not it has a title.
                        Box(
                            modifier = Modifier.padding(2.dp),
                            contentAlignment = Alignment.TopStart
                        ) {
                            Text(
                                text = item.title ?: "",
                                modifier = Modifier.fillMaxSize(),
                                fontSize = 12.sp,
                                textAlign = TextAlign.Center
                            )
                        }
                    }
                }
            }
        }
    }
    // Runs after every successful recomposition of the row, so the log line counts row
    // recompositions, not card recompositions.
    SideEffect {
        println("RowListItemComponent RECOMPOSITION")
    }
}

@Composable
fun rememberImageLoader(): ImageLoader {
    val context = LocalContext.current
    // Remembered without keys, so the loader and its context are fixed for the life of this call
    // site. Every row builds its own loader, but they share one disk cache.
    return remember {
        // respectCacheHeaders(false) makes the disk cache keep images whatever HTTP cache headers
        // the server sends. The memory cache may use up to a quarter of the app's available
        // memory.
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

/**
 * Shared by all callers for the life of the process. Access is guarded by synchronizing on the map
 * itself in imageDiskCache.
 */
private val imageDiskCaches = mutableMapOf<java.io.File, DiskCache>()

/**
 * The one disk cache over cacheDir/image_cache. Several caches over one directory spoil each
 * other's journal and files, and an image whose file went missing that way showed as an error.
 */
fun imageDiskCache(context: Context): DiskCache = synchronized(imageDiskCaches) {
    // Resolves to the app's cache directory plus image_cache, and this File is also the map key.
    val directory = context.cacheDir.resolve("image_cache")
    // Only the first call for a directory builds a cache, capped at 536,870,912 bytes; every later
    // call returns that same instance.
    imageDiskCaches.getOrPut(directory) {
        DiskCache.Builder()
            .directory(directory)
            .maxSizeBytes(512L * 1024 * 1024) // 512MB
            .build()
    }
}
