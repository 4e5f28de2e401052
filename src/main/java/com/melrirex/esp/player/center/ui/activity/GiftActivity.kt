/*
 * Shows the gift screen layout and wires only its back button, which closes the activity.
 */
package com.melrirex.esp.player.center.ui.activity

import android.os.Bundle
import com.melrirex.esp.player.center.base.BaseActivity
import com.melrirex.esp.player.center.databinding.ActivityGiftBinding
import com.melrirex.esp.player.center.tools.DoubleUtils

class GiftActivity : BaseActivity() {

    private lateinit var binding: ActivityGiftBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGiftBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initView()
    }

    private fun initView() {
        binding.btBack.setOnClickListener {
            // A tap that DoubleUtils reports as a fast double click is ignored, so quick repeated
            // taps do not call finish again.
            if (!DoubleUtils.isFastDoubleClick()) {
                finish()
            }
        }
    }

}
