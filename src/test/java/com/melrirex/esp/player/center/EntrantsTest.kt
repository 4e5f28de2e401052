/*
 * Walks the entrant list reached from the Myself tab through listing, adding, editing and deleting
 * an entrant, checking both what the list shows and the entrant data the fake server stores after
 * each step. The list activity is rebuilt with a Robolectric controller around the intent the
 * Myself tab started, so the test can cycle its lifecycle and make it reload once the editor has
 * closed.
 */
package com.melrirex.esp.player.center

import android.content.Intent
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import com.melrirex.esp.player.center.ui.activity.EditEntrantsInfoActivity
import com.melrirex.esp.player.center.ui.activity.EntrantsListActivity
import com.melrirex.esp.player.center.ui.fragment.MyselfFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Issue 7, job 5: the entrants of Myself's entrant list and editor. */
@RunWith(RobolectricTestRunner::class)
class EntrantsTest : TicketAppTest() {
    @Test
    fun entrantsAreListedMaskedAddedEditedAndDeleted() {
        signIn()
        val myself = launch(MainActivity::class.java, Intent(app, MainActivity::class.java).putExtra("page", 4))
        myself.supportFragmentManager.fragments.first { it is MyselfFragment }.requireView().press(R.id.ll_join)
        // Keeping the controller, not only the activity, is what lets the later pause-to-resume
        // cycle make the list reload.
        val screen = Robolectric.buildActivity(EntrantsListActivity::class.java, awaitStarted(EntrantsListActivity::class.java)).setup()
        val list = screen.get()
        waitUntil("the entrants") { list.shows("张三") }
        // Masking keeps the first three and last four characters: the ID gets nine stars whatever
        // its length, the phone four, so 13912345678 shows as 139****5678.
        assertTrue(list.texts().containsAll(listOf("默认", "110*********1237", "138****0000")))
        // Only an uncertified entrant carries 未认证, as the new entrant does later.
        assertFalse(list.shows("未认证"))

        list.press(R.id.bt_edit)
        val add = follow(EditEntrantsInfoActivity::class.java)
        // Each round presses 确定 while the field is still empty and expects that field's toast, so
        // the checks are proven to run in the order name, ID, phone.
        for ((id, value, missing) in listOf(Triple(R.id.et_name, "李四", "请输入姓名"),
                Triple(R.id.et_pass_code, "11010119900307663X", "请输入身份证号码"), Triple(R.id.et_phone, "13912345678", "请输入手机号码"))) {
            add.press(R.id.bt_sure)
            awaitToast(missing)
            add.type(id, value)
        }
        add.findViewById<CompoundButton>(R.id.check_status).isChecked = true
        // A 16-character ID fails the format check and keeps the editor open.
        add.type(R.id.et_pass_code, "1101011990030766")
        add.press(R.id.bt_sure)
        awaitToast("身份证号码格式不正确")
        assertFalse(add.isFinishing)
        add.type(R.id.et_pass_code, "11010119900307663X")
        add.press(R.id.bt_sure)
        awaitToast("成功")
        waitUntil("the editor to close") { add.isFinishing }
        // Cycling back to resume reloads the list with the entrant just added.
        screen.pause().stop().restart().start().resume()
        waitUntil("the new entrant") { list.shows("李四") }
        assertTrue(list.texts().containsAll(listOf("110*********663X", "139****5678", "未认证")))
        // Ticking check_status stored the new entrant with isDefault 1, after 张三's 0.
        assertEquals(listOf(0, 1), tickets.data(demo).entrants.map { it.isDefault })

        list.pressInRow("李四", R.id.iv_edit)
        val edit = follow(EditEntrantsInfoActivity::class.java)
        // The editor loads the entrant before editing starts, so the phone is typed over loaded
        // data.
        waitUntil("the entrant's data") { edit.findViewById<TextView>(R.id.et_name).text.toString() == "李四" }
        assertTrue(edit.findViewById<CompoundButton>(R.id.check_status).isChecked)
        edit.type(R.id.et_phone, "13700001111")
        edit.press(R.id.bt_sure)
        waitUntil("the editor to close") { edit.isFinishing }
        // Index 1 is 李四, stored after 张三.
        assertEquals("13700001111", tickets.data(demo).entrants[1].mobile)

        list.pressInRow("李四", R.id.iv_delete)
        assertTrue(list.shows("确认删除该参赛人吗?"))
        list.press("确定")
        waitUntil("the row to go") { !list.shows("李四") }
        assertEquals(listOf("张三"), tickets.data(demo).entrants.map { it.realName })
        // The list view stays shown with the one remaining entrant.
        assertTrue(list.findViewById<View>(R.id.rv).isShown)
    }
}
