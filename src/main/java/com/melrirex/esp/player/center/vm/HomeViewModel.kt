/*
 * Holds server data for the home screen in LiveData fields and fills them through coroutines that
 * call mService. Each public method launches on viewModelScope with the inherited exception
 * handler and awaits one mService call. On a code of "200" it posts result.data to its own field;
 * any other code posts null and passes context, code and msg to handleErr. The two write calls
 * post to the inherited any LiveData instead. The methods share no state with each other, so they
 * may be called in any order, but repeated calls to one method run at the same time and the last
 * to finish sets the value.
 */
package com.melrirex.esp.player.center.vm

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melrirex.esp.player.center.base.BaseViewModel
import com.melrirex.esp.player.center.vm.bean.AnnouncementBean
import com.melrirex.esp.player.center.vm.bean.BankInfoBean
import com.melrirex.esp.player.center.vm.bean.BannerHomeBean
import com.melrirex.esp.player.center.vm.bean.MyTicketsListBean
import com.melrirex.esp.player.center.vm.bean.RankingListBean
import com.melrirex.esp.player.center.vm.bean.TicketsInfoBean
import com.melrirex.esp.player.center.vm.bean.TicketsListBean
import com.melrirex.esp.player.center.vm.bean.UserInfoBean
import com.melrirex.esp.player.center.vm.bean.VersionBean
import com.melrirex.esp.player.center.vm.request.BackTicketsRequest
import com.melrirex.esp.player.center.vm.request.SaleTicketsRequest
import kotlinx.coroutines.launch

class HomeViewModel : BaseViewModel() {
    /**
     * Fields are var, so assigning a new MutableLiveData to one would leave existing observers
     * attached to the old instance, which would no longer be updated.
     */
    var versionInfo: MutableLiveData<VersionBean> = MutableLiveData()
    var bannerList: MutableLiveData<List<BannerHomeBean>> = MutableLiveData()
    var homeTicketsList: MutableLiveData<TicketsListBean> = MutableLiveData()

    var myTicketsList: MutableLiveData<MyTicketsListBean> = MutableLiveData()

    var rankingList: MutableLiveData<RankingListBean> = MutableLiveData()
    /**
     * Holds a single TicketsListBean.TicketsBean, the nested item type of the home list, while
     * saleTicketsInfo uses the separate TicketsInfoBean.
     */
    var ticketsInfo: MutableLiveData<TicketsListBean.TicketsBean> = MutableLiveData()
    var saleTicketsInfo: MutableLiveData<TicketsInfoBean> = MutableLiveData()

    var bankInfo: MutableLiveData<BankInfoBean> = MutableLiveData()
    var userInfo: MutableLiveData<UserInfoBean> = MutableLiveData()

    var announcement: MutableLiveData<AnnouncementBean> = MutableLiveData()
    fun getUserInfo(context: Context) {
        // exception handles anything thrown by the call. In that case neither branch runs, so
        // userInfo keeps its previous value instead of receiving null. The same holds for every
        // method below.
        viewModelScope.launch(exception) {
            // Launched on viewModelScope, so the coroutine is cancelled when the ViewModel is
            // cleared, and a response that arrives after that is never posted.
            val result = mService.getUserInfo()
            // The code is checked by exact equality with "200"; every other value, including any
            // other success-like code, takes the failure branch.
            if (result.code == "200") {
                // postValue may be called from any thread and hands the value to the main thread;
                // if two posts happen before it runs, observers see only the later one.
                userInfo.postValue(result.data)
            } else {
                // Observers get null for a rejected response and must handle it, even though the
                // declared type argument is non-null.
                userInfo.postValue(null)
                handleErr(context, result.code, result.msg)
            }
        }
    }

    fun getVersion(context: Context) {
        viewModelScope.launch(exception) {
            val result = mService.getVersion()
            if (result.code == "200") {
                versionInfo.postValue(result.data)
            } else {
                versionInfo.postValue(null)
                handleErr(context, result.code, result.msg)
            }
        }
    }

