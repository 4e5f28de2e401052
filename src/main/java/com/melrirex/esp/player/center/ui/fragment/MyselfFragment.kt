/*
 * Shows the user's profile screen: avatar, name, ID, bonus amount and match time come from
 * userInfo, and silentInfo decides whether the settings row is visible. onCreateView calls
 * initView first, which wires the click handlers, builds the logout confirmation popup and starts
 * both requests, and then initData, which observes the two LiveData results. Most rows open
 * another screen through Navigator, and each one acts only when isFastDoubleClick returns false
 * and a context is present. The token, userId, phone, nikeName and version properties are shared
 * through Preference delegates by the copy button, the userInfo observer, the settings check and
 * logout.
 */
package com.melrirex.esp.player.center.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.melrirex.esp.player.center.Navigator
import com.melrirex.esp.player.center.base.BaseFragment
import com.melrirex.esp.player.center.custom.pop.TipsCenterPop
import com.melrirex.esp.player.center.databinding.FragmentMyselfBinding
import com.melrirex.esp.player.center.tools.CopyLinkTextHelper
import com.melrirex.esp.player.center.tools.DoubleUtils
import com.melrirex.esp.player.center.tools.Preference
import com.melrirex.esp.player.center.vm.LoginViewModel
import com.hjq.toast.Toaster
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import java.text.DecimalFormat

