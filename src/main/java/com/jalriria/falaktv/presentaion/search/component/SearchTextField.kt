/*
 * Renders a full-width outlined search field that shows the caller's query and passes each edit to
 * onQueryChange, so the caller owns the text. It has a search icon and a fixed placeholder.
 * Borders use an app color resource, and the text, cursor and placeholder are white.
 */
package com.jalriria.falaktv.presentaion.search.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.jalriria.falaktv.R

@Composable
fun SearchTextField(
    query: String,
    onQueryChange: (String) -> Unit
) {
    // Because padding comes before background in the chain, the resource color fills only the area
    // inside the 16dp margin. The field shows only the query it is given, so typed text appears
    // only if the caller feeds the new value back in.
    OutlinedTextField(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
            .background(
                colorResource(id = R.color.background_03dp)
            ),
        value = query,
        onValueChange = onQueryChange,
        leadingIcon = {
            Icon(imageVector = Icons.Filled.Search, contentDescription = null)
        },
        placeholder= {
            Text(text = "کانال مورد نظر خود را جستحو کنید")
        },
        colors = OutlinedTextFieldDefaults.colors(
            focusedBorderColor = colorResource(id = R.color.background_24dp),
            unfocusedBorderColor = colorResource(id = R.color.background_24dp),
            cursorColor = Color.White,
            focusedPlaceholderColor = Color.White,
            unfocusedPlaceholderColor = Color.White,
            unfocusedTextColor = Color.White,
            focusedTextColor = Color.White,
        )

    )
}
