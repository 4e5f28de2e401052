/*
 * Drives the ticket checkout screen. It loads the event, price, entrants, payment channels,
 * announcement and bound bank cards through MyselfViewModel, then leads the buyer through a chain
 * of popups to place and pay an order. A buy tap picks the selected entrant, checks that the
 * chosen channel has a configured payType and payFrom, and passes through optional recharge, money
 * and bank-binding prompts before a password check. The password popup builds an OderInfoRequest,
 * the created order is paid with a PayRequest, and the pay response's jump value chooses the
 * Alipay SDK, an H5 page, an SMS code, WeChat pay or a WeChat mini program. Fields such as type,
 * isBonus, contactsId and the channel strings are shared by the click handlers and the LiveData
 * observers, so the observers must fill them before the buy flow reads them.
 */
package com.melrirex.esp.player.center.ui.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alipay.sdk.app.PayTask
import com.melrirex.esp.player.center.Navigator
import com.melrirex.esp.player.center.R
import com.melrirex.esp.player.center.base.BaseActivity
import com.melrirex.esp.player.center.custom.pop.EditPayNumCenterPop
import com.melrirex.esp.player.center.custom.pop.EditPaySmsCenterPop
import com.melrirex.esp.player.center.custom.pop.EntrantsBottomPop
import com.melrirex.esp.player.center.custom.pop.MoneyTipsCenterPop
import com.melrirex.esp.player.center.custom.pop.RechargeTipsPop
import com.melrirex.esp.player.center.custom.pop.ShowConfirmTicketsTipsPop
import com.melrirex.esp.player.center.custom.pop.TipsCenterPop
import com.melrirex.esp.player.center.databinding.ActivityConfirmTicketsBinding
import com.melrirex.esp.player.center.tools.DoubleUtils
import com.melrirex.esp.player.center.tools.Preference
import com.melrirex.esp.player.center.ui.adapter.EntrantsAdapter
import com.melrirex.esp.player.center.vm.MyselfViewModel
import com.melrirex.esp.player.center.vm.request.ConfirmPayRequest
import com.melrirex.esp.player.center.vm.request.OderInfoRequest
import com.melrirex.esp.player.center.vm.request.PayRequest
import com.melrirex.esp.player.center.net.api.UrlConstant
import com.hjq.toast.Toaster
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class ConfirmTicketsActivity : BaseActivity() {

    private lateinit var binding: ActivityConfirmTicketsBinding
    /**
     * Purchase-tips popup. Its buy button repeats the entrant pick and goes straight to the
     * password check. It is shown during onCreate only when the persisted isShow flag reads 1.
     */
    private lateinit var tipsPop: ShowConfirmTicketsTipsPop
    private lateinit var tipsBuild: BasePopupView

    /**
     * Shown when checkPwd reports no payment password. Its button opens the screen for setting a
     * payment password.
     */
    private lateinit var tipsCenterPop: TipsCenterPop
    private lateinit var tipsCenterBuild: BasePopupView

    /**
     * Entrant editor. It shares entrantsStatus with this screen, so setting that value to 1 makes
     * the list reload.
     */
    private lateinit var entrantsBottomPop: EntrantsBottomPop
    private lateinit var entrantsBottomBuild: BasePopupView

    /**
     * Money reminder shown at most once a week. Confirming it with isClick true stores the current
     * time in moneyTipsTime.
     */
    private lateinit var moneyTipsPop: MoneyTipsCenterPop
    private lateinit var moneyTipsBuild: BasePopupView

    /**
     * Payment-password entry. Its sure button is what actually creates the order.
     */
    private lateinit var editPayNumCenterPop: EditPayNumCenterPop
    private lateinit var editPayNumCenterBuild: BasePopupView

    /**
     * Shown for bank channels that need a bound card when none is bound. Its button opens bank
     * binding with arguments 1 and 0.
     */
    private lateinit var bankPop: TipsCenterPop
    private lateinit var bankBuild: BasePopupView

    /**
     * SMS-code entry. It opens when the pay response has jump 4.
     */
    private lateinit var editPaySmsCenterPop: EditPaySmsCenterPop
    private lateinit var editPaySmsCenterBuild: BasePopupView

    /**
     * Built only when the announcement arrives, from its title and article. The buy flow shows it
     * when isShowPop is 1.
     */
    private lateinit var rechargeTipsPop: RechargeTipsPop
    private lateinit var rechargeTipsBuild: BasePopupView

    private val viewModel by lazy { ViewModelProvider(this)[MyselfViewModel::class.java] }

    /**
     * Holds the entrants. isSelect marks the one chosen entrant.
     */
    private val adapter by lazy { EntrantsAdapter() }
    /**
     * A value of 1 means the event bonus is deducted, so realPay is charged. A value of 0 charges
     * the full amount. With 1 and realPay at or below 0, no channel is needed and requests carry
     * "APP" and "bouns".
     */
    private var isBonus = 1
    /**
     * Ticket id read from the intent, or -1 when the extra is absent. contactsId stays -1 until a
     * selected entrant is found.
     */
    private var id = -1
    private var contactsId = -1
    /**
     * Copied from the announcement's state. A value of 1 shows the recharge popup instead of
     * continuing the buy flow.
     */
    private var isShowPop = 0 //是否需要支付提示

    /**
     * Delegated to Preference with a default of 0L. While it reads 0, the time since the epoch is
     * far beyond one week, so the money reminder shows.
     */
    private var moneyTipsTime: Long by Preference("moneyTipsTime", 0L) //这段时间内不要弹出
    private var isShow: Int by Preference("isShow", 0) //是否弹出购票提示

    /**
     * Set by the three channel row taps. The buy check's else branch treats any value other than 0
     * or 1 as WeChat.
     */
    private var type = 1//支付方式， 0银行卡，1支付宝，2微信
    private var amount = -1.0 //原价
    private var realPay = -1.0 //实际支付

    private lateinit var api: IWXAPI

    private var isH5 = 0 //是否跳转H5支付   ，  0为sdk，1为H5

    /**
     * Filled from bankList using the first card's id. payBankId goes into every PayRequest,
     * whatever the chosen channel.
     */
    private var isBindCard = 0 //是否已绑定银行卡
    private var payBankId = 0 //银行卡id

    /**
     * These stay empty until payConfig supplies them. An empty pair for the chosen channel blocks
     * buying with a maintenance toast.
     */
    private var alPayType = ""
    private var alPayFrom = ""
    private var vxPayType = ""
    private var vxPayFrom = ""
    private var bankPayType = ""
    private var bankPayFrom = ""

    /**
     * Saved from the pay response so that SMS confirmation can send them back in a
     * ConfirmPayRequest.
     */
    private var orderId = ""
    private var extras: Any? = null

    /**
     * Receives the Alipay SDK result map, posted from the background payment thread.
     */
    var payInfo = MutableLiveData<Map<String, String>?>()

    /**
     * Shared with EntrantsBottomPop. A value of 1 requests an entrants reload, and 0 is the
     * resting value.
     */
    private val entrantsStatus = MutableLiveData<Int>()

    /**
     * regToWx runs first because api is lateinit and is used by the WeChat branches of the pay
     * response. initView starts the network requests and initData attaches the observers for them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityConfirmTicketsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        regToWx()
        initView()
        initPop()
        initData()
    }

    private fun regToWx() {
        // Creates the WeChat API handle for the configured app id and registers that id so later
        // sendReq calls can launch pay or mini-program requests.
        api = WXAPIFactory.createWXAPI(this, UrlConstant.wxAppId, true)
        api.registerApp(UrlConstant.wxAppId)
    }

    /**
     * Called each time the announcement emits, which replaces any previous recharge popup with one
     * built from the new title and content.
     */
    private fun initPop(title: String?, content: String?) {

        rechargeTipsPop = RechargeTipsPop(this, title, content)
        rechargeTipsBuild = XPopup.Builder(this)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .enableDrag(false)
            .asCustom(rechargeTipsPop)
    }

    /**
     * Builds every other popup. Back-press, outside-touch dismissal and dragging are disabled on
     * each, so only their own buttons close them.
     */
    private fun initPop() {

        bankPop = TipsCenterPop(this, "您还未绑定银行卡，是否前往绑定银行卡？")
        bankBuild = XPopup.Builder(this)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .enableDrag(false)
            .asCustom(bankPop)
        bankPop.setBtClickListener(object : TipsCenterPop.BtClickListener {
            override fun sureClick(str: String) {
                bankBuild.smartDismiss()
                Navigator.goSetBankActivity(this@ConfirmTicketsActivity, 1, 0)
            }
        })

        editPaySmsCenterPop = EditPaySmsCenterPop(this)
        editPaySmsCenterBuild = XPopup.Builder(this)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .enableDrag(false)
            .asCustom(editPaySmsCenterPop)
        editPaySmsCenterPop.setSureClickListener(object : EditPaySmsCenterPop.SureClickListener {
            override fun sure(str: String) {
                // An empty code shows a toast and keeps the popup open.
                if (str.isEmpty()) {
                    Toaster.showShort("请输入短信验证码")
                    return
                }else{
                    editPaySmsCenterBuild.smartDismiss()
                    showDialog(this@ConfirmTicketsActivity)
                    // Sends the orderId and extras saved from the jump 4 response together with
                    // the code. The result arrives on confirmPay.
                    val request = ConfirmPayRequest(orderId,extras,str)
                    viewModel.confirmPayInfo(this@ConfirmTicketsActivity,request)
                }
            }
        })

        moneyTipsPop = MoneyTipsCenterPop(this)
        moneyTipsBuild = XPopup.Builder(this)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .enableDrag(false)
            .asCustom(moneyTipsPop)
        moneyTipsPop.setBtClickListener(object : MoneyTipsCenterPop.BtClickListener {
            override fun sureClick(isClick: Boolean) {
                moneyTipsBuild.smartDismiss()
                // isClick true stamps the current time, so the seven-day check in the buy flow
                // skips this reminder for a week.
                if (isClick) {
                    moneyTipsTime = System.currentTimeMillis()
                }
                // After the reminder, the flow continues to the password check whatever was
                // chosen.
                viewModel.checkPwd(this@ConfirmTicketsActivity)
            }
        })

        entrantsBottomPop = EntrantsBottomPop(this, entrantsStatus)
        entrantsBottomBuild = XPopup.Builder(this)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .enableDrag(false)
            .asCustom(entrantsBottomPop)

        editPayNumCenterPop = EditPayNumCenterPop(this)
        editPayNumCenterBuild = XPopup.Builder(this)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .enableDrag(false)
            .asCustom(editPayNumCenterPop)
        editPayNumCenterPop.setSureClickListener(object : EditPayNumCenterPop.SureClickListener {
            override fun sure(str: String) {
                if (str.isEmpty()) {
                    Toaster.showShort("请输入支付密码")
                    return
                } else {
                    // The three branches differ only in which channel's payFrom and payType they
                    // send. When the bonus covers everything, each sends "APP" and "bouns"
                    // instead. For example, isBonus 1 with realPay 0.0 builds the bonus request. A
                    // type outside 0–2 sends nothing.
                    when (type) {
                        0 -> {
                            showDialog(this@ConfirmTicketsActivity)
                            val request = if (isBonus == 0 || realPay > 0) {
                                OderInfoRequest(
                                    id.toString(),
                                    "pay_usmp",
                                    contactsId,
                                    bankPayFrom,
                                    str,
                                    bankPayType,
                                    isBonus
                                )
                            } else {
                                OderInfoRequest(
                                    id.toString(), "pay_usmp", contactsId, "APP",
                                    str, "bouns", isBonus
                                )
                            }
                            // The response arrives on postOderInfo, which either starts payment or
                            // finishes the flow.
                            viewModel.postOderInfo(this@ConfirmTicketsActivity, request)
                        }

                        1 -> {
                            showDialog(this@ConfirmTicketsActivity)
                            val request = if (isBonus == 0 || realPay > 0) {
                                OderInfoRequest(
                                    id.toString(),
                                    "pay_usmp",
                                    contactsId,
                                    alPayFrom,
                                    str,
                                    alPayType,
                                    isBonus
                                )
                            } else {
                                OderInfoRequest(
                                    id.toString(), "pay_usmp", contactsId, "APP",
                                    str, "bouns", isBonus
                                )
                            }
                            viewModel.postOderInfo(this@ConfirmTicketsActivity, request)
                        }

                        2 -> {
                            showDialog(this@ConfirmTicketsActivity)
                            val request = if (isBonus == 0 || realPay > 0) {
                                OderInfoRequest(
                                    id.toString(), "pay_usmp",
                                    contactsId, vxPayFrom, str, vxPayType, isBonus
                                )
                            } else {
                                OderInfoRequest(
                                    id.toString(), "pay_usmp",
                                    contactsId, "APP", str, "bouns", isBonus
                                )
                            }
                            viewModel.postOderInfo(this@ConfirmTicketsActivity, request)
                        }
                    }
                }
            }
        })

        tipsCenterPop = TipsCenterPop(this, "您还未设置支付密码，请前往安全中心设置")
        tipsCenterBuild = XPopup.Builder(this)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .enableDrag(false)
            .asCustom(tipsCenterPop)
        tipsCenterPop.setBtClickListener(object : TipsCenterPop.BtClickListener {
            override fun sureClick(str: String) {
                tipsCenterBuild.smartDismiss()
                Navigator.goSetPayNumActivity(this@ConfirmTicketsActivity)
            }
        })

        tipsPop = ShowConfirmTicketsTipsPop(this)
        tipsBuild = XPopup.Builder(this)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .enableDrag(false)
            .asCustom(tipsPop)
        tipsPop.setBuyClickListener(object : ShowConfirmTicketsTipsPop.BuyClickListener {
            override fun buy() {
                // If several entrants are marked, the last one wins. If none is marked, contactsId
                // keeps its previous value.
                for (bean in adapter.items) {
                    if (bean.isSelect == 1) {
                        contactsId = bean.id
                    }
                }
                viewModel.checkPwd(this@ConfirmTicketsActivity)
            }
        })

        // Runs once, at creation, based on the persisted flag.
        if (isShow == 1) {
            tipsBuild.show()
        }
    }

    private fun initView() {
        // Starts at 0 so the entrantsStatus observer does not trigger an extra reload.
        entrantsStatus.postValue(0)
        id = intent.getIntExtra("id", -1)

        binding.btBack.setOnClickListener {
            // Each click handler ignores taps that DoubleUtils reports as fast repeats.
            if (!DoubleUtils.isFastDoubleClick()) {
                finish()
            }
        }

        binding.btEdit.setOnClickListener {
            if (!DoubleUtils.isFastDoubleClick()) {
                entrantsBottomBuild.show()
            }
        }

        binding.ivSelect.setOnClickListener {
            if (!DoubleUtils.isFastDoubleClick()) {
                // Toggles the bonus. For example, with amount 100.0 and realPay 70.0, unticking
                // shows ¥100.0 and always shows the pay rows, while ticking again shows ¥70.0.
                if (isBonus == 1) {
                    isBonus = 0
                    binding.ivSelect.setImageResource(R.mipmap.ic_ty_dx_nor)
                    binding.actualAmount.text = "¥$amount"
                    binding.realPay.text = "¥$amount"
                    binding.llPay.visibility = View.VISIBLE
                } else {
                    isBonus = 1
                    binding.ivSelect.setImageResource(R.mipmap.ic_ty_dx_sel)
                    binding.actualAmount.text = "¥$realPay"
                    binding.realPay.text = "¥$realPay"
                    // The pay rows are hidden when the bonus leaves nothing to pay, since no
                    // channel choice is then needed.
                    binding.llPay.visibility = if (realPay > 0) View.VISIBLE else View.GONE
                }
            }
        }

        // Each row tap sets type and moves the tick icon to that row, clearing the other two.
        binding.llBank.setOnClickListener {
            if (!DoubleUtils.isFastDoubleClick()) {
                type = 0
                binding.ivSelectBank.setImageResource(R.mipmap.ic_ty_dx_sel)
                binding.ivSelectAli.setImageResource(R.mipmap.ic_ty_dx_nor)
                binding.ivSelectVx.setImageResource(R.mipmap.ic_ty_dx_nor)
            }
        }

        binding.llAli.setOnClickListener {
            if (!DoubleUtils.isFastDoubleClick()) {
                type = 1
                binding.ivSelectBank.setImageResource(R.mipmap.ic_ty_dx_nor)
                binding.ivSelectAli.setImageResource(R.mipmap.ic_ty_dx_sel)
                binding.ivSelectVx.setImageResource(R.mipmap.ic_ty_dx_nor)
            }
        }

        binding.llVx.setOnClickListener {
            if (!DoubleUtils.isFastDoubleClick()) {
                type = 2
                binding.ivSelectBank.setImageResource(R.mipmap.ic_ty_dx_nor)
                binding.ivSelectAli.setImageResource(R.mipmap.ic_ty_dx_nor)
                binding.ivSelectVx.setImageResource(R.mipmap.ic_ty_dx_sel)
            }
        }

        binding.btBuy.setOnClickListener {
            if (!DoubleUtils.isFastDoubleClick()) {
                for (bean in adapter.items) {
                    if (bean.isSelect == 1) {
                        contactsId = bean.id
                    }
                }
                // A real payment needs both the payFrom and payType of the chosen channel. A
                // bonus-only purchase skips every prompt below and goes straight to the password
                // check.
                if (isBonus == 0 || realPay > 0) {
                    when (type) {
                        0 -> {
                            if (bankPayFrom.isEmpty() || bankPayType.isEmpty()) {
                                Toaster.showShort("维护中")
                                return@setOnClickListener
                            }
                        }

                        1 -> {
                            if (alPayFrom.isEmpty() || alPayType.isEmpty()) {
                                Toaster.showShort("维护中")
                                return@setOnClickListener
                            }
                        }

                        else -> {
                            if (vxPayFrom.isEmpty() || vxPayType.isEmpty()) {
                                Toaster.showShort("维护中")
                                return@setOnClickListener
                            }
                        }
                    }
                } else {
                    viewModel.checkPwd(this)
                    return@setOnClickListener
                }
                // Only the first matching prompt runs. The week is 7×24×60×60×1000 = 604,800,000
                // ms, which fits in an Int. For example, with moneyTipsTime at 0 the reminder
                // shows.
                if (isShowPop == 1) {
                    rechargeTipsBuild.show()
                } else if (System.currentTimeMillis() - moneyTipsTime > 7 * 24 * 60 * 60 * 1000) {
                    moneyTipsBuild.show()
                } else if (type == 0 && (bankPayType == "efps" || bankPayType=="reapal" || bankPayType=="adapay")) {
                    if (isBindCard == 1) {
                        viewModel.checkPwd(this)
                    } else {
                        bankBuild.show()
                    }
                }else{
                    viewModel.checkPwd(this)
                }
            }
        }

        // Keeps a single selection: it clears every item, marks the tapped one and redraws the
        // whole list.
        adapter.setOnItemClickListener { _, _, position ->
            if (!DoubleUtils.isFastDoubleClick()) {
                for (bean in adapter.items) {
                    bean.isSelect = 0
                }
                adapter.getItem(position)?.isSelect = 1
                adapter.notifyDataSetChanged()
            }
        }

        // Vertical scrolling is switched off for the entrant list itself.
        binding.rv.layoutManager = object : LinearLayoutManager(this) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }

        binding.rv.adapter = adapter

        //http
        viewModel.getTicketsInfo(this, id)
        // Starts the pay-amount, entrants, channel-config, "app_recharge" announcement and
        // bank-card requests. Their results are handled by the observers in initData.
        viewModel.getTicketsPayInfo(this, id)
        viewModel.getEntrantsList(this)
        viewModel.getPayConfig(this)
        viewModel.getAnnouncement(this, "app_recharge")
        viewModel.getBankList(this)

    }

    private fun initData() {

        // A non-empty card list marks a card as bound and keeps the first card's id for payment.
        viewModel.bankList.observe(this) {
            it?.let {
                if (it.payBankList.isNotEmpty()) {
                    isBindCard = 1
                    payBankId = it.payBankList[0].id
                } else {
                    isBindCard = 0
                }
            }
        }

        viewModel.ticketsInfo.observe(this) {
            it?.let {
                binding.title.text = it.name
                // startTime is formatted for display through DoubleUtils.timeToDate.
                binding.time.text = DoubleUtils.timeToDate(it.startTime)
                binding.address.text = it.address
            }
        }

        viewModel.announcement.observe(this) {
            it?.let {
                // Stores the state flag for the buy flow and rebuilds the recharge popup from the
                // announcement's text.
                isShowPop = it.state
                initPop(it.title, it.article)
            }
        }

        viewModel.ticketsPayInfo.observe(this) {
            it?.let {
                binding.amount.text = "¥${it.amount}"
                binding.eventBonus.text = "¥${it.eventBonus}"
                binding.actualAmount.text = "¥${it.actualAmount}"
                binding.realPay.text = "¥${it.actualAmount}"
                // Fills amount and realPay, which the toggle and the buy check read. Until they
                // arrive both stay -1.0, so realPay > 0 is false.
                amount = it.amount
                realPay = it.actualAmount
                binding.llPay.visibility = if (it.actualAmount > 0) View.VISIBLE else View.GONE
            }
        }

        viewModel.entrantsList.observe(this) { it ->
            it?.let {
                for (bean in it) {
                    // Entrants flagged as default start out selected.
                    if (bean.isDefault == 1) {
                        bean.isSelect = 1
                    }
                }
                // Resets the status to 0 after a load, so a reload triggered by 1 is not repeated.
                entrantsStatus.postValue(0)
                adapter.submitList(it)
            }
        }

        viewModel.passWorld.observe(this) {
            it?.let {
                // true means a payment password exists, so the entry popup opens. false opens the
                // prompt to set one.
                if (it) {
                    editPayNumCenterBuild.show()
                } else {
                    tipsCenterBuild.show()
                }
            }
        }

        viewModel.postOderInfo.observe(this) {
            it?.let {
                // payWait "0" means payment must still be started for the returned orderId. Any
                // other value is treated as finished: the dialog and tips close and the screen
                // opens my tickets.
                if (it.payWait == "0") {
                    //发起支付
                    val request = PayRequest(it.orderId, payBankId)
                    viewModel.postOderPay(this, request)
                } else {
                    dismissDialog()
                    if (isShow == 1 && ::tipsBuild.isInitialized) {
                        if (tipsBuild.isShow) {
                            tipsBuild.smartDismiss()
                        }
                    }
                    Navigator.goMyTicketsActivity(this)
                    finish()
                }
            } ?: run {
                // A null response only closes the loading dialog.
                dismissDialog()
            }
        }

        viewModel.postOderPay.observe(this) {
            // The loading dialog is closed before any branch runs, including when the response is
            // null.
            dismissDialog()
            it?.let {
                orderId = it.orderId
                // Existing comments name the jump codes. Codes 2, 3 and 7 open the H5 screen with
                // modes 0, 5 and 8, and any other value does nothing.
                when (it.jump)  {

                    1 -> {
                        //sdk
                        aliPay(it.payUrl)
                    }

                    2 -> {
                        //alipayH5
                        Navigator.goH5Activity(this, 0, it.payUrl)
                    }

                    3 -> {
                        Navigator.goH5Activity(this, 5, it.payUrl)
                    }

                    4 -> {
                        //短信验证码
                        extras = it.extras
                        Toaster.showShort("验证码已发送")
                        editPaySmsCenterBuild.show()
                    }

                    5 -> {
                        //pay_jump_sdk_wx   微信sdk
                        if (it.wxPayInfo!=null) {
                            val req = PayReq()
                            req.appId = it.wxPayInfo.appid
                            req.partnerId = it.wxPayInfo.partnerId
                            req.prepayId = it.wxPayInfo.prepayId
                            req.packageValue = it.wxPayInfo.packageVal
                            req.nonceStr = it.wxPayInfo.nonceStr
                            req.timeStamp = it.wxPayInfo.timestamp
                            req.sign = it.wxPayInfo.sign
                            api.sendReq(req)
                        }
                    }

                    6 -> {
                        //pay_jump_mini_gh  微信支付小程序
                        if (it.extrasInfo != null) {
                            // Launches the release build of the mini program named by gh_id at
                            // path, but only when extrasInfo is present.
                            val miniProgramReq = WXLaunchMiniProgram.Req()
                            miniProgramReq.userName = it.extrasInfo.gh_id //原始id
                            miniProgramReq.path = it.extrasInfo.path //拉起小程序页面的路径
                            miniProgramReq.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
                            api.sendReq(miniProgramReq)
                        }
                    }

                    7 -> {
                        //微信h5
                        Navigator.goH5Activity(this, 8, it.payUrl)
                    }
                }
            }
        }

        viewModel.payConfig.observe(this) {
            it?.let {
                // For Alipay and WeChat the SDK config is preferred over H5. For example, with
                // alipaysdk null and alipayh5 present, isH5 becomes 1 and the H5 values are used.
                // If neither is present the fields stay empty.
                it.alipaysdk?.let {
                    isH5 = 0
                    alPayType = it.payType
                    alPayFrom = it.payFrom
                } ?: run {
                    it.alipayh5?.let {
                        isH5 = 1
                        alPayType = it.payType
                        alPayFrom = it.payFrom
                    }
                }
                it.wxsdk?.let {
                    vxPayType = it.payType
                    vxPayFrom = it.payFrom
                } ?: run {
                    it.wxh5?.let {
                        vxPayType = it.payType
                        vxPayFrom = it.payFrom
                    }
                }
                // Bank payment uses only the fastbank config.
                it.fastbank?.let {
                    bankPayType = it.payType
                    bankPayFrom = it.payFrom
                }
            }
        }

        // Success of SMS confirmation sends the user to my tickets. A null result only closes the
        // dialog.
        viewModel.confirmPay.observe(this){
            dismissDialog()
            it?.let {
                Navigator.goMyTicketsActivity(this)
                finish()
            }
        }

        payInfo.observe(this) {
            // Only a resultStatus of "9000" leads to my tickets. Any other result shows the
            // returned memo as a toast.
            if (it?.get("resultStatus") == "9000") {
                Navigator.goMyTicketsActivity(this)
                finish()
            } else {
                Toaster.showShort("${it?.get("memo")}")
            }
        }

        entrantsStatus.observe(this) {
            it?.let {
                // A value of 1, set from the entrant popup, reloads the entrants list.
                if (it == 1) {
                    viewModel.getEntrantsList(this)
                }
            }
        }

    }

    /**
     * PayTask.payV2 blocks while the Alipay flow runs, so it runs on a new thread. postValue hands
     * the result map back to the main-thread observer of payInfo.
     */
    private fun aliPay(info: String) {
        val runnable = Runnable {
            //支付任务
            val alipay = PayTask(this)
            payInfo.postValue(alipay.payV2(info, true))
        }

        //必须异步调用
        val alipayThread = Thread(runnable)
        alipayThread.start()

    }

    override fun onRestart() {
        super.onRestart()
        // Reloading on return, for example from the bank-binding screen, keeps isBindCard and
        // payBankId up to date.
        viewModel.getBankList(this)
    }
}
