/*
 * Keeps the pager out of touch handling. It never intercepts events headed for its pages and never
 * consumes an event itself, so taps inside pages still work while drags between pages do nothing.
 */
package com.melrirex.esp.player.center.custom

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * A ViewPager that ignores swipes; pages change only through currentItem (tabs, bottom bar).
 */
class NoScrollViewPager : ViewPager {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /** Called by the screens that hold this pager; it has no tab style to change. */
    fun setIsNewTabStyle(isNewTabStyle: Boolean) {
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        return false
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return false
    }
}
