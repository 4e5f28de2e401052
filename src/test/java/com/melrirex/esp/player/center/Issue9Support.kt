package com.melrirex.esp.player.center

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.melrirex.esp.player.center.tools.DoubleUtils
import org.robolectric.Shadows.shadowOf

/** Helpers of the issue 9 tests (myself, bank cards, pay password, time packs, news). */
abstract class Issue9Test : AppTest() {
    /** Taps the view that handles clicks for the shown text [text] (the text or a row holding it). */
    protected fun Activity.press(text: String) {
        var view: View = textViews(window.decorView).firstOrNull { it.text.toString() == text }
            ?: throw AssertionError("no '$text' on screen: ${texts()}")
        while (!view.hasOnClickListeners()) view = view.parent as? View ?: throw AssertionError("'$text' is not tappable")
        view.click()
    }

    protected fun View.click() {
        // The app ignores a tap within 500 ms of the last one (DoubleUtils); a test taps faster.
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(DoubleUtils, 0L)
        performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    protected inline fun <reified F : Fragment> FragmentActivity.fragment(): F =
        supportFragmentManager.fragments.filterIsInstance<F>().first()

    protected fun Fragment.field(id: Int): TextView = requireView().findViewById(id)
    protected fun Fragment.click(id: Int) = requireView().findViewById<View>(id).click()
    protected fun Activity.view(id: Int): View = findViewById(id)
}
