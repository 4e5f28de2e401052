/*
 * Holds a fixed name with an isSelect integer that can change after creation.
 */
package com.melrirex.esp.player.center.vm.bean

data class BackReasonBean(
    var isSelect: Int,
    val name: String
)
