/*
 * Binds ranking entries to leaderboard rows. Each row shows the rank number, an avatar loaded by
 * Glide from headUri and cropped to a circle, the nickname, and the score with a leading plus
 * sign.
 */
package com.melrirex.esp.player.center.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.melrirex.esp.player.center.databinding.ItemTheChartsBinding
import com.melrirex.esp.player.center.vm.bean.RankingListBean

class TheChartsAdapter : BaseQuickAdapter<RankingListBean.MeRanking, TheChartsAdapter.VH>() {
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: RankingListBean.MeRanking?) {
        item?.let {
            holder.binding.rank.text = item.ranking.toString()
            // RequestOptions.bitmapTransform with CircleCrop crops the loaded image to a circle
            // before Glide puts it into img.
            Glide.with(context).load(item.headUri).apply( RequestOptions.bitmapTransform(CircleCrop())).into(holder.binding.img)
            holder.binding.name.text = item.nikeName
            // A score of 15 is shown as "+15".
            holder.binding.score.text = "+${item.score}"
        }
    }

    /**
     * VH inflates ItemTheChartsBinding with attachToParent false, because RecyclerView attaches
     * the root itself.
     */
    class VH(
        parent: ViewGroup,
        val binding: ItemTheChartsBinding = ItemTheChartsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    ) : RecyclerView.ViewHolder(binding.root)

}
