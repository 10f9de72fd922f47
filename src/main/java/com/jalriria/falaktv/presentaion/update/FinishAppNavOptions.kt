package com.jalriria.falaktv.presentaion.update

import androidx.navigation.NavOptionsBuilder

/**
 * Configures the NavOptions for navigating to the "finishApp" route.
 */
internal object FinishAppNavOptions : (NavOptionsBuilder) -> Unit {
    override fun invoke(options: NavOptionsBuilder) {
        // Replaces any existing "finishApp" entry rather than stacking a second one.
        options.popUpTo("finishApp", FinishAppPopUp)
    }
}
