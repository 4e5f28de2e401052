/*
 * Starts the app's screens through explicit intents, with one public function per screen. Each
 * function hands go the target class and, where the screen takes arguments, a lambda that writes
 * them into the intent. go builds the intent, runs that lambda on it, adds a task flag when the
 * caller is not an activity, and starts it. The object keeps no state, so calls do not depend on
 * one another or on their order.
 */
package com.melrirex.esp.player.center

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.melrirex.esp.player.center.ui.activity.BuyTicketsActivity
import com.melrirex.esp.player.center.ui.activity.BuyTimeActivity
import com.melrirex.esp.player.center.ui.activity.ConfirmOderActivity
import com.melrirex.esp.player.center.ui.activity.ConfirmTicketsActivity
import com.melrirex.esp.player.center.ui.activity.CustomerServiceActivity
import com.melrirex.esp.player.center.ui.activity.EditAddressActivity
import com.melrirex.esp.player.center.ui.activity.EditEntrantsInfoActivity
import com.melrirex.esp.player.center.ui.activity.EntrantsListActivity
import com.melrirex.esp.player.center.ui.activity.ForgetActivity
import com.melrirex.esp.player.center.ui.activity.GiftActivity
import com.melrirex.esp.player.center.ui.activity.GiftCardActivity
import com.melrirex.esp.player.center.ui.activity.GoodsDetailsActivity
import com.melrirex.esp.player.center.ui.activity.H5Activity
import com.melrirex.esp.player.center.ui.activity.InfoDetailsActivity
import com.melrirex.esp.player.center.ui.activity.LogOffActivity
import com.melrirex.esp.player.center.ui.activity.LoginActivity
import com.melrirex.esp.player.center.ui.activity.MyAddressActivity
import com.melrirex.esp.player.center.ui.activity.MyOrderActivity
import com.melrirex.esp.player.center.ui.activity.MyTicketsListActivity
import com.melrirex.esp.player.center.ui.activity.OrderDetailsActivity
import com.melrirex.esp.player.center.ui.activity.RegisterActivity
import com.melrirex.esp.player.center.ui.activity.ServiceActivity
import com.melrirex.esp.player.center.ui.activity.SetActivity
import com.melrirex.esp.player.center.ui.activity.SetBankActivity
import com.melrirex.esp.player.center.ui.activity.SetPayNumActivity
import com.melrirex.esp.player.center.ui.activity.SetRealNameActivity
import com.melrirex.esp.player.center.ui.activity.ShareActivity
import com.melrirex.esp.player.center.ui.activity.TheChartsActivity
import com.melrirex.esp.player.center.ui.activity.TicketsInfoActivity

/**
 * Opens the app's screens. Each extra goes under the key its screen reads ("page", "from", "url",
 * "id", "type"). A context that is not an activity (the application, from BaseViewModel) starts
 * the screen in a new task.
 */
object Navigator {

    /**
     * extras is an Intent extension lambda, so the putExtra calls inside each caller's braces land
     * on this intent, and the default empty lambda leaves it without extras. For example,
     * goGoodsDetailsActivity(ctx, 7, 2) reaches here with GoodsDetailsActivity and a lambda that
     * sets id to 7 and from to 2.
     */
    private fun go(context: Context, cls: Class<*>, extras: Intent.() -> Unit = {}) {
        val intent = Intent(context, cls)
        // Extras are written before startActivity because the intent is handed over at that call,
        // and changes made afterwards would not reach the new screen.
        intent.extras()
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
        // is not an activity, and startActivity fails without it; a caller that is an Activity
        // keeps the new screen in its own task.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        // Nothing is caught here, so a failure to start, such as ActivityNotFoundException for a
        // class absent from the manifest, reaches the caller.
        context.startActivity(intent)
    }

    /** page: 0 Home, 1 Shop, 2 Game, 3 Message, 4 Myself */
    fun goMain(context: Context, page: Int) = go(context, MainActivity::class.java) { putExtra("page", page) }

    /**
     * Screens started without extras, like this one, get an intent that carries only its target
     * class.
     */
    fun goLogin(context: Context) = go(context, LoginActivity::class.java)

    fun goWelcomeActivity(context: Context) = go(context, WelcomeActivity::class.java)

