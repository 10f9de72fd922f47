/*
 * Renders a horizontally scrolling row of filter buttons, one for each id-to-label entry in the
 * map, and remembers which label is selected. Each entry is drawn by FilterButtonGroup, which
 * styles its border and text by focus first and selection second. Selection is tracked by label,
 * not by id, so two entries with the same label would both show as selected.
 */
package com.jalriria.falaktv.presentaion.collection.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Button
import androidx.tv.material3.OutlinedButtonDefaults
import androidx.tv.material3.Text
import com.jalriria.falaktv.R

@Composable
fun FilterButtonComponent(
    buttonMap: Map<Int, String>,
    onButtonClick: (Int, String) -> Unit,
) {
    // The first label starts out selected, and an empty map starts with nothing selected. Because
    // remember has no key, passing a new map keeps the old selection.
    val selectedButton = remember{ mutableStateOf(buttonMap.values.firstOrNull()) }
    LazyRow(modifier = Modifier
        .fillMaxWidth()
        .padding(6.dp)
    ) {
        val buttonMapList = buttonMap.toList()
        itemsIndexed(buttonMapList) { _, item ->
            val (id, name) = item
            val isSelected = selectedButton.value == name
            FilterButtonGroup(name, isSelected) {
                // Clicking the already selected button clears the selection
                selectedButton.value = if (selectedButton.value == name) null else name
                // The callback fires both when a button is selected and when it is cleared, with
                // the same id and name either way, so the caller cannot tell from the arguments
                // which one happened.
                onButtonClick(id,name)
            }
        }
    }
}

@Composable
fun FilterButtonGroup(
         text: String,
         selected: Boolean,
         onClick: () -> Unit
){

    // Each button keeps its own focus flag, which onFocusChanged updates below.
    val isFocused = remember{ mutableStateOf(false)}
    // Focus wins over selection, so a focused selected button shows a white border. The
    // transparent case keeps the border width the same in every state.
    val backgroundModifier = if(isFocused.value) Modifier.border(2.dp, Color.White, RoundedCornerShape(40.dp))
    else if (selected) Modifier.border(2.dp, Color.Blue, RoundedCornerShape(40.dp))
    else Modifier.border(2.dp, Color.Transparent, RoundedCornerShape(40.dp))
    // Text color follows the same focus-then-selection order as the border.
    val textColor = if(isFocused.value) Color.White else if (selected) colorResource(R.color.primary) else colorResource(R.color.sliderbar_icon_color)

    Button(onClick = onClick, modifier = Modifier
        .width(110.dp)
        .height(58.dp)
        .padding(10.dp)
        .background(Color.Transparent)
        .onFocusChanged { isFocused.value = it.isFocused }
        .then(backgroundModifier), colors = OutlinedButtonDefaults.colors(
        containerColor = Color.Transparent, contentColor = Color.Blue, focusedContainerColor = Color.Transparent)){
        Text(text = text ,modifier = Modifier
            .fillMaxWidth(),
            color = textColor, textAlign = TextAlign.Center )
    }

}
