/*
 * Shows a full-screen popup describing one ticket on sale and passes a tap on its buy button to a
 * listener. The caller builds it with a TicketsBean, registers a listener through
 * setBuyClickListener, then shows it; onCreate copies the ticket's stock, name, start time,
 * address and price into the layout.
 */
package com.melrirex.esp.player.center.custom.pop

import android.annotation.SuppressLint
import android.content.Context
import android.widget.TextView
import com.melrirex.esp.player.center.R
import com.melrirex.esp.player.center.tools.DoubleUtils
import com.melrirex.esp.player.center.vm.bean.TicketsListBean
import com.lxj.xpopup.impl.FullScreenPopupView

@SuppressLint("ViewConstructor")
class ShowHomeTipsPop(context: Context, private val item: TicketsListBean.TicketsBean) : FullScreenPopupView(context) {

    /**
     * Must be set before the buy button is tapped, since reading an unset lateinit property
     * throws.
     */
    private lateinit var lister: BuyClickListener //监听回调

    override fun getImplLayoutId(): Int {
        return R.layout.pop_home_tips
    }

    override fun onCreate() {
        super.onCreate()

        findViewById<TextView>(R.id.saleNum).text = "库存: ${item.saleNum}"
        findViewById<TextView>(R.id.title).text = item.name
        findViewById<TextView>(R.id.startTime).text = DoubleUtils.timeToDate(item.startTime)
        findViewById<TextView>(R.id.address).text = item.address
        findViewById<TextView>(R.id.money).text = "¥${item.amount}"

        //立即购买
        findViewById<TextView>(R.id.tv_buy).setOnClickListener {
            // Taps that DoubleUtils.isFastDoubleClick flags as rapid repeats are ignored, so one
            // press calls buy() once.
            if(!DoubleUtils.isFastDoubleClick()){
                lister.buy()
            }
        }
    }

    //监听接口
    interface BuyClickListener {
        fun buy()
    }
    //设置监听
    fun setBuyClickListener(lister: BuyClickListener) {
        this.lister = lister
    }
}
