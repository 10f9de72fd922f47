/*
 * Holds one shared composable label, white "Compose" text with a RowScope receiver, so it can
 * serve as a button's content slot.
 */
package com.jalriria.falaktv.presentaion

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.tv.material3.Text

internal object MyConstraintLayoutSingletons {
    val buttonText: @Composable RowScope.() -> Unit = {
        Text(
            color = Color.White,
            text = "Compose",
        )
    }
}
