/*
 * Shows the app logo on a black screen, drifting forever between random positions. A coroutine
 * picks a target in dp, animates x and then y toward it, and the image offset reads both values.
 */
package com.jalriria.falaktv.presentaion.bounce_screen

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.jalriria.falaktv.R

@Composable
fun BouncingIconScreen() {
    val screenWidth = LocalConfiguration.current.screenWidthDp.dp
    val screenHeight = LocalConfiguration.current.screenHeightDp.dp
    val density = LocalDensity.current

    // Both hold dp amounts, not pixels, starting at the top-left corner.
    val x = remember { Animatable(0f) }
    val y = remember { Animatable(0f) }

    val bubbleSize = 80.dp

    // Keyed on Unit, the loop starts once and stops only when this leaves composition.
    LaunchedEffect(Unit) {
        while (true) {
            // Subtracting the logo size keeps it on screen: a 960dp width gives targets 0 to 880.
            val randomX = (0..(screenWidth - bubbleSize).value.toInt()).random().toFloat()
            val randomY = (0..(screenHeight - bubbleSize).value.toInt()).random().toFloat()

            // animateTo suspends until finished, so each hop is three seconds sideways, then three
            // vertically.
            x.animateTo(randomX, tween(3000, easing = LinearEasing))
            y.animateTo(randomY, tween(3000, easing = LinearEasing))
        }
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black),
        contentAlignment = Alignment.TopStart
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_logo),
            contentDescription = "Bubble",
            modifier = Modifier
                .size(bubbleSize)
                .offset {
                    // Reading the values here, at placement, converts dp to pixels without
                    // recomposing each frame.
                    IntOffset(x.value.dp.roundToPx(), y.value.dp.roundToPx())
                }
        )
    }
}
