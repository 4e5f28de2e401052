package com.melrirex.esp.player.center.vm.bean

/**
 * 首页轮播bean
 */
data class BannerHomeBean(
    val desc: String,
    val gmtCreate: Long,
    val gmtCreateYdmstr: String,
    val gmtModified: Long,
    val id: Int,
    val image: String,
    val islink: Int,
    val name: String,
    val status: Int,
    val url: String?,
    val weigh: Int
)
