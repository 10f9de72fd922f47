/*
 * Draws the typed code as a row of bordered cells, rebuilt from the string on each recomposition,
 * so it keeps no state of its own.
 */
package com.jalriria.falaktv.presentaion.user.component

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Text

/** The one-time code typed so far, a digit a cell, in five cells (more digits add cells). */
@Composable
fun OtpInputField(otpText: String) {
    // Cells are 40 by 48 dp, with 8 dp between them.
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // Example: "12" gives five cells, "1" and "2" then three empty ones, and a seven-digit
        // code gives seven cells.
        repeat(maxOf(5, otpText.length)) { index ->
            Box(
                Modifier.size(40.dp, 48.dp).border(1.dp, Color.White, RoundedCornerShape(6.dp)),
                contentAlignment = Alignment.Center
            ) {
                // getOrNull returns null past the text's end, which becomes an empty cell instead
                // of an index error.
                Text(text = otpText.getOrNull(index)?.toString() ?: "", color = Color.White)
            }
        }
    }
}
