/*
 * Groups three amounts, all Double, in one immutable value.
 */
package com.melrirex.esp.player.center.vm.bean

data class TicketsPayInfoBean(
    val actualAmount: Double,
    val amount: Double,
    val eventBonus: Double
)
