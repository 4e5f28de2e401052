/*
 * Shows one info item. The id from the launching intent goes to InfoViewModel.getInfo, and the
 * activity observes viewModel.info to fill the title, the time and an AgentWeb view inside
 * binding.content. The web view exists only after the first non-null info arrives, so the
 * lifecycle overrides forward to it only from then on.
 */
package com.melrirex.esp.player.center.ui.activity

import android.os.Bundle
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.melrirex.esp.player.center.base.BaseActivity
import com.melrirex.esp.player.center.databinding.ActivityInfoDetailsBinding
import com.melrirex.esp.player.center.tools.DoubleUtils
import com.melrirex.esp.player.center.vm.InfoViewModel
import com.just.agentweb.AgentWeb
import com.just.agentweb.AgentWebConfig

class InfoDetailsActivity : BaseActivity() {
    private val viewModel by lazy {
        ViewModelProvider(this).get(InfoViewModel::class.java)
    }

    private lateinit var binding: ActivityInfoDetailsBinding
    private var mAgentWeb: AgentWeb? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityInfoDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initView()
        initData()
    }

    private fun initView() {
        // Falls back to -1 when the launching intent has no "id" extra, and that value is still
        // passed to getInfo.
        val id = intent.getIntExtra("id", -1)
        viewModel.getInfo(this,id)

        binding.btBack.setOnClickListener {
            if (!DoubleUtils.isFastDoubleClick()) {
                finish()
            }
        }
    }

    private fun initData() {

        // Every non-null value calls show again, which builds a new AgentWeb and reassigns
        // mAgentWeb; null values leave the screen unchanged.
        viewModel.info.observe(this, Observer {
            if(it != null){
                binding.title.text = it.title
                binding.time.text = it.gmtCreateYdmstr
                show(it.content)
            }
        })
    }

    private fun show(content: String){
        val resUrl  ="<html><body>" + content + "</body></html>" + "<script language=javascript>setTimeout(document.payFrom.submit()," + "100" + ")</script>"

        mAgentWeb = AgentWeb.with(this)//传入Activity or Fragment
            .setAgentWebParent(binding.content, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))//传入AgentWeb 的父控件
            .useDefaultIndicator()// 使用默认进度条
            .createAgentWeb()
            .ready()
            .go(resUrl)


        mAgentWeb!!.agentWebSettings.webSettings.useWideViewPort = true
        mAgentWeb!!.agentWebSettings.webSettings.loadWithOverviewMode = true


        // Triples whatever text zoom the settings hold at this point, for example 100 percent
        // becomes 300.
        mAgentWeb!!.agentWebSettings.webSettings.textZoom = 3 * mAgentWeb!!.agentWebSettings.webSettings.textZoom
        // The page is then loaded again from this string with an empty base URL, after every
        // "<img" tag has been given an inline style that sets its width to 100%.
        var s = resUrl.replace("<img", "<img style=\"display:        ;width:100%;\"")
        mAgentWeb!!.urlLoader.loadDataWithBaseURL("", s, "text/html", "utf-8", null)
    }

    override fun onPause() {
        // mAgentWeb stays null until show runs, so these forwards are skipped before the first
        // info arrives.
        mAgentWeb?.webLifeCycle?.onPause()
        super.onPause()
    }

    override fun onResume() {
        mAgentWeb?.webLifeCycle?.onResume()
        super.onResume()
    }

    override fun onDestroy() {
        mAgentWeb?.webLifeCycle?.onDestroy()
        AgentWebConfig.clearDiskCache(this)
        super.onDestroy()
    }
}
