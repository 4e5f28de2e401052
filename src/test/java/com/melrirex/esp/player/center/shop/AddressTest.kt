/*
 * Tests the address list, choosing an address for an unpaid order, and the add and edit form
 * against the shop test server. The demo user starts with one default address. addSecondAddress
 * posts a second, non-default one through the app's own client, so the list holds two. Each test
 * signs in, opens its screen, waits for texts with await or settle, and then checks the server's
 * stored addresses directly.
 */
package com.melrirex.esp.player.center.shop

import android.widget.CompoundButton
import com.melrirex.esp.player.center.R
import com.melrirex.esp.player.center.net.RetrofitManage
import com.melrirex.esp.player.center.ui.activity.ConfirmOderActivity
import com.melrirex.esp.player.center.ui.activity.EditAddressActivity
import com.melrirex.esp.player.center.ui.activity.MyAddressActivity
import com.melrirex.esp.player.center.vm.request.AddressRequest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Issue 8, jobs 10-11: my addresses, choosing one for an order, adding and editing one. */
@RunWith(RobolectricTestRunner::class)
class AddressTest : ShopAppTest() {
    private fun addSecondAddress() = runBlocking {
        // The last argument, 0, makes this address non-default, so the first address keeps its
        // default mark.
        RetrofitManage.service.postAddressInfo(AddressRequest(null, "李四", "13900000002", "2,78,2813", "", "世纪大道1号", 0))
        // Read back from the server data after the post, where the new address is the last entry.
        addresses.last()
    }

    @Test
    fun myAddressesListDeleteEditAndAdd() {
        signIn()
        val second = addSecondAddress()
        val list = open(MyAddressActivity::class.java).get()
        list.await("李四")
        assertTrue("默认地址" in list.row("张三").texts())
        assertFalse("默认地址" in list.row("李四").texts())
        // The use-this-address button is absent when the list is opened without an order id; it
        // appears when the list is reached from an order's confirmation.
        assertFalse("使用此地址" in list.texts())
        list.row("李四").press(R.id.iv_edit)
        assertEquals(second.id, awaitStarted(EditAddressActivity::class.java).getIntExtra("id", 0))
        list.press("新增收货地址")
        // A new address is opened with id -1, while an existing one is opened with its own id.
        assertEquals(-1, awaitStarted(EditAddressActivity::class.java).getIntExtra("id", 0))
        list.row("李四").press(R.id.iv_delete)
        list.await("确认删除该收货地址吗?")
        list.press("确定")
        // Deletion is confirmed in a popup, and the row goes away only after the server replies,
        // so the test waits with settle.
        settle("the deletion") { "李四" !in list.texts() }
        assertEquals(listOf("张三"), addresses.map { it.receiver })
    }

    @Test
    fun addressChosenForAnOrderChangesIt() {
        signIn()
        addSecondAddress()
        val id = order("100001", pay = false)
        val screen = open(ConfirmOderActivity::class.java, "id" to id, "type" to 2)
        screen.get().await("张三")
        screen.get().press(R.id.ll_address)
        val choose = awaitStarted(MyAddressActivity::class.java)
        // The order id travels to the list, and that is how the chosen address gets tied to this
        // order.
        assertEquals(id, choose.getIntExtra("id", -1))
        val list = launch(MyAddressActivity::class.java, choose)
        list.await("李四")
        list.row("李四").press("使用此地址")
        settle("the change") { list.isFinishing }
        // The order's contact phone becomes the phone of the chosen address.
        assertEquals("13900000002", order(id).contactsPhone)
        // The confirm screen shows the new address only after it is left and returned to.
        screen.comeBack().await("李四")
    }

    @Test
    fun newAddressIsCheckedInOrderAndSaved() {
        signIn()
        val edit = open(EditAddressActivity::class.java).get()
        assertTrue("新增地址" in edit.texts())
        edit.press("保存")
        awaitToast("请输入收货人")
        edit.type(R.id.et_name, "王五")
        edit.press("保存")
        awaitToast("请输入手机号")
        edit.type(R.id.et_phone, "13900000003")
        edit.press("保存")
        awaitToast("请选择省市区")
        // The region picker goes from province to city to district, one level per tap.
        edit.press("请选择省市区")
        edit.await("广东")
        edit.press("广东")
        edit.await("深圳市")
        edit.press("深圳市")
        edit.await("南山区")
        edit.press("确定")
        // Confirming before a district is picked gives the incomplete-region toast and keeps the
        // picker open.
        awaitToast("请选择完整的省市区！")
        edit.press("南山区")
        // Tapping the city title steps back one level, so another city can be chosen.
        edit.press("深圳市") // its title: back to the cities
        edit.await("广州市")
        edit.press("广州市")
        edit.await("天河区")
        edit.press("天河区")
        edit.press("确定")
        edit.await("广东/广州市/天河区")
        edit.press("保存")
        awaitToast("请输入详细地址")
        edit.type(R.id.et_address, "科技园1号")
        // Checking the switch makes the new address the default.
        edit.findViewById<CompoundButton>(R.id.status).isChecked = true
        edit.press("保存")
        awaitToast("成功")
        assertTrue(edit.isFinishing)
        // The list is reversed so the newest address comes first. The new address is the default
        // (1), and the old one has lost its default (0).
        assertEquals(listOf("19,1601,3633" to 1, "1,72,2800" to 0), addresses.map { it.areaCode to it.isDefault }.reversed())
    }

    @Test
    fun editedAddressKeepsItsRegion() {
        signIn()
        val address = addresses.single()
        val edit = open(EditAddressActivity::class.java, "id" to address.id).get()
        edit.await("北京/北京市/朝阳区")
        assertTrue(edit.findViewById<CompoundButton>(R.id.status).isChecked)
        edit.type(R.id.et_name, "张三丰")
        edit.press("保存")
        awaitToast("成功")
        // Saving keeps the stored area code even though only the name was changed.
        assertEquals("张三丰" to "1,72,2800", address.receiver to address.areaCode)
    }
}
