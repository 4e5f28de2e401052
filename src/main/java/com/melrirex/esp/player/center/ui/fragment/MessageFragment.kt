/*
 * Hosts three child pages (notice, daily info, booking) in binding.content under a row of three
 * top tabs that switch between them. Each tab's click listener gives its own background, icon and
 * text the selected look, resets the other two tabs to the normal look, then moves content to the
 * matching index. The tab order 0, 1, 2 must match the order in which initView adds the pages. The
 * content opens on the second page.
 */
package com.melrirex.esp.player.center.ui.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.melrirex.esp.player.center.R
import com.melrirex.esp.player.center.base.BaseFragment
import com.melrirex.esp.player.center.databinding.FragmentMessageBinding
import com.melrirex.esp.player.center.ui.adapter.FragmentAdapter

class MessageFragment : BaseFragment() {
    private lateinit var binding: FragmentMessageBinding

    private lateinit var fragmentAdapter: FragmentAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentMessageBinding.inflate(inflater, container, false)
        initTop()
        initView()
        return binding.root
    }

    /**
     * Every listener sets all three tabs, not only the ones that change, so the result never
     * depends on which tab was selected before.
     */
    private fun initTop() {
        binding.llTop1.setOnClickListener {
            binding.llTop1.setBackgroundResource(R.drawable.shape_bg_info_bt_sel)
            binding.img1.setImageResource(R.mipmap.ic_info_ssgg_sel)
            binding.text1.setTextColor(Color.parseColor("#794629"))
            binding.llTop2.setBackgroundResource(R.drawable.shape_bg_info_bt_nor)
            binding.img2.setImageResource(R.mipmap.ic_info_rczx_nor)
            binding.text2.setTextColor(Color.parseColor("#666867"))
            binding.llTop3.setBackgroundResource(R.drawable.shape_bg_info_bt_nor)
            binding.img3.setImageResource(R.mipmap.ic_info_jdyd_nor)
            binding.text3.setTextColor(Color.parseColor("#666867"))
            binding.content.setCurrentItem(0)
        }
        binding.llTop2.setOnClickListener {
            binding.llTop1.setBackgroundResource(R.drawable.shape_bg_info_bt_nor)
            binding.img1.setImageResource(R.mipmap.ic_info_ssgg_nor)
            binding.text1.setTextColor(Color.parseColor("#666867"))
            binding.llTop2.setBackgroundResource(R.drawable.shape_bg_info_bt_sel)
            binding.img2.setImageResource(R.mipmap.ic_info_rczx_sel)
            binding.text2.setTextColor(Color.parseColor("#794629"))
            binding.llTop3.setBackgroundResource(R.drawable.shape_bg_info_bt_nor)
            binding.img3.setImageResource(R.mipmap.ic_info_jdyd_nor)
            binding.text3.setTextColor(Color.parseColor("#666867"))
            binding.content.setCurrentItem(1)
        }
        binding.llTop3.setOnClickListener {
            binding.llTop1.setBackgroundResource(R.drawable.shape_bg_info_bt_nor)
            binding.img1.setImageResource(R.mipmap.ic_info_ssgg_nor)
            binding.text1.setTextColor(Color.parseColor("#666867"))
            binding.llTop2.setBackgroundResource(R.drawable.shape_bg_info_bt_nor)
            binding.img2.setImageResource(R.mipmap.ic_info_rczx_nor)
            binding.text2.setTextColor(Color.parseColor("#666867"))
            binding.llTop3.setBackgroundResource(R.drawable.shape_bg_info_bt_sel)
            binding.img3.setImageResource(R.mipmap.ic_info_jdyd_sel)
            binding.text3.setTextColor(Color.parseColor("#794629"))
            binding.content.setCurrentItem(2)
        }
    }

    private fun initView() {
        // Positions in this list are the indices the tab listeners pass to setCurrentItem:
        // NoticeFragment 0, DailyInfoFragment 1, BookingFragment 2.
        val fragmentList = arrayListOf<Fragment>()
        fragmentList.add(NoticeFragment())
        fragmentList.add(DailyInfoFragment())
        fragmentList.add(BookingFragment())

        // childFragmentManager makes these pages children of this fragment rather than of the
        // activity.
        fragmentAdapter = FragmentAdapter(fragmentList, childFragmentManager)
        binding.content.setIsNewTabStyle(false)
        binding.content.adapter = fragmentAdapter
        // With state saving off, the content does not restore its own position after recreation,
        // so the setCurrentItem call below always decides the starting page.
        binding.content.setSaveEnabled(false)
        // Moving the page here does not run a tab listener, so the tab highlight stays as the
        // layout defines it until a tab is tapped.
        binding.content.setCurrentItem(1)
    }

}
