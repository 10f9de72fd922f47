/*
 * Draws a full-screen banner for one media item on a TV screen: a background that is either a
 * playing trailer or the still poster, two gradient strips over it, a title graphic, text lines
 * and two buttons. CoverComponent reads every field through the nullable item, so a null item
 * leaves only the overlays, empty text and buttons whose clicks do nothing. Its only state is
 * showVideo, which the LaunchedEffect sets after composition. Placement comes from
 * ConstraintLayout references, with text and buttons stacked upward from the bottom buttons.
 * FocusableIconButton is a separate square icon button that tracks its own focus to change its
 * border and icon size.
 */
package com.jalriria.falaktv.presentaion.home.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Color.Companion.White
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.tv.material3.Button
import androidx.tv.material3.Icon
import androidx.tv.material3.OutlinedButtonDefaults
import androidx.tv.material3.Text
import coil.compose.SubcomposeAsyncImage
import coil.request.ImageRequest
import com.jalriria.falaktv.R
import com.jalriria.falaktv.domain.model.MediaDataItem
import com.jalriria.falaktv.domain.model.VideoModelDetail
import com.jalriria.falaktv.presentaion.general_widgets.Player

/**
 * Callers get a watch-list press only as an Int id and a watch press as the whole
 * VideoModelDetail. The optional FocusRequester is attached to the watch button alone.
 */
