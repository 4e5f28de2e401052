package com.melrirex.esp.player.center.vm.bean

/**
 *
 * @Title: SilentBean
 */
data class SilentBean(
    val version: String,
    val isCheck: Boolean
)
