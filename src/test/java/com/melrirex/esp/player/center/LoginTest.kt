/*
 * Drives the login, register, forgot-password and real-name screens under Robolectric against the
 * test server. It checks the agreement popup, SMS codes, the order of field checks and what each
 * screen stores. Each test launches a screen, types into its fields and presses its buttons, then
 * waits on server state, toasts or started activities. Tests that must not see the agreement popup
 * first write isShowAgreement as 0 through agreed(). Successful steps leave token, phone, userId
 * and isRealName in shared prefs, and several tests read them back.
 */
package com.melrirex.esp.player.center

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.melrirex.esp.player.center.ui.activity.ForgetActivity
import com.melrirex.esp.player.center.ui.activity.H5Activity
import com.melrirex.esp.player.center.ui.activity.LoginActivity
import com.melrirex.esp.player.center.ui.activity.RegisterActivity
import com.melrirex.esp.player.center.ui.activity.SetRealNameActivity
import com.melrirex.esp.player.center.vm.LoginViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Issue 6, jobs 5-11: the agreement, SMS codes, login, register, forget password, real name. */
@RunWith(RobolectricTestRunner::class)
class LoginTest : AccountAppTest() {
    /**
     * A number separate from the demo phone, used for accounts the tests register or create.
     */
    private val newPhone = "13912345678"

    /**
     * Storing 0 keeps LoginActivity from showing the agreement popup: accepting it stores 0 and
     * unticking stores 1. commit() writes synchronously, so the next screen launched sees the
     * value.
     */
    private fun agreed() = prefs.edit().putInt("isShowAgreement", 0).commit()

    /**
     * Returns the activity, so a caller can retry on the same screen with another password, as the
     * forget-password test does.
     */
    private fun login(phone: String, password: String) = launch(LoginActivity::class.java).apply {
        type(R.id.et_phone, phone)
        type(R.id.et_pass, password)
        press(R.id.bt_login)
    }

    /**
     * Works on any screen that has et_phone and bt_code. It returns only after the server has
     * recorded a code for the phone and the code button has stopped being clickable, so the
     * countdown has begun before callers check it.
     */
    private fun sendCode(screen: android.app.Activity, phone: String): String {
        screen.type(R.id.et_phone, phone)
        screen.press(R.id.bt_code)
        var code: String? = null
        // The lambda both polls and captures the code, so once this wait returns the code is
        // non-null and the !! below holds.
        waitUntil("SMS code to $phone") { server.smsCode(phone).also { code = it } != null }
        waitUntil("the screen's answer (its countdown)") { !screen.findViewById<View>(R.id.bt_code).isClickable }
        return code!!
    }

    /**
     * The popup's message is found by its leading text, then its TextView by exact text, so its
     * Spanned can be read. Each clickable span must start H5Activity with from set to its position
     * plus one, so the first link gives 1 and the second gives 2. The size check after the loop
     * also fails a popup that has extra links.
     */
    @Test
    fun agreementPopupLinksOpenPagesAndDeclineCloses() {
        val login = launch(LoginActivity::class.java)
        val content = login.texts().first { it.startsWith("欢迎使用") }
        val view = textViews(login.window.decorView).first { it.text.toString() == content }
        val links = (view.text as Spanned).getSpans(0, content.length, ClickableSpan::class.java)
        for ((i, link) in links.withIndex()) {
            link.onClick(view)
            assertEquals(i + 1, awaitStarted(H5Activity::class.java).getIntExtra("from", -1))
        }
        assertEquals(2, links.size)
        // Declining finishes LoginActivity itself.
        login.press("不同意")
        assertTrue(login.isFinishing)
    }

    /**
     * Accepting hides the popup, and the tick writes isShowAgreement. A second launch reads that
     * value: the popup stays hidden and the tick shows the selected image. Unticking swaps back to
     * the normal image and stores 1.
     */
    @Test
    fun agreementTickTogglesAndIsKept() {
        val login = launch(LoginActivity::class.java)
        login.press("同意并继续")
        assertFalse("同意并继续" in login.texts())
        login.press(R.id.iv_agreement)
        assertEquals(0, prefs.getInt("isShowAgreement", 1))
        val again = launch(LoginActivity::class.java)
        assertFalse("同意并继续" in again.texts())
        val tick = again.findViewById<ImageView>(R.id.iv_agreement)
        assertEquals(R.mipmap.ic_ty_dx_sel, shadowOf(tick.drawable).createdFromResId)
        again.press(R.id.iv_agreement)
        assertEquals(R.mipmap.ic_ty_dx_nor, shadowOf(tick.drawable).createdFromResId)
        assertEquals(1, prefs.getInt("isShowAgreement", 0))
    }

