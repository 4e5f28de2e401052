/*
 * Banner record whose islink defaults to 0 and whose nullable url defaults to empty.
 */
package com.melrirex.esp.player.center.vm.bean

data class BannerBean(
        val id: Int,
        val imgUrl: String,
        val islink: Int = 0,
        val url: String? = ""
)
