/*
 * Immutable banner record linked to a commodity by commodityId; no field is nullable or defaulted,
 * so every value must be supplied.
 */
package com.melrirex.esp.player.center.vm.bean

data class BannerGoodsBean(
    val bannerDescribe: String,
    val bannerName: String,
    val commodityId: Int,
    val commodityStatus: Int,
    val contentImgUrl: String,
    val event: Int,
    val eventView: String,
    val gmtCreate: String,
    val id: Int,
    val imgUrl: String,
    val status: Int
)
