package com.melrirex.esp.player.center.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.melrirex.esp.player.center.R
import com.melrirex.esp.player.center.databinding.ItemBackReasonBinding
import com.melrirex.esp.player.center.vm.bean.BackReasonBean

class BackReasonAdapter: BaseQuickAdapter<BackReasonBean, BackReasonAdapter.VH>() {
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
        item: BackReasonBean?
    ) {
        if (item != null) {
            holder.binding.tvReason.text = item.name
            // Only isSelect 0 draws the unselected icon, and any other value draws the selected
            // one. Both branches set the image, so a recycled holder never keeps the previous
            // row's icon.
            if (item.isSelect == 0){
                holder.binding.ivSelect.setImageResource(R.mipmap.ic_ty_dx_nor)
            }else{
                holder.binding.ivSelect.setImageResource(R.mipmap.ic_ty_dx_sel)
            }
        }
    }

    class VH(parent: ViewGroup, val binding: ItemBackReasonBinding =
        ItemBackReasonBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    ) : RecyclerView.ViewHolder(binding.root)
}
