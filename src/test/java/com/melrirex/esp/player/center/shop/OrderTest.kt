/*
 * Tests the order list tabs, receiving and deleting orders from the list and from the details
 * screen, the detail rows with their copy buttons, and card code orders. statuses reads each tab
 * page's adapter items so the filters can be checked as status codes. settle waits for the server
 * reply and for the screen to catch up before each check. Orders come from the shop server's seed
 * data plus the ones placed through order().
 */
package com.melrirex.esp.player.center.shop

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.melrirex.esp.player.center.MainActivity
import com.melrirex.esp.player.center.R
import com.melrirex.esp.player.center.ui.activity.GoodsDetailsActivity
import com.melrirex.esp.player.center.ui.activity.MyOrderActivity
import com.melrirex.esp.player.center.ui.activity.OrderDetailsActivity
import com.melrirex.esp.player.center.ui.adapter.FragmentAdapter
import com.melrirex.esp.player.center.ui.adapter.OrderAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Issue 8, jobs 7-9: my orders, receipt, deletion, buying again, an order's details and card codes. */
@RunWith(RobolectricTestRunner::class)
class OrderTest : ShopAppTest() {
    /** The statuses listed on tab [i] (null until its page exists). */
    private fun MyOrderActivity.statuses(i: Int): List<Int>? {
        // A tab's fragment has no view until the pager creates its page, and returning null then
        // keeps settle waiting.
        val page = (findViewById<ViewPager>(R.id.content).adapter as FragmentAdapter).getItem(i).view ?: return null
        return (page.findViewById<RecyclerView>(R.id.rv).adapter as OrderAdapter).items.map { it.orderStatus }
    }

    /**
     * Returns the text of the first clip item, and throws if nothing was copied.
     */
    private fun clipboard() = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text.toString()

    @Test
    @Config(qualifiers = "h1600dp") // every row on screen
    fun myOrdersTabsFilterByStatus() {
        signIn()
        // Moves the creation time back 31 minutes (31 * 60_000 = 1,860,000 ms), so the unpaid
        // order counts as overdue.
        order(order("300002", pay = false)).gmtCreate -= 31 * 60_000 // left unpaid too long: cancelled
        order("300001", pay = false)
        val my = open(MyOrderActivity::class.java).get()
        // The status codes appear in list order, matching the four labels checked next in the same
        // order.
        settle("all orders") { my.statuses(0) == listOf(0, 99, 2, 3) }
        settle("the status labels") { my.texts().containsAll(listOf("待支付", "已取消", "已发货", "已完成")) }
        val tabs = my.findViewById<View>(R.id.tabLayout)
        for ((i, tab) in listOf("待发货", "待收货", "已完成").withIndex()) {
            tabs.press(tab)
            // Tab i+1 lists only status i+1. Tab 1 is expected to be empty here, while tabs 2 and
            // 3 list their own status.
            settle(tab) { my.statuses(i + 1) == if (i == 0) emptyList() else listOf(i + 1) }
        }
        tabs.press("全部")
        // Page 1 was already created while the tabs were walked, so requireView succeeds.
        val toShip = (my.findViewById<ViewPager>(R.id.content).adapter as FragmentAdapter).getItem(1).requireView()
        settle("the empty view") { toShip.findViewById<View>(R.id.ll_empty).visibility == View.VISIBLE }
        toShip.press("去逛逛")
        // The empty view's button opens the main screen at page 1.
        assertEquals(1, awaitStarted(MainActivity::class.java).getIntExtra("page", -1))
        val shipped = orders.first { it.orderStatus == 2 }
        my.press("订单编号:${shipped.orderSn}")
        assertEquals(shipped.orderId, awaitStarted(OrderDetailsActivity::class.java).getIntExtra("id", -1))
    }

