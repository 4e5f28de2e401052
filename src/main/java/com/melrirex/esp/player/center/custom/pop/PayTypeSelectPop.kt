/*
 * Shows a centered payment-type chooser. Each of the three rows closes the popup and then reports
 * a fixed type code, while the dismiss icon only closes it with no callback. setTypeClickListener
 * must be called before a row is tapped, or the lateinit read throws.
 */
package com.melrirex.esp.player.center.custom.pop

import android.content.Context
import android.widget.ImageView
import android.widget.LinearLayout

import com.melrirex.esp.player.center.R
import com.melrirex.esp.player.center.tools.DoubleUtils
import com.lxj.xpopup.core.CenterPopupView

class PayTypeSelectPop(context: Context) : CenterPopupView(context) {

    private lateinit var lister: TypeClickListener

    override fun getImplLayoutId(): Int {
        return R.layout.pop_center_pay_type
    }

    override fun onCreate() {
        super.onCreate()

        findViewById<ImageView>(R.id.dismiss).setOnClickListener {
            if (DoubleUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            smartDismiss()
        }

        findViewById<LinearLayout>(R.id.ll_bank).setOnClickListener {
            if (DoubleUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            smartDismiss()
            // Codes are fixed by row: ll_bank sends 0, ll_ali sends 1 and ll_vx sends 2, and
            // callers branch on these numbers.
            lister.typeSelect(0)

        }
        findViewById<LinearLayout>(R.id.ll_ali).setOnClickListener {
            if (DoubleUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            smartDismiss()
            lister.typeSelect(1)

        }
        findViewById<LinearLayout>(R.id.ll_vx).setOnClickListener {
            if (DoubleUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            smartDismiss()
            lister.typeSelect(2)

        }
    }

    fun setTypeClickListener(lister: TypeClickListener) {
        this.lister = lister
    }

    interface TypeClickListener {
        fun typeSelect(type: Int)
    }
}
