/*
 * Follows a gift card item from the card list through redemption, and checks that the empty gift
 * page opens and closes. The item is redeemed through the goods details and the confirmation,
 * which is paid with the pay password. Afterwards the order details show the gift card as the
 * payment, the card list shows the count one lower, and the demo voucher balance is checked.
 */
package com.melrirex.esp.player.center.shop

import com.melrirex.esp.player.center.R
import com.melrirex.esp.player.center.ui.activity.ConfirmOderActivity
import com.melrirex.esp.player.center.ui.activity.GiftActivity
import com.melrirex.esp.player.center.ui.activity.GiftCardActivity
import com.melrirex.esp.player.center.ui.activity.GoodsDetailsActivity
import com.melrirex.esp.player.center.ui.activity.OrderDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Issue 8, jobs 12-13: gift cards (exchangeable items) and the gift page. */
@RunWith(RobolectricTestRunner::class)
class GiftTest : ShopAppTest() {
    @Test
    fun giftCardItemIsRedeemedAndCountsDown() {
        signIn()
        val screen = open(GiftCardActivity::class.java)
        val cards = screen.get()
        cards.await("话费充值")
        assertTrue("数量:2" in cards.row("话费充值").texts())
        cards.row("话费充值").press("兑换")
        val goods = awaitStarted(GoodsDetailsActivity::class.java)
        // from 1 is what the card list sends when it opens the goods details for an item.
        assertEquals(300001 to 1, goods.getIntExtra("id", -1) to goods.getIntExtra("from", -1))
        val details = launch(GoodsDetailsActivity::class.java, goods)
        details.await("话费充值")
        details.press("立即兑换")
        details.press("立即兑换")
        val confirm = follow(ConfirmOderActivity::class.java)
        confirm.await("话费充值")
        confirm.type(R.id.et_phone, "13900000001")
        confirm.pay("123456")
        awaitToast("支付成功")
        val order = follow(OrderDetailsActivity::class.java)
        // The payment line names the gift card as the means of payment.
        order.await("支付方式: 礼品卡抵扣")
        assertTrue(order.texts().containsAll(listOf("13900000001", shop.goods["300001"]!!.usage)))
        // The card list reloads when returned to, so the count drops from 2 to 1.
        screen.comeBack().await("数量:1")
        assertEquals(500.0, demo.voucher, 0.0)
    }

    @Test
    fun giftPageOpensAndCloses() {
        val gift = open(GiftActivity::class.java).get()
        assertTrue("暂无礼品，敬请期待" in gift.texts())
        gift.press(R.id.bt_back)
        assertTrue(gift.isFinishing)
    }
}
