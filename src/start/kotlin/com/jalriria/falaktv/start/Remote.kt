@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package com.jalriria.falaktv.start

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.media.MediaCodecInfo
import android.media.MediaFormat
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.InputDevice
import android.view.InputEvent
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import java.io.File
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.InputDeviceBuilder
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowMediaCodecList
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowViewRootImpl
import org.robolectric.shadow.api.Shadow
import stub.api.FalakApiStandIn

/**
 * The TV's part, played on Robolectric: sends remote keys to the activity on screen, lets the app settle, reads the screen's texts with the focused element
 * marked, and follows the app to the activity it starts in place of its own.
 */
class Remote(private val compose: AndroidComposeTestRule<*, *>, private var activity: Activity = compose.activity) {

    init {
        installDecoders()
    }

    /** Whether the app still shows an activity. */
    val running get() = !activity.isFinishing

    /** Whether the app lays its screens out right to left. */
    val rtl get() = activity.window.decorView.layoutDirection == View.LAYOUT_DIRECTION_RTL

    /**
     * Lets the app run until it is idle, giving its network calls [millis] of real time and its
     * delayed work as much of the app's time, no more.
     */
    fun settle(millis: Long = 600) {
        val end = System.currentTimeMillis() + millis
        var passed = 0L
        do {
            compose.waitForIdle()
            // Time moves on for the app's delayed work: its coroutines' clock and the main looper's.
            if (passed < millis) {
                compose.mainClock.advanceTimeBy(50)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                passed += 50
            }
            Thread.sleep(20)
        } while (System.currentTimeMillis() < end)
        compose.waitForIdle()
        followRestart()
    }

    /** Lets [seconds] of the app's time pass. */
    fun wait(seconds: Double) {
        // The app's two clocks, its coroutines' and the main looper's (which the player's position
        // follows), move on together, a step at a time, as time passes on a TV.
        var left = (seconds * 1000).toLong()
        while (left > 0) {
            val step = minOf(left, 100)
            compose.mainClock.advanceTimeBy(step)
            ShadowLooper.idleMainLooper(step, java.util.concurrent.TimeUnit.MILLISECONDS)
            left -= step
        }
        settle()
    }

    /** A press of a remote key: up, down, left, right, enter or back. */
    fun press(key: String) {
        val code = KEYS[key] ?: error("Unknown key $key; the keys are ${KEYS.keys}")
        val now = SystemClock.uptimeMillis()
        // A remote's key comes from a D-pad device, and takes the window out of touch mode.
        fun event(action: Int, time: Long) =
            KeyEvent(now, time, action, code, 0, 0, REMOTE.id, 0, 0, InputDevice.SOURCE_DPAD).also { shadowOf(it).setDevice(REMOTE) }
        // It goes to the top window, a dialog's over the activity's, through the input stages of
        // its view root, whose last stage moves the focus for an arrow key that nothing handled.
        val window = windows().last()
        val viewRoot = View::class.java.getMethod("getViewRootImpl").invoke(window)
        fun deliver(event: KeyEvent) {
            compose.runOnUiThread {
                viewRoot.javaClass.getMethod("dispatchInputEvent", InputEvent::class.java).invoke(viewRoot, event)
            }
            shadowOf(Looper.getMainLooper()).idle()
            compose.waitForIdle()
        }
        compose.runOnUiThread {
            // The window manager gives the top window the input focus, which Robolectric leaves to us.
            if (!window.hasWindowFocus()) Shadow.extract<ShadowViewRootImpl>(viewRoot).callWindowFocusChanged(true)
            viewRoot.javaClass.getDeclaredMethod("ensureTouchMode", Boolean::class.java).apply { isAccessible = true }.invoke(viewRoot, false)
        }
        deliver(event(KeyEvent.ACTION_DOWN, now))
        deliver(event(KeyEvent.ACTION_UP, now + 50))
        settle()
    }

    /** Types [text] into the focused text field, as a keyboard would. */
    fun type(text: String) {
        val field = nodes().firstOrNull {
            it.config.getOrNull(SemanticsProperties.Focused) == true && SemanticsActions.SetText in it.config
        } ?: error("No text field has the focus")
        val current = field.config.getOrNull(SemanticsProperties.EditableText)?.text.orEmpty()
        compose.runOnUiThread { field.config[SemanticsActions.SetText].action?.invoke(AnnotatedString(current + text)) }
        settle()
    }

