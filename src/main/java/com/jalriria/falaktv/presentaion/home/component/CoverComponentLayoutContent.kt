/*
 * Draws the home screen's cover banner inside a ConstraintLayout: a background (trailer player or
 * still image), two fading gradients, a logo, a title block, a summary and two buttons. Calling
 * the class's invoke inside the layout's content lambda runs the work in a fixed order. It marks
 * the content as composed, records the composition source and resets the shared scope. It then
 * declares every child with its constraints, and last hands the scope and the start and end states
 * to CoverConstraintSetUpdater through a SideEffect. The suppressions let the file reach
 * ConstraintLayout members that are not part of its public API.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com.jalriria.falaktv.presentaion.home.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.Ref
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSet
import androidx.tv.material3.Button
import androidx.tv.material3.OutlinedButtonDefaults
import androidx.tv.material3.Text
import coil.ImageLoader
import coil.compose.SubcomposeAsyncImage
import coil.request.ImageRequest
import com.jalriria.falaktv.R
import com.jalriria.falaktv.domain.model.MediaDataItem
import com.jalriria.falaktv.presentaion.general_widgets.Player
import kotlinx.coroutines.channels.Channel

/**
 * Holds everything one cover needs. The first six parameters are state shared with the enclosing
 * ConstraintLayout. The rest are the item's data, callbacks and the trailer toggle, so an instance
 * is only meaningful while composed within that layout.
 */
class CoverComponentLayoutContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<ConstraintSet>,
    private val start: MutableState<ConstraintSet?>,
    private val end: MutableState<ConstraintSet?>,
    private val mediaDataItem: MediaDataItem?,
    private val thrillerUrl: String?,
    private val yearProduction: String,
    private val category: String?,
    private val title: String,
    private val summary: String,
    private val watchButtonFocusRequester: FocusRequester?,
    private val onClickWatch: (MediaDataItem?) -> Unit,
    private val onClickAddWatchList: (MediaDataItem?) -> Unit,
    private val isShowThriller: MutableState<Boolean>,
    private val imageLoader: ImageLoader
) {
    /**
     * Must be called from inside the ConstraintLayout content lambda that owns scope and
     * contentTracker, because every child below is placed with constrainAs on that scope.
     */
    @Composable
    operator fun invoke() {
        // Tells the enclosing ConstraintLayout that its content has been (re)composed
        contentTracker.value = Unit

        // Only the first pass changes the source from Unknown; once it is set, later
        // recompositions leave it as it is.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }

        // Clears the scope before refs are created again, so this pass's createRefs and guideline
        // start from a clean scope instead of adding to the previous pass's.
        scope.reset()

        with(scope) {
            // Vertical guideline at half the layout's width; the logo is held between it and the
            // parent's end, so it never spreads into the left half.
            val centerGuideline = createGuidelineFromStart(0.5f)
            // createRefs returns a destructurable group of references; only the first ten
            // components are taken.
            val refs = createRefs()
            val bg = refs.component1()
            val gradientLeft = refs.component2()
            val gradientBottom = refs.component3()
            val logo = refs.component4()
            val titleRef = refs.component5()
            val infoRef = refs.component6()
            val summaryRef = refs.component7()
            val watchButton = refs.component8()
            val addWatchListButton = refs.component9()
            val iconLock = refs.component10()

            // With no item, no background child is composed, but the gradients and text below are
            // still declared.
            if (mediaDataItem != null) {
                // Reading the state here makes a change to isShowThriller recompose this block and
                // swap the player and the still image.
                if (isShowThriller.value) {
                    Player(
                        modifier = Modifier.fillMaxSize().constrainAs(
                            bg,
                            remember<ConstrainScope.() -> Unit> {
                                {
                                    top.linkTo(parent.top)
                                    end.linkTo(parent.end)
                                }
                            }
                        ),
                        useController = false,
                        videoUrl = thrillerUrl.toString(),
                        defaultImage = mediaDataItem.painter,
                        onEnd = remember { { } }
                    )
                } else {
                    // Copied to a local so the null check smart-casts it for the Image call.
                    val painter = mediaDataItem.painter
                    if (painter != null) {
                        Image(
                            painter = painter,
                            "",
                            Modifier.constrainAs(
                                bg,
                                remember<ConstrainScope.() -> Unit> {
                                    {
                                        top.linkTo(parent.top)
                                        end.linkTo(parent.end)
                                    }
                                }
                            ).fillMaxHeight().fillMaxHeight(0.9f),
                            contentScale = ContentScale.FillHeight
                        )
                    }
                }
            }

            // Both brushes fade from transparent into the slider's dark background colour,
            // softening the edges of the background where text sits.
            val horizontalGradient = Brush.horizontalGradient(
                listOf(Color.Transparent, colorResource(R.color.sliderbar_background_black))
            )
            val verticalGradient = Brush.verticalGradient(
                listOf(Color.Transparent, colorResource(R.color.sliderbar_background_black))
            )

            // A 350dp strip pinned to the background's start edge and full height. The horizontal
            // brush runs from transparent at its left to dark at its right.
            Box(
                Modifier.fillMaxHeight().width(350.dp).background(horizontalGradient).constrainAs(
                    gradientLeft,
                    remember<ConstrainScope.() -> Unit>(bg) {
                        {
                            top.linkTo(bg.top)
                            bottom.linkTo(bg.bottom)
                            start.linkTo(bg.start)
                        }
                    }
                )
            )

            // A 50dp band along the background's bottom edge, going from transparent at the top to
            // dark at the bottom.
            Box(
                Modifier.fillMaxWidth().height(50.dp).background(verticalGradient).constrainAs(
                    gradientBottom,
                    remember<ConstrainScope.() -> Unit>(bg) {
                        {
                            bottom.linkTo(bg.bottom)
                            start.linkTo(bg.start)
                        }
                    }
                )
            )

            if (mediaDataItem != null) {
                // The logo is drawn only when the item carries this image path; otherwise no logo
                // child is composed.
                val imageUrl = mediaDataItem.data.imageTypeGraphPathFile
                if (imageUrl != null) {
                    val context = LocalContext.current
                    // Cache keys are the URL with a media_ prefix, so the same URL reuses one
                    // memory and disk entry; the item id is attached as a request parameter.
                    val imageRequest = ImageRequest.Builder(context)
                        .data(imageUrl)
                        .memoryCacheKey("media_$imageUrl")
                        .diskCacheKey("media_$imageUrl")
                        .crossfade(true)
                        .setParameter("retryKey", mediaDataItem.data.id)
                        .build()

                    // Uses the shared imageLoader passed in rather than a new one. The 20dp
                    // padding keeps the logo off the title it sits above.
                    SubcomposeAsyncImage(
                        imageRequest,
                        "",
                        imageLoader,
                        modifier = Modifier.constrainAs(
                            logo,
                            remember<ConstrainScope.() -> Unit>(titleRef, centerGuideline) {
                                {
                                    bottom.linkTo(titleRef.top)
                                    start.linkTo(centerGuideline)
                                    end.linkTo(parent.end)
                                }
                            }
                        ).padding(20.dp),
                        contentScale = ContentScale.Fit
                    )
                }
            }

            // The lock icon is 15dp and anchored at the parent's end, level with the title's top;
            // the title in turn ends at the icon's start, so the icon sits right of the title.
            Image(
                painter = painterResource(R.drawable.ic_lock),
                "",
                modifier = Modifier.constrainAs(
                    iconLock,
                    remember<ConstrainScope.() -> Unit>(titleRef) {
                        {
                            top.linkTo(titleRef.top)
                            end.linkTo(parent.end)
                        }
                    }
                ).width(15.dp).height(15.dp)
            )

            // For example, a year of 2020 and a category of Drama render as "2020 . Drama", placed
            // under the title and aligned to its end.
            Text(
                "$yearProduction . $category",
                modifier = Modifier.constrainAs(
                    infoRef,
                    remember<ConstrainScope.() -> Unit>(titleRef) {
                        {
                            top.linkTo(titleRef.bottom)
                            end.linkTo(titleRef.end)
                        }
                    }
                ),
                colorResource(R.color.text_white_60),
                fontSize = 12.sp,
                textAlign = TextAlign.End
            )

            // The column is built bottom-up: the watch button sits at the parent's bottom end, the
            // add button to its left, the summary above the add button, the title above the
            // summary and the logo above the title.
            Text(
                title,
                modifier = Modifier.constrainAs(
                    titleRef,
                    remember<ConstrainScope.() -> Unit>(iconLock, summaryRef) {
                        {
                            bottom.linkTo(summaryRef.top)
                            end.linkTo(iconLock.start)
                        }
                    }
                ).padding(start = 6.dp, end = 8.dp, bottom = 10.dp),
                colorResource(R.color.text_white_87),
                fontSize = 20.sp,
                textAlign = TextAlign.End,
                style = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Bold)
            )

            // Fixed at 400dp wide and cut to two lines with an ellipsis, so a long summary cannot
            // push the title and logo upward.
            Text(
                summary,
                modifier = Modifier.constrainAs(
                    summaryRef,
                    remember<ConstrainScope.() -> Unit>(addWatchListButton) {
                        {
                            bottom.linkTo(addWatchListButton.top)
                            end.linkTo(parent.end)
                        }
                    }
                ).width(400.dp).padding(3.dp, 0.dp, 0.dp, 18.dp),
                colorResource(R.color.text_white_87),
                fontSize = 10.sp,
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )

            // The same callback is wired both as the button's onClick and through the clickable
            // modifier below. Each is remembered with mediaDataItem and onClickWatch as keys, so a
            // new item or callback replaces the lambda.
            Button(
                onClick = remember(mediaDataItem, onClickWatch) { { onClickWatch.invoke(mediaDataItem) } },
                modifier = Modifier.padding(3.dp).width(100.dp).height(35.dp)
                    .then(
                        if (watchButtonFocusRequester != null) {
                            Modifier.focusRequester(watchButtonFocusRequester)
                        } else {
                            Modifier
                        }
                    )
                    .focusable()
                    .clickable(
                        onClick = remember(mediaDataItem, onClickWatch) { { onClickWatch.invoke(mediaDataItem) } }
                    )
                    .constrainAs(
                        watchButton,
                        remember<ConstrainScope.() -> Unit> {
                            {
                                // Bottom end of the parent is the anchor every other text and
                                // button child hangs from, directly or through other refs.
                                bottom.linkTo(parent.bottom)
                                end.linkTo(parent.end)
                            }
                        }
                    ).clip(RoundedCornerShape(4.dp)).background(colorResource(R.color.primary)),
                colors = OutlinedButtonDefaults.colors(
                    containerColor = colorResource(R.color.primary),
                    contentColor = Color.White,
                    focusedContainerColor = colorResource(R.color.primary),
                    focusedContentColor = Color.White
                ),
                contentPadding = PaddingValues(2.dp)
            ) {
                Text("Watch")
            }

            // Remembered with the item and callback as keys, like the watch button's handler.
            Button(
                onClick = remember(mediaDataItem, onClickAddWatchList) { { onClickAddWatchList.invoke(mediaDataItem) } },
                modifier = Modifier.padding(3.dp).width(35.dp).height(35.dp)
                    .constrainAs(
                        addWatchListButton,
                        remember<ConstrainScope.() -> Unit>(watchButton) {
                            {
                                // Top-aligned with the watch button and ending at its start, so
                                // the two sit side by side on the bottom row.
                                top.linkTo(watchButton.top)
                                end.linkTo(watchButton.start)
                            }
                        }
                    )
                    .then(
                        if (watchButtonFocusRequester != null) {
                            Modifier.focusRequester(watchButtonFocusRequester)
                        } else {
                            Modifier
                        }
                    )
                    .clip(RoundedCornerShape(4.dp))
                    .background(colorResource(R.color.button_background)),
                colors = OutlinedButtonDefaults.colors(
                    containerColor = colorResource(R.color.button_background),
                    contentColor = Color.White,
                    focusedContainerColor = colorResource(R.color.button_background),
                    focusedContentColor = Color.White
                ),
                contentPadding = PaddingValues(2.dp)
            ) {
                Text("+")
            }
        }

        // SideEffect runs its effect after each successful composition, so the updater sees the
        // scope only after all children above have been declared. The remember keyed on scope and
        // channel passes the same CoverConstraintSetUpdater instance across recompositions until
        // either one changes.
        SideEffect(
            remember(scope, channel) {
                CoverConstraintSetUpdater(scope, start, end, channel)
            }
        )
    }
}
