/*
 * Shows the current selection as a focusable, clickable label and, while open, lists every item
 * below it as its own clickable row. A click on the label toggles a local open flag; picking an
 * item reports it through the callback and closes the list. The label only changes when the caller
 * passes the new selectedItem back in.
 */
package com.jalriria.falaktv.presentaion.general_widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text

@Composable
fun DropDownMenuComponent(
    items: List<String>,
    selectedItem: String,
    onItemSelected: (String) -> Unit
) {
    // The open state is held only by remember, so it starts closed and resets when this composable
    // leaves the composition.
    var expanded by remember { mutableStateOf(false) }
    Column(
        modifier = Modifier
    ) {
        Box(
            modifier = Modifier
                .focusable()
                .clickable {
                    expanded = !expanded
                }
                .padding(2.dp),
            contentAlignment = Alignment.TopStart
        ) {

            Text(
                text = selectedItem,
                color = MaterialTheme.colorScheme.onPrimaryContainer,
                modifier = Modifier
                    .padding(start = 10.dp, end = 10.dp)
            )
        }
        // Rows are composed only while open, so a closed list takes no space and cannot take
        // focus.
        if (expanded) {
            Column(
                modifier = Modifier.padding(8.dp)
            ) {
                items.forEach { item ->
                    Text(
                        item,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        modifier = Modifier
                            .fillMaxWidth()
                            .focusable()
                            .clickable {
                                onItemSelected(item)
                                // This closes the list even if the caller ignores the selection.
                                expanded = false
                            }
                            .padding(6.dp)
                    )
                }
            }
        }


    }
}
