/*
 * Holds one payment Item per channel; each is nullable, so callers must check for null before
 * reading payFrom or payType.
 */
package com.melrirex.esp.player.center.vm.bean

data class PayConfigBean(
    val alipayh5: Item?,
    val alipaysdk: Item?,
    val fastbank: Item?,
    val wxh5: Item?,
    val wxsdk: Item?
) {
    data class Item(
        val payFrom: String,
        val payType: String
    )
}
