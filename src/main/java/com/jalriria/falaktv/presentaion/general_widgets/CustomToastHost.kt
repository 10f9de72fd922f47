/*
 * Draws a message as a colored pill near the bottom of the screen while the caller's flag is set.
 * The caller decides when the toast shows and hides.
 */
package com.jalriria.falaktv.presentaion.general_widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Text

/** A toast drawn over the screen's bottom while [showToast]: red for an error, green otherwise. */
@Composable
fun CustomToastHost(message: String, isError: Boolean, showToast: Boolean) {
    // Nothing is composed while hidden.
    if (!showToast) return
    // The full-size box serves only to place the pill 48 dp above the bottom edge, centered.
    Box(Modifier.fillMaxSize().padding(bottom = 48.dp), contentAlignment = Alignment.BottomCenter) {
        // The background comes before the padding, so the color and rounded corners also cover the
        // 24 by 12 dp inset.
        Text(
            text = message,
            color = Color.White,
            modifier = Modifier
                .background(if (isError) Color(0xFFC62828) else Color(0xFF2E7D32), RoundedCornerShape(8.dp))
                .padding(horizontal = 24.dp, vertical = 12.dp)
        )
    }
}
