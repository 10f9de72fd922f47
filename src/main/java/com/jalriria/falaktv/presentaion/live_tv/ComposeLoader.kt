/*
 * Holds a loading spinner as a composable lambda with an AnimatedVisibilityScope receiver, so it
 * can be passed directly as AnimatedVisibility content; it draws a white indeterminate circle with
 * a 4 dp stroke.
 */
package com.jalriria.falaktv.presentaion.live_tv

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * size(48.dp) comes first, so the later fillMaxSize fills only that fixed 48 dp box.
 */
val ComposeLoader: @Composable() (AnimatedVisibilityScope.() -> Unit) = {
    CircularProgressIndicator(
        modifier = Modifier
            .size(48.dp)
            .fillMaxSize(),
        color = Color.White,
        strokeWidth = 4.dp
    )
}
