/*
 * Base activity that, on creation, makes the status bar transparent in light mode and logs the
 * activity's class name. It keeps one loading popup per instance: showDialog builds it once and
 * then reuses it, and dismissDialog hides it only while it is showing.
 */
package com.melrirex.esp.player.center.base

import android.content.Context
import android.os.Bundle
import android.util.Log

import androidx.appcompat.app.AppCompatActivity

import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.zackratos.ultimatebarx.ultimatebarx.statusBarOnly

open class BaseActivity : AppCompatActivity() {
    private var pop: BasePopupView? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        statusBarOnly {
            transparent()
            setLight(true)
        }
        Log.e("name","activityName===="+localClassName)
    }

    fun showDialog(context: Context) {
        // Later calls re-show the cached popup and ignore the passed context, so the popup stays
        // tied to the first context.
        if (pop!=null){
            pop!!.show()
            return
        }
        pop = XPopup.Builder(context)
            .dismissOnTouchOutside(false)
            .asLoading()
            .show()
    }

    fun dismissDialog() {
        if (pop != null && pop!!.isShow) {
            pop!!.smartDismiss()
        }
    }
}
