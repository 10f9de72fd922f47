@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package com.jalriria.falaktv.start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.jalriria.falaktv.presentaion.MainActivity
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import stub.api.FalakApiStandIn

/**
 * The start: runs the app as its users do, with Robolectric as the Android host and the API
 * stand-in as its server, and plays the TV remote. Keys come from -Dkeys (space separated): up,
 * down, left, right, enter, back, type:TEXT (typed into the focused field), wait:SECONDS. After each
 * step it prints the texts on the screen, the focused element marked with ">", and at the end it
 * writes target/start/screen.png. -Dcatalogue=FILE hands the stand-in another catalogue.
 */
@RunWith(AndroidJUnit4::class)
//@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Start {
    private lateinit var controller: ActivityController<MainActivity>

    @Test
    fun run() {
        val api = FalakApiStandIn(File(System.getProperty("catalogue") ?: "stubs/api/catalogue.json")).start()
        System.setProperty("falak.base_url", api.baseUrl)
        println("API stand-in at ${api.baseUrl}")
        controller = Robolectric.buildActivity(MainActivity::class.java).setup().windowFocusChanged(true)
        controller.get().window.decorView.requestFocus()
        settle(3000)
        print("start")
        for (step in System.getProperty("keys").orEmpty().split(' ').filter { it.isNotBlank() }) {
            when {
                step.startsWith("wait:") -> settle((step.removePrefix("wait:").toDouble() * 1000).toLong(), fast = true)
                step.startsWith("type:") -> type(step.removePrefix("type:"))
                else -> press(KEYS[step] ?: error("Unknown key $step; keys are ${KEYS.keys}"))
            }
            settle(1500)
            if (!followActivity()) {
                println("== after $step: the app ended")
                return
            }
            print("after $step")
        }
        screenshot(File("target/start/screen.png"))
        api.stop()
    }

    /** Lets the app run: the main looper's clock moves on while the app's network calls answer. */
    private fun settle(millis: Long, fast: Boolean = false) {
        val looper = shadowOf(Looper.getMainLooper())
        if (fast) {
            // A wait moves the clock on by the whole time, a second at a time.
            repeat((millis / 1000).toInt()) { looper.idleFor(Duration.ofSeconds(1)); Thread.sleep(20) }
        }
        val end = System.currentTimeMillis() + millis.coerceAtMost(3000)
        while (System.currentTimeMillis() < end) {
            looper.idleFor(Duration.ofMillis(50))
            roots().forEach { it.measureAndLayoutForTest() }
            Thread.sleep(10)
        }
    }

    /** Sends a key press through the window's input pipeline, as the remote's would come. */
    private fun press(code: Int) {
        val root = controller.get().window.decorView
        val viewRoot = View::class.java.getMethod("getViewRootImpl").invoke(root)
        val dispatch = viewRoot.javaClass.getMethod("dispatchInputEvent", android.view.InputEvent::class.java)
        val now = SystemClock.uptimeMillis()
        dispatch.invoke(viewRoot, KeyEvent(now, now, KeyEvent.ACTION_DOWN, code, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        dispatch.invoke(viewRoot, KeyEvent(now, now + 50, KeyEvent.ACTION_UP, code, 0))
    }

    /** Types [text] into the focused text field, as a keyboard would. */
    private fun type(text: String) {
        val field = roots().flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
            .firstOrNull { it.config.getOrNull(SemanticsProperties.Focused) == true && SemanticsActions.SetText in it.config }
            ?: return println("type: no text field has the focus")
        val current = field.config.getOrNull(SemanticsProperties.EditableText)?.text.orEmpty()
        field.config[SemanticsActions.SetText].action?.invoke(AnnotatedString(current + text))
    }

    /** Moves to the activity the app started in place of this one; false when the app ended. */
    private fun followActivity(): Boolean {
        val next: Intent? = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity
        if (next != null) {
            controller.pause().stop().destroy()
            controller = Robolectric.buildActivity(MainActivity::class.java, next).setup().windowFocusChanged(true)
            settle(3000)
            return true
        }
        return !controller.get().isFinishing
    }

    private fun print(title: String) {
        println("== $title")
        val window = controller.get().window.decorView
        println("(touch mode ${window.isInTouchMode}, window focus ${window.hasWindowFocus()}, focused view ${window.findFocus()})")
        for (root in roots()) {
            val focusedIds = all(root.semanticsOwner.unmergedRootSemanticsNode)
                .filter { it.config.getOrNull(SemanticsProperties.Focused) == true }
                .flatMap { all(it) }.map { it.id }.toSet()
            val lines = all(root.semanticsOwner.unmergedRootSemanticsNode).mapNotNull { node ->
                val text = (node.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ")
                    ?: node.config.getOrNull(SemanticsProperties.EditableText)?.text
                    ?: node.config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString(" "))
                    ?.takeIf { it.isNotBlank() }
                val focused = node.id in focusedIds
                if (text == null) null
                else Triple(node.boundsInRoot.top.toInt() / 8, node.boundsInRoot.left, (if (focused) "> " else "  ") + text)
            }
            lines.sortedWith(compareBy({ it.first }, { it.second })).forEach { println(it.third) }
        }
    }

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

    /** The Compose roots of every window, dialogs included. */
    private fun roots(): List<RootForTest> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<*>
        return views.filterIsInstance<View>().flatMap { composeRoots(it) }
    }

    private fun composeRoots(view: View): List<RootForTest> = when (view) {
        is RootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun screenshot(file: File) {
        try {
            val view = controller.get().window.decorView
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            file.parentFile.mkdirs()
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("The last screen is in $file")
        } catch (e: Throwable) {
            println("No picture of the last screen: Robolectric's native graphics could not draw it ($e)")
        }
    }

    companion object {
        val KEYS = mapOf(
            "up" to KeyEvent.KEYCODE_DPAD_UP, "down" to KeyEvent.KEYCODE_DPAD_DOWN, "left" to KeyEvent.KEYCODE_DPAD_LEFT,
            "right" to KeyEvent.KEYCODE_DPAD_RIGHT, "enter" to KeyEvent.KEYCODE_DPAD_CENTER, "back" to KeyEvent.KEYCODE_BACK
        )
    }
}
