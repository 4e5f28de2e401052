/*
 * Covers how the app starts: where a launch lands with and without a session, the forced and
 * optional update popups, starts carrying a companion ticket and a type, the welcome guide's
 * countdown and paging, switching main pages, and how maintenance, an unknown token and a refused
 * connection end. Each test sets server or pref state first, then launches LauncherActivity or
 * another screen and checks which activity was started next and with which extras.
 */
package com.melrirex.esp.player.center

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import com.melrirex.esp.player.center.ui.activity.BuyTimeActivity
import com.melrirex.esp.player.center.ui.activity.GoodsDetailsActivity
import com.melrirex.esp.player.center.ui.activity.LoginActivity
import com.melrirex.esp.player.center.ui.activity.ServiceActivity
import com.melrirex.esp.player.center.ui.activity.ShareActivity
import com.melrirex.esp.player.center.ui.fragment.GameFragment
import com.melrirex.esp.player.center.ui.fragment.HomeFragment
import com.melrirex.esp.player.center.ui.fragment.MessageFragment
import com.melrirex.esp.player.center.ui.fragment.MyselfFragment
import com.melrirex.esp.player.center.ui.fragment.ShoppingFragment
import com.youth.banner.Banner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Issue 6, jobs 1-4, 12 and 18: the start, its entries and screens, and how request errors end. */
@RunWith(RobolectricTestRunner::class)
class LauncherTest : AccountAppTest() {
    @Test
    fun freshInstallLandsOnLogin() {
        launch(LauncherActivity::class.java)
        awaitStarted(LoginActivity::class.java)
    }

    @Test
    fun verifiedUserLandsOnMainHome() {
        signIn()
        launch(LauncherActivity::class.java)
        assertEquals(0, awaitStarted(MainActivity::class.java).getIntExtra("page", -1))
    }

    /**
     * Marks the Android config as a newer version with its popup on, and returns the server's
     * updateContent, which the popup must show.
     */
    private fun newVersion(forced: Boolean) = server.state().androidConfig().run {
        addProperty("version", "2.0.0")
        addProperty("isShowWin", true)
        addProperty("isForced", forced)
        get("updateContent").asString
    }

    @Test
    fun forcedUpdateShowsServerTextAndOnlyDownload() {
        val text = newVersion(forced = true)
        val launcher = launch(LauncherActivity::class.java)
        waitUntil("update popup") { "有新版本" in launcher.texts() }
        assertTrue(text in launcher.texts())
        // A forced update offers no 取消.
        assertFalse("取消" in launcher.texts())
        launcher.press("去更新")
        // 去更新 opens the APK URL with ACTION_VIEW and finishes the launcher, so the app cannot
        // carry on without the update.
        val view = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals(server.baseUrl() + "/download/app.apk", view.dataString)
        assertTrue(launcher.isFinishing)
    }

    @Test
    fun optionalUpdateCancelCarriesOnToLogin() {
        val text = newVersion(forced = false)
        val launcher = launch(LauncherActivity::class.java)
        waitUntil("update popup") { text in launcher.texts() }
        launcher.press("取消")
        awaitStarted(LoginActivity::class.java)
    }

    /**
     * The ticket defaults to one freshly issued for the demo phone; goodsId is added only when
     * given.
     */
    private fun fromCompanion(type: String, ticket: String = server.issueTicket(server.demoPhone()), goodsId: String? = null) {
        val intent = Intent(app, LauncherActivity::class.java).putExtra("ticket", ticket).putExtra("type", type)
        goodsId?.let { intent.putExtra("goodsId", it) }
        launch(LauncherActivity::class.java, intent)
    }

    @Test
    fun companionTicketOpensTheAskedScreen() {
        fromCompanion("recharge")
        assertEquals(1, awaitStarted(BuyTimeActivity::class.java).getIntExtra("type", -1))
        // The stored token belongs to the ticket's user, so the ticket signed the app in.
        assertEquals(server.demoPhone(), server.state().userByToken(prefs.getString("token", ""))?.phone)
        fromCompanion("goodsdetail", goodsId = "12")
        awaitStarted(GoodsDetailsActivity::class.java).run {
            // The goodsId string 12 arrives as the int id 12, with from 1.
            assertEquals(12, getIntExtra("id", -1))
            assertEquals(1, getIntExtra("from", -1))
        }
        fromCompanion("goodslist")
        assertEquals(1, awaitStarted(MainActivity::class.java).getIntExtra("page", -1))
        // A goodslist start opens the shop page and stores isRealName as 1.
        assertEquals(1, prefs.getInt("isRealName", 0))
    }

