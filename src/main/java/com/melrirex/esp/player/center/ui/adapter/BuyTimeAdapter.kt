package com.melrirex.esp.player.center.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.melrirex.esp.player.center.databinding.ItemBuyTimeBinding
import com.melrirex.esp.player.center.vm.bean.TimeBean

class BuyTimeAdapter: BaseQuickAdapter<TimeBean, BuyTimeAdapter.VH>() {
    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): VH {
        return VH(parent)
    }

    override fun onBindViewHolder(
        holder: VH,
        position: Int,
        item: TimeBean?
    ) {
        if (item != null) {
            holder.binding.title.text = item.name
            // Wraps matchTime in a fixed label and a "min" suffix, e.g. matchTime 60 ends the text
            // with "60min".
            holder.binding.content.text = "包含竞赛时长" + item.matchTime + "min"
            // Amount is shown through its plain string form, with no rounding or formatting,
            // followed by the unit label.
            holder.binding.money.text = item.amount.toString() + "元"
        }
    }

    class VH(parent: ViewGroup, val binding: ItemBuyTimeBinding =
        ItemBuyTimeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    ) : RecyclerView.ViewHolder(binding.root)
}
