/*
 * Shows one goods item's details and runs its purchase flow. onCreate sets up the banner, reads
 * the "from" and "id" extras, and requests user info, the default address and the goods details.
 * LiveData observers then fill the views, rebuild the spec and address popups, store the voucher,
 * and open order confirmation once an order is created. The spec popup's buy callback needs an
 * address for types 1 and 7, and opens the address prompt if none is set. onRestart reloads the
 * address from the stored preference or from the server.
 */
package com.melrirex.esp.player.center.ui.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.melrirex.esp.player.center.Navigator
import com.melrirex.esp.player.center.R
import com.melrirex.esp.player.center.base.BaseActivity
import com.melrirex.esp.player.center.custom.pop.AddressTipsBottomPop
import com.melrirex.esp.player.center.custom.pop.GoodsDescBottomPop
import com.melrirex.esp.player.center.databinding.ActivityGoodsDetailsBinding
import com.melrirex.esp.player.center.tools.DoubleUtils
import com.melrirex.esp.player.center.tools.Preference
import com.melrirex.esp.player.center.ui.adapter.ImageAdapter
import com.melrirex.esp.player.center.vm.ShoppingViewModel
import com.melrirex.esp.player.center.vm.bean.AddressBean
import com.melrirex.esp.player.center.vm.bean.GoodsDetailsBean
import com.melrirex.esp.player.center.vm.request.CouponCreateRequest
import com.google.gson.Gson
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.DrawableIndicator

class GoodsDetailsActivity : BaseActivity() {

    private lateinit var binding: ActivityGoodsDetailsBinding
    /**
     * Copied from commodity.type when details arrive and stays -1 until then, so the order
     * observer routes by the last loaded value.
     */
    private var type = -1//物品类型
    /**
     * A value of 1 shows the price as "0 礼品券", shows tvStatus and buys through postPropCreate. Any
     * other value, including a missing extra (-1), shows the first spec's sale price and buys
     * through postCouponCreate.
     */
    private var from = -1//礼品券or礼品
    private var goodsId = -1//产品id

    private val viewModel: ShoppingViewModel by lazy {
        ViewModelProvider(this)[ShoppingViewModel::class.java]
    }

    private lateinit var goodsDescPop: GoodsDescBottomPop
    /**
     * Null until goods details arrive, so spec and buy taps do nothing before then.
     */
    private var goodsDescBuild: BasePopupView? = null

    /**
     * Null when there is no default address, which blocks buying types 1 and 7.
     */
    private var addressId: String? = null
    private lateinit var addressTipsBottomPop: AddressTipsBottomPop
    /**
     * Rebuilt whenever the address text changes, so the prompt always shows the current address.
     */
    private var addressTipsBottomBuild: BasePopupView? = null

    private lateinit var adapter: ImageAdapter

    /**
     * Persisted through the Preference delegate and overwritten from each user info result.
     */
    private var voucher: String by Preference("voucher", "")

