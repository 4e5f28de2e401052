package com.melrirex.esp.player.center.vm.request

/**
 * OderInfoRequest
 *
 * @property bizId String 商品id
 * @property bizType String 业务类型
 * @property contactsId Int 联系人
 * @property isBonus Int 是否使用红包
 * @property payType String 支付类型
 * @property payFrom String 支付来源
 * @constructor
 */

data class OderInfoRequest(
    val bizId: String,
    val bizType: String,
    val contactsId: Int,
    val payFrom: String,
    val payPwd: String,
    val payType: String,
    val isBonus: Int,
)
