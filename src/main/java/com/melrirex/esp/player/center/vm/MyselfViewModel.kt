/*
 * Drives the player's personal-center screens: each public method makes one server call and
 * reports the outcome through a matching LiveData field. Every method launches a coroutine in
 * viewModelScope with the inherited exception handler and awaits a call on mService. All methods
 * except getJdList then compare the response code with the string "200". On success they post
 * either the response data or the marker 1. On any other code they post null and then pass the
 * context, code and message to handleErr. Screens observe the fields, so a non-null value means
 * success and null means failure, and a few fields are written by two methods each.
 */
package com.melrirex.esp.player.center.vm

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melrirex.esp.player.center.base.BaseViewModel
import com.melrirex.esp.player.center.vm.bean.AddressBean
import com.melrirex.esp.player.center.vm.bean.AnnouncementBean
import com.melrirex.esp.player.center.vm.bean.BankInfoBean
import com.melrirex.esp.player.center.vm.bean.BankListBean
import com.melrirex.esp.player.center.vm.bean.EntrantsListBean
import com.melrirex.esp.player.center.vm.bean.JdAddressBean
import com.melrirex.esp.player.center.vm.bean.PayConfigBean
import com.melrirex.esp.player.center.vm.bean.PlaceOderBean
import com.melrirex.esp.player.center.vm.bean.TicketsListBean
import com.melrirex.esp.player.center.vm.bean.TicketsPayInfoBean
import com.melrirex.esp.player.center.vm.request.AddressRequest
import com.melrirex.esp.player.center.vm.request.BankRequest
import com.melrirex.esp.player.center.vm.request.BanksApplyRequest
import com.melrirex.esp.player.center.vm.request.CodeRequest
import com.melrirex.esp.player.center.vm.request.ConfirmBankRequest
import com.melrirex.esp.player.center.vm.request.ConfirmPayRequest
import com.melrirex.esp.player.center.vm.request.EntrantsRequest
import com.melrirex.esp.player.center.vm.request.OderInfoRequest
import com.melrirex.esp.player.center.vm.request.PayRequest
import com.melrirex.esp.player.center.vm.request.PayWordRequest
import com.melrirex.esp.player.center.vm.request.RemoveBankRequest
import kotlinx.coroutines.launch

/**
 * Declares no state besides its LiveData fields, so any screen sharing one instance sees the
 * latest result of each call, whichever screen started it.
 */
class MyselfViewModel : BaseViewModel() {
    /**
     * Receives 1 when the code request succeeds and null otherwise; no server data reaches it.
     */
    var codeAny = MutableLiveData<Any>() // 获取验证码
    var entrantsList = MutableLiveData<List<EntrantsListBean>>() // 获取玩家资料开列表
    var entrantsInfo = MutableLiveData<EntrantsListBean>() // 获取玩家资料信息
    var bankInfo = MutableLiveData<BankInfoBean>() // 获取用户银行卡信息
    var postBankInfo = MutableLiveData<Any>()//  绑卡
    /**
     * Written by both postPayWordInfo and forgetPayWordInfo, so the value alone does not say which
     * of the two calls finished.
     */
    var postPayInfo = MutableLiveData<Any>()//  设置修改密码
    var postOderInfo = MutableLiveData<PlaceOderBean>()//  请求下订单
    var postOderPay = MutableLiveData<PlaceOderBean>()//  订单支付
    var addressList = MutableLiveData<List<AddressBean>>()//请求地址
    var updateOrder = MutableLiveData<Any>()//修改订单快递数据
    var deleteAddress = MutableLiveData<Any>()//删除地址
    var addressinfo = MutableLiveData<AddressBean>()//地址详情
    var jdAddressList = MutableLiveData<JdAddressBean>()//京东地址
    var payConfig = MutableLiveData<PayConfigBean>()//支付配置
    var ticketsInfo = MutableLiveData<TicketsListBean.TicketsBean>()//奖券开始详情
    var ticketsPayInfo = MutableLiveData<TicketsPayInfoBean>()//奖券支付详情
    var postEntrantsInfo = MutableLiveData<Any>()//保存选手信息资料
    /**
     * Has three states: true or false from the server, or null when the check fails, which a
     * Boolean observer has to handle apart from false.
     */
    var passWorld = MutableLiveData<Boolean>()//是否需要验证密码
    /**
     * Filled by getAnnouncement for whichever type was requested; a later call with another type
     * replaces the earlier value.
     */
    var announcement = MutableLiveData<AnnouncementBean>()
    /**
     * Declared val, unlike the fields above, so the LiveData object itself cannot be reassigned,
     * only its value changed.
     */
    val bankList = MutableLiveData<BankListBean>()
    /**
     * Holds the server payload from applyBankInfo, not the marker 1 that confirmApply and
     * removeBank receive.
     */
    val bankApply = MutableLiveData<Any>() //绑卡申请
    val confirmApply = MutableLiveData<Any>() //确认绑卡
    /**
     * Gets 1 after confirmPayInfo succeeds and null otherwise.
     */
    val confirmPay = MutableLiveData<Any>()
    /**
     * Shares its name with the removeBank method; inside the class, removeBank.postValue resolves
     * to this property.
     */
    val removeBank = MutableLiveData<Any>()

