package com.melrirex.esp.player.center

import android.content.Intent
import android.text.InputType
import com.google.android.material.tabs.TabLayout
import com.melrirex.esp.player.center.server.Json
import com.melrirex.esp.player.center.server.User
import com.melrirex.esp.player.center.ui.activity.SetBankActivity
import com.melrirex.esp.player.center.ui.fragment.RechargeBankFragment
import com.melrirex.esp.player.center.ui.fragment.RetireBankFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Issue 9, jobs 2 and 3: the withdrawal card and the quick-pay card (SetBankActivity). */
@RunWith(RobolectricTestRunner::class)
class BankCardTest : Issue9Test() {
    private val card = "6222021234567890123"
    private val phone = "13912345678"

    private fun openBank(page: Int) = launch(SetBankActivity::class.java, Intent(app, SetBankActivity::class.java).putExtra("page", page))

    @Test
    fun withdrawalCardBindsWithSmsCodeThenShowsReadOnlyUntilReplaced() {
        signIn()
        var retire = openBank(0).fragment<RetireBankFragment>()
        retire.click(R.id.bt_sure)
        awaitToast("请输入银行卡号")
        retire.field(R.id.et_bank).text = card
        retire.click(R.id.bt_sure)
        awaitToast("请输入手机号")
        retire.field(R.id.et_phone).text = phone
        retire.click(R.id.bt_sure)
        awaitToast("请输入验证码")
        retire.click(R.id.bt_code)
        awaitToast("验证码发送成功")
        retire.field(R.id.et_code).text = server.smsCode(phone)
        retire.click(R.id.bt_sure)
        awaitToast("绑定成功")
        assertTrue(retire.requireActivity().isFinishing)
        assertEquals(card, server.state().user(server.demoPhone()).withdrawCard.cardNo)

        retire = openBank(0).fragment()
        waitUntil("the bound card") { retire.field(R.id.et_bank).text.toString() == card }
        assertEquals("139****5678", retire.field(R.id.et_phone).text.toString())
        assertEquals(InputType.TYPE_NULL, retire.field(R.id.et_bank).inputType)
        assertFalse(retire.field(R.id.bt_sure).isShown)
        retire.click(R.id.bt_change)
        assertEquals("", retire.field(R.id.et_bank).text.toString() + retire.field(R.id.et_phone).text)
        assertEquals(InputType.TYPE_CLASS_NUMBER, retire.field(R.id.et_phone).inputType)
        assertTrue(retire.field(R.id.bt_sure).isShown)
    }

    @Test
    fun quickPayCardBindsThenUnbindsToAnEditablePrefilledForm() {
        signIn()
        val user = server.state().user(server.demoPhone())
        user.withdrawCard = User.BankCard(1, card, phone, "中国工商银行")
        var recharge = openBank(1).fragment<RechargeBankFragment>()
        waitUntil("form prefilled with the withdrawal card") { recharge.field(R.id.et_bank).text.toString() == card }
        recharge.click(R.id.bt_code)
        waitUntil("SMS code") { server.smsCode(phone) != null }
        recharge.field(R.id.et_code).text = server.smsCode(phone)
        recharge.click(R.id.bt_sure)
        awaitToast("绑定成功")
        assertEquals(listOf(card), user.payBanks.map { it.cardNo })

        val screen = openBank(1)
        recharge = screen.fragment()
        waitUntil("the masked card") { recharge.field(R.id.et_bank).text.toString() == "6222 **** **** 0123" }
        assertEquals(InputType.TYPE_NULL, recharge.field(R.id.et_bank).inputType)
        recharge.click(R.id.bt_change)
        screen.press("确定")
        waitUntil("unbound, form prefilled") { user.payBanks.isEmpty() && recharge.field(R.id.et_bank).text.toString() == card }
        assertEquals(phone, recharge.field(R.id.et_phone).text.toString())
        assertEquals(InputType.TYPE_CLASS_NUMBER, recharge.field(R.id.et_bank).inputType)
        assertEquals(InputType.TYPE_CLASS_NUMBER, recharge.field(R.id.et_phone).inputType)
        assertEquals(2, screen.findViewById<TabLayout>(R.id.tabLayout).tabCount)
    }

    @Test
    fun tabsGoWhenThePayConfigHasNoSupportedQuickPay() {
        signIn()
        Json.`object`(server.state().seed, "timePayConfig").getAsJsonObject("fastbank").addProperty("payType", "unionh5")
        val screen = openBank(0)
        waitUntil("tabs removed") { screen.findViewById<TabLayout>(R.id.tabLayout).tabCount == 0 }
    }
}
