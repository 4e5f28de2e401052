package com.melrirex.esp.player.center.ui.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.melrirex.esp.player.center.R
import com.melrirex.esp.player.center.databinding.ItemGoodsDescBinding
import com.melrirex.esp.player.center.vm.bean.GoodsDetailsBean

class GoodsDescAdapter : BaseQuickAdapter<GoodsDetailsBean.CommoditySpec, GoodsDescAdapter.VH>() {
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
        item: GoodsDetailsBean.CommoditySpec?
    ) {
        if (item != null) {
            // Only isSelect 1 gets the selected style; 0 or any other value falls to the
            // unselected branch.
            if (item.isSelect == 1) {
                // Text color and background are set together in both branches, so a recycled
                // holder never mixes one item's color with another item's background.
                holder.binding.name.setTextColor(Color.parseColor("#925825"))
                holder.binding.content.setBackgroundResource(R.drawable.shape_bg_goods_desc_sel)
            } else {
                holder.binding.name.setTextColor(Color.parseColor("#818181"))
                holder.binding.content.setBackgroundResource(R.drawable.shape_bg_goods_desc_nor)
            }
            holder.binding.name.text = item.specName
        }
    }

    /**
     * Inflates the row with attachToRoot false, because RecyclerView adds the item view to the
     * list itself.
     */
    class VH(parent: ViewGroup, val binding: ItemGoodsDescBinding =
        ItemGoodsDescBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    ) : RecyclerView.ViewHolder(binding.root)
}
