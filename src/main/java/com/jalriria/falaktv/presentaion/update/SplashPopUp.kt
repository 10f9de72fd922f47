package com.jalriria.falaktv.presentaion.update

import androidx.navigation.PopUpToBuilder

/**
 * Configures the PopUpToBuilder for navigating to the "SplashScreen" route with inclusive set to true.
 */
internal object SplashPopUp : (PopUpToBuilder) -> Unit {
    override fun invoke(builder: PopUpToBuilder) {
        // Inclusive removes "SplashScreen" itself, so Back cannot return to it.
        builder.inclusive = true
    }
}