    @Test
    fun receiptDeletionAndBuyingAgainFromTheList() {
        signIn()
        val shipped = orders.first { it.orderStatus == 2 }
        val done = orders.first { it.orderStatus == 3 }
        val my = open(MyOrderActivity::class.java).get()
        my.await("订单编号:${shipped.orderSn}")
        // A list still ending its refresh takes no new one: wait, as a person reads the list first.
        val refresh = (my.findViewById<ViewPager>(R.id.content).adapter as FragmentAdapter).getItem(0).requireView()
            .findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        settle("the list") { refresh.state == RefreshState.None }
        my.row("订单编号:${shipped.orderSn}").press("确认收货")
        my.await("确认收货吗？")
        my.press("确定")
        // Waits for the server state, the row label and the end of the list's refresh together, so
        // the next tap is taken.
        settle("the receipt") { shipped.orderStatus == 3 && "已完成" in my.row("订单编号:${shipped.orderSn}").texts() && refresh.state == RefreshState.None }
        my.row("订单编号:${done.orderSn}").press("删除订单")
        my.await("确认删除吗？")
        my.press("确定")
        // A deleted order stays in the server data flagged with isDelete 1, and is only hidden
        // from the list.
        settle("the deletion") { done.isDelete == 1 && "订单编号:${done.orderSn}" !in my.texts() }
        my.row("订单编号:${shipped.orderSn}").press("再次购买")
        // Buying again opens the details of the goods in the order.
        assertEquals(100001, awaitStarted(GoodsDetailsActivity::class.java).getIntExtra("id", -1))
    }

    @Test
    fun receiptDeletionAndBuyingAgainFromTheDetails() {
        signIn()
        val shipped = orders.first { it.orderStatus == 2 }
        var details = open(OrderDetailsActivity::class.java, "id" to shipped.orderId).get()
        details.await("确认收货")
        details.press("确认收货")
        details.press("确定")
        // Both receiving and deleting close the details screen once the server has answered.
        settle("the receipt") { details.isFinishing }
        assertEquals(3, shipped.orderStatus)
        details = open(OrderDetailsActivity::class.java, "id" to shipped.orderId).get()
        details.await("删除订单")
        details.press("再次购买")
        assertEquals(100001, awaitStarted(GoodsDetailsActivity::class.java).getIntExtra("id", -1))
        details.press("删除订单")
        details.press("确定")
        settle("the deletion") { details.isFinishing }
        assertEquals(1, shipped.isDelete)
    }

    @Test
    fun orderDetailsShowItsRowsAndCopyThem() {
        signIn()
        val shipped = orders.first { it.orderStatus == 2 }
        val details = open(OrderDetailsActivity::class.java, "id" to shipped.orderId).get()
        details.await("快递公司: 顺丰速运")
        // The address parts are joined with "/", and the price is shown together with the payment
        // kind.
        assertTrue(details.texts().containsAll(listOf("张三", "13800000000", "北京/北京市/朝阳区/建国路88号SOHO现代城A座1201",
            "ESP电竞机械键盘", "399.0礼品券", "订单编号: ${shipped.orderSn}", "快递单号: ${shipped.logisticsNo}", "支付方式: 礼品券")))
        details.press(R.id.copy_logisticsNo)
        awaitToast("复制成功")
        assertTrue(clipboard().contains(shipped.logisticsNo))
        details.press(R.id.copy_orderSn)
        assertTrue(clipboard().contains(shipped.orderSn))
    }

    @Test
    fun cardOrderGetsItsCodeFromThePool() {
        signIn()
        val id = order("200001")
        val details = open(OrderDetailsActivity::class.java, "id" to id).get()
        details.await("获取兑换码")
        // A "-" stands where the code goes until one is fetched.
        assertTrue("-" in details.texts())
        details.press("获取兑换码")
        details.await("兑换码: VIPM-8KD2-QW7P-3XZA")
        // After the fetch, the pool for this goods holds 4 codes.
        assertEquals(4, shop.cardCodes["200001"]!!.size)
        // Fetching the code also moves the order to status 3.
        assertEquals(3, order(id).orderStatus)
        details.press(R.id.copy_cdkey)
        awaitToast("复制成功")
        assertTrue(clipboard().contains("VIPM-8KD2-QW7P-3XZA"))
        // With its pool emptied, the next fetch fails with the out-of-stock toast, and the code
        // label stays blank.
        shop.cardCodes["200002"]!!.clear()
        val none = open(OrderDetailsActivity::class.java, "id" to order("200002")).get()
        none.await("获取兑换码")
        none.press("获取兑换码")
        awaitToast("兑换码库存不足，请联系客服")
        assertTrue("兑换码: " in none.texts())
    }
}
