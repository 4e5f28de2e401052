/*
 * Holds one address record; only isShow can change after creation, and it defaults to 0 when not
 * passed.
 */
package com.melrirex.esp.player.center.vm.bean

data class AddressBean(
    val address: String,
    val areaCode: String,
    val cordPassword: Any,
    val gmtCreate: String,
    val gmtModified: String,
    val id: Int,
    val isDefault: Int,
    val mergerName: String,
    val phone: String,
    val phoneNum: Any,
    val receiver: String,
    val userId: String,
    var isShow: Int = 0
)
