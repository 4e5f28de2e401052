/*
 * Shows a maintenance notice and sends the user to login on confirm. The screen wires the button,
 * asks HomeViewModel for version info, and sets the notice text from each value the observer
 * receives.
 */
package com.melrirex.esp.player.center.ui.activity

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.melrirex.esp.player.center.Navigator
import com.melrirex.esp.player.center.base.BaseActivity
import com.melrirex.esp.player.center.databinding.ActivityServiceBinding
import com.melrirex.esp.player.center.tools.DoubleUtils
import com.melrirex.esp.player.center.vm.HomeViewModel

class ServiceActivity : BaseActivity() {
    private lateinit var binding: ActivityServiceBinding
    private val viewModel: HomeViewModel by lazy { ViewModelProvider(this)[HomeViewModel::class.java] }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityServiceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    private fun initView() {
        binding.btSure.setOnClickListener {
            // The click runs only when DoubleUtils.isFastDoubleClick returns false, and finish()
            // then drops this screen from the back stack.
            if (!DoubleUtils.isFastDoubleClick()) {
                Navigator.goLogin(this)
                finish()
            }
        }
        viewModel.getVersion(this)
        viewModel.versionInfo.observe(this) {
            it?.let {
                // A null value leaves the text unchanged, while a value with no userMaintenance
                // shows the fixed fallback message.
                if (null != it.userMaintenance) {
                    binding.content.text = it.userMaintenance
                } else {
                    binding.content.text = "系统维护中,请稍后再试!"
                }
            }
        }
    }


}
