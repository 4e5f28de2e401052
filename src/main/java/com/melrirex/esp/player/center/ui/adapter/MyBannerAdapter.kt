/*
 * Feeds banner entries to a carousel: each page loads the entry's image with Glide and forwards
 * taps to a BannerClick listener. setBannerClick must be called before any banner is tapped,
 * because the listener is lateinit and is read inside the click handler.
 */
package com.melrirex.esp.player.center.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.melrirex.esp.player.center.R
import com.melrirex.esp.player.center.tools.DoubleUtils
import com.melrirex.esp.player.center.vm.bean.BannerBean
import com.youth.banner.adapter.BannerAdapter

class MyBannerAdapter(data: List<BannerBean>, private var context: Context?) :
    BannerAdapter<BannerBean, MyBannerAdapter.BannerViewHolder>(data) {
    private lateinit var lister: BannerClick
    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.banner_my, parent, false)
        return BannerViewHolder(view)
    }

    override fun onBindView(
        holder: BannerViewHolder,
        data: BannerBean,
        position: Int,
        size: Int
    ) {
        // With a null context no image is requested, and the view keeps whatever it showed before.
        context?.let {
            Glide.with(it).load(data.imgUrl).into(holder.imageView)
        }
        // The click handler is set again on every bind and captures this page's data. Taps that
        // DoubleUtils.isFastDoubleClick reports as too quick are dropped.
        holder.imageView.setOnClickListener {
            if (!DoubleUtils.isFastDoubleClick()) {
                lister.click(data)
            }
        }
    }

    fun setBannerClick(lister: BannerClick) {
        this.lister = lister
    }


    class BannerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var imageView: ImageView = view.findViewById(R.id.image)
    }

    interface BannerClick {
        fun click(bean: BannerBean)
    }
}
