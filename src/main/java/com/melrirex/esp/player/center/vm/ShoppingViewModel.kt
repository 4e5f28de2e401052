/*
 * Drives the shop screens: goods banners, categories and lists, goods details, the default
 * address, user info, coupon and prop orders and payment, order management, exchange codes and the
 * recharge-password check. Each public method launches one coroutine in viewModelScope, awaits one
 * mService call and compares the response code with "200". On success it posts either
 * response.data or the marker value 1 to a LiveData field, and on any other code it posts null and
 * hands the code and message to handleErr with the caller's Context. Observers should therefore
 * treat null as failure. Calls are independent and need no set order, but some share a field, so
 * the last post wins.
 */
package com.melrirex.esp.player.center.vm

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.melrirex.esp.player.center.base.BaseViewModel
import com.melrirex.esp.player.center.vm.bean.AddressBean
import com.melrirex.esp.player.center.vm.bean.AllGoodsTypeBean
import com.melrirex.esp.player.center.vm.bean.BannerGoodsBean
import com.melrirex.esp.player.center.vm.bean.CouponCreateBean
import com.melrirex.esp.player.center.vm.bean.GoodsDetailsBean
import com.melrirex.esp.player.center.vm.bean.GoodsListBean
import com.melrirex.esp.player.center.vm.bean.MyExchangeBean
import com.melrirex.esp.player.center.vm.bean.OrderDetailsBean
import com.melrirex.esp.player.center.vm.bean.OrderListBean
import com.melrirex.esp.player.center.vm.bean.UserInfoBean
import com.melrirex.esp.player.center.vm.request.CouponCreateRequest
import com.melrirex.esp.player.center.vm.request.CouponPayRequest

import kotlinx.coroutines.launch

class ShoppingViewModel : BaseViewModel() {

    /**
     * Every field below is written only through postValue, so the methods can publish results from
     * the coroutine while observers receive them on the main thread.
     */
    var userInfo = MutableLiveData<UserInfoBean>()
    var goodsBanner = MutableLiveData<List<BannerGoodsBean>>()
    var allGoodsType = MutableLiveData<List<AllGoodsTypeBean>>()
    var goodsList = MutableLiveData<GoodsListBean>()
    var goodsInfo = MutableLiveData<GoodsDetailsBean>()
    var addressInfo = MutableLiveData<AddressBean>()
    var couponCreateInfo = MutableLiveData<CouponCreateBean>()
    /**
     * Holds 1 after a successful coupon or prop payment and null after a failed one; the response
     * body is not kept.
     */
    var couponPayInfo = MutableLiveData<Any>()
    /**
     * Filled by getConfirmOrderDetails, while orderInfo below is filled by getOrderInfo, so the
     * two order screens do not overwrite each other.
     */
    var orderDetailsInfo = MutableLiveData<OrderDetailsBean>()
    var orderList = MutableLiveData<OrderListBean>()
    var finishOrderInfo = MutableLiveData<Any>()
    var deleteOrderInfo = MutableLiveData<Any>()
    var orderInfo = MutableLiveData<OrderDetailsBean>()
    /**
     * Receives the Boolean data from checkPwd, or null when that request fails.
     */
    var passWorld = MutableLiveData<Boolean>()
    var exchangeList = MutableLiveData<MyExchangeBean>()

    //获取轮播图
    fun getGoodsBannerList(context: Context) {
        // Running in viewModelScope ties the request to the ViewModel's lifetime; exception is
        // passed as extra coroutine context for the launch.
        viewModelScope.launch(exception) {
            val response = mService.getGoodsBannerList()
            // The code is compared as a string, so any value other than exactly "200" takes the
            // error branch.
            if (response.code == "200") {
                goodsBanner.postValue(response.data)
            } else {
                // Posting null before handleErr lets observers leave a loading state even when the
                // request fails.
                goodsBanner.postValue(null)
                handleErr(context, response.code, response.msg)
            }
        }
    }

    //获取所有商品类型
    fun getAllGoodsType(context: Context) {
        viewModelScope.launch(exception) {
            // The argument 0 is fixed here, so callers cannot choose it.
            val response = mService.getAllGoodsType(0)
            if (response.code == "200") {
                allGoodsType.postValue(response.data)
            } else {
                allGoodsType.postValue(null)
                handleErr(context, response.code, response.msg)
            }
        }
    }

    //获取商品列表
    fun getGoodsInfo(context: Context, page: Int, type: Int) {
        viewModelScope.launch(exception) {
            // Page size is fixed at 20 and the last argument at 0; only page and type come from
            // the caller.
            val response = mService.getGoodsInfo(page, 20, type, 0)
            if (response.code == "200") {
                goodsList.postValue(response.data)
            } else {
                goodsList.postValue(null)
                handleErr(context, response.code, response.msg)
            }
        }
    }

    //获取商品详情
    fun getGoodsDetails(context: Context, id: Int) {
        viewModelScope.launch(exception) {
            val response = mService.getGoodsDetails(id)
            if (response.code == "200") {
                goodsInfo.postValue(response.data)
            } else {
                goodsInfo.postValue(null)
                handleErr(context, response.code, response.msg)
            }
        }
    }

    //获取默认地址
    fun getDefaultAddress(context: Context) {
        viewModelScope.launch(exception) {
            val response = mService.getDefaultAddress()
            if (response.code == "200") {
                addressInfo.postValue(response.data)
            } else {
                addressInfo.postValue(null)
                handleErr(context, response.code, response.msg)
            }
        }
    }

    //获取用户信息
    fun getUserInfo(context: Context) {
        viewModelScope.launch(exception) {
            val response = mService.getUserInfo()
            if (response.code == "200") {
                userInfo.postValue(response.data)
            } else {
                userInfo.postValue(null)
                handleErr(context, response.code, response.msg)
            }
        }
    }

