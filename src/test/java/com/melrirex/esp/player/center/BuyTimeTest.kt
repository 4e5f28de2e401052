/*
 * Drives the time-pack purchase screen through the agreement and announcement gates, bank-card
 * quick pay with its SMS code, and the other pay channels that the server's pay config selects.
 * Each test signs in and edits the fake server's seed or user first, then opens the screen through
 * openBuyTime, which holds until packs, pay config and bank list have all loaded. buy climbs from
 * a pack's name to the row holding its buy button, and buyWith adds the channel choice. Config
 * edits reach the screen only when it loads again, which is why the tests reopen it after changing
 * payConfig.
 */
package com.melrirex.esp.player.center

import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.alipay.sdk.app.PayTask
import com.google.gson.JsonObject
import com.melrirex.esp.player.center.server.Json
import com.melrirex.esp.player.center.server.NewsApi
import com.melrirex.esp.player.center.server.TimeApi
import com.melrirex.esp.player.center.server.User
import com.melrirex.esp.player.center.ui.activity.BuyTimeActivity
import com.melrirex.esp.player.center.ui.activity.H5Activity
import com.melrirex.esp.player.center.ui.activity.SetBankActivity
import com.melrirex.esp.player.center.vm.GameViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

/** Issue 9, job 5: buying a time pack (BuyTimeActivity), on a phone tall enough to show every pack. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class BuyTimeTest : Issue9Test() {
    /**
     * A getter rather than a stored value, so every use reads the pay config out of the server's
     * current seed.
     */
    private val payConfig: JsonObject get() = Json.`object`(server.state().seed, "timePayConfig")
    /**
     * Looked up by the demo phone on each access; the tests add its payBanks and check its
     * matchTime.
     */
    private val demo: User get() = server.state().user(server.demoPhone())

    private fun openBuyTime(type: Int = 0, agreed: Boolean = true): BuyTimeActivity {
        // Storing 1 under "ticketing" before launch makes the screen start with the service
        // agreement already accepted; with agreed false the first test waits for the agreement
        // popup instead.
        if (agreed) prefs.edit().putInt("ticketing", 1).commit()
        val screen = launch(BuyTimeActivity::class.java, Intent(app, BuyTimeActivity::class.java).putExtra("type", type))
        val vm = ViewModelProvider(screen)[GameViewModel::class.java]
        // All three conditions must hold before tapping, or buy would find no pack row or press
        // would find no channel.
        waitUntil("the packs and the pay channels") { "季卡" in screen.texts() && vm.payConfig.value != null && vm.bankList.value != null }
        return screen
    }

    /** Taps 购买 on the pack named [pack]. */
    private fun BuyTimeActivity.buy(pack: String) {
        // first throws if no TextView shows the exact pack name.
        var row: View = textViews(window.decorView).first { it.text.toString() == pack }
        // Climbs parents until one contains bt_buy, which is that pack's row; the cast fails if
        // the climb leaves the view tree first.
        while (row.findViewById<View>(R.id.bt_buy) == null) row = row.parent as View
        row.findViewById<View>(R.id.bt_buy).click()
    }

    private fun BuyTimeActivity.buyWith(pack: String, channel: String) {
        buy(pack)
        press(channel)
    }

    @Test
    fun buyingWaitsForTheAgreementAndAnOpenAnnouncement() {
        signIn()
        // State 1 on the app_recharge announcement makes a buy show the 购买公告 notice instead of the
        // channel sheet, as checked further down.
        server.api(NewsApi::class.java).announcements["app_recharge"]!!.addProperty("state", 1)
        // Opened with type 1 and without the agreement, so the agreement popup appears on its own.
        val screen = openBuyTime(type = 1, agreed = false)
        assertTrue(screen.texts().containsAll(listOf("体验包", "包含竞赛时长300min", "28.0元")))
        waitUntil("the agreement") { "服务协议" in screen.texts() }
        screen.press("同意")
        assertFalse("服务协议" in screen.texts())
        // After this click the next buy brings the agreement back; agreeing again lets the buy
        // reach the announcement.
        screen.view(R.id.cb_agreement).click()
        screen.buy("周卡")
        assertTrue("服务协议" in screen.texts())
        screen.press("同意")
        screen.buy("周卡")
        assertTrue(screen.texts().containsAll(listOf("购买公告", "支付通道升级中，暂停购买，恢复时间另行通知。")))
        assertFalse("选择支付方式" in screen.texts())
        screen.press("我知道了")
        // Only this type 1 screen offers 首页, which starts MainActivity on page 0.
        screen.press("首页")
        assertEquals(0, awaitStarted(MainActivity::class.java).getIntExtra("page", -1))
    }

    @Test
    fun quickPayNeedsACardThenConfirmsWithTheSmsCode() {
        signIn()
        // With the alipaysdk entry gone, the Alipay channel only toasts 维护中.
        payConfig.remove("alipaysdk")
        var screen = openBuyTime()
        // With type 0 the home button is hidden.
        assertTrue(screen.view(R.id.bt_home).visibility == View.GONE)
        screen.buyWith("周卡", "支付宝支付")
        awaitToast("维护中")
        screen.buyWith("周卡", "银行卡支付")
        assertTrue("您还未绑定银行卡，是否前往绑定银行卡？" in screen.texts())
        screen.press("确定")
        // Without a bound card, 确定 starts SetBankActivity with page 1.
        assertEquals(1, awaitStarted(SetBankActivity::class.java).getIntExtra("page", -1))

        // A card bound on the server reaches the screen only once it is reopened and loads the
        // bank list again.
        demo.payBanks.add(User.BankCard(90, "6222020000001234567", "13900000001", "中国工商银行"))
        screen = openBuyTime()
        // Opens card pay, waits for the SMS popup and the sent toast, then types the given code
        // or, when none is given, the server's code for the card's phone.
        fun payByCard(code: String? = null) {
            screen.buyWith("周卡", "银行卡支付")
            waitUntil("the SMS code popup") { "请输入短信验证码" in screen.texts() }
            awaitToast("验证码已发送")
            screen.field(R.id.et_pay).text = code ?: server.smsCode("13900000001")
            screen.press("确定")
        }
        payByCard("000000")
        awaitToast("验证码错误")
        // The right code while payments do not succeed yields 银行未确认扣款 and no time.
        payByCard()
        awaitToast("银行未确认扣款，支付未完成")
        server.setPaymentsSucceed(true)
        payByCard()
        awaitToast("购买成功")
        // The week pack adds 300 to the demo user's starting 1500.
        assertEquals(1500L + 300, demo.matchTime)
        // Three orders were recorded, all for pack id 2, the week pack every buy in this test
        // used.
        assertEquals(listOf(2, 2, 2), server.api(TimeApi::class.java).orders.map { it.packId })
    }

    @Test
    fun otherChannelsFollowTheServerJump() {
        signIn()
        // A fastbank payType of unionh5 turns card pay into an H5 page opened with from 6.
        payConfig.getAsJsonObject("fastbank").addProperty("payType", "unionh5")
        var screen = openBuyTime()
        screen.buyWith("体验包", "支付宝支付")
        // PayTask has no result status set yet, so SDK pay ends 支付未完成 and matchTime stays 1500.
        awaitToast("支付未完成")
        assertEquals(1500L, demo.matchTime)
        // Every later SDK pay returns 9000, which the screen treats as success.
        PayTask.nextResultStatus = "9000"
        screen.buyWith("周卡", "支付宝支付")
        awaitToast("购买成功")
        assertEquals(1500L + 300, demo.matchTime)
        screen.buyWith("体验包", "银行卡支付")
        assertEquals(6, awaitStarted(H5Activity::class.java).getIntExtra("from", -1))
        // Cleared so that only a sendReq logged by the coming WeChat pay can satisfy the wait.
        ShadowLog.clear()
        screen.buyWith("体验包", "微信支付")
        waitUntil("the WeChat SDK's pay request") { ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").any { it.msg.startsWith("sendReq") } }

        payConfig.remove("alipaysdk")
        // Alipay now goes through alipayh5 (H5 from 3) and WeChat through wxmini.
        payConfig.add("alipayh5", Json.obj("payFrom", "H5", "payType", "alipayh5"))
        payConfig.getAsJsonObject("wxsdk").addProperty("payType", "wxmini")
        screen = openBuyTime()
        screen.buyWith("体验包", "支付宝支付")
        assertEquals(3, awaitStarted(H5Activity::class.java).getIntExtra("from", -1))
        ShadowLog.clear()
        screen.buyWith("体验包", "微信支付")
        waitUntil("the WeChat SDK's mini program request") { ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").any { it.msg.startsWith("sendReq") } }

        payConfig.remove("wxsdk")
        payConfig.add("wxh5", Json.obj("payFrom", "H5", "payType", "wxh5"))
        screen = openBuyTime()
        screen.buyWith("体验包", "微信支付")
        assertEquals(7, awaitStarted(H5Activity::class.java).getIntExtra("from", -1))
        // None of the H5 or WeChat paths added time; only the earlier week pack did, for 1800.
        assertEquals(1500L + 300, demo.matchTime)
    }
}
