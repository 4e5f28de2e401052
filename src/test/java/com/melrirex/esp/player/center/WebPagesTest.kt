/*
 * Drives the web page screen, the customer service chat, the share screen and the WeChat pay
 * result screen under Robolectric against the local test server. The page test loops over every
 * from value from 0 to 8 and checks the title, what got loaded and where back leads. The chat test
 * checks the query the chat URL carries and answers a file chooser request through the shadowed
 * activity result. The share test decodes the QR image back with ZXing and captures the saved
 * picture bytes. The pay test builds the intent WeChat would send.
 */
package com.melrirex.esp.player.center

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ImageView
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.melrirex.esp.player.center.ui.activity.CustomerServiceActivity
import com.melrirex.esp.player.center.ui.activity.H5Activity
import com.melrirex.esp.player.center.ui.activity.MyTicketsListActivity
import com.melrirex.esp.player.center.ui.activity.ShareActivity
import com.melrirex.esp.player.center.wxapi.WXPayEntryActivity
import com.tencent.mm.opensdk.modelpay.PayResp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream

/** Issue 6, jobs 14-17: web pages, customer service, share, and the WeChat pay result. */
@RunWith(RobolectricTestRunner::class)
class WebPagesTest : AccountAppTest() {
    @Test
    fun h5PagesShowTitleLoadAndGoBackByFrom() {
        // The list is indexed by from, so it must stay nine entries long to match the loop below.
        val titles = listOf("订单支付", "参赛协议", "隐私政策", "订单支付", "详情", "订单支付", "订单支付", "订单支付", "订单支付")
        for (from in 0..8) {
            val url = server.baseUrl() + "/download/page$from"
            val h5 = launch(H5Activity::class.java, Intent(app, H5Activity::class.java).putExtra("from", from).putExtra("url", url))
            assertEquals(titles[from], h5.textOf(R.id.title))
            val web = shadowOf(h5.find<WebView>())
            // Pages 1 and 2 load fixed documents whatever url is given. Pages 5 and 6 wrap the url
            // into HTML data, and all other pages load the url as given.
            when (from) {
                1 -> assertTrue(web.lastLoadedUrl.endsWith("/servicexy.html"))
                2 -> assertTrue(web.lastLoadedUrl.endsWith("/yss_xy_privacy.html"))
                // Checks the HTML text handed to loadDataWithBaseURL, whose body is the url
                // itself.
                5, 6 -> assertTrue(web.lastLoadDataWithBaseURL.data.contains("<body>$url</body>"))
                else -> assertEquals(url, web.lastLoadedUrl)
            }
            h5.press(R.id.bt_back)
            assertTrue(h5.isFinishing)
            // Back always finishes the page, but only from values 0, 5 and 8 also start the
            // tickets list; the others start nothing.
            val next = shadowOf(app).nextStartedActivity
            if (from in listOf(0, 5, 8)) assertEquals(MyTicketsListActivity::class.java.name, next.component?.className)
            else assertNull(next)
        }
    }

    @Test
    fun customerServiceLoadsChatWithUserIdAndName() {
        signIn()
        val u = user()
        // These values are stored before launch because the assertions below expect them in the
        // chat URL.
        prefs.edit().putString("userId", u.userId).putString("nikeName", u.nikeName).commit()
        val chat = launch(CustomerServiceActivity::class.java)
        val web = chat.find<WebView>()
        val url = Uri.parse(shadowOf(web).lastLoadedUrl)
        assertEquals(u.userId, url.getQueryParameter("u_cust_id"))
        // The name parameter joins the nickname and the user id with a hyphen. For example,
        // nickname A and id 42 give "A-42".
        assertEquals("${u.nikeName}-${u.userId}", url.getQueryParameter("u_cust_name"))

        // The page asks for one file to upload: a picker opens, and the picked file reaches the page.
        var picked: Array<Uri>? = null
        // A minimal chooser request: one file (MODE_OPEN), any type, and no camera capture.
        val oneFile = object : WebChromeClient.FileChooserParams() {
            override fun getMode() = MODE_OPEN
            override fun getAcceptTypes() = arrayOf("*/*")
            override fun isCaptureEnabled() = false
            override fun getTitle(): CharSequence? = null
            override fun getFilenameHint(): String? = null
            override fun createIntent() = Intent(Intent.ACTION_GET_CONTENT)
        }
        // onShowFileChooser must return true to keep the callback. The lambda stands in for the
        // page and stores whatever it receives.
        assertTrue(shadowOf(web).webChromeClient.onShowFileChooser(web, { picked = it }, oneFile))
        val pick = shadowOf(chat).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        val file = Uri.parse("content://media/external/file/7")
        // Answers the pending request with RESULT_OK and one data Uri, which must reach the
        // callback as a one-element array.
        shadowOf(chat).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(file))
        assertEquals(listOf(file), picked?.toList())
    }

    @Test
    fun shareShowsDownloadQrAndSavesPicture() {
        signIn()
        val share = launch(ShareActivity::class.java)
        val code = share.findViewById<ImageView>(R.id.iv_code)
        waitUntil("QR code") { code.drawable != null }
        // The ARGB pixels feed ZXing's luminance source, which decodes them back into the encoded
        // text.
        val bitmap = (code.drawable as BitmapDrawable).bitmap
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val qr = MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels))))
        // The encoded text is the download page with the user's id as the inviter.
        assertEquals(server.baseUrl() + "/download/game?inviter=" + user().userId, qr.text)

        val saved = ByteArrayOutputStream()
        // Streams for MediaStore ids 1 to 3 all write into one buffer, so the saved picture is
        // caught whichever of these ids its insert gets.
        for (id in 1..3) {
            shadowOf(share.contentResolver).registerOutputStream(Uri.parse("${MediaStore.Images.Media.EXTERNAL_CONTENT_URI}/$id"), saved)
        }
        share.press(R.id.bt_sure)
        awaitToast("保存成功")
        // Only checks that some bytes were written, not the image content.
        assertTrue(saved.size() > 0)
    }

    /** The intent WeChat starts the pay entry with (extras as the served SDK reads them). */
    private fun payResult(errCode: Int): Intent {
        // PayResp.toBundle writes errCode into the extras. The "_wxapi_" and "_mmessage_" extras
        // added below form the rest of the message the pay entry receives.
        val extras = Bundle().also { PayResp().apply { this.errCode = errCode }.toBundle(it) }
        val content = "weixin://pay"
        val sdkVersion = 0x28000000
        val wechat = "com.tencent.mm"
        return Intent(app, WXPayEntryActivity::class.java).putExtras(extras)
            .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
            .putExtra("_wxapi_command_type", 5)
            .putExtra("_mmessage_content", content)
            .putExtra("_mmessage_sdkVersion", sdkVersion)
            .putExtra("_mmessage_appPackage", wechat)
            .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdkVersion, wechat))
    }

    @Test
    fun wechatPayResultToastsAndBackCloses() {
        // A failure code and a success code each get a fresh launch, and only the success screen
        // is then closed with back.
        launch(WXPayEntryActivity::class.java, payResult(-1))
        awaitToast("支付失败")
        val paid = launch(WXPayEntryActivity::class.java, payResult(0))
        awaitToast("支付成功")
        paid.press(R.id.bt_back)
        assertTrue(paid.isFinishing)
    }
}
