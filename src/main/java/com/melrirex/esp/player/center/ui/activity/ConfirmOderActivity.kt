/*
 * Shows an order for confirmation and pays for it after a password is entered in a popup. onCreate
 * inflates the layout, then initView reads the "id" and "type" extras, requests the order details
 * and wires the clicks. initPop builds the missing-password tip, and initData observes three
 * LiveData results from ShoppingViewModel. A buy tap calls checkPwd, and its passWorld result
 * opens either the pay popup or that tip. goodsType, payType and orderAmount keep their defaults
 * until the details observer fills them, and the buy check and the pay popup read them.
 */
package com.melrirex.esp.player.center.ui.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.melrirex.esp.player.center.Navigator
import com.melrirex.esp.player.center.base.BaseActivity
import com.melrirex.esp.player.center.custom.pop.EditOrderPayNumCenterPop
import com.melrirex.esp.player.center.custom.pop.TipsCenterPop
import com.melrirex.esp.player.center.databinding.ActivityConfirmOrderDetailsBinding
import com.melrirex.esp.player.center.tools.DoubleUtils
import com.melrirex.esp.player.center.vm.ShoppingViewModel
import com.melrirex.esp.player.center.vm.request.CouponPayRequest
import com.hjq.toast.Toaster
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView

class ConfirmOderActivity : BaseActivity() {

    private lateinit var binding: ActivityConfirmOrderDetailsBinding
    /**
     * Stays -1 if the extra is absent, and is passed unchanged to the details request, the address
     * screen, the pay request and the order details screen.
     */
    private var orderId = -1
    /**
     * Value 2 shows the address row and tips and hides the phone row; any other value does the
     * reverse.
     */
    private var type = -1
    /**
     * Value 2 sends payment through postPropPay; any other value, including the default -1, goes
     * to postCouponPay.
     */
    private var payType = -1
    private var orderAmount = "-"
    private var goodsType = -1

    private lateinit var tipsCenterPop: TipsCenterPop
    private lateinit var tipsCenterBuild: BasePopupView

    /**
     * Scoped to this activity, so the same instance is returned on every access and keeps the
     * observed results.
     */
    private val viewModel: ShoppingViewModel by lazy { ViewModelProvider(this)[ShoppingViewModel::class.java] }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityConfirmOrderDetailsBinding.inflate(layoutInflater)

        setContentView(binding.root)

        // initPop runs before initData so that tipsCenterBuild is assigned before the passWorld
        // observer can call show on it.
        initView()
        initPop()
        initData()
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        orderId = intent.getIntExtra("id", -1)
        type = intent.getIntExtra("type", -1)
        // The request goes out before initData registers the observers; LiveData hands the latest
        // value to an observer when it attaches, so an early result is still shown.
        viewModel.getConfirmOrderDetails(this, orderId)
        if (type == 2){
            binding.llAddress.visibility = View.VISIBLE
            binding.llPhone.visibility = View.GONE
            binding.tips.visibility = View.VISIBLE
        }else{
            binding.llAddress.visibility = View.GONE
            binding.llPhone.visibility = View.VISIBLE
            binding.tips.visibility = View.GONE
        }

        binding.btBack.setOnClickListener {
            if (!DoubleUtils.isFastDoubleClick()) {
                finish()
            }
        }

        binding.llAddress.setOnClickListener {
            if (!DoubleUtils.isFastDoubleClick()) {
                Navigator.goMyAddressActivity(this,2,orderId)
            }
        }

