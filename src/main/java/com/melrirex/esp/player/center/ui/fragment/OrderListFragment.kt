/*
 * Shows one tab of a paged order list, filtered by a status derived from the constructor type, and
 * lets the user open, confirm receipt of, delete or buy again an order. An item button tap stores
 * the chosen orderId, then a confirm popup built by initPop calls finishOrder or deleteOrder on
 * ShoppingViewModel, chosen by the popup title. Paging state lives in page, which the refresh and
 * load-more listeners set before calling getOrderList. The orderList observer reads that same page
 * to decide between replacing and appending rows. A non-null finish or delete result triggers
 * autoRefresh, which reloads from page 1.
 */
package com.melrirex.esp.player.center.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.melrirex.esp.player.center.Navigator
import com.melrirex.esp.player.center.R
import com.melrirex.esp.player.center.base.BaseFragment
import com.melrirex.esp.player.center.custom.pop.TipsCenterPop
import com.melrirex.esp.player.center.databinding.FragmentOrdrtListBinding
import com.melrirex.esp.player.center.tools.DoubleUtils
import com.melrirex.esp.player.center.ui.adapter.OrderAdapter
import com.melrirex.esp.player.center.vm.ShoppingViewModel
import com.melrirex.esp.player.center.vm.bean.OrderListBean
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView

/**
 * type selects the status tab: values 1 to 4 map to an orderStatus, and any other value leaves it
 * at -1.
 */
class OrderListFragment(private val type: Int) : BaseFragment() {

    private lateinit var binding: FragmentOrdrtListBinding
    private lateinit var adapter: OrderAdapter
    private lateinit var tipsCenterPop: TipsCenterPop
    private lateinit var tipsCenterBuild: BasePopupView
    /**
     * Resolved lazily, so the ViewModel is scoped to this fragment and created on first use.
     */
    private val viewModel: ShoppingViewModel by lazy { getData() }
    /**
     * -1 is also the status sent for type 1.
     */
    private var orderStatus = -1
    private var page = 1
    /**
     * orderId and itemPosition hold the row picked before the popup opens; sureClick reads orderId
     * later, so it must be set before show is called.
     */
    private var orderId = -1
    private var itemPosition = -1

    private fun getData(): ShoppingViewModel {
        return ViewModelProvider(this)[ShoppingViewModel::class.java]

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentOrdrtListBinding.inflate(inflater, container, false)
        initView()
        initData()
        return binding.root
    }

    /**
     * A new popup and listener are built on every tap. The title is also the action key: sureClick
     * compares the string it receives with the same literals passed by the bt_sure and bt_delete
     * handlers. Any other title only dismisses the popup and shows the loading dialog, with no
     * request sent.
     */
    private fun initPop(title: String) {
        tipsCenterPop = TipsCenterPop(context!!, title)
        tipsCenterBuild = XPopup.Builder(context)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .enableDrag(false)
            .asCustom(tipsCenterPop)
        tipsCenterPop.setBtClickListener(object : TipsCenterPop.BtClickListener {
            override fun sureClick(str: String) {
                tipsCenterBuild.smartDismiss()
                // The loading dialog stays up until the finishOrderInfo or deleteOrderInfo
                // observer dismisses it.
                showDialog(context!!)
                if (str == "确认收货吗？") {
                    activity?.let { viewModel.finishOrder(it, orderId) }
                } else if (str == "确认删除吗？") {
                    activity?.let { viewModel.deleteOrder(it, orderId) }
                }
            }
        })
    }

