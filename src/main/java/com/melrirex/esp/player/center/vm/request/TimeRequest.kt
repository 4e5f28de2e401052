package com.melrirex.esp.player.center.vm.request

/**
 *
 * 支付请求类
 *
 * @property bizType String 业务类型
 * @property payType String 支付类型
 * @property payFrom String 支付来源
 * @property bizId Int 业务id
 * @property timestamp Long 时间戳
 * @property nonceStr String 唯一id
 * @property payBankId Int 银行卡ID
 * @constructor
 */
data class TimeRequest(
    val bizType: String,
    val payType: String,
    val payFrom: String,
    val bizId: Int,
    val timestamp: Long,
    val nonceStr: String,
    val payBankId: Int = 0,
)
