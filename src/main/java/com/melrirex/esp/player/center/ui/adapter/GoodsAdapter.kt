package com.melrirex.esp.player.center.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.melrirex.esp.player.center.databinding.ItemGoodsBinding
import com.melrirex.esp.player.center.vm.bean.GoodsListBean

class GoodsAdapter: BaseQuickAdapter<GoodsListBean.Item, GoodsAdapter.VH>() {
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
        item: GoodsListBean.Item?
    ) {
        if (item != null) {
            holder.binding.content.text = item.commodityName
            // marketPrice is shown through toString, with no unit label or formatting.
            holder.binding.money.text = item.marketPrice.toString()
            // The request uses the adapter's context, so it follows that context's lifecycle. A
            // later bind of the same holder replaces any pending request for this image view.
            Glide.with(context).load(item.thumbnailUrl)
                .apply(RequestOptions.bitmapTransform(RoundedCorners(25)))
                .into(holder.binding.img)
        }
    }

    class VH(parent: ViewGroup, val binding: ItemGoodsBinding =
        ItemGoodsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    ) : RecyclerView.ViewHolder(binding.root)
}
