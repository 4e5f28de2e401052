package com.melrirex.esp.player.center.vm.request

/**
 * 解绑银行卡参数
 * @property cardNo String 银行卡号
 */
data class RemoveBankRequest(
    val cardNo: String,
)
