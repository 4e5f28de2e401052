/*
 * Shows a centered dialog explaining a ticket's usage terms. onCreate picks one of two fixed
 * notices from type and, from money, an optional line saying which event the ticket admits. When
 * money matches none of the listed amounts, that line's view is hidden. There is no listener, only
 * a close icon that dismisses.
 */
package com.melrirex.esp.player.center.custom.pop

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.melrirex.esp.player.center.R
import com.melrirex.esp.player.center.tools.DoubleUtils
import com.lxj.xpopup.core.CenterPopupView

@SuppressLint("ViewConstructor")
class UseDetailTipsPop(context: Context, private val money: Double, private val type: String) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.pop_center_use_detail_tips
    }

    override fun onCreate() {
        super.onCreate()

        //关闭
        findViewById<ImageView>(R.id.dismiss).setOnClickListener {
            if(!DoubleUtils.isFastDoubleClick()){
                smartDismiss()
            }
        }

        // Only the exact string "bouns" selects the first notice; any other value, including
        // different casing, gets the second.
        if(type == "bouns"){
            findViewById<TextView>(R.id.text2).text = "    赠票说明：如您未能通过赛事选拔晋级年底总决赛，可通过参与赛事中各类运营活动及日常活跃积累以获得此门票，此票为官方赠票，获得后不可退票，如您选择弃赛，为感谢您对体育事业的大力支持，赛事方仅将参赛实际对应票面价值的10%作为弃赛补偿以兹鼓励，弃赛通道服务费1%（最低2元）将另行扣除，请您在选择弃赛时慎重考量，如有任何疑问，可咨询赛事官方客服。"
        }else{
            findViewById<TextView>(R.id.text2).text = "    门票说明：如您未能通过赛事选拔晋级年底总决赛，亦可自行购买门票，购买后，在总决赛赛事开始前，您可选择退票，购票时所支付金额或决赛点都将原路退回，如有任何疑问，可咨询赛事官方客服。"
        }

        var content = ""
        // Matching uses exact Double equality, so 200.0 selects the first text while 199.99
        // matches nothing and leaves content empty.
        when (money) {
            200.0 -> {
                content = "    此票为MTT48人/组通500决赛门票入场券，30名选手淘汰后，对剩余18名选手发放500决赛挑战赛门票。"
            }
            300.0 -> {
                content = "    此票为MTT48人/组通1000决赛门票入场券，34名选手淘汰后，对剩余14名选手发放1000决赛挑战赛门票。"
            }
            500.0 -> {
                content = "    此票为MTT80人/组通总决赛门票入场券，76名选手淘汰后，对剩余4名选手发放ESP年底总决赛门票。"
            }
            1000.0 -> {
                content = "    此票为MTT48人/组通总决赛门票入场券，43名选手淘汰后，对剩余5名选手发放ESP年底总决赛门票。"
            }
            2000.0 -> {
                content = "    此票为MTT32人/组通总决赛门票入场券，25名选手淘汰后，对剩余7名选手发放ESP年底总决赛门票。"
            }
            3000.0 -> {
                content = "    此票为MTT24人/组通总决赛门票入场券，16名选手淘汰后，对剩余8名选手发放ESP年底总决赛门票。"
            }
            10000.0 -> {
                content = "    此票为ESP年底总决赛门票入场券，您可通过此票参与大赛终日总决赛。"
            }
        }
        // Empty content means no amount matched, for example money 250.0; the view is then set to
        // GONE, and otherwise made visible again and given the text.
        if(content.isEmpty()){
            findViewById<TextView>(R.id.content).visibility = View.GONE
        }else{
            findViewById<TextView>(R.id.content).visibility = View.VISIBLE
            findViewById<TextView>(R.id.content).text = content
        }
    }
}
