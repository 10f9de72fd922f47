package com.jalriria.falaktv

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.requestFocus
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.jalriria.falaktv.common.Constants
import com.jalriria.falaktv.presentaion.MainActivity
import com.jalriria.falaktv.start.Remote
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/**
 * Enters [keys] on the verify screen's keypad: each key is given the focus, as the D-pad would (its
 * keys overlap the code field and the button on a TV-sized screen, so arrows can leave the pad), and
 * pressed with enter.
 */
fun Remote.keypad(compose: ComposeTestRule, vararg keys: String) {
    for (key in keys) {
        compose.onNode(hasClickAction() and (hasText(key) or hasContentDescription(key))).requestFocus()
        press("enter")
    }
}

/** Opens the account screen from home and asks for a code for [user]. */
fun Remote.login(user: String) {
    pressUntil("down", "Desert Light")
    choose("Account")
    pressUntil("up", "Enter your email or mobile number")
    type(user)
    pressUntil("down", "Login")
    press("enter")
}

/** Enters the code on the keypad and verifies it with the button, which is down from the keypad's 4. */
fun Remote.verify(compose: AndroidComposeTestRule<*, *>, code: String) {
    compose.waitFor("Send the code again")
    keypad(compose, *code.map { it.toString() }.toTypedArray())
    compose.onNode(hasClickAction() and hasText("4")).requestFocus()
    press("down")
    press("enter")
}

@RunWith(AndroidJUnit4::class)
class AccountTest {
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
    fun loginWithACodeStoresTheAccountShownInTheProfilePanel() {
        remote.login("hello")
        compose.waitFor("Enter a valid email or mobile number")
        assertTrue(standIn.api.outbox.isEmpty())
        remote.pressUntil("up", "hello")
        remote.type("@example.com")
        remote.pressUntil("down", "Login")
        remote.press("enter")
        val code = standIn.api.outbox.single().takeLast(6)
        remote.verify(compose, code.reversed().takeIf { it != code } ?: "000000")
        compose.waitFor("Unauthorized")
        remote.keypad(compose, "clear")
        remote.verify(compose, code)
        compose.waitFor("New releases")
        remote.chooseLogo()
        assertTrue(remote.shows("hello") && remote.shows("hello@example.com"))
    }

    @Test
    fun plusOnAVideoDetailAddsItToTheProfilesCollection() {
        remote.login("+15551234567")
        remote.verify(compose, standIn.api.outbox.single().takeLast(6))
        compose.waitFor("New releases")
        remote.pressUntil("down", "Desert Light")
        remote.press("enter")
        remote.pressUntil("right", "add button")
        remote.press("enter")
        remote.until { standIn.api.collection(Constants.COLLECTION_ID) == listOf(101) }
    }

    @Test
    fun aChosenLanguageRestartsTheAppInItRightToLeft() {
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
