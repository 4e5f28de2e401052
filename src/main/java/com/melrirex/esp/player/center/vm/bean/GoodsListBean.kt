/*
 * Holds one page of goods with its page size, item total and page count; only commoditySn may be
 * null.
 */
package com.melrirex.esp.player.center.vm.bean

data class GoodsListBean(
    val list: List<Item>,
    val pageSize: Int,
    val total: Int,
    val totalPage: Int
) {
    data class Item(
        val commoditySn: String?,
        val commodityName: String,
        val commodityStatus: Int,
        val id: Int,
        val marketPrice: Double,
        val thumbnailUrl: String,
        val type: Int
    )
}
