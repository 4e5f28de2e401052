/*
 * Holds one page of ticket entries with paging counts and an optional recommended entry, which may
 * be null.
 */
package com.melrirex.esp.player.center.vm.bean

data class TicketsListBean(
    val list: List<TicketsBean>,
    val pageSize: Int,
    val total: Int,
    val totalPage: Int,
    val recommend: TicketsBean?
) {
    data class TicketsBean(
        var isRecommend: Int = 0,
        val address: String,
        val amount: Double,
        val marketPrice: Double,
        val bonus: Int,
        val endTime: String,
        val gmtCreate: Long,
        val gmtCreateYdmstr: String,
        val gmtModified: Long,
        val id: Int,
        val introduce: String,
        val name: String,
        val poster: String,
        val startTime: String,
        val status: Int,
        val saleNum: Int,
        val stock: Int
    )
}
