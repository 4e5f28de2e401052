/*
 * Base ViewModel giving subclasses the shared ApiService, a persisted token and a generic
 * LiveData. It also provides a coroutine exception handler that turns network and parsing failures
 * into short toasts. handleErr handles server error codes: two codes clear the token and navigate
 * to another screen, and any other code just shows the server's message.
 */
package com.melrirex.esp.player.center.base

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.melrirex.esp.player.center.Navigator
import com.melrirex.esp.player.center.net.RetrofitManage
import com.melrirex.esp.player.center.net.api.ApiService
import com.melrirex.esp.player.center.tools.Preference
import com.hjq.toast.Toaster

import kotlinx.coroutines.CoroutineExceptionHandler

import android.accounts.NetworkErrorException

import com.google.gson.JsonSyntaxException
import com.google.gson.stream.MalformedJsonException

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import retrofit2.HttpException

open class BaseViewModel : ViewModel() {

    /**
     * RetrofitManage.service is fetched only on first access.
     */
    val mService: ApiService by lazy {
        RetrofitManage.service
    }

    /**
     * Reads and writes go through Preference under the key "token", with an empty default.
     */
    var token:String by Preference("token","")
    var any:MutableLiveData<Any> = MutableLiveData<Any>()
    /**
     * Pass this to a coroutine launch so uncaught failures become a toast. The when picks the
     * first matching type, and any unlisted exception shows the generic message.
     */
    val exception = CoroutineExceptionHandler { _, it ->
        when (it) {
            is HttpException -> Toaster.showShort("网络错误")
            is SocketTimeoutException -> Toaster.showShort("连接超时")
            is ConnectException,
            is UnknownHostException,
            is NetworkErrorException -> Toaster.showShort("网络连接错误")
            is MalformedJsonException,
            is JsonSyntaxException -> Toaster.showShort("解析错误")
            else -> Toaster.showShort("未知错误")
        }

    }

    fun handleErr(context: Context, errCode: String, errMsg:String){
        // For example, "401" clears the token and opens login, "555" clears it and opens the
        // service activity, and "500" only toasts errMsg.
        when(errCode){
            "401" -> {
                token = ""
                Navigator.goLogin(context)
            }
            "555" ->{
                token = ""
                Navigator.goServiceActivity(context)

            }
            else -> {
                Toaster.showShort(errMsg)
            }
        }
    }

}
