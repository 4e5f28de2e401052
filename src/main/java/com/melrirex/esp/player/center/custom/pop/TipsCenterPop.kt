/*
 * Shows a centered dialog with a given message and three controls. A close icon and a cancel
 * button both dismiss it, while a confirm button reports the message to a listener. The caller
 * must set that listener with setBtClickListener before confirm is tapped.
 */
package com.melrirex.esp.player.center.custom.pop

import android.annotation.SuppressLint
import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.melrirex.esp.player.center.R
import com.melrirex.esp.player.center.tools.DoubleUtils
import com.lxj.xpopup.core.CenterPopupView

@SuppressLint("ViewConstructor")
class TipsCenterPop(context: Context, private val content: String) : CenterPopupView(context) {

    /**
     * Must be set before the confirm button is tapped; an unset lateinit property throws when
     * read.
     */
    private lateinit var lister: BtClickListener //监听回调

    override fun getImplLayoutId(): Int {
        return R.layout.pop_center_tips
    }

    override fun onCreate() {
        super.onCreate()

        findViewById<TextView>(R.id.title).text = content

        //关闭
        findViewById<ImageView>(R.id.dismiss).setOnClickListener {
            if(!DoubleUtils.isFastDoubleClick()){
                smartDismiss()
            }
        }


        //取消
        findViewById<TextView>(R.id.bt_cancel).setOnClickListener {
            if(!DoubleUtils.isFastDoubleClick()){
                smartDismiss()
            }
        }

        //确定
        findViewById<TextView>(R.id.bt_sure).setOnClickListener {
            if(!DoubleUtils.isFastDoubleClick()){
                // Confirm hands back the same message the popup was built with and does not
                // dismiss the popup itself.
                lister.sureClick(content)
            }
        }
    }

    interface BtClickListener {
        //确定点击
        fun sureClick(content: String)
    }

    fun setBtClickListener(lister: BtClickListener) {
        this.lister = lister
    }
}
