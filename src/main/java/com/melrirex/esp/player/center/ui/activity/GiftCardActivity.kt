/*
 * Shows the user's exchange records in a two-column grid, with pull-to-refresh and paged load-more
 * fetched through ShoppingViewModel. The page field is shared state: refresh resets it to 1,
 * load-more increments it, and the exchangeList observer reads it to choose between replacing and
 * appending and to decide whether more pages remain. Tapping an item's buy button opens goods
 * details for that item's commoditySn, and coming back to this screen refreshes the list from page
 * 1.
 */
package com.melrirex.esp.player.center.ui.activity

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.melrirex.esp.player.center.Navigator
import com.melrirex.esp.player.center.R
import com.melrirex.esp.player.center.base.BaseActivity
import com.melrirex.esp.player.center.databinding.ActivityGiftCardBinding
import com.melrirex.esp.player.center.tools.DoubleUtils
import com.melrirex.esp.player.center.ui.adapter.ExchangeAdapter
import com.melrirex.esp.player.center.vm.ShoppingViewModel

class GiftCardActivity : BaseActivity() {
    private lateinit var binding: ActivityGiftCardBinding
    private val viewModel: ShoppingViewModel by lazy {
        ViewModelProvider(this)[ShoppingViewModel::class.java]
    }
    /**
     * Page to request next, starting at 1.
     */
    private var page = 1
    private lateinit var adapter: ExchangeAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGiftCardBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        initData()
    }

    private fun initView() {
        adapter = ExchangeAdapter()
        binding.rv.layoutManager = GridLayoutManager(this, 2)
        binding.rv.adapter = adapter
        // Taps that DoubleUtils counts as a fast double click are ignored, and items with a null
        // or empty commoditySn do nothing; toInt needs commoditySn to be a decimal integer string.
        adapter.addOnItemChildClickListener(R.id.bt_buy) { baseAdapter, view, position ->
            if (!DoubleUtils.isFastDoubleClick()) {
                baseAdapter.getItem(position)?.let {
                    if (!it.commoditySn.isNullOrEmpty()) {
                        Navigator.goGoodsDetailsActivity(this, it.commoditySn.toInt(), 1)
                    }
                }
            }

        }
        binding.btBack.setOnClickListener {
            if (!DoubleUtils.isFastDoubleClick()) {
                finish()
            }
        }
        binding.refreshLayout.setOnRefreshListener {
            page = 1
            viewModel.getMyExchange(this, page)
        }
        binding.refreshLayout.setOnLoadMoreListener {
            page++
            viewModel.getMyExchange(this, page)
        }
        // The first fetch runs before initData registers the observer; LiveData hands the latest
        // value to a new active observer, so that result is still shown.
        page = 1
        viewModel.getMyExchange(this, page)
    }

    private fun initData() {
        viewModel.exchangeList.observe(this) {
            // The same observer serves refresh and load-more, so it stops whichever indicator is
            // running.
            if (binding.refreshLayout.isRefreshing) {
                binding.refreshLayout.finishRefresh()
            }
            if (binding.refreshLayout.isLoading) {
                binding.refreshLayout.finishLoadMore()
            }
            // A failed page is asked for again by the next load more.
            if (it == null && page > 1) page--
            it?.let {
                // Load-more stays on only while totalPage is nonzero and differs from the page
                // just shown: totalPage 3 with page 2 enables it, while page 3 or totalPage 0
                // disables it.
                if (it.totalPage != page && it.totalPage != 0) {
                    binding.refreshLayout.setEnableLoadMore(true)
                } else {
                    binding.refreshLayout.setEnableLoadMore(false)
                }
                // Page 1 replaces the whole list, and later pages are appended to it.
                if (page == 1) {
                    adapter.submitList(it.list)
                } else {
                    adapter.addAll(it.list)
                }
            }
        }
    }

    override fun onRestart() {
        super.onRestart()
        // autoRefresh starts the refresh listener above, so page goes back to 1 and the first page
        // is fetched again.
        binding.refreshLayout.autoRefresh()
    }
}
