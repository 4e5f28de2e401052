/*
 * Shows one competition's details, driven by GameViewModel. onCreateView inflates the binding and
 * wires tabs, buttons and two image lists before observing competitionInfo. The view model is
 * asked to load the competition in initView and again on every resume, and each result refills the
 * labels and both lists. A tab tap scrolls to its section, and scrolling moves the tab highlight
 * back to match. The buttons open other screens through Navigator, with rapid repeat taps ignored.
 */
package com.melrirex.esp.player.center.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.melrirex.esp.player.center.Navigator
import com.melrirex.esp.player.center.base.BaseFragment
import com.melrirex.esp.player.center.databinding.FragmentGameBinding
import com.melrirex.esp.player.center.tools.DoubleUtils
import com.melrirex.esp.player.center.ui.adapter.ImageAdapter
import com.melrirex.esp.player.center.vm.GameViewModel
import com.google.android.material.tabs.TabLayout

class GameFragment : BaseFragment() {

    /**
     * The view model is created lazily, scoped to this fragment, so it is first built when
     * initData subscribes.
     */
    private val viewModel: GameViewModel by lazy {
        ViewModelProvider(this)[GameViewModel::class.java]
    }
    private lateinit var binding: FragmentGameBinding
    private lateinit var scheduleAdapter: ImageAdapter
    private lateinit var placeImgAdapter: ImageAdapter


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentGameBinding.inflate(inflater, container, false)
        // initView must run first: the observer in initData uses scheduleAdapter and
        // placeImgAdapter, which are lateinit.
        initView()
        initData()
        return binding.root
    }

    private fun initData() {
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed. A null value,
        // or a null offlineCompetition, leaves the place fields and both lists showing what they
        // last held.
        viewModel.competitionInfo.observe(viewLifecycleOwner) { it ->
            it?.let {
                binding.name.text="参赛人:${it.player}"
                binding.time.text = it.matchTimeStr
                it.offlineCompetition?.let {
                    binding.title.text="场地名称:${it.placeName}"
                    binding.address.text="场地地址:${it.placeAddress}"
                    binding.phone.text="联系电话:${it.contactNumber}"
                    // schedule and placeImg each hold comma-separated entries, so "a.png,b.png"
                    // becomes a two-item list.
                    scheduleAdapter.submitList(it.schedule.split(","))
                    placeImgAdapter.submitList(it.placeImg.split(","))
                }
            }
        }

    }


    private fun initView() {
        binding.tab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Only positions 0 to 2 have a target view, so any other tab position leaves the
                // scroll where it is.
                when (tab.position) {
                    0 -> binding.scroll.smoothScrollTo(0, binding.oneStartView.y.toInt())
                    1 -> binding.scroll.smoothScrollTo(0, binding.twoStartView.y.toInt())
                    2 -> binding.scroll.smoothScrollTo(0, binding.threeStartView.y.toInt())
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {

            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
        // Keep the selected tab in step with the section currently scrolled into view
        binding.scroll.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            if (scrollY < binding.oneStartView.bottom) {
                // Passing true also moves the selection. With oneStartView.bottom at 800 and
                // twoStartView.bottom at 1600, a scrollY of 900 selects tab 1.
                binding.tab.setScrollPosition(0, 0f, true)
            } else if (scrollY < binding.twoStartView.bottom) {
                binding.tab.setScrollPosition(1, 0f, true)
            } else {
                binding.tab.setScrollPosition(2, 0f, true)
            }
        }

        binding.btBuy.setOnClickListener {
            // Ignores a tap that follows another too quickly, so one screen is not opened twice.
            if (!DoubleUtils.isFastDoubleClick()) {
                // context is null once the fragment is detached, and then nothing is opened.
                context?.let {
                    Navigator.goBuyTimeActivity(it, 0)
                }
            }
        }
        binding.btTheCharts.setOnClickListener {
            if (!DoubleUtils.isFastDoubleClick()) {
                context?.let {
                    Navigator.goTheChartsActivity(
                        it
                    )
                }
            }
        }
        binding.btService.setOnClickListener {
            if (!DoubleUtils.isFastDoubleClick()) {
                context?.let {
                    Navigator.goCustomerServiceActivity(it)
                }
            }
        }
        scheduleAdapter = ImageAdapter()
        // Vertical scrolling is turned off, so vertical drags go to the enclosing scroll view.
        binding.schedule.layoutManager = object : LinearLayoutManager(context) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        binding.schedule.adapter = scheduleAdapter

        placeImgAdapter = ImageAdapter()
        binding.placeImg.layoutManager = object : LinearLayoutManager(context) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        binding.placeImg.adapter = placeImgAdapter


        // activity is null when the fragment is not attached, and then no load is requested.
        activity?.let {
            viewModel.getCompetition(it)
        }

    }

    /**
     * Reloads on every return to this screen, so the details update after visiting other screens.
     */
    override fun onResume() {
        super.onResume()
        activity?.let {
            viewModel.getCompetition(it)
        }
    }

}
