package com.melrirex.esp.player.center.ui.adapter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseQuickAdapter
import com.melrirex.esp.player.center.databinding.ItemImageBinding

class ImageAdapter : BaseQuickAdapter<String, ImageAdapter.VH>() {
    class VH(parent: ViewGroup, val binding: ItemImageBinding = ItemImageBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        : RecyclerView.ViewHolder(binding.root) {
        // The load for the item this row showed before, cancelled when the row is bound again.
        var target: CustomTarget<Bitmap>? = null
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: String?) {
        // The no-argument CustomTarget asks for the bitmap at its original size, which the scale
        // below depends on.
        Glide.with(context).clear(holder.target)
        holder.target = Glide.with(context).asBitmap().load(item).into(object : CustomTarget<Bitmap>(){
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                holder.binding.img.apply {
                    // Scale the image height so that it fills the screen width
                    val scale: Float = this@ImageAdapter.context.resources.displayMetrics.widthPixels / resource.width.toFloat()
                    val layoutParams: ViewGroup.LayoutParams = this.layoutParams
                    // For example, a 1080 px wide screen and a 540x300 bitmap give scale = 2 and a
                    // height of 600. Only the height changes; the width stays as laid out.
                    layoutParams.height = (resource.height * scale).toInt()
                    setLayoutParams(layoutParams)
                    setImageBitmap(resource)
                }
            }

            // Nothing is done here, so the last bitmap stays on the view after Glide clears the
            // request.
            override fun onLoadCleared(placeholder: Drawable?) {
            }

        })
    }
}
