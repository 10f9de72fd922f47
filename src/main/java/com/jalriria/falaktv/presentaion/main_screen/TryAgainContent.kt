/*
 * Provides a RowScope composable lambda that fits a Button content slot and shows the localized
 * try_again string as black TV Material text.
 */
package com.jalriria.falaktv.presentaion.main_screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.tv.material3.Text
import com.jalriria.falaktv.R

val tryAgainContent: @Composable() (RowScope.() -> Unit) = {
    Text(
        text = androidx.compose.ui.res.stringResource(R.string.try_again),
        color = Color.Black
    )
}
