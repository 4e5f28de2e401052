/*
 * Puts the given string on the system clipboard as a plain-text clip labelled "text", replacing
 * the current primary clip.
 */
package com.melrirex.esp.player.center.tools

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

/**
 * 复制文字到剪贴板
 */
class CopyLinkTextHelper(private val context: Context) {

    fun copyText(text: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text))
    }
}
