/*
 * Runs a bank-card binding screen backed by MyselfViewModel. On creation it asks for saved bank
 * info, and the bankInfo observer switches between a read-only view of the saved card with a
 * masked phone and an editable form with a code row. The code button sends the phone number for a
 * verification code, and a non-null codeAny result starts a countdown on that button. The confirm
 * button checks all three fields, shows a dialog and posts a BankRequest. The postBankInfo
 * observer then closes the dialog and, on a non-null result, finishes the host activity.
 */
package com.melrirex.esp.player.center.ui.fragment

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.melrirex.esp.player.center.base.BaseFragment
import com.melrirex.esp.player.center.databinding.FragmentRetireBankBinding
import com.melrirex.esp.player.center.tools.DoubleUtils
import com.melrirex.esp.player.center.vm.MyselfViewModel
import com.melrirex.esp.player.center.vm.request.BankRequest
import com.melrirex.esp.player.center.vm.request.CodeRequest
import com.hjq.toast.Toaster
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/** 提现-银行卡
 */
class RetireBankFragment: BaseFragment() {
    /**
     * Scoped to this fragment and created lazily on first use, which is the getBankInfo call in
     * initView.
     */
    private val viewModel: MyselfViewModel by lazy {
        ViewModelProvider(this)[MyselfViewModel::class.java]
    }
    lateinit var binding: FragmentRetireBankBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View? {
        // Must be assigned before initView and initData, since both read binding.
        binding = FragmentRetireBankBinding.inflate(inflater, container, false)
        initView()
        initData()

        return binding.root
    }

    private fun initView() {
        // The bank info request is skipped when the fragment has no context.
        context?.let {
            viewModel.getBankInfo(it)
        }
        binding.btCode.setOnClickListener {
            // A tap is ignored whenever DoubleUtils.isFastDoubleClick returns true.
            if (!DoubleUtils.isFastDoubleClick()) {
                if (binding.etPhone.text.isNullOrEmpty()) {
                    Toaster.showShort("请输入手机号")
                    return@setOnClickListener
                }
                // Only emptiness is checked, so any non-empty text is sent as the phone number.
                binding.etPhone.text.toString().let {
                    context?.let { context ->
                        viewModel.getCode(context, CodeRequest(it))
                    }
                }
            }
        }
        // Turns the read-only card view back into the form, clearing both fields and restoring
        // numeric input so a new card can be entered.
        binding.btChange.setOnClickListener {
            if (!DoubleUtils.isFastDoubleClick()) {
                binding.apply {
                    llCode.visibility = View.VISIBLE
                    btChange.visibility = View.GONE
                    btSure.visibility = View.VISIBLE
                    line.visibility = View.VISIBLE
                    etBank.setText("")
                    etPhone.setText("")
                    etBank.inputType = InputType.TYPE_CLASS_NUMBER
                    etPhone.inputType = InputType.TYPE_CLASS_NUMBER
                }
            }
        }
        binding.btSure.setOnClickListener {
            if (!DoubleUtils.isFastDoubleClick()) {
                if (binding.etBank.text.isNullOrEmpty()) {
                    Toaster.showShort("请输入银行卡号")
                    return@setOnClickListener
                }
                if (binding.etPhone.text.isNullOrEmpty()) {
                    Toaster.showShort("请输入手机号")
                    return@setOnClickListener
                }
                if (binding.etCode.text.isNullOrEmpty()) {
                    Toaster.showShort("请输入验证码")
                    return@setOnClickListener
                }
                // The dialog stays up until the postBankInfo observer dismisses it.
                context?.let { showDialog(it) }
                val cardNo = binding.etBank.text.toString()
                val phone = binding.etPhone.text.toString()
                val code = binding.etCode.text.toString()
                val request = BankRequest(cardNo, phone, code)
                context?.let { viewModel.postBankInfo(it, request) }
            }
        }
    }

    private fun initData() {
        viewModel.codeAny.observe(viewLifecycleOwner) {
            it?.let {
                Toaster.showShort("验证码发送成功")
                down()
            }
        }
        // A non-null bankList means a card is already bound, which gives the read-only layout; a
        // null bankList gives the editable form.
        viewModel.bankInfo.observe(viewLifecycleOwner) {
            it?.let { data ->
                data.bankList?.apply {
                    binding.apply {
                        llCode.visibility = View.GONE
                        btChange.visibility = View.VISIBLE
                        btSure.visibility = View.GONE
                        line.visibility = View.GONE
                        etBank.setText(cardNo)
                        etBank.inputType = InputType.TYPE_NULL
                        // Mask the middle four digits of the phone number
                        etPhone.setText(phone.replaceRange(3, 7, "****"))
                        // For a phone of 13812345678 the field shows 138****5678; TYPE_NULL stops
                        // keyboard editing of both fields.
                        etPhone.inputType = InputType.TYPE_NULL
                    }
                }
                    ?: let {
                        binding.apply {
                            llCode.visibility = View.VISIBLE
                            btChange.visibility = View.GONE
                            btSure.visibility = View.VISIBLE
                            line.visibility = View.VISIBLE
                            etBank.inputType = InputType.TYPE_CLASS_NUMBER
                            etPhone.inputType = InputType.TYPE_CLASS_NUMBER
                        }
                    }
            }
        }
        viewModel.postBankInfo.observe(viewLifecycleOwner) {
            // Dismissed before the null check, so the dialog also closes when the result is null.
            dismissDialog()
            it?.let {
                Toaster.showShort("绑定成功")
                activity?.finish()
            }
        }
    }

    private fun down() {
        // Emits 60 down to 0, each after a one-second delay, so there are 61 ticks. The label
        // reads 60秒 after the first second and 0秒 after about 61 seconds, then it resets.
        lifecycleScope.launch {
            flow {
                for (i in 60 downTo 0) {
                    delay(1000)
                    emit(i)
                }
            }
                .onStart {
                    // Blocks another code request while the countdown runs.
                    binding.btCode.isClickable = false
                }
                .onCompletion {
                    // onCompletion also runs if the collection is cancelled, so the button is
                    // re-enabled in that case too.
                    binding.btCode.isClickable = true
                    binding.btCode.text = "获取验证码"
                }
                .collect {
                    binding.btCode.text = "${it}秒"
                }
        }
    }

}
