/*
 * Holds one page of a ranking list, with its batch number, entries, a separate meRanking entry and
 * paging counts.
 */
package com.melrirex.esp.player.center.vm.bean

/**
 *
 * @Title: RankingListBean
 */
data class RankingListBean(
    val batchNum: String,//批次号
    val list: List<MeRanking>,
    val meRanking: MeRanking,
    val pageSize: Int,
    val total: Int,
    val totalPage: Int,
) {
    /**
     * One type serves both for each item of list and for meRanking.
     */
    data class MeRanking(
        val headUri: String,//头像地址
        val id: Int,
        val userId: String,//用户ID
        val nikeName: String,//昵称
        val ranking: Int,//名次
        val score: Int//积分
    )
}
