/*
 * Draws a vertical navigation rail for a TV screen. The rail widens from 40dp to 200dp while it or
 * any child has focus, and then shows labels, a language entry and a subscription button. Focus on
 * the outer Surface sets hasFocus, one LaunchedEffect copies that into expanded, and a second
 * effect turns changes of expanded into onExpand or onCollapse calls. A menu row click collapses
 * the rail, waits briefly, then updates the selection and reports the index. Picking a language in
 * the dialog stores it in Constants.CURRENT_LANGUAGE and restarts the app.
 */
package com.jalriria.falaktv.presentaion.general_widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.tv.material3.Button
import androidx.tv.material3.Icon
import androidx.tv.material3.OutlinedButtonDefaults
import androidx.tv.material3.Surface
import androidx.tv.material3.Text
import com.jalriria.falaktv.R
import com.jalriria.falaktv.base.Utils
import com.jalriria.falaktv.common.Constants
import com.jalriria.falaktv.presentaion.MainActivity
import com.jalriria.falaktv.presentaion.change_language.ChangeLanguageDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Callers get the tapped row's position through onItemClickIndex, and initialIndex picks which row
 * starts highlighted.
 */
@Composable
fun SliderMenuComponent(
    onItemClickIndex: (Int) -> Unit,
    initialIndex: Int,
    onLogoClick: () -> Unit,
    onExpand: () -> Unit,
    onCollapse: () -> Unit
) {
    val context = LocalContext.current

    // menuItems holds a lambda, not a list, so menuItems() rebuilds the list on each
    // recomposition. The order of the pairs fixes the index sent to onItemClickIndex: 0 is search,
    // 1 is home, and so on up to 5 for account.
    val menuItems by rememberUpdatedState {
        listOf(
            Pair(R.drawable.ic_search, R.string.slider_menu_item_search),
            Pair(R.drawable.ic_home, R.string.slider_menu_item_home),
            Pair(R.drawable.ic_collection, R.string.slider_menu_item_collection),
            Pair(R.drawable.ic_playlist, R.string.slider_menu_item_playlist),
            Pair(R.drawable.ic_live_tv, R.string.slider_menu_item_live_tv),
            Pair(R.drawable.ic_account, R.string.slider_menu_item_account)
        )
    }

    // The remember has no key, so initialIndex is read only on first composition; later changes to
    // it from the caller are ignored.
    var selectedIndex by remember { mutableIntStateOf(initialIndex) }

    // Zustände
    var expanded by remember { mutableStateOf(false) }
    // hasFocus feeds the expansion effect below.
    var hasFocus by remember { mutableStateOf(false) }
    // showDialog controls whether ChangeLanguageDialog is composed at the end of this function.
    var showDialog by remember { mutableStateOf(false) }

    // expanded follows focus only when hasFocus changes value, because the effect is keyed on it;
    // the assignment happens in the effect, after the composition that saw the new focus.
    LaunchedEffect(hasFocus) { expanded = hasFocus }
    // This effect also runs on first composition while expanded is false, so onCollapse is called
    // once when the rail first appears.
    LaunchedEffect(expanded) { if (expanded) onExpand() else onCollapse() }

    // Slider Bar Breite
    val width = if (expanded) 200.dp else 40.dp

    // The Surface width switches between 40dp and 200dp from expanded, so any focus change inside
    // the rail resizes it.
    Surface(
        modifier = Modifier
            .fillMaxHeight()
            .width(width)
            .onFocusChanged {
                // hasFocus is also true when only a child has focus, so moving onto any row, the
                // logo or the button expands the rail.
                hasFocus = it.isFocused || it.hasFocus
            }
            .background(colorResource(R.color.sliderbar_background_black))
    ) {
        // Vertically centered column: logo, menu rows, then the extra entries while expanded.
        Column(
            modifier = Modifier.fillMaxHeight(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier.height(14.dp))
            // Logo
            Image(
                painter = painterResource(id = if (expanded) R.drawable.ic_logo_2 else R.drawable.ic_logo),
                contentDescription = null,
                modifier = Modifier
                    .padding(if (expanded) 16.dp else 0.dp)
                    .clickable {
                        // The logo has no selection state of its own; it only forwards the click.
                        onLogoClick()
                    },
                contentScale = ContentScale.Fit,
            )

            Spacer(modifier = Modifier.height(24.dp))

            // Hauptmenü
            menuItems().forEachIndexed { index, (iconRes, textRes) ->
                MenuItemRow(
                    iconRes = iconRes,
                    textRes = textRes,
                    isSelected = selectedIndex == index,
                    showLabel = expanded,
                    onClick = {
                        expanded = false // Kollabieren, bevor das Menü wechselt
                        CoroutineScope(Dispatchers.Main).launch {
                            // The 50 ms pause lets the collapse to 40dp recompose before selection
                            // and navigation change. The coroutine scope is created per click and
                            // is not tied to this composable, so the block still runs if the rail
                            // leaves composition during the wait.
                            delay(50) // 50 ms Warten
                            // The highlight moves only after the delay, at the same moment the
                            // caller is told the new index.
                            selectedIndex = index
                            onItemClickIndex(index)
                        }
                    }
                )
            }

            Spacer(modifier = Modifier.height(32.dp))

            // The language entry and subscription button exist only while expanded, so in the
            // narrow rail they cannot take focus.
            if (expanded) {
                // Sprache
                LanguageItem {
                    showDialog = true
                }

                Spacer(modifier = Modifier.height(16.dp))

                // Abonnement Button
                SubscriptionButton()
            }
        }
    }

    // Sprache ändern
    if (showDialog) {
        // Dismissing only hides the dialog. Confirming also stores the chosen language globally
        // and restarts the app with it.
        ChangeLanguageDialog(
            showDialog,
            { showDialog = false },
            { language ->
                showDialog = false
                Constants.CURRENT_LANGUAGE = language
                // The cast requires this composable to be hosted in MainActivity; any other
                // context makes it throw ClassCastException.
                Utils.restartApp(context as MainActivity, language)
            }
        )
    }
}

