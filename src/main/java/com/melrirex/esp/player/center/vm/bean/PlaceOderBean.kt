/*
 * Mirrors PayInfo with an added payWait string; extrasInfo reuses PayInfo.Bean directly, while
 * wxPayInfo uses this class's own WxInfo.
 */
package com.melrirex.esp.player.center.vm.bean

data class PlaceOderBean(
    val payWait: String,
    val orderId: String,
    val payUrl: String,
    val extras: Any?,
    val wxPayInfo: WxInfo?,
    val extrasInfo: PayInfo.Bean?,
    val jump: Int
)  {
    /**
     * This is a distinct type from PayInfo.WxInfo despite identical fields, so copying it into
     * PayInfo needs each field passed across.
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
        val gh_id: String,
        val path: String
    )
}
