package com.melrirex.esp.player.center

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.melrirex.esp.player.center.server.StubServer
import com.melrirex.esp.player.center.tools.Preference
import org.junit.Assert.fail
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * One backend stand-in for the whole run: the app builds its Retrofit client once, on first use, from
 * the "baseUrl" preference.
 */
object Backend {
    val server: StubServer by lazy { StubServer.start(0).apply { setLog(false) } }
}

/** Base of the Robolectric tests: points the app at the stand-in and drives its real screens. */
abstract class AppTest {
    protected val server: StubServer get() = Backend.server
    protected val app: Application get() = RuntimeEnvironment.getApplication()
    protected val prefs get() = app.getSharedPreferences(Preference.FILE_NAME, Context.MODE_PRIVATE)

    @Before
    fun pointAppAtBackend() {
        server.reset()
        prefs.edit().putString("baseUrl", server.baseUrl()).putString("rsaPublicKey", server.publicKey()).commit()
    }

    /** Leaves the app as a finished login of a verified user does. */
    protected fun signIn(phone: String = server.demoPhone()) {
        prefs.edit().putString("token", server.login(phone)).putInt("isRealName", 1).putString("phone", phone).commit()
    }

    protected fun <T : Activity> launch(cls: Class<T>, intent: Intent = Intent(app, cls)): T =
        Robolectric.buildActivity(cls, intent).setup().get()

    /** Runs the main looper until [done] holds: network answers arrive from other threads. */
    protected fun waitUntil(what: String, timeoutMs: Long = 15_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
            Thread.sleep(10)
        }
    }

    /** Waits until the app starts [cls] and returns that intent (consumed). */
    protected fun awaitStarted(cls: Class<out Activity>): Intent {
        var found: Intent? = null
        waitUntil("start of ${cls.simpleName}") {
            var next = shadowOf(app).nextStartedActivity
            while (next != null && next.component?.className != cls.name) next = shadowOf(app).nextStartedActivity
            found = next
            next != null
        }
        return found!!
    }

    /** Waits until the app starts [cls], then starts it as Android would. */
    protected fun <T : Activity> follow(cls: Class<T>): T = launch(cls, awaitStarted(cls))

    protected fun awaitToast(text: String) = waitUntil("toast '$text'") { ShadowToast.showedToast(text) }

    /** Every shown text of the activity's window, popups included. */
    protected fun Activity.texts(): List<String> = textViews(window.decorView).map { it.text.toString() }

    /** Taps the shown view whose text is [text] (in popups too). */
    protected fun Activity.tap(text: String) {
        val view = textViews(window.decorView).firstOrNull { it.text.toString() == text }
            ?: throw AssertionError("no '$text' on screen: ${texts()}")
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    protected fun textViews(root: View): List<TextView> {
        if (!root.isShown) return emptyList()
        if (root is TextView) return listOf(root)
        if (root !is ViewGroup) return emptyList()
        return (0 until root.childCount).flatMap { textViews(root.getChildAt(it)) }
    }
}
