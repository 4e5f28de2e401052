package com.melrirex.esp.player.center.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class FragmentAdapter(
    private val fragments: List<Fragment>,
    private val fm: FragmentManager,
) : FragmentPagerAdapter(fm) {

    private val list = ArrayList<String>()

    override fun getCount() = fragments.size

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // With no titles the base class supplies its default. Once titles exist, every position
        // needs one, or the lookup throws IndexOutOfBoundsException.
        if (list.isEmpty()) return super.getPageTitle(position)
        return list[position]
    }

    fun setTitles(titles: List<String>) {
        // Clearing first makes each call replace the titles rather than append to them.
        list.clear()
        list.addAll(titles)
    }
}
