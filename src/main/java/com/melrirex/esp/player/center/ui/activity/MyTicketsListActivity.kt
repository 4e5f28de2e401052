/*
 * Shows the user's tickets in a list and drives a refund flow built from XPopup dialogs over
 * HomeViewModel. onCreate wires the views and starts the bank, ticket list and announcement
 * requests, then registers LiveData observers, then builds the fixed popups. Observers run only
 * once the activity is started, so those popups exist before any result arrives. Two
 * Preference-backed flags steer the flow: retire records agreement acceptance and gates viewing
 * and selling, while isShow makes the sale tips popup open on load until a refund succeeds. A
 * refund goes from a row or the tips popup through the amount popup to postBackTickets, and its
 * result in viewModel.any closes the loading dialog and reloads the list.
 */
package com.melrirex.esp.player.center.ui.activity

import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.melrirex.esp.player.center.R
import com.melrirex.esp.player.center.Navigator
import com.melrirex.esp.player.center.base.BaseActivity
import com.melrirex.esp.player.center.custom.pop.AgreementPop
import com.melrirex.esp.player.center.custom.pop.BackCenterPop
import com.melrirex.esp.player.center.custom.pop.BackMoneyTipsPop
import com.melrirex.esp.player.center.custom.pop.RechargeTipsPop
import com.melrirex.esp.player.center.custom.pop.ShowSaleTipsPop
import com.melrirex.esp.player.center.custom.pop.TipsCenterPop
import com.melrirex.esp.player.center.custom.pop.UseDetailTipsPop
import com.melrirex.esp.player.center.databinding.ActivityMyTicketsListBinding
import com.melrirex.esp.player.center.tools.DoubleUtils
import com.melrirex.esp.player.center.tools.Preference
import com.melrirex.esp.player.center.ui.adapter.MyTicketsAdapter
import com.melrirex.esp.player.center.vm.HomeViewModel
import com.melrirex.esp.player.center.vm.bean.MyTicketsListBean
import com.melrirex.esp.player.center.vm.request.BackTicketsRequest
import com.melrirex.esp.player.center.vm.request.SaleTicketsRequest
import com.hjq.toast.Toaster
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView

class MyTicketsListActivity: BaseActivity() {

    /**
     * Read and written through Preference under key "isShow". A value of 1 means the sale tips
     * popup should open on its own once a list loads; it is reset to 0 after a successful refund.
     */
    private var isShow by Preference("isShow",0)

    /**
     * Agreement acceptance, 1 or 0, held through Preference under "retire". The checkbox image
     * always mirrors it, and viewing or selling a row requires 1.
     */
    private var retire by Preference("retire",0)

    private val viewModel by lazy {
        ViewModelProvider(this)[HomeViewModel::class.java]
    }

    private lateinit var binding: ActivityMyTicketsListBinding

    private lateinit var adapter: MyTicketsAdapter

    private lateinit var tipsPop: ShowSaleTipsPop
    private lateinit var tipsBuild: BasePopupView

    private lateinit var agreementPop: AgreementPop
    private lateinit var agreementBuild: BasePopupView

    private lateinit var bankPop: TipsCenterPop
    private lateinit var bankBuild: BasePopupView

    private lateinit var confirmPop: BackCenterPop
    private lateinit var confirmBuild: BasePopupView

    private lateinit var useTipsPop: UseDetailTipsPop
    private lateinit var useTipsBuild: BasePopupView

    private lateinit var rechargeTipsPop: RechargeTipsPop
    private lateinit var rechargeTipsBuild: BasePopupView

    private lateinit var backMoneyPop: BackMoneyTipsPop
    private lateinit var backMoneyBuild: BasePopupView

    /**
     * Set from the bank info result and false until that request emits, so early taps go to the
     * bind-card popup.
     */
    private var isBank = false

    /**
     * Holds the first row's id after each load and the clicked row's id after a sell tap, and is
     * -1 until then. It is read when building a SaleTicketsRequest.
     */
    private var ticketsId = -1

    /**
     * Copied from the announcement's state. When it is 1, selling shows the announcement popup
     * instead of the refund amount popup.
     */
    private var isShowPop = 0

