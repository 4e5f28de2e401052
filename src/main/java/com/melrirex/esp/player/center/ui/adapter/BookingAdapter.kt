package com.melrirex.esp.player.center.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.melrirex.esp.player.center.databinding.ItemBookingBinding
import com.melrirex.esp.player.center.vm.bean.InfoListBean

class BookingAdapter : BaseQuickAdapter<InfoListBean.Item, BookingAdapter.VH>() {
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
        item: InfoListBean.Item?
    ) {
        // A null item leaves the holder's existing text in place.
        if (item != null) {
            holder.binding.title.text = item.title
            // Each value follows a fixed label; string concatenation turns a null address or
            // mobile into the text "null".
            holder.binding.address.text = "地址:" + item.address
            holder.binding.phone.text = "联系方式:" + item.mobile
        }
    }

    class VH(parent: ViewGroup, val binding: ItemBookingBinding =
        ItemBookingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    ) : RecyclerView.ViewHolder(binding.root)
}
