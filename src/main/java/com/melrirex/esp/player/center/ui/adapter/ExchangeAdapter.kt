package com.melrirex.esp.player.center.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.melrirex.esp.player.center.databinding.ItemExchangeBinding
import com.melrirex.esp.player.center.vm.bean.MyExchangeBean

class ExchangeAdapter: BaseQuickAdapter<MyExchangeBean.Item, ExchangeAdapter.VH>() {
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
        item: MyExchangeBean.Item?
    ) {
        if (item != null) {
            holder.binding.content.text = item.commodityName
            Glide.with(context).load(item.thumbnailUrl)
                .apply(RequestOptions.bitmapTransform(RoundedCorners(25)))
                .into(holder.binding.img)
            // The quantity follows a fixed label, and num is printed through its toString.
            holder.binding.num.text = "数量:" + item.num
        }
    }

    class VH(parent: ViewGroup, val binding: ItemExchangeBinding =
        ItemExchangeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    ) : RecyclerView.ViewHolder(binding.root)
}
