/*
 * Shows one ticket's details, a QR code for its redeem code and a refund action. It loads bank,
 * ticket and announcement data through HomeViewModel. Observers fill the views and build the
 * popups that depend on that data. The sell button opens the announcement popup when its state is
 * 1, and otherwise the refund popup once ticket details have arrived. A confirmed refund posts a
 * request, and its result closes the screen.
 */
package com.melrirex.esp.player.center.ui.activity

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.melrirex.esp.player.center.Navigator
import com.melrirex.esp.player.center.R
import com.melrirex.esp.player.center.base.BaseActivity
import com.melrirex.esp.player.center.custom.pop.BackCenterPop
import com.melrirex.esp.player.center.custom.pop.BackMoneyTipsPop
import com.melrirex.esp.player.center.custom.pop.RechargeTipsPop
import com.melrirex.esp.player.center.custom.pop.TipsCenterPop
import com.melrirex.esp.player.center.databinding.ActivityTicketsInfoBinding
import com.melrirex.esp.player.center.tools.DoubleUtils
import com.melrirex.esp.player.center.ui.adapter.ImageAdapter
import com.melrirex.esp.player.center.vm.HomeViewModel
import com.melrirex.esp.player.center.vm.request.BackTicketsRequest
import com.melrirex.esp.player.center.vm.request.SaleTicketsRequest
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.hjq.toast.Toaster
import com.journeyapps.barcodescanner.BarcodeEncoder
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import java.util.EnumMap

