/*
 * Builds a row of equal-width tabs from a menu resource when the bar is constructed, and keeps the
 * highlighted tab in step with a ViewPager in both directions. A tap highlights its own tab and
 * sets the pager's page. After setViewPager has run, a page change from any source moves the
 * highlight through setCurrentItem. The tabs and icons lists and both icon arrays share the same
 * tab index.
 */
package com.melrirex.esp.player.center.custom

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.MenuInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.melrirex.esp.player.center.R

/**
 * The bottom tab bar of the main screen: one tab (icon over title) per item of menu main_tabs,
 * tab i showing page i of the ViewPager set with setViewPager.
 */
class BottomBarLayout : LinearLayout {

    // In page order: 0 Home, 1 Shop, 2 Game, 3 Message, 4 Myself.
    private val normalIcons = intArrayOf(
        R.mipmap.ic_bottom_home_normal,
        R.mipmap.ic_bottom_shop_normal,
        R.mipmap.ic_bottom_sai_normal,
        R.mipmap.ic_bottom_info_normal,
        R.mipmap.ic_bottom_myself_normal
    )
    /**
     * setCurrentItem indexes this array and normalIcons by tab number, so both need at least as
     * many entries as main_tabs has items, or it throws ArrayIndexOutOfBoundsException.
     */
    private val selectIcons = intArrayOf(
        R.mipmap.ic_bottom_home_select,
        R.mipmap.ic_bottom_shop_select,
        R.mipmap.ic_bottom_sai_select,
        R.mipmap.ic_bottom_info_select,
        R.mipmap.ic_bottom_myself_select
    )
    private val tabs = ArrayList<LinearLayout>()
    private val icons = ArrayList<ImageView>()
    private var viewPager: ViewPager? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        orientation = HORIZONTAL
        initTabs()
    }

    private fun initTabs() {
        // The PopupMenu is never shown; it only supplies an empty Menu for MenuInflater to fill.
        val menu = PopupMenu(context, this).menu
        MenuInflater(context).inflate(R.menu.main_tabs, menu)
        // This is 24dp converted to pixels, for example 72 on a screen with density 3.0.
        val iconSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 24f, resources.displayMetrics
        ).toInt()
        for (i in 0 until menu.size()) {
            val icon = ImageView(context)
            val title = TextView(context)
            title.text = menu.getItem(i).title
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
            title.gravity = Gravity.CENTER
            val tab = LinearLayout(context)
            tab.orientation = VERTICAL
            tab.gravity = Gravity.CENTER
            tab.addView(icon, LayoutParams(iconSize, iconSize))
            tab.addView(title, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
            // Before setViewPager, a tap only moves the highlight. With a pager attached, setting
            // currentItem to a different page fires onPageSelected, which calls setCurrentItem
            // again with the same index.
            val show = OnClickListener {
                setCurrentItem(i)
                viewPager?.currentItem = i
            }
            // The title takes taps too, so a tap on the text itself also shows the page.
            tab.setOnClickListener(show)
            title.setOnClickListener(show)
            // A width of 0 with a weight of 1 gives every tab an equal share of the bar.
            addView(tab, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
            tabs.add(tab)
            icons.add(icon)
        }
        setCurrentItem(0)
    }

    /**
     * Joins the bar to the pager: a tap shows that page, and a page change moves the selection.
     */
    fun setViewPager(viewPager: ViewPager) {
        this.viewPager = viewPager
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                setCurrentItem(position)
            }
        })
    }

    /**
     * Marks tab position as selected (its _select icon), the others as normal.
     */
    fun setCurrentItem(position: Int) {
        // A position outside the tab range, such as -1, leaves no tab selected. isSelected on a
        // tab passes down to its icon and title, so any state-dependent colors on them follow the
        // selection.
        for (i in tabs.indices) {
            val selected = i == position
            tabs[i].isSelected = selected
            icons[i].setImageResource(if (selected) selectIcons[i] else normalIcons[i])
        }
    }
}