class MyselfFragment : BaseFragment() {
    private lateinit var binding: FragmentMyselfBinding
    /**
     * Created lazily on first use and scoped to this fragment through ViewModelProvider(this).
     */
    private val viewModel: LoginViewModel by lazy {
        ViewModelProvider(this)[LoginViewModel::class.java]
    }
    /**
     * Each property uses a Preference delegate keyed by its own name, with "" as the default.
     * Logout writes token, the userInfo observer writes userId, phone and nikeName, and only the
     * settings check reads version.
     */
    private var token: String by Preference("token", "")
    private var userId: String by Preference("userId", "")
    private var phone: String by Preference("phone", "")
    private var nikeName: String by Preference("nikeName", "")
    private var version: String by Preference("version", "")
    private lateinit var tipsCenterPop: TipsCenterPop
    private lateinit var tipsCenterBuild: BasePopupView //TIPS弹窗
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Passing false for attachToParent leaves the returned root for the fragment machinery to
        // attach.
        binding = FragmentMyselfBinding.inflate(inflater, container, false)
        initView()
        initData()
        return binding.root
    }

    private fun initView() {
        // Copies the stored userId, so before the first userInfo arrives it copies whatever
        // Preference already holds.
        binding.tvCopy.setOnClickListener {
            if (!DoubleUtils.isFastDoubleClick()) {
                context?.apply {
                    val copyLinkTextHelper = CopyLinkTextHelper(this)
                    copyLinkTextHelper.copyText(this@MyselfFragment.userId)
                    Toaster.showShort("复制成功")
                }
            }
        }
        binding.llTickets.setOnClickListener {
            if (!DoubleUtils.isFastDoubleClick()) {
                context?.apply {
                    Navigator.goMyTicketsActivity(this)
                }
            }
        }
        binding.llOrder.setOnClickListener {
            if (!DoubleUtils.isFastDoubleClick()) {
                context?.apply {
                    Navigator.goMyOrderActivity(this)
                }
            }
        }
        binding.llBank.setOnClickListener {
            if (!DoubleUtils.isFastDoubleClick()) {
                context?.apply {
                    Navigator.goSetBankActivity(this, 0, 0)
                }
            }
        }
        binding.llSafe.setOnClickListener {
            if (!DoubleUtils.isFastDoubleClick()) {
                context?.apply {
                    Navigator.goSetPayNumActivity(this)
                }
            }
        }
        binding.llJoin.setOnClickListener {
            if (!DoubleUtils.isFastDoubleClick()) {
                context?.apply {
                    Navigator.goEntrantsListActivity(this)
                }
            }
        }
        binding.llAddress.setOnClickListener {
            if (!DoubleUtils.isFastDoubleClick()) {
                context?.apply {
                    Navigator.goMyAddressActivity(this, 1, -1)
                }
            }
        }
        binding.llGift.setOnClickListener {
            if (!DoubleUtils.isFastDoubleClick()) {
                context?.apply {
                    Navigator.goGiftActivity(this)
                }
            }
        }
        binding.llCard.setOnClickListener {
            if (!DoubleUtils.isFastDoubleClick()) {
                context?.apply {
                    Navigator.goGiftCardActivity(this)
                }
            }
        }
        binding.llSet.setOnClickListener {
            if (!DoubleUtils.isFastDoubleClick()) {
                context?.apply {
                    Navigator.goSetActivity(this)
                }
            }
        }
        //退出登录确定
        binding.btLogout.setOnClickListener {
            // tipsCenterBuild is assigned further down in initView, but a click can only happen
            // after initView has returned, so it is set by then.
            if (!DoubleUtils.isFastDoubleClick()) {
                tipsCenterBuild.show()
            }
        }
        //退出登录确定
        tipsCenterPop = context?.let { TipsCenterPop(it, "是否退出应用？").apply {
            setBtClickListener(object : TipsCenterPop.BtClickListener{
                override fun sureClick(str: String) {
                    tipsCenterBuild.smartDismiss()
                    // Opens the login screen first, then clears the stored token and finishes the
                    // host activity, which leaves the login screen in front.
                    this@MyselfFragment.activity?.apply {
                        Navigator.goLogin(this)
                        token = ""
                        finish()
                    }
                }
            })
        } }!!
        // Back press, outside taps and dragging are all turned off, so only the popup's own
        // controls can close it.
        tipsCenterBuild = XPopup.Builder(context).dismissOnBackPressed(false).dismissOnTouchOutside(false)
            .enableDrag(false).asCustom(tipsCenterPop)
        activity?.apply {
            // These calls only start the requests. Results come through the userInfo and
            // silentInfo LiveData observed in initData, which runs after initView.
            viewModel.getUserInfo(this)
            viewModel.getSilentInfo(this)
        }
    }

    private fun initData() {
        // Both observers are bound to viewLifecycleOwner, so they stop when the view is destroyed.
        viewModel.userInfo.observe(viewLifecycleOwner) { bean ->
            bean?.apply {
                // The new values are written back through the delegates, so the copy button then
                // uses the fresh userId.
                this@MyselfFragment.userId = this.userId
                this@MyselfFragment.phone = this.phone
                this@MyselfFragment.nikeName = this.nikeName
                Glide.with(this@MyselfFragment).load(this.headUri).into(binding.head)
                binding.name.setText(this.nikeName)
                binding.id.text = "ID:" + this.userId
                // A new formatter is built on every emission, and the grouping and two decimal
                // places come from the pattern.
                val format = DecimalFormat()
                format.applyPattern("#,##0.00")
                // For example, 12345.6 shows as "12,345.60" and 0.5 as "0.50". Zero or a negative
                // bonus shows a plain "0" with no decimals.
                if (this.eventBonus > 0) {
                    binding.tvMoney.setText(format.format(this.eventBonus))
                } else {
                    binding.tvMoney.setText("0")
                }
                binding.tvTime.setText(this.matchTimeStr)
            }
        }
        viewModel.silentInfo.observe(viewLifecycleOwner) { bean ->
            bean?.apply {
                // Example: if the stored version equals bean.version and isCheck is true, the row
                // is shown. A different version, or isCheck false, hides it.
                if (this@MyselfFragment.version == bean.version && bean.isCheck) {
                    binding.llSet.visibility = View.VISIBLE
                } else {
                    binding.llSet.visibility = View.GONE
                }
            }?:run {
                // A null silentInfo also hides the settings row.
                binding.llSet.visibility = View.GONE
            }

        }
    }
}
