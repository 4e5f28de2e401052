/*
 * Carries one user's profile and balances as an immutable value compared field by field.
 */
package com.melrirex.esp.player.center.vm.bean

import java.math.BigDecimal

/**
 * Only gold is BigDecimal and keeps exact decimals; the other amounts are Double.
 */
data class UserInfoBean (
     val authStatus: Int,
     val bluedmd: Double,
     val eventBonus: Double,
     val gameDownloadUrl: String,
     val gold: BigDecimal,
     val headUri: String,
     val matchTime: Long,
     val nikeName: String,
     val phone: String,
     val reddmd: Double,
     val status: Int,
     val taxesBlackFlag: String,
     val userId: String,
     val voucher: Double,
     val matchTimeStr: String)
