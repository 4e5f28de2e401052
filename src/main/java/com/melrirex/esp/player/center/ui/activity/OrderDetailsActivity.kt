/*
 * Shows one order fetched by the "id" intent extra and lets the user copy its fields, confirm
 * receipt, delete it or reopen the goods page. onCreate inflates the binding, then initView
 * requests the order and wires the clicks, and initData attaches the LiveData observers. The
 * orderInfo observer fills the views and stores orderSn and goodsId, which later clicks read.
 * Confirm and delete go through a popup built by initPop, whose sure button shows a loading dialog
 * and calls the view model. The result observers dismiss that dialog and either close the screen
 * or reload the order.
 */
package com.melrirex.esp.player.center.ui.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.melrirex.esp.player.center.Navigator
import com.melrirex.esp.player.center.base.BaseActivity
import com.melrirex.esp.player.center.custom.pop.TipsCenterPop
import com.melrirex.esp.player.center.databinding.ActivityOrderDetailsBinding
import com.melrirex.esp.player.center.tools.CopyLinkTextHelper
import com.melrirex.esp.player.center.tools.DoubleUtils
import com.melrirex.esp.player.center.vm.ShoppingViewModel
import com.hjq.toast.Toaster
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView

/**
 * @description 订单详情
 */
class OrderDetailsActivity : BaseActivity() {

    /**
     * Scoped to this activity and created lazily on first access in initView. All requests and all
     * observed LiveData share this one instance.
     */
    private val viewModel by lazy {
        ViewModelProvider(this).get(ShoppingViewModel::class.java)
    }

