/*
 * Holds one competition entry: its match time as both a Long and a string, the player string, and
 * an optional nested venue record.
 */
package com.melrirex.esp.player.center.vm.bean

data class CompetitionBean(
    val matchTime: Long,
    val matchTimeStr: String,
    val offlineCompetition: OfflineCompetition?,
    val player: String
) {
    /**
     * Every field here is non-null, but the reference that holds this record may be null and must
     * be checked first.
     */
    data class OfflineCompetition(
        val areaCode: Int,
        val contactNumber: String,
        val customerService: String,
        val gmtCreate: Long,
        val gmtModified: Long,
        val id: Int,
        val placeAddress: String,
        val placeImg: String,
        val placeName: String,
        val schedule: String,
        val state: Int
    )
}
