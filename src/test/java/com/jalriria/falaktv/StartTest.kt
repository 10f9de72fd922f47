package com.jalriria.falaktv

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.printToString
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.jalriria.falaktv.presentaion.MainActivity
import com.jalriria.falaktv.start.Remote
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/**
 * Waits up to 15 seconds for any node whose text contains [text]. On timeout it prints the root's
 * unmerged semantics tree, to depth 30, and rethrows the same error, so the log shows the screen
 * that was actually there.
 */
fun AndroidComposeTestRule<*, *>.waitFor(text: String) = try {
    waitUntil(15_000) { onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }
} catch (e: Throwable) {
    println("The screen when the wait ran out: " + onAllNodes(androidx.compose.ui.test.isRoot(), useUnmergedTree = true).printToString(maxDepth = 30))
    throw e
}

@RunWith(AndroidJUnit4::class)
class StartTest {
    /**
     * Order 0 runs first, so the catalogue, the answering flag and Constants are set before the
     * activity starts at order 1.
     */
    @get:Rule(order = 0)
    val standIn = StandInRule()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun startOpensHomeWithTheRowsOfTheHomeSection() {
        compose.waitFor("New releases")
        // The first title shows twice once its card has the focus: on the card and on the cover.
        for (title in listOf("Desert Light", "The Long Road", "Family Ties", "Silent Harbor")) {
            compose.onAllNodesWithText(title).onFirst().assertExists()
        }
    }
}

@RunWith(AndroidJUnit4::class)
class ApiDownTest {
    @get:Rule(order = 0)
    val standIn = StandInRule(answering = false)

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun splashRetryOpensHomeOnceTheApiAnswers() {
        // With the API down the splash shows a single clickable node, the retry button, so the
        // count reaching 1 means the failed load has been shown.
        compose.waitUntil(15_000) { compose.onAllNodes(hasClickAction()).fetchSemanticsNodes().size == 1 }
        // The API answers again before the retry, so the retry's load succeeds and home can open.
        standIn.api.answering = true
        // Nothing has the focus: the remote's first arrow key gives it to the retry button.
        val remote = Remote(compose)
        remote.press("down")
        remote.press("enter")
        compose.waitFor("New releases")
    }
}
