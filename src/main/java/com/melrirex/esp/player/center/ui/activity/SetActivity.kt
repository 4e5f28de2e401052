/*
 * Menu screen with four click handlers: back closes it, one row opens the log-off screen, and two
 * rows open H5Activity.
 */
package com.melrirex.esp.player.center.ui.activity

import android.os.Bundle
import com.melrirex.esp.player.center.Navigator
import com.melrirex.esp.player.center.base.BaseActivity
import com.melrirex.esp.player.center.databinding.ActivitySetBinding
import com.melrirex.esp.player.center.tools.DoubleUtils

class SetActivity : BaseActivity() {
    private lateinit var binding: ActivitySetBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySetBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    private fun initView() {
        binding.btBack.setOnClickListener {
            // Each handler here acts only when DoubleUtils.isFastDoubleClick returns false, so a
            // quick repeat tap does nothing.
            if (!DoubleUtils.isFastDoubleClick()) {
                finish()
            }
        }
        binding.llUnRegister.setOnClickListener {
            if (!DoubleUtils.isFastDoubleClick()) {
                Navigator.goLogOffActivity(this)
            }
        }
        binding.llCs.setOnClickListener {
            if (!DoubleUtils.isFastDoubleClick()) {
                // This row and the next share goH5Activity and differ only in the code passed, 1
                // here and 2 below, with the same empty third argument.
                Navigator.goH5Activity(this, 1, "")
            }
        }
        binding.llYs.setOnClickListener {
            if (!DoubleUtils.isFastDoubleClick()) {
                Navigator.goH5Activity(this, 2, "")
            }
        }
    }
}
