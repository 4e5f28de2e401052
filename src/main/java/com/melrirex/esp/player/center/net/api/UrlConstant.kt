package com.melrirex.esp.player.center.net.api

/**
 * formal is the base URL RetrofitManage uses unless the "baseUrl" preference names another.
 */
object UrlConstant {
    const val sit = "http://203.0.113.11:8001"

    const val test = "http://203.0.113.12:8001"

    const val formal = "https://api.player-center.example:8002"

    const val show = "http://203.0.113.10:8001"

    const val wxAppId = "YOUR_WX_APP_ID"
}
