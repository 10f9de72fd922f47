package com.jalriria.falaktv.presentaion.my_pages

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.jalriria.falaktv.presentaion.viewmodel_share.ControlScreenViewModel

@Composable
fun MyPageScreen(modifier: Modifier , screenViewModel: ControlScreenViewModel){

    val state = remember {
        mutableStateOf(false)
    }

    // The page is the profile's watch history; it takes the caller's modifier, so the caller sets
    // its size and placement.
    MyWatchPageScreen(modifier, screenViewModel)
}
