/*
 * Shows a centered popup with a title and text supplied by the caller, plus one button that closes
 * it.
 */
package com.melrirex.esp.player.center.custom.pop

import android.annotation.SuppressLint
import android.content.Context
import android.widget.TextView
import com.melrirex.esp.player.center.R
import com.melrirex.esp.player.center.tools.DoubleUtils
import com.lxj.xpopup.core.CenterPopupView

@SuppressLint("ViewConstructor")
class RechargeTipsPop(context: Context, private val title: String?, private val content: String?) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.pop_center_recharge_tips
    }

    override fun onCreate() {
        super.onCreate()

        findViewById<TextView>(R.id.tv_title).text = title
        findViewById<TextView>(R.id.tv_content).text = content

        //确定
        findViewById<TextView>(R.id.bt_sure).setOnClickListener {
            // A tap that DoubleUtils counts as a fast double click is ignored, so repeated quick
            // taps do not call smartDismiss again.
            if(!DoubleUtils.isFastDoubleClick()){
                smartDismiss()
            }
        }
    }
}
