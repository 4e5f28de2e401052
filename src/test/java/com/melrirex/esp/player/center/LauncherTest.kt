package com.melrirex.esp.player.center

import com.melrirex.esp.player.center.ui.activity.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Issue 6, job 1: the cold start's version check and where it leads. */
@RunWith(RobolectricTestRunner::class)
class LauncherTest : AppTest() {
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
}
