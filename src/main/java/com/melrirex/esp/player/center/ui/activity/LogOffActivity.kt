/*
 * Offers a back button and an unregister button. Unregistering assigns an empty string to the
 * "token" preference, shows a short toast and then hands off to Navigator.goLogin.
 */
package com.melrirex.esp.player.center.ui.activity

import android.os.Bundle
import com.melrirex.esp.player.center.Navigator
import com.melrirex.esp.player.center.base.BaseActivity
import com.melrirex.esp.player.center.databinding.ActivityLogOffBinding
import com.melrirex.esp.player.center.tools.DoubleUtils
import com.melrirex.esp.player.center.tools.Preference
import com.hjq.toast.Toaster

class LogOffActivity: BaseActivity() {

    private lateinit var binding: ActivityLogOffBinding

    /**
     * Backed by the Preference delegate under the key "token", so every read and assignment goes
     * through that delegate.
     */
    var token by Preference("token", "")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLogOffBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initView()
    }

    private fun initView(){
        binding.btBack.setOnClickListener {
            // DoubleUtils.isFastDoubleClick gates both buttons, so a tap that it reports as too
            // quick after the previous one is ignored.
            if (!DoubleUtils.isFastDoubleClick()){
                finish()
            }
        }

        binding.btUnRegister.setOnClickListener {
            if (!DoubleUtils.isFastDoubleClick()){
                token = ""
                Toaster.showShort("注销成功！")
                Navigator.goLogin(this)
            }
        }
    }
}
