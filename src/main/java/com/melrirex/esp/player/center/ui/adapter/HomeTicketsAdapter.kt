/*
 * Binds each ticket entry to a home-list row: stock, name, formatted start time, address and
 * market price. It then switches three status views by comparing the entry's end time with the
 * device clock. Rows whose item is null are left as they were.
 */
package com.melrirex.esp.player.center.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.melrirex.esp.player.center.databinding.ItemHomeFeeBinding
import com.melrirex.esp.player.center.tools.DoubleUtils
import com.melrirex.esp.player.center.vm.bean.TicketsListBean

class HomeTicketsAdapter : BaseQuickAdapter<TicketsListBean.TicketsBean, HomeTicketsAdapter.VH>(){
    class VH(parent: ViewGroup, val binding: ItemHomeFeeBinding = ItemHomeFeeBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: TicketsListBean.TicketsBean?) {
        if (item!=null){
            holder.binding.saleNum.text="库存: "+item.stock
            holder.binding.title.text = item.name
            holder.binding.startTime.text = DoubleUtils.timeToDate(item.startTime)
            holder.binding.address.text= item.address
            holder.binding.money.text="¥"+item.marketPrice
            // endTime is read as epoch milliseconds. The comparison is strict, so a ticket whose
            // end equals the current millisecond still counts as open. For example, an endTime one
            // second in the past takes this branch.
            if (System.currentTimeMillis() > item.endTime.toLong()){
                holder.binding.tvStatus.visibility= View.INVISIBLE
                holder.binding.tvStatus1.visibility= View.VISIBLE
                holder.binding.tvBuy.visibility= View.INVISIBLE
            }
            else{
                // Both branches set all three views, so a recycled row never keeps the previous
                // ticket's state.
                holder.binding.tvStatus.visibility= View.VISIBLE
                holder.binding.tvStatus1.visibility= View.INVISIBLE
                holder.binding.tvBuy.visibility= View.VISIBLE
            }

        }
    }
}
