/*
 * Carries a single integer orderId and nothing else.
 */
package com.melrirex.esp.player.center.vm.bean

data class CouponCreateBean(
    val orderId: Int
)
