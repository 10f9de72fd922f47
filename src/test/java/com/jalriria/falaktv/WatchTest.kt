package com.jalriria.falaktv

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.jalriria.falaktv.common.Constants
import com.jalriria.falaktv.presentaion.MainActivity
import com.jalriria.falaktv.start.Remote
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/** Watching, logged in as the README does: in the default language, by keys only. */
@RunWith(AndroidJUnit4::class)
class WatchTest {
    @get:Rule(order = 0)
    val standIn = StandInRule(language = BuildConfig.DEFAULT_LANGUAGE)

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun aWatchReportsItsHistoryWhichMyPagesListsAndOpens() {
        compose.waitFor("إصدارات جديدة")
        val remote = Remote(compose)
        remote.pressUntil("down", FIRST_ITEM)
        remote.login("hello@example.com")
        remote.verify(standIn.api.outbox.single().takeLast(5))
        compose.waitFor("إصدارات جديدة")
        remote.pressUntil("down", FIRST_ITEM)
        remote.choose("My pages")
        remote.until { remote.shows("Your watch history is empty") }
        remote.choose("Home")
        remote.pressUntil("down", FIRST_ITEM)
        remote.press("enter")
        remote.press("enter")
        // Start, pause, and every minute of playing each report the position with its status.
        val history = { standIn.api.history(Constants.PROFILE_ID).map { it["status"] to it["current_position"].toString() } }
        remote.until { history().firstOrNull()?.first == "watching" }
        // The controls hide while it plays; a D-pad key shows them again, with the focus on
        // play/pause, where enter pauses, and again, plays.
        remote.wait(15.0)
        remote.press("down")
        remote.press("enter")
        remote.until { history().last().first == "paused" }
        remote.press("enter")
        remote.wait(50.0)
        remote.until { history().any { (status, position) -> status == "watching" && position >= "00:01:00" } }
        // Back returns to the detail (while the player's controls show, it walks them first).
        remote.pressUntil("back", "Watch")
        remote.choose("My pages", way = "down")
        remote.pressUntil(if (remote.rtl) "left" else "right", FIRST_ITEM)
        remote.press("enter")
        assertTrue(remote.shows("Watch") && remote.shows("دليل قافلة يعبر الكثبان ليعيد طبيبا إلى بيته."))
    }
}
