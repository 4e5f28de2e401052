/*
 * Immutable holder for a list of bank entries plus two remark strings; each entry keeps raw and
 * display forms of its card and phone.
 */
package com.melrirex.esp.player.center.vm.bean

data class BankListBean(
        val payBankList: List<PayBank>,
        val bankRemark: String,
        val smsRemark: String) {
    data class PayBank(
            val bankName: String,
            val cardNo: String,
            val cardNoShow: String,
            val id: Int,
            val phone: String,
            val phoneShow: String
    )
}
