/*
 * Runs a password reset screen. The code button checks the phone field, starts a countdown and
 * asks LoginViewModel for a verification code. The submit button checks phone, code, password and
 * confirmation, shows a dialog, then calls viewModel.forget. The observer on viewModel.any closes
 * the dialog, and a non-null value toasts success and finishes the activity.
 */
package com.melrirex.esp.player.center.ui.activity

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.melrirex.esp.player.center.base.BaseActivity
import com.melrirex.esp.player.center.databinding.ActivityForgetBinding
import com.melrirex.esp.player.center.tools.DoubleUtils
import com.melrirex.esp.player.center.vm.LoginViewModel
import com.melrirex.esp.player.center.vm.request.CodeRequest
import com.hjq.toast.Toaster
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class ForgetActivity : BaseActivity() {

    private lateinit var binding: ActivityForgetBinding

    /**
     * Created lazily through this activity's ViewModelProvider, so the same LoginViewModel is kept
     * across configuration changes.
     */
    private val viewModel: LoginViewModel by lazy { ViewModelProvider(this).get(LoginViewModel::class.java) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityForgetBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Both methods read binding, so they must run after it is inflated above.
        initView()
        initData()
    }

    private fun initView() {
        binding.btBack.setOnClickListener {
            if (!DoubleUtils.isFastDoubleClick()) {
                finish()
            }
        }
        binding.btCode.setOnClickListener {
            if (!DoubleUtils.isFastDoubleClick()) {
                if (binding.etPhone.text.isNullOrEmpty()) {
                    Toaster.showShort("请输入手机号")
                    return@setOnClickListener
                }

                // The countdown starts before the request is sent and does not depend on its
                // result.
                down()
                val codeRequest = CodeRequest(binding.etPhone.text.toString())
                viewModel.getCode(this, codeRequest)
            }
        }
        binding.btRegister.setOnClickListener {
            if (binding.etPhone.text.isNullOrEmpty()) {
                Toaster.showShort("请输入手机号")
                return@setOnClickListener
            }
            if (binding.etCode.text.isNullOrEmpty()) {
                Toaster.showShort("请输入验证码")
                return@setOnClickListener
            }
            if (binding.etPass.text.isNullOrEmpty()) {
                Toaster.showShort("请输入密码")
                return@setOnClickListener
            }
            if (binding.etConfirmPass.text.isNullOrEmpty()) {
                Toaster.showShort("请输入确认密码")
                return@setOnClickListener
            }

            // Compared with toString because the two Editable objects are not compared by content.
            if (binding.etPass.text.toString() != binding.etConfirmPass.text.toString()) {
                Toaster.showShort("两次输入的密码不一致")
                return@setOnClickListener
            }

            // This dialog is dismissed only by the any observer in initData. Arguments are passed
            // as phone, password, then code.
            showDialog(this)
            viewModel.forget(
                binding.etPhone.text.toString(),
                binding.etPass.text.toString(),
                binding.etCode.text.toString()
            )
        }
    }

    private fun initData() {
        // Every emission dismisses the dialog, but only a non-null value ends the screen.
        viewModel.any.observe(this) {
            dismissDialog()
            if (it != null) {
                Toaster.showShort("密码修改成功")
                finish()
            }
        }
    }

    // Counts down from 60 seconds on the code button, keeping it unclickable meanwhile
    private fun down() {
        // lifecycleScope cancels this coroutine when the activity is destroyed.
        lifecycleScope.launch {
            flow {
                // Emits 61 values, 60 down to 0, each after a one-second delay, so the first label
                // appears after one second and the run lasts about 61 seconds.
                for (i in 60 downTo 0) {
                    delay(1000)
                    emit(i)
                }
            }.onStart {
                // Runs before the first delay, so the button is unclickable at once.
                binding.btCode.isClickable = false
            }.onCompletion {
                // Also runs when the flow is cancelled, so the button is restored if the scope
                // ends early.
                binding.btCode.isClickable = true
                binding.btCode.text = "获取验证码"
            }.collect {
                binding.btCode.text = "${it}秒"
            }
        }
    }

}
