/*
 * Switches the app's top-level content by an integer screen index, shown beside a side menu. The
 * index is kept twice: in a saveable local state that picks the composable, and in
 * ControlScreenViewModel, whose stateScreen lets child screens ask for navigation by calling
 * setScreen. During composition, any positive value from that flow is copied into the local index.
 * The side menu and the back handler write both copies. Index 8 is fullscreen, which hides the
 * menu and drops the left padding. Indexes 5 and 9 overlay the profile panel.
 */
package com.jalriria.falaktv.presentaion.main_screen

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.focusTarget
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.jalriria.falaktv.presentaion.MainActivity
import com.jalriria.falaktv.presentaion.bounce_screen.BouncingIconScreen
import com.jalriria.falaktv.presentaion.collection.CollectionScreen
import com.jalriria.falaktv.presentaion.general_widgets.SliderMenuComponent
import com.jalriria.falaktv.presentaion.home.HomeScreen
import com.jalriria.falaktv.presentaion.home.getActivity
import com.jalriria.falaktv.presentaion.live_tv.LiveTvScreen
import com.jalriria.falaktv.presentaion.my_pages.MyPageScreen
import com.jalriria.falaktv.presentaion.search.SearchScreen
import com.jalriria.falaktv.presentaion.serial_detail.SerialDetailScreen
import com.jalriria.falaktv.presentaion.user.ProfileScreen
import com.jalriria.falaktv.presentaion.user.UserScreen
import com.jalriria.falaktv.presentaion.video_detail.VideoDetailScreen
import com.jalriria.falaktv.presentaion.video_stream.VideoStreamScreen
import com.jalriria.falaktv.presentaion.viewmodel_share.CategoryViewModelShare
import com.jalriria.falaktv.presentaion.viewmodel_share.ControlScreenViewModel

