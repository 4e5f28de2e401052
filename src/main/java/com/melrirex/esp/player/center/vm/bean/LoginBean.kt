package com.melrirex.esp.player.center.vm.bean

/**
 * 登录后返回数据信息
 * @Title: LoginBean
 */
data class LoginBean(
    val token: String
)
