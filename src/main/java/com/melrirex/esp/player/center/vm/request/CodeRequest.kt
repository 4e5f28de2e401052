/*
 * Wraps a single non-null phone string in a data class value.
 */
package com.melrirex.esp.player.center.vm.request

data class CodeRequest(
    val phone: String
)
