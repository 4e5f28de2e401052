/*
 * Shows a centered agreement prompt whose body text holds two tappable, recolored agreement
 * titles, plus two buttons that close the popup and report the choice. onCreate builds the styled
 * text, attaches it to the content view, then wires the buttons. Both buttons read lister, so
 * setBtClickListener must be called before either is tapped, or the lateinit read throws.
 */
package com.melrirex.esp.player.center.custom.pop

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView

import com.melrirex.esp.player.center.Navigator
import com.melrirex.esp.player.center.R
import com.melrirex.esp.player.center.tools.DoubleUtils
import com.lxj.xpopup.core.CenterPopupView

class LoginTipsPop(context: Context) : CenterPopupView(context) {

    private lateinit var lister: BtClickListener

    override fun getImplLayoutId(): Int {
        return R.layout.pop_center_login_tips
    }

    override fun onCreate() {
        super.onCreate()

        // The span offsets below index into this text. The first bracketed title sits at 23
        // through 28 and the second at 30 through 35, so the exclusive ends 29 and 36 take in each
        // title with its brackets. Any edit to the text shifts these numbers.
        val stringBuilder = SpannableStringBuilder("欢迎使用云帆汇在你使用云帆汇服务前，请认真阅读《服务协议》和《隐私协议》全部条款。我们非常重视您的用户权益与个人信息的保护，我们将通过上诉协议向你说明我们如何为你提供服务并保障你的用户权益，如你同意，请点击“同意并继续”接受我们的服务。")
        //设置部分文字颜色
        stringBuilder.setSpan(
            ForegroundColorSpan(Color.parseColor("#E5B494")),
            23,
            29,
            SPAN_EXCLUSIVE_EXCLUSIVE
        )
        stringBuilder.setSpan(
            ForegroundColorSpan(Color.parseColor("#E5B494")),
            30,
            36,
            SPAN_EXCLUSIVE_EXCLUSIVE
        )
        /*定义点击服务协议事件  23-29*/
        val serviceSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Passes 1 for the service agreement, while the privacy span passes 2 with the
                // same empty third argument.
                Navigator.goH5Activity(context,1,"")
            }
            // Runs when the span is drawn, keeping the same color as the foreground span and
            // removing the default link underline.
            override fun updateDrawState(ds: TextPaint) { //设置文字颜色
                ds.color = Color.parseColor("#E5B494")
                ds.isUnderlineText = false
            }
        }

        /*定义隐私协议事件  30-36*/
        val privacySpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                Navigator.goH5Activity(context,2,"")
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = Color.parseColor("#E5B494")
                ds.isUnderlineText = false
            }
        }
        stringBuilder.setSpan(serviceSpan, 23, 29, SPAN_EXCLUSIVE_EXCLUSIVE)
        stringBuilder.setSpan(privacySpan, 30, 36, SPAN_EXCLUSIVE_EXCLUSIVE)
        val tv_content = findViewById<TextView>(R.id.content)
        // A TextView without this movement method does not pass taps to ClickableSpan ranges. The
        // transparent highlight set below hides the color shown while a span is pressed.
        tv_content.movementMethod = LinkMovementMethod.getInstance()
        tv_content.text = stringBuilder
        tv_content.highlightColor = Color.TRANSPARENT

        findViewById<TextView>(R.id.bt_sure).setOnClickListener {
            if (DoubleUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            // On both buttons, a fast repeat tap is ignored and the popup is dismissed before the
            // listener runs.
            smartDismiss()
            lister.sureClick()
        }

        findViewById<TextView>(R.id.bt_no).setOnClickListener {
            if (DoubleUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            smartDismiss()
            lister.noClick()
        }
    }

    fun setBtClickListener(lister : BtClickListener){
        this.lister = lister
    }

    interface BtClickListener{
        fun sureClick()
        fun noClick()
    }
}