    /** The texts on the screen, top to bottom; those of the focused element start with "> ". */
    fun screen(): List<String> = roots().let { roots -> roots.flatMap { root ->
        val nodes = all(root.semanticsOwner.unmergedRootSemanticsNode)
        // The focused element, in the top window that holds the focus (a dialog's over the
        // activity's): the node that fills the focused rect that Compose reports to the view
        // system; its texts and its children's are marked.
        val rect = android.graphics.Rect().takeIf { root === roots.lastOrNull { (it as View).hasFocus() } }?.also { (root as View).getFocusedRect(it) }
        val focused = rect?.takeIf { it.width() < (root as View).width }?.let { r ->
            nodes.minByOrNull { n ->
                val b = n.boundsInRoot
                Math.abs(b.left - r.left) + Math.abs(b.top - r.top) + Math.abs(b.right - r.right) + Math.abs(b.bottom - r.bottom)
            }
        }?.let { all(it).map { n -> n.id }.toSet() }.orEmpty()
        nodes.mapNotNull { node ->
            val text = (node.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ")
                ?: node.config.getOrNull(SemanticsProperties.EditableText)?.text
                ?: node.config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString(" "))
                ?.takeIf { it.isNotBlank() } ?: return@mapNotNull null
            Triple(node.boundsInRoot.top.toInt() / 8, node.boundsInRoot.left, (if (node.id in focused) "> " else "  ") + text)
        }.sortedWith(compareBy({ it.first }, { it.second })).map { it.third }
    } }

    /** The text of the focused element, or null. */
    fun focused(): String? = screen().firstOrNull { it.startsWith("> ") }?.removePrefix("> ")

    /** Writes a picture of the screen, where Robolectric's native graphics can draw it. */
    fun screenshot(file: File) {
        try {
            val view = activity.window.decorView
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            // The images fade in from their first draw: draw once, let them fade, then draw.
            compose.runOnUiThread { view.draw(Canvas(bitmap)) }
            settle(400)
            compose.runOnUiThread { view.draw(Canvas(bitmap)) }
            file.parentFile?.mkdirs()
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("The last screen is in $file")
        } catch (e: Throwable) {
            println("No picture of the last screen: Robolectric's native graphics could not draw it ($e)")
        }
    }

    private fun nodes() = roots().flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

    /** The Compose roots of the windows on screen, dialogs included. */
    private fun roots(): List<RootForTest> = windows().flatMap { composeRoots(it) }

    /** The root views of the windows on screen, bottom to top, but those of an activity that has finished. */
    private fun windows(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<*>
        return views.filterIsInstance<View>().filter { view ->
            view.isAttachedToWindow && composeRoots(view).none { owner((it as View).context)?.isFinishing == true }
        }
    }

    private fun owner(context: Context?): Activity? = context as? Activity ?: (context as? ContextWrapper)?.let { owner(it.baseContext) }

    private fun composeRoots(view: View): List<RootForTest> = when (view) {
        is RootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** An activity the app started in place of its own (a restart) is launched, as the host would. */
    private fun followRestart() {
        val next = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity ?: return
        ActivityScenario.launch<Activity>(next).onActivity { activity = it }
        settle()
    }

    companion object {
        private val REMOTE = InputDeviceBuilder.newBuilder().setId(7).setName("TV remote").setExternal(true)
            .setSources(InputDevice.SOURCE_DPAD or InputDevice.SOURCE_KEYBOARD)
            .setKeyboardType(InputDevice.KEYBOARD_TYPE_NON_ALPHABETIC).build()

        val KEYS = mapOf(
            "up" to KeyEvent.KEYCODE_DPAD_UP, "down" to KeyEvent.KEYCODE_DPAD_DOWN,
            "left" to KeyEvent.KEYCODE_DPAD_LEFT, "right" to KeyEvent.KEYCODE_DPAD_RIGHT,
            "enter" to KeyEvent.KEYCODE_DPAD_CENTER, "back" to KeyEvent.KEYCODE_BACK
        )

        /**
         * The TV's H.264 video decoder, which Robolectric lacks, played by its MediaCodec shadows:
         * each access unit comes out as a frame, so that the player plays the stand-in's clip.
         */
        fun installDecoders() {
            val name = "host.avc.decoder"
            val format = MediaFormat().apply { setString(MediaFormat.KEY_MIME, MediaFormat.MIMETYPE_VIDEO_AVC) }
            val level = MediaCodecInfo.CodecProfileLevel().apply {
                profile = MediaCodecInfo.CodecProfileLevel.AVCProfileHigh
                this.level = MediaCodecInfo.CodecProfileLevel.AVCLevel51
            }
            val capabilities = MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(format)
                .setProfileLevels(arrayOf(level))
                .setColorFormats(intArrayOf(MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible)).build()
            ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName(name).setCapabilities(capabilities).build())
            ShadowMediaCodec.addDecoder(name, ShadowMediaCodec.CodecConfig(100_000, 100_000) { input, output -> output.put(input) })
        }

        /** The API stand-in the app runs against, one for the JVM (BuildConfig reads its URL once). */
        fun standIn(catalogue: File = File("stubs/api/catalogue.json")): FalakApiStandIn = api
            ?: FalakApiStandIn(catalogue).start().also {
                api = it
                System.setProperty("falak.base_url", it.baseUrl)
            }

        private var api: FalakApiStandIn? = null
    }
}