@Composable
fun MainScreen(navController: NavController, activity: MainActivity) {
    val viewModel: CategoryViewModelShare = hiltViewModel()
    val viewModelControllerScreen: ControlScreenViewModel = hiltViewModel()
    // Only positive values of this flow move the local index; 0 and negative values are ignored by
    // the copy after the when.
    val state = viewModelControllerScreen.stateScreen.collectAsState()

    // Saveable, so the chosen screen survives activity recreation; it starts at 1, the home
    // screen. menuOpen below uses plain remember, so it comes back closed after recreation.
    val screen = rememberSaveable { mutableStateOf(1)  }
    val showProfile = rememberSaveable { mutableStateOf(-1) }

    val menuOpen = remember { mutableStateOf(false) }

    // 1. Determinar si estamos en pantalla completa.
    val isFullscreen = screen.value == 8

    // 2. Definir el modificador principal dinámicamente.
    val mainModifier = if (isFullscreen) {
        Modifier.fillMaxSize()
    } else {
        Modifier
            .fillMaxSize()
            .padding(start = 40.dp)
    }
    // Back first closes an open side menu. Otherwise the target is computed from the view model's
    // index, not the local one, and is written back to the view model too. For example, on the
    // stream screen the state is 8, so back goes to 6. On home the state is 0, because HomeScreen
    // resets it, so back maps to 1 and stays home.
    BackHandler {
        if (menuOpen.value) {
            menuOpen.value = false
        } else {
            screen.value = manageBackPress(state.value)
            viewModelControllerScreen.setScreen(screen.value)
        }
    }
    // BOX PRINCIPAL (contenedor de todo)
    Box(modifier = Modifier.fillMaxSize()) {
        // 1) Definimos un FocusRequester
        val focusRequesterDummy = remember { FocusRequester() }
        val interactionSource = remember { MutableInteractionSource() }

        // Drawn fully transparent with an empty onClick, so this button takes part in focus
        // without being seen or doing anything.
        Button(
            modifier = Modifier
                .focusRequester(focusRequesterDummy)
                .focusable(interactionSource = interactionSource)
                .focusTarget()
                .alpha(0f),
            onClick = {},
            colors = ButtonDefaults.buttonColors(
                containerColor = Color.White,
                contentColor = Color.Black
            )
        ) { }

        // 3. Contenido principal dentro de este Box
        when (screen.value) {
            -1 -> {
                // This local val shadows the activity parameter and is resolved from the nav
                // controller's context, which may yield null, hence the safe call.
                val activity = navController.context.getActivity()
                activity?.finish()
            }

            0 -> SearchScreen(mainModifier, viewModel)
            1 -> {
                HomeScreen(navController, mainModifier, viewModel, viewModelControllerScreen)
                // Runs on every composition of home and sets the view model's index to 0, which
                // the positive-only copy below ignores. This clears a handled request without
                // leaving home.
                viewModelControllerScreen.setScreen(0)
            }
            2 -> CollectionScreen(mainModifier, viewModel, viewModelControllerScreen)
            3 -> MyPageScreen(mainModifier, viewModelControllerScreen)
            4 -> LiveTvScreen(navController, mainModifier, viewModel, viewModelControllerScreen)
            5 -> UserScreen()
            6 -> VideoDetailScreen(mainModifier, viewModelControllerScreen)
            7 -> SerialDetailScreen(mainModifier, viewModelControllerScreen)
            8 -> VideoStreamScreen(mainModifier, viewModelControllerScreen)
            9 -> {}
            10 -> {System.exit(0); activity.finish()}
            11 -> { BouncingIconScreen() }
        }

        // This is how child screens navigate: a positive request replaces the local index. Writing
        // the state triggers another composition, which then renders the new screen.
        if(state.value > 0){ screen.value = state.value}

        if (!isFullscreen) {
            // Menu clicks set both copies of the index. Setting only the local one would let the
            // copy above restore the older positive request. Choosing 0 (search) works because 0
            // is never copied.
            SliderMenuComponent(
                onItemClickIndex = {  next ->
                    println("MENU: $next")
                    screen.value = next
                    viewModelControllerScreen.setScreen(next)
                },
                initialIndex = 1,
                onLogoClick = { viewModelControllerScreen.setScreen(9) },
                onExpand = { menuOpen.value = true },
                onCollapse = { menuOpen.value = false }
            )
        }
        if (shouldShowProfile(screen.value)) {
            Spacer(Modifier.width(60.dp).background(Color.Red))
            ProfileScreen(Modifier.padding(start = 40.dp).width(300.dp).fillMaxHeight())
        }
    }

    // SideEffect runs after each committed composition, so this logs every recomposition of
    // MainScreen.
    SideEffect {
        println("RECOMPOSITION MAIN SCREEN")
    }
}

/**
 * Classifies the device by current width in dp: 960 gives TV, 720 gives TABLET, and 411 gives
 * PHONE.
 */
@Composable
fun getDeviceType(): DeviceType {
    val configuration = LocalConfiguration.current
    val screenWidth = configuration.screenWidthDp

    return when {
        screenWidth >= 840 -> DeviceType.TV      // típico Android TV / smart TV
        screenWidth >= 600 -> DeviceType.TABLET  // tablets grandes
        else -> DeviceType.PHONE                 // dispositivos chicos
    }
}

/**
 * Maps the index to return to on back: stream 8 goes to 6, the listed screens go to home 1, and
 * any other index yields -100, which no branch of the screen when matches.
 */
fun manageBackPress(screenIndex: Int): Int {
    return when (screenIndex){
        0 -> 1
        1 -> 1
        3 -> 1
        4 -> 1
        5 -> 1
        6 -> 1
        7 -> 1
        8 -> 6
        else -> -100
    }
}

/**
 * True for the user screen 5 and for 9, the index requested by a logo click.
 */
fun shouldShowProfile(screen: Int): Boolean {
    return screen == 5 || screen == 9
}
