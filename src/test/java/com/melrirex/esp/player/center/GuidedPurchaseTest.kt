/*
 * Runs the guided first purchase end to end: a start from the game's login ticket, the home tips,
 * checkout with the pay password, the agreement on the ticket list and a refund. localHour moves
 * the JVM default time zone so the app sees a chosen local hour, and the @After method puts back
 * the zone captured at construction. The isShow pref records whether the tips were to appear: 0
 * for a start at 23 o'clock, 1 at noon, and 0 again after the refund.
 */
package com.melrirex.esp.player.center

import android.content.Intent
import com.melrirex.esp.player.center.server.TicketApi
import com.melrirex.esp.player.center.server.User
import com.melrirex.esp.player.center.ui.activity.ConfirmTicketsActivity
import com.melrirex.esp.player.center.ui.activity.MyTicketsListActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.util.TimeZone

/** Issue 7, job 11: the guided first purchase, from the home tips to a refund. */
@RunWith(RobolectricTestRunner::class)
class GuidedPurchaseTest : TicketAppTest() {
    /**
     * Captured when the test object is built, before any localHour call changes it.
     */
    private val zone: TimeZone = TimeZone.getDefault()

    @After
    fun restoreZone() = TimeZone.setDefault(zone)

    /** Makes the device's local time [hour] o'clock (give or take the minutes). */
    private fun localHour(hour: Int) {
        // The offset falls in -12..11: at 15 UTC, hour 23 gives floorMod(20, 24) - 12 = 8, and
        // hour 12 gives floorMod(9, 24) - 12 = -3.
        val offset = Math.floorMod(hour - ZonedDateTime.now(ZoneOffset.UTC).hour + 12, 24) - 12
        // %+03d writes the sign and two digits, so the zones come out as GMT+08:00 and GMT-03:00.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", offset)))
    }

    /** Starts the app from the game's login ticket, as an account-binding (withdrawal) start. */
    private fun startFromGame() {
        launch(LauncherActivity::class.java, Intent(app, LauncherActivity::class.java)
            .putExtra("ticket", server.issueTicket(server.demoPhone())).putExtra("type", "withdrawal"))
    }

    @Test
    fun guidedFirstPurchaseRunsFromTheHomeTipsToARefund() {
        // guideStatus 2, an event bonus and a withdrawal card make up the account the guided flow
        // starts from.
        demo.guideStatus = 2
        demo.eventBonus = 200.0
        demo.withdrawCard = User.BankCard(91, "6222020000007654321", demo.phone, "中国工商银行")
        localHour(23)
        startFromGame()
        awaitStarted(MainActivity::class.java)
        assertEquals(0, prefs.getInt("isShow", -1))

        localHour(12)
        startFromGame()
        val main = follow(MainActivity::class.java)
        assertEquals(1, prefs.getInt("isShow", -1))
        // front() differing from the decor view means a popup is on top, and it must hold 立即购买.
        waitUntil("the home tips") { main.front().let { it !== main.window.decorView && textViews(it).any { v -> v.text == "立即购买" } } }
        main.press("立即购买")

        val checkout = awaitCheckout(follow(ConfirmTicketsActivity::class.java))
        checkout.press("我已知晓，立即购买")
        waitUntil("the pay password popup") { checkout.shows("请输入支付密码") }
        checkout.type(R.id.et_pay, "123456")
        checkout.press("确定")

        val mine = follow(MyTicketsListActivity::class.java)
        waitUntil("the agreement") { mine.shows("服务协议") }
        // This agreement offers no 不同意.
        assertFalse(mine.shows("不同意"))
        mine.press("同意")
        assertTrue(mine.shows("退票提示"))
        mine.press("退票")
        mine.press("确定退票")
        awaitToast("退票申请提交成功，请耐心等待")
        assertEquals(0, prefs.getInt("isShow", -1))
        assertEquals(TicketApi.REFUNDING, tickets.data(demo).tickets.single().status)
        // The refund also returns guideStatus to 0.
        assertEquals(0, demo.guideStatus)
    }
}
