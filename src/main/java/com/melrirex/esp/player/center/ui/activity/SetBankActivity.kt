/*
 * Shows two fragments in a tabbed pager and may hide the tabs. The screen reads the page and type
 * extras, builds the titled pager, shows a loading dialog and requests the pay config from
 * GameViewModel. The observer dismisses the dialog and removes all tabs unless fastbank is present
 * with a listed pay type.
 */
package com.melrirex.esp.player.center.ui.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.melrirex.esp.player.center.base.BaseActivity
import com.melrirex.esp.player.center.databinding.ActivitySetBankBinding
import com.melrirex.esp.player.center.tools.DoubleUtils
import com.melrirex.esp.player.center.ui.adapter.FragmentAdapter
import com.melrirex.esp.player.center.ui.fragment.RechargeBankFragment
import com.melrirex.esp.player.center.ui.fragment.RetireBankFragment
import com.melrirex.esp.player.center.vm.GameViewModel

class SetBankActivity : BaseActivity() {
    private lateinit var binding: ActivitySetBankBinding
    private val viewModel: GameViewModel by lazy { ViewModelProvider(this)[GameViewModel::class.java] }
    private lateinit var fragmentAdapter: FragmentAdapter
    /**
     * Comes from the "type" extra with default 0, and only the value 1 is acted on, clearing the
     * tabs right after setup.
     */
    private var type = 0
    /**
     * Comes from the "page" extra with default 0 and picks the pager item and tab shown first: 0
     * is RetireBankFragment and 1 is RechargeBankFragment.
     */
    private var page = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySetBankBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    private fun initView() {
        page = intent.getIntExtra("page", 0)
        type = intent.getIntExtra("type", 0)
        binding.btBack.setOnClickListener {
            if (!DoubleUtils.isFastDoubleClick()) {
                finish()
            }
        }
        binding.content.setIsNewTabStyle(false)
        binding.tabLayout.setupWithViewPager(binding.content)
        val list = ArrayList<Fragment>().apply {
            add(RetireBankFragment())
            add(RechargeBankFragment())
        }
        // Titles match the fragment list by index, so both lists must keep the same order.
        val titles = mutableListOf("绑定银行卡", "充值银行卡")
        fragmentAdapter = FragmentAdapter(list, supportFragmentManager)
        fragmentAdapter.setTitles(titles)
        binding.content.adapter = fragmentAdapter
        binding.content.currentItem = page
        // The safe call skips selection when page has no tab, for example page 2 with only two
        // tabs.
        binding.tabLayout.getTabAt(page)?.select()
        if (type == 1) {
            binding.tabLayout.removeAllTabs()
        }

        showDialog(this)
        viewModel.getPayConfig(this)
        viewModel.payConfig.observe(this) {
            dismissDialog()
            it?.let {
                if (it.fastbank != null) {
                    // This observer only removes tabs and never adds them, so tabs already cleared
                    // for type 1 stay gone even for "efps".
                    when (it.fastbank.payType) {
                        "efps",
                        "reapal",
                        "adapay",
                        -> {
                            // supported channels keep the tabs
                        }

                        else -> binding.tabLayout.removeAllTabs()
                    }
                } else {
                    binding.tabLayout.removeAllTabs()
                }
            }
        }


    }
}
