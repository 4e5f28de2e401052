/*
 * Drives ConfirmTicketsActivity: the bonus deduction, the pay-password popup, the payment channels
 * and the entrants list. After each purchase it checks orders, tickets, stock and bonus on the
 * server. The channels follow the seed's ticketPayConfig, which tests edit in place to remove a
 * channel or change its payType, and the app_recharge announcement can block buying.
 * payWithPassword is the shared step after buy: wait for the popup, type 123456, confirm.
 */
package com.melrirex.esp.player.center

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.alipay.sdk.app.PayTask
import com.google.gson.JsonObject
import com.melrirex.esp.player.center.server.NewsApi
import com.melrirex.esp.player.center.server.User
import com.melrirex.esp.player.center.ui.activity.ConfirmTicketsActivity
import com.melrirex.esp.player.center.ui.activity.H5Activity
import com.melrirex.esp.player.center.ui.activity.MyTicketsListActivity
import com.melrirex.esp.player.center.ui.activity.SetBankActivity
import com.melrirex.esp.player.center.ui.activity.SetPayNumActivity
import com.melrirex.esp.player.center.vm.MyselfViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

/** Issue 7, jobs 3 and 4: buying a ticket at checkout, and the entrants chosen there. */
@RunWith(RobolectricTestRunner::class)
class TicketCheckoutTest : TicketAppTest() {
    /**
     * A getter on the server seed's object; tests change it in place before a checkout.
     */
    private val payConfig: JsonObject get() = server.state().seed.getAsJsonObject("ticketPayConfig")

    private fun checkout(id: Int) = awaitCheckout(open(ConfirmTicketsActivity::class.java, id))

    private fun ConfirmTicketsActivity.payWithPassword() {
        waitUntil("the pay password popup") { shows("请输入支付密码") }
        type(R.id.et_pay, "123456")
        press("确定")
    }

    /**
     * Storing the current time as moneyTipsTime marks the weekly tip as already seen, the same way
     * ticking it does in bonusToggleWeeklyTipAndChannelsUnderMaintenance.
     */
    private fun skipMoneyTip() = prefs.edit().putLong("moneyTipsTime", System.currentTimeMillis()).commit()

    /**
     * Ticket 1 costs 200 and a bonus of 300 covers it, so 0 is left to pay and the channel row is
     * hidden. With no pay password, buying first leads to SetPayNumActivity. Then an empty
     * password and a wrong one are refused and no order is made. The right password completes the
     * order with pay type bouns, stock 47 and a bonus of 300 - 200 = 100.
     */
    @Test
    fun bonusCoveringThePriceCompletesTheOrderAtOnce() {
        demo.eventBonus = 300.0
        demo.payPassword = null
        signIn()
        val a = checkout(1)
        assertEquals(listOf("¥200.0", "¥200.0", "¥0.0"), listOf(R.id.amount, R.id.eventBonus, R.id.actualAmount).map { a.textOf(it) })
        assertFalse(a.findViewById<View>(R.id.ll_pay).isShown)
        assertTrue(a.shows("110*********1237") && a.shows("138****0000"))

        a.press(R.id.bt_buy)
        waitUntil("the set-password prompt") { a.shows("您还未设置支付密码，请前往安全中心设置") }
        a.press("确定")
        awaitStarted(SetPayNumActivity::class.java)

        demo.payPassword = "123456"
        a.press(R.id.bt_buy)
        waitUntil("the pay password popup") { a.shows("请输入支付密码") }
        a.press("确定")
        awaitToast("请输入支付密码")
        a.press(R.id.bt_buy)
        waitUntil("the pay password popup") { a.shows("请输入支付密码") }
        a.type(R.id.et_pay, "654321")
        a.press("确定")
        awaitToast("支付密码错误")
        assertTrue(tickets.data(demo).orders.isEmpty())
        a.press(R.id.bt_buy)
        a.payWithPassword()
        awaitStarted(MyTicketsListActivity::class.java)
        val order = tickets.data(demo).orders.single()
        // With no entrant chosen, the order goes to the default entrant.
        assertEquals(tickets.data(demo).entrants.single { it.isDefault == 1 }.id, order.contactsId)
        assertEquals("bouns", tickets.data(demo).tickets.single().payType)
        assertEquals(47, tickets.tickets[1]!!.stock)
        assertEquals(100.0, demo.eventBonus, 0.0)
    }

