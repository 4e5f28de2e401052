/*
 * Binds each order in a list to one order row. onCreateViewHolder gives a fresh VH whose binding
 * is inflated from ItemOrderBinding, and onBindViewHolder fills it from the Order. The order
 * number label, a status label picked by orderStatus, and which of the two extra rows (llShipped,
 * llFinish) is visible all come from the order itself. The picture, product name and price come
 * only from the first entry of itemList.
 */
package com.melrirex.esp.player.center.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.melrirex.esp.player.center.databinding.ItemOrderBinding
import com.melrirex.esp.player.center.vm.bean.OrderListBean

class OrderAdapter : BaseQuickAdapter<OrderListBean.Order, OrderAdapter.VH>() {
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: OrderListBean.Order?) {
        item?.let {
            // A null or empty orderSn still writes the bare "Order number:" label, so a recycled
            // row never keeps the previous order's number.
            if (item.orderSn.isNullOrEmpty()){
                holder.binding.orderSn.text = "订单编号:"
            }else{
                holder.binding.orderSn.text = "订单编号:" + item.orderSn
            }
            // Statuses 0 and 1 hide both rows, 2 shows only llShipped, and 3 and 99 show only
            // llFinish. Any other value matches no branch, so the text and both visibilities stay
            // as the holder last had them.
            when(item.orderStatus){
                0 -> {
                    holder.binding.tvStatus.text = "待支付"
                    holder.binding.llFinish.visibility = View.GONE
                    holder.binding.llShipped.visibility = View.GONE
                }
                1 -> {
                    holder.binding.tvStatus.text = "待发货"
                    holder.binding.llFinish.visibility = View.GONE
                    holder.binding.llShipped.visibility = View.GONE
                }
                2 -> {
                    holder.binding.tvStatus.text = "已发货"
                    holder.binding.llFinish.visibility = View.GONE
                    holder.binding.llShipped.visibility = View.VISIBLE
                }
                3 -> {
                    holder.binding.tvStatus.text = "已完成"
                    holder.binding.llFinish.visibility = View.VISIBLE
                    holder.binding.llShipped.visibility = View.GONE
                }
                99 -> {
                    holder.binding.tvStatus.text = "已取消"
                    holder.binding.llFinish.visibility = View.VISIBLE
                    holder.binding.llShipped.visibility = View.GONE
                }
            }
            // Glide loads the first item's thumbnail URL asynchronously into img; the name and
            // price below read that same first item.
            Glide.with(context).load(item.itemList[0].thumbnailUrl).into(holder.binding.img)
            holder.binding.name.text = item.itemList[0].commodityName
            // A price of 50 is shown as "50礼品券", meaning 50 gift vouchers.
            holder.binding.price.text = "${item.itemList[0].price}礼品券"
        }
    }

    /**
     * The default binding argument inflates ItemOrderBinding with attachToParent false, because
     * RecyclerView attaches the root itself.
     */
    class VH(
        parent: ViewGroup,
        val binding: ItemOrderBinding = ItemOrderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    ) : RecyclerView.ViewHolder(binding.root)
}
