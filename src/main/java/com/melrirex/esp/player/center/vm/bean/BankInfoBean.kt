/*
 * Immutable value holder for a user's auth status, identity fields and one optional bank record.
 */
package com.melrirex.esp.player.center.vm.bean

data class BankInfoBean(
        val authStatus: Int,
        val bankList: BankList?,
        val idCardNo: String,
        val realName: String,
        val cardNoStr: String
) {
        /**
         * The nested bank record; bankList may be null, so callers must null-check it.
         */
        data class BankList(
                val bankName: String,
                val accountsBank: String,
                val bankType: Int,
                val cardNo: String,
                val id: Int,
                val phone: String,
                val userId: String
        )
}