class TicketsInfoActivity : BaseActivity() {
    private lateinit var binding: ActivityTicketsInfoBinding
    private lateinit var bankBuild: BasePopupView
    private lateinit var bankPop: TipsCenterPop
    private lateinit var confirmBuild: BasePopupView
    private lateinit var confirmPop: BackCenterPop
    private lateinit var backMoneyBuild: BasePopupView
    private lateinit var backMoneyPop: BackMoneyTipsPop
    /**
     * Set from the latest bank info, and refreshed in onRestart so that returning from the
     * bank-setup screen updates it.
     */
    private var isBank = false
    /**
     * Announcement state; 1 makes the sell button show the announcement instead of the refund
     * flow.
     */
    private var isShowPop = 0
    private lateinit var rechargeTipsPop: RechargeTipsPop
    private lateinit var rechargeTipsBuild: BasePopupView
    /**
     * Ticket id from the launching intent, or -1 when the extra is absent.
     */
    private var id = -1
    private lateinit var adapter : ImageAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTicketsInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Popups that need no server data are built here; the refund and announcement popups are
        // built later, inside the observers.
        initPop()
        initView()
        initData()
    }
    //是否绑定银行卡弹窗
    private fun initPop(){
        bankPop = TipsCenterPop(this,"您还未绑定银行卡，是否前往绑定银行卡？")
        bankBuild = XPopup.Builder(this).dismissOnBackPressed(false).dismissOnTouchOutside(false).enableDrag(false).asCustom(bankPop)
        bankPop.setBtClickListener(object : TipsCenterPop.BtClickListener{
            override fun sureClick(str: String) {
                bankBuild.smartDismiss()
                Navigator.goSetBankActivity(this@TicketsInfoActivity,0,0)
            }

        })
        confirmPop = BackCenterPop(this)
        confirmBuild = XPopup.Builder(this).dismissOnBackPressed(false).dismissOnTouchOutside(false).enableDrag(false).asCustom(confirmPop)
        confirmPop.setBtClickListener(object : BackCenterPop.BtClickListener{
            override fun sureClick(content  : String) {
                confirmBuild.smartDismiss()
                // A sale is sent only when a bank card is bound; otherwise the user is sent to the
                // bank-binding prompt.
                if (isBank){
                    showDialog(this@TicketsInfoActivity)
                    val request = SaleTicketsRequest(id, content)
                    viewModel.saleTicketsInfo(this@TicketsInfoActivity,request)
                }else{
                    bankBuild.show()
                }
            }
        })
    }
    /**
     * Rebuilt on every announcement emission, so rechargeTipsBuild exists whenever isShowPop has
     * been set from one.
     */
    private fun initPop(title : String, content : String){
        //公告弹窗
        rechargeTipsPop = RechargeTipsPop(this,title, content)
        rechargeTipsBuild = XPopup.Builder(this).dismissOnBackPressed(false).dismissOnTouchOutside(false).enableDrag(false).asCustom(rechargeTipsPop)
    }
    /**
     * orderId is captured by the listener, so each ticket emission rebuilds the popup for that
     * order.
     */
    private fun initPop(dummyPoint: Double, actualAmount: Double,orderId : Int){
        //退款扣款提示弹窗
        backMoneyPop = BackMoneyTipsPop(this,dummyPoint,actualAmount)
        backMoneyBuild = XPopup.Builder(this).dismissOnBackPressed(false).dismissOnTouchOutside(false).enableDrag(false).asCustom(backMoneyPop)
        backMoneyPop.setBtClickListener(object : BackMoneyTipsPop.BtClickListener{
            override fun sureClick(content: String) {
                backMoneyBuild.smartDismiss()
                showDialog(this@TicketsInfoActivity)
                val request = BackTicketsRequest(orderId,content)
                viewModel.postBackTickets(this@TicketsInfoActivity,request)
            }
        })
    }

    private fun initData() {
        viewModel.saleTicketsInfo.observe(this){
            it?.let {
                binding.orderSn.text = "ID:${it.ticketsCode}"
                binding.title.text = it.itemList[0].name
                binding.time.text = DoubleUtils.timeToDate(it.itemList[0].startTime.toString())
                binding.address.text = it.itemList[0].address
                // Masks the redeem code: "ABC123456" becomes "ABC" followed by six asterisks.
                val s = it.cdkCode.substring(0,3)
                binding.cdKey.text = "$s******"
                // The full code is kept so that the show button can reveal it later.
                cdKey = it.cdkCode
                binding.name.text =  it.realName
                binding.code.text = it.idCardNo
                // This text is what unlocks the refund popup in the sell-button handler, and it is
                // set only after backMoneyBuild has been built below.
                binding.btSell.text = "退票"
                binding.tvMoney.text = "¥${it.orderAmount}"
                initPop(it.dummyPoint,it.actuaAmount,it.orderId)

                //生成二维码
                val hints: MutableMap<EncodeHintType, Any> = EnumMap(EncodeHintType::class.java)
                // 设置编码类型
                hints[EncodeHintType.CHARACTER_SET] = "utf-8"
                // 设置容错等级
                hints[EncodeHintType.ERROR_CORRECTION] = ErrorCorrectionLevel.H
                // 设置空白边距的宽度 可以是0
                hints[EncodeHintType.MARGIN] = 1
                // Encodes the full redeem code as an 850×850 QR matrix with the highest error
                // correction level.
                val bitMatrix = MultiFormatWriter().encode(
                    it.cdkCode,
                    BarcodeFormat.QR_CODE,
                    850,
                    850,
                    hints
                )
                val encoder = BarcodeEncoder()
                val bitmap = encoder.createBitmap(bitMatrix)

                binding.imgKey.setImageBitmap(bitmap)
                // The first item's introduce string is split on commas, so "a.png,b.png" gives the
                // adapter two entries.
                val split = it.itemList[0].introduce.split(",")
                adapter.submitList(split)

            }
        }
        viewModel.announcement.observe(this){
            it?.let {
                isShowPop = it.state
                initPop(it.title,it.article)
            }
        }
        viewModel.bankInfo.observe(this){
            it?.let {
                isBank = it.bankList != null
            }
        }
        // The loading dialog is dismissed on any result, but only a non-null one counts as a
        // successful refund request and closes the screen.
        viewModel.any.observe(this){
            dismissDialog()
            it?.let {
                Toaster.showShort("退票申请提交成功，请耐心等待")
                finish()
            }

        }
    }
    private val viewModel by lazy {
        ViewModelProvider(this).get(HomeViewModel::class.java)
    }
    private var cdKey = ""
    private fun initView() {
        id = intent.getIntExtra("id",-1)
        binding.btBack.setOnClickListener {
            if (!DoubleUtils.isFastDoubleClick()){
                finish()
            }
        }
        binding.btSell.setOnClickListener {
            //打开退款提示
            if (!DoubleUtils.isFastDoubleClick()){
                // Before the announcement arrives, isShowPop stays 0, so the click falls through
                // to the text check.
                if (isShowPop == 1){
                    rechargeTipsBuild.show()
                }else{
                    // Guards the refund popup, which exists only after ticket details have been
                    // received.
                    if (binding.btSell.text.toString() == "退票"){
                        backMoneyBuild.show()
                    }
                }
            }
        }
        binding.btShow.setOnClickListener {
            if (!DoubleUtils.isFastDoubleClick()) {
                // An asterisk means the code is currently masked, so the click reveals it;
                // otherwise it masks it again.
                if (binding.cdKey.text.toString().contains("*")) {
                    binding.cdKey.text = cdKey
                    binding.btShow.setImageResource(R.mipmap.ic_cdkey_look_yes)
                } else {
                    // Before the details arrive the code is still empty, and only the mask shows.
                    val s = cdKey.take(3)
                    binding.cdKey.text = "$s******"
                    binding.btShow.setImageResource(R.mipmap.ic_cdkey_look_no)
                }
            }
        }
        adapter = ImageAdapter()
        // The list cannot scroll vertically on its own, so every entry is laid out in full.
        val linearLayoutManager : LinearLayoutManager = object : LinearLayoutManager(this@TicketsInfoActivity){
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        binding.rv.layoutManager = linearLayoutManager
        binding.rv.adapter = adapter
        // The three requests start here; their results arrive through the observers registered in
        // initData.
        viewModel.getBankInfo(this)
        viewModel.getSaleTicketsInfo(this,id)
        viewModel.getAnnouncement(this,"app_withdraw")
    }

    /**
     * Runs when the user returns, for example from bank setup, so that isBank reflects a newly
     * bound card.
     */
    override fun onRestart() {
        super.onRestart()
        viewModel.getBankInfo(this)
    }
}