    /**
     * 获取玩家资料开列表
     */
    fun getEntrantsList(context: Context) {
        // Because the coroutine runs in viewModelScope, it is cancelled when the ViewModel is
        // cleared, and a response still in flight is never posted.
        viewModelScope.launch(exception) {
            val response = mService.getEntrantsList()
            // The code is compared as a string, so any other text, such as "0200" or "200 ", takes
            // the error branch.
            if (response.code == "200") {
                entrantsList.postValue(response.data)
            } else {
                // Null is queued before handleErr runs, so observers hear of the failure even if
                // handleErr throws afterwards.
                entrantsList.postValue(null)
                handleErr(context, response.code, response.msg)
            }
        }
    }

    /**
     * 获取玩家资料信息
     */
    fun getEntrantsInfo(context: Context, id: Int) {
        viewModelScope.launch(exception) {
            val response = mService.getEntrantsInfo(id)
            if (response.code == "200") {
                // The entrant fetched for one id overwrites whatever entrant an earlier call
                // posted.
                entrantsInfo.postValue(response.data)
            } else {
                entrantsInfo.postValue(null)
                handleErr(context, response.code, response.msg)
            }
        }
    }

    /**
     * 修改/添加选手信息
     */
    fun postEntrantsInfo(context: Context, body: EntrantsRequest) {
        viewModelScope.launch(exception) {
            val response = mService.postEntrantsInfo(body)
            if (response.code == "200") {
                // Posts 1 as a bare success marker; the response data is ignored.
                postEntrantsInfo.postValue(1)
            } else {
                postEntrantsInfo.postValue(null)
                handleErr(context, response.code, response.msg)
            }
        }
    }

    /**
     * 移除选手信息
     */
    fun deleteEntrants(context: Context, id: Int) {
        viewModelScope.launch(exception) {
            val response = mService.deleteEntrants(id)
            if (response.code == "200") {
                // Reports through the inherited any field, which postAddressInfo also writes, so
                // an observer of any cannot tell a removed entrant from a saved address by value.
                any.postValue(1)
            } else {
                any.postValue(null)
                handleErr(context, response.code, response.msg)
            }
        }
    }

    /**
     * 获取用户银行卡信息
     */
    fun getBankInfo(context: Context) {
        viewModelScope.launch(exception) {
            val response = mService.getBankInfo()
            if (response.code == "200") {
                bankInfo.postValue(response.data)
            } else {
                bankInfo.postValue(null)
                handleErr(context, response.code, response.msg)
            }
        }
    }

    /**
     * 添加/修改银行卡信息
     */
    fun postBankInfo(context: Context, body: BankRequest) {
        viewModelScope.launch(exception) {
            val response = mService.postBankInfo(body)
            if (response.code == "200") {
                // Success marker only; an observer that needs the stored card has to call
                // getBankInfo again.
                postBankInfo.postValue(1)
            } else {
                postBankInfo.postValue(null)
                handleErr(context, response.code, response.msg)
            }
        }
    }

    /**
     * 银行卡设置密码
     */
    fun postPayWordInfo(context: Context, body: PayWordRequest) {
        viewModelScope.launch(exception) {
            val response = mService.postPayWordInfo(body)
            if (response.code == "200") {
                // Shares postPayInfo with forgetPayWordInfo.
                postPayInfo.postValue(1)
            } else {
                postPayInfo.postValue(null)
                handleErr(context, response.code, response.msg)
            }
        }
    }

