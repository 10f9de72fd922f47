/*
 * Shows an empty-list state: a Box fills the whole screen and centers one MessageBoxComponent,
 * which gets the your_list_is_empty string and the ic_film_rolls drawable.
 */
package com.jalriria.falaktv.presentaion.my_pages

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.jalriria.falaktv.R
import com.jalriria.falaktv.presentaion.my_pages.component.MessageBoxComponent

@Composable
fun MyListPageScreen() {
   Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center){
       // Both resources are looked up on each composition, so the text follows the current locale.
       MessageBoxComponent(
           text = stringResource(id = R.string.your_list_is_empty),
           icon = painterResource(id = R.drawable.ic_film_rolls)
       )
   }
}
