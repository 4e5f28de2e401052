/*
 * An immutable announcement record holding a title, article text and an integer state.
 */
package com.melrirex.esp.player.center.vm.bean

data class AnnouncementBean(
    val article: String,
    val state:Int,
    val title: String
)
