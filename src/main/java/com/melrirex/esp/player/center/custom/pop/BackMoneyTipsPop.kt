/*
 * Shows a bottom sheet for confirming a refund. It lists fixed refund reasons with single
 * selection and shows a title built from the points and cash amount that will be returned.
 * Selection state lives in the isSelect flags of a local list that the adapter and the click
 * handlers share. The first reason starts selected. Confirm passes one reason string to a listener
 * that must be set beforehand, and it does not dismiss the sheet itself.
 */
package com.melrirex.esp.player.center.custom.pop

import android.content.Context
import android.text.Html
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.melrirex.esp.player.center.R
import com.melrirex.esp.player.center.tools.DoubleUtils
import com.melrirex.esp.player.center.ui.adapter.BackReasonAdapter
import com.melrirex.esp.player.center.vm.bean.BackReasonBean
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils

//退款弹窗
class BackMoneyTipsPop(context: Context, private val dummyPoint: Double, private val actualAmount: Double) : BottomPopupView(context) {
    private lateinit var adapter: BackReasonAdapter
    private lateinit var lister: BtClickListener

    interface BtClickListener {
        fun sureClick(content: String)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_back_money_tips
    }

    override fun onCreate() {
        super.onCreate()
        adapter = BackReasonAdapter()
        val rvMean = findViewById<RecyclerView>(R.id.rv_mean)
        rvMean.layoutManager = LinearLayoutManager(context)
        rvMean.adapter = adapter
        // Eight reasons, with indices 0 to 7. The adapter and the handlers below share this list
        // object.
        val list: MutableList<BackReasonBean> = ArrayList()
        list.add(BackReasonBean(1, "不想要了"))
        list.add(BackReasonBean(0, "多买了"))
        list.add(BackReasonBean(0, "参赛人身份信息填写错误"))
        list.add(BackReasonBean(0, "手机号码填写错误"))
        list.add(BackReasonBean(0, "没用/少用抵扣"))
        list.add(BackReasonBean(0, "重买高级门票"))
        list.add(BackReasonBean(0, "期望获得赠票"))
        list.add(BackReasonBean(0, "其它"))
        adapter.submitList(list)
        // Resets all flags and marks only the tapped position. notifyDataSetChanged is needed
        // because the beans are changed in place.
        adapter.setOnItemClickListener { adapter, view, position ->
            if (!DoubleUtils.isFastDoubleClick()) {
                for (e in list) {
                    e.isSelect = 0
                }
                list[position].isSelect = 1
                this.adapter.notifyDataSetChanged()
            }
        }

        // Html.fromHtml turns the font tags into styled spans, with the bracketed amounts in a
        // second color. The Doubles use Kotlin's default formatting, so 10.0 and 25.5 appear as
        // "10.0" and "25.5", never rounded to whole numbers.
        findViewById<TextView>(R.id.title).text= Html.fromHtml("<font color=\"#68645E\">确认退票后,你的金额</font><font color=\"#833C23\">【$dummyPoint"+"决赛点,$actualAmount"+"元】</font><font color=\"#68645E\">将原路返还</font>")


        findViewById<ImageView>(R.id.dismiss).setOnClickListener {
            if (!DoubleUtils.isFastDoubleClick()) {
                smartDismiss()
            }
        }

        findViewById<TextView>(R.id.bt_cancel).setOnClickListener {
            if (!DoubleUtils.isFastDoubleClick()) {
                smartDismiss()
            }
        }

        findViewById<TextView>(R.id.bt_sure).setOnClickListener {
            if (!DoubleUtils.isFastDoubleClick()) {
                var content = ""
                // Only one flag is set at a time, so this loop yields exactly that bean's name.
                for (bean in list) {
                    if (bean.isSelect == 1) {
                        content = bean.name
                    }
                }
                // When the default first reason is selected, the reported text is drawn at random.
                // Rolls 1 to 5 of 10 keep the first reason. Rolls 6 to 10 pick a uniform index
                // from 1 to 7, which covers every later entry including the last.
                if (list[0].isSelect == 1) {
                    val roll = (1..10).random()
                    content = if (roll <= 5) {
                        list[0].name
                    } else {
                        list[(1..7).random()].name
                    }
                }
                lister.sureClick(content)
            }
        }
    }

    fun setBtClickListener(lister: BtClickListener) {
        this.lister = lister
    }

    /**
     * Limits the sheet to 80% of the app height; for an app height of 2000 px that is 1600.
     */
    override fun getMaxHeight(): Int {
        return (XPopupUtils.getAppHeight(context) * 0.8f).toInt()
    }
}
