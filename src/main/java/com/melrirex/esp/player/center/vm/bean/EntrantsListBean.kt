/*
 * Describes one entrant; every field is read-only except isSelect, which defaults to 0 and can be
 * changed after creation.
 */
package com.melrirex.esp.player.center.vm.bean

data class EntrantsListBean(
    val gmtCreate: Long,
    val gmtModified: Long,
    val id: Int,
    val idCardNo: String,
    val isAuthStatus: Int,
    val isDefault: Int,
    val mobile: String,
    val realName: String,
    val userId: String,
    var isSelect:Int=0
)
