/*
 * Holds one order's details as immutable values: the commodity, quantity and prices, contact and
 * delivery fields, logistics and payment data, plus a list of attribute name/value pairs.
 */
package com.melrirex.esp.player.center.vm.bean

/**
 * Only commoditySn is nullable; every other property is non-null, and the Any-typed ones carry no
 * declared type.
 */
data class OrderDetailsBean(
    val commoditySn: String?,
    val attribute: List<Attribute>,
    val cdkey: String,
    val commodityId: Int,
    val commodityName: String,
    val commodityNum: Int,
    val commodityTitle: String,
    val contactsAddress: String,
    val contactsFullAddress: String,
    val contactsName: String,
    val contactsPhone: String,
    val description: String,
    val gmtCreate: Long,
    val gmtCreateYdm: Any,
    val gmtModified: Any,
    val isDelete: Any,
    val logisticsCode: String,
    val logisticsDeliveryTime: Long,
    val logisticsName: String,
    val logisticsNo: String,
    val orderAmount: Double,
    val orderId: Int,
    val orderRemarks: Any,
    val orderSn: String,
    val orderStatus: Int,
    val orderType: Int,
    val payNo: Any,
    val payTime: Long,
    val payTimeYdm: Any,
    val payType: Int,
    val price: Double,
    val rechargeAccount: String,
    val thumbnailUrl: String,
    val type: Int,
    val userId: String,
    val virtualCode: String
){

    /**
     * commodityId and id are typed Any, so callers must check their runtime type before using
     * them.
     */
    data class Attribute(
        val attributeName: String,
        val attributeValue: String,
        val commodityId: Any,
        val id: Any
    )
}
