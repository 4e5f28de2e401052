/*
 * Bundles commodity, spec and quantity integers with an optional address id string.
 */
package com.melrirex.esp.player.center.vm.request

data class CouponCreateRequest(
    val commodityId: Int,
    val specId: Int,
    val goodsNum: Int,
    val addressId: String?
)
