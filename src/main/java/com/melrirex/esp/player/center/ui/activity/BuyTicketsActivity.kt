/*
 * Shows one ticket's detail page. onCreate inflates the layout, then initView reads the "id"
 * extra, wires both buttons and the list, and asks HomeViewModel to load that ticket. initData
 * then observes ticketsInfo and fills every view each time a value arrives. The adapter is built
 * in initView before initData registers the observer, so submitList always has a target.
 */
package com.melrirex.esp.player.center.ui.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.melrirex.esp.player.center.Navigator
import com.melrirex.esp.player.center.base.BaseActivity
import com.melrirex.esp.player.center.databinding.ActivityBuyTicketsBinding
import com.melrirex.esp.player.center.tools.DoubleUtils
import com.melrirex.esp.player.center.ui.adapter.ImageAdapter
import com.melrirex.esp.player.center.vm.HomeViewModel

/*
* 门票购买详情界面
* */
class BuyTicketsActivity : BaseActivity() {

    private lateinit var binding: ActivityBuyTicketsBinding

    private lateinit var adapter: ImageAdapter

    /**
     * Stays -1 when the intent has no "id" extra, and is then passed unchanged to both the load
     * request and the confirm screen.
     */
    private var id = -1

    private val viewModel: HomeViewModel by lazy { ViewModelProvider(this)[HomeViewModel::class.java] }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBuyTicketsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        initData()
    }

    private fun initData() {
        viewModel.ticketsInfo.observe(this) {
            // A null value leaves every view as it was.
            it?.run {
                binding.title.text = name
                binding.time.text = DoubleUtils.timeToDate(startTime)
                binding.address.text = address

                binding.tvMoney.text = "¥" + marketPrice
                binding.saleNum.text = "库存:" + stock

                // endTime is read as epoch milliseconds. For example, with endTime 1000 and a
                // current time of 2000, the sale row and buy button hide and the over row shows.
                if (System.currentTimeMillis() > endTime.toLong()) {
                    //超过截至日期了
                    binding.llSale.visibility = View.GONE
                    binding.llOver.visibility = View.VISIBLE
                    binding.btBuy.visibility = View.GONE
                }else{
                    binding.llSale.visibility = View.VISIBLE
                    binding.llOver.visibility = View.GONE
                    binding.btBuy.visibility = View.VISIBLE
                }

                Glide.with(this@BuyTicketsActivity)
                    .load(poster)
                    .apply(RequestOptions.bitmapTransform(RoundedCorners(25)))
                    .into(binding.imgTop)

                // Each comma-separated piece becomes one list item, so "a,b" gives two rows.
                val split = introduce.split(",")

                adapter.submitList(split)
            }
        }
    }

    private fun initView() {
        id = this.intent.getIntExtra("id", -1)

        binding.btBack.setOnClickListener {
            if (!DoubleUtils.isFastDoubleClick()) {
                finish()
            }
        }
        binding.btBuy.setOnClickListener {
            if (!DoubleUtils.isFastDoubleClick()) {
                Navigator.goConfirmTicketsActivity(this, id)
            }
        }
        adapter = ImageAdapter()
        // The list never scrolls vertically by itself.
        binding.rv.layoutManager = object : LinearLayoutManager(this) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        binding.rv.adapter = adapter

        // The result arrives through ticketsInfo, which initData observes.
        viewModel.getTicketsInfo(this, id)
    }
}