    @Test
    fun companionWithdrawalFollowsGuideStatus() {
        user().guideStatus = 1
        fromCompanion("withdrawal")
        awaitStarted(WelcomeActivity::class.java)
        // A second withdrawal start lands on main home rather than the welcome guide.
        fromCompanion("withdrawal")
        assertEquals(0, awaitStarted(MainActivity::class.java).getIntExtra("page", -1))
    }

    @Test
    fun refusedCompanionTicketGoesToLogin() {
        // An unknown ticket toasts that the login has expired and goes to login.
        fromCompanion("recharge", ticket = "no-such-ticket")
        awaitToast("登陆失效，请重新登陆")
        awaitStarted(LoginActivity::class.java)
    }

    @Test
    fun welcomeGuideCountsDownThenPagesOnToMain() {
        val welcome = launch(WelcomeActivity::class.java)
        val banner = welcome.findViewById<Banner<*, *>>(R.id.banner)
        assertEquals(5, banner.realCount)
        // After one second the button counts down 下一步3s and cannot be pressed; three seconds later
        // it reads 下一步.
        pass(1_000)
        assertEquals("下一步3s", welcome.textOf(R.id.next))
        assertFalse(welcome.findViewById<View>(R.id.next).isClickable)
        pass(3_000)
        assertEquals("下一步", welcome.textOf(R.id.next))
        // Four presses page from 0 to 4, the last of the five pages, where next is hidden.
        repeat(4) {
            welcome.press(R.id.next)
            pass(1_000)
        }
        assertEquals(4, banner.currentItem)
        assertEquals(View.GONE, welcome.findViewById<View>(R.id.next).visibility)
        welcome.press(R.id.finish)
        assertEquals(0, awaitStarted(MainActivity::class.java).getIntExtra("page", -1))
    }

    @Test
    fun mainPagesSwitchFromExtraAndBottomBar() {
        signIn()
        val main = launch(MainActivity::class.java, Intent(app, MainActivity::class.java).putExtra("page", 3))
        val pager = main.findViewById<ViewPager>(R.id.content)
        // The page extra of 3 opens the pager on item 3.
        assertEquals(3, pager.currentItem)
        val pages = listOf(HomeFragment::class.java, ShoppingFragment::class.java, GameFragment::class.java,
            MessageFragment::class.java, MyselfFragment::class.java)
        val bar = main.findViewById<ViewGroup>(R.id.bottom_layout)
        listOf("首页", "商城", "赛事", "资讯", "我的").forEachIndexed { i, title ->
            (textViews(bar).first { it.text == title }.parent as View).click()
            assertEquals(i, pager.currentItem)
            // Exactly one of the five pages has userVisibleHint set, and it must be the one at the
            // pager's current item.
            assertEquals(pages[i], main.supportFragmentManager.fragments.filter { f -> pages.any { it.isInstance(f) } }.single { it.userVisibleHint }.javaClass)
        }
    }

    @Test
    fun maintenanceClearsTokenAndShowsServerText() {
        signIn()
        server.setMaintenance(true)
        launch(ShareActivity::class.java)
        val service = follow(ServiceActivity::class.java)
        // Maintenance leaves the token as an empty string rather than removing it.
        assertEquals("", prefs.getString("token", null))
        val text = server.state().config.get("userMaintenance").asString
        // The service screen shows the server's userMaintenance text.
        waitUntil("maintenance text") { service.textOf(R.id.content) == text }
        service.press(R.id.bt_sure)
        awaitStarted(LoginActivity::class.java)
    }

    @Test
    fun unknownTokenGoesToLoginAndRefusedConnectionToasts() {
        prefs.edit().putString("token", "expired").commit()
        launch(ShareActivity::class.java)
        awaitStarted(LoginActivity::class.java)
        // The unknown token is likewise emptied on the way to login.
        assertEquals("", prefs.getString("token", null))
        server.setRefusing(true)
        try {
            launch(LoginActivity::class.java)
            awaitToast("网络连接错误")
        } finally {
            // Refusing is turned off in finally so the server answers again even if the toast
            // never comes.
            server.setRefusing(false)
        }
    }
}
