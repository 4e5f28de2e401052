package com.melrirex.esp.player.center

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import androidx.viewbinding.ViewBinding
import com.melrirex.esp.player.center.databinding.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ZzTmpLayoutInflateTest {
    @Test
    fun inflateAll() {
        val ctx = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_EspPlayerCenter)
        val inf = LayoutInflater.from(ctx)
        val list: List<Pair<String, () -> ViewBinding>> = listOf(
            "buy_tickets" to { ActivityBuyTicketsBinding.inflate(inf) },
            "buy_time" to { ActivityBuyTimeBinding.inflate(inf) },
            "confirm_order_details" to { ActivityConfirmOrderDetailsBinding.inflate(inf) },
            "confirm_tickets" to { ActivityConfirmTicketsBinding.inflate(inf) },
            "customer_service" to { ActivityCustomerServiceBinding.inflate(inf) },
            "edit_address" to { ActivityEditAddressBinding.inflate(inf) },
            "edit_entrants_info" to { ActivityEditEntrantsInfoBinding.inflate(inf) },
            "entrants_list" to { ActivityEntrantsListBinding.inflate(inf) },
            "forget" to { ActivityForgetBinding.inflate(inf) },
            "gift" to { ActivityGiftBinding.inflate(inf) },
            "gift_card" to { ActivityGiftCardBinding.inflate(inf) },
            "goods_details" to { ActivityGoodsDetailsBinding.inflate(inf) },
            "h5" to { ActivityH5Binding.inflate(inf) },
            "info_details" to { ActivityInfoDetailsBinding.inflate(inf) },
            "launcher" to { ActivityLauncherBinding.inflate(inf) },
            "log_off" to { ActivityLogOffBinding.inflate(inf) },
            "login" to { ActivityLoginBinding.inflate(inf) },
        )
        val failures = mutableListOf<String>()
        for ((name, f) in list) {
            try {
                val root = f().root
                root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
                root.layout(0, 0, 1080, 1920)
                println("INFLATE-OK $name")
            } catch (t: Throwable) {
                failures += "$name: $t"
                t.printStackTrace()
            }
        }
        if (failures.isNotEmpty()) throw AssertionError(failures.joinToString("\n"))
    }
}
