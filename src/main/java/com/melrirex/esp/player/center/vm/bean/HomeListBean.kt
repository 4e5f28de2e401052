/*
 * Plain holder for a title, a time text and a content text.
 */
package com.melrirex.esp.player.center.vm.bean

data class HomeListBean(
    val title: String,
    val time: String,
    val content: String,
)
