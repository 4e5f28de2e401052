/*
 * Binds entrant records to rows of a bottom pop-up list. Each row shows the real name, the ID card
 * number and mobile number partly masked by character position, and two status markers driven by
 * integer flags.
 */
package com.melrirex.esp.player.center.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.melrirex.esp.player.center.databinding.ItemPopBottomEntrantsBinding
import com.melrirex.esp.player.center.vm.bean.EntrantsListBean

class PopBottomEntrantsAdapter : BaseQuickAdapter<EntrantsListBean, PopBottomEntrantsAdapter.VH>() {
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: EntrantsListBean?) {
        item?.let {
            holder.binding.name.text = item.realName
            // mask by position so that a repeated digit group elsewhere is not masked instead
            holder.binding.code.text = item.idCardNo.replaceRange(3, 14, "*********")
            // replaceRange needs the string to reach its end index, so mobile needs at least 7
            // characters and the ID number at least 14. An 11-digit mobile keeps its first 3 and
            // last 4 digits, and an 18-character ID becomes 16 characters: 3, then nine asterisks,
            // then 4.
            holder.binding.phone.text = item.mobile.replaceRange(3, 7, "****")
            // Only isDefault == 1 shows tvStatus and only isAuthStatus == 0 shows llStatus; both
            // are set on every bind, so recycled rows never keep stale markers.
            holder.binding.tvStatus.visibility = if (item.isDefault == 1) View.VISIBLE else View.GONE
            holder.binding.llStatus.visibility = if (item.isAuthStatus == 0) View.VISIBLE else View.GONE
        }
    }

    class VH(
        parent: ViewGroup,
        val binding: ItemPopBottomEntrantsBinding = ItemPopBottomEntrantsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    ) : RecyclerView.ViewHolder(binding.root)
}
