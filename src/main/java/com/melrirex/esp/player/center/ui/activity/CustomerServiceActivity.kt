/*
 * Shows a customer-service chat page in an AgentWeb WebView and lets that page upload a file.
 * onCreate wires the back button and loads a URL built from the stored userId and nikeName. The
 * WebView's chrome client passes file requests to openFileChooserCallBackAndroid5, which keeps the
 * page's callback and then either opens a system file picker or first asks for storage permission.
 * onRequestPermissionsResult and onActivityResult then answer that callback with the picked file,
 * or with null on denial, cancel or missing data. Lifecycle calls are forwarded to AgentWeb, and
 * its disk cache is cleared on destroy.
 */
package com.melrirex.esp.player.center.ui.activity

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.LinearLayout
import com.melrirex.esp.player.center.base.BaseActivity
import com.melrirex.esp.player.center.databinding.ActivityCustomerServiceBinding
import com.melrirex.esp.player.center.tools.DoubleUtils
import com.melrirex.esp.player.center.tools.PermissionUtil
import com.melrirex.esp.player.center.tools.Preference
import com.melrirex.esp.player.center.tools.ReWebChromeClient
import com.hjq.toast.Toaster
import com.just.agentweb.AgentWeb
import com.just.agentweb.AgentWebConfig

/**
 * Implementing the callback interface lets ReWebChromeClient(this) route the page's file chooser
 * requests to this activity.
 */
class CustomerServiceActivity : BaseActivity(), ReWebChromeClient.WebChromeClientCallBack {
    private lateinit var binding: ActivityCustomerServiceBinding

    private var mAgentWeb: AgentWeb? = null
    /**
     * Holds the page's pending file callback between a chooser request and its answer; it is null
     * at all other times.
     */
    private var mUploadMsgForAndroid5: ValueCallback<Array<Uri>>? = null
    /**
     * Preference delegates read and write stored values under these keys and give "" when nothing
     * is stored.
     */
    private var userId by Preference("userId", "")
    private var nikeName by Preference("nikeName", "")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCustomerServiceBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initView()

        show()
    }

    private fun initView() {
        binding.btBack.setOnClickListener {
            // Ignores rapid repeat taps so a burst of clicks does not call finish more than once.
            if (!DoubleUtils.isFastDoubleClick()) {
                finish()
            }
        }
    }

    private fun show() {
        // timespace changes on every open, so no two loads use the same URL. The name joins the
        // nickname and the id, e.g. "Ann" and "42" give "Ann-42", encoded for the query.
        val url =
            "https://tb.53kf.com/code/app/YOUR_53KF_CODE/1" + "?device=android" + "&u_cust_id=" + userId + "&u_cust_name=" + Uri.encode(nikeName + "-" + userId) + "&timespace=" + System.currentTimeMillis()
        // The WebView is placed inside binding.content, filling it, with AgentWeb's default
        // progress indicator.
        mAgentWeb = AgentWeb.with(this)
            .setAgentWebParent(binding.content, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
            .useDefaultIndicator()
            .createAgentWeb()
            .ready()
            .go(url)
        mAgentWeb!!.agentWebSettings.webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        // Replaces the chrome client after creation so file chooser requests reach
        // openFileChooserCallBackAndroid5.
        mAgentWeb!!.webCreator.webView.webChromeClient =
            ReWebChromeClient(this)
    }

    override fun onPause() {
        if (mAgentWeb != null) {
            mAgentWeb!!.webLifeCycle?.onPause()
        }
        super.onPause()
    }

    override fun onResume() {
        if (mAgentWeb != null) {
            mAgentWeb!!.webLifeCycle?.onResume()
        }
        super.onResume()
    }

    override fun onDestroy() {
        if (mAgentWeb != null) {
            mAgentWeb!!.webLifeCycle?.onDestroy()
        }
        // Runs on every destroy, whether or not the page finished loading.
        AgentWebConfig.clearDiskCache(this)

        super.onDestroy()
    }

    override fun openFileChooserCallBackAndroid5(
        webView: WebView,
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: WebChromeClient.FileChooserParams
    ): Boolean {
        // The callback stays pending until it gets one value, either the picked file or null.
        // MODE_OPEN and MODE_OPEN_MULTIPLE open a picker here. Returning true tells the WebView this
        // activity handles the request.
        mUploadMsgForAndroid5 = filePathCallback
        // For any other mode nothing is launched, and the callback stays stored.
        if (fileChooserParams.mode == WebChromeClient.FileChooserParams.MODE_OPEN || fileChooserParams.mode == WebChromeClient.FileChooserParams.MODE_OPEN_MULTIPLE) {
            val permission = Manifest.permission.READ_EXTERNAL_STORAGE
            // From Android 13 on, the storage permission is never granted and the picker needs none.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU || PermissionUtil.isPermissionValid(this, permission)) {
                val intent = Intent(Intent.ACTION_GET_CONTENT)
                intent.type = "*/*"
                intent.addCategory(Intent.CATEGORY_OPENABLE)
                // The picked file comes back in onActivityResult under REQUEST_CODE_PICK_FILE.
                startActivityForResult(intent, REQUEST_CODE_PICK_FILE)
            } else {
                // The user's answer comes back in onRequestPermissionsResult under
                // REQUEST_PERMISSIONS_FILE.
                PermissionUtil.requestPermissions(this, REQUEST_PERMISSIONS_FILE, permission)
            }
        }
        return true
    }

    /**
     * Answers the pending callback with null so the page's file input is released. Clearing the
     * field afterwards stops a second value from being sent.
     */
    private fun restoreUploadMsg() {
        if (mUploadMsgForAndroid5 != null) {
            mUploadMsgForAndroid5!!.onReceiveValue(null)
        }
        mUploadMsgForAndroid5 = null
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_PERMISSIONS_FILE) {
            // Starts as true, so an empty grantResults array counts as granted.
            var authorized = true
            for (grantResult in grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    authorized = false
                    break
                }
            }
            if (authorized) {
                // Relaunches the picker only if a callback is still waiting.
                if (mUploadMsgForAndroid5 != null) {
                    val intent = Intent(Intent.ACTION_GET_CONTENT)
                    intent.type = "*/*"
                    intent.addCategory(Intent.CATEGORY_OPENABLE)
                    startActivityForResult(intent, REQUEST_CODE_PICK_FILE)
                }
            } else {
                // On denial, shows a short toast and cancels the pending upload.
                Toaster.showShort("请去设置中开启本应用的媒体文件读取权限")
                restoreUploadMsg()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result other than RESULT_OK, for any request code, cancels the pending callback.
        if (resultCode != RESULT_OK) {
            restoreUploadMsg()
            return
        }
        // OK results under other request codes leave the callback untouched.
        if (requestCode == REQUEST_CODE_PICK_FILE) {
            if (data != null) {
                val result = data.data
                if (result != null) {
                    if (mUploadMsgForAndroid5 != null) {
                        // The single URI is wrapped in a one-element array. The field is then
                        // cleared so restoreUploadMsg cannot send a second value.
                        mUploadMsgForAndroid5!!.onReceiveValue(arrayOf(result))
                        mUploadMsgForAndroid5 = null
                    }
                } else {
                    Toaster.showShort("获取文件失败")
                    restoreUploadMsg()
                }
            } else {
                Toaster.showShort("获取文件失败")
                restoreUploadMsg()
            }
        }
    }

    /**
     * These codes only need to differ from each other so that picker results and permission
     * results can be told apart.
     */
    private val REQUEST_CODE_PICK_FILE = 3
    private val REQUEST_PERMISSIONS_FILE = 259
}
