/*
 * Holds one page of info items plus page size, total count and page count.
 */
package com.melrirex.esp.player.center.vm.bean

data class InfoListBean(
    val list: List<Item>,
    val pageSize: Int,
    val total: Int,
    val totalPage: Int
) {
    /**
     * Every field is non-null; creation time exists both as the Long gmtCreate and as text.
     */
    data class Item(
        val address: String,
        val categoryId: Int,
        val content: String,
        val desc: String,
        val gmtCreate: Long,
        val gmtCreateYdmstr: String,
        val gmtModified: Long,
        val id: Int,
        val image: String,
        val mobile: String,
        val status: Int,
        val title: String,
        val weigh: Int
    )
}
