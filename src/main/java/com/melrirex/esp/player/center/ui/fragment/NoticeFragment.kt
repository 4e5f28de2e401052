/*
 * Shows notices as a paged list with pull-to-refresh and load more, fetching each page through
 * InfoViewModel with a fixed third argument of 1, and opens a detail screen when an item is
 * tapped. The refresh and load-more listeners set the shared page counter before each request. The
 * single observer of infoList then reads that counter to decide whether to replace or append items
 * and whether load more stays on.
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
import com.melrirex.esp.player.center.databinding.FragmentNoticeBinding
import com.melrirex.esp.player.center.tools.DoubleUtils
import com.melrirex.esp.player.center.ui.adapter.NoticeInfoAdapter
import com.melrirex.esp.player.center.vm.InfoViewModel

class NoticeFragment :BaseFragment() {
    private lateinit var binding : FragmentNoticeBinding
    private val viewModel: InfoViewModel by lazy { ViewModelProvider(this).get(InfoViewModel::class.java) }
    private lateinit var adapter:NoticeInfoAdapter
    /**
     * Page last requested. The observer compares it with totalPage and uses it to tell the first
     * page from later ones.
     */
    private var page = 1
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentNoticeBinding.inflate(inflater,container,false)
        initView()
        initData()
        return binding.root
    }

    private fun initView(){
        adapter =  NoticeInfoAdapter()
        binding.rv.layoutManager = LinearLayoutManager(context);
        binding.rv.adapter = adapter
        // Taps that DoubleUtils reports as fast double clicks are ignored, as are null items and
        // taps while the fragment has no context.
        adapter.setOnItemClickListener { baseQuickAdapter, view, position ->
            if (!DoubleUtils.isFastDoubleClick()){
                val bean = baseQuickAdapter.getItem(position)
                bean?.let {
                    context?.let {
                        Navigator.goInfoDetailsActivity(it, bean.id)
                    }
                }
            }
        }
        binding.refreshLayout.setOnRefreshListener {
            page = 1
            // No request is made while the fragment is detached from its activity.
            activity?.let { viewModel.getInfoList(it,page,1) }
        }
        binding.refreshLayout.setOnLoadMoreListener {
            // The counter is raised before the request, and the observer steps it back if the
            // result is null.
            page++
            activity?.let { viewModel.getInfoList(it,page,1) }
        }

        // Loads the first page as soon as the views are set up.
        page = 1
        activity?.let { viewModel.getInfoList(it,page,1) }
    }

    private fun initData(){
        // Both spinners stop on every result, including null.
        viewModel.infoList.observe(viewLifecycleOwner) { bean ->
            if (binding.refreshLayout.isRefreshing){
                binding.refreshLayout.finishRefresh()
            }
            if (binding.refreshLayout.isLoading){
                binding.refreshLayout.finishLoadMore()
            }
            // A failed page is asked for again by the next load more.
            if (bean == null && page > 1) page--
            bean?.let {
                // Load more stays enabled only while further pages remain
                if (bean.totalPage == page ||  bean.totalPage  == 0){
                    // For example, totalPage 3 with page 3 turns load more off, and totalPage 0
                    // turns it off on the first page.
                    binding.refreshLayout.setEnableLoadMore(false)
                }else{
                    binding.refreshLayout.setEnableLoadMore(true)
                }
                // The first page replaces the whole list and shows the empty view only when it has
                // no items.
                if (page == 1){
                    binding.llEmpty.visibility =
                        if (bean.list.isNotEmpty()) View.GONE else View.VISIBLE
                    adapter.submitList(bean.list)
                }else{
                    adapter.addAll(bean.list)
                }
            }

        }
    }
}
