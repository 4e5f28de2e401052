/*
 * Shows a paged list from InfoViewModel for category 2, with pull-to-refresh, load more and a tap
 * on a row that opens its details by id. The page field is the cursor shared by the listeners in
 * initView, which set it and call getInfoList, and the infoList observer in initData, which uses
 * it to replace or append the list and steps it back when a result is null.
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
import com.melrirex.esp.player.center.databinding.FragmentDailyInfoBinding
import com.melrirex.esp.player.center.tools.DoubleUtils
import com.melrirex.esp.player.center.ui.adapter.NoticeInfoAdapter
import com.melrirex.esp.player.center.vm.InfoViewModel

class DailyInfoFragment : BaseFragment() {

    /**
     * Page of the latest request; it starts at 1 and every refresh sets it back to 1.
     */
    private var page: Int = 1
    private lateinit var binding: FragmentDailyInfoBinding
    private lateinit var adapter: NoticeInfoAdapter

    /**
     * Built on first use and scoped to this fragment, so it holds its own infoList.
     */
    private val viewModel: InfoViewModel by lazy {
        ViewModelProvider(this).get(InfoViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDailyInfoBinding.inflate(inflater, container, false)
        initView()
        initData()
        return binding.root
    }

    private fun initView() {
        adapter = NoticeInfoAdapter()
        binding.rv.layoutManager = LinearLayoutManager(context)
        binding.rv.adapter = adapter
        // A tap is skipped when DoubleUtils.isFastDoubleClick returns true, and also when the item
        // at the position or the context is null; otherwise the item's id is passed to the details
        // screen.
        adapter.setOnItemClickListener { baseQuickAdapter, _, position ->
            if (!DoubleUtils.isFastDoubleClick()) {
                baseQuickAdapter.getItem(position)?.let {
                    context?.let { ctx ->
                        Navigator.goInfoDetailsActivity(ctx, it.id)
                    }
                }
            }

        }
        binding.refreshLayout.setOnRefreshListener {
            page = 1
            activity?.let { viewModel.getInfoList(it, page, 2) }
        }
        binding.refreshLayout.setOnLoadMoreListener {
            page++
            activity?.let { viewModel.getInfoList(it, page, 2) }
        }
        page = 1
        // The first page is asked for here, before initData attaches the observer.
        activity?.let { viewModel.getInfoList(it, page, 2) }
    }

    private fun initData() {
        viewModel.infoList.observe(viewLifecycleOwner) { it ->
            if (binding.refreshLayout.isRefreshing)
                binding.refreshLayout.finishRefresh()
            if (binding.refreshLayout.isLoading)
                binding.refreshLayout.finishLoadMore()
            // A failed page is asked for again by the next load more.
            if (it == null && page > 1) page--

            if (it != null) {
                // Load more stays on while pages remain: with totalPage 4 it is on at page 1 and
                // off at page 4, and a totalPage of 0 turns it off.
                if (it.totalPage != page && it.totalPage != 0) {
                    binding.refreshLayout.setEnableLoadMore(true)
                } else {
                    binding.refreshLayout.setEnableLoadMore(false)
                }
                // Page 1 replaces the list and shows llEmpty when it has no items; later pages are
                // appended.
                if (page == 1) {
                    binding.llEmpty.visibility = if (it.list.isNotEmpty()) View.GONE else View.VISIBLE
                    adapter.submitList(it.list)
                } else {
                    adapter.addAll(it.list)
                }
            }
        }
    }


}
