package com.jalriria.falaktv.presentaion

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Button

@Composable
fun ComposeButtonExample() {
    // Background comes before padding, so the green fill also covers the 16 dp padding; the click
    // handler is empty.
    Button(
        onClick = {

        },
        modifier = Modifier
            .background(Color.Green)
            .padding(16.dp),
        content = MyConstraintLayoutSingletons.buttonText
    )
}


@Preview(showBackground = true)
@Composable
fun DefaultPreview() {
    ComposeButtonExample()
}
