package com.jalriria.falaktv.start

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.jalriria.falaktv.presentaion.MainActivity
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode

/**
 * The start: runs the app as its users do, with Robolectric as the Android host and the API
 * stand-in as its server, and plays the TV remote. Keys come from -Dkeys (space separated): up,
 * down, left, right, enter, back, type:TEXT (typed into the focused field), wait:SECONDS, and
 * api:down / api:up (the stand-in stops and resumes answering, as in a network outage; a first
 * api:down starts the app with the API down). After each
 * step it prints the texts on the screen, the focused element marked with ">", and at the end it
 * writes target/start/screen.png. -Dcatalogue=FILE hands the stand-in another catalogue.
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Start {
    @get:Rule(order = 0)
    val standIn = object : ExternalResource() {
        override fun before() {
            val api = Remote.standIn(File(System.getProperty("catalogue") ?: "stubs/api/catalogue.json"))
            println("API stand-in at ${api.baseUrl}")
            // Keys that begin with api:down start the app while the API is down.
            api.answering = System.getProperty("keys").orEmpty().trim().startsWith("api:down").not()
        }
    }

    @get:Rule(order = 1)
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun run() {
        val remote = Remote(compose)
        remote.settle(3000)
        show("start", remote)
        for (step in System.getProperty("keys").orEmpty().split(' ').filter { it.isNotBlank() }) {
            when {
                step.startsWith("wait:") -> remote.wait(step.removePrefix("wait:").toDouble())
                step.startsWith("type:") -> remote.type(step.removePrefix("type:"))
                step == "api:down" || step == "api:up" -> Remote.standIn().answering = step == "api:up"
                else -> remote.press(step)
            }
            if (!remote.running) return println("== after $step: the app ended")
            show("after $step", remote)
        }
        remote.screenshot(File("target/start/screen.png"))
    }

    private fun show(title: String, remote: Remote) {
        println("== $title")
        remote.screen().forEach { println(it) }
    }
}
