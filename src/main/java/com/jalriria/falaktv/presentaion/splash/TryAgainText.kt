/*
 * Shows the localized try-again label as a Text; being a RowScope extension, it can only be called
 * inside a Row.
 */
package com.jalriria.falaktv.presentaion.splash

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.tv.material3.Text
import com.jalriria.falaktv.R

@Composable
fun RowScope.tryAgainText() {
    // stringResource looks up the label for the current configuration, so the text follows the
    // device language.
    Text(text = stringResource(R.string.try_again))
}
