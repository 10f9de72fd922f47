package com.jalriria.falaktv.presentaion.update

import androidx.navigation.NavOptionsBuilder

/**
 * Configures the NavOptions for navigating to the "MainScreen" route, popping up to "SplashScreen".
 */
internal object SplashNavOptions : (NavOptionsBuilder) -> Unit {
    override fun invoke(options: NavOptionsBuilder) {
        // Pops "SplashScreen" and everything above it before the new destination is pushed.
        options.popUpTo("SplashScreen", SplashPopUp)
    }
}
