package com.melrirex.esp.player.center.vm.bean

/**
 * 加密
 * @Title: RsaBean
 */
data class RsaBean(
    val param: String
)
