/*
 * Renders a Material 3 Button that Modifier.padding sets 16 dp inside its parent, and whose
 * content PaddingValues adds 16 dp on every side.
 */
package com.jalriria.falaktv.presentaion.home.component

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun IconTextButton() {
    Button(
        modifier = Modifier.padding(16.dp),
        contentPadding = PaddingValues(
            16.dp
        ),
        onClick = {

        },
    ) {}
}
