/*
 * Receives a WeChat payment result. onCreate inflates the layout, wires the back button, then
 * builds an IWXAPI for the configured app id and passes it the launching intent, which calls back
 * onReq or onResp on this activity. onResp turns the result code into a short success or failure
 * toast, and the screen stays open until the back button is pressed.
 */
package com.melrirex.esp.player.center.wxapi

import android.os.Bundle
import com.melrirex.esp.player.center.Navigator
import com.melrirex.esp.player.center.base.BaseActivity
import com.melrirex.esp.player.center.databinding.ActivityWxEntryBinding
import com.melrirex.esp.player.center.tools.DoubleUtils
import com.melrirex.esp.player.center.net.api.UrlConstant
import com.hjq.toast.Toaster
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class WXPayEntryActivity : BaseActivity(), IWXAPIEventHandler {

    private lateinit var api: IWXAPI
    /**
     * Sets what the back button does: 1 only closes this screen, while any other value opens the
     * main screen first.
     */
    private var type = 1

    private lateinit var binding: ActivityWxEntryBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWxEntryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        regToWx()
    }

    private fun initView() {
        binding.btBack.setOnClickListener {
            // Ignores rapid repeated taps so that goMain and finish are not run twice.
            if (DoubleUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            if (type == 1) {
                finish()
            } else {
                Navigator.goMain(this, 0)
                finish()
            }
        }
    }

    private fun regToWx() {

        api = WXAPIFactory.createWXAPI(this, UrlConstant.wxAppId, true) //替换成你自己的微信 APPID

        api.registerApp(UrlConstant.wxAppId)

        // Reads the result carried by the launching intent and dispatches it to onReq or onResp on
        // this activity.
        api.handleIntent(intent, this)
    }
    override fun onReq(req: BaseReq?) {

    }

    override fun onResp(resp: BaseResp?) {

        // A null response shows no toast, and any code other than ERR_OK, such as a user cancel,
        // is reported as a failure.
        if (resp != null) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                Toaster.showShort("支付成功")

            } else {
                Toaster.showShort("支付失败")

            }
        }
    }
}