    /**
     * Runs the same SMS flow on all three screens. Each screen gets its own phone from the index,
     * 13912345670 to 13912345672, so a code sent for one screen cannot satisfy another screen's
     * wait.
     */
    @Test
    fun smsCodeOnLoginRegisterAndForget() {
        agreed()
        listOf(LoginActivity::class.java, RegisterActivity::class.java, ForgetActivity::class.java)
            .forEachIndexed { i, screen ->
                val activity = launch(screen)
                activity.refuses(R.id.bt_code, "请输入手机号")
                sendCode(activity, "1391234567$i")
                // Only ForgetActivity is spared the success toast.
                if (screen != ForgetActivity::class.java) awaitToast("验证码发送成功")
                // The button text is checked only after the clock has moved one second.
                pass(1_000)
                assertEquals("60秒", activity.textOf(R.id.bt_code))
            }
    }

    /**
     * The checks come in a fixed order: phone, then the agreement tick, then password. Each field
     * is filled only after its refusal, so reordering the screen's checks breaks the matching
     * refuses call.
     */
    @Test
    fun passwordLoginChecksInOrderAndServerRefusals() {
        val login = launch(LoginActivity::class.java)
        login.press("同意并继续")
        login.refuses(R.id.bt_login, "请输入手机号")
        login.type(R.id.et_phone, server.demoPhone())
        login.refuses(R.id.bt_login, "请先勾选协议！")
        login.press(R.id.iv_agreement)
        login.refuses(R.id.bt_login, "请输入密码")
        login.type(R.id.et_pass, "wrong-password")
        login.press(R.id.bt_login)
        awaitToast("密码错误，还可尝试4次")
        // Sets the server's failure count to 4 instead of sending four more wrong passwords. The
        // next wrong attempt must switch the screen to code login and leave it open.
        user().passwordFailures = 4
        login.press(R.id.bt_login)
        waitUntil("switch to code login") { login.textOf(R.id.tv_title) == "验证码登录" }
        assertFalse(login.isFinishing)
    }

    /**
     * A correct password opens MainActivity on page 0 and stores the demo user's session data,
     * with isRealName set to 1.
     */
    @Test
    fun passwordLoginStoresSessionAndOpensMain() {
        agreed()
        login(server.demoPhone(), server.demoPassword())
        assertEquals(0, awaitStarted(MainActivity::class.java).getIntExtra("page", -1))
        // The token is checked by looking up its user on the server, not by its value.
        assertEquals(server.demoPhone(), server.state().userByToken(prefs.getString("token", ""))?.phone)
        assertEquals(server.demoPhone(), prefs.getString("phone", ""))
        assertEquals(user().userId, prefs.getString("userId", ""))
        assertEquals(1, prefs.getInt("isRealName", 0))
    }

    /**
     * The title flips between the two modes, and the row for the other mode is GONE. sendCode
     * fills only the phone, so the first code-login press is refused for the empty code field.
     */
    @Test
    fun codeLoginAndModeSwitch() {
        agreed()
        val login = launch(LoginActivity::class.java)
        assertEquals("密码登录", login.textOf(R.id.tv_title))
        login.press(R.id.bt_change_code)
        assertEquals("验证码登录", login.textOf(R.id.tv_title))
        assertEquals(View.GONE, login.findViewById<View>(R.id.ll_pass).visibility)
        login.press(R.id.bt_change_pass)
        assertEquals("密码登录", login.textOf(R.id.tv_title))
        assertEquals(View.GONE, login.findViewById<View>(R.id.ll_code).visibility)
        login.press(R.id.bt_change_code)
        val code = sendCode(login, server.demoPhone())
        login.refuses(R.id.bt_login, "请输入验证码")
        login.type(R.id.et_code, code)
        login.press(R.id.bt_login)
        awaitStarted(MainActivity::class.java)
    }

    /**
     * Each refusal names the next empty or mismatched field. The last one is the agreement,
     * because the tick is never pressed here. The code 123456 is never sent, since every press
     * stops at a check.
     */
    @Test
    fun registerChecksInOrder() {
        val register = launch(RegisterActivity::class.java)
        register.refuses(R.id.bt_register, "请输入手机号")
        register.type(R.id.et_phone, newPhone)
        register.refuses(R.id.bt_register, "请输入验证码")
        register.type(R.id.et_code, "123456")
        register.refuses(R.id.bt_register, "请输入密码")
        register.type(R.id.et_pass, "secret1")
        register.refuses(R.id.bt_register, "请输入确认密码")
        register.type(R.id.et_confirm_pass, "secret2")
        register.refuses(R.id.bt_register, "两次输入的密码不一致")
        register.type(R.id.et_confirm_pass, "secret1")
        register.refuses(R.id.bt_register, "请先勾选协议！")
    }

