/*
 * Wraps an ok flag and a list of address values.
 */
package com.melrirex.esp.player.center.vm.bean

data class JdAddressBean(
    val ok: Boolean,
    val value: List<Value>,
) {
    /**
     * Only isSelect is mutable; it defaults to 0 when not given.
     */
    data class Value(
        val adClass: Int,
        val id: Int,
        val name: String,
        val parentId: Int,
        val portal: Int,
        var isSelect:Int=0
    )
}
