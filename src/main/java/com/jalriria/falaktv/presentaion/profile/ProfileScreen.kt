package com.jalriria.falaktv.presentaion.profile

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.tv.material3.Text

@Composable
fun ProfileScreen(modifier: Modifier) {
    // Content alignment centres the label whatever size the modifier gives.
    Box(modifier, contentAlignment = Alignment.Center) {
        Text("Profile Content", color = Color.White)
    }
}
