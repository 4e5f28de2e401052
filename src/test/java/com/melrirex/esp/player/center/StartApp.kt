/*
 * Runs the app from LauncherActivity to its first screen under Robolectric with native graphics.
 * It prints that screen's non-blank texts and saves a PNG screenshot to target/start-screen.png.
 * The qualifier fixes the screen at 360x720 dp at xhdpi, so the screenshot size does not vary
 * between runs.
 */
package com.melrirex.esp.player.center

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start (README): the backend stand-in, then LauncherActivity as Android starts it, followed to
 * the first screen; prints what that screen shows and saves a screenshot. Not part of the test run
 * (its name doesn't end in Test): `mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
class StartApp : AppTest() {
    @Test
    fun start() {
        println("Backend stand-in at ${server.baseUrl()}")
        launch(LauncherActivity::class.java)
        var next: android.content.Intent? = null
        // nextStartedActivity takes the intent off Robolectric's queue, so it is kept in next as
        // the poll finds it.
        waitUntil("the first screen") { next = shadowOf(app).nextStartedActivity; next != null }
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(next!!.component!!.className) as Class<Activity>
        // The started intent is built into a real activity, set up and made visible, so its views
        // are laid out with sizes for drawing.
        val screen = Robolectric.buildActivity(cls, next).setup().visible().get()
        waitUntil("the first screen's texts") { screen.texts().isNotEmpty() }
        println("First screen: ${cls.simpleName}")
        screen.texts().filter { it.isNotBlank() }.forEach { println("  | $it") }
        val root = screen.window.decorView
        val shot = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        // Draws the decor view into an ARGB bitmap of the same size.
        root.draw(Canvas(shot))
        val file = File("target/start-screen.png")
        file.outputStream().use { shot.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${file.absolutePath}")
    }
}