/**
 * Focus and selection are shown separately: focus gives the row a background, while selection only
 * whitens the icon and label.
 */
@Composable
fun MenuItemRow(
    iconRes: Int,
    textRes: Int,
    isSelected: Boolean,
    showLabel: Boolean,
    onClick: () -> Unit
) {
    var focused by remember { mutableStateOf(false) }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .onFocusChanged { focused = it.isFocused }
            .onKeyEvent { keyEvent ->
                if (keyEvent.type == KeyEventType.KeyUp && (keyEvent.key == Key.Enter ||
                    keyEvent.key == Key.DirectionCenter || keyEvent.key == Key.NumPadEnter)) {
                    // The row reacts only on KeyUp of Enter, D-pad center or numpad Enter, so one
                    // press triggers one action; returning true marks the event consumed.
                    onClick()
                    true
                } else false
            }
            .focusable()
            .clickable { onClick() }
            .background(
                when {
                    // The background appears only for the row that has focus; a selected row
                    // without focus stays transparent.
                    focused -> colorResource(R.color.sliderbar_item_backgroundr1)
                    else -> Color.Transparent
                }
            )
            .padding(horizontal = 10.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // One color serves both icon and label: white for the selected row, the rail icon color
        // for the rest.
        val textColor = when {
            isSelected -> Color.White
            else -> colorResource(R.color.sliderbar_icon_color)
        }

        // The icon's content description reuses the label string, so the item stays described
        // while the label is hidden.
        Icon(
            painter = painterResource(id = iconRes),
            contentDescription = stringResource(id = textRes),
            modifier = Modifier.size(24.dp),
            tint = textColor
        )
        // When collapsed, only the 24dp icon shows, which fits inside the 40dp rail with 10dp
        // horizontal padding.
        if (showLabel) {
            Text(
                text = stringResource(id = textRes),
                modifier = Modifier.padding(start = 6.dp),
                color = textColor
            )
        }
    }
}

/**
 * Same key and click handling as MenuItemRow, but focus only changes the tint and there is no
 * background highlight.
 */
@Composable
fun LanguageItem(onClick: () -> Unit) {
    var focused by remember { mutableStateOf(false) }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .onFocusChanged { focused = it.isFocused }
            .onKeyEvent { keyEvent ->
                if (keyEvent.type == KeyEventType.KeyUp && (keyEvent.key == Key.Enter ||
                    keyEvent.key == Key.DirectionCenter || keyEvent.key == Key.NumPadEnter)) {
                    onClick()
                    true
                } else false
            }
            .focusable()
            .clickable { onClick() }
            .padding(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        val iconTint = when {
            focused -> Color.White
            else -> colorResource(R.color.sliderbar_icon_color)
        }
        Icon(
            painter = painterResource(id = R.drawable.ic_language),
            contentDescription = "",
            modifier = Modifier.size(24.dp),
            tint = iconTint
        )
        // The label is followed by Constants.CURRENT_LANGUAGE in parentheses. That value is read
        // at composition, so it reflects the language stored before the last restart.
        Text(
            text = "${stringResource(id = R.string.slider_menu_item_language)} (${Constants.CURRENT_LANGUAGE})",
            modifier = Modifier.padding(start = 16.dp),
            color = iconTint
        )
    }
}

/**
 * Focus is tracked locally to recolor the button's rounded 2dp border and its text.
 */
@Composable
fun SubscriptionButton() {
    var isFocused by remember { mutableStateOf(false) }

    Button(
        onClick = { /* Abo Button Aktion */ },
        modifier = Modifier
            .fillMaxWidth()
            .height(68.dp)
            .padding(5.dp)
            .onFocusChanged { focusState -> isFocused = focusState.isFocused }
            .border(
                width = 2.dp,
                color = if (isFocused) colorResource(id = R.color.primary) else colorResource(id = R.color.sliderbar_icon_color),
                shape = RoundedCornerShape(40.dp)
            ),
        colors = OutlinedButtonDefaults.colors(
            containerColor = Color.Transparent
        )
    ) {
        // fillMaxWidth with TextAlign.Center keeps the label centered across the 68dp-high button.
        Text(
            text = stringResource(id = R.string.slider_menu_item_subscription),
            modifier = Modifier
                .fillMaxWidth(),
            color = if (isFocused) Color.White else colorResource(id = R.color.sliderbar_icon_color),
            textAlign = TextAlign.Center,
        )
    }
}
