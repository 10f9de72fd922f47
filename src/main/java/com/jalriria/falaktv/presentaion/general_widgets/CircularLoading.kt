package com.jalriria.falaktv.presentaion.general_widgets

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.runtime.Composable
import com.jalriria.falaktv.presentaion.my_pages.watchPageProgressIndicator

/** The watch page's spinner, shown while [visible]. */
@Composable
fun CircularLoading(visible: Boolean) = AnimatedVisibility(visible, content = watchPageProgressIndicator)
