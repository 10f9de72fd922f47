package com.jalriria.falaktv

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.jalriria.falaktv.common.Constants
import com.jalriria.falaktv.presentaion.MainActivity
import com.jalriria.falaktv.start.Remote
import kotlin.math.abs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/** The verify screen's keypad: rows of three keys, each from the start side of the screen. */
private val PAD = listOf("3", "2", "1", "6", "5", "4", "9", "8", "7", "->", "0", "clear")

/** Moves the focus onto the keypad, then along it to [key], by the D-pad. */
fun Remote.padTo(key: String) {
    if (focused() !in PAD) press(if (rtl) "left" else "right")
    val from = PAD.indexOf(focused())
    val to = PAD.indexOf(key)
    repeat(abs(to / 3 - from / 3)) { press(if (to > from) "down" else "up") }
    repeat(abs(to % 3 - from % 3)) { press(if ((to % 3 > from % 3) == rtl) "left" else "right") }
}

/** Enters [keys] on the verify screen's keypad. */
fun Remote.keypad(vararg keys: String) = keys.forEach { padTo(it); press("enter") }

/** Opens the account screen from the menu and asks for a code for [user]. */
fun Remote.login(user: String) {
    choose("Account")
    pressUntil("up", "Enter your email or mobile number")
    type(user)
    pressUntil("down", "Login")
    press("enter")
}

/** Enters the code on the keypad and verifies it with the button, toward the start from the keypad's 6. */
fun Remote.verify(code: String) {
    until { shows("Send the code again") }
    keypad(*code.map { it.toString() }.toTypedArray())
    padTo("6")
    press(if (rtl) "right" else "left")
    press("enter")
}

const val FIRST_ITEM = "ضوء الصحراء"

/** Account in the app's default language, Arabic, right to left, as its users have it. */
@RunWith(AndroidJUnit4::class)
class AccountTest {
    @get:Rule(order = 0)
    val standIn = StandInRule(language = BuildConfig.DEFAULT_LANGUAGE)

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    private lateinit var remote: Remote

    @Before
    fun home() {
        compose.waitFor("إصدارات جديدة")
        remote = Remote(compose)
        remote.pressUntil("down", FIRST_ITEM)
    }

    @Test
    fun loginWithACodeStoresTheAccountShownInTheProfilePanel() {
        remote.login("hello")
        compose.waitFor("Enter a valid email or mobile number")
        assertTrue(standIn.api.outbox.isEmpty())
        remote.pressUntil("up", "hello")
        remote.type("@example.com")
        remote.pressUntil("down", "Login")
        remote.press("enter")
        val code = standIn.api.outbox.single().takeLast(5)
        remote.verify(code.reversed().takeIf { it != code } ?: "00000")
        compose.waitFor("Unauthorized")
        remote.keypad("clear")
        remote.verify(code)
        compose.waitFor("إصدارات جديدة")
        remote.chooseLogo()
        assertTrue(remote.shows("hello") && remote.shows("hello@example.com"))
        compose.onNodeWithText("Manage profile").assertIsDisplayed()
    }

    @Test
    fun plusOnAVideoDetailAddsItToTheProfilesCollection() {
        remote.login("+15551234567")
        remote.verify(standIn.api.outbox.single().takeLast(5))
        compose.waitFor("إصدارات جديدة")
        remote.pressUntil("down", FIRST_ITEM)
        remote.press("enter")
        // "+" lies away from the menu's side of Watch, which has the focus.
        remote.pressUntil("left", "add button", times = 1)
        remote.press("enter")
        remote.until { standIn.api.collection(Constants.COLLECTION_ID) == listOf(101) }
    }
}

@RunWith(AndroidJUnit4::class)
class LanguageTest {
    @get:Rule(order = 0)
    val standIn = StandInRule()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun aChosenLanguageRestartsTheAppInItRightToLeft() {
        compose.waitFor("New releases")
        val remote = Remote(compose)
        remote.pressUntil("down", "Desert Light")
        remote.choose("Language (en)")
        remote.pressUntil("down", "(AR) عربی ")
        remote.press("enter")
        // The restarted app asks the API in Arabic.
        remote.until { remote.shows("إصدارات جديدة") }
        // Right to left: the row's first item is on the right, so last in the screen's reading.
        val row = remote.screen().map { it.drop(2) }.filter { it in listOf("ضوء الصحراء", "الطريق الطويل") }
        assertEquals(listOf("الطريق الطويل", "ضوء الصحراء"), row.takeLast(2))
    }
}
