/*
 * Robolectric tests walk through the shop: the shop tab of MainActivity, paged goods lists, the
 * goods details screen with its spec popup, choosing a delivery address, placing an order and
 * paying it with the voucher balance. Each test signs in and sets up the fixture state the base
 * class exposes (demo, shop, addresses, orders). It then opens an activity with intent extras,
 * waits for text with await or polls a condition with settle, and presses views found by their
 * text. Under Robolectric an activity the app starts is only recorded, so its intent is read with
 * awaitStarted and, where the flow goes on, started with launch. Outcomes are checked on screen,
 * in intent extras and in the stored orders.
 */
package com.melrirex.esp.player.center.shop

import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.melrirex.esp.player.center.MainActivity
import com.melrirex.esp.player.center.R
import com.melrirex.esp.player.center.ui.activity.ConfirmOderActivity
import com.melrirex.esp.player.center.ui.activity.GoodsDetailsActivity
import com.melrirex.esp.player.center.ui.activity.MyAddressActivity
import com.melrirex.esp.player.center.ui.activity.OrderDetailsActivity
import com.melrirex.esp.player.center.ui.activity.SetPayNumActivity
import com.melrirex.esp.player.center.ui.fragment.GoodsListFragment
import com.melrirex.esp.player.center.ui.fragment.ShoppingFragment
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.youth.banner.Banner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Issue 8, jobs 1-6: the shop tab, goods, specs, delivery address, placing and paying an order. */
@RunWith(RobolectricTestRunner::class)
class ShopTest : ShopAppTest() {
    /**
     * single() fails the test unless exactly one ShoppingFragment is attached to the activity.
     */
    private fun MainActivity.shopping() = supportFragmentManager.fragments.filterIsInstance<ShoppingFragment>().single()

