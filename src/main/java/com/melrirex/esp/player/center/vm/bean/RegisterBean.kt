package com.melrirex.esp.player.center.vm.bean

/**
 * 注册后返回数据信息
 * @Title: RegisterBean
 */
data class RegisterBean(
    val uid: String,
    val username: String,
    val name: String,
    val groupid: Int,
    val reg_time: String,
    val last_login_time: String
)
