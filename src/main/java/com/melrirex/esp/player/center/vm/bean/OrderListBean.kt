/*
 * Holds one page of an order list: the page's orders, each with its line items, plus the paging
 * counts. Item sits inside Order, and orderStatus is the only var, so it can be changed on an
 * Order already held without copying it.
 */
package com.melrirex.esp.player.center.vm.bean

data class OrderListBean(
    val list: List<Order>,
    val pageSize: Int,
    val total: Int,
    val totalPage: Int
) {
    /**
     * Fields typed Any carry no fixed type, so readers must check or cast them before use.
     */
    data class Order(
        val gmtCreate: Long,
        val gmtCreateYdm: Any,
        val gmtModified: Any,
        val isDelete: Int,
        val itemList: List<Item>,
        val orderAmount: Double,
        val orderId: Int,
        val orderRemarks: Any,
        val orderSn: String,
        var orderStatus: Int,
        val orderType: Int,
        val payNo: Any,
        val payTime: Any,
        val payTimeYdm: Any,
        val payType: Any,
        val userId: Any
    ) {
        data class Item(
            val commoditySn: String?,
            val amount: Double,
            val commodityId: Int,
            val commodityName: String,
            val commodityNum: Int,
            val commodityTitle: Any,
            val itemId: Int,
            val orderId: Any,
            val price: Double,
            val specId: Int,
            val thumbnailUrl: String
        )
    }


}
