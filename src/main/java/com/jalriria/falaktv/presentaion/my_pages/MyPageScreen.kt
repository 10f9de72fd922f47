package com.jalriria.falaktv.presentaion.my_pages

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.tv.material3.Text
import com.jalriria.falaktv.R
import com.jalriria.falaktv.presentaion.viewmodel_share.ControlScreenViewModel

@Composable
fun MyPageScreen(modifier: Modifier , screenViewModel: ControlScreenViewModel){

    val state = remember {
        mutableStateOf(false)
    }

    // The page shows only a centered string resource; the box takes the caller's modifier, so the
    // caller sets its size and placement.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        Text(text = stringResource(id = R.string.text_enable_in_next_version))
    }
}
