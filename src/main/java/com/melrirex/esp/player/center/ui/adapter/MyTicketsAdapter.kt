/*
 * Binds the user's ticket orders to rows: amount, ticket code, and the first item's name, start
 * time and address. Each row also gets a fixed button text, a hidden status icon and an underlined
 * detail label.
 */
package com.melrirex.esp.player.center.ui.adapter

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.melrirex.esp.player.center.databinding.ItemMyTicketsBinding
import com.melrirex.esp.player.center.tools.DoubleUtils
import com.melrirex.esp.player.center.vm.bean.MyTicketsListBean

class MyTicketsAdapter : BaseQuickAdapter<MyTicketsListBean.UserInfo, MyTicketsAdapter.VH>() {

    class VH(parent: ViewGroup, val binding: ItemMyTicketsBinding = ItemMyTicketsBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: MyTicketsListBean.UserInfo?) {
        if (item!=null){
            holder.binding.btSell.text = "退票"
            holder.binding.money.text = "¥"+item.orderAmount
            // The status icon is hidden on every bind, whatever the order holds.
            holder.binding.ivStatus.visibility = View.GONE
            holder.binding.btDetail.paint.flags=Paint.UNDERLINE_TEXT_FLAG
            holder.binding.tvCode.text="ID:"+item.ticketsCode
            // itemList must hold at least one entry. Only the first is shown, and any further
            // entries are ignored.
            holder.binding.title.text = item.itemList[0].name
            // startTime is turned into a string before DoubleUtils.timeToDate formats it for
            // display.
            holder.binding.startTime.text = DoubleUtils.timeToDate(item.itemList[0].startTime.toString())
            holder.binding.address.text= item.itemList[0].address

        }
    }
}
