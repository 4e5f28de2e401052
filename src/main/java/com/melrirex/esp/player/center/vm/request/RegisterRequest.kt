package com.melrirex.esp.player.center.vm.request

/**
 * 注册参数
 * @property phone String 账号
 * @property password String 密码
 * @property smsCode String 短信验证码
 */
data class RegisterRequest(
    val phone: String,
    val password: String,
    val smsCode: String,
)
