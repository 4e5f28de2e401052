package com.melrirex.esp.player.center.net.api

import com.melrirex.esp.player.center.base.BaseResponse
import com.melrirex.esp.player.center.vm.bean.AddressBean
import com.melrirex.esp.player.center.vm.bean.AllGoodsTypeBean
import com.melrirex.esp.player.center.vm.bean.AnnouncementBean
import com.melrirex.esp.player.center.vm.bean.BankInfoBean
import com.melrirex.esp.player.center.vm.bean.BankListBean
import com.melrirex.esp.player.center.vm.bean.BannerGoodsBean
import com.melrirex.esp.player.center.vm.bean.BannerHomeBean
import com.melrirex.esp.player.center.vm.bean.CompetitionBean
import com.melrirex.esp.player.center.vm.bean.CouponCreateBean
import com.melrirex.esp.player.center.vm.bean.EntrantsListBean
import com.melrirex.esp.player.center.vm.bean.GoodsDetailsBean
import com.melrirex.esp.player.center.vm.bean.GoodsListBean
import com.melrirex.esp.player.center.vm.bean.InfoListBean
import com.melrirex.esp.player.center.vm.bean.JdAddressBean
import com.melrirex.esp.player.center.vm.bean.LoginBean
import com.melrirex.esp.player.center.vm.bean.MyExchangeBean
import com.melrirex.esp.player.center.vm.bean.MyTicketsListBean
import com.melrirex.esp.player.center.vm.bean.OrderDetailsBean
import com.melrirex.esp.player.center.vm.bean.OrderListBean
import com.melrirex.esp.player.center.vm.bean.PayConfigBean
import com.melrirex.esp.player.center.vm.bean.PayInfo
import com.melrirex.esp.player.center.vm.bean.PlaceOderBean
import com.melrirex.esp.player.center.vm.bean.RankingListBean
import com.melrirex.esp.player.center.vm.bean.RegisterBean
import com.melrirex.esp.player.center.vm.bean.RsaBean
import com.melrirex.esp.player.center.vm.bean.SilentBean
import com.melrirex.esp.player.center.vm.bean.TicketsInfoBean
import com.melrirex.esp.player.center.vm.bean.TicketsListBean
import com.melrirex.esp.player.center.vm.bean.TicketsPayInfoBean
import com.melrirex.esp.player.center.vm.bean.TimeBean
import com.melrirex.esp.player.center.vm.bean.UserInfoBean
import com.melrirex.esp.player.center.vm.bean.VersionBean
import com.melrirex.esp.player.center.vm.request.AddressRequest
import com.melrirex.esp.player.center.vm.request.BackTicketsRequest
import com.melrirex.esp.player.center.vm.request.BankRequest
import com.melrirex.esp.player.center.vm.request.BanksApplyRequest
import com.melrirex.esp.player.center.vm.request.CodeRequest
import com.melrirex.esp.player.center.vm.request.ConfirmBankRequest
import com.melrirex.esp.player.center.vm.request.ConfirmPayRequest
import com.melrirex.esp.player.center.vm.request.CouponCreateRequest
import com.melrirex.esp.player.center.vm.request.CouponPayRequest
import com.melrirex.esp.player.center.vm.request.EntrantsRequest
import com.melrirex.esp.player.center.vm.request.OderInfoRequest
import com.melrirex.esp.player.center.vm.request.PayRequest
import com.melrirex.esp.player.center.vm.request.PayWordRequest
import com.melrirex.esp.player.center.vm.request.RegisterRequest
import com.melrirex.esp.player.center.vm.request.RemoveBankRequest
import com.melrirex.esp.player.center.vm.request.SaleTicketsRequest
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface ApiService {

    /**
     * 密码登陆
     */
    @FormUrlEncoded
    @POST("/gmallapi/gmall/user/auth/pwd/login")
    suspend fun passLogin(
        @Field("phone") phone: String,
        @Field("password") password: String,
    ): BaseResponse<LoginBean>


    /**
     * 验证码登陆
     */
    @FormUrlEncoded
    @POST("/gmallapi/gmall/user/auth/captcha/login")
    suspend fun codeLogin(
        @Field("phone") phone: String,
        @Field("smsCode") smsCode: String,
    ): BaseResponse<LoginBean>


    /**
     *向玩家转售门票
     */
    @POST("/gmallapi/gmall/usmp/ticketsuser/sale")
    suspend fun saleTicketsInfo(
        @Body body: SaleTicketsRequest
    ): BaseResponse<Any>


    /**
     *玩家提交兑换码
     */
    @FormUrlEncoded
    @POST("/gmallapi/gmall/app/order/get/card/pwd")
    suspend fun getCdKey(@Field("sn") sn: String): BaseResponse<Any>


    /**
     * 获取时间包支付配置
     */
    @GET("/gmallapi/gmall/usmp/config/online/matime/payconfig")
    suspend fun getTimePayConfig(): BaseResponse<PayConfigBean>


    /**
     *  获取时间包列表
     */
    @GET("/gmallapi/gmall/player/user/consume/pack/match/time")
    suspend fun getTimeList(): BaseResponse<List<TimeBean>>


    /**
     *  验证登陆信息
     */
    @FormUrlEncoded
    @POST("/gmallapi/gmall/app/h5/ticket/verify")
    suspend fun getVerify(@Field("ticket") ticket: String): BaseResponse<LoginBean>


    /**
     * 获取玩家时间包支付
     */
    @POST("/gmallapi/gmall/v2/usmp/matchtime/pay/prepay")
    suspend fun postTimeInfo(
        @Body body: RsaBean
    ): BaseResponse<PayInfo>


    /**
     * 根据类型获取公告
     */
    @GET("/gmallapi/gmall/app/announcement/info")
    suspend fun getAnnouncement(@Query("type") type: String): BaseResponse<AnnouncementBean>


    /**
     *  获取商品分类
     */
    @GET("/gmallapi/gmall/app/category/all")
    suspend fun getAllGoodsType(@Query("parentId") parentId: Int): BaseResponse<List<AllGoodsTypeBean>>


    /**
     * 获取商品详情
     */
    @GET("/gmallapi/gmall/app/goods/info")
    suspend fun getGoodsDetails(@Query("goodsId") goodsId: Int): BaseResponse<GoodsDetailsBean>


    /**
     * 获取商品轮播图数据
     */
    @GET("/gmallapi/gmall/app/banner/page")
    suspend fun getGoodsBannerList(): BaseResponse<List<BannerGoodsBean>>


    /**
     * 获取商品精选样式
     */
    @GET("/gmallapi/gmall/app/goods/home")
    suspend fun getGoodsInfo(
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int,
        @Query("type") type: Int,
        @Query("priceSize") priceSize: Int,
    ): BaseResponse<GoodsListBean>


    /**
     * 完成订单
     */
    @FormUrlEncoded
    @POST("/gmallapi/gmall/app/order/complete")
    suspend fun finishOrder(@Field("orderId") orderId: Int): BaseResponse<Any>

    /**
     * 获取赛事信息
     */
    @GET("/gmallapi/gmall/usmp/information/offline/competition")
    suspend fun getCompetition(): BaseResponse<CompetitionBean>


    /**
     *获取赛事快讯信息
     */
    @GET("/gmallapi/gmall/usmp/information/list")
    suspend fun getInfoList(
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int,
        @Query("categoryId") categoryId: Int,
    ): BaseResponse<InfoListBean>


    /**
     *获取赛事快讯信息
     */
    @GET("/gmallapi/gmall/usmp/information/view")
    suspend fun getInfo(@Query("id") id: Int): BaseResponse<InfoListBean.Item>


    /**
     * 获取玩家参赛人员信息
     */
    @GET("/gmallapi/gmall/usmp/usercontacts/view")
    suspend fun getEntrantsInfo(@Query("id") id: Int): BaseResponse<EntrantsListBean>


    /**
     * 向服务器申请地址省市区
     */
    @GET("/gmallapi/gmall/app/area/jd/list")
    suspend fun getJdList(@Query("parentId") parentId: Int): JdAddressBean


    /**
     * 删除地址
     */
    @FormUrlEncoded
    @POST("/gmallapi/gmall/app/receiving/address/delete")
    suspend fun deleteAddress(@Field("id") addressId: Int): BaseResponse<Any>


    /**
     * 删除订单
     */
    @FormUrlEncoded
    @POST("/gmallapi/gmall/app/order/delete")
    suspend fun deleteOrder(@Field("orderId") orderId: Int): BaseResponse<Any>


    /**
     * 向服务器申请删除参赛人员信息
     */
    @GET("/gmallapi/gmall/usmp/usercontacts/remove")
    suspend fun deleteEntrants(@Query("id") id: Int): BaseResponse<Any>


    /**
     * 获取已绑定银行卡信息
     */
    @POST("/gmallapi/gmall/usmp/user/paybank/bind/info")
    suspend fun getBankList(): BaseResponse<BankListBean>


    /**
     *玩家申请银行卡绑定
     */
    @POST("/gmallapi/gmall/usmp/user/paybank/bind/apply")
    suspend fun applyBankInfo(
        @Body body: BanksApplyRequest
    ): BaseResponse<Any>


    /**
     *玩家确认绑定银行卡
     */
    @POST("/gmallapi/gmall/usmp/user/paybank/bind/confirm")
    suspend fun confirmBankInfo(
        @Body body: ConfirmBankRequest,
    ): BaseResponse<Any>


    /**
     *玩家注销绑定银行卡
     */
    @POST("/gmallapi/gmall/usmp/user/paybank/bind/remove")
    suspend fun removeBank(
        @Body body: RemoveBankRequest
    ): BaseResponse<Any>


    /**
     * 获取票据信息
     */
    @GET("/gmallapi/gmall/usmp/ticketsuser/view")
    suspend fun getSaleTicketsInfo(@Query("id") id: Int): BaseResponse<TicketsInfoBean>


    /**
     *  获取玩家可兑换物品列表
     */
    @GET("/gmallapi/gmall/admin/goods/my/exchange")
    suspend fun getMyExchange(
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int
    ): BaseResponse<MyExchangeBean>


    /**
     * 获取门票支付配置
     */
    @GET("/gmallapi/gmall/usmp/config/online/usmp/payconfig")
    suspend fun getTicketPayConfig(): BaseResponse<PayConfigBean>


    /**
     * 获取门票详情
     */
    @GET("/gmallapi/gmall/usmp/tickets/view")
    suspend fun getTicketsInfo(@Query("id") id: Int): BaseResponse<TicketsListBean.TicketsBean>


    /**
     *首页获取门票列表信息
     */
    @GET("/gmallapi/gmall/usmp/tickets/page")
    suspend fun getHomeTicketsList(
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int,
    ): BaseResponse<TicketsListBean>


    /**
     *获取门票价格信息
     */
    @GET("/gmallapi/gmall/usmp/tickets/price/view")
    suspend fun getTicketsPayInfo(@Query("id") id: Int): BaseResponse<TicketsPayInfoBean>


    /**
     *获取订单详情
     */
    @GET("/gmallapi/gmall/app/order/success/view")
    suspend fun getConfirmOrderDetails(@Query("orderId") orderId: Int): BaseResponse<OrderDetailsBean>


    /**
     *获取订单详情
     */
    @GET("/gmallapi/gmall/app/order/success/view")
    suspend fun getOrderInfo(@Query("orderId") orderId: Int): BaseResponse<OrderDetailsBean>


    /**
     *获取订单列表
     */
    @GET("/gmallapi/gmall/app/order/page")
    suspend fun getOrderList(@QueryMap option: Map<String, String>): BaseResponse<OrderListBean>



    /**
     *  获取轮播图列表信息
     */
    @GET("/gmallapi/gmall/usmp/banner/all")
    suspend fun getBannerList(): BaseResponse<List<BannerHomeBean>>


    /**
     * 获取购买过的门票列表信息
     */
    @GET("/gmallapi/gmall/usmp/ticketsuser/page")
    suspend fun getMyTicketsList(
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int,
        @Query("status") status: Int,
    ): BaseResponse<MyTicketsListBean>


    /**
     * 获取门票排名数据
     */
    @GET("/gmallapi/gmall/usmp/ticketsuser/ranking")
    suspend fun getRankingList(
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int,
    ): BaseResponse<RankingListBean>


    /**
     * 获取玩家引导状态
     */
    @GET("/gmallapi/gmall/usmp/user/guide/status")
    suspend fun getStatus(): BaseResponse<Int>


    /**
     * 资料获取
     */
    @GET("/gmallapi/gmall/player/user/info")
    suspend fun getUserInfo(): BaseResponse<UserInfoBean>

    /**
     * 获取地址信息列表
     */
    @GET("/gmallapi/gmall/app/receiving/address/all")
    suspend fun getAddressList(): BaseResponse<List<AddressBean>>


    /**
     * 获取地址信息详情
     */
    @GET("/gmallapi/gmall/app/receiving/address/view")
    suspend fun getAddressInfo(@Query("id") id: Int): BaseResponse<AddressBean>

    /**
     * 默认地址
     */
    @GET("/gmallapi/gmall/app/receiving/address/default")
    suspend fun getDefaultAddress(): BaseResponse<AddressBean>

    /**
     *更新订单地址
     */
    @FormUrlEncoded
    @POST("/gmallapi/gmall/app/order/update/address")
    suspend fun updateOrderAddress(@Field("orderId") orderId: Int, @Field("addressId") addressId: Int): BaseResponse<Any>


    /**
     * 获取玩家参赛人员列表
     */
    @GET("/gmallapi/gmall/usmp/usercontacts/page")
    suspend fun getEntrantsList(): BaseResponse<List<EntrantsListBean>>

    /**
     *获取验证码
     */
    @POST("/openapi/openapi/v1/sms/vefcode/send")
    suspend fun getCode(@Body body: CodeRequest): BaseResponse<Any>

    /**
     *用户注册
     */
    @POST("/gmallapi/gmall/user/auth/register")
    suspend fun register(@Body body: RegisterRequest): BaseResponse<RegisterBean>

    /**
     *用户忘记密码
     */
    @FormUrlEncoded
    @POST("/gmallapi/gmall/user/auth/forget/password")
    suspend fun forget(
        @Field("phone") phone: String,
        @Field("password") password: String,
        @Field("smsCode") smsCode: String
    ): BaseResponse<RegisterBean>

//用户实名信息

    @FormUrlEncoded
    @POST("/gmallapi/gmall/usmp/user/idcard/auth")
    suspend fun realName(
        @Field("idCardNo") idCardNo: String,
        @Field("realName") realName: String,
    ): BaseResponse<Any>


//用户设置支付密码

    @POST("/gmallapi/gmall/app/user/set/pay/word")
    suspend fun postPayWordInfo(
        @Body body: PayWordRequest
    ): BaseResponse<Any>


    /**
     * 上传参赛人员信息
     */
    @POST("/gmallapi/gmall/usmp/usercontacts/store")
    suspend fun postEntrantsInfo(
        @Body body: EntrantsRequest
    ): BaseResponse<Any>

    /**
     * 上传地址信息
     */
    @POST("/gmallapi/gmall/app/receiving/address/save")
    suspend fun postAddressInfo(
        @Body body: AddressRequest
    ): BaseResponse<Any>


    /**
     * 判断玩家是否已经设置支付密码
     */
    @GET("/gmallapi/gmall/app/user/check/pay/pwd")
    suspend fun checkPwd(): BaseResponse<Boolean>


    /**
     * 确认快捷支付
     */
    @POST("/gmallapi/gmall/usmp/user/efpsfastpay/confirm")
    suspend fun confirmPayInfo(
        @Body body: ConfirmPayRequest
    ): BaseResponse<Any>


    /**
     *下单接口
     */
    @POST("/gmallapi/gmall/usmp/tickets/order/prepay")
    suspend fun postOderPay(@Body body: PayRequest): BaseResponse<PlaceOderBean>

    /**
     *生成下单订单
     */
    @POST("/gmallapi/gmall/usmp/tickets/order/place/order")
    suspend fun postOderInfo(@Body body: OderInfoRequest): BaseResponse<PlaceOderBean>


    /**
     * 向服务器申请绑定银行卡
     */
    @POST("/gmallapi/gmall/player/user/binding/bank")
    suspend fun postBankInfo(
        @Body body: BankRequest
    ): BaseResponse<Any>


    /**
     * 获取玩家认证信息
     */
    @GET("/gmallapi/gmall/player/user/approve/info")
    suspend fun getBankInfo(): BaseResponse<BankInfoBean>


    /**
     * 静默登录
     */
    @POST("/gmallapi/gmall/user/auth/android/silent/login")
    suspend fun getSilentInfo(): BaseResponse<SilentBean>


    /**
     * 制作优惠券
     */
    @POST("/gmallapi/gmall/app/place/order/coupon/create")
    suspend fun postCouponCreate(
        @Body body: CouponCreateRequest,
    ): BaseResponse<CouponCreateBean>

    /**
     * 制作道具卡
     */
    @POST("/gmallapi/gmall/app/place/order/prop/create")
    suspend fun postPropCreate(
        @Body body: CouponCreateRequest,
    ): BaseResponse<CouponCreateBean>

    /**
     * 支付优惠券
     */
    @POST("/gmallapi/gmall/app/order/coupon/pay")
    suspend fun postCouponPay(
        @Body body: CouponPayRequest,
    ): BaseResponse<Any>


    /**
     * 支付道具卡
     */
    @POST("/gmallapi/gmall/app/order/prop/pay")
    suspend fun postPropPay(
        @Body body: CouponPayRequest,
    ): BaseResponse<Any>


    /**
     * 退回门票
     */
    @POST("/gmallapi/gmall/usmp/tickets/order/refund")
    suspend fun postBackTickets(
        @Body body: BackTicketsRequest,
    ): BaseResponse<Any>


    /**
     * 忘记支付密码
     */
    @POST("/gmallapi/gmall/app/user/forget/pay/word")
    suspend fun forgetPayWordInfo(
        @Body body: PayWordRequest,
    ): BaseResponse<Any>


    /**
     *请求版本信息
     */
    @POST("/openapi/openapi/v1/config/list")
    suspend fun getVersion(): BaseResponse<VersionBean>


}