    /**
     * 银行卡忘记密码
     */
    fun forgetPayWordInfo(context: Context, body: PayWordRequest) {
        viewModelScope.launch(exception) {
            // Takes the same request type and reports to the same field as postPayWordInfo; only
            // the service call differs.
            val response = mService.forgetPayWordInfo(body)
            if (response.code == "200") {
                postPayInfo.postValue(1)
            } else {
                postPayInfo.postValue(null)
                handleErr(context, response.code, response.msg)
            }
        }
    }


    /**
     * 获取验证码
     */
    fun getCode(context: Context, body: CodeRequest) {
        viewModelScope.launch(exception) {
            val response = mService.getCode(body)
            if (response.code == "200") {
                // Posts 1, not the response data, so the observer learns only that the code
                // request went through.
                codeAny.postValue(1)
            } else {
                codeAny.postValue(null)
                handleErr(context, response.code, response.msg)
            }
        }
    }

    /**
     * 请求下订单
     */
    fun postOderInfo(context: Context, body: OderInfoRequest) {
        viewModelScope.launch(exception) {
            val response = mService.postOderInfo(body)
            if (response.code == "200") {
                // Posts the PlaceOderBean the server returns; postOderPay posts the same bean
                // type, but to its own field.
                postOderInfo.postValue(response.data)
            } else {
                postOderInfo.postValue(null)
                handleErr(context, response.code, response.msg)
            }
        }
    }


    /**
     * 订单支付
     */
    fun postOderPay(context: Context, body: PayRequest) {
        viewModelScope.launch(exception) {
            val response = mService.postOderPay(body)
            if (response.code == "200") {
                // Success posts the payment response to postOderPay, apart from the order bean
                // held in postOderInfo.
                postOderPay.postValue(response.data)
            } else {
                postOderPay.postValue(null)
                handleErr(context, response.code, response.msg)
            }
        }
    }

    /**
     * 请求地址
     */
    fun getAddressList(context: Context) {
        viewModelScope.launch(exception) {
            val response = mService.getAddressList()
            if (response.code == "200") {
                // An empty list from the server is posted as is, so an observer sees an empty list
                // on success and null on failure.
                addressList.postValue(response.data)
            } else {
                addressList.postValue(null)
                handleErr(context, response.code, response.msg)
            }
        }
    }

    /**
     * 修改订单快递数据
     */
    fun updateOrderAddress(context: Context, orderId: Int, addressId: Int) {
        viewModelScope.launch(exception) {
            val response = mService.updateOrderAddress(orderId, addressId)
            if (response.code == "200") {
                // Success marker for re-pointing the order identified by orderId at the address
                // identified by addressId.
                updateOrder.postValue(1)
            } else {
                updateOrder.postValue(null)
                handleErr(context, response.code, response.msg)
            }
        }
    }

    /**
     * 删除地址
     */
    fun deleteAddress(context: Context, addressId: Int) {
        viewModelScope.launch(exception) {
            val response = mService.deleteAddress(addressId)
            if (response.code == "200") {
                // The property and the method are both named deleteAddress; here the call targets
                // the LiveData.
                deleteAddress.postValue(1)
            } else {
                deleteAddress.postValue(null)
                handleErr(context, response.code, response.msg)
            }
        }
    }

    /**
     * 地址
     */
    fun getAddressInfo(context: Context, addressId: Int) {
        viewModelScope.launch(exception) {
            val response = mService.getAddressInfo(addressId)
            if (response.code == "200") {
                // Only the single address for addressId is posted; addressList is not touched, so
                // a list already on screen keeps its old contents.
                addressinfo.postValue(response.data)
            } else {
                addressinfo.postValue(null)
                handleErr(context, response.code, response.msg)
            }
        }
    }

    /**
     * 获取京东地址
     */
    fun getJdList( parentId: Int) {
        viewModelScope.launch(exception) {
            // Takes no Context and checks no response code: whatever bean the service returns is
            // posted as is, and the field stays unchanged only when the call throws.
            val bean = mService.getJdList(parentId)
            jdAddressList.postValue(bean)

        }
    }

    /**
     * 保存地址
     */
    fun postAddressInfo(context: Context, body: AddressRequest) {
        viewModelScope.launch(exception) {
            val response = mService.postAddressInfo(body)
            if (response.code == "200") {
                // Shares the any field with deleteEntrants, so both a saved address and a removed
                // entrant post 1 there.
                any.postValue(1)
            } else {
                any.postValue(null)
                handleErr(context, response.code, response.msg)
            }
        }
    }

