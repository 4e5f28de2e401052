/*
 * Shows a two-column grid of goods for the id passed in the arguments, loaded page by page through
 * ShoppingViewModel. Pull to refresh resets page to 1 and load more advances it, each calling
 * getGoodsInfo. The goodsList observer then stops whichever indicator is running, replaces or
 * appends the list depending on page, and turns load more on or off. So the shared page field must
 * hold the number of the last requested page when a result arrives. Tapping an item with a
 * non-empty commoditySn opens its details screen.
 */
package com.melrirex.esp.player.center.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.melrirex.esp.player.center.Navigator
import com.melrirex.esp.player.center.base.BaseFragment
import com.melrirex.esp.player.center.databinding.FragmentGoodsListBinding
import com.melrirex.esp.player.center.tools.DoubleUtils
import com.melrirex.esp.player.center.ui.adapter.GoodsAdapter
import com.melrirex.esp.player.center.vm.ShoppingViewModel

class GoodsListFragment : BaseFragment() {

    private lateinit var binding: FragmentGoodsListBinding
    private lateinit var adapter: GoodsAdapter

    private val viewModel: ShoppingViewModel by lazy { ViewModelProvider(this).get(ShoppingViewModel::class.java) }

    private var page = 1
    private var id = -1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentGoodsListBinding.inflate(inflater, container, false)
        initView()
        initData()
        return binding.root
    }

    private fun initView() {
        // Falls back to -1 only when there are no arguments at all; a bundle without "id" gives 0
        // from getInt.
        id = arguments?.getInt("id") ?: -1

        adapter = GoodsAdapter()
        binding.rv.layoutManager = GridLayoutManager(context, 2)
        binding.rv.adapter = adapter
        adapter.setOnItemClickListener { adapter, _, position ->
            if (DoubleUtils.isFastDoubleClick()) return@setOnItemClickListener
            val bean = adapter.getItem(position)
            if(bean?.commoditySn?.isNotEmpty() == true) {
                context?.let {
                    Navigator.goGoodsDetailsActivity(it, bean.commoditySn.toInt(), 0)
                }
            }
        }

        // init refreshLayout
        binding.refreshLayout.setOnRefreshListener {
            page = 1
            activity?.let { viewModel.getGoodsInfo(it, page, id) }
        }

        binding.refreshLayout.setOnLoadMoreListener {
            page += 1
            activity?.let { viewModel.getGoodsInfo(it, page, id) }
        }

        // First request when the view is created; nothing is requested if the fragment has no
        // activity yet.
        page = 1
        activity?.let { viewModel.getGoodsInfo(it, page, id) }
    }

    private fun initData() {
        viewModel.goodsList.observe(viewLifecycleOwner) {

            if (binding.refreshLayout.isRefreshing)
                binding.refreshLayout.finishRefresh()
            if (binding.refreshLayout.isLoading)
                binding.refreshLayout.finishLoadMore()
            // A failed page is asked for again by the next load more.
            if (it == null && page > 1) page--

            if(it != null) {
                // With totalPage 3, page 2 keeps load more on and page 3 turns it off; a totalPage
                // of 0 also turns it off.
                if(it.totalPage != page && it.totalPage != 0) {
                    binding.refreshLayout.setEnableLoadMore(true)
                } else {
                    binding.refreshLayout.setEnableLoadMore(false)
                }
                // Page 1 replaces the whole list, so a refresh discards every page loaded before
                // it.
                if(page == 1) {
                    adapter.submitList(it.list)
                } else {
                    adapter.addAll(it.list)
                }
            }
        }
    }

}
