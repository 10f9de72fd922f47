/*
 * Lays out a detail area for a MediaDataItem as a column aligned to the top and start, holding one
 * disabled button with the same color resource, corner radius, border and padding as
 * FalakButtonComponent.
 */
package com.jalriria.falaktv.presentaion.general_widgets

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.jalriria.falaktv.R
import com.jalriria.falaktv.domain.model.MediaDataItem

@Composable
fun MediaDetail (
    media: MediaDataItem
){

    Column (
        verticalArrangement = Arrangement.Top ,
        horizontalAlignment = Alignment.Start
            ){
            // Because enabled is false, the button ignores clicks, so the empty onClick never
            // runs, and it draws with ButtonDefaults' disabled colors, so the containerColor given
            // here is not the fill shown.
            Button(
                onClick = {},
                modifier = Modifier.padding(8.dp),
                enabled = false,
                shape = RoundedCornerShape(4.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = colorResource(R.color.button_default_background) ,
                ),
                border = BorderStroke(
                    width = 1.dp,
                    color = colorResource(
                        R.color.button_default_background
                    )
                ),
                contentPadding = PaddingValues(horizontal = 16.dp)
            ){
                
            }
            }

}