    private fun initView() {
        binding.btGo.setOnClickListener {
            if (!DoubleUtils.isFastDoubleClick() && context != null) {
                Navigator.goMain(context!!, 1)
            }
        }

        // For example, type 3 gives orderStatus 2.
        orderStatus = when (type) {
            1 -> -1
            2 -> 1
            3 -> 2
            4 -> 3
            else -> orderStatus
        }
        adapter = OrderAdapter()
        binding.rv.layoutManager = LinearLayoutManager(context)
        binding.rv.adapter = adapter
        adapter.addOnItemChildClickListener(R.id.bt_sure) { adapter, view, position ->
            if (!DoubleUtils.isFastDoubleClick()) {
                val item = adapter.getItem(position)
                if (item != null) {
                    orderId = item.orderId
                    itemPosition = position
                    initPop("确认收货吗？")
                    tipsCenterBuild.show()
                }
            }
        }
        adapter.addOnItemChildClickListener(R.id.bt_delete) { adapter, view, position ->
            if (!DoubleUtils.isFastDoubleClick()) {
                val item = adapter.getItem(position)
                if (item != null) {
                    orderId = item.orderId
                    itemPosition = position
                    initPop("确认删除吗？")
                    tipsCenterBuild.show()
                }
            }
        }
        adapter.addOnItemChildClickListener(R.id.bt_again) { adapter, view, position ->
            if (!DoubleUtils.isFastDoubleClick()) {
                val item = adapter.getItem(position)
                if (item != null) {
                    context?.let {
                        // Only the commoditySn of the order's first item is used; a null sn means
                        // no navigation.
                        val sn = item.itemList[0].commoditySn
                        if (sn != null) {
                            Navigator.goGoodsDetailsActivity(it, sn.toInt(), 0)
                        }
                    }
                }
            }
        }
        adapter.setOnItemClickListener { adapter, view, position ->
            if (!DoubleUtils.isFastDoubleClick()) {
                val item = adapter.getItem(position)
                if (item != null) {
                    context?.let {
                        Navigator.goOrderDetailsActivity(it, item.orderId)
                    }
                }
            }
        }
        //刷新
        binding.refreshLayout.setOnRefreshListener {
            // Resetting to the first page makes the observer replace the list rather than append
            // to it.
            page = 1
            activity?.let { viewModel.getOrderList(it, orderStatus, page) }
        }
        //加载
        binding.refreshLayout.setOnLoadMoreListener {
            // page is raised before the request; the observer lowers it again if the result is
            // null.
            page++
            activity?.let { viewModel.getOrderList(it, orderStatus, page) }
        }
        // This is the first load at view creation; onResume later calls autoRefresh, which runs
        // the refresh listener again.
        page = 1
        activity?.let { viewModel.getOrderList(it, orderStatus, page) }
    }

    private fun initData() {
        // Refresh and load more share this one LiveData, so each result ends whichever indicator
        // is active.
        viewModel.orderList
            .observe(viewLifecycleOwner, { bean ->
                if (binding.refreshLayout.isRefreshing) {
                    binding.refreshLayout.finishRefresh()
                }
                if (binding.refreshLayout.isLoading) {
                    binding.refreshLayout.finishLoadMore()
                }
                // A failed page is asked for again by the next load more.
                if (bean == null && page > 1) page--
                if (bean != null) {
                    // For example, totalPage 3 with page 3 disables load more, and totalPage 0
                    // disables it as well.
                    if (bean.totalPage == page || bean.totalPage == 0) {
                        binding.refreshLayout.setEnableLoadMore(false)
                    } else {
                        binding.refreshLayout.setEnableLoadMore(true)
                    }
                    // Page 1 replaces the list and toggles the empty view; later pages append rows
                    // and leave the empty view as it is.
                    if (page == 1) {
                        adapter.submitList(bean.list)
                        binding.llEmpty.visibility = if (bean.list.isNotEmpty()) View.GONE else View.VISIBLE
                    } else {
                        adapter.addAll(bean.list)
                    }
                }
            })
        // A null result only hides the dialog; a non-null one reloads from page 1 through the
        // refresh listener.
        viewModel.finishOrderInfo
            .observe(viewLifecycleOwner, {
                dismissDialog()
                if (it != null) {
                    binding.refreshLayout.autoRefresh()
                }
            })
        viewModel.deleteOrderInfo
            .observe(viewLifecycleOwner, {
                dismissDialog()
                if (it != null) {
                    binding.refreshLayout.autoRefresh()
                }
            })
    }

    override fun onResume() {
        super.onResume()
        // The list reloads from page 1 each time the fragment resumes, including after returning
        // from the screens it opens.
        binding.refreshLayout.autoRefresh()
    }
}