    /**
     * Ticket 2 costs 300, and the default bonus of 100 leaves 200. The select icon turns the bonus
     * off (300 to pay) and back on. With both Alipay entries removed, buying on the channel
     * selected at first toasts maintenance. On WeChat, the weekly tip appears once, and ticking it
     * stores a time, so the next buy goes straight to the popup. Setting app_recharge to state 1
     * blocks buying with the purchase notice.
     */
    @Test
    fun bonusToggleWeeklyTipAndChannelsUnderMaintenance() {
        payConfig.remove("alipaysdk")
        payConfig.remove("alipayh5")
        signIn()
        val a = checkout(2)
        assertEquals(listOf("¥300.0", "¥100.0", "¥200.0", "¥200.0"),
            listOf(R.id.amount, R.id.eventBonus, R.id.actualAmount, R.id.realPay).map { a.textOf(it) })
        a.press(R.id.iv_select)
        assertEquals(listOf("¥300.0", "¥300.0"), listOf(R.id.actualAmount, R.id.realPay).map { a.textOf(it) })
        a.press(R.id.iv_select)
        assertEquals("¥200.0", a.textOf(R.id.realPay))

        a.press(R.id.bt_buy)
        awaitToast("维护中")
        a.press(R.id.ll_vx)
        a.press(R.id.bt_buy)
        assertTrue(a.shows("一周内不再提示"))
        a.press(R.id.iv_select)
        a.press(R.id.bt_sure)
        assertTrue(prefs.getLong("moneyTipsTime", 0) > 0)
        waitUntil("the pay password popup") { a.shows("请输入支付密码") }
        a.press(R.id.dismiss)
        a.press(R.id.bt_buy)
        waitUntil("the pay password popup") { a.shows("请输入支付密码") }
        assertFalse(a.shows("一周内不再提示"))

        server.api(NewsApi::class.java).announcements["app_recharge"]!!.addProperty("state", 1)
        val blocked = checkout(2)
        blocked.press(R.id.ll_vx)
        blocked.press(R.id.bt_buy)
        assertTrue(blocked.shows("购买公告") && blocked.shows("支付通道升级中，暂停购买，恢复时间另行通知。"))
    }

    /**
     * The activity is built by hand, so its lifecycle can be replayed after a card is bound. With
     * no card, buying offers SetBankActivity opened with page 1. The first SMS-confirmed payment
     * leaves no ticket. Only after setPaymentsSucceed(true) does the same path create an efps
     * ticket, with stock 29.
     */
    @Test
    fun quickPayNeedsACardThenTheSmsCode() {
        skipMoneyTip()
        signIn()
        val screen = Robolectric.buildActivity(ConfirmTicketsActivity::class.java,
            Intent(app, ConfirmTicketsActivity::class.java).putExtra("id", 2)).setup()
        val b = awaitCheckout(screen.get())
        b.press(R.id.ll_bank)
        b.press(R.id.bt_buy)
        assertTrue(b.shows("您还未绑定银行卡，是否前往绑定银行卡？"))
        b.press("确定")
        assertEquals(1, awaitStarted(SetBankActivity::class.java).getIntExtra("page", -1))

        // The card is bound on that screen; back at checkout the bound cards are read again.
        demo.payBanks.add(User.BankCard(90, "6222020000001234567", "13900000001", "中国工商银行"))
        // Replays leaving and returning to the screen; the wait below confirms that
        // MyselfViewModel has read the new card.
        screen.pause().stop().restart().start().resume()
        waitUntil("the bound card") { ViewModelProvider(b)[MyselfViewModel::class.java].bankList.value!!.payBankList.isNotEmpty() }
        b.press(R.id.bt_buy)
        b.payWithPassword()
        awaitToast("验证码已发送")
        waitUntil("the SMS code popup") { b.shows("请输入短信验证码") }
        b.type(R.id.et_pay, server.smsCode("13900000001"))
        b.press("确定")
        awaitToast("银行未确认扣款，支付未完成")
        assertTrue(tickets.data(demo).tickets.isEmpty())

        server.setPaymentsSucceed(true)
        b.press(R.id.bt_buy)
        b.payWithPassword()
        waitUntil("the SMS code popup") { b.shows("请输入短信验证码") }
        b.type(R.id.et_pay, server.smsCode("13900000001"))
        b.press("确定")
        awaitStarted(MyTicketsListActivity::class.java)
        assertEquals("efps", tickets.data(demo).tickets.single().payType)
        assertEquals(29, tickets.tickets[2]!!.stock)
    }

