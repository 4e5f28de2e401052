/*
 * Lets the user buy a time package: it loads the pay configuration, package list, announcement and
 * bound bank cards through GameViewModel and shows the packages in a two-column grid. A buy tap
 * needs the agreement flag set, then shows either the announcement popup or the pay-type popup.
 * The chosen channel's type and source go into a TimeRequest, which is encrypted with the RSA key
 * and posted. The jump code of the payInfo result picks the next step: the Alipay SDK on a worker
 * thread, an H5 page, an SMS code confirmation, a WeChat payment or a mini program launch. Popups
 * are built in initPop before initView wires the clicks that show them.
 */
package com.melrirex.esp.player.center.ui.activity

import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.alipay.sdk.app.PayTask
import com.melrirex.esp.player.center.Navigator
import com.melrirex.esp.player.center.R
import com.melrirex.esp.player.center.base.BaseActivity
import com.melrirex.esp.player.center.custom.pop.AgreementPop
import com.melrirex.esp.player.center.custom.pop.EditPaySmsCenterPop
import com.melrirex.esp.player.center.custom.pop.PayTypeSelectPop
import com.melrirex.esp.player.center.custom.pop.RechargeTipsPop
import com.melrirex.esp.player.center.custom.pop.TipsCenterPop
import com.melrirex.esp.player.center.databinding.ActivityBuyTimeBinding
import com.melrirex.esp.player.center.tools.DoubleUtils
import com.melrirex.esp.player.center.tools.Preference
import com.melrirex.esp.player.center.tools.RSAUtil
import com.melrirex.esp.player.center.ui.adapter.BuyTimeAdapter
import com.melrirex.esp.player.center.vm.GameViewModel
import com.melrirex.esp.player.center.vm.bean.RsaBean
import com.melrirex.esp.player.center.vm.request.ConfirmPayRequest
import com.melrirex.esp.player.center.vm.request.TimeRequest
import com.melrirex.esp.player.center.net.api.UrlConstant
import com.google.gson.Gson
import com.hjq.toast.Toaster
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class BuyTimeActivity : BaseActivity() {
    private lateinit var binding: ActivityBuyTimeBinding
    private lateinit var adapter: BuyTimeAdapter
    private lateinit var payTypePop: PayTypeSelectPop
    /**
     * Each pop field is paired with the BasePopupView built around it; listeners are set on the
     * pop, while show and dismiss go through the view.
     */
    private lateinit var payTypeBuild: BasePopupView
    private lateinit var agreementPop: AgreementPop
    private lateinit var agreementBuild: BasePopupView
    private lateinit var bankPop: TipsCenterPop
    private lateinit var bankBuild: BasePopupView
    private lateinit var editPaySmsCenterPop: EditPaySmsCenterPop
    private lateinit var editPaySmsCenterBuild: BasePopupView
    private lateinit var rechargeTipsPop: RechargeTipsPop
    private lateinit var rechargeTipsBuild: BasePopupView
    /**
     * Created and registered in regToWx, then used for both WeChat payment requests and mini
     * program launches.
     */
    private lateinit var api: IWXAPI

    /**
     * Channel type and source for Alipay, WeChat and bank card, filled from payConfig; if either
     * value of a pair is empty, typeSelect shows the maintenance toast and sends nothing.
     */
    private var alPayType = ""
    private var alPayFrom = ""
    private var vxPayType = ""
    private var vxPayFrom = ""
    private var bankPayType = ""
    private var bankPayFrom = ""

    private var isH5:Int = 0 //0 SDK支付 1H5支付
    /**
     * Set from each payInfo result and sent back with the SMS code in ConfirmPayRequest.
     */
    private var orderId = ""
    private var timeId = -1 //购买套餐对应的id
    private var selectType = -1 //支付方式
    /**
     * Extras from a jump-4 payInfo result, passed back as they are in ConfirmPayRequest.
     */
    private var extras: Any? = null
    /**
     * Receives the Alipay SDK result map from the worker thread in aliPay and is observed in
     * initData.
     */
    private val payInfo = MutableLiveData<Map<String, String>>()
    private var isBindCard = 0 //0未绑定 1：已绑定
    /**
     * Id of the first bound card from bankList, sent only with card requests for efps, reapal or
     * adapay.
     */
    private var payBankId = 0
    /**
     * Agreement flag, read and written through the Preference delegate under the key ticketing; 1
     * means agreed, and buy taps only show the agreement popup while it is 0.
     */
    private var ticketing:Int by Preference("ticketing", 0)
    /** The RSA public key the prepay body is encrypted with; RSAUtil.key unless set otherwise. */
    private val rsaPublicKey: String by Preference("rsaPublicKey", RSAUtil.key)
    /**
     * Set from the announcement's state; when it is 1, buy taps show the announcement popup
     * instead of the pay-type popup.
     */
    private var isShowPop = 0 //0弹窗关闭 1弹窗打开

    /**
     * Created lazily on first use and scoped to this activity by ViewModelProvider.
     */
    private val viewModel: GameViewModel by lazy {
        ViewModelProvider(this).get(GameViewModel::class.java)
    }

    /**
     * The order matters: the WeChat API and the popups must exist before initView sets the clicks
     * that show them and initData registers the observers that use them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBuyTimeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        regToWx()
        initPop()
        initView()
        initData()
    }

    /**
     * 注册到微信
     */
    private fun regToWx() {
        // 通过WXAPIFactory工厂获取IWXApI的示例
        api = WXAPIFactory.createWXAPI(this, UrlConstant.wxAppId, true)
        // 将应用的appId注册到微信
        api.registerApp(UrlConstant.wxAppId)
    }

    /**
     * Builds the popups once; none can be dismissed by back press, outside touch or drag, so each
     * is closed through its own buttons.
     */
    private fun initPop(){
        agreementPop = AgreementPop(this,0,1)
        agreementBuild = XPopup.Builder(this)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .enableDrag(false)
            .asCustom(agreementPop)
        agreementPop.setBtClickListener(object : AgreementPop.BtClickListener{
            override fun sureClick() {
                // Agreeing stores the flag and ticks the checkbox; refusing clears the flag and
                // closes the activity, so buying cannot go on without agreement.
                ticketing = 1
                binding.cbAgreement.setImageResource(R.mipmap.ic_ty_dx_sel)
                agreementBuild.smartDismiss()
            }
            override fun noClick() {
                ticketing = 0
                binding.cbAgreement.setImageResource(R.mipmap.ic_ty_dx_nor)
                finish()
            }
        })
        bankPop = TipsCenterPop(this@BuyTimeActivity,"您还未绑定银行卡，是否前往绑定银行卡？")
        bankBuild = XPopup.Builder(this)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .enableDrag(false)
            .asCustom(bankPop)
        bankPop.setBtClickListener(object : TipsCenterPop.BtClickListener{
            override fun sureClick(str: String) {
                bankBuild.smartDismiss()
                // Opens bank binding; onRestart reloads the bank list on return, so isBindCard
                // picks up a newly bound card.
                Navigator.goSetBankActivity(this@BuyTimeActivity,1,0)
            }
        })
        editPaySmsCenterPop = EditPaySmsCenterPop(this)
        editPaySmsCenterBuild = XPopup.Builder(this)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .enableDrag(false)
            .asCustom(editPaySmsCenterPop)
        editPaySmsCenterPop.setSureClickListener(object : EditPaySmsCenterPop.SureClickListener{
            override fun sure(str: String) {
                // An empty code keeps the popup open; otherwise the code, orderId and extras from
                // the jump-4 result go to confirmPayInfo, whose answer arrives in confirmPay.
                if (str.isEmpty()){
                    Toaster.showShort("请输入短信验证码")
                }else{
                    editPaySmsCenterBuild.smartDismiss()
                    showDialog(this@BuyTimeActivity)
                    val request = ConfirmPayRequest(orderId,extras,str)
                    viewModel.confirmPayInfo(this@BuyTimeActivity, request)
                }
            }
        })
        payTypePop = PayTypeSelectPop(this)
        payTypeBuild = XPopup.Builder(this)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .enableDrag(false)
            .asCustom(payTypePop)
        payTypePop.setTypeClickListener(object : PayTypeSelectPop.TypeClickListener{
            override fun typeSelect(type: Int) {
                // Type 0 is bank card, 1 is Alipay and any other value is WeChat; a channel
                // missing payType or payFrom in payConfig is rejected before any request is made.
                selectType = type
                if (type == 0){
                    if (bankPayFrom.isEmpty() || bankPayType.isEmpty()){
                        Toaster.showShort("维护中")
                        return
                    }
                } else if (type == 1){
                    if (alPayFrom.isEmpty() || alPayType.isEmpty()){
                        Toaster.showShort("维护中")
                        return
                    }
                }else{
                    if (vxPayFrom.isEmpty() || vxPayType.isEmpty()){
                        Toaster.showShort("维护中")
                        return
                    }
                }
                when (type) {
                    0 -> {
                        // Only these three bank types need a bound card and send payBankId; for
                        // example, bankPayType adapay with isBindCard 0 shows the bind prompt
                        // instead of posting.
                        if (bankPayType == "efps" || bankPayType == "reapal" || bankPayType == "adapay"){
                            if (isBindCard == 1){
                                showDialog(this@BuyTimeActivity)
                                // The request carries the current time and a random code. It is
                                // serialised to JSON and encrypted with rsaPublicKey,
                                // and only the ciphertext is sent.
                                val timeRequest = TimeRequest("recharge",bankPayType,bankPayFrom,timeId,System.currentTimeMillis(),RSAUtil.getRandomCode(),payBankId)
                                val rsaBean = RsaBean(RSAUtil.multiEncryptByPublicKey(Gson().toJson(timeRequest), rsaPublicKey))
                                viewModel.postTimeInfo(this@BuyTimeActivity,rsaBean)
                            }else{
                                bankBuild.show()
                            }
                        }else{
                            // Other bank types post without a card id and skip the binding check.
                            showDialog(this@BuyTimeActivity)
                            val timeRequest = TimeRequest("recharge",bankPayType,bankPayFrom,timeId,System.currentTimeMillis(),RSAUtil.getRandomCode())
                            val rsaBean = RsaBean(RSAUtil.multiEncryptByPublicKey(Gson().toJson(timeRequest), rsaPublicKey))
                            viewModel.postTimeInfo(this@BuyTimeActivity,rsaBean)
                        }
                    }
                    1 -> {
                        showDialog(this@BuyTimeActivity)
                        val timeRequest = TimeRequest("recharge",alPayType,alPayFrom,timeId,System.currentTimeMillis(),RSAUtil.getRandomCode())
                        val rsaBean = RsaBean(RSAUtil.multiEncryptByPublicKey(Gson().toJson(timeRequest), rsaPublicKey))
                        viewModel.postTimeInfo(this@BuyTimeActivity,rsaBean)
                    }
                    else -> { // 其他情况
                        showDialog(this@BuyTimeActivity)
                        val timeRequest = TimeRequest("recharge",vxPayType,vxPayFrom,timeId,System.currentTimeMillis(),RSAUtil.getRandomCode())
                        val rsaBean = RsaBean(RSAUtil.multiEncryptByPublicKey(Gson().toJson(timeRequest), rsaPublicKey))
                        viewModel.postTimeInfo(this@BuyTimeActivity,rsaBean)
                    }
                }
            }
        })
    }

    /**
     * Overload called for each announcement; it replaces rechargeTipsBuild with a popup holding
     * the new title and article, so that field is set only once an announcement has arrived.
     */
    private fun initPop(title:String,content:String){
        rechargeTipsPop = RechargeTipsPop(this,title,content)
        rechargeTipsBuild = XPopup.Builder(this)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .enableDrag(false)
            .asCustom(rechargeTipsPop)
    }

    private fun initView(){
        // A type of 1 in the intent shows the home button; a missing extra defaults to 0, which
        // hides it.
        val type = intent.getIntExtra("type", 0)
        binding.btHome.visibility = if (type == 1) View.VISIBLE else View.GONE
        binding.tvAgreement.text = Html.fromHtml("<font color=\"#6B6B6B\">购买即代表你同意</font><font color=\"#54A0F5\">《用户协议》</font>")
        binding.tvAgreement.setOnClickListener {
            agreementBuild.show()
        }
        if (ticketing == 1){
            binding.cbAgreement.setImageResource(R.mipmap.ic_ty_dx_sel)
        }else{
            binding.cbAgreement.setImageResource(R.mipmap.ic_ty_dx_nor)
        }
        // Toggles the stored agreement flag and its icon between 0 and 1.
        binding.cbAgreement.setOnClickListener {
            if (ticketing == 0){
                ticketing = 1
                binding.cbAgreement.setImageResource(R.mipmap.ic_ty_dx_sel)
            }else{
                ticketing = 0
                binding.cbAgreement.setImageResource(R.mipmap.ic_ty_dx_nor)
            }
        }
        binding.btHome.setOnClickListener {
            if (!DoubleUtils.isFastDoubleClick()){
                Navigator.goMain(this,0)
                finish()
            }
        }
        binding.btBack.setOnClickListener {
            if (!DoubleUtils.isFastDoubleClick()){
                finish()
            }
        }
        // Two columns with vertical scrolling turned off, so the grid itself never scrolls.
        val gridLayoutManager: GridLayoutManager = object : GridLayoutManager(this, 2) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        adapter = BuyTimeAdapter()
        binding.rv.layoutManager = gridLayoutManager
        binding.rv.adapter = adapter
        // A buy tap first passes the double-click guard, then needs agreement; rechargeTipsBuild
        // is shown only when isShowPop is 1, and the announcement observer sets that value and
        // builds the popup at the same time.
        adapter.addOnItemChildClickListener(R.id.bt_buy) { adapter, _, position ->
            if (!DoubleUtils.isFastDoubleClick()){
                if (ticketing == 0){
                    agreementBuild.show()
                }else{
                    val item = adapter.getItem(position)
                    if (item != null) {
                        if (isShowPop == 1){
                            rechargeTipsBuild.show()
                        }else{
                            // timeId is recorded before the pay-type popup opens, so typeSelect
                            // sends the chosen package.
                            timeId = item.id
                            payTypeBuild.show()
                        }
                    }
                }

            }
        }
        // These requests answer through the fields observed in initData.
        viewModel.getPayConfig(this)
        viewModel.getTimeList(this)
        viewModel.getAnnouncement(this,"app_recharge")
        viewModel.getBankList(this)
    }

    private fun initData(){
        // A null result leaves the binding state as it was; a non-empty list marks a card as bound
        // and takes the first card's id.
        viewModel.bankList.observe(this){
            if (it != null){
                if (it.payBankList.isNotEmpty()){
                    isBindCard = 1
                    payBankId = it.payBankList[0].id
                }else{
                    isBindCard = 0
                }
            }
        }
        // Each time the list arrives, the agreement popup is shown again while the flag is still
        // 0.
        viewModel.timeListInfo.observe(this){
            if (it != null){
                if (ticketing == 0){
                    agreementBuild.show()
                }
                adapter.submitList(it)
            }
        }
        viewModel.announcement.observe(this){
            if (it != null){
                isShowPop = it.state
                initPop(it.title,it.article)
            }
        }

        // The loading dialog opened before postTimeInfo is dismissed for both null and non-null
        // results; the jump code picks the next step, and codes outside 1 to 7 only store orderId.
        viewModel.payInfo.observe(this){
            dismissDialog()
            if (it != null){
                orderId = it.orderId
                when (it.jump) {
                    1 -> {
                        aliPay(it.payUrl)
                    }
                    // Codes 2, 3 and 7 all open the H5 activity with payUrl and differ only in the
                    // mode number passed.
                    2 -> {
                        Navigator.goH5Activity(this,3,it.payUrl)
                    }
                    3 -> {
                        Navigator.goH5Activity(this,6,it.payUrl)
                    }
                    // The SMS step keeps extras for ConfirmPayRequest and shows the code popup.
                    4 -> {
                        extras = it.extras
                        Toaster.showShort("验证码已发送")
                        editPaySmsCenterBuild.show()
                    }
                    5 -> {
                        // The fields of wxPayInfo are copied into a WeChat PayReq and sent through
                        // the API registered in regToWx; a null wxPayInfo does nothing.
                        if (it.wxPayInfo != null){
                            val request =PayReq()
                            request.appId = it.wxPayInfo.appid
                            request.partnerId = it.wxPayInfo.partnerId
                            request.prepayId = it.wxPayInfo.prepayId
                            request.packageValue = it.wxPayInfo.packageVal
                            request.nonceStr = it.wxPayInfo.nonceStr
                            request.timeStamp = it.wxPayInfo.timestamp
                            request.sign = it.wxPayInfo.sign
                            api.sendReq(request)
                        }

                    }
                    6 -> {
                        if (it.extrasInfo != null){
                            // Launches the release build of the mini program named by gh_id, at
                            // the given path.
                            val request = WXLaunchMiniProgram.Req()
                            request.userName = it.extrasInfo.gh_id
                            request.path = it.extrasInfo.path
                            request.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
                            api.sendReq(request)
                        }
                    }
                    7 -> {
                        Navigator.goH5Activity(this,7,it.payUrl)
                    }
                }
            }
        }

        // Closes the dialog opened in the SMS confirm step; a null result shows no message.
        viewModel.confirmPay.observe(this){
            dismissDialog()
            if (it != null){
                Toaster.showShort("购买成功")
            }
        }

        // For Alipay and WeChat the SDK entry wins over the H5 entry, and isH5 follows only the
        // Alipay choice. An entry missing from the config leaves the earlier values, so a channel
        // that was never configured stays empty and is reported as under maintenance.
        viewModel.payConfig.observe(this){
            if (it != null){
                if (it.alipaysdk != null){
                    isH5 = 0
                    alPayType = it.alipaysdk.payType
                    alPayFrom = it.alipaysdk.payFrom
                }else if (it.alipayh5 != null){
                    isH5 = 1
                    alPayType = it.alipayh5.payType
                    alPayFrom = it.alipayh5.payFrom
                }
                if (it.wxsdk != null){
                    vxPayType = it.wxsdk.payType
                    vxPayFrom = it.wxsdk.payFrom
                }else if (it.wxh5 != null){
                    vxPayType = it.wxh5.payType
                    vxPayFrom = it.wxh5.payFrom
                }
                if (it.fastbank != null){
                    bankPayType = it.fastbank.payType
                    bankPayFrom = it.fastbank.payFrom
                }
            }
        }

        // A resultStatus of 9000 is treated as success; any other status shows the memo text from
        // the same map.
        payInfo.observe(this) {
            when {
                it["resultStatus"] == "9000" -> {
                    Toaster.showShort("购买成功")
                }
                else -> {
                    Toaster.showShort("${it["memo"]}")
                }
            }
        }
    }

    /**
     * Called for jump code 1, with payUrl used as the order string.
     */
    private fun aliPay(info:String) {
        // 支付宝SDK调用会阻塞，放到子线程执行
        val runnable = Runnable {
            val aliPay = PayTask(this)
            val result = aliPay.payV2(info, true)
            // postValue is needed because this runs off the main thread; the payInfo observer then
            // handles the map on the main thread.
            payInfo.postValue(result)
        }
        val thread = Thread(runnable)
        thread.start()
    }

    /**
     * Refreshes the bank cards when the user returns, for example from the bank binding screen, so
     * a newly bound card enables card payment.
     */
    override fun onRestart() {
        super.onRestart()
        viewModel.getBankList(this)
    }
}
