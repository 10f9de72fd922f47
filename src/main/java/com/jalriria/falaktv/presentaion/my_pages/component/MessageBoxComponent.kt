/*
 * Composes a centered column of a fixed-size icon above a text message, with no state of its own.
 */
package com.jalriria.falaktv.presentaion.my_pages.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Text

/** An icon above a line of text, for a page that has nothing to list. */
@Composable
fun MessageBoxComponent(text: String, icon: Painter) {
    // The text and icon are each centered across the column's width, 16 dp apart.
    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The icon has no content description, so accessibility reads only the text.
        Image(painter = icon, contentDescription = null, modifier = Modifier.size(64.dp))
        Text(text = text)
    }
}
