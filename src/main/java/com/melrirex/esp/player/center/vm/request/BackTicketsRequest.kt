/*
 * Pairs an integer order id with a reason string; neither may be null.
 */
package com.melrirex.esp.player.center.vm.request

data class BackTicketsRequest(
    val orderId: Int,
    val reason: String,
)
