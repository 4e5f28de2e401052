/*
 * Shows a paged list from InfoViewModel, asking for category 3 through pull-to-refresh and load
 * more. The page field links the two halves: initView and its listeners set it and call
 * getInfoList, and the infoList observer in initData reads it to choose between replacing and
 * appending the list, and steps it back when a result is null.
 */
package com.melrirex.esp.player.center.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.melrirex.esp.player.center.base.BaseFragment
import com.melrirex.esp.player.center.databinding.FragmentBookingBinding
import com.melrirex.esp.player.center.tools.Preference
import com.melrirex.esp.player.center.ui.adapter.BookingAdapter
import com.melrirex.esp.player.center.vm.InfoViewModel

class BookingFragment : BaseFragment() {

    /**
     * Page of the latest request; it starts at 1 and every refresh sets it back to 1.
     */
    private var page: Int = 1
    private lateinit var binding: FragmentBookingBinding
    private var token by Preference("token", "")
    private lateinit var adapter: BookingAdapter

    /**
     * Built on first use and scoped to this fragment, so its infoList is not shared with other
     * fragments.
     */
    private val viewModel: InfoViewModel by lazy {
        ViewModelProvider(this).get(InfoViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentBookingBinding.inflate(inflater, container, false)
        initView()
        initData()
        return binding.root
    }

    private fun initView() {
        adapter = BookingAdapter()
        binding.rv.layoutManager = LinearLayoutManager(context)
        binding.rv.adapter = adapter
        binding.refreshLayout.setOnRefreshListener {
            page = 1
            activity?.let { viewModel.getInfoList(it, page, 3) }
        }
        binding.refreshLayout.setOnLoadMoreListener {
            page++
            activity?.let { viewModel.getInfoList(it, page, 3) }
        }
        page = 1
        // The first page is asked for here, before initData attaches the observer.
        activity?.let { viewModel.getInfoList(it, page, 3) }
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
                // Load more stays on while pages remain: with totalPage 5 it is on at page 2 and
                // off at page 5, and a totalPage of 0 turns it off.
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
