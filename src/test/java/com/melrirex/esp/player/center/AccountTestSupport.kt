/*
 * Extra helpers shared by the account tests: refuses checks input-check toasts, and a depth-first
 * search finds a view of a given class.
 */
package com.melrirex.esp.player.center

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import org.junit.Assert.assertEquals
import org.robolectric.shadows.ShadowToast

/** Helpers of the account and start tests (issue 6). */
abstract class AccountAppTest : AppTest() {
    /** Presses [id] and checks that the screen refuses at once with [toast] (its input checks). */
    protected fun Activity.refuses(id: Int, toast: String) {
        // Reset first, so a toast from an earlier step cannot satisfy the check.
        ShadowToast.reset()
        press(id)
        assertEquals(toast, ShadowToast.getTextOfLatestToast())
    }

    /** The first view of type [T] in the window (popups included). */
    protected inline fun <reified T : View> Activity.find(): T = findIn(window.decorView, T::class.java)!!

    /**
     * Depth-first with the root before its children, so the first match in child order wins.
     */
    protected fun <T : View> findIn(root: View, cls: Class<T>): T? {
        if (cls.isInstance(root)) return cls.cast(root)
        if (root !is ViewGroup) return null
        for (i in 0 until root.childCount) findIn(root.getChildAt(i), cls)?.let { return it }
        return null
    }

    /**
     * Throws NullPointerException through !! when the server has no user for phone.
     */
    protected fun user(phone: String = server.demoPhone()) = server.state().user(phone)!!
}
