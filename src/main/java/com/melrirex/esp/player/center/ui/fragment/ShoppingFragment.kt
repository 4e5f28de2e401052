/*
 * Builds the shop screen: a banner carousel, tabs linked to a pager of goods lists, and the user's
 * voucher count. onCreateView sets up the banner and tabs, asks the view model for banners, goods
 * types and user info, then observes each result and turns it into views.
 */
package com.melrirex.esp.player.center.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.melrirex.esp.player.center.R
import com.melrirex.esp.player.center.base.BaseFragment
import com.melrirex.esp.player.center.databinding.FragmentShoppingBinding
import com.melrirex.esp.player.center.tools.Preference
import com.melrirex.esp.player.center.ui.adapter.FragmentAdapter
import com.melrirex.esp.player.center.ui.adapter.MyBannerAdapter
import com.melrirex.esp.player.center.vm.ShoppingViewModel
import com.melrirex.esp.player.center.vm.bean.BannerBean
import com.youth.banner.indicator.DrawableIndicator

class ShoppingFragment : BaseFragment() {

    private lateinit var binding: FragmentShoppingBinding
    /**
     * Backed by the Preference delegate under the key "voucher", so every assignment goes through
     * it.
     */
    private var voucher: String by Preference("voucher", "")

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentShoppingBinding.inflate(inflater, container, false)
        // Runs first so the banner has its adapter before the banner observer calls setDatas.
        initBanner()
        initView()
        initData()
        return binding.root
    }

    private fun initView() {
        // ViewPager+Tabs搭配使用
        binding.content.setIsNewTabStyle(false)
        binding.tabLayout.setupWithViewPager(binding.content)
        // Loads start only while attached to an activity, which each call receives as its
        // argument.
        activity?.let {
            viewModel.getGoodsBannerList(it)
            viewModel.getAllGoodsType(it)
            viewModel.getUserInfo(it)
        }
    }

    private fun initData() {
        viewModel.goodsBanner.observe(viewLifecycleOwner) {
            it?.let {
                // Rebuilt on every emission from each item's id and image URL; a null value leaves
                // the banner unchanged.
                val data = ArrayList<BannerBean>()
                it.forEach { item ->
                    data.add(BannerBean(item.id, item.imgUrl))
                }
                binding.banner.setDatas(data)
            }
        }

        viewModel.allGoodsType.observe(viewLifecycleOwner) {
            it?.let {
                val titleData = ArrayList<String>()
                val fragmentData = ArrayList<Fragment>()
                // For example, three types give three tabs titled by categoryName and three pages,
                // each reading its type id from the "id" argument.
                it.forEach { item ->
                    titleData.add(item.categoryName)
                    val goodsListFragment = GoodsListFragment()
                    val bundle = Bundle()
                    bundle.putInt("id", item.id)
                    goodsListFragment.arguments = bundle
                    fragmentData.add(goodsListFragment)
                }
                // Pages belong to this fragment's child manager, and each emission replaces the
                // whole adapter.
                val fragmentAdapter = FragmentAdapter(fragmentData, childFragmentManager)
                fragmentAdapter.setTitles(titleData)
                binding.content.adapter = fragmentAdapter
            }
        }

        viewModel.userInfo.observe(viewLifecycleOwner) {
            it?.let {
                voucher = it.voucher.toString()
                binding.voucher.text = voucher
            }
        }
    }

    private fun initBanner() {
        val data = listOf<BannerBean>()
        val adapter = MyBannerAdapter(data, context)

        binding.banner
            .addBannerLifecycleObserver(this)
            .setAdapter(adapter)
            .setIndicator(
                DrawableIndicator(
                    context, R.mipmap.ic_banner_nor, R.mipmap.ic_banner_sel
                )
            )

        adapter.setBannerClick(object : MyBannerAdapter.BannerClick {
            override fun click(bean: BannerBean) {

            }
        })
    }

    /**
     * Created on first use in initView and scoped to this fragment.
     */
    private val viewModel: ShoppingViewModel by lazy {
        ViewModelProvider(this)[ShoppingViewModel::class.java]
    }


}
