package com.jalriria.falaktv

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.jalriria.falaktv.presentaion.MainActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class StartTest {
    @get:Rule(order = 0)
    val standIn = StandInRule()

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun startOpensHomeWithTheSectionRows() {
        compose.waitUntil(20_000) { compose.onAllNodesWithText("Popular series").fetchSemanticsNodes().isNotEmpty() }
    }
}
