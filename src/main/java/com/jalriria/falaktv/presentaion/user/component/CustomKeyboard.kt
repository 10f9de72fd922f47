/*
 * A numeric keypad for TV remotes, built in Compose. CustomKeyboard lays out four rows of three
 * keys and passes each key's label string to onKeyPress. The last row holds "->" and "clear",
 * which are drawn as icons. Each button's interaction source tracks focus, and that state swaps
 * the button's background and foreground colours. A button fires only on key-up of Enter, D-pad
 * center or NumPad Enter. The top-left key's FocusRequester is shared with a launched effect,
 * which focuses that key when the keypad first appears.
 */
package com.jalriria.falaktv.presentaion.user.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.material.icons.filled.Delete
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Icon
import androidx.tv.material3.Text

@Composable
fun CustomKeyboard(
    modifier: Modifier = Modifier,
    onKeyPress: (String) -> Unit,
) {
    // Each row is listed from its highest digit down, and the first entry is placed at the row's
    // start. The labels "->" and "clear" are matched literally below, so changing them here
    // changes which icon shows and which string reaches onKeyPress.
    val keys = listOf(
        listOf("3", "2", "1"),
        listOf("6", "5", "4"),
        listOf("9", "8", "7"),
        listOf("->","0","clear"),
    )

    val firstFocusRequester = remember { FocusRequester() }

    Column(
        modifier = modifier.padding(2.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        keys.forEachIndexed { rowIndex, row ->
            Row(
                modifier = Modifier
                    .padding(vertical = 2.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                row.forEachIndexed { colIndex, key ->
                    val focusRequester =
                        if (rowIndex == 0 && colIndex == 0) firstFocusRequester else remember { FocusRequester() }

                    // Icon keys pass their label as both the content description and the callback
                    // value, so callers receive "clear" or "->" rather than a digit.
                    if (key == "clear" || key == "->") {
                        IconKeyboardButton(
                            icon = if (key == "clear") Icons.Default.Delete else Icons.Default.ArrowForward,
                            contentDescription = key,
                            focusRequester = focusRequester,
                            onClick = { onKeyPress(key) }
                        )
                    } else {
                        // Digit keys log a line and then forward their label; for example,
                        // pressing 7 calls onKeyPress("7").
                        KeyboardButton(
                            text = key,
                            focusRequester = focusRequester,
                            onClick = { println("CUSTOM KEYBOARD"); onKeyPress(key) }
                        )
                    }
                }
            }
        }
    }

    // طلب التركيز على أول زر عند أول عرض
    LaunchedEffect(Unit) {
        // Key Unit never changes, so this runs only once, after the first composition, when the
        // top-left button has already attached firstFocusRequester.
        firstFocusRequester.requestFocus()
    }
}


@Composable
fun KeyboardButton(
    text: String,
    focusRequester: FocusRequester,
    onClick: () -> Unit
) {
    // Both focusable and clickable share this interaction source, so isFocused follows focus
    // changes recorded by either of them.
    val interactionSource = remember { MutableInteractionSource() }
    val isFocused = interactionSource.collectIsFocusedAsState().value

    Box(
        modifier = Modifier
            .padding(5.dp)
            .size(80.dp,60.dp)
            .background(
                color = if (isFocused) Color.White else Color(0xFF161E32),
                shape = RoundedCornerShape(8.dp)
            )
            .focusRequester(focusRequester)
            .focusable(interactionSource = interactionSource)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = {}
            )
            .onKeyEvent {
                // Presses are handled here, because the clickable's onClick is empty. Matching
                // only KeyUp makes one press fire once rather than on both down and up. Returning
                // true consumes the key, while other keys, such as D-pad arrows, return false so
                // focus can still move between buttons.
                if (it.type == KeyEventType.KeyUp &&
                    (it.key == Key.Enter || it.key == Key.DirectionCenter || it.key == Key.NumPadEnter)
                ) {
                    println("KEYBOARD BUTTON EVENT")
                    focusRequester.requestFocus() // ensure focus
                    onClick()
                    true
                } else false
            },
        contentAlignment = Alignment.Center
    ) {
        // The text colour inverts with the background: dark text on white when focused, white text
        // on dark otherwise.
        Text(
            text = text,
            color = if (isFocused) Color(0xFF02061A) else Color.White,
            fontWeight = FontWeight.Bold
        )
    }
}

/**
 * This has the same layout, colours and key handling as KeyboardButton, but it draws a vector icon
 * tinted by focus and logs nothing when pressed.
 */
@Composable
fun IconKeyboardButton(
    icon: androidx.compose.ui.graphics.vector.ImageVector,
    contentDescription: String,
    focusRequester: FocusRequester,
    onClick: () -> Unit
) {
    val interactionSource = remember { MutableInteractionSource() }
    val isFocused = interactionSource.collectIsFocusedAsState().value

    Box(
        modifier = Modifier
            .padding(5.dp)
            .size(80.dp, 60.dp)
            .background(
                color = if (isFocused) Color.White else Color(0xFF161E32),
                shape = RoundedCornerShape(8.dp)
            )
            .focusRequester(focusRequester)
            .focusable(interactionSource = interactionSource)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = {}
            )
            .onKeyEvent {
                // The same key filter as KeyboardButton applies: only key-up of the three confirm
                // keys triggers onClick.
                if (it.type == KeyEventType.KeyUp &&
                    (it.key == Key.Enter || it.key == Key.DirectionCenter || it.key == Key.NumPadEnter)
                ) {
                    focusRequester.requestFocus()
                    onClick()
                    true
                } else false
            },
        contentAlignment = Alignment.Center
    ) {
        Icon(
            imageVector = icon,
            contentDescription = contentDescription,
            tint = if (isFocused) Color(0xFF02061A) else Color.White
        )
    }
}
