/*
 * Checks the Message tab, MainActivity page 3: its three article lists in a ViewPager, their
 * paging, their empty views and the article screen. The lists are MessageFragment's child
 * fragments and are read through their RecyclerView, SmartRefreshLayout and ll_empty view.
 * Load-more and refresh are driven through the refresh layout, which animates, so those waits use
 * animateUntil to move the clock as they poll. Articles come from the server's NewsApi list, which
 * tests edit before or between loads.
 */
package com.melrirex.esp.player.center

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.melrirex.esp.player.center.server.NewsApi
import com.melrirex.esp.player.center.server.State
import com.melrirex.esp.player.center.ui.adapter.NoticeInfoAdapter
import com.melrirex.esp.player.center.ui.activity.InfoDetailsActivity
import com.melrirex.esp.player.center.ui.fragment.BookingFragment
import com.melrirex.esp.player.center.ui.fragment.DailyInfoFragment
import com.melrirex.esp.player.center.ui.fragment.MessageFragment
import com.melrirex.esp.player.center.ui.fragment.NoticeFragment
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Issue 9, jobs 6 and 7: the Message tab's three article lists and an article. */
@RunWith(RobolectricTestRunner::class)
class NewsTest : Issue9Test() {
    /**
     * A getter, so every use reaches the server's current NewsApi.
     */
    private val news get() = server.api(NewsApi::class.java)

    private fun openMessage() = launch(MainActivity::class.java, Intent(app, MainActivity::class.java).putExtra("page", 3))
    private val MainActivity.pages get() = fragment<MessageFragment>().childFragmentManager.fragments
    private fun Fragment.rows() = requireView().findViewById<RecyclerView>(R.id.rv).adapter!!.itemCount
    private fun Fragment.refresh() = requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
    /**
     * The private mEnableLoadMore field is read by reflection to learn whether load-more is still
     * on.
     */
    private fun Fragment.loadsMore() =
        SmartRefreshLayout::class.java.getDeclaredField("mEnableLoadMore").apply { isAccessible = true }.getBoolean(refresh())
    private fun Fragment.empty() = requireView().findViewById<View>(R.id.ll_empty).visibility == View.VISIBLE

    /** Like waitUntil, also moving the main looper's clock: the refresh layout animates. */
    private fun animateUntil(what: String, done: () -> Boolean) =
        waitUntil(what) { pass(50); done() }

    /**
     * The first pages hold 3 notices, 20 daily items and 3 bookings. One daily load-more reaches
     * 25 and then turns load-more off, so a page holds 20 and the last page is short. Refreshing
     * after an article is removed reloads page 1 alone, with 20 rows, and turns load-more back on.
     * The pager starts on page 1, and each top tab selects its own index.
     */
    @Test
    fun threeListsLoadPageOneRefreshLoadMoreAndSwitchFromTheirTops() {
        signIn()
        val main = openMessage()
        val notice = main.pages.filterIsInstance<NoticeFragment>().single()
        val daily = main.pages.filterIsInstance<DailyInfoFragment>().single()
        val booking = main.pages.filterIsInstance<BookingFragment>().single()
        waitUntil("the first pages") { notice.rows() == 3 && daily.rows() == 20 && booking.rows() == 3 }
        assertTrue(main.texts().containsAll(listOf("关于春季赛报名的通知", "赛事快讯第1期", "北京朝阳店 · 周末场次预约")))
        assertFalse(notice.empty() || daily.empty() || booking.empty())
        // The three notices fit on one page, so load-more is off from the start.
        assertFalse(notice.loadsMore())

        daily.refresh().autoLoadMore()
        animateUntil("page 2") { daily.rows() == 25 && daily.refresh().state == RefreshState.None }
        assertFalse(daily.loadsMore())
        news.articles.removeIf { it.title == "赛事快讯第1期" }
        daily.refresh().autoRefresh()
        animateUntil("page 1 again") { daily.rows() == 20 && "赛事快讯第1期" !in main.texts() }
        assertTrue(daily.loadsMore())

        val pager = main.fragment<MessageFragment>().requireView().findViewById<ViewPager>(R.id.content)
        assertEquals(1, pager.currentItem)
        listOf("赛事公告" to 0, "基地预订" to 2, "日常资讯" to 1).forEach { (top, page) ->
            main.press(top)
            assertEquals(page, pager.currentItem)
        }
    }

    /**
     * With 20 added notices, page 1 holds 20 and load-more reaches 23. Switching to the booking
     * tab must drop the notices' view. On return, the list must show page 1 alone and in its first
     * order, not the 23 rows.
     */
    @Test
    fun aListWhoseViewIsMadeAgainStartsFromPageOne() {
        signIn()
        // categoryId 1 places these articles in the notice list, as the row counts below show.
        repeat(20) { n -> news.articles.add(NewsApi.Article().apply { id = 1000 + n; categoryId = 1; title = "通知$n" }) }
        val main = openMessage()
        val notice = main.pages.filterIsInstance<NoticeFragment>().single()
        fun titles() = (notice.requireView().findViewById<RecyclerView>(R.id.rv).adapter as NoticeInfoAdapter).items.map { it.title }
        waitUntil("page 1") { notice.rows() == 20 }
        val pageOne = titles()
        notice.refresh().autoLoadMore()
        animateUntil("page 2") { notice.rows() == 23 && notice.refresh().state == RefreshState.None }
        main.press("基地预订")
        animateUntil("the notices' view dropped") { notice.view == null }
        main.press("赛事公告")
        animateUntil("page 1 alone, in order") { notice.view != null && titles() == pageOne }
    }

    /**
     * With no articles, each of the three lists must show its empty view.
     */
    @Test
    fun emptyListsShowTheirEmptyViews() {
        signIn()
        news.articles.clear()
        val main = openMessage()
        waitUntil("three empty views") { main.pages.size == 3 && main.pages.all { it.empty() } }
    }

    /**
     * The article screen shows the title, the creation time formatted by State.date with
     * yyyy-MM-dd HH:mm, and the HTML body loaded into a WebView.
     */
    @Test
    fun anArticleShowsItsTitleTimeAndHtmlBody() {
        signIn()
        val article = news.articles.first { it.title == "关于春季赛报名的通知" }
        val main = openMessage()
        waitUntil("the notices") { "关于春季赛报名的通知" in main.texts() }
        main.press("赛事公告")
        main.press("关于春季赛报名的通知")
        val details = follow(InfoDetailsActivity::class.java)
        waitUntil("the article") { details.field(R.id.title).text.toString() == article.title }
        assertEquals(State.date(article.gmtCreate, "yyyy-MM-dd HH:mm"), details.field(R.id.time).text.toString())
        // Searches depth-first under the content view for the first WebView, which may sit inside
        // containers.
        fun webIn(v: View): WebView? = v as? WebView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { webIn(g.getChildAt(it)) } }
        val web = webIn(details.findViewById(R.id.content))!!
        assertTrue(shadowOf(web).lastLoadDataWithBaseURL.data.contains("<h3>春季赛报名通知</h3><p>春季赛报名通道已开启，请各位选手及时报名。</p>"))
    }
}
