/*
 * Draws a horizontal row of season buttons, one per title, and reports the clicked button's
 * position to the caller. The chosen index is kept in remembered local state, so a click updates
 * that state, which moves the highlight on the next recomposition, and then passes that same index
 * to onClick.
 */
package com.jalriria.falaktv.presentaion.serial_detail.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.jalriria.falaktv.R

@Composable
fun SerialSeasonBar(titleList: ArrayList<String>, onClick: (Int) -> Unit) {
    // Starts at -1, which matches no index, so every button shows the gray border until the first
    // click. The value survives recomposition, and remember has no key tied to titleList.
    var selectedIndex by remember { mutableStateOf(-1) }
    var isFocused by remember { mutableStateOf(false) }
    Row {
        // The position in titleList is the value sent to onClick. For example, clicking the third
        // of three titles sends 2.
        titleList.forEachIndexed { index, it ->

            Button(
                onClick = {
                    selectedIndex = index
                    onClick(selectedIndex)
                },
                modifier = Modifier
                    .padding(8.dp)
                    .onFocusChanged { focusState ->
                        isFocused = focusState.isFocused // Update focus state
                    },

                shape = RoundedCornerShape(4.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = colorResource(R.color.button_default_background)
                ),
                border = BorderStroke(
                    1.dp,
                    if (selectedIndex == index) {
                            // The selected button's border takes the fill color, so its gray
                            // outline disappears.
                            colorResource(R.color.button_default_background)
                    } else {
                        Color.Gray
                    }

                ),
                contentPadding = PaddingValues(horizontal = 16.dp)

            ) {
                Text(
                   text = it,
                    color = Color.White
                )
            }

        }

    }
}
