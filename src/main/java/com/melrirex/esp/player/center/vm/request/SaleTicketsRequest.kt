package com.melrirex.esp.player.center.vm.request

/**
 * 出售门票参数
 * @property id Int 门票id
 * @property reason String 出票理由
 */
data class SaleTicketsRequest(
    val id: Int,
    val reason: String,
)
