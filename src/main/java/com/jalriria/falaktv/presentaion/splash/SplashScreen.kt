/*
 * Shows a splash logo while SplashViewModel loads, then sends the user to either the "update"
 * route or "MainScreen". The view model's uiState flow drives both the spinner and retry UI and a
 * LaunchedEffect that decides the route. That effect reads the shared UPATE_MODEL constant and two
 * values the view model exposes, readShowUpdate and readUpdateVersionCode. Whenever UPATE_MODEL
 * carries a version code of 2 or more, the effect ends by calling setShowUpdateScreen and
 * setUpdateVersionCode with that code.
 */
package com.jalriria.falaktv.presentaion.splash

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.tv.material3.Button
import androidx.tv.material3.ExperimentalTvMaterial3Api
import androidx.compose.runtime.collectAsState
import com.jalriria.falaktv.R
import com.jalriria.falaktv.common.Constants.UPATE_MODEL
import kotlinx.coroutines.delay

@OptIn(ExperimentalTvMaterial3Api::class)
@Composable
fun SplashScreen(
    navController: NavController,
    splashViewModel: SplashViewModel = hiltViewModel()
) {
    val splashViewState by splashViewModel.uiState.collectAsState()

    // rememberUpdatedState lets the effect read the latest navigateToMain. Keying LaunchedEffect
    // on the same value restarts the effect when the flag flips, so routing runs once loading
    // finishes rather than only at first composition.
    val navigateToMain by rememberUpdatedState(
        newValue = splashViewState.navigateToMain
    )
    // Once loading is done, decide between the update screen and the main screen
    LaunchedEffect(key1 = navigateToMain) {
        // While navigateToMain is false nothing happens, and the effect is relaunched when the
        // flag changes.
        if (!navigateToMain) return@LaunchedEffect
        // With no update model, or a version code below 2, the effect only waits 300 ms and falls
        // through to the MainScreen navigation at the bottom.
        if (UPATE_MODEL == null) {
            delay(300)
        } else {
            if (UPATE_MODEL!!.newVersionCode < 2) {
                delay(300)
            }else{
                // A forced update always opens the update route, whatever values were stored
                // earlier.
                if (UPATE_MODEL == null || UPATE_MODEL!!.isForce) {
                    navController.navigate("update") {
                        popUpTo("update") {
                            inclusive = true
                        }
                    }
                    splashViewModel.setShowUpdateScreen()
                    splashViewModel.setUpdateVersionCode(UPATE_MODEL!!.newVersionCode)
                    return@LaunchedEffect
                }

                // Unless the stored show-update value is exactly the string "1", the update route
                // is opened here.
                if (splashViewModel.readShowUpdate.value != "1") {
                    navController.navigate("update") {
                        popUpTo("update") {
                            inclusive = true
                        }
                    }
                    splashViewModel.setShowUpdateScreen()
                    splashViewModel.setUpdateVersionCode(UPATE_MODEL!!.newVersionCode)
                    return@LaunchedEffect
                }

                // Compares against the version code stored earlier. For example, a new code of 5
                // with a stored 3 opens the update route, while a stored 5 waits 300 ms and goes
                // to MainScreen.
                UPATE_MODEL?.let { updateModel ->
                    if (updateModel.newVersionCode > splashViewModel.readUpdateVersionCode.value) {
                        navController.navigate("update") {
                            popUpTo("update") {
                                inclusive = true
                            }
                        }
                    } else {
                        delay(300)
                        navController.navigate("MainScreen"){
                            popUpTo("SplashScreen"){
                                inclusive = true
                            }
                        }
                    }
                }
                // This runs after either outcome above, so setUpdateVersionCode receives
                // newVersionCode even when MainScreen was chosen.
                splashViewModel.setShowUpdateScreen()
                splashViewModel.setUpdateVersionCode(UPATE_MODEL!!.newVersionCode)
                return@LaunchedEffect
            }
        }

        // Popping SplashScreen inclusively removes the splash from the back stack, so Back from
        // MainScreen does not return here.
        navController.navigate("MainScreen"){
            popUpTo("SplashScreen"){
                inclusive = true
            }
        }
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.black)),
        contentAlignment = Alignment.Center
    ) {
        ConstraintLayout {
            val (logo, loading, search) = createRefs()

            Column(
                modifier = Modifier.constrainAs(logo) {
                    // Linking all four sides to the parent centres the column within the
                    // ConstraintLayout.
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Top
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_logo_2),
                    contentDescription = null,
                    modifier = Modifier.padding(bottom = 60.dp))
                // The spinner or retry button disappears once navigateToMain becomes true, leaving
                // only the logo during any 300 ms delay.
                AnimatedVisibility(visible = !splashViewState.navigateToMain) {
                    // isLoading is checked first, so the retry button appears only when loading
                    // has ended with isError set. Otherwise nothing is shown under the logo.
                    when {
                        splashViewState.isLoading -> {
                            CircularProgressIndicator()
                        }
                        splashViewState.isError -> {
                            Button(
                                onClick = {
                                    splashViewModel.retry()
                                },
                                content = {
                                    Image(
                                        painter = painterResource(id = R.drawable.ic_refresh),
                                        contentDescription = null
                                    )
                                }
                            )
                        }
                        else -> Unit
                    }
                }
            }
        }
    }
}
