/*
 * Robolectric tests of the sign-out paths. Each test signs in and drives real activities by
 * tapping views. It follows started intents with awaitStarted and follow, and finally checks that
 * the stored token has been emptied.
 */
package com.melrirex.esp.player.center

import android.content.Intent
import android.widget.TextView
import com.melrirex.esp.player.center.custom.pop.TipsCenterPop
import com.melrirex.esp.player.center.ui.activity.H5Activity
import com.melrirex.esp.player.center.ui.activity.LogOffActivity
import com.melrirex.esp.player.center.ui.activity.LoginActivity
import com.melrirex.esp.player.center.ui.activity.SetActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Issue 6, job 13: settings, deleting the account and logging out. */
@RunWith(RobolectricTestRunner::class)
class AccountTest : AccountAppTest() {
    @Test
    fun settingsRowsOpenAgreementsAndLogOffClearsToken() {
        signIn()
        val settings = launch(SetActivity::class.java)
        settings.press(R.id.ll_cs)
        // Each row starts H5Activity with its own from value, 1 or 2; the -1 default makes a
        // missing extra fail the check.
        assertEquals(1, awaitStarted(H5Activity::class.java).getIntExtra("from", -1))
        settings.press(R.id.ll_ys)
        assertEquals(2, awaitStarted(H5Activity::class.java).getIntExtra("from", -1))
        settings.press(R.id.ll_un_register)
        val logOff = follow(LogOffActivity::class.java)
        logOff.press(R.id.bt_unRegister)
        awaitToast("注销成功！")
        awaitStarted(LoginActivity::class.java)
        // The null default separates the two cases: a removed key would read as null, so the test
        // requires the token to be kept as an empty string.
        assertEquals("", prefs.getString("token", null))
    }

    @Test
    fun myselfLogOutAsksThenClearsToken() {
        signIn()
        val main = launch(MainActivity::class.java, Intent(app, MainActivity::class.java).putExtra("page", 4))
        main.press(R.id.bt_logout)
        val ask = main.find<TipsCenterPop>()
        assertEquals("是否退出应用？", ask.findViewById<TextView>(R.id.title).text.toString())
        ask.findViewById<TextView>(R.id.bt_sure).click()
        awaitStarted(LoginActivity::class.java)
        assertEquals("", prefs.getString("token", null))
        // Logging out must also finish MainActivity, not just start LoginActivity on top of it.
        assertTrue(main.isFinishing)
    }
}
