/*
 * Pairs a card number with an SMS code, both non-null strings.
 */
package com.melrirex.esp.player.center.vm.request

data class ConfirmBankRequest(
    val cardNo: String,
    val smsCode: String
)
