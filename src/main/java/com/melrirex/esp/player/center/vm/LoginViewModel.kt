/*
 * Wraps account and app-info service calls for the login screens and hands their results to
 * observers through LiveData. Each method starts a coroutine in viewModelScope with the exception
 * handler, awaits one mService call, and checks whether the response code is the string "200". On
 * success it posts the data or the marker 1, and on failure it posts null. Some failures also show
 * a toast with the message, others pass the context, code and message to handleErr, and
 * fetchStatus and getVerify only post null. register, forget and realName all post to the same any
 * stream, so its observer cannot tell which call produced a value.
 */
package com.melrirex.esp.player.center.vm

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melrirex.esp.player.center.base.BaseViewModel
import com.melrirex.esp.player.center.vm.bean.LoginBean
import com.melrirex.esp.player.center.vm.bean.RegisterBean
import com.melrirex.esp.player.center.vm.bean.SilentBean
import com.melrirex.esp.player.center.vm.bean.UserInfoBean
import com.melrirex.esp.player.center.vm.bean.VersionBean
import com.melrirex.esp.player.center.vm.request.CodeRequest
import com.melrirex.esp.player.center.vm.request.RegisterRequest
import com.hjq.toast.Toaster
import kotlinx.coroutines.launch

class LoginViewModel : BaseViewModel() {

    var versionInfo = MutableLiveData<VersionBean>()
    /**
     * Holds the Int from getStatus, or null when the code is not "200".
     */
    var status = MutableLiveData<Int>()
    var registerInfo = MutableLiveData<RegisterBean>()
    /**
     * Shared by getVerify, passLogin and codeLogin, so each of these calls overwrites what an
     * observer last saw.
     */
    var loginInfo = MutableLiveData<LoginBean>()
    var userInfo = MutableLiveData<UserInfoBean>()
    /**
     * Receives 1 once a code request succeeds and null on failure, separate from any so it does
     * not mix with register or reset results.
     */
    var codeAny = MutableLiveData<Any>()
    var silentInfo = MutableLiveData<SilentBean>()

    fun getVersion(context: Context) {
        // If the service call throws, control goes to the exception handler and no value is
        // posted. Observers keep their previous value in that case.
        viewModelScope.launch(exception) {
            val res = mService.getVersion()
            if (res.code == "200") {
                // postValue hands the value to the main thread, so if several values are posted
                // before it runs, only the last is delivered.
                versionInfo.postValue(res.data)
            } else {
                versionInfo.postValue(null)
                handleErr(context, res.code, res.msg)
            }
        }
    }

    fun fetchStatus() {
        viewModelScope.launch(exception) {
            val res = mService.getStatus()
            if (res.code == "200") {
                status.postValue(res.data)
            } else {
                status.postValue(null)
            }
        }
    }

    fun getVerify(ticket: String) {
        viewModelScope.launch(exception) {
            val res = mService.getVerify(ticket)
            if (res.code == "200") {
                loginInfo.postValue(res.data)
            } else {
                loginInfo.postValue(null)
            }
        }
    }

    fun register(body: RegisterRequest) {
        viewModelScope.launch(exception) {
            val res = mService.register(body)
            if (res.code == "200") {
                // A constant 1 marks success because the response data is not used here.
                any.postValue(1)
            } else {
                any.postValue(null)
                Toaster.showShort(res.msg)
            }
        }
    }

    fun passLogin(phone: String, pass: String) {
        viewModelScope.launch(exception) {
            val res = mService.passLogin(phone, pass)
            if (res.code == "200") {
                loginInfo.postValue(res.data)
            } else if (res.code == "10035") {
                loginInfo.postValue(LoginBean("0"))
                Toaster.showShort(res.msg)
            } else {
                loginInfo.postValue(null)
                Toaster.showShort(res.msg)
            }
        }
    }

    fun codeLogin(phone: String, code: String) {
        viewModelScope.launch(exception) {
            val res = mService.codeLogin(phone, code)
            if (res.code == "200") {
                loginInfo.postValue(res.data)
            } else {
                loginInfo.postValue(null)
                Toaster.showShort(res.msg)
            }
        }
    }

    fun forget(phone: String, pass: String, code: String) {
        viewModelScope.launch(exception) {
            val res = mService.forget(phone, pass, code)
            if (res.code == "200") {
                any.postValue(1)
            } else {
                any.postValue(null)
                Toaster.showShort(res.msg)
            }
        }
    }

    fun realName(context: Context, code: String, name: String) {
        viewModelScope.launch(exception) {
            val res = mService.realName(code, name)
            if (res.code == "200") {
                any.postValue(1)
            } else {
                any.postValue(null)
                handleErr(context, res.code, res.msg)
            }
        }
    }

    fun getUserInfo(context: Context) {
        viewModelScope.launch(exception) {
            val res = mService.getUserInfo()
            if (res.code == "200") {
                userInfo.postValue(res.data)
            } else {
                userInfo.postValue(null)
                handleErr(context, res.code, res.msg)
            }
        }
    }

    fun getCode(context: Context, body: CodeRequest) {
        viewModelScope.launch(exception) {
            val res = mService.getCode(body)
            if (res.code == "200") {
                // Same 1 or null convention as any, but kept on its own stream.
                codeAny.postValue(1)
            } else {
                codeAny.postValue(null)
                handleErr(context, res.code, res.msg)
            }
        }
    }

    fun getSilentInfo(context: Context) {
        viewModelScope.launch(exception) {
            val res = mService.getSilentInfo()
            if (res.code == "200") {
                silentInfo.postValue(res.data)
            } else {
                silentInfo.postValue(null)
                handleErr(context, res.code, res.msg)
            }
        }
    }

}
