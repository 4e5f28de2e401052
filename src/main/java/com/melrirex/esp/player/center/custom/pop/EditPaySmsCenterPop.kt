/*
 * Centered popup that passes the text of its single field to a SureClickListener when confirm is
 * pressed. Unlike the other pay popups, confirm does not dismiss it, so closing is left to the
 * caller or the close icon. setSureClickListener must be called first, because the field is
 * lateinit.
 */
package com.melrirex.esp.player.center.custom.pop

import android.content.Context
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.melrirex.esp.player.center.R
import com.melrirex.esp.player.center.tools.DoubleUtils
import com.lxj.xpopup.core.CenterPopupView

class EditPaySmsCenterPop constructor(context: Context):CenterPopupView(context) {

    private lateinit var lister:SureClickListener

    override fun getImplLayoutId():Int= R.layout.pop_center_edit_pay_sms


    override fun onCreate() {
        super.onCreate()

        findViewById<ImageView>(R.id.dismiss).setOnClickListener {
            if(!DoubleUtils.isFastDoubleClick()){
                smartDismiss()
            }
        }

        val editPay=findViewById<EditText>(R.id.et_pay)
        findViewById<TextView>(R.id.bt_sure).setOnClickListener {
            if(!DoubleUtils.isFastDoubleClick()){
                lister.sure(editPay.text.toString())
            }
        }
    }

    /**
     * Any earlier entry is cleared before each show.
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
