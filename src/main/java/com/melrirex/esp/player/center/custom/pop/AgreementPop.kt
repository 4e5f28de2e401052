/*
 * Shows a centered popup that loads an agreement web page through AgentWeb into the layout's
 * content container, with a confirm button and an optional decline button. Each button first
 * dismisses the popup and then calls the matching listener method, so setBtClickListener must be
 * called before any tap. onDestroy relies on onCreate having built the AgentWeb instance.
 */
package com.melrirex.esp.player.center.custom.pop

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.melrirex.esp.player.center.R
import com.melrirex.esp.player.center.tools.DoubleUtils
import com.just.agentweb.AgentWeb
import com.lxj.xpopup.core.CenterPopupView

//协议弹窗的弹框协议
class AgreementPop(context: Context, private val type: Int,private val isShow:Int) : CenterPopupView(context) {
    private lateinit var lister: BtClickListener
    private var mAgentWeb: AgentWeb? = null

    interface BtClickListener {
        fun sureClick()
        fun noClick()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_center_agreement
    }

    override fun onCreate() {
        super.onCreate()
        // A type of 0 selects the purchase agreement page; every other value, including negative
        // ones, selects the quit page.
        val url: String = if (type == 0) {
            "https://agreement.example/config/xy/yss_xy_purchase.html"
        } else {
            "https://agreement.example/config/xy/yss_xy_quit.html"
        }
        val container = findViewById<LinearLayout>(R.id.content)
        // AgentWeb is built from the host activity. The web view fills the content container.
        mAgentWeb = AgentWeb.with(activity)
            .setAgentWebParent(container, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
            .closeIndicator().createAgentWeb().ready().go(url)

        findViewById<TextView>(R.id.bt_sure).setOnClickListener {
            if (!DoubleUtils.isFastDoubleClick()) {
                smartDismiss()
                lister.sureClick()
            }
        }
        val no=findViewById<TextView>(R.id.bt_no)
        no.setOnClickListener {
            if (!DoubleUtils.isFastDoubleClick()) {
                smartDismiss()
                lister.noClick()
            }
        }

        // Only an isShow of exactly 1 shows the decline button. Any other value uses GONE, which
        // also frees its layout space and leaves the confirm button alone.
        if (isShow==1){
            no .visibility= View.VISIBLE
        }else{
            no .visibility= View.GONE
        }


    }

    fun setBtClickListener(lister: BtClickListener) {
        this.lister = lister
    }

    /**
     * Releases the web view through AgentWeb's lifecycle before the popup's own teardown runs.
     */
    override fun onDestroy() {
        mAgentWeb!!.webLifeCycle.onDestroy()
        super.onDestroy()
    }
}