    //创建优惠卷订单
    fun postCouponCreate(context: Context, body: CouponCreateRequest) {
        viewModelScope.launch(exception) {
            // Coupon and prop order creation both publish to couponCreateInfo, so an observer of
            // that field cannot tell which request produced the value.
            val response = mService.postCouponCreate(body)
            if (response.code == "200") {
                couponCreateInfo.postValue(response.data)
            } else {
                couponCreateInfo.postValue(null)
                handleErr(context, response.code, response.msg)
            }
        }
    }
    //创建道具订单
    fun postPropCreate(context: Context, body: CouponCreateRequest) {
        viewModelScope.launch(exception) {
            // The same request body type as postCouponCreate is sent to the prop endpoint.
            val response = mService.postPropCreate(body)
            if (response.code == "200") {
                couponCreateInfo.postValue(response.data)
            } else {
                couponCreateInfo.postValue(null)
                handleErr(context, response.code, response.msg)
            }
        }
    }

    //立即购买-优惠卷
    fun postCouponPay(context: Context, body: CouponPayRequest) {
        viewModelScope.launch(exception) {
            val response = mService.postCouponPay(body)
            if (response.code == "200") {
                // Success is signalled with 1 rather than response.data, so observers only learn
                // that the payment call succeeded.
                couponPayInfo.postValue(1)
            } else {
                couponPayInfo.postValue(null)
                handleErr(context, response.code, response.msg)
            }
        }
    }

    //立即购买-道具
    fun postPropPay(context: Context, body: CouponPayRequest) {
        viewModelScope.launch(exception) {
            val response = mService.postPropPay(body)
            if (response.code == "200") {
                // Shares couponPayInfo with postCouponPay, so overlapping coupon and prop payments
                // overwrite each other's result.
                couponPayInfo.postValue(1)
            } else {
                couponPayInfo.postValue(null)
                handleErr(context, response.code, response.msg)
            }
        }
    }
    //获取确认订单详情
    fun getConfirmOrderDetails(context: Context, id: Int) {
        viewModelScope.launch(exception) {
            val response = mService.getConfirmOrderDetails(id)
            if (response.code == "200") {
                orderDetailsInfo.postValue(response.data)
            } else {
                orderDetailsInfo.postValue(null)
                handleErr(context, response.code, response.msg)
            }
        }
    }

    //获取订单列表
    fun getOrderList(context: Context, type: Int, page: Int) {
        viewModelScope.launch(exception) {
            // Query parameters are built as strings. For example, type 3 and page 2 give pageNo=2,
            // pageSize=20 and orderStatus=3.
            val params = mutableMapOf<String, String>()
            params["pageNo"] = page.toString()
            params["pageSize"] = 20.toString()
            // A type of -1 leaves orderStatus out, so the request asks for orders of every status,
            // e.g. {pageNo=2, pageSize=20}.
            if (type != -1){
                params["orderStatus"] = type.toString()
            }
            val response = mService.getOrderList(params)
            if (response.code == "200") {
                orderList.postValue(response.data)
            } else {
                orderList.postValue(null)
                handleErr(context, response.code, response.msg)
            }
        }
    }

    //完成订单
    fun finishOrder(context: Context, orderId: Int) {
        viewModelScope.launch(exception) {
            val response = mService.finishOrder(orderId)
            if (response.code == "200") {
                // Like the payment methods, this posts 1 on success and ignores any response data.
                finishOrderInfo.postValue(1)
            } else {
                finishOrderInfo.postValue(null)
                handleErr(context, response.code, response.msg)
            }
        }
    }

    //删除订单
    fun deleteOrder(context: Context, orderId: Int) {
        viewModelScope.launch(exception) {
            val response = mService.deleteOrder(orderId)
            // deleteOrderInfo gets 1 on success and null on failure; the deleted order is not
            // removed from orderList here.
            if (response.code == "200") {
                deleteOrderInfo.postValue(1)
            } else {
                deleteOrderInfo.postValue(null)
                handleErr(context, response.code, response.msg)
            }
        }
    }

    //获取订单详情
    fun getOrderInfo(context: Context, orderId: Int) {
        viewModelScope.launch(exception) {
            val response = mService.getOrderInfo(orderId)
            if (response.code == "200") {
                orderInfo.postValue(response.data)
            } else {
                orderInfo.postValue(null)
                handleErr(context, response.code, response.msg)
            }
        }
    }

    //查看兑换码
    fun getCdKey(context: Context, id: String) {
        viewModelScope.launch(exception) {
            val response = mService.getCdKey(id)
            if (response.code == "200") {
                // The result goes to any, which is not one of the fields declared in this class,
                // and only the marker 1 is posted, not response.data.
                any.postValue(1)
            } else {
                any.postValue(null)
                handleErr(context, response.code, response.msg)
            }
        }
    }

    //查询是否设置充值密码
    fun checkPwd(context: Context) {
        viewModelScope.launch(exception) {
            val response = mService.checkPwd()
            if (response.code == "200") {
                // response.data is posted as is, so passWorld carries whatever Boolean the server
                // returns.
                passWorld.postValue(response.data)
            } else {
                passWorld.postValue(null)
                handleErr(context, response.code, response.msg)
            }
        }
    }

    //我的兑换
    fun getMyExchange(context: Context, page: Int) {
        viewModelScope.launch(exception) {
            // Page size is fixed at 20, matching the goods and order list requests.
            val response = mService.getMyExchange(page, 20)
            if (response.code == "200") {
                exchangeList.postValue(response.data)
            } else {
                exchangeList.postValue(null)
                handleErr(context, response.code, response.msg)
            }
        }
    }

}
