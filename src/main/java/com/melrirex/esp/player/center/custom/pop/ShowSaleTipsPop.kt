/*
 * Shows a full-screen popup for one of the user's own tickets and passes a tap on its sell button
 * to a listener. The caller builds it with a UserInfo, sets a listener through
 * setBuyClickListener, then shows it; onCreate fills the views from the id and the first entry of
 * itemList.
 */
package com.melrirex.esp.player.center.custom.pop

import android.annotation.SuppressLint
import android.content.Context
import android.widget.TextView
import com.melrirex.esp.player.center.R
import com.melrirex.esp.player.center.tools.DoubleUtils
import com.melrirex.esp.player.center.vm.bean.MyTicketsListBean
import com.lxj.xpopup.impl.FullScreenPopupView

@SuppressLint("ViewConstructor")
class ShowSaleTipsPop(context: Context, private val item: MyTicketsListBean.UserInfo) : FullScreenPopupView(context) {

    /**
     * Must be set before the sell button is tapped; reading an unset lateinit property throws.
     */
    private lateinit var lister: BuyClickListener //监听回调

    override fun getImplLayoutId(): Int {
        return R.layout.pop_sale_tips
    }

    override fun onCreate() {
        super.onCreate()

        findViewById<TextView>(R.id.tv_code).text = "id:${item.id}"
        // Every detail below comes from itemList[0], so the list must hold at least one entry or
        // this line throws.
        findViewById<TextView>(R.id.title).text = item.itemList[0].name
        findViewById<TextView>(R.id.startTime).text = DoubleUtils.timeToDate(item.itemList[0].startTime.toString())
        findViewById<TextView>(R.id.address).text = item.itemList[0].address
        findViewById<TextView>(R.id.money).text = "¥${item.itemList[0].amount}"

        //出售
        findViewById<TextView>(R.id.bt_sell).setOnClickListener {
            if(!DoubleUtils.isFastDoubleClick()){
                // The sell button reports through the buy() callback; rapid repeat taps are
                // ignored.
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
