/*
 * Screen for setting or changing the payment password, with an SMS code sent to the stored phone
 * number. initView asks the view model whether a password exists. The passWorld observer then
 * picks the mode and the title. A code request that succeeds starts a countdown on the code
 * button. The confirm button checks the fields and sends either a set or a forget request,
 * depending on the mode. A non-null postPayInfo result closes the screen.
 */
package com.melrirex.esp.player.center.ui.activity

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.melrirex.esp.player.center.base.BaseActivity
import com.melrirex.esp.player.center.databinding.ActivitySetPayNumBinding
import com.melrirex.esp.player.center.tools.DoubleUtils
import com.melrirex.esp.player.center.tools.Preference
import com.melrirex.esp.player.center.vm.MyselfViewModel
import com.melrirex.esp.player.center.vm.request.CodeRequest
import com.melrirex.esp.player.center.vm.request.PayWordRequest
import com.hjq.toast.Toaster
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class SetPayNumActivity : BaseActivity() {

    lateinit var binding: ActivitySetPayNumBinding
    private val viewModel: MyselfViewModel by lazy { ViewModelProvider(this)[MyselfViewModel::class.java] }
    /**
     * 1 means first-time set and 2 means change. It stays 1 until passWorld emits, and btSure uses
     * it to choose which request to send.
     */
    private var type = 1
    private var phone:String by Preference("phone","")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySetPayNumBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        initData()

    }

    private fun initView() {
        // The answer arrives through passWorld, which is observed in initData. LiveData gives its
        // latest value to an observer added later, so calling this before initData still works.
        viewModel.checkPwd(this)
        // phone must hold at least 7 characters or replaceRange throws; the default is empty.
        // The fourth to seventh digits are masked, e.g. "13812345678" shows as "138****5678".
        binding.tvPhone.text = phone.replaceRange(3, 7, "****")
        binding.btBack.setOnClickListener {
            if (!DoubleUtils.isFastDoubleClick()) {
                finish()
            }
        }

        // The countdown starts only when codeAny emits a non-null value, not when this click
        // happens.
        binding.btCode.setOnClickListener {
            if (!DoubleUtils.isFastDoubleClick()) {
                val codeRequest = CodeRequest(phone)
                viewModel.getCode(this, codeRequest)
            }
        }
        binding.btSure.setOnClickListener {
            if (!DoubleUtils.isFastDoubleClick()) {
                // The checks run in order: code, password, confirmation, then equality. The first
                // failure shows a toast and returns, so no request is sent.
                if (binding.etCode.text.isNullOrEmpty()) {
                    Toaster.showShort("请输入验证码")
                    return@setOnClickListener
                }
                if (binding.etPass.text.isNullOrEmpty()) {
                    Toaster.showShort("请输入支付密码")
                    return@setOnClickListener
                }
                if (binding.etConfirmPass.text.isNullOrEmpty()) {
                    Toaster.showShort("请输入确认密码")
                    return@setOnClickListener
                }
                val pass = binding.etPass.text.toString()
                val confirmPass = binding.etConfirmPass.text.toString()
                if (pass != confirmPass) {
                    Toaster.showShort("两次密码不一致")
                    return@setOnClickListener
                }
                // Only the postPayInfo observer dismisses this dialog.
                showDialog(this)
                val code= binding.etCode.text.toString()
                val passWordRequest = PayWordRequest(pass,code)
                if (type == 1){
                    viewModel.postPayWordInfo(this,passWordRequest)
                }else{
                    viewModel.forgetPayWordInfo(this,passWordRequest)
                }
            }
        }

    }

    private fun initData() {

        viewModel.codeAny.observe(this) {
            if (it != null) {
                Toaster.showShort("验证码发送成功")
                down()
            }
        }
        // True means a password already exists, so the screen switches to change mode.
        viewModel.passWorld.observe(this) {
            if (it != null){
               if (it){
                   type = 2
                   binding.title.text = "修改支付密码"
               }else{
                   type = 1
                   binding.title.text = "设置支付密码"
               }

            }
        }
        // The dialog is dismissed on every emission, null included, but only a non-null value
        // shows success and finishes.
        viewModel.postPayInfo.observe(this){
            dismissDialog()
            if (it!=null){
                Toaster.showShort("设置成功")
                finish()
            }
        }


    }


    // 60-second countdown on the code button, which stays unclickable until it ends
    private fun down() {
        // lifecycleScope cancels the flow when the activity is destroyed. onCompletion also runs
        // on cancellation, so the button is restored.
        lifecycleScope.launch {
            flow {
                // Each of the 61 values from 60 down to 0 is emitted after a one-second delay. The
                // button keeps its old label for the first second, shows "60秒" to "0秒", and resets
                // after about 61 seconds.
                for (i in 60 downTo 0) {
                    delay(1000)
                    emit(i)
                }
            }
                .onStart {
                    binding.btCode.isClickable = false
                }
                .onCompletion {
                    binding.btCode.isClickable = true
                    binding.btCode.text = "获取验证码"
                }
                .collect {
                    binding.btCode.text = "${it}秒"
                }
        }
    }



}
