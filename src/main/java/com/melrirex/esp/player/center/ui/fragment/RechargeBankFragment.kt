/*
 * Lets the user bind a bank card for recharge. On creation it requests the bound-card list, and
 * the observers switch the screen between a read-only view of the first bound card and an entry
 * form. In the form, the code button sends the card number and phone to applyBankInfo, whose
 * result starts a button countdown. The confirm button sends the card number and code to
 * confirmBankInfo and closes the activity on success. Rebinding goes through a confirmation popup
 * that calls removeBank and then reopens the form, and each request's loading dialog is dismissed
 * by the matching observer.
 */
package com.melrirex.esp.player.center.ui.fragment

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.melrirex.esp.player.center.base.BaseFragment
import com.melrirex.esp.player.center.custom.pop.TipsCenterPop
import com.melrirex.esp.player.center.databinding.FragmentRechargeBankBinding
import com.melrirex.esp.player.center.tools.DoubleUtils
import com.melrirex.esp.player.center.vm.MyselfViewModel
import com.melrirex.esp.player.center.vm.request.BanksApplyRequest
import com.melrirex.esp.player.center.vm.request.ConfirmBankRequest
import com.melrirex.esp.player.center.vm.request.RemoveBankRequest
import com.hjq.toast.Toaster
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class RechargeBankFragment : BaseFragment() {
    private val viewModel: MyselfViewModel by lazy { ViewModelProvider(this).get(
        MyselfViewModel::class.java) }
    private lateinit var binding: FragmentRechargeBankBinding
    private lateinit var tipsCenterPop:TipsCenterPop
    private lateinit var tipsCenterBuild:BasePopupView
    /**
     * Holds the real number of the bound card, kept apart from the masked text shown in the field;
     * removeBank sends it, and a successful removal clears it.
     */
    private var cardNo = ""
    /**
     * bankNo and bankPhone keep the prefill delivered by bankInfo so the form can be refilled
     * after a card is removed.
     */
    private var bankNo = ""
    private var bankPhone = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        binding = FragmentRechargeBankBinding.inflate(inflater, container, false)
        initView()
        initData()
        // tipsCenterBuild is lateinit and used by the change button; it is built here before any
        // click can reach that handler, since clicks only arrive after this method returns.
        initPop()
        return binding.root
    }

    private fun initPop() {
        // The !! throws if the fragment has no context, so this relies on running while attached,
        // as it does from onCreateView; the message asks whether to unbind the current card to
        // bind a new one.
        tipsCenterPop = context?.let { TipsCenterPop(it,"绑定新银行卡需要解绑当前银行卡，是否重新绑定？") }!!
        tipsCenterBuild = XPopup.Builder(context)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .enableDrag(false)
            .asCustom(tipsCenterPop)
        tipsCenterPop.setBtClickListener(object : TipsCenterPop.BtClickListener {
            override fun sureClick(str: String) {
                // On confirm the popup closes, a loading dialog opens and removal is requested
                // with cardNo; the removeBank observer closes that dialog.
                tipsCenterBuild.smartDismiss()
                context?.let { showDialog(it) }
                viewModel.removeBank(context!!, RemoveBankRequest(cardNo))
            }
        })
    }

    private fun initView() {
        context?.let { viewModel.getBankList(it) }
        binding.btCode.setOnClickListener {
            // Taps that DoubleUtils reports as fast repeats are ignored, and an empty card or
            // phone field stops with a toast before any dialog opens.
            if (!DoubleUtils.isFastDoubleClick()) {
                if(binding.etBank.text.isNullOrEmpty()){
                    Toaster.showShort("请输入银行卡号")
                    return@setOnClickListener
                }
                if(binding.etPhone.text.isNullOrEmpty()){
                    Toaster.showShort("请输入手机号")
                    return@setOnClickListener
                }
                context?.let { showDialog(it) }
                // This local shadows the bankNo field and takes whatever the field shows,
                // prefilled or typed.
                val bankNo = binding.etBank.text.toString()
                val phone = binding.etPhone.text.toString()
                val request = BanksApplyRequest(bankNo,phone)
                context?.let { context -> viewModel.applyBankInfo(context,request) }
            }
        }
        binding.btSure.setOnClickListener {
            if (!DoubleUtils.isFastDoubleClick()) {
                if(binding.etBank.text.isNullOrEmpty()){
                    Toaster.showShort("请输入银行卡号")
                    return@setOnClickListener
                }
                if(binding.etPhone.text.isNullOrEmpty()){
                    Toaster.showShort("请输入手机号")
                    return@setOnClickListener
                }
                if(binding.etCode.text.isNullOrEmpty()){
                    Toaster.showShort("请输入验证码")
                    return@setOnClickListener
                }
                context?.let { showDialog(it) }
                // The phone field is required here, but only the card number and code go into the
                // request.
                val bankNo = binding.etBank.text.toString()
                val code = binding.etCode.text.toString()
                val request = ConfirmBankRequest(bankNo,code)
                context?.let { context -> viewModel.confirmBankInfo(context,request) }
            }
        }
        binding.btChange.setOnClickListener {
            if (!DoubleUtils.isFastDoubleClick()) {
                // The popup was built so that back presses, outside taps and dragging do not close
                // it.
                tipsCenterBuild.show()
            }
        }
    }

    private fun initData() {

        viewModel.bankList.observe(viewLifecycleOwner, Observer {
            it?.run {
                binding.note.text = smsRemark
                binding.note1.text = bankRemark
                // A non-empty list means a card is bound: only the first entry is shown, the code
                // row and confirm button are hidden, the change button appears, and TYPE_NULL
                // keeps the fields from taking keyboard input.
                if (!payBankList.isEmpty()) {
                    binding.llCode.visibility = View.GONE
                    binding.btChange.visibility = View.VISIBLE
                    binding.btSure.visibility = View.GONE
                    binding.line.visibility = View.GONE
                    // cardNo keeps the full number while the field gets the masked cardNoShow.
                    cardNo = payBankList[0].cardNo
                    binding.etBank.setText(payBankList[0].cardNoShow)
                    binding.etBank.inputType = InputType.TYPE_NULL
                    binding.etPhone.setText(payBankList[0].phoneShow)
                    binding.etPhone.inputType = InputType.TYPE_NULL
                } else {
                    binding.llCode.visibility = View.VISIBLE
                    binding.btChange.visibility = View.GONE
                    binding.btSure.visibility = View.VISIBLE
                    binding.line.visibility = View.VISIBLE
                    binding.etBank.inputType = InputType.TYPE_CLASS_NUMBER
                    binding.etPhone.inputType = InputType.TYPE_CLASS_NUMBER
                    // With no bound card the fields accept numeric input and the prefill is
                    // requested.
                    context?.let { viewModel.getBankInfo(it) }
                }
            }
        })
        viewModel.bankInfo.observe(viewLifecycleOwner, Observer {
            it?.run {
                // Without a bankList entry nothing is filled and the saved prefill stays as it
                // was.
                if(bankList !=null) {
                    bankNo = cardNoStr
                    bankPhone = bankList.phone
                    binding.etBank.setText(cardNoStr)
                    binding.etPhone.setText(bankList.phone)
                }
            }
        })
        viewModel.removeBank.observe(viewLifecycleOwner, Observer {
            dismissDialog()
            it?.run {
                // After removal the screen returns to the entry form with the saved prefill, which
                // is still empty strings if bankInfo never delivered one.
                cardNo = ""
                binding.llCode.visibility = View.VISIBLE
                binding.btChange.visibility = View.GONE
                binding.btSure.visibility = View.VISIBLE
                binding.line.visibility = View.VISIBLE
                binding.etBank.setText(bankNo)
                binding.etPhone.setText(bankPhone)
                binding.etBank.inputType = InputType.TYPE_CLASS_NUMBER
                binding.etPhone.inputType = InputType.TYPE_CLASS_NUMBER
                // With a card bound, getBankInfo never ran, so the prefill is fetched now.
                context?.let { viewModel.getBankInfo(it) }
            }
        })
        viewModel.bankApply.observe(viewLifecycleOwner, Observer {
            // Every result closes the loading dialog; only a non-null result starts the countdown,
            // so a null result leaves the button usable at once.
            dismissDialog()
            it?.run {
                down()
            }
        })

        viewModel.confirmApply.observe(viewLifecycleOwner, Observer {
            dismissDialog()
            it?.run {
                Toaster.showShort("绑定成功")
                // Success finishes the whole host activity, not just this fragment.
                activity?.finish()
            }
        })
    }

    // Countdown from 60 to 0 on the verification-code button, one step per second
    private fun down(){
        lifecycleScope.launch {
            flow {
                for (i in 60 downTo 0) {
                    // The delay comes before each emit, so "60秒" appears after one second and 0
                    // after about 61 seconds, with 61 values in all.
                    delay(1000)
                    emit(i)
                }
            }
                .onStart { binding.btCode.isClickable = false }
                .onCompletion {
                    // onCompletion runs when the flow finishes or is cancelled, restoring clicks
                    // and the original label.
                    binding.btCode.isClickable = true
                    binding.btCode.text = "获取验证码"
                }
                .collect {
                    binding.btCode.text = "${it}秒"
                }
        }
    }

}
