/*
 * Immutable data holder for address fields, where only id may be null.
 */
package com.melrirex.esp.player.center.vm.request

data class AddressRequest(
    val id: Int?,
    val receiver: String,
    val phone: String,
    val areaCode: String,
    val mergerName: String,
    val address: String,
    val isDefault: Int
)
