/*
 * Centered popup that shows the amount to pay and collects a payment password through a segmented
 * input. When input completes with non-empty text, the popup closes and passes the text to the
 * SureClickListener; empty completed text only shows a prompt. setSureClickListener must be called
 * before input completes, because the field is lateinit. The underlined forget link opens the
 * set-payment-password screen and leaves this popup open.
 */
package com.melrirex.esp.player.center.custom.pop

import android.content.Context
import android.graphics.Paint
import android.widget.ImageView
import android.widget.TextView

import com.melrirex.esp.player.center.Navigator
import com.melrirex.esp.player.center.R
import com.melrirex.esp.player.center.tools.DoubleUtils
import com.hjq.toast.Toaster
import com.kenny.separatededittext.SeparatedEditText
import com.lxj.xpopup.core.CenterPopupView

class EditOrderPayNumCenterPop constructor(context: Context, private var pay:String):CenterPopupView(context) {

    private lateinit var lister:SureClickListener
    override fun getImplLayoutId():Int= R.layout.pop_center_edit_order_pay


    override fun onCreate() {
        super.onCreate()

        findViewById<ImageView>(R.id.dismiss).setOnClickListener {
            if(!DoubleUtils.isFastDoubleClick()){
                smartDismiss()
            }
        }

        // pay is appended to the label exactly as passed in.
        findViewById<TextView>(R.id.tv_pay).text="支付兑换券${pay}"

        findViewById<TextView>(R.id.bt_forget).let {
            it.paint.flags=Paint.UNDERLINE_TEXT_FLAG
            it.setOnClickListener {
                if(!DoubleUtils.isFastDoubleClick()){
                    Navigator.goSetPayNumActivity(context)
                }
            }
        }

        findViewById<SeparatedEditText>(R.id.edit_solid).setTextChangedListener(object :
            SeparatedEditText.TextChangedListener {
            // Partial input is ignored; only completion reaches the listener.
            override fun textChanged(changeText: CharSequence?) {
            }

            override fun textCompleted(text: CharSequence?) {
                if(text.isNullOrEmpty()){
                    Toaster.showShort("请输入支付密码")
                }else{
                    smartDismiss()
                    lister.sure(text.toString())
                }
            }

        })

    }

    override fun beforeShow() {
        super.beforeShow()
    }

    fun setSureClickListener(lister: SureClickListener){
        this.lister=lister
    }

    interface SureClickListener{
        fun sure(str:String)
    }
}
