/*
 * Runs the app's Compose UI from a single activity. attachBaseContext first reads the stored
 * language, copies it into the shared CURRENT_LANGUAGE and hands the base context to
 * Utils.setAppLocale, so that wrapped context is in place before onCreate builds the UI. onCreate
 * then sets a themed full-screen surface holding a string-routed navigation graph that starts on
 * the splash route.
 */
package com.jalriria.falaktv.presentaion

import android.content.Context
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.tv.material3.Surface
import com.jalriria.falaktv.base.Utils
import com.jalriria.falaktv.common.Constants.CURRENT_LANGUAGE
import com.jalriria.falaktv.data.local.DataStoreSingleton
import com.jalriria.falaktv.presentaion.main_screen.MainScreen
import com.jalriria.falaktv.presentaion.splash.SplashScreen
import com.jalriria.falaktv.presentaion.ui.theme.FalakTvTheme
import com.jalriria.falaktv.presentaion.update.UpdateScreen
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            FalakTvTheme() {

                val navController = rememberNavController()

                Surface(
                    modifier = Modifier.fillMaxSize(),
                    shape = RectangleShape,
                ) {
                    // Routes are plain strings, so screens that navigate here must use these exact
                    // names.
                    NavHost(navController = navController, startDestination = "SplashScreen") {
                        composable("MainScreen") {
                            MainScreen(navController, this@MainActivity)
                        }
                        composable("update") {
                            UpdateScreen(navController)
                        }

                        // Reaching this route closes the activity from inside composition; it
                        // draws nothing.
                        composable("finishApp") {
                            this@MainActivity.finish()
                        }
                        composable("SplashScreen") {
                            SplashScreen(navController)
                        }
                    }
                }
            }
        }

    }

    override fun onStart() {
        super.onStart()

    }


    // Applies the saved language (or the current default) before the activity is created
    override fun attachBaseContext(newBase: Context?) {
        // The non-null assertion throws if a null context is passed in.
        val dataStore = DataStoreSingleton.getDataStore(newBase!!)
        // runBlocking is needed because attachBaseContext cannot suspend and the language must be
        // known before super runs; if no "language" entry is stored, the current CURRENT_LANGUAGE
        // value is kept.
        val language =
            runBlocking { dataStore.data.first()[stringPreferencesKey("language")] ?: CURRENT_LANGUAGE }
        CURRENT_LANGUAGE = language
        super.attachBaseContext(Utils.setAppLocale(newBase, CURRENT_LANGUAGE))

    }
}