@Composable
fun CoverComponent(
    mediaDataItem: MediaDataItem?,
    hasThriler:Boolean=false ,
    onClickAddWatchList:(productId:Int)->Unit,
    onClickWatch: (data: VideoModelDetail) -> Unit ,
    watchButtonFocusRequester: FocusRequester?=null
) {
    // Missing values become empty strings, so the Text composables below never receive null.
    val title = mediaDataItem?.data?.title?:""
    val descriptionVideo = mediaDataItem?.data?.summary?:""
    // A null publishedDate leaves years empty, so the subtitle then starts with the separator,
    // e.g. "" and "Drama" give " . Drama".
    val years = mediaDataItem?.data?.publishedDate?.toString() ?: ""

    // The remember has no key, so the flag survives a change of item until the effect below sets
    // it again.
    var showVideo by remember {
        mutableStateOf(false)
    }
    // The safe call keeps this null when the path is null, which the effect's isNullOrEmpty check
    // relies on.
    val urlVideo = mediaDataItem?.data?.videoThrilerPath1080p?.toString()
    // One loader is reused for the title graphic further down.
    val imageLoader = rememberImageLoader()
    val category = mediaDataItem?.data?.categoryTitle?:""
    // Runs again when hasThriler or the trailer URL changes. The first frame always shows the
    // still poster; an item without a trailer goes back to it.
    LaunchedEffect(hasThriler, urlVideo) {
        showVideo = hasThriler && !urlVideo.isNullOrEmpty()
    }

    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .background(color = colorResource(id = R.color.sliderbar_background_black))
    ) {

        // The guideline sits at half the width, so the title graphic starts in the right half of
        // the banner.
        val guideline = createGuidelineFromStart(fraction = 0.5f)
        // Ten references, one per constrained child. posterVideo is shared by the Player and the
        // poster Image because only one of them is composed at a time.
        val (posterVideo, boxCircle, boxBottom, endImage, titleFilm, sepCate,
            body, btnWatch, btnWatchList, iconCategory) = createRefs()

        mediaDataItem?.let {
            if (showVideo) {
                // The trailer plays without controls, and the end callback is a no-op. showVideo
                // only becomes true when urlVideo was non-empty, so toString here gets a real URL.
                Player(
                    modifier = Modifier
                        .fillMaxSize()
                        .constrainAs(posterVideo) { centerHorizontallyTo(parent) },
                    useController = false,
                    videoUrl = urlVideo.toString(),
                    defaultImage = mediaDataItem.painter,
                    onEnd = {}
                )
            } else {
                // With no poster painter, nothing is drawn in the poster slot.
                it.painter?.let { it1 ->
                    Image(
                        painter = it1,
                        contentDescription = "",
                        modifier = Modifier
                            .constrainAs(posterVideo) { centerVerticallyTo(parent) }
                            .fillMaxHeight()
                            .fillMaxHeight(0.9f),
                        contentScale = ContentScale.FillHeight
                    )
                }
            }
        }

        // Both brushes run from transparent to the same color as the layout background, so the
        // poster fades into the surrounding area.
        val horizontalBrush = Brush.horizontalGradient(
            listOf(
                Color.Transparent,
                colorResource(id = R.color.sliderbar_background_black)
            )
        )
        val verticalBrush = Brush.verticalGradient(
            listOf(
                Color.Transparent,
                colorResource(id = R.color.sliderbar_background_black)
            )
        )

        // A 350dp strip with the same height as the poster. The horizontal gradient is clear on
        // its left and solid on its right.
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .width(350.dp)
                .background(brush = horizontalBrush)
                .constrainAs(boxCircle) {
                    start.linkTo(posterVideo.start)
                    top.linkTo(posterVideo.top)
                    bottom.linkTo(posterVideo.bottom)
                    end.linkTo(posterVideo.end, (-180).dp)
                }
        )


        // Its top and bottom are linked to the poster's top and bottom while its height is fixed
        // at 50dp, so the strip is centred vertically on the poster. It fades from clear at its
        // top to solid at its bottom.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(50.dp)
                .background(brush = verticalBrush)
                .constrainAs(boxBottom) {
                    top.linkTo(posterVideo.top, 0.dp)
                    bottom.linkTo(posterVideo.bottom)
                    start.linkTo(posterVideo.start)
                    end.linkTo(posterVideo.end)
                }
        )

        // The title graphic is only composed when the item has an imageTypeGraphPathFile path.
        mediaDataItem?.let { item ->
            item.data.imageTypeGraphPathFile?.let {
                val context = LocalContext.current

                // Create a stable request key combining URL and item ID
                val imageRequest = ImageRequest.Builder(context)
                    .data(it)
                    .memoryCacheKey("media_$it") // Stable memory cache key
                    .diskCacheKey("media_$it")   // Stable disk cache key
                    .crossfade(true)            // Smooth transition
                    .setParameter("retryKey", item.data.id) // Unique per item
                    .build()

                // Its bottom is linked to the title text's top, so it rides up and down with the
                // text stack below. Horizontally it spans from the guideline to the parent end,
                // minus 20dp padding.
                SubcomposeAsyncImage(
                    modifier = Modifier
                        .constrainAs(endImage) {
                            bottom.linkTo(titleFilm.top)
                            start.linkTo(guideline)
                            end.linkTo(parent.end)
                        }
                        .padding(20.dp),
                    model = imageRequest, // Use the per-item request
                    contentDescription = "",
                    imageLoader = imageLoader, // Single loader instance
                    contentScale = ContentScale.Fit
                )
            }
        }


        // A fixed 15dp lock icon placed just below the title line, 4dp after the title's end
        // anchor.
        Image(
            painter = painterResource(id = R.drawable.ic_lock),
            contentDescription = "",
            modifier = Modifier
                .constrainAs(iconCategory) {
                    top.linkTo(titleFilm.bottom, 0.dp)
                    start.linkTo(anchor = titleFilm.end, 4.dp)
                }
                .width(15.dp)
                .height(15.dp)

        )
        // This line joins the year and the category, e.g. "2021" and "Drama" give "2021 . Drama".
        // It is aligned to the title's end, directly under it.
        Text(
            text = years + " . " + category,
            modifier = Modifier.constrainAs(sepCate) {
                top.linkTo(titleFilm.bottom, 0.dp)
                end.linkTo(titleFilm.end, 0.dp)
            },
            color = colorResource(id = R.color.text_white_60),
            fontSize = 12.sp,
            textAlign = TextAlign.End,
        )

        // The bottom is linked to the summary's top, so a longer summary pushes the title and the
        // graphic above it upward.
        Text(
            text = title,
            modifier = Modifier
                .constrainAs(titleFilm) {
                    bottom.linkTo(body.top, 0.dp)
                    start.linkTo(anchor = iconCategory.end, 8.dp)
                    end.linkTo(parent.end)
                }
                .padding(start = 6.dp, end = 8.dp, bottom = 10.dp),
            color = colorResource(id = R.color.text_white_87),
            fontSize = 20.sp,
            textAlign = TextAlign.End,
            style = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Bold)
        )
        // The width is fixed at 400dp, and the text is cut to two lines with an ellipsis. Its
        // bottom is linked to the watch-list button's top, which is the base of the text stack.
        Text(
            text = descriptionVideo,
            modifier = Modifier
                .constrainAs(body) {
                    bottom.linkTo(btnWatchList.top, 0.dp)
                    end.linkTo(parent.end)

                }
                .width(400.dp)
                .padding(start = 3.dp, bottom = 18.dp),
            color = colorResource(id =
            R.color.text_white_87),
            fontSize = 10.sp,
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )

        // The click does nothing when the item or its data is null. Otherwise the whole detail
        // model goes to onClickWatch. The requester focuses the button itself, so that enter
        // clicks it.
        Button(
            onClick = { mediaDataItem?.data?.let { onClickWatch.invoke(it) } },
            modifier = Modifier
                .padding(3.dp)
                .width(100.dp)
                .height(35.dp)
                .then(
                    if (watchButtonFocusRequester != null) Modifier.focusRequester(watchButtonFocusRequester)
                    else Modifier
                )
                .constrainAs(btnWatch) {
                    // The watch-list button and, through it, the whole text stack hang off this
                    // button's position. Changing these links moves all of them.
                    start.linkTo(parent.start, 4.dp)
                    end.linkTo(parent.end, (-50).dp)
                    bottom.linkTo(parent.bottom, (-50).dp)

                }
                .clip(shape = RoundedCornerShape(4.dp))
                .background(color = colorResource(id = R.color.primary)),
            colors = OutlinedButtonDefaults.colors(
                containerColor = colorResource(id = R.color.primary),
                contentColor = White,
                focusedContainerColor = colorResource(id = R.color.primary),
                focusedContentColor = White
            ),
            contentPadding = PaddingValues(2.dp)
        ) {
            // The row holds a 12dp play icon followed by the localized label, centred in the
            // 35dp-high button.
            Row(
                modifier = Modifier
                    .padding(start = 0.dp, end = 0.dp)
                    .fillMaxHeight(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_play),
                    contentDescription = "",
                    modifier = Modifier
                        .padding(0.dp)
                        .size(12.dp),
                    tint = White
                )
                Text(text = stringResource(R.string.button_watch), color = White, fontSize = 12.sp,

                    style = TextStyle(
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Light
                    )

                )


            }
        }


        // Adding to the watch list needs both data and an id. If either is null the press is
        // ignored.
        Button(
            modifier = Modifier
                .padding(3.dp)
                .width(35.dp)
                .height(35.dp)
                .constrainAs(btnWatchList) {
                    // Its start follows the watch button's end plus 4dp, and it shares that
                    // button's bottom margin, so the two stay side by side.
                    start.linkTo(btnWatch.end, 4.dp)
                    end.linkTo(parent.end, (-0).dp)
                    bottom.linkTo(parent.bottom, (-50).dp)

                }
                .clip(shape = RoundedCornerShape(4.dp))
                .background(color = colorResource(id = R.color.button_background)),
            colors = OutlinedButtonDefaults.colors(
                containerColor = colorResource(id = R.color.button_background),
                contentColor = White,
                focusedContainerColor = colorResource(id = R.color.button_background),
                focusedContentColor = White
            ),
            onClick = { mediaDataItem?.data?.let { it.id?.let { it1 ->
                onClickAddWatchList.invoke(it1)
            } }  },
            contentPadding = PaddingValues(2.dp)
        ) {
            // A 25dp add icon with 5dp side padding fills the 35dp square button.
            Image(
                painter = painterResource(id = R.drawable.ic_add),
                contentDescription = "add button",
                modifier = Modifier
                    .padding(start = 5.dp, end = 5.dp)
                    .size(25.dp)
                    .fillMaxHeight(),

            )
        }

    }


}

