/*
 * Binds address records to list rows, filling each row from one AddressBean. The row shows the
 * receiver, the phone and a combined address line, plus three sections whose visibility follows
 * isDefault and isShow.
 */
package com.melrirex.esp.player.center.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.melrirex.esp.player.center.databinding.ItemAddressBinding
import com.melrirex.esp.player.center.vm.bean.AddressBean

class AddressAdapter: BaseQuickAdapter<AddressBean, AddressAdapter.VH>() {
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
        item: AddressBean?
    ) {
        // A null item leaves the holder's previous text and visibility untouched.
        if (item != null) {
            holder.binding.name.text = item.receiver
            holder.binding.phone.text = item.phone
            // Joins the two address fields with a slash, e.g. mergerName "A" and address "B" give
            // "A/B".
            holder.binding.address.text = item.mergerName + "/" + item.address

            // The bottom bar shows when either flag is 1; e.g. isDefault 0 and isShow 1 shows the
            // bar with only tvSelect visible inside it.
            holder.binding.llBottom.visibility =
                if (item.isDefault == 1 || item.isShow == 1) View.VISIBLE else View.GONE
            holder.binding.llDefault.visibility =
                if (item.isDefault == 1) View.VISIBLE else View.GONE
            holder.binding.tvSelect.visibility =
                if (item.isShow == 1) View.VISIBLE else View.GONE
        }
    }

    /**
     * The default argument inflates the row with attachToRoot false, because RecyclerView attaches
     * item views itself.
     */
    class VH(parent: ViewGroup, val binding: ItemAddressBinding =
        ItemAddressBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    ) : RecyclerView.ViewHolder(binding.root)
}
