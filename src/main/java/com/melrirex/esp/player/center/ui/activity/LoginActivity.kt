/*
 * Runs the login screen, which signs in by phone with either a password or an SMS code. onCreate
 * builds the agreement popup first and then initView, which wires the buttons and subscribes to
 * the LoginViewModel LiveData. Each login passes through loginInfo and then userInfo, which stores
 * the session in Preference-backed fields and picks the next screen. The persisted isShowAgreement
 * flag is shared by the popup, the checkbox icon and the login guard; 1 means the agreement is not
 * yet accepted.
 */
package com.melrirex.esp.player.center.ui.activity

import android.graphics.Color
import android.graphics.Paint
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
import com.melrirex.esp.player.center.custom.pop.LoginTipsPop
import com.melrirex.esp.player.center.databinding.ActivityLoginBinding
import com.melrirex.esp.player.center.tools.DoubleUtils
import com.melrirex.esp.player.center.tools.Preference
import com.melrirex.esp.player.center.vm.LoginViewModel
import com.melrirex.esp.player.center.vm.request.CodeRequest
import com.hjq.toast.Toaster
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class LoginActivity : BaseActivity() {

    /**
     * Assigned in onCreate before initPop and initView, which both depend on it.
     */
    lateinit var binding: ActivityLoginBinding
    private val viewModel by lazy { ViewModelProvider(this)[LoginViewModel::class.java] }

    /**
     * 获取用户SP数据
     */
    private var token: String by Preference("token", "")
    /**
     * Stored only after getUserInfo succeeds with an authStatus of 3.
     */
    private var userId: String by Preference("userId", "")
    private var phone: String by Preference("phone", "")
    private var nikeName: String by Preference("nikeName", "")
    /**
     * Set to 1 for a verified user and 0 otherwise, as decided in the userInfo observer.
     */
    private var isRealName: Int by Preference("isRealName", 0)
    /**
     * Compared with the version that silentInfo returns to decide whether the register entry is
     * shown.
     */
    private var version: String by Preference("version", "")
    /**
     * 1 means unchecked, which shows the popup and blocks login; 0 means checked. The value
     * persists across launches, so accepting once keeps the popup hidden later.
     */
    private var isShowAgreement: Int by Preference("isShowAgreement", 1)

    /**
     * Both fields are lateinit and filled by initPop, which must run before initView calls
     * loginTipsBuild.show().
     */
    private lateinit var loginTipsPop: LoginTipsPop
    private lateinit var loginTipsBuild: BasePopupView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initPop()
        initView()
    }


    private fun initPop() {
        /**
         * 协议弹窗
         */
        loginTipsPop = LoginTipsPop(this)
        // Back press, outside taps and dragging are all disabled, so the popup can only be closed
        // through its own buttons.
        loginTipsBuild = XPopup.Builder(this).dismissOnBackPressed(false).dismissOnTouchOutside(false)
            .enableDrag(false).asCustom(loginTipsPop)
        loginTipsPop.setBtClickListener(object : LoginTipsPop.BtClickListener {
            override fun noClick() {
                // Refusing the agreement closes the login screen.
                finish()
            }

            override fun sureClick() {

            }
        })
    }

    private fun initView() {

        // Clears any stored token, so a later screen cannot reuse an old session while the user is
        // logged out.
        token = ""
        //获取审核信息
        viewModel.getSilentInfo(this)

        // Syncs the checkbox icon to the persisted flag before the popup decides whether to show.
        showAgreement()

        if (isShowAgreement == 1) {
            loginTipsBuild.show()
        }

        val spanStr = SpannableStringBuilder("登录即代表你同意《参赛协议》和《隐私协议》。")

        // Offsets count characters in the string above: 8 is the first 《 and 14 is the exclusive
        // end after 》, so 8..14 covers 《参赛协议》 and 15..21 covers 《隐私协议》. Changing the text means
        // recomputing all four ranges.
        spanStr.setSpan(ForegroundColorSpan(Color.parseColor("#54A0F5")), 8, 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)//EXCLUSIVE互斥
        spanStr.setSpan(ForegroundColorSpan(Color.parseColor("#54A0F5")), 15, 21, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)//EXCLUSIVE互斥

        val clickableSpanOne = object : ClickableSpan() {
            override fun onClick(widget: View) {
                Navigator.goH5Activity(this@LoginActivity, 1,"")
            }

            // Replaces the default link style, which is underlined and uses the theme link color,
            // with plain blue text.
            override fun updateDrawState(ds: TextPaint) {
                ds.color = Color.parseColor("#54A0F5")
                ds.isUnderlineText = false
            }
        }
        val clickableSpanTwo = object : ClickableSpan() {
            override fun onClick(widget: View) {
                Navigator.goH5Activity(this@LoginActivity, 2,"")
            }
            override fun updateDrawState(ds: TextPaint) {
                ds.color = Color.parseColor("#54A0F5")
                ds.isUnderlineText = false
            }
        }

        // The clickable spans reuse the color ranges, so each tap opens the H5 page for type 1 or
        // type 2.
        spanStr.setSpan(clickableSpanOne, 8, 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spanStr.setSpan(clickableSpanTwo, 15, 21, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // ClickableSpan only gets taps when LinkMovementMethod is set. The transparent highlight
        // stops the pressed-link background from flashing.
        binding.tvAgreement.movementMethod = LinkMovementMethod.getInstance()
        binding.tvAgreement.text = spanStr
        binding.tvAgreement.highlightColor = Color.TRANSPARENT
        //设置下划线
        binding.btChangePass.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        binding.btChangeCode.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        binding.btForget.paint.flags = Paint.UNDERLINE_TEXT_FLAG

        binding.btChangePass.setOnClickListener {
            showPass()
        }

        binding.btChangeCode.setOnClickListener {
            showCode()
        }

        binding.tvRegister.setOnClickListener {
            // Taps that DoubleUtils reports as a fast repeat are ignored, so the screen does not
            // open twice.
            if (DoubleUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            Navigator.goRegisterActivity(this)
        }
        binding.btForget.setOnClickListener {
            if (DoubleUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            Navigator.goForgetActivity(this)
        }

        binding.ivAgreement.setOnClickListener {
            if (DoubleUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            // Flips the persisted flag and the icon together. 0 means accepted and uses the sel
            // icon.
            if (isShowAgreement == 0) {
                isShowAgreement = 1
                binding.ivAgreement.setImageResource(R.mipmap.ic_ty_dx_nor)
            } else {
                isShowAgreement = 0
                binding.ivAgreement.setImageResource(R.mipmap.ic_ty_dx_sel)
            }
        }
        binding.btCode.setOnClickListener {
            if (DoubleUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            // A code is sent only for a non-empty phone field. The countdown starts later, once
            // codeAny reports success, not on this tap.
            if (binding.etPhone.text.isNullOrEmpty()) {
                Toaster.showShort("请输入手机号")
                return@setOnClickListener
            }

            val codeRequest =
                CodeRequest(phone = binding.etPhone.text.toString())
            viewModel.getCode(this, codeRequest)
        }

        binding.btLogin.setOnClickListener {
            if (DoubleUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            if (binding.etPhone.text.isNullOrEmpty()) {
                Toaster.showShort("请输入手机号")
                return@setOnClickListener
            }
            // A flag still at 1 means the agreement box is unchecked.
            if (isShowAgreement == 1) {
                Toaster.showShort("请先勾选协议！")
                return@setOnClickListener
            }

            // The mode comes from the title text that showPass and showCode set, so any change to
            // those strings must be made in both places.
            if (binding.tvTitle.text.toString() == "密码登录") {//密码登录
                if (binding.etPass.text.isNullOrEmpty()) {
                    Toaster.showShort("请输入密码")
                    return@setOnClickListener
                }
                // The loading dialog is closed later, in the loginInfo or userInfo observers.
                showDialog(this)
                viewModel.passLogin(
                    binding.etPhone.text.toString(),
                    binding.etPass.text.toString()
                )
            } else {
                if (binding.etCode.text.isNullOrEmpty()) {
                    Toaster.showShort("请输入验证码")
                    return@setOnClickListener
                }
                showDialog(this)
                viewModel.codeLogin(
                    binding.etPhone.text.toString(),
                    binding.etCode.text.toString()
                )
            }
        }

        viewModel.codeAny.observe(this) {
            it?.let {
                Toaster.showShort("验证码发送成功")
                down()
            }
        }

        viewModel.loginInfo.observe(this) {
            it?.let {
                // A token of "0" is treated as a password-login refusal. It switches the screen to
                // code login and does not store the token.
                if (it.token == "0") {
                    dismissDialog()
                    showCode()
                } else {
                    token = it.token
                    // The phone is read from the field again at response time, not captured when
                    // the request was sent.
                    phone = binding.etPhone.text.toString()
                    viewModel.getUserInfo(this)
                }
            } ?: dismissDialog()
        }

        viewModel.userInfo.observe(this) {
            dismissDialog()
            it?.let {
                // Only authStatus 3 counts as verified. Every other status, including an unknown
                // one, goes to real-name setup, and both paths finish this screen.
                if (it.authStatus == 3) {//已实名认证
                    isRealName = 1
                    userId = it.userId
                    nikeName = it.nikeName
                    Navigator.goMain(this, 0)
                    finish()
                } else {//未实名认证
                    isRealName = 0
                    Toaster.showShort("您还未进行实名认证，请先进行实名认证")
                    Navigator.goSetRealNameActivity(this)
                    finish()
                }
            }
        }

        viewModel.silentInfo.observe(this) {
            it?.let {
                // The register entry is visible only when the stored version matches and isCheck
                // is true. A mismatch or a null result hides it.
                if (version == it.version) {//审核版本
                    if (it.isCheck) {//审核中
                        binding.tvRegister.visibility = View.VISIBLE
                    } else {
                        binding.tvRegister.visibility = View.GONE
                    }
                } else {//正式版本
                    binding.tvRegister.visibility = View.GONE
                }
            } ?: let { binding.tvRegister.visibility = View.GONE }
        }
    }

    /**
     * Emits 60 down to 0, 61 values in total, each after a one-second delay. The button reads
     * "60秒" after about 1 s and stays unclickable for about 61 s.
     */
    private fun down() {
        lifecycleScope.launch {
            flow {
                (60 downTo 0).forEach {
                    delay(1000)
                    emit(it)
                }
            }.onStart {
                binding.btCode.isClickable = false
            }.onCompletion {
                binding.btCode.isClickable = true
                binding.btCode.text = "获取验证码"
            }.collect {
                binding.btCode.text = "${it}秒"
            }
        }
    }

    /**
     * showPass and showCode are mirror images; the title text they set is what the login handler
     * checks.
     */
    private fun showPass() {
        binding.tvTitle.text = "密码登录"
        binding.llPass.visibility = View.VISIBLE
        binding.llCode.visibility = View.GONE
        binding.llPassLogin.visibility = View.VISIBLE
        binding.btChangePass.visibility = View.GONE
    }

    private fun showCode() {
        binding.tvTitle.text = "验证码登录"
        binding.llPass.visibility = View.GONE
        binding.llCode.visibility = View.VISIBLE
        binding.llPassLogin.visibility = View.GONE
        binding.btChangePass.visibility = View.VISIBLE
    }

    private fun showAgreement() {
        if (isShowAgreement == 0) {
            binding.ivAgreement.setImageResource(R.mipmap.ic_ty_dx_sel)
        } else {
            binding.ivAgreement.setImageResource(R.mipmap.ic_ty_dx_nor)

        }
    }

    /**
     * Re-reads the persisted flag when the user returns from another screen, so the icon matches
     * the stored value.
     */
    override fun onRestart() {
        super.onRestart()
        showAgreement()
    }
}
