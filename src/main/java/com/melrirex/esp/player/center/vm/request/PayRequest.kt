package com.melrirex.esp.player.center.vm.request

/**
 * PayReq
 *
 * @property orderId String 订单号id：string
 * @property payBankId Int 银行卡id，没有传0：int32
 */
data class PayRequest(
    val orderId: String,
    val payBankId: Int = 0,
)
