/*
 * Holds one payment order as an immutable value: order id, pay URL, an untyped extras value, an
 * Int jump, and two nullable nested groups.
 */
package com.melrirex.esp.player.center.vm.bean

data class PayInfo(
    val orderId: String,
    val payUrl: String,
    val extras: Any?,
    val wxPayInfo: WxInfo?,
    val extrasInfo: Bean?,
    val jump: Int
){
    /**
     * Each field is a non-null String, timestamp included.
     */
    data class WxInfo(
        val appid: String,
        val partnerId: String,
        val prepayId: String,
        val packageVal: String,
        val nonceStr: String,
        val timestamp: String,
        val sign: String,
    )

    data class Bean(
        val gh_id:String,
        val path:String
    )
}
