/*
 * Holds a watch-page loading spinner as a composable lambda with an AnimatedVisibilityScope
 * receiver, so it can be passed directly to AnimatedVisibility; it draws a fixed 48 dp white
 * indeterminate circle with a 4 dp stroke.
 */
package com.jalriria.falaktv.presentaion.my_pages

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

val watchPageProgressIndicator: @Composable() (AnimatedVisibilityScope.() -> Unit) = {
    CircularProgressIndicator(
        modifier = Modifier
            .size(48.dp),
        color = Color.White,
        strokeWidth = 4.dp
    )
}
