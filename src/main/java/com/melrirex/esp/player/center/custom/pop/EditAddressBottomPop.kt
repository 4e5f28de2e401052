/*
 * Bottom popup for picking a three-level address (province, city, district): a horizontal title
 * row shows the path chosen so far, and a vertical list shows the options for the current level.
 * Both lists are driven by selectList, which holds the chosen entries followed by a placeholder
 * while a level is still open. Each click edits selectList and asks the view model for a new list,
 * which arrives through the jdAddressList observer. beforeShow resets the path on every show, and
 * the confirm button passes the full path to the listener.
 */
package com.melrirex.esp.player.center.custom.pop

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melrirex.esp.player.center.R
import com.melrirex.esp.player.center.tools.DoubleUtils
import com.melrirex.esp.player.center.ui.adapter.JdContentAdapter
import com.melrirex.esp.player.center.ui.adapter.JdTitleAdapter
import com.melrirex.esp.player.center.vm.MyselfViewModel
import com.melrirex.esp.player.center.vm.bean.JdAddressBean
import com.hjq.toast.Toaster
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils

class EditAddressBottomPop(context: Context, private val viewModel: MyselfViewModel) : BottomPopupView(context) {

    private lateinit var listener: SureClickListener

    private lateinit var titleRv: RecyclerView
    private lateinit var contentRv: RecyclerView
    private lateinit var titleAdapter: JdTitleAdapter
    private lateinit var contentAdapter: JdContentAdapter

    /**
     * Chosen path in level order, at most three entries; until a district is picked, the last
     * entry is the placeholder with id -1. The title adapter is given this same list.
     */
    private val selectList = ArrayList<JdAddressBean.Value>()

    override fun getImplLayoutId(): Int {
        return R.layout.pop_bottom_edit_address
    }

    override fun onCreate() {
        super.onCreate()

        // 提前 new 对象，因为下面两次得用到
        val hintBean = JdAddressBean.Value(0, -1, "请选择", 0, 0, 1)

        titleRv = findViewById(R.id.rv_title)
        titleAdapter = JdTitleAdapter()
        titleRv.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        titleRv.adapter = titleAdapter
        titleAdapter.setOnItemClickListener { adapter, _, position ->
            if (!DoubleUtils.isFastDoubleClick()) {
                val item = adapter.getItem(position)
                // Neither the placeholder nor the third title can be clicked, so only a chosen
                // province or city can be reopened.
                if (item == null || item.id == -1 || position == 2) {
                    return@setOnItemClickListener
                }
                // Loading by parentId shows the clicked entry's siblings, so the user can choose
                // again at that level.
                viewModel.getJdList(item.parentId)
                // Cuts the path at the clicked level: position 0 leaves [placeholder], and
                // position 1 leaves [province, placeholder].
                when (position) {
                    0 -> {
                        selectList.clear()
                        selectList.add(hintBean)
                    }
                    1 -> {
                        val bean = selectList[0]
                        selectList.clear()
                        selectList.add(bean)
                        selectList.add(hintBean)
                    }
                }
                titleAdapter.submitList(selectList)
                titleAdapter.notifyDataSetChanged()
            }
        }

        contentRv = findViewById(R.id.rv_content)
        contentAdapter = JdContentAdapter()
        contentRv.layoutManager = LinearLayoutManager(context)
        contentRv.adapter = contentAdapter
        contentAdapter.setOnItemClickListener { adapter, _, position ->
            if (!DoubleUtils.isFastDoubleClick()) {
                val item = adapter.getItem(position)
                if (item == null) {
                    return@setOnItemClickListener
                }
                // Children are loaded only for the first two levels; a district click just fills
                // the last slot.
                if (selectList.size < 3) {
                    viewModel.getJdList(item.id)
                }
                // Inserting before the placeholder keeps it last, so [hint] becomes [province,
                // hint], then [province, city, hint]. At size 3 the last entry, either the
                // placeholder or an earlier district, is replaced by the marked item.
                when (selectList.size) {
                    1 -> selectList.add(0, item)
                    2 -> selectList.add(1, item)
                    3 -> {
                        selectList.removeAt(2)
                        item.isSelect = 1
                        selectList.add(item)
                    }
                }
                titleAdapter.submitList(selectList)
                titleAdapter.notifyDataSetChanged()
            }
        }

        findViewById<ImageView>(R.id.dismiss).setOnClickListener {
            if (!DoubleUtils.isFastDoubleClick()) {
                smartDismiss()
            }
        }
        findViewById<TextView>(R.id.tv_sure).setOnClickListener {
            if (!DoubleUtils.isFastDoubleClick()) {
                // A path such as [province, city, hint] is rejected, because the last slot still
                // holds the placeholder.
                if (selectList.size != 3 || selectList[2].id == -1) {
                    Toaster.showShort("请选择完整的省市区！")
                    return@setOnClickListener
                }
                smartDismiss()
                listener.sure(selectList)
            }
        }

        viewModel.jdAddressList.observe(this) {
            // A failed or empty result leaves the previous options on screen.
            if (it.ok && it.value.size > 0) {
                contentAdapter.submitList(it.value)
            }
        }

    }

    override fun beforeShow() {
        super.beforeShow()
        // Because this runs on every show, a reopened popup starts again at the province level
        // instead of showing the last path.
        selectList.clear()
        val hintBean = JdAddressBean.Value(0, -1, "请选择", 0, 0, 1)
        selectList.add(hintBean)
        titleAdapter.submitList(selectList)
        titleAdapter.notifyDataSetChanged()
        viewModel.getJdList(0)
    }

    override fun getMaxHeight(): Int {
        // Limits the popup to 70% of the app height.
        return (XPopupUtils.getAppHeight(context) * 0.7f).toInt()
    }

    fun setSureClickListener(listener: SureClickListener) {
        this.listener = listener
    }

    interface SureClickListener {
        fun sure(selectList: List<JdAddressBean.Value>)
    }

}
