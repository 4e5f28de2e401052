/*
 * Loads competition, time-list, payment, announcement and bank data from the service and exposes
 * each result as LiveData for the UI to observe. Each request method launches a coroutine in
 * viewModelScope with the shared `exception` handler and calls one mService endpoint. It then
 * checks whether the response code equals the string "200". On a match it posts the response data.
 * Otherwise it posts null and passes the code and message to handleErr with the caller's context.
 * postValue delivers results on the main thread, so observers treat a null value after a request
 * as a failed call.
 */
package com.melrirex.esp.player.center.vm

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.melrirex.esp.player.center.base.BaseViewModel
import com.melrirex.esp.player.center.vm.bean.AnnouncementBean
import com.melrirex.esp.player.center.vm.bean.BankInfoBean
import com.melrirex.esp.player.center.vm.bean.BankListBean
import com.melrirex.esp.player.center.vm.bean.CompetitionBean
import com.melrirex.esp.player.center.vm.bean.PayConfigBean
import com.melrirex.esp.player.center.vm.bean.PayInfo
import com.melrirex.esp.player.center.vm.bean.RsaBean
import com.melrirex.esp.player.center.vm.bean.TimeBean
import com.melrirex.esp.player.center.vm.request.ConfirmPayRequest

import kotlinx.coroutines.launch

class GameViewModel : BaseViewModel() {
    /**
     * Filled by getCompetition: the response data on success, null on any other code.
     */
    var competitionInfo:MutableLiveData<CompetitionBean> = MutableLiveData()
    /**时光列表*/
    var timeListInfo:MutableLiveData<List<TimeBean>> = MutableLiveData()
    /**支付信息*/
    var payInfo:MutableLiveData<PayInfo> = MutableLiveData()
    /**支付方式*/
    var payConfig:MutableLiveData<PayConfigBean> = MutableLiveData()
    /**公告*/
    var announcement:MutableLiveData<AnnouncementBean> = MutableLiveData()
    /**银行列表*/
    val bankList: MutableLiveData<BankListBean> = MutableLiveData()
    /**银行申请*/
    val bankApply: MutableLiveData<Any> = MutableLiveData()
    /**验卡*/
    val confirmApply: MutableLiveData<Any> = MutableLiveData()
    /**确认支付*/
    val confirmPay: MutableLiveData<Any> = MutableLiveData()
    /**查询银行卡*/
    var bankInfo:MutableLiveData<BankInfoBean> = MutableLiveData()
    fun getCompetition(context: Context){
        viewModelScope.launch(exception) {
            val res = mService.getCompetition()
            // The code is compared as a string, so only an exact "200" counts as success.
            if ("200" == res.code) {
                competitionInfo.postValue(res.data)
            } else {
                // Posting null before handleErr replaces any earlier value, so observers don't
                // keep showing stale data after a failed call.
                competitionInfo.postValue(null)
                handleErr(context, res.code, res.msg)
            }
        }
    }
    fun getTimeList(context: Context){
        viewModelScope.launch(exception) {
            val res = mService.getTimeList()
            if ("200" == res.code) {
                timeListInfo.postValue(res.data)
            } else {
                timeListInfo.postValue(null)
                handleErr(context, res.code, res.msg)
            }
        }
    }
    /**
     * Sends the given RsaBean as the request body; the reply fills payInfo, not timeListInfo.
     */
    fun postTimeInfo(context: Context, body: RsaBean){
        viewModelScope.launch(exception) {
            val res = mService.postTimeInfo(body)
            if ("200" == res.code) {
                payInfo.postValue(res.data)
            } else {
                payInfo.postValue(null)
                handleErr(context, res.code, res.msg)
            }
        }
    }
    fun getPayConfig(context: Context){
        viewModelScope.launch(exception) {
            // The endpoint is getTimePayConfig, and its result is stored in payConfig.
            val res = mService.getTimePayConfig()
            if ("200" == res.code) {
                payConfig.postValue(res.data)
            } else {
                payConfig.postValue(null)
                handleErr(context, res.code, res.msg)
            }
        }
    }
    /**
     * The type string is passed to the service as is, and every type shares the same announcement
     * LiveData, so the last reply wins.
     */
    fun getAnnouncement(context: Context, type:String){
        viewModelScope.launch(exception) {
            val res = mService.getAnnouncement(type)
            if ("200" == res.code) {
                announcement.postValue(res.data)
            } else {
                announcement.postValue(null)
                handleErr(context, res.code, res.msg)
            }
        }
    }
    fun getBankList(context: Context){
        viewModelScope.launch(exception) {
            val res = mService.getBankList()
            if ("200" == res.code) {
                bankList.postValue(res.data)
            } else {
                bankList.postValue(null)
                handleErr(context, res.code, res.msg)
            }
        }
    }
    fun confirmPayInfo(context: Context, body: ConfirmPayRequest){
        viewModelScope.launch(exception) {
            val res = mService.confirmPayInfo(body)
            if ("200" == res.code) {
                // Success posts the constant 1 rather than the response data, so observers can
                // only tell success (1) from failure (null).
                confirmPay.postValue(1)
            } else {
                confirmPay.postValue(null)
                handleErr(context, res.code, res.msg)
            }
        }
    }
}