    fun goServiceActivity(context: Context) = go(context, ServiceActivity::class.java)

    fun goRegisterActivity(context: Context) = go(context, RegisterActivity::class.java)

    fun goForgetActivity(context: Context) = go(context, ForgetActivity::class.java)

    fun goSetRealNameActivity(context: Context) = go(context, SetRealNameActivity::class.java)

    fun goLogOffActivity(context: Context) = go(context, LogOffActivity::class.java)

    fun goSetActivity(context: Context) = go(context, SetActivity::class.java)

    fun goShareActivity(context: Context) = go(context, ShareActivity::class.java)

    fun goCustomerServiceActivity(context: Context) = go(context, CustomerServiceActivity::class.java)

    /**
     * Both values go in under fixed keys; url cannot be null because the parameter is a non-null
     * String.
     */
    fun goH5Activity(context: Context, from: Int, url: String) = go(context, H5Activity::class.java) {
        putExtra("from", from)
        putExtra("url", url)
    }

    fun goBuyTimeActivity(context: Context, type: Int) = go(context, BuyTimeActivity::class.java) { putExtra("type", type) }

    fun goGoodsDetailsActivity(context: Context, id: Int, from: Int) = go(context, GoodsDetailsActivity::class.java) {
        putExtra("id", id)
        putExtra("from", from)
    }

    fun goMyTicketsActivity(context: Context) = go(context, MyTicketsListActivity::class.java)

    /**
     * page and type are both Int, so a call with the two arguments swapped still compiles and the
     * mistake only shows at run time.
     */
    fun goSetBankActivity(context: Context, page: Int, type: Int) = go(context, SetBankActivity::class.java) {
        putExtra("page", page)
        putExtra("type", type)
    }

    /** type 2: rows can be chosen; id: the order whose address a choice changes (-1: none) */
    fun goMyAddressActivity(context: Context, type: Int, id: Int) = go(context, MyAddressActivity::class.java) {
        putExtra("type", type)
        putExtra("id", id)
    }

    /**
     * This function and goMyAddressActivity take type then id, but goConfirmOderActivity takes id
     * then type; all of them are Int, so a call with the arguments in the wrong order still
     * compiles.
     */
    fun goEditEntrantsInfoActivity(context: Context, type: Int, id: Int) = go(context, EditEntrantsInfoActivity::class.java) {
        putExtra("type", type)
        putExtra("id", id)
    }

    fun goConfirmOderActivity(context: Context, id: Int, type: Int) = go(context, ConfirmOderActivity::class.java) {
        putExtra("id", id)
        putExtra("type", type)
    }

    /**
     * Each id-only function down to goInfoDetailsActivity puts a single Int under "id"; no value
     * is reserved or checked here, so -1 or 0 is passed through as given.
     */
    fun goConfirmTicketsActivity(context: Context, id: Int) = go(context, ConfirmTicketsActivity::class.java) { putExtra("id", id) }

    fun goBuyTicketsActivity(context: Context, id: Int) = go(context, BuyTicketsActivity::class.java) { putExtra("id", id) }

    fun goEditAddressActivity(context: Context, id: Int) = go(context, EditAddressActivity::class.java) { putExtra("id", id) }

    fun goOrderDetailsActivity(context: Context, id: Int) = go(context, OrderDetailsActivity::class.java) { putExtra("id", id) }

    fun goTicketsInfoActivity(context: Context, id: Int) = go(context, TicketsInfoActivity::class.java) { putExtra("id", id) }

    fun goInfoDetailsActivity(context: Context, id: Int) = go(context, InfoDetailsActivity::class.java) { putExtra("id", id) }

    fun goSetPayNumActivity(context: Context) = go(context, SetPayNumActivity::class.java)

    fun goTheChartsActivity(context: Context) = go(context, TheChartsActivity::class.java)

    fun goGiftActivity(context: Context) = go(context, GiftActivity::class.java)

    fun goGiftCardActivity(context: Context) = go(context, GiftCardActivity::class.java)

    fun goMyOrderActivity(context: Context) = go(context, MyOrderActivity::class.java)

    fun goEntrantsListActivity(context: Context) = go(context, EntrantsListActivity::class.java)
}
