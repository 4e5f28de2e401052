/*
 * Opens MainActivity on the Myself tab and checks the profile, copying the ID and that each row
 * starts its own screen. With version 1.0.0 and isCheck 0, the settings row is hidden. Setting
 * isCheck to 1 shows it, and a bonus of 0.5 appears with two decimals as 0.50. The copy button's
 * toast is backed up by reading the clipboard, which must hold the user ID.
 */
package com.melrirex.esp.player.center

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import com.melrirex.esp.player.center.ui.activity.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Issue 9, job 1: the Myself tab. */
@RunWith(RobolectricTestRunner::class)
class MyselfTest : Issue9Test() {
    /**
     * Page 4 opens MainActivity with the Myself tab selected.
     */
    private fun openMyself() = launch(MainActivity::class.java, Intent(app, MainActivity::class.java).putExtra("page", 4))

    @Test
    fun showsProfileCopiesIdAndOpensEachRow() {
        signIn()
        prefs.edit().putString("version", "1.0.0").commit()
        val user = server.state().user(server.demoPhone())
        server.state().androidConfig().addProperty("isCheck", "0")
        var main = openMyself()
        waitUntil("profile, settings row hidden") { "ID:${user.userId}" in main.texts() && !main.view(R.id.ll_set).isShown }
        assertTrue(main.texts().containsAll(listOf("演示玩家", "100.00", "1天1小时0分")))

        server.state().androidConfig().addProperty("isCheck", "1")
        user.eventBonus = 0.5
        main = openMyself()
        waitUntil("profile") { "ID:${user.userId}" in main.texts() }
        assertTrue("0.50" in main.texts())
        main.press("复制")
        awaitToast("复制成功")
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(user.userId, clipboard.primaryClip!!.getItemAt(0).text.toString())
        // The rows are pressed one after another on the same MainActivity, and each must start its
        // own screen.
        mapOf(
            "我的门票" to MyTicketsListActivity::class.java, "我的订单" to MyOrderActivity::class.java,
            "银行卡" to SetBankActivity::class.java, "支付密码" to SetPayNumActivity::class.java,
            "参赛人信息" to EntrantsListActivity::class.java, "收货地址" to MyAddressActivity::class.java,
            "我的礼品" to GiftActivity::class.java, "礼品卡" to GiftCardActivity::class.java, "设置" to SetActivity::class.java,
        ).forEach { (row, screen) ->
            main.press(row)
            awaitStarted(screen)
        }
    }
}