        binding.btBuy.setOnClickListener {
            if (!DoubleUtils.isFastDoubleClick()) {
                // The recharge account is required only for type 1 with goodsType 5 or 6.
                // goodsType stays -1 until details arrive, so a tap before then is ignored.
                if (goodsType == -1) return@setOnClickListener
                // For example, type 1 with goodsType 5 and an empty account field shows a toast
                // and stops; for type 2 the field is never checked.
                if (type == 1){
                    if (goodsType == 5 || goodsType == 6){
                        if (binding.etPhone.text.isNullOrEmpty()){
                            Toaster.showShort("请输入充值账号")
                            return@setOnClickListener
                        }
                    }
                }
                // The answer comes back through the passWorld observer in initData.
                viewModel.checkPwd(this)
            }
        }

    }

    @SuppressLint("SetTextI18n")
    private fun initData() {
        viewModel.orderDetailsInfo.observe(this) {
            if (it != null) {
                if (type == 2){
                    binding.addressName.text = it.contactsName
                    binding.addressPhone.text = it.contactsPhone
                    binding.address.text = it.contactsAddress
                }
                goodsType = it.type
                payType = it.payType
                orderAmount = it.orderAmount.toString()
                // The status label is visible only when payType is 2.
                binding.tvStatus.visibility = if (it.payType == 2) View.VISIBLE else View.GONE
                Glide.with(this).load(it.thumbnailUrl).into(binding.img)
                binding.name.text = it.commodityName
                binding.content.text = it.commodityTitle
                binding.price.text = it.price.toString() + "礼品券"
                binding.money.text = it.orderAmount.toString() + "礼品券"
                binding.tvPay.text = it.orderAmount.toString() + "礼品券"
            }
        }

        viewModel.couponPayInfo.observe(this) {
            // Runs for every emitted value, null included, so the progress dialog opened in
            // initPayPop always closes.
            dismissDialog()
            if (it != null) {
                Toaster.showShort("支付成功")
                // finish follows the navigation, so going back from the order details does not
                // return to this screen.
                Navigator.goOrderDetailsActivity(this,orderId)
                finish()
            }
        }

        viewModel.passWorld.observe(this) {
            if (it == true){
                // The buy tap waits for the details, so orderAmount is set by now.
                initPayPop(orderAmount)
            }else{
                //未设置安全密码
                tipsCenterBuild.show()
            }
        }
    }

    private fun initPop(){
        tipsCenterPop = TipsCenterPop(this, "您还未设置支付密码，请前往安全中心设置")
        // Built once and shown again each time passWorld is not true.
        tipsCenterBuild = XPopup.Builder(this)
            // 如果不需要弹窗拦截按返回键的默认行为，设置false
            .dismissOnBackPressed(false)
            // 点击外部是否消失
            .dismissOnTouchOutside(false)//点击空白处是否能关闭
            .enableDrag(false)
            .asCustom(tipsCenterPop)
        tipsCenterPop.setBtClickListener(object : TipsCenterPop.BtClickListener {
            override fun sureClick(str:String) {
                // The tip closes before navigation, so it is not showing when the user comes back.
                tipsCenterBuild.smartDismiss()
                Navigator.goSetPayNumActivity(this@ConfirmOderActivity)
            }
        })
    }

    private fun initPayPop(pay:String){
        // A new popup is built on each call and receives the amount as a string.
        val popupView = EditOrderPayNumCenterPop(this,pay)

        XPopup.Builder(this)
            // 如果不需要弹窗拦截按返回键的默认行为，设置false
            .dismissOnBackPressed(false)
            // 点击外部是否消失
            .dismissOnTouchOutside(false)//点击空白处是否能关闭
            .enableDrag(false)
            .asCustom(popupView).show()

        popupView.setSureClickListener(object : EditOrderPayNumCenterPop.SureClickListener{
            override fun sure(str: String) {
                showDialog(this@ConfirmOderActivity)
                // The account text is sent for every type, even when its row is hidden.
                val param = CouponPayRequest(orderId,str,binding.etPhone.text.toString())
                if (payType == 2){
                    viewModel.postPropPay(this@ConfirmOderActivity,param)
                }else{
                    viewModel.postCouponPay(this@ConfirmOderActivity,param)
                }
            }
        })

    }

    override fun onRestart() {
        super.onRestart()
        // Details are fetched again on return, so changes made on screens opened from here, such
        // as the address screen, show up through the orderDetailsInfo observer.
        viewModel.getConfirmOrderDetails(this, orderId)
    }

}
