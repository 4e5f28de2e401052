/*
 * Shows each address value's name with a marker view that is visible only for the selected entry.
 */
package com.melrirex.esp.player.center.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.melrirex.esp.player.center.databinding.ItemJdTitleBinding
import com.melrirex.esp.player.center.vm.bean.JdAddressBean

class JdTitleAdapter :
    BaseQuickAdapter<JdAddressBean.Value, JdTitleAdapter.VH>() {
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: JdAddressBean.Value?) {
        if (item != null) {
            holder.binding.name.text = item.name
            // Here only isSelect == 1 counts as selected. A value of 0, or any other value, hides
            // the marker with GONE, so it takes no space in the row.
            holder.binding.select.visibility =
                if (item.isSelect==1) View.VISIBLE else View.GONE
        }
    }

    /**
     * Each holder gets its own unattached inflation of the row layout.
     */
    class VH(
        parent: ViewGroup,
        val binding: ItemJdTitleBinding = ItemJdTitleBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    ) : RecyclerView.ViewHolder(binding.root)
}
