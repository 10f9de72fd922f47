/*
 * Shows a localized text centred in a box sized by the caller, and keeps a visibility flag and a
 * query string in composition state. The category view model is accepted but not read here.
 */
package com.jalriria.falaktv.presentaion.search

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.tv.material3.Text
import com.jalriria.falaktv.R
import com.jalriria.falaktv.presentaion.viewmodel_share.CategoryViewModelShare

@Composable
fun SearchScreen(modifier: Modifier, categoryViewModel: CategoryViewModelShare) {
    // remember keeps these values across recompositions only while this composable stays in the
    // composition. They are not restored after a configuration change.
    val showSearch = remember { mutableStateOf(false) }
    val queryText = remember { mutableStateOf("") }

    Box(modifier, contentAlignment = Alignment.Center) {
        // This text is resolved from string resources, so it follows the device locale.
        Text(stringResource(R.string.text_enable_in_next_version))
    }
}
