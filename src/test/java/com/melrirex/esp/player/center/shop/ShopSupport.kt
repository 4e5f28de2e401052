/*
 * Gives the shop tests shortcuts into the shop server's data for the demo user, together with
 * screen helpers. settle drives the main looper in 50 ms steps until a condition holds or 15 s
 * pass. await, row and text build on it and on the text views of the window. open and comeBack
 * drive an activity's lifecycle through its controller. order places orders through the app's own
 * network client, so server data and screens agree.
 */
package com.melrirex.esp.player.center.shop

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.melrirex.esp.player.center.AppTest
import com.melrirex.esp.player.center.R
import com.melrirex.esp.player.center.net.RetrofitManage
import com.melrirex.esp.player.center.server.ShopApi
import com.melrirex.esp.player.center.server.User
import com.melrirex.esp.player.center.vm.request.CouponCreateRequest
import com.melrirex.esp.player.center.vm.request.CouponPayRequest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController

/** Helpers of the issue 8 tests (shop, orders, addresses, gift cards). */
abstract class ShopAppTest : AppTest() {
    /**
     * These are getters, so every read goes to the server's current state.
     */
    protected val shop: ShopApi get() = server.api(ShopApi::class.java)
    protected val demo: User get() = server.state().user(server.demoPhone())
    protected val orders: List<ShopApi.Order> get() = shop.data(demo).orders
    protected val addresses: MutableList<ShopApi.Address> get() = shop.data(demo).addresses

    /** Runs the main looper with its clock moving (animations, delayed posts) until [done] holds (not throws). */
    protected fun settle(what: String, timeoutMs: Long = 15_000, done: () -> Boolean) {
        // The deadline is wall-clock time, while each round advances the looper's clock by 50 ms
        // before it checks done.
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            pass(50)
            // An exception inside done counts as not yet, for example when a view is still missing
            // or a list is still empty.
            if (runCatching(done).getOrDefault(false)) return
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
            Thread.sleep(10)
        }
    }

    protected fun Activity.await(text: String) = settle("'$text' on ${javaClass.simpleName}: ${texts()}") { text in texts() }

    protected fun <T : Activity> open(cls: Class<T>, vararg extras: Pair<String, Int>): ActivityController<T> {
        val intent = Intent(app, cls)
        extras.forEach { (k, v) -> intent.putExtra(k, v) }
        // setup runs create, start, postCreate, resume and visible, so the screen is fully shown
        // when it is returned.
        return Robolectric.buildActivity(cls, intent).setup()
    }

    /** The screen is left for another one and comes back (onRestart). */
    protected fun <T : Activity> ActivityController<T>.comeBack(): T {
        // Runs the full pause, stop, restart cycle, so code that runs in onRestart or onResume
        // reloads from the server.
        pause().stop().restart().start().resume()
        return get()
    }

    /** The list row (a RecyclerView child) showing [text]. */
    protected fun Activity.row(text: String): View {
        // Takes the last matching text view, so a later match in the view tree wins over an
        // earlier one.
        var v: View = textViews(window.decorView).lastOrNull { it.text.toString() == text }
            ?: throw AssertionError("no '$text' on screen: ${texts()}")
        // Fails if no ancestor is a direct child of a RecyclerView.
        while (v.parent !is RecyclerView) v = v.parent as? View ?: throw AssertionError("'$text' is in no list")
        return v
    }

    /** The text of the last shown view [id] (a popup's over the screen's). */
    protected fun Activity.text(id: Int) = textViews(window.decorView).last { it.id == id }.text.toString()

    /** Taps 立即支付 on the order's confirmation and enters [password] into the popup that asks for it. */
    protected fun Activity.pay(password: String) {
        press("立即支付")
        // The password field appears only after the popup shows, so typing waits until it exists.
        settle("the pay password popup") { window.decorView.findViewById<View>(R.id.edit_solid) != null }
        type(R.id.edit_solid, password)
    }

    protected fun RecyclerView.count() = adapter!!.itemCount

    /** Places an order of goods [sn] (first spec) through the app's own client, paid with the voucher if [pay]. */
    protected fun order(sn: String, pay: Boolean = true, account: String = ""): Int = runBlocking {
        val api = RetrofitManage.service
        // The address is null when the user has none, and otherwise the first address's id as a
        // string.
        val address = addresses.firstOrNull()?.id?.toString()
        // The goods must exist and have at least one spec; one item of the first spec is ordered.
        val id = api.postCouponCreate(CouponCreateRequest(sn.toInt(), shop.goods[sn]!!.specs[0].id, 1, address)).data.orderId
        // Paying needs the reply code "200", and otherwise the check fails with the server's
        // message.
        if (pay) api.postCouponPay(CouponPayRequest(id, demo.payPassword, account)).also { check(it.code == "200") { it.msg } }
        id
    }

    /**
     * Throws if the demo user has no order with this id.
     */
    protected fun order(id: Int) = orders.first { it.orderId == id }
}
