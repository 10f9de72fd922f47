/*
 * Draws a padded, always-enabled material3 button with 4dp rounded corners whose fill and 1dp
 * border both use the button_default_background color, showing an optional shrunken icon before a
 * white text label, and passes clicks straight to the caller's onClick.
 */
package com.jalriria.falaktv.presentaion.general_widgets

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Icon
import com.jalriria.falaktv.R

@Composable
fun FalakButtonComponent (
    text: String ,
    icon: Painter? = null ,
    onClick: () -> Unit
){
    // Border and container read the same color resource, so the border blends into the fill unless
    // one of them is changed.
    Button(
        onClick = onClick,
        modifier = Modifier.padding(8.dp),
        enabled = true,
        shape = RoundedCornerShape(4.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = colorResource(R.color.button_default_background) ,
        ),
        border = BorderStroke(
            width = 1.dp,
            color = colorResource(
                R.color.button_default_background
            )
        ),
        contentPadding = PaddingValues(horizontal = 16.dp)
    ) {
        // With a null icon only the text is laid out; otherwise the icon comes first in the
        // button's row content, with 5dp on each side.
        if (icon != null) {
            // scale(0.7f, 0.7f) shrinks only how the icon is drawn, not its measured size, so it
            // still takes its full layout space beside the text.
            Icon(
                painter = icon,
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 5.dp,end = 5.dp)
                    .scale(0.7f,0.7f)
                )
           }
            Text(text = text , color = Color.White)
        }
    }
