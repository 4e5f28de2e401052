/*
 * Lists the user's saved delivery addresses and lets them be added, edited, deleted or picked.
 * Each item click records that row's id and position in shared fields. The delete popup and the
 * LiveData observers set up in initData later read those fields back. A pick either sends the
 * chosen address to an order through the view model, or stores it as JSON in the address
 * preference and closes the screen.
 */
package com.melrirex.esp.player.center.ui.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.melrirex.esp.player.center.Navigator
import com.melrirex.esp.player.center.R
import com.melrirex.esp.player.center.base.BaseActivity
import com.melrirex.esp.player.center.custom.pop.TipsCenterPop
import com.melrirex.esp.player.center.databinding.ActivityMyAddressBinding
import com.melrirex.esp.player.center.tools.DoubleUtils
import com.melrirex.esp.player.center.tools.Preference
import com.melrirex.esp.player.center.ui.adapter.AddressAdapter
import com.melrirex.esp.player.center.vm.MyselfViewModel
import com.google.gson.Gson
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView

class MyAddressActivity : BaseActivity() {
    private lateinit var binding: ActivityMyAddressBinding
    private lateinit var adapter: AddressAdapter
    /**
     * Read from the "type" extra; initData compares it with 2 to decide whether rows show the
     * select control.
     */
    private var type = -1 //2：可选择地址
    /**
     * Read from the "id" extra; when it is missing it stays -1, and a pick then stores the address
     * locally instead of updating an order.
     */
    private var orderId = -1
    /**
     * addressPos and addressId always come from the same click, because the delete popup sends
     * addressId while the deleteAddress observer removes the row at addressPos.
     */
    private var addressPos = -1 //地址的位置，为了方便删除
    private var addressId = -1 //地址的id
    private var address: String by Preference("address", "")  //存储选择的地址

    /**
     * Built once in initPop and shown again for every delete click.
     */
    private lateinit var tipsCenterBuild: BasePopupView
    private lateinit var tipsCenterPop: TipsCenterPop

    //初始化ViewModel
    private val viewModel: MyselfViewModel by lazy { ViewModelProvider(this).get(MyselfViewModel::class.java) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyAddressBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The popup is built here, ahead of the listeners, so tipsCenterBuild is set before any
        // delete click shows it.
        initPop()
        initView()
        initData()
    }

    private fun initView() {
        type = intent.getIntExtra("type", -1)
        orderId = intent.getIntExtra("id", -1)

        adapter = AddressAdapter()
        binding.rv.layoutManager = LinearLayoutManager(this)
        binding.rv.adapter = adapter
        //编辑
        adapter.addOnItemChildClickListener(R.id.iv_edit) { adapter, _, position ->
            if (!DoubleUtils.isFastDoubleClick()) {
                val item = adapter.getItem(position)
                if (item != null) {
                    addressId = item.id
                    addressPos = position
                    Navigator.goEditAddressActivity(this, item.id)
                }
            }
        }
        //删除
        adapter.addOnItemChildClickListener(R.id.iv_delete) { adapter, _, position ->
            if (!DoubleUtils.isFastDoubleClick()) {
                val item = adapter.getItem(position)
                if (item != null) {
                    addressId = item.id
                    addressPos = position
                    tipsCenterBuild.show()
                }
            }
        }
        //选择
        adapter.addOnItemChildClickListener(R.id.tv_select) { adapter, _, position ->
            if (!DoubleUtils.isFastDoubleClick()) {
                val item = adapter.getItem(position)

                if (item != null) {
                    //有订单id时，编辑订单地址
                    if (orderId != -1) {
                        this.showDialog(this)
                        addressId = item.id
                        addressPos = position
                        // The updateOrder observer closes the screen only when the result is
                        // non-null, so on failure the user stays here to pick again.
                        viewModel.updateOrderAddress(this, orderId, addressId)
                    } else {//存储地址信息
                        // The whole bean is serialized, so whoever reads the preference must parse
                        // it back into the same item type.
                        address = Gson().toJson(item)
                        finish()
                    }

                }
            }
        }
        //新增
        binding.btAdd.setOnClickListener {
            if (!DoubleUtils.isFastDoubleClick()) {
                Navigator.goEditAddressActivity(this, -1)
            }
        }
        //返回
        binding.btBack.setOnClickListener {
            if (!DoubleUtils.isFastDoubleClick()) {
                // Overwrites any earlier selection with the delegate's default, so a caller does
                // not see a stale pick.
                address = ""
                finish()
            }

        }
        // The request starts before initData registers its observers; LiveData still hands an
        // observer the latest value once it becomes active.
        viewModel.getAddressList(this)
    }

    private fun initData() {
        viewModel.addressList.observe(this) {
            if (it != null) {
                if (it.size > 0) {
                    binding.llEmpty.visibility = View.GONE
                    // isShow = 1 is set before submitList, so the select control appears only when
                    // the screen was opened with type 2.
                    if (type == 2) {
                        //只有type=2的时候，才能进行选择操作
                        for (bean in it) {
                            bean.isShow = 1
                        }
                    }
                } else {
                    binding.llEmpty.visibility = View.VISIBLE
                }
                // An empty list is still submitted, which clears old rows. For example, a reload
                // after the last address was deleted gives size 0, shows llEmpty and leaves the
                // adapter empty.
                adapter.submitList(it)
            }
        }
        viewModel.deleteAddress.observe(this) {
            this.dismissDialog()
            if (it != null) {
                // Removes the row locally instead of reloading, trusting that addressPos still
                // points at the deleted row.
                adapter.removeAt(addressPos)
            }
        }
        viewModel.updateOrder.observe(this) {
            this.dismissDialog()
            if (it != null) {
                this.finish()
            }
        }
    }

    /**
     * Reloads when the user comes back from the edit screen, so added or changed addresses appear.
     */
    override fun onRestart() {
        super.onRestart()
        viewModel.getAddressList(this)
    }

    /**
     * 初始化确定删除
     */
    private fun initPop() {
        tipsCenterPop = TipsCenterPop(this, "确认删除该收货地址吗?")
        tipsCenterBuild =
            XPopup.Builder(this).dismissOnBackPressed(false).dismissOnTouchOutside(false)
                .enableDrag(false).asCustom(tipsCenterPop)
        tipsCenterPop.setBtClickListener(object : TipsCenterPop.BtClickListener {
            override fun sureClick(str: String) {
                // The popup closes before the loading dialog opens; the deleteAddress observer
                // dismisses that dialog whatever the result.
                tipsCenterBuild.smartDismiss()
                this@MyAddressActivity.showDialog(this@MyAddressActivity)
                viewModel.deleteAddress(this@MyAddressActivity, addressId)
            }

        })
    }
}
