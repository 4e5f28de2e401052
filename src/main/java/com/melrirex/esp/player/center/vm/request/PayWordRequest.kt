package com.melrirex.esp.player.center.vm.request

/**
 * 修改密码
 * @property newPwd String 新密码
 * @property code String 验证码
 * @constructor 修改密码
 */
data class PayWordRequest(
    val newPwd: String,
    val code: String,
)
