/*
 * Registration screen that collects a phone number, verification code and password, checks them on
 * the device, and sends code and registration requests through LoginViewModel. initView wires the
 * back button, the agreement checkbox, the two clickable agreement links and both submit buttons.
 * initData observes the view model's two LiveData results: a sent code starts the button
 * countdown, and a registration result closes the loading dialog and, on success, the screen. The
 * agreement flag lives in the Preference delegate under the key isShowAgreement, where 0 means
 * checked and 1, the default, means unchecked.
 */
package com.melrirex.esp.player.center.ui.activity

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.melrirex.esp.player.center.Navigator
import com.melrirex.esp.player.center.R
import com.melrirex.esp.player.center.base.BaseActivity
import com.melrirex.esp.player.center.databinding.ActivityRegisterBinding
import com.melrirex.esp.player.center.tools.DoubleUtils
import com.melrirex.esp.player.center.tools.Preference
import com.melrirex.esp.player.center.vm.LoginViewModel
import com.melrirex.esp.player.center.vm.request.CodeRequest
import com.melrirex.esp.player.center.vm.request.RegisterRequest
import com.hjq.toast.Toaster
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class RegisterActivity : BaseActivity() {
    lateinit var binding: ActivityRegisterBinding

    /**
     * Created lazily on first use and scoped to this activity, so the observers in initData and
     * the click handlers share one instance.
     */
    private val viewModel by lazy { ViewModelProvider(this).get(LoginViewModel::class.java) }

    /**
     * Registration is refused while this is 1; tapping the checkbox flips it between 0 and 1.
     */
    private var isShowAgreement by Preference("isShowAgreement", 1)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be assigned before initView and initData, because both read it at once.
        binding = ActivityRegisterBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initView()
        initData()
    }

    private fun initView() {
        binding.btBack.setOnClickListener {
            if (DoubleUtils.isFastDoubleClick()) return@setOnClickListener
            finish()
        }

        // Sets the checkbox image from the stored flag before any tap.
        if (isShowAgreement == 0) {
            binding.ivAgreement.setImageResource(R.mipmap.ic_ty_dx_sel)
        } else {
            binding.ivAgreement.setImageResource(R.mipmap.ic_ty_dx_nor)
        }

        // Span offsets are character indices into this exact text: 8 to 14 (end exclusive) covers
        // the first bracketed title with its brackets, and 15 to 21 covers the second, so any
        // change to the text needs new offsets.
        val spanStr = SpannableStringBuilder("登录即代表你同意《参赛协议》和《隐私协议》。")
        spanStr.setSpan(ForegroundColorSpan(Color.parseColor("#54A0F5")), 8, 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spanStr.setSpan(ForegroundColorSpan(Color.parseColor("#54A0F5")), 15, 21, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // The two spans differ only in the number passed to goH5Activity (1 or 2); updateDrawState
        // keeps the link colour and removes the default underline.
        val clickSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                Navigator.goH5Activity(this@RegisterActivity, 1, "")
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = Color.parseColor("#54A0F5")
                ds.isUnderlineText = false
            }
        }
        val clickSpan2 = object : ClickableSpan() {
            override fun onClick(widget: View) {
                Navigator.goH5Activity(this@RegisterActivity, 2, "")
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = Color.parseColor("#54A0F5")
                ds.isUnderlineText = false
            }
        }
        spanStr.setSpan(clickSpan, 8, 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spanStr.setSpan(clickSpan2, 15, 21, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Without LinkMovementMethod the clickable spans get no taps; the transparent highlight
        // hides the press background.
        binding.tvAgreement.movementMethod = LinkMovementMethod.getInstance()
        binding.tvAgreement.text = spanStr
        binding.tvAgreement.highlightColor = Color.TRANSPARENT

        binding.ivAgreement.setOnClickListener {
            if (DoubleUtils.isFastDoubleClick()) return@setOnClickListener
            if (isShowAgreement == 0) {
                isShowAgreement = 1
                binding.ivAgreement.setImageResource(R.mipmap.ic_ty_dx_nor)
            } else {
                isShowAgreement = 0
                binding.ivAgreement.setImageResource(R.mipmap.ic_ty_dx_sel)
            }
        }

        // Checks only that the phone field is not empty. The result comes back through codeAny in
        // initData.
        binding.btCode.setOnClickListener {
            if (DoubleUtils.isFastDoubleClick()) return@setOnClickListener
            if (binding.etPhone.text.isNullOrEmpty()) {
                Toaster.showShort("请输入手机号")
                return@setOnClickListener
            }
            val codeRequest = CodeRequest(binding.etPhone.text.toString())
            viewModel.getCode(this, codeRequest)
        }

        // Checks run in order and stop at the first failure with a toast; the passwords must match
        // exactly as strings.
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

            if (binding.etPass.text.toString() != binding.etConfirmPass.text.toString()) {
                Toaster.showShort("两次输入的密码不一致")
                return@setOnClickListener
            }

            if (isShowAgreement == 1) {
                Toaster.showShort("请先勾选协议！")
                return@setOnClickListener
            }

            // Arguments go in the order phone, password, code. The dialog shown here is dismissed
            // by the any observer in initData.
            val registerRequest =
                RegisterRequest(binding.etPhone.text.toString(), binding.etPass.text.toString(), binding.etCode.text.toString())
            showDialog(this)
            viewModel.register(registerRequest)
        }

    }


    private fun initData() {
        // Null results are ignored, so no countdown starts unless the request returns a value.
        viewModel.codeAny.observe(this) {
            if (it != null) {
                Toaster.showShort("验证码发送成功")
                down()
            }
        }
        viewModel.any.observe(this) {
            // Dismissed on every result, null included, so a failed registration still clears the
            // dialog; only a non-null result closes the screen.
            dismissDialog()
            if (it != null) {
                Toaster.showShort("注册成功")
                finish()
            }
        }
    }

    // Counts down from 60 seconds on the code button, which stays disabled meanwhile
    private fun down() {
        // lifecycleScope cancels the flow when the activity is destroyed. onCompletion also runs
        // on cancellation and re-enables the button.
        lifecycleScope.launch {
            flow {
                for (i in 60 downTo 0) {
                    // The delay comes before each emit, so the text stays unchanged for the first
                    // second. It then shows 60 down to 0, which is 61 ticks, so the button unlocks
                    // after about 61 seconds.
                    delay(1000)
                    emit(i)
                }
            }
                .onStart { binding.btCode.isClickable = false }
                .onCompletion {
                    binding.btCode.isClickable = true
                    binding.btCode.text = "获取验证码"
                }
                .collect {
                    binding.btCode.text = "$it" + "秒"
                }
        }
    }

}
