/*
 * Shows each address value's name as a text row, coloured by its isSelect flag.
 */
package com.melrirex.esp.player.center.ui.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.melrirex.esp.player.center.databinding.ItemJdContentBinding
import com.melrirex.esp.player.center.vm.bean.JdAddressBean

class JdContentAdapter :
    BaseQuickAdapter<JdAddressBean.Value, JdContentAdapter.VH>() {
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: JdAddressBean.Value?) {
        item?.let {
            holder.binding.name.text = it.name
            // Only isSelect == 0 gets the first colour; any other value, such as 1 or 2, gets the
            // second. Both branches set a colour, so recycled rows never keep a stale one.
            if (it.isSelect == 0) {
                holder.binding.name.setTextColor(Color.parseColor("#68645E"))
            } else {
                holder.binding.name.setTextColor(Color.parseColor("#794629"))
            }
        }
    }

    /**
     * The binding is inflated against the parent without attaching, as RecyclerView requires for
     * view holders.
     */
    class VH(
        parent: ViewGroup,
        val binding: ItemJdContentBinding = ItemJdContentBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    ) : RecyclerView.ViewHolder(binding.root)
}
