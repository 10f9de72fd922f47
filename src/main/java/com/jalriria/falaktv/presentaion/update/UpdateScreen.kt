/*
 * Shows an update offer on a TV screen, filling it from the shared update model and current
 * language held in Constants. The description text is chosen by that language, and a
 * ConstraintLayout arranges an image, titles, a version and size row, a description card and two
 * buttons. On first composition the download button takes focus, so remote users start there. Both
 * button composables keep their own focus flag and use it to switch between a gradient fill and a
 * bordered solid fill. The close button ends the hosting Activity.
 */
package com.jalriria.falaktv.presentaion.update

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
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
import androidx.compose.ui.draw.scale
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.navigation.NavController
import androidx.tv.material3.Text
import com.jalriria.falaktv.R
import com.jalriria.falaktv.common.Constants

@Composable
fun UpdateScreen(navController: NavController) {
    // Remembered so the same requester survives recomposition. It is bound to the download button
    // through focusRequester below, and that binding must exist before requestFocus runs.
    val firstFocus = remember { FocusRequester() }

    // Keyed on Unit, so this runs once when the screen enters composition and not on later
    // recompositions. Effects run after composition, so the requester is already attached by then.
    LaunchedEffect(Unit) {
        firstFocus.requestFocus()
    }

    // Back leaves a forced update by ending the app, and any other offer for the main screen.
    BackHandler(onBack = NavigateOnUpdateCheck(navController))

    val currentLang = Constants.CURRENT_LANGUAGE
    val updateModel = Constants.UPATE_MODEL
    // Maps a language code to the matching description field. Any other code, including "ar" or
    // null, falls back to arabicDescription; for example "de" shows the Arabic text. If the model
    // is null the result is null, and the card shows an empty string.
    val description = when (currentLang) {
        "en"   -> updateModel?.englishDescription
        "fr"   -> updateModel?.franchDescription
        "es"   -> updateModel?.espanishDescription
        "fa"   -> updateModel?.persianDescription
        else   -> updateModel?.arabicDescription
    }

    val image = painterResource(
        id = if (updateModel?.isForce ==true) {
            R.drawable.ic_force_update
        } else {
                R.drawable.ic_update
        })


    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.background_03dp)),
        contentAlignment = Alignment.TopStart
    ) {
        ConstraintLayout(modifier = Modifier.fillMaxSize()) {
            // createRefs gives one reference per constrained child. Each name must be passed to
            // exactly one constrainAs, and other children use it as an anchor.
            val (big_image, title, error_des, version_changes, current_version, apk_size,
                card, des_separator, close_btn, download_btn, download_btn_separator) = createRefs()

            Image(
                painter = image,
                contentDescription = "",
                modifier = Modifier
                    .constrainAs(big_image) {
                        // Linking start and end to the parent centres the image horizontally at
                        // the top.
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    }
                    .padding(top = 40.dp)
                    .width(600.dp)
                    .height(130.dp)
                    .scale(scaleX = 1.2f, scaleY = 1f),
                alignment = Alignment.TopCenter,
                contentScale = ContentScale.Fit
            )
            Text(
                text = stringResource(R.string.label_update),
                modifier = Modifier
                    .constrainAs(title) {
                        // Chained under the image and centred by linking both sides to the parent;
                        // the description text below is chained under this title in the same way.
                        top.linkTo(big_image.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    }
                    .padding(top = 5.dp),
                fontSize = 20.sp
            )
            Text(
                text = stringResource(R.string.label_text_update),
                fontSize = 13.sp,
                color = colorResource(R.color.text_white_60),
                modifier = Modifier
                    .constrainAs(error_des) {
                        top.linkTo(title.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    }
                    .padding(10.dp)
            )
            Text(
                text = stringResource(R.string.label_version) + " : " + Constants.UPATE_MODEL!!.newVersionName,
                fontSize = 11.sp,
                modifier = Modifier
                    .constrainAs(current_version) {
                        // Top and bottom are linked to the separator, so this text is centred on
                        // the 25dp bar's height. Its end is linked to the bar's start, so the
                        // version text sits just left of the bar. Together with the size text,
                        // this forms a centred "version | size" row.
                        top.linkTo(des_separator.top)
                        bottom.linkTo(des_separator.bottom)
                        end.linkTo(des_separator.start)
                    },
                color = colorResource(R.color.text_white_60)
            )
            // Serves as the vertical divider of the version and size row. Padding is applied
            // before background, so only a 2dp wide bar is painted, with 10dp of empty layout
            // space on each side.
            Spacer(
                modifier = Modifier
                    .constrainAs(des_separator) {
                        top.linkTo(error_des.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    }
                    .padding(start = 10.dp, end = 10.dp)
                    .background(colorResource(R.color.background_24dp))
                    .height(25.dp)
                    .width(2.dp)
            )
            Text(
                text = stringResource(R.string.label_apk_size) + " : " + Constants.UPATE_MODEL!!.apkSize,
                fontSize = 11.sp,
                modifier = Modifier
                    .constrainAs(apk_size) {
                        // Mirrors the version text: it shares the bar's vertical centre and starts
                        // at the bar's end.
                        top.linkTo(des_separator.top)
                        bottom.linkTo(des_separator.bottom)
                        start.linkTo(des_separator.end)
                    },
                color = colorResource(R.color.text_white_60)
            )
            Text(
                text = stringResource(R.string.label_version_changes) + " :",
                fontSize = 11.sp,
                modifier = Modifier
                    .constrainAs(version_changes) {
                        // Placed under the size text and centred within the bounds of the
                        // description text above, so it lines up with the card below.
                        top.linkTo(apk_size.bottom)
                        start.linkTo(error_des.start)
                        end.linkTo(error_des.end)
                    }
                    .padding(top = 20.dp)
            )

            // The first 8dp padding acts as an outer margin. The background and border are drawn
            // inside it, and the last 8dp padding keeps the text clear of the border.
            Column(
                modifier = Modifier
                    .constrainAs(card) {
                        top.linkTo(version_changes.bottom)
                        start.linkTo(error_des.start)
                        end.linkTo(error_des.end)
                    }
                    .padding(8.dp)
                    .background(
                        color = colorResource(R.color.diloag_item_background),
                        shape = RoundedCornerShape(8.dp)
                    )
                    .border(
                        width = 1.dp,
                        color = Color(0xFF202A48),
                        shape = RoundedCornerShape(8.dp)
                    )
                    .padding(8.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // orEmpty turns a missing description into an empty string. Longer text is cut off
                // after five lines so the card does not push the buttons down.
                Text(
                    text = description.orEmpty(),
                    color = colorResource(R.color.text_white_60),
                    fontSize = 10.sp,
                    maxLines = 5
                )
            }
            // The download button spans from the card's start to the separator spacer's start, and
            // the close button spans from the spacer's end to the card's end. Because the spacer
            // is centred under the card, each button is centred in its own half of the row.
            FocusableImageButton(
                modifier = Modifier
                    .constrainAs(download_btn) {
                        start.linkTo(card.start)
                        end.linkTo(download_btn_separator.start)
                        top.linkTo(card.bottom)
                    }
                    .height(50.dp)
                    .padding(8.dp)
                    .focusRequester(firstFocus),
                text = stringResource(R.string.label_download_from),
                gradientBrush = Brush.horizontalGradient(
                    colors = listOf(
                        colorResource(R.color.primary),
                        colorResource(R.color.blue_material_500)
                    )
                )
            )

            // A 10dp square centred under the card that only splits the button row; it draws
            // nothing.
            Spacer(
                modifier = Modifier
                    .constrainAs(download_btn_separator) {
                        top.linkTo(card.bottom)
                        start.linkTo(card.start)
                        end.linkTo(card.end)
                    }
                    .height(10.dp)
                    .width(10.dp)
            )




            FocusableButton(
                modifier = Modifier
                    .constrainAs(close_btn) {
                        start.linkTo(download_btn_separator.end)
                        end.linkTo(card.end)
                        top.linkTo(card.bottom)
                    }
                    .height(50.dp)
                    .padding(8.dp),
                text = stringResource(R.string.label_close_app),
                gradientBrush = Brush.horizontalGradient(
                    colors = listOf(
                        colorResource(R.color.primary),
                        colorResource(R.color.blue_material_500)
                    )
                ),
                onClick = { (navController.context as? Activity)?.finish() }
            )
        }
    }
}

/**
 * Draws a focusable box with a label and a tinted icon, and changes its look based on the focus
 * flag it keeps.
 */
@Composable
fun FocusableImageButton(
    modifier: Modifier,
    text: String,
    gradientBrush: Brush
) {
    // Local to each button instance and updated only by the onFocusChanged callback below. It
    // drives the brush and border choices.
    var isFocused by remember { mutableStateOf(false) }
    val gradientBrushPressed = Brush.horizontalGradient(
        colors = listOf(Color(0xFF00C6FF), Color(0xFF0072FF))
    )

    // When focused the box uses the caller's gradient; otherwise it uses the screen background
    // colour plus the border added below.
    val backgroundBrush = if (isFocused) {
        gradientBrush
    } else {
        SolidColor(colorResource(R.color.background_03dp))
    }

    Box(
        modifier = modifier
            .onFocusChanged { isFocused = it.isFocused }
            .focusable()
            .background(backgroundBrush, shape = RoundedCornerShape(6.dp))
            .then(
                if (!isFocused) {
                    Modifier.border(
                        width = 1.dp,
                        color = Color(0xFF303B5E),
                        shape = RoundedCornerShape(6.dp)
                    )
                } else {
                    Modifier
                }
            ),
        contentAlignment = Alignment.Center
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            Text(
                text = text,
                color = Color.White
            )

            // A 36dp icon tinted white, placed 8dp right of the label by the Row's spacing.
            Image(
                painter = painterResource(id = R.drawable.ic_cafebazaar),
                contentDescription = null,
                modifier = Modifier.size(36.dp),
                colorFilter = ColorFilter.tint(Color.White)
            )
        }
    }
}

/**
 * Uses the same focus-driven gradient and border styling as the image button, adds a click action
 * and shows only a text label.
 */
@Composable
fun FocusableButton(
    modifier: Modifier,
    text: String,
    gradientBrush: Brush,
    onClick: () -> Unit
) {
    var isFocused by remember { mutableStateOf(false) }

    Box(
        modifier = modifier
            .onFocusChanged { isFocused = it.isFocused }
            .clickable { onClick() }
            .focusable()
            .background(
                brush = if (isFocused) gradientBrush else SolidColor(colorResource(R.color.background_03dp)),
                shape = RoundedCornerShape(6.dp)
            )
            .then(
                if (!isFocused) {
                    Modifier.border(
                        width = 1.dp,
                        color = Color(0xFF303B5E),
                        shape = RoundedCornerShape(6.dp)
                    )
                } else {
                    Modifier
                }
            ),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = text,
            color = Color.White
        )
    }
}
