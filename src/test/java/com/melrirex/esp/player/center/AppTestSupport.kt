/*
 * Shared base for Robolectric tests that run the app's real activities against a StubServer.
 * Before every test, pointAppAtBackend resets the server and writes its address and public key
 * into the app's preferences file. Tests then launch activities and tap views through click and
 * press. They use waitUntil-based helpers to let network replies, toasts and started intents
 * arrive, since the main looper advances only when a test runs it.
 */
package com.melrirex.esp.player.center

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.melrirex.esp.player.center.server.StubServer
import com.melrirex.esp.player.center.tools.DoubleUtils
import com.melrirex.esp.player.center.tools.Preference
import org.junit.Assert.fail
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * One backend stand-in for the whole run: the app builds its Retrofit client once, on first use, from
 * the "baseUrl" preference.
 */
object Backend {
    /**
     * Started on first access and then kept for the whole run; each test is isolated from the
     * others by server.reset in pointAppAtBackend.
     */
    val server: StubServer by lazy { StubServer.start(0).apply { setLog(false) } }
}

/** Base of the Robolectric tests: points the app at the stand-in and drives its real screens. */
abstract class AppTest {
    protected val server: StubServer get() = Backend.server
    protected val app: Application get() = RuntimeEnvironment.getApplication()
    /**
     * The same file Preference uses, so values written here are what the app reads.
     */
    protected val prefs get() = app.getSharedPreferences(Preference.FILE_NAME, Context.MODE_PRIVATE)

    @Before
    fun pointAppAtBackend() {
        server.reset()
        // commit writes synchronously, so the values are stored before any activity of the test
        // starts.
        prefs.edit().putString("baseUrl", server.baseUrl()).putString("rsaPublicKey", server.publicKey()).commit()
    }

    /** Leaves the app as a finished login of a verified user does. */
    protected fun signIn(phone: String = server.demoPhone()) {
        // Stores the token that server.login returns, together with isRealName 1 and the phone,
        // skipping the login screens.
        prefs.edit().putString("token", server.login(phone)).putInt("isRealName", 1).putString("phone", phone).commit()
    }

    protected fun <T : Activity> launch(cls: Class<T>, intent: Intent = Intent(app, cls)): T =
        Robolectric.buildActivity(cls, intent).setup().get()

    /** Runs the main looper until [done] holds: network answers arrive from other threads. */
    protected fun waitUntil(what: String, timeoutMs: Long = 15_000, done: () -> Boolean) {
        // Each round runs the due main-looper tasks, checks done, fails once the deadline has
        // passed and then sleeps 10 ms. With the 15 000 ms default, that allows roughly 1 500
        // rounds.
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
            // Started intents are consumed in order, and those for other classes are thrown away,
            // so a later awaitStarted cannot find them.
            while (next != null && next.component?.className != cls.name) next = shadowOf(app).nextStartedActivity
            found = next
            next != null
        }
        // Non-null here: waitUntil returns only after the block saw a non-null intent, and fails
        // otherwise.
        return found!!
    }

    /** Waits until the app starts [cls], then starts it as Android would. */
    protected fun <T : Activity> follow(cls: Class<T>): T = launch(cls, awaitStarted(cls))

    protected fun awaitToast(text: String) = try {
        waitUntil("toast '$text'") { ShadowToast.showedToast(text) }
    } catch (e: AssertionError) {
        // Adds the latest toast text to the timeout message, so a mismatch shows what appeared
        // instead.
        throw AssertionError(e.message + "; the last one shown: " + ShadowToast.getTextOfLatestToast())
    }

    /** Every shown text of the activity's window, popups included. */
    protected fun Activity.texts(): List<String> = window.decorView.texts()

    /** Every shown text under this view. */
    protected fun View.texts(): List<String> = textViews(this).map { it.text.toString() }

    protected fun textViews(root: View): List<TextView> {
        // isShown is false for gone or invisible views and their subtrees, so hidden text never
        // matches.
        if (!root.isShown) return emptyList()
        if (root is TextView) return listOf(root)
        if (root !is ViewGroup) return emptyList()
        return (0 until root.childCount).flatMap { textViews(root.getChildAt(it)) }
    }

    /** The text of the view [id] of the window. */
    protected fun Activity.textOf(id: Int) = findViewById<TextView>(id).text.toString()

    /** Runs what the main looper has due now. */
    protected fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Lets [ms] of the main looper's clock pass (countdowns, animations, delayed posts). */
    protected fun pass(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** The app's click guard (DoubleUtils) drops a tap within 500 ms of the last; a test's taps are each a new tap. */
    protected fun clearClickGuard() =
        DoubleUtils::class.java.getDeclaredField("lastClickTime").run { isAccessible = true; setLong(null, -100_000L) }

    /** Taps this view as a new tap (the click guard cleared) and runs what the tap posts. */
    protected fun View.click() {
        // clearClickGuard reaches lastClickTime by reflection as a static field and sets it to
        // -100 000, so this tap is never within 500 ms of the previous one.
        clearClickGuard()
        performClick()
        idle()
    }

    /** Taps the view [id] under this view (the first found). */
    protected fun View.press(id: Int) = findViewById<View>(id).click()

    /**
     * Taps the view handling clicks (a listener, or a tab) for the shown [text] under this view (the text or a row
     * holding it): the last one, so a popup's over the screen's, or the [first].
     */
    protected fun View.press(text: String, first: Boolean = false) {
        val shown = textViews(this).filter { it.text.toString() == text }
        var v: View = (if (first) shown.firstOrNull() else shown.lastOrNull()) ?: throw AssertionError("no '$text' on screen: ${texts()}")
        // Climbs from the text to the nearest ancestor that has a click listener or is a TabView.
        // Reaching a parent that is not a View, the window root, ends in an AssertionError.
        while (!v.hasOnClickListeners() && v !is TabLayout.TabView) v = v.parent as? View ?: throw AssertionError("'$text' is not tappable")
        v.click()
    }

    /** Taps the view [id] of the window (popups included; the first found). */
    protected open fun Activity.press(id: Int) = window.decorView.press(id)

    /** Taps the view handling clicks for the shown [text] in the window: the last one, so a popup's over the screen's. */
    protected open fun Activity.press(text: String) = window.decorView.press(text)

    /** Types [text] into this field and runs what that posts. */
    protected fun TextView.type(text: String) {
        // setText fires any TextWatchers at once; idle then runs what they posted.
        setText(text)
        idle()
    }

    /** Types [text] into the field [id] of the window. */
    protected open fun Activity.type(id: Int, text: String) = findViewById<TextView>(id).type(text)
}
