/*
 * Holds card number, phone and code as non-null strings in one value.
 */
package com.melrirex.esp.player.center.vm.request

data class BankRequest(
    val cardNo: String,
    val phone: String,
    val code: String
)