    fun getBannerList(context: Context) {
        viewModelScope.launch(exception) {
            val result = mService.getBannerList()
            if (result.code == "200") {
                bannerList.postValue(result.data)
            } else {
                bannerList.postValue(null)
                handleErr(context, result.code, result.msg)
            }
        }
    }

    fun getHomeTicketsList(context: Context) {
        viewModelScope.launch(exception) {
            // The arguments are fixed literals, so every call sends the same request and replaces
            // the whole list.
            val result = mService.getHomeTicketsList(1, 100)
            if (result.code == "200") {
                homeTicketsList.postValue(result.data)
            } else {
                homeTicketsList.postValue(null)
                handleErr(context, result.code, result.msg)
            }
        }
    }

    fun getMyTicketsList(context: Context) {
        viewModelScope.launch(exception) {
            // Passes a third fixed argument, 0, along with the same 1 and 100 used by the other
            // list calls.
            val result = mService.getMyTicketsList(1, 100, 0)
            if (result.code == "200") {
                myTicketsList.postValue(result.data)
            } else {
                myTicketsList.postValue(null)
                handleErr(context, result.code, result.msg)
            }
        }
    }

    fun getRankingList(context: Context) {
        viewModelScope.launch(exception) {
            val result = mService.getRankingList(1, 100)
            if (result.code == "200") {
                rankingList.postValue(result.data)
            } else {
                rankingList.postValue(null)
                handleErr(context, result.code, result.msg)
            }
        }
    }


    fun getTicketsInfo(context: Context, id: Int) {
        viewModelScope.launch(exception) {
            // id goes to mService unchanged; no range or existence check happens here.
            val result = mService.getTicketsInfo(id)
            if (result.code == "200") {
                ticketsInfo.postValue(result.data)
            } else {
                ticketsInfo.postValue(null)
                handleErr(context, result.code, result.msg)
            }
        }
    }

    fun getSaleTicketsInfo(context: Context, id: Int) {
        viewModelScope.launch(exception) {
            val result = mService.getSaleTicketsInfo(id)
            if (result.code == "200") {
                saleTicketsInfo.postValue(result.data)
            } else {
                saleTicketsInfo.postValue(null)
                handleErr(context, result.code, result.msg)
            }
        }
    }


    /**
     * Success posts 1 and failure posts null to the shared any LiveData, not to a field of
     * this class. postBackTickets writes to the same LiveData, so an observer sees only the
     * outcome and cannot tell which of the two calls produced it.
     */
    fun saleTicketsInfo(context: Context, body: SaleTicketsRequest) {
        viewModelScope.launch(exception) {
            val result = mService.saleTicketsInfo(body)
            if (result.code == "200") {
                any.postValue(1)
            } else {
                any.postValue(null)
                handleErr(context, result.code, result.msg)
            }
        }
    }


    fun postBackTickets(context: Context, body: BackTicketsRequest) {
        viewModelScope.launch(exception) {
            // Because both write calls post through postValue, firing them back to back can let
            // observers see only the last outcome.
            val result = mService.postBackTickets(body)
            if (result.code == "200") {
                any.postValue(1)
            } else {
                any.postValue(null)
                handleErr(context, result.code, result.msg)
            }
        }
    }


    fun getBankInfo(context: Context) {
        viewModelScope.launch(exception) {
            val result = mService.getBankInfo()
            if (result.code == "200") {
                bankInfo.postValue(result.data)
            } else {
                bankInfo.postValue(null)
                handleErr(context, result.code, result.msg)
            }
        }
    }

    fun getAnnouncement(context: Context, type: String) {
        viewModelScope.launch(exception) {
            // announcement keeps only the latest response, so calls with different type values in
            // quick succession leave whichever finished last.
            val result = mService.getAnnouncement(type)
            if (result.code == "200") {
                announcement.postValue(result.data)
            } else {
                announcement.postValue(null)
                handleErr(context, result.code, result.msg)
            }
        }
    }
}
