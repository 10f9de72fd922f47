/*
 * Shows a modal language picker on TV when visible is true, listing five fixed languages as
 * focusable rows inside a rounded, bordered 300dp panel. A click on a row sends that row's code
 * first to the view model's changeLang and then to the onLanguageSelected callback. Each row's
 * border and text colour depend on two things: whether the row holds focus, and whether its code
 * equals Constants.CURRENT_LANGUAGE. onDismiss only handles the dialog's own dismiss request.
 */
package com.jalriria.falaktv.presentaion.change_language

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.tv.material3.MaterialTheme
import androidx.tv.material3.Text
import com.jalriria.falaktv.common.Constants
import com.jalriria.falaktv.R

@Composable
fun ChangeLanguageDialog(
    visible: Boolean,
    onDismiss: () -> Unit,
    onLanguageSelected: (String) -> Unit,
) {
    // hiltViewModel returns the view model tied to the nearest ViewModelStoreOwner, so
    // recompositions reuse the same instance rather than creating a new one.
    val model: ChangeLanguageViewModel = hiltViewModel()
    val languages = listOf(
        "(AR) عربی " to "ar",
        "(EN) English" to "en",
        "(Fa) فارسی " to "fa",
        "(Fr) Français" to "fr",
        "(ES) Español" to "es"
    )

    // When visible is false nothing is composed, so the dialog is removed and each row's
    // remembered focus state is dropped; showing it again starts with every row unfocused.
    if (visible) {
        // The dialog is always laid out left-to-right, whatever the current locale
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
            // Turning off usePlatformDefaultWidth lets the content set its own width, so the
            // full-width Box below can centre the fixed 300dp column.
            Dialog(
                onDismissRequest = onDismiss,
                properties = DialogProperties(usePlatformDefaultWidth = false)
            ) {
                Box(
                    modifier = Modifier.fillMaxWidth().wrapContentHeight().background(Color.Transparent),
                    contentAlignment = Alignment.Center
                ) {
                    Column(
                        modifier = Modifier.background(colorResource(id = R.color.diloag_background), shape = RoundedCornerShape(16.dp))
                            .border(1.dp, colorResource(id = R.color.dialog_border), shape = RoundedCornerShape(16.dp))
                            .padding(24.dp).width(300.dp).wrapContentHeight(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Text(
                            text = stringResource(id = R.string.dialgo_select_language_title),
                            modifier = Modifier.padding(bottom = 16.dp),
                            style = MaterialTheme.typography.headlineSmall.copy(color = Color.White)
                        )
                        // Each pair holds the label shown and the language code, and only the
                        // code is passed on. The remember calls below are keyed by position in
                        // this loop, so the list must keep a fixed order and length, or focus
                        // state would shift to another item.
                        languages.forEach { (label, code) ->
                            val focusRequester = remember { FocusRequester() }
                            // This flag is set by onFocusChanged on the row and drives the border
                            // colour; a change in focus triggers recomposition of that row.
                            var isFocused by remember { mutableStateOf(false) }
                            // Focus takes priority over the current language. For example, with
                            // CURRENT_LANGUAGE "en" and focus on the "fr" row, the "fr" border is
                            // white, the "en" border is primary, and the other rows use the item
                            // border colour.
                            val borderColor = if (isFocused) Color.White else colorResource(
                                id = if (code == Constants.CURRENT_LANGUAGE) R.color.primary else R.color.diloag_item_border
                            )

                            // Modifier order matters here. Clip comes before background so the
                            // fill is rounded. onFocusChanged sits before clickable so it observes
                            // the focus target that clickable adds. The final padding comes after
                            // clickable, so the clickable area includes it.
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(vertical = 6.dp)
                                    .clip(RoundedCornerShape(8.dp))
                                    .focusRequester(focusRequester)
                                    .background(colorResource(id = R.color.diloag_item_background))
                                    .onFocusChanged { isFocused = it.isFocused }
                                    .border(1.dp, borderColor, shape = RoundedCornerShape(8.dp))
                                    .clickable(
                                        onClick = remember(model, label, code, onLanguageSelected, onDismiss) {
                                            { model.changeLang(code); onLanguageSelected(code) }
                                        }
                                    )
                                    .padding(horizontal = 8.dp, vertical = 8.dp),
                                contentAlignment = Alignment.TopStart
                            ) {
                                // The Box aligns content to TopStart, but fillMaxWidth together
                                // with TextAlign.Center still centres the label. Text colour marks
                                // the current language in primary whether or not the row is
                                // focused.
                                Text(
                                    text = label,
                                    modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 8.dp),
                                    textAlign = TextAlign.Center,
                                    style = MaterialTheme.typography.bodyLarge.copy(
                                        color = if (code == Constants.CURRENT_LANGUAGE) colorResource(id = R.color.primary) else Color.White
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
