/*
 * Sets and then changes the demo user's pay password through SetPayNumActivity, each time with an
 * SMS code. The title from the server tells the two modes apart: with no password it offers to set
 * one, and afterwards to change it. submit() runs the full path for both modes, and the password
 * stored on the server is checked after each.
 */
package com.melrirex.esp.player.center

import com.melrirex.esp.player.center.server.TicketApi
import com.melrirex.esp.player.center.ui.activity.SetPayNumActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Issue 9, job 4: setting and changing the pay password (SetPayNumActivity). */
@RunWith(RobolectricTestRunner::class)
class PayPasswordTest : Issue9Test() {
    private val phone get() = server.demoPhone()

    /** Sends the code to the stored phone, submits [password] twice with it and awaits 设置成功. */
    private fun SetPayNumActivity.submit(password: String) {
        view(R.id.bt_code).click()
        waitUntil("the SMS code") { server.smsCode(phone) != null }
        field(R.id.et_code).text = server.smsCode(phone)
        field(R.id.et_pass).text = password
        field(R.id.et_confirm_pass).text = password
        view(R.id.bt_sure).click()
        waitUntil("the screen to close") { isFinishing }
        awaitToast("设置成功")
    }

    @Test
    fun setsThenChangesThePayPasswordWithSmsCodes() {
        signIn()
        val user = server.state().user(phone)
        user.payPassword = null
        var screen = launch(SetPayNumActivity::class.java)
        waitUntil("title from the server") { screen.field(R.id.title).text.toString() == "设置支付密码" }
        assertEquals("138****0000", screen.field(R.id.tv_phone).text.toString())
        // Each press is refused with the message for the first missing field, then the loop fills
        // that field; 0 marks the last step, where nothing is filled. Filling 000000 and then
        // 111111 makes the two passwords differ.
        listOf(
            R.id.et_code to "请输入验证码", R.id.et_pass to "请输入支付密码",
            R.id.et_confirm_pass to "请输入确认密码", 0 to "两次密码不一致",
        ).forEach { (next, message) ->
            screen.view(R.id.bt_sure).click()
            awaitToast(message)
            if (next != 0) screen.field(next).text = if (next == R.id.et_confirm_pass) "111111" else "000000"
        }
        // Once the passwords match, the only refusal left is for the code, which has not been
        // requested yet.
        screen.field(R.id.et_pass).text = "111111"
        screen.view(R.id.bt_sure).click()
        awaitToast("请先获取验证码")
        screen.submit("654321")
        assertEquals("654321", user.payPassword)

        screen = launch(SetPayNumActivity::class.java)
        waitUntil("title from the server") { screen.field(R.id.title).text.toString() == "修改支付密码" }
        screen.submit("246810")
        TicketApi.checkPayPassword(user, "246810")
    }
}
