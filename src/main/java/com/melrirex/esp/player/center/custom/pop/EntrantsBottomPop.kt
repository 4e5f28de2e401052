/*
 * Shows a bottom sheet that lists entrants loaded through MyselfViewModel and lets the user add,
 * edit or delete them. beforeShow asks the view model for the list, and the entrantsList observer
 * fills the adapter once default rows are marked selected. The add and edit actions close this
 * sheet and open EditEntrantsBottomPop with a row id or -1. The delete action first stores the row
 * id and position in fields, then shows a confirmation popup whose sure click reads them. A
 * non-null value on the view model's any LiveData posts 1 to entrantsStatus, the same LiveData
 * handed to the edit popup.
 */
package com.melrirex.esp.player.center.custom.pop

import android.app.Application
import android.content.Context
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.melrirex.esp.player.center.R
import com.melrirex.esp.player.center.tools.DoubleUtils
import com.melrirex.esp.player.center.ui.adapter.PopBottomEntrantsAdapter
import com.melrirex.esp.player.center.vm.MyselfViewModel
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils

class EntrantsBottomPop(context: Context, var entrantsStatus: MutableLiveData<Int>) :
    BottomPopupView(context) {

    /**
     * Loads the list in beforeShow and deletes on confirmation; its LiveData are observed in
     * onCreate.
     */
    private var viewModel =
        ViewModelProvider.AndroidViewModelFactory(Application()).create(MyselfViewModel::class.java)
    /**
     * entrantsId and pos hold the row whose delete icon was tapped last, and stay -1 until then;
     * sureClick reads both, so they must be set before tipsCenterBuild is shown.
     */
    private var entrantsId = -1
    private var pos = -1
    private lateinit var adapter: PopBottomEntrantsAdapter
    private lateinit var editEntrantsBottomPop: EditEntrantsBottomPop
    private lateinit var editEntrantsBottomBuild: BasePopupView
    private lateinit var tipsCenterPop: TipsCenterPop
    private lateinit var tipsCenterBuild: BasePopupView
    /**
     * Builds both child popups once; none of them close on back press, outside touch or drag, so
     * the user leaves only through their own buttons.
     */
    private fun initPop() {
        editEntrantsBottomPop = EditEntrantsBottomPop(context, entrantsStatus)

        editEntrantsBottomBuild =
            XPopup.Builder(context).dismissOnBackPressed(false).dismissOnTouchOutside(false)
                .enableDrag(false).asCustom(editEntrantsBottomPop)

        tipsCenterPop = TipsCenterPop(context, "确认删除该参赛人吗?")
        tipsCenterBuild =
            XPopup.Builder(context).dismissOnBackPressed(false).dismissOnTouchOutside(false)
                .enableDrag(false).asCustom(tipsCenterPop)

        // Confirmed deletion: remove on the server and from the list
        tipsCenterPop.setBtClickListener(object : TipsCenterPop.BtClickListener {
            override fun sureClick(str: String) {
                tipsCenterBuild.smartDismiss()
                viewModel.deleteEntrants(context, entrantsId)
                // The row is removed by the stored position, not by id, so pos must still point at
                // the same row when the user confirms.
                adapter.removeAt(pos)
            }
        })
    }


    override fun onCreate() {
        super.onCreate()
        // Runs before the listeners below are installed, since those listeners use the lateinit
        // popups it creates.
        initPop()
        adapter = PopBottomEntrantsAdapter()

        val rv = findViewById<RecyclerView>(R.id.rv)
        rv.layoutManager = LinearLayoutManager(context)
        rv.adapter = adapter

        val dismiss = findViewById<ImageView>(R.id.dismiss)
        dismiss.setOnClickListener {
            if (!DoubleUtils.isFastDoubleClick())
                smartDismiss()
        }

        val btEdit = findViewById<TextView>(R.id.bt_edit)
        btEdit.setOnClickListener {
            if (!DoubleUtils.isFastDoubleClick()) {
                smartDismiss()
                editEntrantsBottomBuild.show()
                // Passes -1 in place of a row id, unlike the row edit icon below, which passes
                // item.id.
                editEntrantsBottomPop.setTypeId(-1)
            }
        }

        // The lambda's adapter and pos parameters shadow the fields of the same names.
        adapter.addOnItemChildClickListener(R.id.iv_edit) { adapter, view, pos ->
            if (!DoubleUtils.isFastDoubleClick()) {
                val item = adapter.getItem(pos)
                item?.let {
                    smartDismiss()
                    editEntrantsBottomBuild.show()
                    editEntrantsBottomPop.setTypeId(item.id)
                }
            }
        }

        adapter.addOnItemChildClickListener(R.id.iv_delete) { adapter, view, pos ->
            if (!DoubleUtils.isFastDoubleClick()) {
                val item = adapter.getItem(pos)
                item?.let {
                    entrantsId = item.id
                    // this. is required because the lambda parameter pos shadows the field.
                    this.pos = pos
                    tipsCenterBuild.show()
                }
            }
        }

        // Rows with isDefault == 1 get isSelect = 1 before submitting. Other rows keep whatever
        // isSelect value they arrived with.
        viewModel.entrantsList.observe(this) { it ->
            if (it != null) {
                // Pre-select the default entrant
                for (bean in it) {
                    if (bean.isDefault == 1) {
                        bean.isSelect = 1
                    }
                }
                adapter.submitList(it)
            }
        }

        viewModel.any.observe(this) {
            if (it != null) {
                // postValue can be called from any thread; whoever observes entrantsStatus is
                // notified with 1.
                entrantsStatus.postValue(1)
            }
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_bottom_entrants
    }

    override fun getMaxHeight(): Int {
        // Caps the sheet at 70% of app height, e.g. 2000 px gives 1400 px.
        return (XPopupUtils.getAppHeight(context) * 0.7f).toInt()
    }

    override fun beforeShow() {
        super.beforeShow()
        // Runs on each show, so reopening the sheet reloads the list from the view model.
        viewModel.getEntrantsList(context)
    }
}
