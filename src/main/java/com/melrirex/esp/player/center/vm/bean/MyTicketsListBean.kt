/*
 * Data classes for one page of ticket records, nested three levels deep: the page holds UserInfo
 * entries, and each entry holds its own list of Item.
 */
package com.melrirex.esp.player.center.vm.bean

data class MyTicketsListBean(
    val list: List<UserInfo>,
    val pageSize: Int,
    val total: Int,
    val totalPage: Int
){
    data class UserInfo(
        val id: Int,
        val itemList: List<Item>,
        val status: Int,
        val cdkCode: String,
        val userId: String,
        val actuaPoint: Double,
        val dummyPoint: Double,
        val actuaAmount: Double,
        val orderAmount: Double,
        val orderId: Int,
        val ticketsCode: String,
        val payType: String
    ){
        /**
         * ticketsId is the only var property here, so it can be reassigned in place without
         * copy().
         */
        data class Item(

            var ticketsId: Int,
            val address: String,
            val amount: Double,
            val marketPrice: Double,
            val bonus: Int,
            val endTime: Long,
            val id: Int,
            val introduce: String,
            val name: String,
            val startTime: Long
        )
    }
}
