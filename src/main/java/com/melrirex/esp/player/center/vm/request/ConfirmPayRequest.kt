/*
 * Combines a string order id, an SMS code and nullable untyped extras.
 */
package com.melrirex.esp.player.center.vm.request

data class ConfirmPayRequest(
    val orderId: String,
    val extras: Any?,
    val smsCode: String
)
