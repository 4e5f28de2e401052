/*
 * Passes WebView file-input requests to a host-supplied callback, which decides how files are
 * picked.
 */
package com.melrirex.esp.player.center.tools

import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView

/**
 * Hands the page's file chooser requests on to the callback.
 */
class ReWebChromeClient(private val callBack: WebChromeClientCallBack) : WebChromeClient() {

    override fun onShowFileChooser(
        webView: WebView,
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: FileChooserParams
    ): Boolean {
        // Returning true means the callback must later invoke filePathCallback, with null to
        // cancel. Returning false lets WebView apply its default handling.
        return callBack.openFileChooserCallBackAndroid5(webView, filePathCallback, fileChooserParams)
    }

    interface WebChromeClientCallBack {
        fun openFileChooserCallBackAndroid5(
            webView: WebView,
            filePathCallback: ValueCallback<Array<Uri>>,
            fileChooserParams: FileChooserParams
        ): Boolean
    }
}
