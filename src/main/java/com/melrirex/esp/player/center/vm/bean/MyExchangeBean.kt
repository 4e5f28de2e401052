/*
 * Data classes for one page of exchange results, with paging counts beside the list of Item
 * entries.
 */
package com.melrirex.esp.player.center.vm.bean

data class MyExchangeBean(
    val list: List<Item>,
    val pageSize: Int,
    val total: Int,
    val totalPage: Int
){
    data class Item(
        val commodityName: String,
        val commoditySn: String?,
        val commodityStatus: Int,
        val id: Int,
        val num: Int,
        val thumbnailUrl: String,
        val type: Int
    )
}
