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

@RunWith(AndroidJUnit4::class)
class WatchTest {
    @get:Rule(order = 0)
    val standIn = StandInRule()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun aWatchReportsItsHistoryWhichMyPagesListsAndOpens() {
        compose.waitFor("New releases")
        val remote = Remote(compose)
        remote.pressUntil("down", "Desert Light")
        remote.login("+15551234567")
        remote.verify(standIn.api.outbox.single().takeLast(6))
        compose.waitFor("New releases")
        remote.pressUntil("down", "Desert Light")
        remote.choose("My pages")
        remote.until { remote.shows("Your watch history is empty") }
        remote.choose("Home")
        remote.pressUntil("down", "Desert Light")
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
        remote.pressUntil("right", "Desert Light")
        remote.press("enter")
        assertTrue(remote.shows("Watch") && remote.shows("A caravan guide crosses the dunes to bring a doctor home."))
    }
}
