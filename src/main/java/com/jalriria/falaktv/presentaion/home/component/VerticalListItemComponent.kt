/*
 * Shows a titled vertical list of video thumbnails for a TV screen and reports which item the user
 * focuses or clicks. Each entry is a focusable box whose image loads through Coil; the painter
 * from that load is kept and passed with the item to `onItemFocus` or `onItemClick` as a
 * `MediaDataItem`. A map of `FocusRequester`s, rebuilt for each new list, lets a launched effect
 * move focus to item 0 after a short wait. Focus and click are reported only after an item's image
 * content has composed, because both reports need a painter.
 */
package com.jalriria.falaktv.presentaion.home.component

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
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.tv.material3.ExperimentalTvMaterial3Api
import androidx.tv.material3.Text
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageContent
import coil.request.ImageRequest
import com.jalriria.falaktv.R
import com.jalriria.falaktv.domain.model.MediaDataItem
import com.jalriria.falaktv.domain.model.VideoModelDetail
import kotlinx.coroutines.delay

@OptIn(ExperimentalTvMaterial3Api::class)
@Composable
fun VerticalListItemComponent(
    videoModelDetail: List<VideoModelDetail>,
    categoryTitle: String,
    rowIndex: Int,
    onItemClick: (MediaDataItem) -> Unit,
    onItemFocus: (MediaDataItem) -> Unit
) {
    val context = LocalContext.current
    // One loader is remembered here and passed to every item's `SubcomposeAsyncImage`, so all
    // items in the list share it.
    val imageLoader = rememberImageLoader()

    // State for focused item
    var focusedItemIndex by rememberSaveable(rowIndex) {
        mutableIntStateOf(0)
    }

    // Focus requesters for each item
    val focusRequesters = remember(videoModelDetail) {
        // Keys are exactly `0 until size`, so every index the lazy list composes has an entry; a
        // new list gives new requesters, so none still points at the items of an earlier list.
        videoModelDetail.indices.associateWith { FocusRequester() }
    }

    // Current painter state - needs to be updated when image loads
    var currentPainter by remember { mutableStateOf<AsyncImagePainter?>(null) }

    // First item of the list, reported once the initial focus is set
    var firstItem by remember { mutableStateOf<VideoModelDetail?>(null) }

    // Runs again for each new list, so focus goes to the first item of the list shown, with that
    // list's requesters. The 500 ms wait lets the lazy list compose item 0 and attach its requester
    // before focus is requested.
    LaunchedEffect(videoModelDetail) {
        delay(500)
        focusedItemIndex = 0
        focusRequesters[0]?.requestFocus()
        // The report is skipped while no image content has composed. `firstItem!!` relies on item
        // 0 having composed first and set `firstItem`.
        currentPainter?.let { painter ->
            onItemFocus(MediaDataItem(firstItem!!, painter))
        }
    }


    // The category title sits above the list, padded 6 dp, in 24 sp bold.
    Column {
        Text(
            text = categoryTitle,
            modifier = Modifier.padding(6.dp),
            style = TextStyle(
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold
            ),
        )

        // A lazy list composes only the items near the viewport, so a requester from the map has a
        // node attached only while its item is composed.
        LazyColumn(
            modifier = Modifier.background(Color.Transparent),
            contentPadding = PaddingValues(horizontal = 2.dp, vertical = 1.dp),
            verticalArrangement = Arrangement.spacedBy(6.dp),
        ) {
            // Item state is remembered per index, so each entry keeps its own interaction source
            // and painter.
            itemsIndexed(videoModelDetail) { index, media ->
                val interactionSource = remember { MutableInteractionSource() }
                // This item's own painter, which its focus and click reports carry.
                var itemPainter by remember { mutableStateOf<AsyncImagePainter?>(null) }
                // Drives the scale and border below; it follows the `focusable` modifier that
                // shares this interaction source.
                val isFocused by interactionSource.collectIsFocusedAsState()

                // Grows the thumbnail by 2% when focused, for example 200 dp wide to about 204 dp
                // drawn. `graphicsLayer` changes only drawing, so neighbours do not move.
                val size = if (isFocused) 1.02f else 1f

                // Set during composition, so `firstItem` is known only once item 0 has been
                // composed.
                if (index == 0) {
                    firstItem = media
                }

                // `focusRequester` comes before `focusable` so the requester attaches to this
                // box's focus target, and `onFocusChanged` comes after it so it sees that target's
                // state. The fallback `FocusRequester()` is not in the map, so the launched effect
                // could never target it.
                Box(
                    modifier = Modifier
                        .focusRequester(focusRequesters[index] ?: FocusRequester())
                        .focusable(interactionSource = interactionSource)
                        .onFocusChanged { focusState ->
                            println("FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFF  ${focusState.isFocused} , ${focusState.hasFocus}")
                            // `isFocused` is true only when this box itself holds focus, not when
                            // focus sits inside it (`hasFocus`).
                            if (focusState.isFocused) {
                                println("xxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxx $index")
                                focusedItemIndex = index
                                // If the image content has not composed yet, focus is recorded but
                                // `onItemFocus` is not called for this item.
                                itemPainter?.let { painter ->
                                    onItemFocus(MediaDataItem(media, painter))
                                }
                            }
                        }
                        .clickable {
                            println("xxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxx $index")

                            // The index is updated even when the click is not reported for lack of
                            // a painter.
                            focusedItemIndex = index
                            // A click does nothing until this item's image content has composed
                            // and set its painter.
                            itemPainter?.let { painter ->
                                onItemClick(MediaDataItem(media, painter))
                            }
                        }
                        .graphicsLayer(
                            scaleX = size,
                            scaleY = size,
                            translationX = if (isFocused) 0.1f else 0f,
                            translationY = if (isFocused) 0.1f else 0f
                        )
                        .background(Color.Transparent).padding(2.dp)
                        .width(200.dp).height(120.dp)
                        .then(
                            if (isFocused) Modifier.border(
                                1.dp,
                                Color.White,
                                RoundedCornerShape(8.dp)
                            )
                            else Modifier
                        ),
                    contentAlignment = Alignment.TopStart
                ) {
                    // Build the image request with memory caching

                    val imageRequest = ImageRequest.Builder(context)
                        .data(media.imagePathFile)
                        .crossfade(true)
                        .memoryCacheKey("media_${media.id}")
                        .diskCacheKey("media_${media.id}")
                        .build()

                    // Use SubcomposeAsyncImage to receive the painter for focus handling
                    SubcomposeAsyncImage(
                        model = imageRequest,
                        contentDescription = null,
                        imageLoader = imageLoader,
                        modifier = Modifier
                            .fillMaxSize()
                            .clip(RoundedCornerShape(8.dp)),
                        content = {
                            // IMPORTANT: This stores the painter whenever the content changes
                            currentPainter = painter
                            itemPainter = painter

                            when (painter.state) {
                                is AsyncImagePainter.State.Error -> {
                                    // A failed load shows the bundled placeholder, scaled with Fit
                                    // so the whole drawable stays visible inside the 8 dp clip.
                                    Image(
                                        painter = painterResource(id = R.drawable.ic_not_download_image),
                                        contentDescription = "Error image",
                                        modifier = Modifier.fillMaxSize(),
                                        contentScale = ContentScale.Fit
                                    )
                                }

                                is AsyncImagePainter.State.Loading -> {
                                    // While loading, the app logo is shown and cropped to fill the
                                    // box.
                                    Image(
                                        painter = painterResource(id = R.drawable.ic_logo),
                                        contentDescription = "Loading image",
                                        modifier = Modifier.fillMaxSize(),
                                        contentScale = ContentScale.Crop
                                    )
                                }

                                else -> {
                                    // Covers Success and Empty states, drawing the loaded image
                                    // cropped to fill the box.
                                    SubcomposeAsyncImageContent(
                                        modifier = Modifier.fillMaxSize(),
                                        contentScale = ContentScale.Crop
                                    )
                                }
                            }
                        }
                    )
                }
            }
        }
    }
}
