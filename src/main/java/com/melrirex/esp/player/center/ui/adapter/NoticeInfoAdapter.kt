/*
 * Lists notice entries with title, formatted modification time and description. An image is added
 * and loaded with Glide only when the entry has one.
 */
package com.melrirex.esp.player.center.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.melrirex.esp.player.center.databinding.ItemNoticeInfoBinding
import com.melrirex.esp.player.center.tools.DoubleUtils
import com.melrirex.esp.player.center.vm.bean.InfoListBean

class NoticeInfoAdapter : BaseQuickAdapter<InfoListBean.Item, NoticeInfoAdapter.VH>() {

    class VH(parent: ViewGroup, val binding: ItemNoticeInfoBinding = ItemNoticeInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: InfoListBean.Item?) {
        if (item!=null){
            holder.binding.title.text=item.title
            // gmtModified is turned into a string and handed to DoubleUtils.timeToDate for
            // display.
            holder.binding.time.text= DoubleUtils.timeToDate(item.gmtModified.toString())
            // A null or empty image URL hides the view with GONE, so the row collapses. Otherwise
            // the view is set visible again, because a recycled row may have been hidden for an
            // earlier entry.
            if (item.image.isNullOrEmpty()){
                holder.binding.img.visibility = View.GONE
            }else{
                holder.binding.img.visibility = View.VISIBLE
                Glide.with(context).load(item.image).into(holder.binding.img)
            }
            holder.binding.desc.text=item.desc

        }

    }
}
