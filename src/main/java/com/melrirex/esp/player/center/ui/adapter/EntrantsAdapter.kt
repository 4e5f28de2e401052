package com.melrirex.esp.player.center.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.melrirex.esp.player.center.R
import com.melrirex.esp.player.center.databinding.ItemEntrantsBinding
import com.melrirex.esp.player.center.vm.bean.EntrantsListBean

class EntrantsAdapter : BaseQuickAdapter<EntrantsListBean, EntrantsAdapter.VH>() {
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
        item: EntrantsListBean?
    ) {
        if (item != null) {
            holder.binding.name.text = item.realName
            // Mask the middle part of the ID card number and the mobile number
            val idCard = item.idCardNo.replaceRange(3, 14, "*********")
            holder.binding.code.text = idCard
            // Replaces indices 3 to 6 with four asterisks, so the length is unchanged; an 11-digit
            // number shows its first 3 and last 4 digits. A string shorter than 7 characters
            // throws.
            val mobile = item.mobile.replaceRange(3, 7, "****")
            holder.binding.phone.text = mobile
            holder.binding.tvStatus.visibility =
                if (item.isDefault == 1) View.VISIBLE else View.GONE
            // isSelect 0 means unselected, and any other value draws the selected icon.
            if (item.isSelect == 0) {
                holder.binding.ivSelect.setImageResource(R.mipmap.ic_ty_dx_nor)
            } else {
                holder.binding.ivSelect.setImageResource(R.mipmap.ic_ty_dx_sel)
            }
        }
    }

    class VH(parent: ViewGroup, val binding: ItemEntrantsBinding =
        ItemEntrantsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    ) : RecyclerView.ViewHolder(binding.root)
}
