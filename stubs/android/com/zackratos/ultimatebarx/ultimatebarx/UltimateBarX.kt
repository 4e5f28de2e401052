// Stand-in for the UltimateBarX library (not served here): statusBarOnly { ... } sets the
// activity window's status bar colour (transparent()) and its light / dark icon appearance
// (setLight()).
package com.zackratos.ultimatebarx.ultimatebarx

import android.graphics.Color
import android.view.Window
import android.view.WindowManager
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.FragmentActivity

fun FragmentActivity.statusBarOnly(block: BarConfig.() -> Unit) {
    BarConfig().apply(block).applyTo(window)
}

class BarConfig {
    private var transparent = false
    private var light = false

    fun transparent(): BarConfig {
        transparent = true
        return this
    }

    /** true: dark icons for a light status bar. */
    fun setLight(light: Boolean): BarConfig {
        this.light = light
        return this
    }

    internal fun applyTo(window: Window) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        if (transparent) {
            window.statusBarColor = Color.TRANSPARENT
        }
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = light
    }
}