    /**
     * Read in onRestart as AddressBean JSON.
     */
    private var address: String by Preference("address", "")


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityGoodsDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The banner adapter is set first so that setDatas, called from the goods observer, has an
        // adapter to feed.
        initBanner()
        initView()
        initData()
    }

    private fun initView() {
        viewModel.getUserInfo(this)
        viewModel.getDefaultAddress(this)
        // Extras are read before getGoodsDetails because goodsId is passed to it.
        from = intent.getIntExtra("from", -1)
        goodsId = intent.getIntExtra("id", -1)
        viewModel.getGoodsDetails(this, goodsId)

        adapter = ImageAdapter()
        // Vertical scrolling is turned off for this list, so it never scrolls on its own.
        val linearLayoutManager = object : LinearLayoutManager(this) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        binding.rv.layoutManager = linearLayoutManager
        binding.rv.adapter = adapter

        binding.btBack.setOnClickListener {
            // Taps that DoubleUtils reports as fast double clicks are ignored.
            if (!DoubleUtils.isFastDoubleClick()) {
                finish()
            }
        }

        binding.btSpecs.setOnClickListener {
            if (!DoubleUtils.isFastDoubleClick()) {
                goodsDescBuild?.show()
            }
        }

        binding.btAddress.setOnClickListener {
            if (!DoubleUtils.isFastDoubleClick()) {
                addressTipsBottomBuild?.show()
            }
        }

        // Buy opens the same spec popup, and the order is only created from that popup's buy
        // callback.
        binding.btBuy.setOnClickListener {
            if (!DoubleUtils.isFastDoubleClick()) {
                goodsDescBuild?.show()
            }
        }
    }

    private fun initData() {
        viewModel.goodsInfo.observe(this) {
            if (it != null) {
                initPop(it)
                val list = arrayListOf<String>()
                it.imgUrls.forEach { v ->
                    list.add(v.imageUrl)
                }
                binding.banner.setDatas(list)

                binding.name.text = it.commodity.commodityName
                binding.desc.text = it.commodity.commodityTitle
                binding.money.text = it.commodity.marketPrice.toString()
                // Expects at least one spec, because only the first spec's name and sale price are
                // shown.
                binding.specsName.text = it.commoditySpecs[0].specName
                type = it.commodity.type
                // The address row is shown only for types 1 and 7, the same types that need an
                // address to buy.
                binding.llAddress.visibility =
                    if (it.commodity.type == 1 || it.commodity.type == 7) View.VISIBLE else View.GONE
                // The description is split on commas and each piece becomes one adapter item, so
                // "a,b" gives two items.
                adapter.submitList(it.commodityDetail.description.split(","))

                if (from == 1) {
                    binding.tvPay.text = "0 礼品券"
                    binding.tvStatus.visibility=View.VISIBLE
                } else {
                    binding.tvPay.text = "${it.commoditySpecs[0].salePrice} 礼品券"
                    binding.tvStatus.visibility=View.GONE
                }
            }
        }

        viewModel.addressInfo.observe(this) {
            if (it != null) {
                addressId = it.id.toString()
                binding.addressName.text = it.mergerName
                initTipsPop(it.mergerName)
            } else {
                addressId = null
                binding.addressName.text = "请选择"
                initTipsPop("请添加默认地址")
            }
        }

        viewModel.userInfo.observe(this) {
            if (it != null) {
                voucher = it.voucher.toString()
            }
        }

        viewModel.couponCreateInfo.observe(this) {
            // The loading dialog from buyClick is dismissed on every result, including null.
            dismissDialog()
            if (it != null) {
                // Types 1 and 7 open confirmation with mode 2 and all other types with mode 1.
                if (type == 1 || type == 7) {
                    Navigator.goConfirmOderActivity(this, it.orderId, 2)
                } else {
                    Navigator.goConfirmOderActivity(this, it.orderId, 1)
                }
            }
        }

    }

    private fun initBanner() {
        val list = arrayListOf<String>()
        // Starts with an empty list, and images arrive later through setDatas.
        binding.banner.setAdapter(object : BannerImageAdapter<String>(list) {
            override fun onBindView(
                holder: BannerImageHolder,
                data: String,
                position: Int,
                size: Int
            ) {
                Glide.with(holder.itemView).load(data).into(holder.imageView)
            }
        }).setIndicator(DrawableIndicator(this,
            R.mipmap.ic_banner_nor,
            R.mipmap.ic_banner_sel
        ))
        // Binds the banner to this activity's lifecycle.
        binding.banner.addBannerLifecycleObserver(this)
    }

    private fun initPop(bean: GoodsDetailsBean) {
        // The popup receives both bean and from, so it can apply the same price rule.
        goodsDescPop = GoodsDescBottomPop(this, bean,from)
        goodsDescBuild = XPopup.Builder(this)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .enableDrag(false)
            .asCustom(goodsDescPop)

        goodsDescPop.setBuyClickListener(object : GoodsDescBottomPop.BuyClickListener {
            override fun buyClick(specId: Int) {
                // The spec popup closes before the address check, so a missing address leaves only
                // the address prompt on screen.
                goodsDescBuild?.smartDismiss()
                if (bean.commodity.type == 1||bean.commodity.type==7) {
                    if (addressId.isNullOrEmpty()) {
                        addressTipsBottomBuild?.show()
                        return
                    }
                }
                showDialog(this@GoodsDetailsActivity)
                // addressId may be null here for types other than 1 and 7.
                val request = CouponCreateRequest(goodsId, specId, 1, addressId)
                if(from==1){
                    viewModel.postPropCreate(this@GoodsDetailsActivity,request)
                } else {
                    viewModel.postCouponCreate(this@GoodsDetailsActivity,request)
                }
            }
        })

    }

    private fun initTipsPop(add: String) {
        // Each call replaces the previous popup, and the listener is attached only to the newest
        // one.
        addressTipsBottomPop = AddressTipsBottomPop(this, add)
        addressTipsBottomBuild = XPopup.Builder(this)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .enableDrag(false)
            .asCustom(addressTipsBottomPop)

        addressTipsBottomPop.setBtClickListener(object :
            AddressTipsBottomPop.BtClickListener {
            override fun sureClick(str: String) {
                addressTipsBottomBuild?.smartDismiss()
                // Leaving for the address screen means coming back passes through onRestart, which
                // refreshes the address.
                Navigator.goMyAddressActivity(this@GoodsDetailsActivity, 2, -1)
            }
        })
    }

    override fun onRestart() {
        super.onRestart()
        // Refreshes user info so the stored voucher reflects any change made elsewhere.
        viewModel.getUserInfo(this)
        // If the stored JSON yields an AddressBean, it replaces the current address without a
        // network call; otherwise the default address is requested again.
        val addressInfo = Gson().fromJson(address, AddressBean::class.java)
        if (addressInfo != null) {
            addressId = addressInfo.id.toString()
            binding.addressName.text = addressInfo.mergerName
            initTipsPop(addressInfo.mergerName)
        } else {
            viewModel.getDefaultAddress(this)
        }
    }
}
