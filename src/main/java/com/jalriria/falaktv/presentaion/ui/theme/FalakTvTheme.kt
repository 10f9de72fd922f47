package com.jalriria.falaktv.presentaion.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import com.jalriria.falaktv.R

/** The app's dark theme, read by its material3 and tv-material3 components alike. */
@Composable
fun FalakTvTheme(content: @Composable () -> Unit) {
    MaterialTheme(colorScheme = darkColorScheme(primary = colorResource(R.color.primary)), content = content)
}
