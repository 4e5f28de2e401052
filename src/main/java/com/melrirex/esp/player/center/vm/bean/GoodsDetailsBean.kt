/*
 * Holds one goods record as nested data: a commodity with its description, attribute name/value
 * pairs, purchasable specs and images. Each of the four child types also carries a commodityId.
 * The only field that can change after construction is each spec's isSelect flag.
 */
package com.melrirex.esp.player.center.vm.bean

data class GoodsDetailsBean(
    val attributes: List<Attribute>,
    val categoryName: String,
    val commodity: Commodity,
    val commodityDetail: CommodityDetail,
    val commoditySpecs: List<CommoditySpec>,
    val imgUrls: List<ImgUrl>
) {
    data class Attribute(
        val attributeName: String,
        val attributeValue: String,
        val commodityId: Any,
        val id: Int
    )

    /**
     * Fields typed Any have no declared shape, so code reading them must check or convert the
     * value before use.
     */
    data class Commodity(
        val activityEndTime: Any,
        val activityStartTime: Any,
        val auditStatus: Int,
        val categoryId: Int,
        val commodityName: String,
        val commoditySn: Any,
        val commodityStatus: Int,
        val commodityTitle: String,
        val exchangeType: Int,
        val gmtCreate: Long,
        val gmtModified: Long,
        val id: Int,
        val isDelete: Int,
        val limitNum: Any,
        val lowerTime: Any,
        val marketPrice: Double,
        val pageView: Int,
        val thumbnailUrl: String,
        val type: Int,
        val upperTime: Long,
        val weight: Int
    )

    data class CommodityDetail(
        val commodityId: Any,
        val description: String,
        val id: Int
    )

    /**
     * isSelect is the one var in the model and defaults to 0, so a spec's selection state can be
     * changed in place without copying the spec.
     */
    data class CommoditySpec(
        val commodityId: Any,
        val costPrice: Double,
        val id: Int,
        val salePrice: Double,
        val sales: Any,
        val seq: Int,
        val specCode: String,
        val specName: String,
        val status: Any,
        val stockNow: Int,
        val stockTotal: Int,
        var isSelect: Int = 0
    )

    data class ImgUrl(
        val commodityId: Any,
        val id: Int,
        val imageUrl: String,
        val seq: Int
    )
}