    /**
     * A newly registered account has no real name. Logging in toasts about this, opens
     * SetRealNameActivity and stores isRealName as 0. The default of -1 shows the 0 was written.
     */
    @Test
    fun registeredAccountLogsInAndIsAskedForRealName() {
        agreed()
        val register = launch(RegisterActivity::class.java)
        val code = sendCode(register, newPhone)
        register.type(R.id.et_code, code)
        register.type(R.id.et_pass, "secret1")
        register.type(R.id.et_confirm_pass, "secret1")
        register.press(R.id.bt_register)
        awaitToast("注册成功")
        assertTrue(register.isFinishing)
        login(newPhone, "secret1")
        awaitToast("您还未进行实名认证，请先进行实名认证")
        awaitStarted(SetRealNameActivity::class.java)
        assertEquals(0, prefs.getInt("isRealName", -1))
    }

    /**
     * The register link is visible only when the stored version is 1.0.0 and the server's isCheck
     * is 1. Either another version or isCheck 0 hides it. The helper waits for LoginViewModel's
     * silentInfo before reading visibility, so it reads the state after that answer arrives.
     */
    @Test
    fun registerLinkShowsOnlyForTheVersionUnderReview() {
        agreed()
        fun registerShown(version: String, isCheck: String): Boolean {
            prefs.edit().putString("version", version).commit()
            // The server's Android config object is edited in place, so each launch sees the value
            // set just before it.
            server.state().androidConfig().addProperty("isCheck", isCheck)
            val login = launch(LoginActivity::class.java)
            val vm = ViewModelProvider(login)[LoginViewModel::class.java]
            waitUntil("silent login") { vm.silentInfo.value != null }
            return login.findViewById<View>(R.id.tv_register).visibility == View.VISIBLE
        }
        assertTrue(registerShown("1.0.0", "1"))
        assertFalse(registerShown("1.0.0", "0"))
        assertFalse(registerShown("0.9.0", "1"))
    }

    /**
     * Uses the same check order as registration, minus the agreement. Afterwards the old demo
     * password is refused with four tries left and newpass1 logs in, so the change reached the
     * server.
     */
    @Test
    fun forgetPasswordChecksThenOnlyTheNewPasswordWorks() {
        agreed()
        val forget = launch(ForgetActivity::class.java)
        forget.refuses(R.id.bt_register, "请输入手机号")
        val code = sendCode(forget, server.demoPhone())
        forget.refuses(R.id.bt_register, "请输入验证码")
        forget.type(R.id.et_code, code)
        forget.refuses(R.id.bt_register, "请输入密码")
        forget.type(R.id.et_pass, "newpass1")
        forget.refuses(R.id.bt_register, "请输入确认密码")
        forget.type(R.id.et_confirm_pass, "newpass2")
        forget.refuses(R.id.bt_register, "两次输入的密码不一致")
        forget.type(R.id.et_confirm_pass, "newpass1")
        forget.press(R.id.bt_register)
        awaitToast("密码修改成功")
        assertTrue(forget.isFinishing)
        val login = login(server.demoPhone(), server.demoPassword())
        awaitToast("密码错误，还可尝试4次")
        login.type(R.id.et_pass, "newpass1")
        login.press(R.id.bt_login)
        awaitStarted(MainActivity::class.java)
    }

    /**
     * The user is created on the server and signed in directly, with isRealName forced to 0. A
     * five-digit ID is refused for its format. An 18-character ID is accepted: it opens
     * MainActivity on page 0, stores isRealName 1 and leaves the server's authStatus at 3.
     */
    @Test
    fun realNameChecksThenVerifies() {
        server.state().newUser(newPhone, "secret1", null)
        signIn(newPhone)
        prefs.edit().putInt("isRealName", 0).commit()
        val realName = launch(SetRealNameActivity::class.java)
        realName.refuses(R.id.bt_register, "请输入姓名")
        realName.type(R.id.et_name, "李四")
        realName.refuses(R.id.bt_register, "请输入身份证号码")
        realName.type(R.id.et_pass_code, "12345")
        realName.press(R.id.bt_register)
        awaitToast("身份证号码格式不正确")
        realName.type(R.id.et_pass_code, "11010119900307653X")
        realName.press(R.id.bt_register)
        awaitToast("认证成功")
        assertEquals(0, awaitStarted(MainActivity::class.java).getIntExtra("page", -1))
        assertEquals(1, prefs.getInt("isRealName", 0))
        assertEquals(3, user(newPhone).authStatus)
    }
}
