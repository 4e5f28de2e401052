/*
 * Centered popup that collects a payment password in a plain text field and passes it to a
 * SureClickListener when confirm is pressed. setSureClickListener must be called before confirm,
 * because the field is lateinit. The underlined forget link opens the set-payment-password screen
 * and leaves this popup open.
 */
package com.melrirex.esp.player.center.custom.pop

import android.content.Context
import android.graphics.Paint
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.melrirex.esp.player.center.Navigator
import com.melrirex.esp.player.center.R
import com.melrirex.esp.player.center.tools.DoubleUtils
import com.lxj.xpopup.core.CenterPopupView

class EditPayNumCenterPop constructor(context: Context):CenterPopupView(context) {

    private lateinit var lister:SureClickListener

    override fun getImplLayoutId():Int= R.layout.pop_center_edit_pay


    override fun onCreate() {
        super.onCreate()

        findViewById<ImageView>(R.id.dismiss).setOnClickListener {
            if(!DoubleUtils.isFastDoubleClick()){
                smartDismiss()
            }
        }

        findViewById<TextView>(R.id.bt_forget).let {
            it.paint.flags=Paint.UNDERLINE_TEXT_FLAG
            it.setOnClickListener {
                if(!DoubleUtils.isFastDoubleClick()){
                    Navigator.goSetPayNumActivity(context)
                }
            }
        }

        val editPay=findViewById<EditText>(R.id.et_pay)
        findViewById<TextView>(R.id.bt_sure).setOnClickListener {
            if(!DoubleUtils.isFastDoubleClick()){
                // The popup closes first, then the listener receives the text as typed, which may
                // be empty.
                smartDismiss()
                lister.sure(editPay.text.toString())
            }
        }
    }

    /**
     * Any earlier entry is cleared before each show, so a reused popup opens with an empty field.
     */
    override fun beforeShow() {
        super.beforeShow()
        with(findViewById<EditText>(R.id.et_pay)){
            if(!this.text.isNullOrEmpty()){
                this.setText("")
            }
        }
    }

    fun setSureClickListener(lister: SureClickListener){
        this.lister=lister
    }

    interface SureClickListener{
        fun sure(str:String)
    }
}
