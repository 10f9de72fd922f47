package com.jalriria.falaktv.presentaion.update

import androidx.navigation.NavController
import com.jalriria.falaktv.common.Constants

/**
 * Navigates to "finishApp" when the update is forced, otherwise to "MainScreen".
 */
internal class NavigateOnUpdateCheck(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        // A null update model is treated as not forced and leads to MainScreen.
        if (Constants.UPATE_MODEL?.isForce == true) {
            navController.navigate("finishApp", FinishAppNavOptions)
        } else {
            navController.navigate("MainScreen", SplashNavOptions)
        }
    }
}
