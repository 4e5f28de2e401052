/*
 * Feeds a banner with a list of drawable resource IDs. Each page inflates banner_welcome, and its
 * image view is looked up once per holder and then set to the page's ID.
 */
package com.melrirex.esp.player.center.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.melrirex.esp.player.center.R
import com.youth.banner.adapter.BannerAdapter

class WelcomeAdapter(data: MutableList<Int>) : BannerAdapter<Int,WelcomeAdapter.BannerViewHolder>(data) {

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.banner_welcome, parent, false)
        return BannerViewHolder(view)
    }

    override fun onBindView(holder: BannerViewHolder, data: Int, position: Int, size: Int) {
        // data is passed straight to setImageResource, so each list entry must be a drawable
        // resource ID.
        holder.imageView.setImageResource(data)
    }

    class BannerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var imageView: ImageView = view.findViewById(R.id.image)
    }
}