    /**
     * Each buy is a fresh checkout of ticket 2 on one channel. The first Alipay SDK payment leaves
     * no ticket; after PayTask.nextResultStatus is set to "9000", the same buy completes. For
     * WeChat, payTypes wxpay and wxmini are each checked by the SDK's sendReq log line. Once a
     * channel's SDK entry is removed, that channel opens H5Activity instead: Alipay with from 0
     * and a /pay/h5 url, WeChat with from 8. Adding a fastbank entry with payFrom H5 makes bank
     * pay open H5Activity with from 5.
     */
    @Test
    fun otherChannelsFollowTheJumpTheServerNames() {
        skipMoneyTip()
        signIn()
        fun buyWith(channel: Int) = checkout(2).apply { press(channel); press(R.id.bt_buy); payWithPassword() }

        buyWith(R.id.ll_ali)
        awaitToast("支付未完成")
        assertTrue(tickets.data(demo).tickets.isEmpty())
        PayTask.nextResultStatus = "9000"
        buyWith(R.id.ll_ali)
        awaitStarted(MyTicketsListActivity::class.java)
        assertEquals("alipay", tickets.data(demo).tickets.single().payType)
        assertEquals(29, tickets.tickets[2]!!.stock)
        val weChat = "MicroMsg.SDK.WXApiImplV10"
        for (wxPayType in listOf("wxpay", "wxmini")) {
            payConfig.getAsJsonObject("wxsdk").addProperty("payType", wxPayType)
            // Clearing the log keeps earlier rounds' sendReq lines from satisfying this round's
            // wait.
            ShadowLog.clear()
            buyWith(R.id.ll_vx)
            waitUntil("the WeChat SDK's $wxPayType request") { ShadowLog.getLogsForTag(weChat).any { it.msg.startsWith("sendReq") } }
        }

        payConfig.remove("alipaysdk")
        buyWith(R.id.ll_ali)
        val alipayH5 = awaitStarted(H5Activity::class.java)
        assertEquals(0, alipayH5.getIntExtra("from", -1))
        assertTrue(alipayH5.getStringExtra("url")!!.startsWith(server.baseUrl() + "/pay/h5?orderId="))

        payConfig.remove("wxsdk")
        buyWith(R.id.ll_vx)
        assertEquals(8, awaitStarted(H5Activity::class.java).getIntExtra("from", -1))

        payConfig.add("fastbank", JsonObject().apply { addProperty("payFrom", "H5"); addProperty("payType", "unionh5") })
        buyWith(R.id.ll_bank)
        val form = awaitStarted(H5Activity::class.java)
        assertEquals(5, form.getIntExtra("from", -1))
        assertTrue(form.getStringExtra("url")!!.contains("/pay/h5"))
    }

    /**
     * Entrants are managed from the popup above checkout. Save is refused for each empty field in
     * turn. The saved entrant then appears in both the popup and the checkout list, and on the
     * server. Editing keeps the count at 2, and a confirmed delete leaves only the first entrant.
     */
    @Test
    fun entrantsAreAddedEditedAndDeletedAtCheckout() {
        signIn()
        val a = checkout(2)
        val list = a.findViewById<RecyclerView>(R.id.rv)
        a.press(R.id.bt_edit)
        waitUntil("the entrants popup") { a.front().let { textViews(it).any { v -> v.text == "新增参赛人" } } }
        a.press("新增参赛人")
        waitUntil("the entrant form") { a.shows("参赛人信息") }
        for ((id, value, missing) in listOf(Triple(R.id.et_name, "李四", "请输入姓名"),
                Triple(R.id.et_code, "11010119900307663X", "请输入身份证号码"), Triple(R.id.et_phone, "13912345678", "请输入手机号码"))) {
            a.press("保存")
            awaitToast(missing)
            a.type(id, value)
        }
        a.press("保存")
        waitUntil("the new entrant in both lists") { list.adapter!!.itemCount == 2 && a.front().let { textViews(it).any { v -> v.text == "李四" } } }
        assertEquals("13912345678", tickets.data(demo).entrants[1].mobile)

        a.pressInRow("李四", R.id.iv_edit)
        waitUntil("the entrant's data in the form") { a.front().findViewById<TextView>(R.id.et_name).text.toString() == "李四" }
        a.type(R.id.et_name, "李小四")
        a.press("保存")
        waitUntil("the edited entrant") { a.front().let { textViews(it).any { v -> v.text == "李小四" } } && a.shows("李小四") }
        assertEquals(2, tickets.data(demo).entrants.size)

        a.pressInRow("李小四", R.id.iv_delete)
        assertTrue(a.shows("确认删除该参赛人吗?"))
        a.press("确定")
        waitUntil("the checkout list without the entrant") { list.adapter!!.itemCount == 1 && !a.shows("李小四") }
        assertEquals(listOf("张三"), tickets.data(demo).entrants.map { it.realName })
    }
}
