/*
 * Shows a bottom sheet with the given address text and, when the confirm button is tapped, hands
 * that same text to the caller's listener. The close icon dismisses the sheet. Taps that
 * DoubleUtils reports as fast repeats are ignored. setBtClickListener must be called before
 * confirm is tapped, because the listener is a lateinit field.
 */
package com.melrirex.esp.player.center.custom.pop

import android.content.Context
import android.widget.ImageView
import android.widget.TextView

import com.melrirex.esp.player.center.R
import com.melrirex.esp.player.center.tools.DoubleUtils
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils

//地址提示弹窗
class AddressTipsBottomPop(context: Context, private val content: String) : BottomPopupView(context) {
    private lateinit var lister: BtClickListener

    interface BtClickListener {
        fun sureClick(address: String)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_bottom_address_tips
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.et_name).text = content
        findViewById<ImageView>(R.id.dismiss).setOnClickListener {
            if (!DoubleUtils.isFastDoubleClick()) {
                smartDismiss()
            }
        }

        findViewById<TextView>(R.id.bt_sure).setOnClickListener {
            if (!DoubleUtils.isFastDoubleClick()) {
                lister.sureClick(content)
            }
        }
    }

    /**
     * Caps the sheet at 70% of the app height; for an 1800 px app height this gives 1260.
     */
    override fun getMaxHeight(): Int {
        return (XPopupUtils.getAppHeight(context) * 0.7f).toInt()
    }

    fun setBtClickListener(lister: BtClickListener) {
        this.lister = lister
    }
}
