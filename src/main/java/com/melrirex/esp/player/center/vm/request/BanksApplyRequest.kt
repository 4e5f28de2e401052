/*
 * Holds card number and phone as non-null strings in one immutable value.
 */
package com.melrirex.esp.player.center.vm.request

data class BanksApplyRequest(
    val cardNo: String,
    val phone: String
)
