/*
 * Gives ticket tests screen helpers that aim each tap or typed text at the topmost shown popup,
 * plus shortcuts into the test server's ticket data. front() picks the target view, and find,
 * press, type and the row helpers all search from it. A popup that covers the screen therefore
 * takes every tap first, while a loading popup is skipped so taps reach what lies beneath it.
 * awaitCheckout blocks until the checkout view model has all five values it needs. holdTicket
 * writes a paid order straight into the server data and completes it there.
 */
package com.melrirex.esp.player.center

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.lxj.xpopup.core.BasePopupView
import com.melrirex.esp.player.center.server.TicketApi
import com.melrirex.esp.player.center.vm.MyselfViewModel

/** Base of the ticket tests (issue 7): taps on the top popup first, one tap at a time as a person taps. */
abstract class TicketAppTest : AppTest() {
    /**
     * Both are getters, so every read asks the server again and always sees whatever state it
     * holds at that moment.
     */
    protected val tickets: TicketApi get() = server.api(TicketApi::class.java)
    protected val demo get() = server.state().user(server.demoPhone())

    /** Where taps land: the top shown popup, else the screen. */
    protected fun Activity.front(): View {
        val decor = window.decorView as ViewGroup
        // Children are walked from the last added to the first, so the most recently shown popup
        // wins. For example, with content, a dialog and a loading popup on top, the dialog is
        // chosen.
        return (decor.childCount - 1 downTo 0).map { decor.getChildAt(it) }
            .firstOrNull { it is BasePopupView && it.isShown && it.javaClass.simpleName != "LoadingPopupView" } ?: decor
    }

    /** The view [id] under [root], outside lists (rows may reuse the id). */
    protected fun find(root: View, id: Int): View? {
        if (root.id == id) return root
        // The search stops at lists because rows may reuse an id, and a row's view would otherwise
        // be found before the one outside the list.
        if (root !is ViewGroup || root is RecyclerView) return null
        return (0 until root.childCount).firstNotNullOfOrNull { find(root.getChildAt(it), id) }
    }

    /** Taps the view [id] on the top popup (or the screen), outside lists. */
    override fun Activity.press(id: Int) = (find(front(), id) ?: throw AssertionError("no view $id on top: ${texts()}")).click()

    /** Taps the first shown text [text] on the top popup (or the screen): on home, the card's 立即购买 before the list's. */
    override fun Activity.press(text: String) = front().press(text, first = true)

    /** Taps the view [id] of the list row that shows [rowText]. */
    protected fun Activity.pressInRow(rowText: String, id: Int) {
        // Takes the first text view under the top view, list rows included, whose whole text
        // equals rowText exactly.
        val row = textViews(front()).firstOrNull { it.text.toString() == rowText }
            ?: throw AssertionError("no row '$rowText': ${texts()}")
        var v: View = row
        // Climbs from the text toward the root until an ancestor contains the id, so the button of
        // that row is taken rather than one from another row.
        while (v.findViewById<View>(id) == null) v = v.parent as View
        v.findViewById<View>(id).click()
    }

    /** Taps the list row that shows [rowText]. */
    protected fun Activity.pressRow(rowText: String) {
        var v: View = textViews(front()).firstOrNull { it.text.toString() == rowText }
            ?: throw AssertionError("no row '$rowText': ${texts()}")
        // Stops at the direct child of the RecyclerView, which is the row itself, and clicks it.
        while (v.parent !is RecyclerView) v = v.parent as View
        v.click()
    }

    /** Types into the field [id] of the top popup (or the screen). */
    override fun Activity.type(id: Int, text: String) = (find(front(), id) as TextView).type(text)

    protected fun Activity.shows(text: String) = texts().contains(text)

    /**
     * The id is passed as an Int extra named "id".
     */
    protected fun <T : Activity> open(cls: Class<T>, id: Int): T = launch(cls, Intent(app, cls).putExtra("id", id))

    /** Waits until checkout has every answer it asks for. */
    protected fun <T : Activity> awaitCheckout(a: T): T {
        // The provider is keyed to the activity's own store, so it returns the view model instance
        // the screen already uses.
        val vm = ViewModelProvider(a as ViewModelStoreOwner)[MyselfViewModel::class.java]
        waitUntil("the checkout's data") {
            // All five LiveData must have posted a value, and a null value counts as not yet
            // answered.
            listOf(vm.ticketsPayInfo, vm.entrantsList, vm.payConfig, vm.bankList, vm.announcement).all { it.value != null }
        }
        return a
    }

    /** A ticket the demo user holds, bought on the server as a paid order does. */
    protected fun holdTicket(ticketId: Int, paid: Double = 200.0, bonus: Double = 0.0): TicketApi.Holding {
        val o = TicketApi.Order()
        o.id = server.state().nextId("order")
        o.userId = demo.userId
        o.ticketId = ticketId
        // Uses the demo user's first entrant as the contact, so the user needs at least one
        // entrant.
        o.contactsId = tickets.data(demo).entrants[0].id
        // orderAmount is the ticket's listed price, while payAmount and bonusUsed record what was
        // actually paid, so the two amounts can differ.
        o.orderAmount = tickets.tickets[ticketId]!!.amount
        o.payAmount = paid
        o.bonusUsed = bonus
        o.payType = "alipay"
        // The order joins the user's order list before complete runs on it.
        tickets.data(demo).orders.add(o)
        return tickets.complete(demo, o)
    }
}
