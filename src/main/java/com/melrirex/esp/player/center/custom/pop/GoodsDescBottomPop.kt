/*
 * Shows a bottom sheet for one GoodsDetailsBean with its image, name, title and specs, plus the
 * voucher balance read from Preference. Specs appear in a flexbox list. Tapping a spec makes it
 * the only selected one, stores its id in specId and updates the price label. The buy button hands
 * specId to the BuyClickListener, which must be set through setBuyClickListener before the button
 * is tapped. When from is 1, the price always reads "0" and a status label is shown.
 */
package com.melrirex.esp.player.center.custom.pop

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.melrirex.esp.player.center.R
import com.melrirex.esp.player.center.tools.DoubleUtils
import com.melrirex.esp.player.center.tools.Preference
import com.melrirex.esp.player.center.ui.adapter.GoodsDescAdapter
import com.melrirex.esp.player.center.vm.bean.GoodsDetailsBean
import com.google.android.flexbox.FlexboxLayoutManager
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils

class GoodsDescBottomPop(
    context: Context,
    private val bean: GoodsDetailsBean,
    private val from: Int,
) : BottomPopupView(context) {

    private lateinit var adapter: GoodsDescAdapter
    /**
     * Delegates to Preference under the key "voucher" with "" as default, and is used only as
     * display text.
     */
    private var voucher by Preference("voucher", "")
    /**
     * This is the spec id sent to buyClick; onCreate sets it to the first spec, and each spec tap
     * updates it.
     */
    private var specId = -1
    /**
     * Tapping buy before setBuyClickListener is called throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var listener: BuyClickListener

    interface BuyClickListener {
        fun buyClick(specId: Int)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_bottom_goods_desc
    }

    override fun onCreate() {
        super.onCreate()
        val img = findViewById<ImageView>(R.id.img)
        Glide.with(context).load(bean.commodity.thumbnailUrl).into(img)
        val name = findViewById<TextView>(R.id.name)
        name.text = bean.commodity.commodityName
        val content = findViewById<TextView>(R.id.content)
        content.text = bean.commodity.commodityTitle
        val myMoney = findViewById<TextView>(R.id.my_money)
        myMoney.text = "当前礼品券:" + voucher + "礼品券"
        val tvPay = findViewById<TextView>(R.id.tv_pay)
        val tvStatus = findViewById<TextView>(R.id.tv_status)
        // The starting price shown matches the first spec, which is selected at the end of
        // onCreate.
        if (from == 1) {
            tvPay.text = "0 礼品券"
            tvStatus.visibility = View.VISIBLE
        } else {
            // Requires at least one spec; an empty commoditySpecs throws IndexOutOfBoundsException
            // here and again below.
            tvPay.text = "${bean.commoditySpecs[0].salePrice}礼品券"
            tvStatus.visibility = View.GONE
        }

        val bt = findViewById<TextView>(R.id.bt_buy)
        bt.setOnClickListener {
            if (!DoubleUtils.isFastDoubleClick()) {
                listener.buyClick(specId)
            }
        }

        val dismiss = findViewById<ImageView>(R.id.dismiss)
        dismiss.setOnClickListener {
            if (!DoubleUtils.isFastDoubleClick()) {
                smartDismiss()
            }
        }

        val rv = findViewById<RecyclerView>(R.id.rv)
        adapter = GoodsDescAdapter()
        rv.layoutManager = FlexboxLayoutManager(context)
        rv.adapter = adapter
        adapter.setOnItemClickListener { adapter, view, pos ->
            if (!DoubleUtils.isFastDoubleClick()) {
                // The loop below rewrites the flags in place on these same adapter items.
                val adapterItems = adapter.items
                val item = adapter.getItem(pos)
                item?.let {
                    specId = item.id
                    if (from == 1) {
                        tvPay.text = "0 礼品券"
                    } else {
                        tvPay.text = "${item.salePrice}礼品券"
                    }
                }

                // Mark only the clicked spec as selected
                item?.let {
                    // Specs are matched by id, so exactly one item ends with isSelect = 1 unless ids
                    // repeat.
                    for (bean in adapterItems) {
                        if (bean.id == item.id) {
                            bean.isSelect = 1
                        } else {
                            bean.isSelect = 0
                        }
                    }
                    // Redraws every row, because isSelect was changed on the existing items and
                    // not through a new list.
                    adapter.notifyDataSetChanged()
                }
            }
        }

        // With the first spec preselected, tapping buy without touching any spec buys spec 0.
        bean.commoditySpecs[0].isSelect = 1
        specId = bean.commoditySpecs[0].id
        adapter.submitList(bean.commoditySpecs)
    }


    override fun getMaxHeight(): Int {
        // Caps the sheet at 70% of app height, e.g. 2000 px gives 1400 px.
        return (XPopupUtils.getAppHeight(context) * 0.7f).toInt()
    }

    fun setBuyClickListener(listener: BuyClickListener) {
        this.listener = listener
    }
}