    private var backType = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyTicketsListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        initData()
        initPop()
    }


    /**
     * Builds the three popups that don't depend on loaded data: agreement, bind-card prompt and
     * confirm. All of them block back press and outside taps, so the user must pick a button.
     */
    private fun initPop() {
        // The third constructor argument depends on isShow: 0 while the auto tips flow is pending,
        // otherwise 1.
        agreementPop = if (isShow == 1){
            AgreementPop(this,1,0)
        }else{
            AgreementPop(this,1,1)
        }
        agreementBuild = XPopup.Builder(this)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .enableDrag(false)
            .asCustom(agreementPop)
        agreementPop.setBtClickListener(object : AgreementPop.BtClickListener{
            override fun sureClick() {
                // Accepting persists the flag. When the tips flow is pending, it continues
                // straight to the sale tips popup, which exists once a ticket list has loaded.
                retire = 1
                binding.cbAgreement.setImageResource(R.mipmap.ic_ty_dx_sel)
                agreementBuild.smartDismiss()
                if(isShow == 1 && ::tipsBuild.isInitialized){
                    tipsBuild.show()
                }
            }

            // Declining clears acceptance and closes the screen, so the list is never usable
            // without agreement.
            override fun noClick() {
                retire = 0
                binding.cbAgreement.setImageResource(R.mipmap.ic_ty_dx_nor)
                finish()
            }

        })

        bankPop = TipsCenterPop(this,"您还未绑定银行卡，是否前往绑定银行卡？")
        bankBuild = XPopup.Builder(this)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .enableDrag(false)
            .asCustom(bankPop)
        bankPop.setBtClickListener(object : TipsCenterPop.BtClickListener{
            override fun sureClick(str: String) {
                bankBuild.smartDismiss()
                // Passes 1 to the bank screen while the tips flow is pending, else 0. After the
                // user returns, onRestart reloads bank info.
                val type = if(isShow == 1) 1 else 0
                Navigator.goSetBankActivity(this@MyTicketsListActivity,0,type)
            }
        })

        confirmPop = BackCenterPop(this)
        confirmBuild = XPopup.Builder(this)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .enableDrag(false)
            .asCustom(confirmPop)
        confirmPop.setBtClickListener(object : BackCenterPop.BtClickListener{
            override fun sureClick(content: String) {
                confirmBuild.smartDismiss()
                // Without a bound card the sale request is not sent, and the bind-card prompt
                // opens instead.
                if(isBank){
                    showDialog(this@MyTicketsListActivity)
                    val request = SaleTicketsRequest(ticketsId,content)
                    viewModel.saleTicketsInfo(this@MyTicketsListActivity,request)
                }else{
                    bankBuild.show()
                }
            }

        })
    }

    /**
     * Creates and shows the usage detail popup for one row right away. Each call builds a new
     * popup.
     */
    private fun initPop(money:Double,type:String) {
        useTipsPop = UseDetailTipsPop(this,money,type)
        useTipsBuild = XPopup.Builder(this)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asCustom(useTipsPop).show()
    }

    /**
     * Only builds this popup and does not show it; bt_sell shows it. The observer sets isShowPop
     * right before calling this, so whenever isShowPop is 1 the popup exists.
     */
    private fun initPop(title:String,content:String) {
        rechargeTipsPop = RechargeTipsPop(this,title,content)
        rechargeTipsBuild = XPopup.Builder(this)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .enableDrag(false)
            .asCustom(rechargeTipsPop)
    }

    /**
     * Shown at once. The listener captures orderId, so the request always targets the row that
     * opened it.
     */
    private fun initPop(dummyPoint:Double,actualAmount:Double,orderId:Int) {
        backMoneyPop = BackMoneyTipsPop(this,dummyPoint,actualAmount)
        backMoneyBuild = XPopup.Builder(this)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .enableDrag(false)
            .asCustom(backMoneyPop).show()
        backMoneyPop.setBtClickListener(object : BackMoneyTipsPop.BtClickListener{
            override fun sureClick(content: String) {
                backMoneyBuild.smartDismiss()
                showDialog(this@MyTicketsListActivity)
                val request = BackTicketsRequest(orderId,content)
                viewModel.postBackTickets(this@MyTicketsListActivity,request)
            }
        })
    }

    private fun initView() {
        adapter = MyTicketsAdapter()
        // Turns off the RecyclerView's own vertical scrolling.
        binding.rv.layoutManager = object : LinearLayoutManager(this) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        binding.rv.adapter = adapter

        binding.tvAgreement.setText(Html.fromHtml("<font color=\"#6B6B6B\">退票即代表你同意</font><font color=\"#54A0F5\">《用户协议》</font>"))

        // The link text opens the agreement popup whatever the current acceptance state.
        binding.tvAgreement.setOnClickListener{
            agreementBuild.show()
        }
        if(retire == 1){
            binding.cbAgreement.setImageResource(R.mipmap.ic_ty_dx_sel)
        }else{
            binding.cbAgreement.setImageResource(R.mipmap.ic_ty_dx_nor)
        }
        // Tapping the checkbox toggles retire between 0 and 1 and swaps the image to match.
        binding.cbAgreement.setOnClickListener{
            if(retire == 0){
                retire = 1
                binding.cbAgreement.setImageResource(R.mipmap.ic_ty_dx_sel)
            }else{
                retire = 0
                binding.cbAgreement.setImageResource(R.mipmap.ic_ty_dx_nor)
            }
        }

        binding.btBack.setOnClickListener{
            if(!DoubleUtils.isFastDoubleClick()){
                finish()
            }
        }
        // Pull-to-refresh reloads the list, and the list observer ends the refresh animation.
        binding.refreshLayout.setOnRefreshListener {
            viewModel.getMyTicketsList(this)
        }

        adapter.addOnItemChildClickListener(R.id.bt_look) { adapter, _, position ->
            if(!DoubleUtils.isFastDoubleClick()){
                if (retire == 0) {
                    agreementBuild.show()
                    return@addOnItemChildClickListener
                }else{
                    // getItem's result is nullable, and a null item opens nothing.
                    val bean = adapter.getItem(position)
                    bean?.run {
                        Navigator.goTicketsInfoActivity(this@MyTicketsListActivity,this.id)
                    }
                }
            }
        }

        // Unlike look and sell, detail is not gated by agreement acceptance. It uses the first
        // item's marketPrice and the row's payType.
        adapter.addOnItemChildClickListener(R.id.bt_detail) { adapter, _, position ->
            if(!DoubleUtils.isFastDoubleClick()){
                val bean = adapter.getItem(position)
                bean?.run {
                    initPop(this.itemList[0].marketPrice,this.payType)
                }
            }
        }

        adapter.addOnItemChildClickListener(R.id.bt_sell) { adapter, _, position ->
            if(!DoubleUtils.isFastDoubleClick()){
                if (retire == 0) {
                    agreementBuild.show()
                    return@addOnItemChildClickListener
                }
                val bean = adapter.getItem(position)
                bean?.run {
                    // Example: with announcement state 1, every sell tap shows the announcement.
                    // With any other state, the tap records the row id and opens the amount popup
                    // for that row's orderId.
                    if(isShowPop == 1){
                        rechargeTipsBuild.show()
                    }else{
                        ticketsId = this.id
                        backType = 1
                        initPop(this.dummyPoint,this.actuaAmount,this.orderId)
                    }
                }
            }
        }
        // These requests start before initData registers observers. LiveData hands the latest
        // value to an observer when it becomes active, so no result is lost.
        viewModel.getBankInfo(this)
        viewModel.getMyTicketsList(this)
        viewModel.getAnnouncement(this,"app_withdraw")
    }

    private fun initData() {
        // Each emission rebuilds the tips popup from the first row. When retire is 0, the
        // agreement popup opens after initTipsPop, so its accept button finds tipsBuild
        // initialized. A null result or an empty list hides the bottom bar.
        viewModel.myTicketsList.observe(this){
            if (binding.refreshLayout.isRefreshing) {
                binding.refreshLayout.finishRefresh()
            }
            it?.run {
                if(list.isNotEmpty()){
                    ticketsId = list[0].id
                    initTipsPop(list[0])
                    if(retire == 0){
                        agreementBuild.show()
                    }
                    binding.llBottom.visibility = View.VISIBLE
                }else{
                    binding.llBottom.visibility = View.GONE
                }

                adapter.submitList(list)
            }?: run {
                binding.llBottom.visibility = View.GONE
            }
        }

        viewModel.announcement.observe(this){
            it?.run {
                isShowPop = this.state
                initPop(this.title,this.article)
            }
        }

        // Any non-null bankList counts as bound, including an empty one.
        viewModel.bankInfo.observe(this){
            it?.run {
                isBank = this.bankList != null
            }
        }
        // dismissDialog runs on every emission, null or not, and closes the loading dialog from
        // the sale, refund or tips paths. A non-null result shows a success toast, ends the
        // pending tips flow for good and triggers a reload.
        viewModel.any.observe(this) {
            dismissDialog()
            it?.run {
                Toaster.showShort("退票申请提交成功，请耐心等待")
                if(isShow == 1){
                    isShow = 0
                    // the tips popup only exists once a ticket list has been loaded
                    if(::tipsBuild.isInitialized && tipsBuild.isShow){
                        tipsBuild.smartDismiss()
                    }
                }
                binding.refreshLayout.autoRefresh()
            }
        }
    }

    /**
     * Rebuilds the tips popup for the given row on every list load. buy() uses that row's
     * dummyPoint, actuaAmount and orderId.
     */
    private fun initTipsPop(item: MyTicketsListBean.UserInfo) {
        tipsPop = ShowSaleTipsPop(this,item)
        tipsBuild = XPopup.Builder(this)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .enableDrag(false)
            .asCustom(tipsPop)
        tipsPop.setBuyClickListener(object : ShowSaleTipsPop.BuyClickListener{
            override fun buy() {
                if(isBank){
                    // The loading dialog stays up until viewModel.any emits.
                    showDialog(this@MyTicketsListActivity)
                    backType = 1
                    initPop(item.dummyPoint,item.actuaAmount,item.orderId)
                }else{
                    bankBuild.show()
                }
            }
        })
        // Opens right away only when the tips flow is pending and the agreement is already
        // accepted. Otherwise the agreement popup's accept button opens it.
        if(isShow == 1){
            if(retire == 1){
                tipsBuild.show()
            }
        }
    }

    /**
     * Runs when the user comes back from another screen, such as bank binding or ticket info. Bank
     * state is fetched again so isBank reflects a newly bound card, and the list reloads only
     * outside the pending tips flow.
     */
    override fun onRestart() {
        super.onRestart()
        viewModel.getBankInfo(this)
        if(isShow == 0){
            binding.refreshLayout.autoRefresh()
        }

    }

}
