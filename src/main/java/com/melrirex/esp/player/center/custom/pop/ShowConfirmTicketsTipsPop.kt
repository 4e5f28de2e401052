/*
 * Shows a full-screen tips page whose single tv_buy button calls the listener's buy after a
 * fast-repeat-tap check.
 */
package com.melrirex.esp.player.center.custom.pop

import android.content.Context
import android.widget.TextView

import com.melrirex.esp.player.center.R
import com.melrirex.esp.player.center.tools.DoubleUtils
import com.lxj.xpopup.impl.FullScreenPopupView

class ShowConfirmTicketsTipsPop(context: Context) : FullScreenPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.pop_confirm_tickets_tips
    }

    private lateinit var lister: BuyClickListener

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv_buy).setOnClickListener {
            if (DoubleUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            // The popup is not dismissed here, so the buy handler has to close it. lister must be
            // set before this, or the lateinit read throws.
            lister.buy()
        }
    }

    fun setBuyClickListener(lister: BuyClickListener) {
        this.lister = lister
    }

    interface BuyClickListener {
        fun buy()
    }

}
