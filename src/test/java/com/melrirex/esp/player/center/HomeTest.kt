/*
 * Checks the home tab's banners, the recommended ticket card and the ticket list, the screens each
 * opens, a pull to refresh that picks up a changed stock and a sales end, and the ticket details
 * screen for an open and an ended ticket. home looks the HomeFragment view up again on every call,
 * and tapBanner moves the banner pager and clicks the image in the page its RecyclerView holds.
 */
package com.melrirex.esp.player.center

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.melrirex.esp.player.center.ui.activity.BuyTicketsActivity
import com.melrirex.esp.player.center.ui.activity.BuyTimeActivity
import com.melrirex.esp.player.center.ui.activity.ConfirmTicketsActivity
import com.melrirex.esp.player.center.ui.activity.H5Activity
import com.melrirex.esp.player.center.ui.activity.MyTicketsListActivity
import com.melrirex.esp.player.center.ui.activity.ShareActivity
import com.melrirex.esp.player.center.ui.fragment.HomeFragment
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.youth.banner.Banner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Issue 7, jobs 1 and 2: the home tab's banners and tickets, and a ticket's details. */
@RunWith(RobolectricTestRunner::class)
class HomeTest : TicketAppTest() {
    private fun home(main: MainActivity): View =
        main.supportFragmentManager.fragments.first { it is HomeFragment }.requireView()

    /** Taps banner [index] (server order, by weight) as it slides into view. */
    private fun tapBanner(main: MainActivity, index: Int) {
        val banner = home(main).findViewById<Banner<*, *>>(R.id.banner)
        // Adapter position index + 1 holds real banner index, used both to jump and to find the
        // page; false skips the smooth scroll, and pass(10) lets the page lay out.
        banner.setCurrentItem(index + 1, false)
        pass(10)
        // The ViewPager2's first child is its RecyclerView, which holds the page views.
        val rv = banner.viewPager2.getChildAt(0) as RecyclerView
        rv.findViewHolderForAdapterPosition(index + 1)!!.itemView.findViewById<View>(R.id.image).click()
    }

    @Test
    fun homeShowsBannersAndTicketsAndOpensTheirScreens() {
        signIn()
        val main = launch(MainActivity::class.java)
        waitUntil("the recommended ticket") { main.shows("ESP城市挑战赛 · 500决赛门票") }
        val card = home(main).findViewById<View>(R.id.ll_content)
        // Texts starting with four digits and a dash are dates and are dropped; the rest must come
        // in this order.
        assertEquals(listOf("推荐门票", "库存: 48", "ESP城市挑战赛 · 500决赛门票", "北京市朝阳区建国路88号ESP电竞馆", "¥200.0", "售卖中", "立即购买"),
            textViews(card).map { it.text.toString() }.filter { !it.matches(Regex("\\d{4}-.*")) })
        assertTrue(main.texts().containsAll(listOf("ESP城市挑战赛 · 1000决赛门票", "库存: 30", "¥300.0", "已结束")))
        // realCount counts the server's three banners only.
        assertEquals(3, home(main).findViewById<Banner<*, *>>(R.id.banner).realCount)

        tapBanner(main, 0)
        awaitStarted(ShareActivity::class.java)
        tapBanner(main, 1)
        val h5 = awaitStarted(H5Activity::class.java)
        assertEquals(4, h5.getIntExtra("from", -1))
        assertEquals(server.baseUrl() + "/download/event", h5.getStringExtra("url"))

        main.press(R.id.bt_tickets)
        awaitStarted(MyTicketsListActivity::class.java)
        main.press(R.id.bt_buyTime)
        assertEquals(0, awaitStarted(BuyTimeActivity::class.java).getIntExtra("type", -1))
        main.press("立即购买")
        // 立即购买 on the recommended card opens checkout for ticket 1.
        assertEquals(1, awaitStarted(ConfirmTicketsActivity::class.java).getIntExtra("id", -1))

        // Pull to refresh: the recommended ticket's sales ended and stock fell meanwhile.
        tickets.tickets[1]!!.apply { stock = 7; endTime = System.currentTimeMillis() - 1000 }
        // Starts a refresh just as a pull would.
        home(main).findViewById<SmartRefreshLayout>(R.id.refreshLayout).autoRefresh()
        waitUntil("the reloaded card") { pass(50); main.shows("库存: 7") }
        // The reloaded card drops the sale labels and shows 已结束.
        assertFalse(textViews(card).map { it.text }.containsAll(listOf("售卖中", "立即购买")))
        assertTrue(textViews(card).map { it.text }.contains("已结束"))
    }

    @Test
    fun ticketDetailsShowTheTicketAndLeadToCheckout() {
        signIn()
        val main = launch(MainActivity::class.java)
        waitUntil("the ticket list") { main.shows("ESP城市挑战赛 · 1000决赛门票") }
        main.pressRow("ESP城市挑战赛 · 1000决赛门票")
        val details = follow(BuyTicketsActivity::class.java)
        waitUntil("the details") { details.shows("ESP城市挑战赛 · 1000决赛门票") }
        assertTrue(details.texts().containsAll(listOf("上海市浦东新区世纪大道100号ESP电竞中心", "¥300.0", "库存:30", "售票中")))
        assertEquals(2, details.findViewById<RecyclerView>(R.id.rv).adapter!!.itemCount)
        details.press(R.id.bt_buy)
        assertEquals(2, awaitStarted(ConfirmTicketsActivity::class.java).getIntExtra("id", -1))

        // Ticket 5 has ended, so its details show 已截止售票.
        val ended = open(BuyTicketsActivity::class.java, 5)
        waitUntil("the ended ticket") { ended.shows("已截止售票") }
        // Neither the sale label nor the buy button may show.
        assertFalse(ended.shows("售票中") || ended.findViewById<View>(R.id.bt_buy).isShown)
    }
}
