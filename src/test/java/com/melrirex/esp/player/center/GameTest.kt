/*
 * Checks the game tab's competition card, its picture lists and the tabs that scroll to sections,
 * that a picture from an earlier load cannot replace a newer one, and the monthly ranking screen.
 * gameTab opens MainActivity on page 2, waits for the venue name, and hands back the activity and
 * the GameFragment view that text reads by id. The late-picture test runs its own local HTTP
 * server whose handler blocks on a latch, so the test decides exactly when the old response
 * arrives relative to the new load.
 */
package com.melrirex.esp.player.center

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.melrirex.esp.player.center.ui.activity.BuyTimeActivity
import com.melrirex.esp.player.center.ui.activity.CustomerServiceActivity
import com.melrirex.esp.player.center.ui.activity.TheChartsActivity
import com.melrirex.esp.player.center.ui.fragment.GameFragment
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.net.InetSocketAddress
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** Issue 7, jobs 9 and 10: the game tab and the monthly ranking it opens. */
@RunWith(RobolectricTestRunner::class)
class GameTest : TicketAppTest() {
    private fun gameTab(): Pair<MainActivity, View> {
        val main = launch(MainActivity::class.java, Intent(app, MainActivity::class.java).putExtra("page", 2))
        val game = main.supportFragmentManager.fragments.first { it is GameFragment }.requireView()
        waitUntil("the competition") { main.shows("场地名称:ESP北京线下赛场") }
        return main to game
    }

    /**
     * Works on any view, so the ranking checks use it on the window's decor view too.
     */
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun gameTabShowsTheCompetitionAndOpensItsScreens() {
        signIn()
        val (main, game) = gameTab()
        assertEquals(listOf("参赛人:张三", "1天1小时0分", "场地地址:北京市朝阳区建国路88号ESP电竞馆3层", "联系电话:010-88886666"),
            listOf(R.id.name, R.id.time, R.id.address, R.id.phone).map { game.text(it) })
        assertEquals(2, game.findViewById<RecyclerView>(R.id.schedule).adapter!!.itemCount)
        assertEquals(2, game.findViewById<RecyclerView>(R.id.placeImg).adapter!!.itemCount)

        // Every picture of both lists laid out and shown: the sections below them only then take their place.
        val pictures = listOf(R.id.schedule, R.id.placeImg).map { game.findViewById<RecyclerView>(it) }
        // Each poll passes 50 ms, then requires a drawable in the first two rows of both lists,
        // because pictures arriving later still push the sections below them down.
        waitUntil("the pictures") { pass(50); pictures.all { list -> (0 until 2).all { list.getChildAt(it)?.findViewById<ImageView>(R.id.img)?.drawable != null } } }
        val scroll = game.findViewById<ScrollView>(R.id.scroll)
        val tabs = game.findViewById<TabLayout>(R.id.tab)
        for ((tab, section) in listOf(2 to R.id.threeStartView, 1 to R.id.twoStartView)) {
            var target = -1 // the section's place once pictures stop arriving and moving it
            // Reads the section's y, passes 300 ms and reads again; only two equal readings end
            // the wait, and target keeps the last reading, the settled place.
            waitUntil("the sections to settle") {
                val y = game.findViewById<View>(section).y.toInt().also { pass(300) }
                (y == game.findViewById<View>(section).y.toInt()).also { target = y }
            }
            tabs.getTabAt(tab)!!.view.performClick()
            // Sixty 16 ms frames, about a second, each advancing the smooth scroll so it reaches
            // its end before scrollY is compared.
            repeat(60) { pass(16); scroll.computeScroll() } // the frames of the smooth scroll
            assertEquals(target, scroll.scrollY)
            assertEquals(tab, tabs.selectedTabPosition)
        }

        game.press(R.id.bt_buy)
        // The game tab's buy button opens the time packs with type 0.
        assertEquals(0, awaitStarted(BuyTimeActivity::class.java).getIntExtra("type", -1))
        game.press(R.id.bt_service)
        awaitStarted(CustomerServiceActivity::class.java)
        game.press(R.id.bt_theCharts)
        awaitStarted(TheChartsActivity::class.java)
    }