    private lateinit var binding: ActivityOrderDetailsBinding
    /**
     * Both popup fields are assigned only in initPop, so tipsCenterBuild.show() must follow an
     * initPop call or it throws UninitializedPropertyAccessException.
     */
    private lateinit var tipsCenterPop: TipsCenterPop
    private lateinit var tipsCenterBuild: BasePopupView
    /**
     * Stays empty until the first orderInfo arrives, so a cd key request made before then sends an
     * empty order number.
     */
    private var orderSn: String = ""
    /**
     * Becomes -1 when the intent carries no "id" extra, and that -1 is still passed to every order
     * request.
     */
    private var orderId: Int = -1
    /**
     * Stays -1 when commoditySn is null or empty, and the again button then passes -1 to the goods
     * screen.
     */
    private var goodsId: Int = -1


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOrderDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The order request is issued before the observers exist. LiveData hands its latest value
        // to an observer once it becomes active, so an early result still reaches the orderInfo
        // observer.
        initView()
        initData()


    }

    private fun initView() {
        orderId = intent.getIntExtra("id", -1)
        viewModel.getOrderInfo(this, orderId)
        binding.btBack.setOnClickListener {
            if (!DoubleUtils.isFastDoubleClick()) {
                finish()
            }
        }
        binding.copyOrderSn.setOnClickListener {
            if (!DoubleUtils.isFastDoubleClick()) {
                val linkTextHelper = CopyLinkTextHelper(this)
                linkTextHelper.copyText(binding.tvOrderSn.text.toString())
                Toaster.showShort("复制成功")
            }
        }
        binding.copyLogisticsNo.setOnClickListener {
            if (!DoubleUtils.isFastDoubleClick()) {
                val linkTextHelper = CopyLinkTextHelper(this)
                linkTextHelper.copyText(binding.tvLogisticsNo.text.toString())
                Toaster.showShort("复制成功")
            }
        }
        binding.copyCdkey.setOnClickListener {
            if (!DoubleUtils.isFastDoubleClick()) {
                // The button label acts as the state. initData sets the copy label only when a cd
                // key is present, so any other label means the key still has to be fetched with
                // orderSn behind a loading dialog.
                if (binding.copyCdkey.text.toString() == "复制") {
                    val linkTextHelper = CopyLinkTextHelper(this)
                    linkTextHelper.copyText(binding.tvCdkey.text.toString())
                    Toaster.showShort("复制成功")
                } else {
                    showDialog(this)
                    viewModel.getCdKey(this, orderSn)
                }
            }
        }
        binding.text2.setOnClickListener {
            if (!DoubleUtils.isFastDoubleClick()) {
                val linkTextHelper = CopyLinkTextHelper(this)
                linkTextHelper.copyText(binding.tvDesc.text.toString())
                Toaster.showShort("复制成功")
            }
        }
        binding.btSure.setOnClickListener {
            if (!DoubleUtils.isFastDoubleClick()) {
                // The popup title also tells sureClick which action to run, so it must match the
                // literal that sureClick compares exactly.
                initPop("确认收货吗？")
                tipsCenterBuild.show()
            }
        }
        binding.btDelete.setOnClickListener {
            if (!DoubleUtils.isFastDoubleClick()) {
                initPop("确认删除吗？")
                tipsCenterBuild.show()
            }
        }
        binding.btAgain.setOnClickListener {
            if (!DoubleUtils.isFastDoubleClick()) {
                Navigator.goGoodsDetailsActivity(this, goodsId, 0)
            }
        }

    }

    @SuppressLint("SetTextI18n")
    private fun initData() {
        viewModel.orderInfo.observe(this, Observer {
            if (it != null) {
                // toInt throws NumberFormatException if commoditySn is not numeric.
                if (!it.commoditySn.isNullOrEmpty()) {
                    goodsId = it.commoditySn.toInt()
                }
                orderSn = it.orderSn
                // Types 4, 5 and 6 show the phone row instead of the address. Type 4 shows "-"
                // there, while types 5 and 6 show rechargeAccount.
                if (it.type != 4 && it.type != 5 && it.type != 6) {
                    binding.llAddress.visibility = View.VISIBLE
                    binding.llPhone.visibility = View.GONE
                    binding.addressName.text = it.contactsName
                    binding.addressPhone.text = it.contactsPhone
                    binding.address.text = it.contactsAddress
                } else {
                    binding.llAddress.visibility = View.GONE
                    binding.llPhone.visibility = View.VISIBLE
                    if (it.type == 4) {
                        binding.etPhone.setText("-")
                    } else {
                        binding.etPhone.setText(it.rechargeAccount)
                    }
                }
                Glide.with(this).load(it.thumbnailUrl).into(binding.img)
                binding.name.text = it.commodityName
                binding.content.text = it.commodityTitle
                binding.price.text = "${it.price}礼品券"
                binding.tvOrderSn.text = "订单编号: ${it.orderSn}"
                if (it.logisticsNo.isNullOrEmpty()) {
                    binding.llLogisticsNo.visibility = View.GONE
                } else {
                    binding.llLogisticsNo.visibility = View.VISIBLE
                    binding.tvLogisticsNo.text = "快递单号: ${it.logisticsNo}"
                }
                if (it.logisticsName.isNullOrEmpty()) {
                    binding.llLogisticsName.visibility = View.GONE
                } else {
                    binding.llLogisticsName.visibility = View.VISIBLE
                    binding.tvLogisticsName.text = "快递公司: ${it.logisticsName}"
                }
                binding.tvPayTime.text =
                    "支付时间: ${DoubleUtils.timeToDate(it.payTime.toString())}"

                // For type 4 the cd key row is always shown, and its button toggles between fetch
                // and copy. For other types the row appears only when a key exists, and the button
                // label is left unchanged.
                if (it.type == 4) {
                    binding.llCdkey.visibility = View.VISIBLE
                    if (it.cdkey.isNullOrEmpty()) {
                        binding.copyCdkey.text = "获取兑换码"
                        binding.tvCdkey.text = "兑换码: "
                    } else {
                        binding.copyCdkey.text = "复制"
                        binding.tvCdkey.text = "兑换码: ${it.cdkey}"
                    }
                } else {
                    if (it.cdkey.isNullOrEmpty()) {
                        binding.llCdkey.visibility = View.GONE
                    } else {
                        binding.llCdkey.visibility = View.VISIBLE
                        binding.tvCdkey.text = "兑换码: ${it.cdkey}"
                    }
                }
                // Only orderType 2 shows the description. The copy trigger text2 is hidden when
                // there is nothing to copy.
                if (it.orderType == 2) {
                    binding.llDesc.visibility = View.VISIBLE
                    if (it.description.isNullOrEmpty()) {
                        binding.tvDesc.text = "-"
                        binding.text2.visibility = View.GONE
                    } else {
                        binding.tvDesc.text = it.description
                        binding.text2.visibility = View.VISIBLE
                    }
                } else {
                    binding.llDesc.visibility = View.GONE
                }

                // payType 1 gets the first label, and any other value, including 0, gets the
                // second.
                if (it.payType == 1) {
                    binding.tvPayType.text = "支付方式: 礼品券"
                } else {
                    binding.tvPayType.text = "支付方式: 礼品卡抵扣"
                }
                // Any orderStatus value not listed here leaves both rows as they were from the
                // layout or the previous update.
                when (it.orderStatus) {
                    0, 1 -> {
                        binding.llFinish.visibility = View.GONE
                        binding.llShipped.visibility = View.GONE
                    }

                    2 -> {
                        binding.llFinish.visibility = View.GONE
                        binding.llShipped.visibility = View.VISIBLE
                    }

                    3, 99 -> {
                        binding.llFinish.visibility = View.VISIBLE
                        binding.llShipped.visibility = View.GONE
                    }
                }

            }
        })
        // A null result leaves the screen open, but the loading dialog is still dismissed.
        viewModel.finishOrderInfo.observe(this, Observer {
            dismissDialog()
            if (it != null) {
                finish()
            }
        })
        viewModel.deleteOrderInfo.observe(this, Observer {
            dismissDialog()
            if (it != null) {
                finish()
            }
        })

        // Any non-null value triggers a reload of the whole order. For example, a fetched cd key
        // then flips the copy button's label through the orderInfo observer.
        viewModel.any.observe(this, Observer {
            dismissDialog()
            if (it != null) {
                viewModel.getOrderInfo(this, orderId)
            }
        })

    }

    /**
     * Builds a fresh popup on every call and overwrites both fields. Back press and outside
     * touches cannot close it, so only its buttons can.
     */
    private fun initPop(title: String) {
        tipsCenterPop = TipsCenterPop(this, title)
        tipsCenterBuild =
            XPopup.Builder(this).dismissOnBackPressed(false).dismissOnTouchOutside(false)
                .enableDrag(false)
                .asCustom(tipsCenterPop)
        tipsCenterPop.setBtClickListener(object : TipsCenterPop.BtClickListener {
            override fun sureClick(str: String) {
                // Closes the popup before showing the loading dialog, and that dialog is dismissed
                // by the finishOrderInfo or deleteOrderInfo observer.
                tipsCenterBuild.smartDismiss()
                showDialog(this@OrderDetailsActivity)
                // A title matching neither literal leaves the loading dialog open, because no
                // request is made.
                if (str == "确认收货吗？") {
                    viewModel.finishOrder(this@OrderDetailsActivity, orderId)
                } else if (str == "确认删除吗？") {
                    viewModel.deleteOrder(this@OrderDetailsActivity, orderId)
                }
            }
        })
    }

    override fun onRestart() {
        super.onRestart()
        // Reloads the order whenever the activity becomes visible again after being stopped, such
        // as after returning from the goods screen.
        viewModel.getOrderInfo(this, orderId)
    }

}