    @Test
    fun shopTabShowsBannerCategoriesAndVoucher() {
        signIn()
        // Set before the activity opens, so the distinctive balance 321.5 can only appear if the
        // screen loads it from this state.
        demo.voucher = 321.5
        val main = open(MainActivity::class.java, "page" to 1).get()
        main.await("321.5")
        val shop = main.shopping().requireView()
        val tabs = shop.findViewById<TabLayout>(R.id.tabLayout)
        // realCount counts the banner items without the extra copies the Banner library adds for
        // looping, so 2 means both banner entries arrived.
        settle("the banner") { shop.findViewById<Banner<*, *>>(R.id.banner).realCount == 2 }
        settle("the categories") { tabs.tabCount > 0 }
        assertEquals(listOf("实物好礼", "卡券兑换", "充值中心"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
    }

    @Test
    fun categoryGoodsLoadPageByPageAndOpen() {
        signIn()
        val main = open(MainActivity::class.java, "page" to 1).get()
        main.await("ESP电竞机械键盘")
        // The shop fragment holds one GoodsListFragment per category; this picks the one whose
        // "id" argument is 1.
        val page = main.shopping().childFragmentManager.fragments.filterIsInstance<GoodsListFragment>()
            .first { it.requireArguments().getInt("id") == 1 }.requireView()
        val rv = page.findViewById<RecyclerView>(R.id.rv)
        val refresh = page.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        // Paging trace: the first page fills 20 rows and one load-more brings the list to 25, so
        // the second page held only 5. RefreshState.None confirms that load has finished before
        // the next call.
        settle("the first page") { rv.count() == 20 }
        assertTrue(refresh.autoLoadMore())
        settle("the last page") { rv.count() == 25 && refresh.state == RefreshState.None }
        assertFalse("no page remains", refresh.autoLoadMore())
        // A refresh drops the loaded second page, so the list goes back to the 20 rows of page
        // one.
        assertTrue(refresh.autoRefresh())
        settle("the first page again") { rv.count() == 20 }
        assertTrue("199.0" in main.row("ESP电竞鼠标").texts())
        main.press("ESP电竞鼠标")
        val goods = awaitStarted(GoodsDetailsActivity::class.java)
        assertEquals(100002, goods.getIntExtra("id", -1))
        assertEquals(0, goods.getIntExtra("from", -1))
    }

    @Test
    fun goodsDetailsAndSpecChoice() {
        signIn()
        val goods = open(GoodsDetailsActivity::class.java, "id" to 100001, "from" to 0).get()
        goods.await("ESP电竞机械键盘")
        assertTrue(goods.texts().containsAll(listOf("RGB背光 · 青轴", "399.0", "青轴", "399.0 礼品券")))
        assertEquals(2, goods.findViewById<Banner<*, *>>(R.id.banner).realCount)
        assertEquals(2, goods.findViewById<RecyclerView>(R.id.rv).count())
        // The spec popup shows the stored balance, so this waits until the "voucher" preference
        // holds 500.0 before opening it.
        settle("the balance") { prefs.getString("voucher", "") == "500.0" }
        goods.press("选择")
        goods.await("当前礼品券:500.0礼品券")
        assertEquals("399.0礼品券", goods.text(R.id.tv_pay))
        // Choosing another spec re-prices the pay button: 399.0 for 青轴 becomes 429.0 for 红轴.
        goods.press("红轴")
        assertEquals("429.0礼品券", goods.text(R.id.tv_pay))

        // With from 1, the same kind of popup prices every spec at 0, as the 100元 choice below
        // shows, and offers free exchange.
        val gift = open(GoodsDetailsActivity::class.java, "id" to 300001, "from" to 1).get()
        gift.await("话费充值")
        assertTrue(gift.texts().containsAll(listOf("0 礼品券", "礼品卡兑换")))
        gift.press("选择")
        gift.press("100元")
        assertEquals("0 礼品券", gift.text(R.id.tv_pay))
        assertTrue("礼品免费兑换" in gift.texts())
    }

    @Test
    fun purchaseWithoutDefaultAddressAsksForOne() {
        signIn()
        // No address is left marked as default, so the details screen shows 请选择 and buying must
        // ask for an address.
        addresses.forEach { it.isDefault = 0 }
        val screen = open(GoodsDetailsActivity::class.java, "id" to 100003, "from" to 0)
        val goods = screen.get()
        goods.await("ESP限定队服")
        // The private addressTipsBottomBuild field is read by reflection. It turns non-null once
        // the default-address answer is handled, so the presses below see the no-address state.
        val prompt = GoodsDetailsActivity::class.java.getDeclaredField("addressTipsBottomBuild").apply { isAccessible = true }
        settle("the default address answer") { prompt.get(goods) != null }
        assertEquals("请选择", goods.text(R.id.address_name))
        goods.press("立即兑换")
        goods.press("立即兑换") // the spec popup's
        goods.await("请添加默认地址")
        goods.press("选择收货地址")
        val choose = awaitStarted(MyAddressActivity::class.java)
        // type 2 opens the address list for choosing, which is what shows the 使用此地址 button.
        assertEquals(2, choose.getIntExtra("type", -1))
        // The app's startActivity is only recorded under Robolectric, so the captured intent is
        // started here by hand.
        val list = launch(MyAddressActivity::class.java, choose)
        list.await("使用此地址")
        list.press("使用此地址")
        assertTrue(list.isFinishing)
        // comeBack resumes the details screen, which must now show the chosen address's region.
        screen.comeBack().await("北京/北京市/朝阳区")
        goods.press("立即兑换")
        goods.press("立即兑换")
        assertEquals(2, awaitStarted(ConfirmOderActivity::class.java).getIntExtra("type", -1))
        // The placed order stores the region and the street joined by slashes.
        assertEquals("北京/北京市/朝阳区/建国路88号SOHO现代城A座1201", orders.last().contactsAddress)
    }

    @Test
    fun buyingPlacesAnUnpaidOrderAndOpensItsConfirmation() {
        signIn()
        // goods, from (1: with an exchangeable item), the confirmation's kind (2: with the address block)
        for ((sn, from, kind) in listOf(Triple(100001, 0, 2), Triple(300001, 0, 1), Triple(300001, 1, 1))) {
            val goods = open(GoodsDetailsActivity::class.java, "id" to sn, "from" to from).get()
            goods.await(shop.goods["$sn"]!!.commodityName)
            // Only kind 2 shows the address block, so only then is the default address awaited
            // before buying.
            if (kind == 2) goods.await("北京/北京市/朝阳区")
            goods.press("立即兑换")
            goods.press("立即兑换")
            val confirm = awaitStarted(ConfirmOderActivity::class.java)
            val placed = order(confirm.getIntExtra("id", -1))
            assertEquals(kind, confirm.getIntExtra("type", -1))
            assertEquals(0, placed.orderStatus)
            // The pay type follows from alone: 2 for from 1, otherwise 1, even for the same goods
            // 300001.
            assertEquals(if (from == 1) 2 else 1, placed.payType)
        }
    }

    @Test
    fun confirmAndPayWithTheVoucher() {
        signIn()
        // With pay = false, order(...) gives the id of a new unpaid order for goods 300001.
        val id = order("300001", pay = false)
        val confirm = open(ConfirmOderActivity::class.java, "id" to id, "type" to 1).get()
        confirm.await("话费充值")
        assertTrue(confirm.texts().containsAll(listOf("充值到指定手机号", "50.0礼品券")))
        confirm.press("立即支付")
        // Paying with an empty recharge number stops at this toast, before any password is asked
        // for.
        awaitToast("请输入充值账号")
        confirm.type(R.id.et_phone, "13900000001")
        confirm.press("立即支付")
        confirm.await("支付兑换券50.0")
        // Six wrong digits fill the password field and are rejected.
        confirm.type(R.id.edit_solid, "000000")
        awaitToast("支付密码错误")
        // 20.0 is below the 50.0 price, so even the right password fails on the balance.
        demo.voucher = 20.0
        confirm.pay("123456")
        awaitToast("礼品券余额不足")
        demo.voucher = 500.0
        confirm.pay("123456")
        awaitToast("支付成功")
        assertEquals(id, awaitStarted(OrderDetailsActivity::class.java).getIntExtra("id", -1))
        // 500.0 minus the 50.0 price leaves 450.0, and the paid recharge order moves to status 3.
        assertEquals(450.0, demo.voucher, 0.0)
        assertEquals(3, order(id).orderStatus)
        assertEquals("13900000001", order(id).rechargeAccount)
    }

    @Test
    fun payWithoutPayPasswordLeadsToSettingOne() {
        signIn()
        val id = order("100001", pay = false)
        // With no pay password stored, pressing pay shows a prompt instead of the password popup,
        // and its 确定 button opens SetPayNumActivity.
        demo.payPassword = null
        val confirm = open(ConfirmOderActivity::class.java, "id" to id, "type" to 2).get()
        confirm.await("张三")
        confirm.press("立即支付")
        confirm.await("您还未设置支付密码，请前往安全中心设置")
        confirm.press("确定")
        awaitStarted(SetPayNumActivity::class.java)
    }
}