    @Test
    fun aPictureArrivingLateGivesWayToTheOneShownSinceOnItsRow() {
        // These bytes are what the slow server sends back late.
        val square = URL(server.baseUrl() + "/img/head_late.png").readBytes() // 160 x 160
        val asked = CountDownLatch(1)
        val release = CountDownLatch(1)
        val answered = CountDownLatch(1)
        // Port 0 lets the system pick a free port, read back from slow.address when the seed URL
        // is built.
        val slow = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        slow.createContext("/late.png") { ex ->
            asked.countDown()
            try {
                release.await(10, TimeUnit.SECONDS)
                ex.sendResponseHeaders(200, square.size.toLong())
                ex.responseBody.use { it.write(square) }
            } finally {
                answered.countDown() // sent, or refused by a client that gave up
            }
        }
        slow.start()
        try {
            val competition = server.state().seed.getAsJsonObject("competition")
            competition.addProperty("placeImg", "http://127.0.0.1:${slow.address.port}/late.png")
            signIn()
            val main = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java).putExtra("page", 2)).setup()
            // The first load must have asked for the late picture before the seed changes, so its
            // answer really belongs to the older load.
            waitUntil("the late picture to be asked for") { asked.count == 0L }
            competition.addProperty("placeImg", "{base}/img/venue_1.png") // 480 x 270
            // Pausing and resuming makes the tab request the competition again and pick up
            // venue_1.
            main.pause().resume() // the tab loads the competition again
            // A 480 x 270 picture scaled to the screen width: for 1080 px, 270 * 1080 / 480 =
            // 607.5, which truncates to 607.
            val wide = (270 * app.resources.displayMetrics.widthPixels / 480f).toInt()
            val row = { main.get().findViewById<RecyclerView>(R.id.placeImg).getChildAt(0).findViewById<ImageView>(R.id.img) }
            waitUntil("the venue picture") { row().drawable != null && row().layoutParams.height == wide }
            release.countDown()
            // The handler has answered or given up, so the late bytes have reached the app if they
            // ever will.
            assertTrue(answered.await(10, TimeUnit.SECONDS))
            // Fifty rounds of idling plus 20 ms each give the late square time to land; had it
            // won, the 160 x 160 picture would make the row as tall as the screen is wide.
            repeat(50) { idle(); Thread.sleep(20) }
            assertEquals(wide, row().layoutParams.height)
        } finally {
            // Releasing again here keeps the handler from blocking for 10 s when the test fails
            // early; stop(0) does not wait for exchanges.
            release.countDown()
            slow.stop(0)
        }
    }

    @Test
    fun rankingShowsThePodiumTheRestAndMyOwnRank() {
        signIn()
        val (_, game) = gameTab()
        game.press(R.id.bt_theCharts)
        val charts = follow(TheChartsActivity::class.java)
        val root = charts.window.decorView
        waitUntil("the ranking") { charts.shows("风行者") }
        // The title carries the current month as yyyy-MM.
        assertEquals("线下竞赛积分排行榜 · 月榜(${SimpleDateFormat("yyyy-MM").format(Date())})", root.text(R.id.tv_title))
        assertEquals(listOf("风行者", "+1280", "夜之刃", "+1105", "北极星", "+986"),
            listOf(R.id.name1, R.id.rank1, R.id.name2, R.id.rank2, R.id.name3, R.id.rank3).map { root.text(it) })
        // The list holds everyone below the podium, so it is the ranking's size minus the top
        // three.
        assertEquals(tickets.ranking.size - 3, charts.findViewById<RecyclerView>(R.id.rv).adapter!!.itemCount)
        // The demo user's own row, shown apart from the list.
        assertEquals(listOf("7", "演示玩家", "+705"), listOf(R.id.me_rank, R.id.me_name, R.id.me_score).map { root.text(it) })
        assertTrue(charts.texts().containsAll(listOf("4", "疾风", "+870")))

        // Without the demo user in the ranking, a fresh launch shows 未上榜 as its rank.
        tickets.ranking.remove(demo.userId)
        val unranked = launch(TheChartsActivity::class.java)
        waitUntil("the ranking") { unranked.shows("风行者") }
        assertEquals("未上榜", unranked.window.decorView.text(R.id.me_rank))
    }
}
