/*
 * Checks the my-tickets list, a ticket's code screen and refunds, using tickets the test holds on
 * the server. myTickets() launches the list and waits both for the first ticket's name and for
 * HomeViewModel's announcement, since the refund button acts on that announcement. The retire
 * preference records the agreement answer. The first test starts without it and accepts, storing
 * 1. The refund test stores 1 up front, so no agreement popup stands in front of the list.
 */
package com.melrirex.esp.player.center

import android.app.Activity
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.melrirex.esp.player.center.server.NewsApi
import com.melrirex.esp.player.center.server.TicketApi
import com.melrirex.esp.player.center.ui.activity.MyTicketsListActivity
import com.melrirex.esp.player.center.ui.activity.TicketsInfoActivity
import com.melrirex.esp.player.center.vm.HomeViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Issue 7, jobs 6, 7 and 8: my tickets, a ticket's code, refunds. */
@RunWith(RobolectricTestRunner::class)
class MyTicketsTest : TicketAppTest() {
    /**
     * The row name of the ticket that holdTicket(1) gives; rows are found by it.
     */
    private val name1 = "ESP城市挑战赛 · 500决赛门票"

    private fun myTickets(): MyTicketsListActivity =
        launch(MyTicketsListActivity::class.java).also { a -> waitUntil("my tickets") { a.shows(name1) && announced(a) } }

    /**
     * True once HomeViewModel has an announcement. The cast lets any Activity be passed to
     * ViewModelProvider.
     */
    private fun announced(a: Activity) = ViewModelProvider(a as ViewModelStoreOwner)[HomeViewModel::class.java].announcement.value != null

    /**
     * Declining finishes the list, and the next launch asks again. Accepting stores retire 1. The
     * row then shows the code, price and venue, the detail popup shows the ticket's text, and the
     * look button opens TicketsInfoActivity with the ticket's id.
     */
    @Test
    fun myTicketsAskForTheAgreementThenShowUsageAndCode() {
        val held = holdTicket(1)
        signIn()
        val declined = myTickets()
        waitUntil("the agreement") { declined.shows("服务协议") }
        declined.press("不同意")
        assertTrue(declined.isFinishing)

        val a = myTickets()
        waitUntil("the agreement") { a.shows("服务协议") }
        a.press("同意")
        assertEquals(1, prefs.getInt("retire", 0))
        assertTrue(a.texts().containsAll(listOf("ID:${held.ticketsCode}", "¥200.0", "北京市朝阳区建国路88号ESP电竞馆")))

        a.pressInRow(name1, R.id.bt_detail)
        assertTrue(a.shows("    此票为MTT48人/组通500决赛门票入场券，30名选手淘汰后，对剩余18名选手发放500决赛挑战赛门票。"))
        a.press(R.id.dismiss)
        a.pressInRow(name1, R.id.bt_look)
        assertEquals(held.id, awaitStarted(TicketsInfoActivity::class.java).getIntExtra("id", -1))
    }

    /**
     * An id with no ticket (held.id + 1000) toasts, and its code stays at six asterisks even after
     * the show button. A real ticket shows its first three characters plus six asterisks, and the
     * show button toggles between that and the full code.
     */
    @Test
    fun ticketCodeShowsTheMaskedCodeTheEntrantAndItsQrCode() {
        val held = holdTicket(2)
        signIn()
        val missing = open(TicketsInfoActivity::class.java, held.id + 1000)
        awaitToast("门票不存在")
        missing.press(R.id.bt_show)
        assertEquals("******", missing.textOf(R.id.cd_key))

        val a = open(TicketsInfoActivity::class.java, held.id)
        waitUntil("the ticket") { a.shows("ID:${held.ticketsCode}") }
        val code = a.findViewById<TextView>(R.id.cd_key)
        assertEquals(held.cdkCode.take(3) + "******", code.text.toString())
        a.press(R.id.bt_show)
        assertEquals(held.cdkCode, code.text.toString())
        a.press(R.id.bt_show)
        assertEquals(held.cdkCode.take(3) + "******", code.text.toString())
        assertTrue(a.texts().containsAll(listOf("张三", "110101199001011237", "ESP城市挑战赛 · 1000决赛门票", "¥300.0")))

        // The QR bitmap's ARGB pixels are decoded with ZXing to prove that it encodes the full
        // code, not the masked text.
        val qr = (a.findViewById<ImageView>(R.id.img_key).drawable as BitmapDrawable).bitmap
        val pixels = IntArray(qr.width * qr.height).also { qr.getPixels(it, 0, qr.width, 0, 0, qr.width, qr.height) }
        val read = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(qr.width, qr.height, pixels))))
        assertEquals(held.cdkCode, read.text)
    }

    /**
     * State 1 on the app_withdraw announcement makes the refund button show the refund notice
     * instead of the form. The announcement is edited in place, so the next list launch sees state
     * 0 and opens the form.
     */
    @Test
    fun refundsFromTheListAndTheCodeScreenWhileTheAnnouncementAllows() {
        val first = holdTicket(1)
        val second = holdTicket(2)
        prefs.edit().putInt("retire", 1).commit()
        signIn()
        val withdraw = server.api(NewsApi::class.java).announcements["app_withdraw"]!!
        withdraw.addProperty("state", 1)
        val blocked = myTickets()
        blocked.pressInRow(name1, R.id.bt_sell)
        assertTrue(blocked.shows("退票公告") && blocked.shows("退票通道维护中，暂停退票，恢复时间另行通知。"))

        withdraw.addProperty("state", 0)
        val a = myTickets()
        a.pressInRow(name1, R.id.bt_sell)
        assertTrue(a.texts().any { it.contains("【0.0决赛点,200.0元】") })
        a.pressRow("多买了")
        a.press("确定退票")
        awaitToast("退票申请提交成功，请耐心等待")
        // pass(50) moves the clock on every poll, so the list's reload can finish.
        waitUntil("the list without the refunded ticket") { pass(50); !a.shows(name1) }
        // The first ticket's object is read again after the refund and must now be REFUNDING.
        assertEquals(TicketApi.REFUNDING, first.status)
        assertEquals("多买了", tickets.data(demo).refunds.single().reason)

        val info = open(TicketsInfoActivity::class.java, second.id)
        waitUntil("the ticket") { info.shows("ID:${second.ticketsCode}") && announced(info) }
        info.press(R.id.bt_sell)
        info.press("确定退票")
        awaitToast("退票申请提交成功，请耐心等待")
        waitUntil("the code screen to close") { info.isFinishing }
        // Refunds are recorded in request order, one per ticket. Afterwards no ticket is VALID.
        assertEquals(listOf(first.orderId, second.orderId), tickets.data(demo).refunds.map { it.orderId })
        assertFalse(tickets.data(demo).tickets.any { it.status == TicketApi.VALID })
    }
}
