/*
 * Holds an integer order id together with pay password and phone strings.
 */
package com.melrirex.esp.player.center.vm.request

data class CouponPayRequest(
    val orderId: Int,
    val payPassword: String,
    val phone: String
)
