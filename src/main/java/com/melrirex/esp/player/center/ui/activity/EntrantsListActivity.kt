/*
 * Shows the user's entrants in a list and lets them add, edit or delete one. The list is fetched
 * on creation and again in onRestart, so coming back from the edit screen reloads it. Deleting
 * takes two steps: the delete icon records the item's id and adapter position and opens a
 * confirmation popup. The popup's confirm button then sends the request, and the any observer
 * removes the recorded position once a non-null result arrives. initPop runs first so the popup
 * exists before any click handler can show it.
 */
package com.melrirex.esp.player.center.ui.activity

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.melrirex.esp.player.center.Navigator
import com.melrirex.esp.player.center.R
import com.melrirex.esp.player.center.base.BaseActivity
import com.melrirex.esp.player.center.custom.pop.TipsCenterPop
import com.melrirex.esp.player.center.databinding.ActivityEntrantsListBinding
import com.melrirex.esp.player.center.tools.DoubleUtils
import com.melrirex.esp.player.center.ui.adapter.PopBottomEntrantsAdapter
import com.melrirex.esp.player.center.vm.MyselfViewModel
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView

class EntrantsListActivity : BaseActivity() {
    private lateinit var binding: ActivityEntrantsListBinding

    private lateinit var adapter: PopBottomEntrantsAdapter

    private val viewModel by lazy {
        ViewModelProvider(this)[MyselfViewModel::class.java]
    }

    /**
     * Set together with entrantsId on each delete tap and read when the deletion result returns.
     * -1 means no item has been chosen yet.
     */
    private var position: Int = -1
    private var entrantsId: Int = -1

    private lateinit var tipsCenterPop: TipsCenterPop
    private lateinit var tipsCenterBuild: BasePopupView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityEntrantsListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initPop()
        initView()
        initData()
    }

    private fun initView() {
        adapter = PopBottomEntrantsAdapter()
        binding.rv.layoutManager = LinearLayoutManager(this)
        binding.rv.adapter = adapter

        binding.btBack.setOnClickListener {
            if (!DoubleUtils.isFastDoubleClick())
                finish()
        }

        binding.btEdit.setOnClickListener {
            if (!DoubleUtils.isFastDoubleClick())
                // Type 1 with id -1 opens the edit screen for a new entrant, since it sends a null
                // id for -1.
                Navigator.goEditEntrantsInfoActivity(this, 1, -1)
        }

        adapter.addOnItemChildClickListener(R.id.iv_edit) { _, _, p ->
            if (!DoubleUtils.isFastDoubleClick()) {
                // Type 2 makes the edit screen fetch this entrant's stored details before showing
                // the form.
                adapter.getItem(p)?.let { Navigator.goEditEntrantsInfoActivity(this, 2, it.id) }
            }
        }

        adapter.addOnItemChildClickListener(R.id.iv_delete) { _, _, p ->
            if (!DoubleUtils.isFastDoubleClick()) {
                adapter.getItem(p)?.let {
                    entrantsId = it.id
                    position = p
                    
                    // Nothing is deleted yet: only the popup's confirm button sends the request,
                    // using the id and position stored just above.
                    tipsCenterBuild.show()
                }
            }
        }

        viewModel.getEntrantsList(this)
    }

    private fun initData() {
        viewModel.entrantsList.observe(this) {
            it?.let { list ->
                adapter.submitList(list)
            }
        }

        viewModel.any.observe(this) {
            dismissDialog()
            it?.let {
                // The row removed is the one recorded at the last delete tap, for example position
                // 3, rather than one looked up by id.
                if (position != -1)
                    adapter.removeAt(position)
            }
        }
    }

    private fun initPop() {
        tipsCenterPop = TipsCenterPop(this, "确认删除该参赛人吗?")
        // Back, outside touches and dragging cannot close the popup, so only its own buttons end
        // it.
        tipsCenterBuild = XPopup.Builder(this)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .enableDrag(false)
            .asCustom(tipsCenterPop)

        tipsCenterPop.setBtClickListener(object : TipsCenterPop.BtClickListener{
            override fun sureClick(str: String) {
                tipsCenterBuild.smartDismiss()
                showDialog(this@EntrantsListActivity)
                viewModel.deleteEntrants(this@EntrantsListActivity, entrantsId)
            }
        })
    }

    /**
     * Reloads the list whenever the activity returns from being stopped, such as after the edit
     * screen finishes.
     */
    override fun onRestart() {
        super.onRestart()

        viewModel.getEntrantsList(this)
    }
}