/**
 * The caller's modifier comes first in the chain, so size, border and focus handling are applied
 * after anything the caller adds.
 */
@Composable
fun FocusableIconButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    icon: Painter,

) {
    // Starts false and is changed only by onFocusChanged. It drives the border, the icon scale and
    // nothing else.
    var hasFocus by remember { mutableStateOf(false) }

    // The border is set to a 2dp yellow outline only while focused, and to a transparent
    // zero-width outline otherwise. Focused and pressed container colors are transparent, so the
    // background modifier's color stays visible in every state.
    Button(
        onClick = onClick,
        modifier = modifier
            .onFocusChanged { focusState ->
                hasFocus = focusState.isFocused
            }
            .border(
                width = if (hasFocus) 2.dp else 0.dp,
                color = if (hasFocus) Color.Yellow else Color.Transparent,
                shape = RoundedCornerShape(6.dp)
            )
            .background(color = colorResource(id = R.color.button_background))
            .clip(shape = RoundedCornerShape(6.dp))
            .padding(3.dp)
            .width(35.dp)
            .height(35.dp),
        colors = OutlinedButtonDefaults.colors(
            containerColor = colorResource(id = R.color.button_background),
            contentColor = White,
            focusedContainerColor = Color.Transparent,
            focusedContentColor = White,
            pressedContainerColor = Color.Transparent,
            pressedContentColor = White
        ),
        interactionSource = remember { MutableInteractionSource() },
        contentPadding = PaddingValues(2.dp)
    ) {
        // contentDescription is null, so accessibility services treat the icon as decorative. The
        // scale is 0.9 when focused and 0.7 otherwise, which makes the icon grow as the visible
        // focus cue.
        Icon(
            painter = icon,
            contentDescription = null,
            modifier = Modifier
                .scale(if (hasFocus) 0.9f else 0.7f)
                .padding(start = 5.dp, end = 5.dp),
        )
    }
}