    /**
     * 奖券配置
     */
    fun getPayConfig(context: Context) {
        viewModelScope.launch(exception) {
            // Calls getTicketPayConfig, whose name differs from this method's.
            val response = mService.getTicketPayConfig()
            if (response.code == "200") {
                payConfig.postValue(response.data)
            } else {
                payConfig.postValue(null)
                handleErr(context, response.code, response.msg)
            }
        }
    }

    /**
     * 奖券开始详情
     */
    fun getTicketsInfo(context: Context, id: Int) {
        viewModelScope.launch(exception) {
            val response = mService.getTicketsInfo(id)
            if (response.code == "200") {
                // Posts the nested TicketsBean type, not the whole TicketsListBean.
                ticketsInfo.postValue(response.data)
            } else {
                ticketsInfo.postValue(null)
                handleErr(context, response.code, response.msg)
            }
        }
    }

    /**
     * 奖券支付详情
     */
    fun getTicketsPayInfo(context: Context, id: Int) {
        viewModelScope.launch(exception) {
            val response = mService.getTicketsPayInfo(id)
            if (response.code == "200") {
                // Keyed by the same kind of id as getTicketsInfo, but the result goes to its own
                // field.
                ticketsPayInfo.postValue(response.data)
            } else {
                ticketsPayInfo.postValue(null)
                handleErr(context, response.code, response.msg)
            }
        }
    }

    /**
     * 是否需要验证密码
     */
    fun checkPwd(context: Context) {
        viewModelScope.launch(exception) {
            val response = mService.checkPwd()
            if (response.code == "200") {
                // The server's Boolean goes straight to passWorld; the failure branch adds null as
                // a third value.
                passWorld.postValue(response.data)
            } else {
                passWorld.postValue(null)
                handleErr(context, response.code, response.msg)
            }
        }
    }

    /**
     * 获取公告
     */
    fun getAnnouncement(context: Context, type: String) {
        viewModelScope.launch(exception) {
            val response = mService.getAnnouncement(type)
            if (response.code == "200") {
                // The type argument is passed to the service unchanged; this method does not check
                // it.
                announcement.postValue(response.data)
            } else {
                announcement.postValue(null)
                handleErr(context, response.code, response.msg)
            }
        }
    }

    fun getBankList(context: Context) {
        viewModelScope.launch(exception) {
            val response = mService.getBankList()
            if (response.code == "200") {
                // The bank list is posted whole; a failed call posts null, not an empty list.
                bankList.postValue(response.data)
            } else {
                bankList.postValue(null)
                handleErr(context, response.code, response.msg)
            }
        }
    }

    fun applyBankInfo(context: Context, body: BanksApplyRequest) {
        viewModelScope.launch(exception) {
            val response = mService.applyBankInfo(body)
            if (response.code == "200") {
                // Posts response.data, not 1, so if the server sends success with empty data,
                // observers receive null just as they would for a failure.
                bankApply.postValue(response.data)
            } else {
                bankApply.postValue(null)
                handleErr(context, response.code, response.msg)
            }
        }
    }

    fun confirmBankInfo(context: Context, body: ConfirmBankRequest) {
        viewModelScope.launch(exception) {
            val response = mService.confirmBankInfo(body)
            if (response.code == "200") {
                // Success marker only; whatever the server returns for the confirmation is
                // dropped.
                confirmApply.postValue(1)
            } else {
                confirmApply.postValue(null)
                handleErr(context, response.code, response.msg)
            }
        }
    }

    fun confirmPayInfo(context: Context, body: ConfirmPayRequest) {
        viewModelScope.launch(exception) {
            val response = mService.confirmPayInfo(body)
            if (response.code == "200") {
                // Posts 1 on success, null otherwise.
                confirmPay.postValue(1)
            } else {
                confirmPay.postValue(null)
                handleErr(context, response.code, response.msg)
            }
        }
    }

    fun removeBank(context: Context, body: RemoveBankRequest) {
        viewModelScope.launch(exception) {
            val response = mService.removeBank(body)
            // The property, not this method, receives the value, since the property name is used
            // with postValue.
            if (response.code == "200") {
                removeBank.postValue(1)
            } else {
                removeBank.postValue(null)
                handleErr(context, response.code, response.msg)
            }
        }
    }

}
