/*
 * Adds short lookups on top of AppTest: the first fragment of a given type on an activity, and
 * reading or clicking views by id on a fragment's or an activity's view.
 */
package com.melrirex.esp.player.center

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/** Helpers of the issue 9 tests (myself, bank cards, pay password, time packs, news). */
abstract class Issue9Test : AppTest() {
    /**
     * first throws when the activity holds no fragment of that type.
     */
    protected inline fun <reified F : Fragment> FragmentActivity.fragment(): F =
        supportFragmentManager.fragments.filterIsInstance<F>().first()

    protected fun Fragment.field(id: Int): TextView = requireView().findViewById(id)
    protected fun Fragment.click(id: Int) = requireView().press(id)
    protected fun Activity.view(id: Int): View = findViewById(id)
    protected fun Activity.field(id: Int): TextView = findViewById(id)
}
