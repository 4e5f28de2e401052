/*
 * Holds one named entry with an amount, id, integer time and sort key.
 */
package com.melrirex.esp.player.center.vm.bean

data class TimeBean(val amount: Double, val id: Int, val matchTime: Int, val name: String, val sort: Int)
