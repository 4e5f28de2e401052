/*
 * An immutable goods category record; its gmtCreate and gmtModified are Long, unlike the String
 * timestamps in AddressBean.
 */
package com.melrirex.esp.player.center.vm.bean

data class AllGoodsTypeBean(
    val categoryLevel: Int,
    val categoryName: String,
    val categoryStatus: Int,
    val description: String,
    val gmtCreate: Long,
    val gmtModified: Long,
    val id: Int,
    val parentId: Int,
    val seq: Int
)
