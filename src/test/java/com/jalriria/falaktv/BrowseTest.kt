package com.jalriria.falaktv

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.jalriria.falaktv.common.Constants
import com.jalriria.falaktv.presentaion.MainActivity
import com.jalriria.falaktv.start.Remote
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/** Presses [key] until [target] has the focus. */
fun Remote.pressUntil(key: String, target: String, times: Int = 8) {
    repeat(times) { if (focused() == target) return else press(key) }
    assertEquals(screen().joinToString("\n"), target, focused())
}

fun Remote.shows(text: String) = screen().any { it.drop(2) == text }

/** Lets the app run until [condition] holds, for at most about ten seconds. */
fun Remote.until(condition: () -> Boolean) {
    repeat(16) { if (condition()) return else settle() }
    assertTrue(screen().joinToString("\n"), condition())
}

private val MENU get() = listOf("Search", "Home", "Collections", "My pages", "Live TV", "Account", "Language (${Constants.CURRENT_LANGUAGE})", "Subscription")

/** The key toward the slider menu's side of the screen. */
val Remote.towardMenu get() = if (rtl) "right" else "left"

/** Moves the focus into the slider menu by [way], then along it to [item], and chooses it. */
fun Remote.choose(item: String, way: String = towardMenu) {
    repeat(4) { if (focused() !in MENU) press(way) }
    pressUntil(if (MENU.indexOf(focused()) > MENU.indexOf(item)) "up" else "down", item)
    press("enter")
}

/** Moves the focus into the slider menu and up to its logo, and chooses it. */
fun Remote.chooseLogo() {
    repeat(4) { if (focused() !in MENU) press(towardMenu) }
    pressUntil("up", "Search")
    press("up")
    press("enter")
}

@RunWith(AndroidJUnit4::class)
class BrowseTest {
    @get:Rule(order = 0)
    val standIn = StandInRule()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    private lateinit var remote: Remote

    @Before
    fun home() {
        compose.waitFor("New releases")
        remote = Remote(compose)
    }

    @Test
    fun focusShowsTheItemInTheCoverAndEnterOpensItsDetail() {
        remote.pressUntil("down", "Desert Light")
        assertTrue(remote.shows("A caravan guide crosses the dunes to bring a doctor home."))
        remote.pressUntil("right", "The Long Road")
        assertTrue(remote.shows("Two brothers drive a broken truck across three countries."))
        remote.press("enter")
        assertFalse(remote.shows("New releases"))
        assertTrue(remote.shows("Watch") && remote.shows("The Long Road"))
        remote.press("back")
        remote.press("back")
        assertTrue(remote.shows("New releases"))
        remote.chooseLogo()
        assertTrue(remote.shows("Manage profile") && remote.shows("Log out"))
    }

    @Test
    fun aSerialShowsItsSeasonsEpisodesAndAnotherSerialItsOwn() {
        remote.pressUntil("down", "Desert Light")
        remote.pressUntil("down", "Family Ties")
        remote.press("enter")
        assertTrue(remote.shows("Season 3") && remote.shows("The House"))
        remote.pressUntil("down", "The Wedding")
        remote.pressUntil("up", "Season 3")
        remote.press("enter")
        assertTrue(remote.shows("New Roof"))
        assertFalse(remote.shows("The House"))
        remote.press("back")
        remote.press("back")
        remote.pressUntil("down", "Family Ties")
        remote.pressUntil("right", "The Archive")
        remote.press("enter")
        assertTrue(remote.shows("Season 2") && remote.shows("Chapter One"))
        assertFalse(remote.shows("Season 3"))
    }

    @Test
    fun theMenuOpensItsScreensFromADetail() {
        remote.pressUntil("down", "Desert Light")
        remote.press("enter")
        remote.choose("Collections", way = "down")
        for (page in listOf("Movies", "Series", "Documentary")) assertTrue(page, remote.shows(page))
        remote.pressUntil("right", "Movies")
        remote.press("enter")
        // The collection screen asks for its sections in Arabic, whatever the app's language.
        assertTrue(remote.shows("كل الأفلام") && remote.shows("الميناء الصامت"))
        remote.pressUntil("left", "ضوء الصحراء")
        remote.press("enter")
        assertTrue(remote.shows("Watch") && remote.shows("ضوء الصحراء"))
        remote.press("back")
        remote.press("back")
        remote.pressUntil("down", "Desert Light")
        remote.choose("Live TV")
        // The channels' list shows pictures only; the first channel, focused, has its live stream
        // asked for by the player, with the token.
        remote.until { "/api/live/301/index.m3u8" to "Bearer ${Constants.TOKEN}" in standIn.api.requests }
    }
}

@RunWith(AndroidJUnit4::class)
class HomeErrorTest {
    @get:Rule(order = 0)
    val standIn = StandInRule { (it["sections"] as MutableMap<*, *>).remove("home") }

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun aFailedLoadShowsTheErrorBoxWhoseRetryLoadsAgain() {
        compose.waitFor("Connection problem")
        standIn.api.load(File("stubs/api/catalogue.json"))
        // The retry button has the focus, so the remote's centre key presses it.
        Remote(compose).press("enter")
        compose.waitFor("New releases")
    }
}
