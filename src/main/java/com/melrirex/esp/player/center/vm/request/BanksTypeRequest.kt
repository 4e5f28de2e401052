/*
 * Carries a single payType string that defaults to "efps" when omitted.
 */
package com.melrirex.esp.player.center.vm.request

data class BanksTypeRequest(
    val payType: String = "efps"
)
