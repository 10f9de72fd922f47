/*
 * Builds the update screen inside a ConstraintLayout scope, with each child given a ref from one
 * createRefs call and linked to the others. The header image, title and message stack down the
 * centre. The version and APK size sit on either side of a centred divider, and the optional
 * description sits in a bordered box. The download and close buttons flank a centred spacer.
 */
package com.jalriria.falaktv.presentaion.update

import android.app.Activity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.navigation.NavController
import androidx.tv.material3.Text

import com.jalriria.falaktv.R
import com.jalriria.falaktv.common.Constants

/**
 * Content of the update screen, laid out inside its ConstraintLayout: header image, texts,
 * version details, changelog box and the download / close buttons.
 */
@Composable
internal fun ConstraintLayoutScope.UpdateScreenConstraintContent(
    imageUpdate: Painter,
    focusRequester: FocusRequester,
    navController: NavController,
    description: String?,
) {
  // Each child needs its own name in this destructuring; adding an element means adding a ref
  // here.
  val (image, title, message, changesLabel,
      version, apkSize, changes,
      divider, closeButton, downloadButton, buttonSpacer) = createRefs()
  // scale widens the drawing by 20 % at draw time only, so the 600 by 130 dp layout box, and the
  // title linked below it, stay unchanged.
  Image(
    painter = imageUpdate,
    contentDescription = "",
    modifier = Modifier
      .constrainAs(image) {
        top.linkTo(parent.top)
        start.linkTo(parent.start)
        end.linkTo(parent.end)
      }
      .padding(top = 40.dp)
      .width(600.dp)
      .height(130.dp)
      .scale(1.2f, 1f),
    alignment = Alignment.TopCenter,
    contentScale = ContentScale.Fit,
  )
  Text(
    stringResource(R.string.label_update),
    modifier = Modifier
      .constrainAs(title) {
        top.linkTo(image.bottom)
        start.linkTo(parent.start)
        end.linkTo(parent.end)
      }
      .padding(top = 5.dp),
    fontSize = 20.sp,
  )
  Text(
    stringResource(R.string.label_text_update),
    modifier = Modifier
      .constrainAs(message) {
        top.linkTo(title.bottom)
        start.linkTo(parent.start)
        end.linkTo(parent.end)
      }
      .padding(10.dp),
    color = colorResource(R.color.text_white_60),
    fontSize = 13.sp,
  )
  // Constants.UPATE_MODEL is read with !!, so it must be set before this screen composes. Linking
  // top and bottom to the divider centres the text on it vertically, and the end link places it
  // just left of the divider.
  Text(
    "${stringResource(R.string.label_version)} : ${Constants.UPATE_MODEL!!.newVersionName}",
    modifier = Modifier.constrainAs(version) {
      top.linkTo(divider.top)
      bottom.linkTo(divider.bottom)
      end.linkTo(divider.start)
    },
    color = colorResource(R.color.text_white_60),
    fontSize = 11.sp,
  )
  // Padding comes before background, so the 10 dp on each side stays uncoloured and only the
  // middle 2 dp is painted. The result is a 22 dp wide separator centred between the parent edges.
  Spacer(
    modifier = Modifier
      .constrainAs(divider) {
        top.linkTo(message.bottom)
        start.linkTo(parent.start)
        end.linkTo(parent.end)
      }
      .padding(start = 10.dp, end = 10.dp)
      .background(colorResource(R.color.background_24dp))
      .height(25.dp)
      .width(2.dp)
  )
  Text(
    "${stringResource(R.string.label_apk_size)} : ${Constants.UPATE_MODEL!!.apkSize}",
    modifier = Modifier.constrainAs(apkSize) {
      top.linkTo(divider.top)
      bottom.linkTo(divider.bottom)
      start.linkTo(divider.end)
    },
    color = colorResource(R.color.text_white_60),
    fontSize = 11.sp,
  )
  // This label is placed below apkSize and shares the message's start edge.
  Text(
    "${stringResource(R.string.label_version_changes)} :",
    modifier = Modifier
      .constrainAs(changesLabel) {
        top.linkTo(apkSize.bottom)
        start.linkTo(message.start)
      }
      .padding(top = 20.dp),
    fontSize = 11.sp,
  )
  // The first padding is an 8 dp margin outside the rounded background and border, and the second
  // insets the text 8 dp inside them.
  Column(
    modifier = Modifier
      .constrainAs(changes) {
        top.linkTo(changesLabel.bottom)
        start.linkTo(message.start)
        end.linkTo(message.end)
      }
      .padding(8.dp)
      .background(colorResource(R.color.diloag_item_background), RoundedCornerShape(8.dp))
      .border(1.dp, Color(0xFF202A48), RoundedCornerShape(8.dp))
      .padding(8.dp)
  ) {
    // A null description shows an empty box, and longer text is cut off at five lines.
    Text(
      description ?: "",
      color = colorResource(R.color.text_white_60),
      fontSize = 10.sp,
      maxLines = 5,
    )
  }
  val buttonBrush = Brush.horizontalGradient(
    listOf(colorResource(R.color.primary), colorResource(R.color.blue_material_500))
  )
  // Each button links its inner edge to the centred buttonSpacer, so the pair stays centred with a
  // 10 dp gap whatever width each takes. The caller's FocusRequester can request focus only after
  // this modifier is attached in composition.
  FocusableImageButton(
    Modifier
      .constrainAs(downloadButton) {
        top.linkTo(changes.bottom)
        end.linkTo(buttonSpacer.start)
      }
      .height(50.dp)
      .padding(8.dp)
      .focusRequester(focusRequester),
    stringResource(R.string.label_download_from),
    buttonBrush,
  )
  Spacer(
    modifier = Modifier
      .constrainAs(buttonSpacer) {
        top.linkTo(changes.bottom)
        start.linkTo(parent.start)
        end.linkTo(parent.end)
      }
      .height(10.dp)
      .width(10.dp)
  )
  // The safe cast turns the click into a no-op when the NavController's context is not an
  // Activity.
  FocusableButton(
    Modifier
      .constrainAs(closeButton) {
        top.linkTo(changes.bottom)
        start.linkTo(buttonSpacer.end)
      }
      .height(50.dp)
      .padding(8.dp),
    stringResource(R.string.label_close_app),
    buttonBrush,
  ) {
    (navController.context as? Activity)?.finish()
  }
}
