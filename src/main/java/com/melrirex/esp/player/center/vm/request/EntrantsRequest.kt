package com.melrirex.esp.player.center.vm.request

/**
 * 创建或编辑联系人实体类
 * @property realName String 真实姓名
 * @property idCardNo String 身份证号
 * @property mobile String 手机号码
 * @property isDefault Int 是否是默认
 * @constructor
 */
data class EntrantsRequest(
    val id: Int?,
    val userId: String,
    val realName: String,
    val idCardNo: String,
    val mobile: String,
    val isDefault: Int,
)
