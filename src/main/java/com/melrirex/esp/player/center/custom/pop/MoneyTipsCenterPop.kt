/*
 * Shows a centered notice with a toggleable check image and a confirm button that is locked for a
 * three-second countdown each time the popup is about to show. Confirm reports the current check
 * state to the listener without closing the popup, so the caller decides whether to dismiss it.
 */
package com.melrirex.esp.player.center.custom.pop

import android.content.Context
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.lifecycleScope

import com.melrirex.esp.player.center.R
import com.melrirex.esp.player.center.tools.DoubleUtils
import com.lxj.xpopup.core.CenterPopupView

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class MoneyTipsCenterPop(context: Context) : CenterPopupView(context) {

    private lateinit var lister: BtClickListener
    /**
     * Check state toggled by iv_select and passed to sureClick. It starts false and is not reset
     * by beforeShow.
     */
    private var isClick = false

    override fun getImplLayoutId(): Int {
        return R.layout.pop_center_money_tips
    }

    override fun onCreate() {
        super.onCreate()

        findViewById<TextView>(R.id.bt_sure).setOnClickListener {
            if (DoubleUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            lister.sureClick(isClick)
        }

        val iv_select = findViewById<ImageView>(R.id.iv_select)
        iv_select.setOnClickListener {
            if (DoubleUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            // Each accepted tap flips the state and swaps the image to match.
            if (isClick) {
                iv_select.setImageResource(R.mipmap.ic_ty_dx_nor)
                isClick = false
            } else {
                iv_select.setImageResource(R.mipmap.ic_ty_dx_sel)
                isClick = true
            }
        }

    }

    override fun beforeShow() {
        super.beforeShow()

        val mTvCommit = findViewById<TextView>(R.id.bt_sure)
        lifecycleScope.launch {
                flow {
                    // Emits 2, 1 and 0 one second apart, so the label reads 3S at start, 2S after
                    // 1 s and 0S after 3 s. onCompletion then restores the plain label and
                    // clickability, and it also does so if lifecycleScope cancels the flow early.
                    for (i in 2 downTo 0) {
                        delay(1000)
                        emit(i)
                    }
                }.onStart {
                    mTvCommit.isClickable = false
                    mTvCommit.text = "确定(3S)"
                }.onCompletion {
                    mTvCommit.isClickable = true
                    mTvCommit.text = "确定"
                }.collect {
                    mTvCommit.text = "确定(${it}S)"
                }
            }

    }

    fun setBtClickListener(lister: BtClickListener) {
        this.lister = lister
    }

    interface BtClickListener {
        fun sureClick(isClick: Boolean)
    }
}
