package com.melrirex.esp.player.center

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.melrirex.esp.player.center.tools.DoubleUtils
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Helpers of the account and start tests (issue 6). */
abstract class AccountAppTest : AppTest() {
    /** The app's click guard (DoubleUtils) drops a tap within 500 ms of the last; tests tap faster. */
    protected fun unguard() =
        DoubleUtils::class.java.getDeclaredField("lastClickTime").run { isAccessible = true; setLong(null, -100_000L) }

    protected fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Lets [seconds] of the main looper's clock pass (countdowns). */
    protected fun passTime(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    protected fun Activity.press(id: Int) {
        unguard()
        findViewById<View>(id).performClick()
        idle()
    }

    protected fun Activity.pressText(text: String) {
        unguard()
        tap(text)
    }

    protected fun Activity.type(id: Int, text: String) = findViewById<TextView>(id).setText(text)

    protected fun Activity.textOf(id: Int) = findViewById<TextView>(id).text.toString()

    /** Presses [id] and checks that the screen refuses at once with [toast] (its input checks). */
    protected fun Activity.refuses(id: Int, toast: String) {
        ShadowToast.reset()
        press(id)
        assertEquals(toast, ShadowToast.getTextOfLatestToast())
    }

    /** The first view of type [T] in the window (popups included). */
    protected inline fun <reified T : View> Activity.find(): T = findIn(window.decorView, T::class.java)!!

    protected fun <T : View> findIn(root: View, cls: Class<T>): T? {
        if (cls.isInstance(root)) return cls.cast(root)
        if (root !is ViewGroup) return null
        for (i in 0 until root.childCount) findIn(root.getChildAt(i), cls)?.let { return it }
        return null
    }

    protected fun user(phone: String = server.demoPhone()) = server.state().user(phone)!!
}
