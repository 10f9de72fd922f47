@file:Suppress("ClassName", "PrivatePropertyName", "ObjectPropertyName", "ktlint:standard:class-naming", "ktlint:standard:property-naming")

package com.jalriria.falaktv.presentaion

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.tv.material3.Text

object `ComposableSingletons$MyConstraintLayoutKt` {
    /**
     * Row content drawing "Compose" in white; it captures no state, so this one instance can be
     * reused.
     */
    internal val `lambda$1944701500`: @Composable RowScope.() -> Unit = {
        Text(
            color = Color.White,
            text = "Compose",
        )
    }
}
