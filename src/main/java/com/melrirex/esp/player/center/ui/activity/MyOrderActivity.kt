/*
 * Shows the user's orders in a view pager with four tabs, one OrderListFragment per tab, plus a
 * back button that closes the screen.
 */
package com.melrirex.esp.player.center.ui.activity

import android.os.Bundle
import com.melrirex.esp.player.center.base.BaseActivity
import com.melrirex.esp.player.center.databinding.ActivityMyOrderBinding
import com.melrirex.esp.player.center.tools.DoubleUtils
import com.melrirex.esp.player.center.ui.adapter.FragmentAdapter
import com.melrirex.esp.player.center.ui.fragment.OrderListFragment

class MyOrderActivity : BaseActivity() {
    private lateinit var binding: ActivityMyOrderBinding
    private lateinit var fragmentAdapter: FragmentAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyOrderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    private fun initView() {
        binding.btBack.setOnClickListener {
            if (!DoubleUtils.isFastDoubleClick()) {
                finish()
            }
        }
        binding.content.setIsNewTabStyle(false)
        // The tabs are linked before the pager has an adapter; TabLayout rebuilds them from the
        // adapter's titles once it is attached.
        binding.tabLayout.setupWithViewPager(binding.content)

        // Fragments and titles pair up by index: the fragment built with 1 sits under the first
        // title and the one built with 4 under the last, so both lists must keep the same order
        // and length.
        val fragmentList = ArrayList<OrderListFragment>()
        fragmentList.add(OrderListFragment(1))
        fragmentList.add(OrderListFragment(2))
        fragmentList.add(OrderListFragment(3))
        fragmentList.add(OrderListFragment(4))

        val titleList = mutableListOf("全部", "待发货", "待收货", "已完成")
        fragmentAdapter = FragmentAdapter(fragmentList, supportFragmentManager)
        fragmentAdapter.setTitles(titleList)
        binding.content.adapter = fragmentAdapter
    }
}
