/*
 * Holds one shared composable lambda that draws a white, 48dp circular progress spinner with a 4dp
 * stroke, for use as AnimatedVisibility content.
 */
package com.jalriria.falaktv.presentaion.home

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Because the lambda is a val on an object, it is created once, and every reference returns that
 * same instance.
 */
internal object HomeScreenSingletons {
    // Loading spinner content shown inside an AnimatedVisibility on the home screen
    val loadingIndicator: @Composable AnimatedVisibilityScope.() -> Unit = {
        CircularProgressIndicator(
            modifier = Modifier.size(48.dp),
            color = Color.White,
            strokeWidth = 4.dp
        )
    }
}
