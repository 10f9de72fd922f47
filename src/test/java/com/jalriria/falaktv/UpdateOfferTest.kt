package com.jalriria.falaktv

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.compose.ui.test.getBoundsInRoot
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.jalriria.falaktv.data.local.DataStoreSingleton
import com.jalriria.falaktv.presentaion.MainActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.StandardTestDispatcher
import com.jalriria.falaktv.start.Remote
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowLooper

private fun offer(force: Boolean) = mapOf(
    "version" to "1.2.0", "version_code" to 3, "apk_size" to "21 MB", "force" to force,
    "detail" to mapOf("en" to "Profiles for the whole family.", "ar" to "ملفات تعريف للعائلة كلها.")
)

/**
 * The splash goes on to the update screen in the collector of a state that it sets off the main
 * thread; the test's default dispatcher would resume that collector on the setting thread, so the
 * screens' effects wait for the test's clock, on the main thread, as they do on a TV.
 */
@OptIn(androidx.compose.ui.test.ExperimentalTestApi::class)
private fun updateRule() = createAndroidComposeRule(MainActivity::class.java, StandardTestDispatcher())

/** What the splash stored of the offer: its shown flag and version code. */
private fun stored() = runBlocking {
    DataStoreSingleton.getDataStore(ApplicationProvider.getApplicationContext()).data.first()
        .let { it[stringPreferencesKey("show_update_Screen")] to it[intPreferencesKey("update_version_code")] }
}

@RunWith(AndroidJUnit4::class)
class UpdateOfferTest {
    @get:Rule(order = 0)
    val standIn = StandInRule { it["update"] = offer(force = false) }

    @get:Rule(order = 1)
    val compose = updateRule()

    @Test
    fun anUpdateIsOfferedOnceWithItsVersionSizeAndNotes() {
        compose.waitFor("Version : 1.2.0")
        compose.onNodeWithText("Size : 21 MB").assertExists()
        compose.onNodeWithText("Profiles for the whole family.").assertExists()
        // The version and size line sits below the offer's line, not over it.
        val offer = compose.onNodeWithText("A new version of the app is available.").getBoundsInRoot()
        assertTrue(compose.onNodeWithText("Size : 21 MB").getBoundsInRoot().top >= offer.bottom)
        // The writes run their edits on the main thread, which the wait lets run.
        compose.waitUntil(5_000) { ShadowLooper.idleMainLooper(); stored() == ("1" to 3) }
        // Back goes on to the app.
        Remote(compose).press("back")
        compose.waitFor("New releases")
        compose.activityRule.scenario.close()
        ActivityScenario.launch(MainActivity::class.java).use { compose.waitFor("New releases") }
    }
}

@RunWith(AndroidJUnit4::class)
class ForcedUpdateTest {
    @get:Rule(order = 0)
    val standIn = StandInRule { it["update"] = offer(force = true) }

    @get:Rule(order = 1)
    val compose = updateRule()

    @Test
    fun aForcedUpdateStaysAndBackOrCloseEndsTheApp() {
        compose.waitFor("Version : 1.2.0")
        val remote = Remote(compose)
        remote.press("back")
        assertFalse(remote.running)
        compose.activityRule.scenario.close()
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            compose.waitFor("Version : 1.2.0")
            lateinit var activity: MainActivity
            scenario.onActivity { activity = it }
            // Close lies beside the download button, which has the focus.
            Remote(compose, activity).apply { press(if (rtl) "left" else "right"); press("enter") }
            assertTrue(activity.isFinishing)
        }
    }
}
