/*
 * Holds one ticket record as immutable data, with top-level scalar fields plus a list of nested
 * Item entries.
 */
package com.melrirex.esp.player.center.vm.bean

/**
 * All properties are read-only and non-nullable; equality and copy cover every constructor field,
 * so changing a value means calling copy.
 */
data class TicketsInfoBean(


    val cdkCode: String,
    val id: Int,
    val itemList: List<Item>,
    val status: Int,
    val userId: String,
    val actuaPoint: Double,
    val dummyPoint: Double,
    val orderAmount: Double,
    val actuaAmount: Double,
    val orderId: Int,
    val ticketsCode: String,
    val payType: String,
    val realName: String,
    val idCardNo: String
) {
    /**
     * Fields typed Any need a type check or cast before use.
     */
    data class Item(
            val address: String,
            val amount: Double,
            val marketPrice: Double,
            val endTime: Long,
            val gmtCreate: Any,
            val gmtCreateYdmstr: Any,
            val gmtModified: Any,
            val id: Int,
            val introduce: String,
            val name: String,
            val poster: String,
            val saleNum: Any,
            val startTime: Long,
            val status: Any,
            val stock: Int
    )
}
