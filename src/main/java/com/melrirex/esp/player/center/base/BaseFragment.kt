/*
 * Fragment counterpart of BaseActivity's cached loading popup. Unlike the activity version, this
 * popup keeps the library's default outside-touch behaviour.
 */
package com.melrirex.esp.player.center.base

import android.content.Context
import android.os.Bundle

import androidx.fragment.app.Fragment

import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView

open class BaseFragment: Fragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
    private var pop: BasePopupView? = null

    fun showDialog(context: Context) {
        // Reuses the first popup, even if a different context is passed later.
        if (pop!=null){
            pop!!.show()
            return
        }
        pop = XPopup.Builder(context)
            .asLoading()
            .show()
    }

    fun dismissDialog() {
        if (pop != null && pop!!.isShow) {
            pop!!.smartDismiss()
        }
    }
}
