/*
 * Shows web content in an AgentWeb view filled into binding.content, and the int extra "from"
 * picks the title and what to load. Codes 0, 3, 4, 7 and 8 load the "url" extra as an address, 1
 * and 2 load fixed addresses, and 5 and 6 treat "url" as HTML markup that is wrapped with a script
 * submitting a form named payFrom. Back opens the tickets screen before closing for codes 0, 5 and
 * 8, and only closes otherwise. Activity lifecycle events go on to AgentWeb's webLifeCycle, and
 * the disk cache is cleared on destroy.
 */
package com.melrirex.esp.player.center.ui.activity

import android.os.Bundle
import android.widget.LinearLayout
import com.melrirex.esp.player.center.Navigator
import com.melrirex.esp.player.center.base.BaseActivity
import com.melrirex.esp.player.center.databinding.ActivityH5Binding
import com.melrirex.esp.player.center.tools.DoubleUtils
import com.just.agentweb.AgentWeb
import com.just.agentweb.AgentWebConfig

class H5Activity : BaseActivity() {
    private lateinit var binding: ActivityH5Binding
    /**
     * Stays null until showUrl or showJs runs, and also for a "from" code that matches no branch,
     * so every later use goes through a safe call.
     */
    private var mAgentWeb: AgentWeb? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityH5Binding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    private fun initView() {
        // A missing extra gives -1, which matches no branch, so the title stays unchanged and
        // nothing is loaded.
        val from = intent.getIntExtra("from", -1)
        // If the extra is missing, toString on the null result gives the text "null", so url is
        // never null.
        val url = intent.getStringExtra("url").toString()
        // With no else branch, any code outside 0 to 8 leaves the web view uncreated.
        when (from) {
            0 -> {
                binding.title.text = "订单支付"
                showUrl(url)
            }

            1 -> {
                binding.title.text = "参赛协议"
                showUrl("https://static.example/config/xy/servicexy.html")
            }

            2 -> {
                binding.title.text = "隐私政策"
                showUrl("https://static.example/config/xy/yss_xy_privacy.html")
            }

            3 -> {
                binding.title.text = "订单支付"
                showUrl(url)
            }
            4 -> {
                binding.title.text = "详情"
                showUrl(url)
            }
            5 -> {
                binding.title.text = "订单支付"
                showJs(url)
            }
            6 -> {
                binding.title.text = "订单支付"
                showJs(url)
            }
            7 -> {
                binding.title.text = "订单支付"
                showUrl(url)
            }
            8 -> {
                binding.title.text = "订单支付"
                showUrl(url)
            }
        }
        binding.btBack.setOnClickListener {
            if (!DoubleUtils.isFastDoubleClick()) {
                // The other codes, including -1, only close the screen.
                when (from) {
                    0 -> {
                        Navigator.goMyTicketsActivity(this)
                        finish()
                    }

                    8 -> {
                        Navigator.goMyTicketsActivity(this)
                        finish()
                    }

                    5 -> {
                        Navigator.goMyTicketsActivity(this)
                        finish()
                    }

                    else -> {
                        finish()
                    }
                }

            }
        }
    }

    /**
     * 加载H5
     */
    private fun showUrl(url: String) {
        // Builds a new AgentWeb each time with its default progress bar, sized to match the parent
        // in both directions, and loads the address at once.
        mAgentWeb = AgentWeb.with(this)//传入AgentWeb的父控件，如果父控件为 RelativeLayout ， 那么第二参数需要传入 RelativeLayout.LayoutParams
            .setAgentWebParent(binding.content, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))//父控件
            .useDefaultIndicator()// 使用默认进度条
            .createAgentWeb()
            .ready()
            .go(url)
    }


    /**
     * 加载支付需要的代码
     */
    private fun showJs(url: String) {
        // The markup from url goes into the body as it is, and the script then submits
        // document.payFrom, so the markup must hold a form with that name.
        val js =
            "<html><body>$url</body></html><script language=javascript>setTimeout(document.payFrom.submit(),100)</script>"
        mAgentWeb = AgentWeb.with(this)//传入AgentWeb的父控件，如果父控件为 RelativeLayout ， 那么第二参数需要传入 RelativeLayout.LayoutParams
            .setAgentWebParent(binding.content, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))//父控件
            .useDefaultIndicator()// 使用默认进度条
            .createAgentWeb()
            .ready()
            .go(js)
        // Loads the wrapped markup as HTML data, with an empty base URL and utf-8 encoding, into
        // the view just created.
        mAgentWeb!!.urlLoader.loadDataWithBaseURL(
            "", js, "text/html", "utf-8",
            null
        )
    }

    override fun onPause() {
        // Pauses the web view before the activity itself pauses.
        mAgentWeb?.webLifeCycle?.onPause()
        super.onPause()
    }

    override fun onResume() {
        if (mAgentWeb != null) {
            // Resumes the web view only when one was created, and does so before the activity
            // resumes.
            mAgentWeb?.webLifeCycle?.onResume()
        }
        super.onResume()
    }

    override fun onDestroy() {
        // Destroys the web view first, then clears AgentWeb's disk cache, so every new visit loads
        // its pages fresh.
        mAgentWeb?.webLifeCycle?.onDestroy()
        AgentWebConfig.clearDiskCache(this);
        super.onDestroy()
    }


}
