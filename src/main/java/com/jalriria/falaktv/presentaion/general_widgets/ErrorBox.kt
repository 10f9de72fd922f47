/*
 * Two Compose screens for a TV interface. ErrorBox shows an icon, a title and a message, with
 * optional Exit and Retry buttons. Each button tracks its own focus through a remembered
 * interaction source and swaps its colors while focused, and Retry takes focus as soon as the box
 * appears. CustomVerticalButtonsDialog shows a dialog of four fixed option buttons while its flag
 * is true and passes the chosen label back through a callback.
 */
package com.jalriria.falaktv.presentaion.general_widgets

import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.focusTarget
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.tv.material3.Icon
import androidx.tv.material3.Text
import com.jalriria.falaktv.R

/**
 * The icon, title, message and both callbacks have no defaults. If showExit and showRetry are both
 * false, the button row is empty and nothing can take focus.
 */
@Composable
fun ErrorBox(
    showExit:Boolean = true,
    showRetry:Boolean = true,
    modifier: Modifier = Modifier,
    icon:Painter,
    title:String,
    message: String,
    onExitClick:()->Unit,
    onRetryClick:()->Unit
) {
    // The requester, interaction sources and focus states are remembered, so they survive
    // recomposition and stay bound to the same buttons.
    val retryFocusRequester = remember {
        FocusRequester()
    }
    val exitInteractionSource = remember { MutableInteractionSource() }
    val retryInteractionSource = remember { MutableInteractionSource() }
    // Each state turns true while its button's focusable holds focus, and that triggers a
    // recomposition. A focused button then gets a white container with black text; otherwise it
    // gets the fixed dark container with white text.
    val isExitFocused by exitInteractionSource.collectIsFocusedAsState()
    val isRetryFocused by retryInteractionSource.collectIsFocusedAsState()
    // Runs once per entry into composition, so focus lands on the retry button without the user
    // moving it first. The requester is attached only while the retry button shows.
    LaunchedEffect(Unit) {
            // The effect is keyed on Unit, so showRetry is read only on the first composition. If
            // showRetry becomes true later, Retry is not focused automatically.
            if (showRetry) retryFocusRequester.requestFocus()
    }
    // The outer 16dp padding is applied before fillMaxWidth and the inner 24dp after it, so the
    // content sits 40dp in from each edge of the caller's modifier.
    Column(
        modifier = modifier
            .padding(16.dp)
            .fillMaxWidth()
            .padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Icon(
            painter = icon,
            contentDescription = "Error Icon",
            modifier = Modifier
                .size(150.dp),
            tint = Color.White
        )

        Spacer(modifier = Modifier.height(16.dp))

        Text(
            text = title,
            color = Color.White,
            style = MaterialTheme.typography.titleMedium.copy(
                fontWeight = FontWeight.Bold
            )
        )

        Spacer(modifier = Modifier.height(8.dp))

        Text(
            text = message,
            color = Color.White,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium
        )

        Spacer(modifier = Modifier.height(24.dp))

        Row(
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.Top
        ) {
            if (showExit){

                // No requester is attached here, so Exit gets focus only when the user moves to
                // it. The label color repeats the focus colors set in contentColor.
                Button(
                    onClick = onExitClick ,
                    colors = ButtonDefaults.buttonColors(

                        containerColor = if (isExitFocused) Color.White else Color(0xFF001F3F),
                        contentColor = if (isExitFocused) Color.Black else Color.White,
                    ),
                    modifier = Modifier
                        .focusable(interactionSource = exitInteractionSource)
                        .focusTarget()
                ) {
                    Text(
                        stringResource(R.string.exit),
                        color = if (isExitFocused) Color.Black else Color.White
                    )
                }
            }

            if (showRetry){

                // focusRequester comes before focusable so that the requested focus lands on this
                // button's own focus target.
                Button(
                    onClick = onRetryClick,
                    colors = ButtonDefaults.buttonColors(
                        containerColor = if (isRetryFocused) Color.White else Color(0xFF001F3F),
                        contentColor = if (isRetryFocused) Color.Black else Color.White,
                    ), modifier = Modifier
                        .focusRequester(retryFocusRequester)
                        .focusable(interactionSource = retryInteractionSource)
                        .focusTarget()
                        // Trigger retry when a confirm key is released
                        .onKeyEvent { event ->
                            if (event.type == KeyEventType.KeyUp && (event.key == Key.Enter || event.key == Key.DirectionCenter || event.key == Key.NumPadEnter)) {
                                // Returning true consumes the key-up so it goes no further. Any
                                // other key returns false and keeps its default handling, such as
                                // D-pad moves to Exit.
                                onRetryClick()
                                true
                            } else false
                        }
                ) {
                    Text(
                        stringResource(R.string.try_again),
                        color = if (isRetryFocused) Color.Black else Color.White
                        )
                }


            }
        }
    }
}

/**
 * The dialog is composed only while showDialog is true. onDismiss fires on a back press or an
 * outside tap, and the caller must clear showDialog to hide it.
 */
@Composable
fun CustomVerticalButtonsDialog(
    showDialog: Boolean,
    onDismiss: () -> Unit,
    onButtonClick: (String) -> Unit
) {
    if (showDialog) {
        Dialog(onDismissRequest = onDismiss) {
            // IntrinsicSize.Min sets the column to the smallest width its widest child needs. Each
            // fillMaxWidth button then stretches to that width, so all four buttons match.
            Column(
                modifier = Modifier
                    .padding(16.dp)
                    .width(IntrinsicSize.Min),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = "Choose an Option",
                    modifier = Modifier.padding(bottom = 16.dp),
                    style = MaterialTheme.typography.titleMedium
                )

                val options = listOf("Option 1", "Option 2", "Option 3", "Option 4")
                // The callback receives the label text itself, such as "Option 2". The dialog
                // stays open until the caller changes showDialog.
                options.forEach { option ->
                    Button(
                        onClick = { onButtonClick(option) },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 4.dp)
                    ) {
                        Text(text = option)
                    }
                }
            }
        }
    }
}
