/*
 * Declares the app's HTTP API as a single Retrofit interface, so each method is a request
 * description that Retrofit turns into a network call. Suspend methods return a parsed envelope:
 * BaseResponse, BaseAuthResponse, BaseResponseGuotai or BaseResponseOther. The few non-suspend
 * methods return an RxJava Observable instead. Most requests carry a static Domain-Name header
 * naming a server group such as base, huiyuan, huiyuan_yinle, guotai, guotaiother, authlogin or
 * httpotherurl. Methods with @Url take a caller-built address in place of a fixed path. Several
 * payment calls share the orderId and orderNo pair as their link to an order, and the result
 * checks take orderId alone.
 */
package com.km.kmbaselib.business.network

import com.km.kmbaselib.business.bean.CollectionData
import com.km.kmbaselib.business.bean.CollectionStatusBean
import com.km.kmbaselib.business.bean.ColumnBean
import com.km.kmbaselib.business.bean.ComposerBean
import com.km.kmbaselib.business.bean.DataListBean
import com.km.kmbaselib.business.bean.ExchangeDataBean
import com.km.kmbaselib.business.bean.IsHaveService
import com.km.kmbaselib.business.bean.MediaBean
import com.km.kmbaselib.business.bean.MusicCategoryBean
import com.km.kmbaselib.business.bean.MusicPackageBean
import com.km.kmbaselib.business.bean.MusicPackageCategoryBean
import com.km.kmbaselib.business.bean.MusicServiceBean
import com.km.kmbaselib.business.bean.MusicServiceBeanNew
import com.km.kmbaselib.business.bean.NavgationListBean
import com.km.kmbaselib.business.bean.NewDataListBean
import com.km.kmbaselib.business.bean.NewOrderBean
import com.km.kmbaselib.business.bean.OrderBean
import com.km.kmbaselib.business.bean.PageBean
import com.km.kmbaselib.business.bean.PayBackBean
import com.km.kmbaselib.business.bean.RecommendHeadBean
import com.km.kmbaselib.business.bean.SearchResultBean
import com.km.kmbaselib.business.bean.SearchResultTypeBean
import com.km.kmbaselib.business.bean.SearchTabDataBean
import com.km.kmbaselib.business.bean.ShopCarBean
import com.km.kmbaselib.business.bean.SubmitShopCartBean
import com.km.kmbaselib.business.bean.UserGiftMusicBean
import com.km.kmbaselib.business.bean.UserinfoBean
import com.km.kmbaselib.business.bean.VerifyInitBean
import com.km.kmbaselib.business.bean.WelfareBean
import com.km.kmbaselib.business.bean.data.GuDianBean
import com.km.kmbaselib.business.bean.data.SlideBlockCheckData
import com.km.kmbaselib.business.bean.data.SlideBlockData
import com.km.kmbaselib.business.bean.data.UserInfoByTicket
import com.km.kmbaselib.business.bean.newa.NewUserInfoModel
import com.km.kmbaselib.business.bean.requset.HuiYuanData
import com.km.kmbaselib.business.bean.requset.MemberVideoAuthData
import com.km.kmbaselib.business.bean.requset.MemeberInfoDto
import com.km.kmbaselib.business.bean.requset.OrderQueryStatusData
import com.km.kmbaselib.business.bean.requset.PayOrderData
import com.km.kmbaselib.business.bean.requset.QueryOrderStatus
import com.km.kmbaselib.business.bean.requset.VipTempColumnBean
import com.km.kmbaselib.http.BaseAuthResponse
import com.km.kmbaselib.http.BaseResponse
import com.km.kmbaselib.http.BaseResponseGuotai
import com.km.kmbaselib.http.BaseResponseOther
import com.km.kmbaselib.player.MusicBean
import com.km.kmbaselib.utils.ConstantUtils

import io.reactivex.Observable

import java.util.ArrayList
import java.util.HashMap

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * Retrofit builds the implementation at runtime, so annotations alone decide method, path, headers
 * and body. Relative paths resolve against the configured base URL. The leading slash in
 * "/service/ncpastore_hyzx_search.php" resolves against the host root and drops any base path. The
 * absolute URL in getSearchTabList ignores the base URL entirely. Some methods share one endpoint
 * but parse into different types: musicSearch feeds three of them, api/goods/recommend two and
 * api/user/buyQuery three, so the caller must pick the one matching the data it asked for. Default
 * timestamp arguments are evaluated on each call, so 12345678 ms becomes "12345".
 */
interface AppApiService {
    /**
     * 版本更新信息接口
     */
    @POST("?")
    @FormUrlEncoded
    @Headers("Domain-Name:base")
    suspend fun checkUpdate(@Field("service") service: String,
                    @Field("debug") debug: Boolean,
                    @Field("version") version: String,
                    @Field("type") type: String
    ): BaseResponse<Any>

    /**
     * 会员卡信息接口
     */
    @POST("cmos-facade-server/api/memberEquity/payCardInfoData")
    @Headers("Domain-Name:huiyuan")
    suspend fun getPayCardInfoData(@Body body: RequestBody): BaseAuthResponse<ArrayList<HuiYuanData>>

    /**
     * 会员专区同步信息接口
     */
    @POST("cmos-facade-server/api/memberInfo/memberDetailInfo")
    @Headers("Domain-Name:huiyuan")
    suspend fun getMemberInfoData(@Body body: RequestBody): BaseAuthResponse<MemeberInfoDto>

    /**
     * 会员专区-支付，展示页面接口
     */
    @POST("cmos-facade-server/api/pay/queryPriceByDjy")
    @Headers("Domain-Name:huiyuan")
    suspend fun getQueryPriceData(@Body body: RequestBody): BaseAuthResponse<QueryOrderStatus>

    /**
     * 会员专区-支付，扫码页面接口
     */
    @POST("cmos-facade-server/api/pay/payOrder")
    @Headers("Domain-Name:huiyuan")
    suspend fun getPayOrderTypeData(@Body body: RequestBody): BaseAuthResponse<PayOrderData>

    /**
     * 会员专区-支付，扫码页面轮询接口
     */
    @POST("cmos-facade-server/api/pay/queryTrade")
    @Headers("Domain-Name:huiyuan")
    suspend fun getApiPayQueryTrade(@Body body: RequestBody): BaseAuthResponse<OrderQueryStatusData>

    /**
     * 移动端-新-我的-我的卡券接口
     */
    @POST("cmos-facade-server/api/memberBuy/getBuyList")
    @Headers("Domain-Name:huiyuan")
    suspend fun getNewMemberByList(@Body body: RequestBody): BaseAuthResponse<NewOrderBean>

    /**
     * 移动端-新-购买商品记录列表
     */
    @POST("cmos-facade-server/api/pay/getBuyGoodsRecordList")
    @Headers("Domain-Name:huiyuan")
    suspend fun getBuyGoodsRecordList(@Body body: RequestBody): BaseAuthResponse<NewOrderBean>

    /**
     * 移动端-新-会员视频权限接口
     */
    @POST("cmos-facade-server/api/memberEquity/memberVideoAuth")
    @Headers("Domain-Name:huiyuan")
    suspend fun getMemberEquityVideoAuth(@Body body: RequestBody): BaseAuthResponse<Any>
    /**
     * Hits the same memberVideoAuth endpoint as the suspend getMemberEquityVideoAuth above, but
     * parses the data into MemberVideoAuthData rather than Any. It returns an Observable, so it
     * can be used from RxJava code without a coroutine. Retrofit's RxJava adapter makes that
     * Observable cold, so no request is sent until something subscribes. Each new subscription
     * sends the request again. An HTTP failure reaches the subscriber's error path instead of
     * being thrown at the call site.
     */
    @POST("cmos-facade-server/api/memberEquity/memberVideoAuth")
    @Headers("Domain-Name:huiyuan")
    fun getMemberEquityVideoAuthLL(@Body body: RequestBody): Observable<BaseAuthResponse<MemberVideoAuthData>>

    /**
     * 移动端-新-我的-卡券-兑换列表接口
     */
    @POST("cmos-facade-server/api/card/myExchange")
    @Headers("Domain-Name:huiyuan")
    suspend fun getExchangeList(@Body body: RequestBody): BaseAuthResponse<ExchangeDataBean>

    /**
     * 移动端-新-我的-卡券-取消兑换接口
     */
    @POST("cmos-facade-server/api/card/cancelCard")
    @Headers("Domain-Name:huiyuan")
    suspend fun getCardCancelCardData(@Body body: RequestBody): BaseAuthResponse<GuDianBean>

    /**
     * 移动端-新-我的-卡券-移除已取消接口
     */
    @POST("cmos-facade-server/api/pay/userDeleteOrder")
    @Headers("Domain-Name:huiyuan")
    suspend fun getUserDeleteOrder(@Body body: RequestBody): BaseAuthResponse<Any>

    /**
     * 移动端-新-首页
     */
    @POST("cmos-facade-server/api/djy/column/list")
    @Headers("Domain-Name:huiyuan")
    suspend fun getNewColumndelist(@Body  body: RequestBody): BaseAuthResponse<NewDataListBean<MusicServiceBeanNew>>

    /**
     * 移动端-新-音乐包接口
     */
    @POST("cmos-facade-server/api/djy/musicPackage/list")
    @Headers("Domain-Name:huiyuan")
    suspend fun getMusicPackageList(@Body  body: RequestBody): BaseAuthResponse<NewDataListBean<MusicPackageBean>>

    /**
     * 移动端-新-音乐包详情接口
     */
    @POST("cmos-facade-server/api/djy/musicPackage/detail")
    @Headers("Domain-Name:huiyuan")
    suspend fun getMusicPackageDetalis(@Body  body: RequestBody): BaseAuthResponse<MusicPackageBean>

    /**
     * 移动端-新-音乐包搜索
     */
    @POST("cmos-facade-server/api/djy/good/musicSearch")
    @Headers("Domain-Name:huiyuan")
    suspend fun getMusicPackageBeanData(@Body body: RequestBody): BaseAuthResponse<NewDataListBean<MusicPackageBean>>

    /**
     * 移动端-新-单个音乐搜索
     */
    @POST("cmos-facade-server/api/djy/good/musicSearch")
    @Headers("Domain-Name:huiyuan")
    suspend fun getMusicSearchData(@Body body: RequestBody): BaseAuthResponse<NewDataListBean<MusicBean>>

    /**
     * 移动端-新-音乐服务搜索
     */
    @POST("cmos-facade-server/api/djy/good/musicSearch")
    @Headers("Domain-Name:huiyuan")
    suspend fun getMusicServiceBeanData(@Body body: RequestBody): BaseAuthResponse<NewDataListBean<MusicServiceBeanNew>>

    /**
     * 移动端-新-单个音乐推荐
     */
    @POST("cmos-facade-server/api/djy/good/recommend")
    @Headers("Domain-Name:huiyuan")
    suspend fun recommendMusic(@Body body: RequestBody): BaseAuthResponse<NewDataListBean<MusicBean>>

    /**
     * 移动端-新-支持的音乐列表
     */
    @POST("cmos-facade-server/api/goods/getMusicList")
    @Headers("Domain-Name:huiyuan")
    suspend fun getNewMusicList(@Body body: RequestBody): BaseAuthResponse<NewDataListBean<MusicBean>>

    /**
     * 按分类清空收藏
     */
    @GET("openapi/v2/collect/clean")
    @Headers("Domain-Name:authlogin")
    suspend fun getCleanCateGoryData(@Query("category") category: String): BaseResponseGuotai<Any>

    /**
     * 全局搜索专用
     */
    @POST("cmos-facade-server/api/djy/good/musicSearchAll")
    @Headers("Domain-Name:huiyuan")
    suspend fun postSearch(@Body body: RequestBody): BaseAuthResponse<SearchResultTypeBean>

    /**
     * 移动端-新-单个作品的内页接口
     */
    @GET("Theater/getMusicInfo")
    @Headers("Domain-Name:huiyuan_yinle")
    suspend fun getMusicInfoData(
        @Query("musicId") musicId: String,
        @Query("serviceId") serviceId: String = "chncpa"
    ): BaseResponse<MusicBean>

    /**
     * 移动端-新-单个栏目内页接口
     */
    @GET("Theater/getColumnInfo")
    @Headers("Domain-Name:huiyuan_yinle")
    suspend fun getColumnInfoDetalis(
        @Query("columnId") columnId: String,
        @Query("serviceId") serviceId: String = "chncpa"
    ): BaseResponse<ColumnBean>

    /**
     * 移动端-新-作曲家列表
     */
    @GET("Theater/composerList")
    @Headers("Domain-Name:huiyuan_yinle")
    suspend fun newComposerList(@Query("serviceId") serviceId: String = "chncpa"): BaseResponse<ArrayList<ComposerBean>>
    /**
     * 移动端-新-音乐类型
     */
    @GET("Theater/musicCategoryList")
    @Headers("Domain-Name:huiyuan_yinle")
    suspend fun newmusicCategoryList(@Query("serviceId") serviceId: String = "chncpa"): BaseResponse<ArrayList<MusicCategoryBean>>


    /**
     * 移动端-首页-轮播图
     */
    @Headers("Domain-Name:base")
    @GET("api/page/{client}/{channel}/{version}/{pageId}")
    suspend fun getLiveBannerById(
        @Path("client") client: String,
        @Path("channel") channel: String,
        @Path("version") version: String,
        @Path("pageId") pageId: String
    ): BaseResponse<PageBean>

    /**
     * 移动端-按模板ID获取页面
     */
    @Headers("Domain-Name:base")
    @GET("api/page/{application}/{channel}/{version}/{templateId}")
    suspend fun getTemplateById(
        @Path("application") application: String,
        @Path("channel") channel: String,
        @Path("version") version: String,
        @Path("templateId") templateId: String
    ): BaseResponse<PageBean>

    /**
     * 移动端-视频详情
     */
    @GET("api/getVideoPageDetail")
    @Headers("Domain-Name:base")
    suspend fun getVideoPageDetail(@Query("videoGuid") videoGuid: String,
                                   @Query("videoSetContentId") videoSetContentId: String):
            BaseResponse<MediaBean>



    /**
     * 移动端-会员频道数据编排接口
     */
    @GET
    suspend fun getColumn(@Url url:String):BaseResponse<VipTempColumnBean>

    /**
     * 移动端-会员专区音乐包分类
     */
    @GET("Theater/musicPackageCategoryList")
    @Headers("Domain-Name:huiyuan_yinle")
    suspend fun getMusicPackageCategoryList(@Query("serviceId") serviceId: String = "chncpa"): BaseResponse<ArrayList<MusicPackageCategoryBean>>


    /**
     * 移动端-导航
     */
    @Headers("Domain-Name:base")
    @GET("api/navigation/{application}/{channel}/{version}/{code}")
    suspend fun getNavigationByType(
        @Path("application") application: String,
        @Path("channel") channel: String,
        @Path("version") version: String,
        @Path("code") code: String
    ): BaseResponse<NavgationListBean>

    /**
     * 移动端-音乐套餐
     */
    @GET("api/goods/getMusicServiceList")
    @Headers("Domain-Name:guotai")
    suspend fun getMusicServiceList(@Query("startNo") startNo: String, @Query("endNo") endNo: String):
        BaseResponseGuotai<DataListBean<MusicServiceBean>>

    /**
     * 移动端-音乐套餐-详情
     */
    @GET("api/goods/getMusicServiceInfo")
    @Headers("Domain-Name:guotai")
    suspend fun getMusicServiceInfo(@Query("serviceId") serviceId: String):
            BaseResponseGuotai<MusicServiceBean>

    /**
     * 移动端-促销
     */
    @GET("api/goods/salePromotion")
    @Headers("Domain-Name:guotai")
    suspend fun salePromotion(@Query("dataType") dataType: String,
                              @Query("dataSort") dataSort: String,
                              @Query("dataSortAorB") dataSortAorB: String,
                              @Query("startNo") startNo: String,
                              @Query("endNo") endNo: String):
             BaseResponseGuotai<DataListBean<MusicPackageBean>>


    /**
     * 移动端-推荐
     */
    @GET("api/goods/recommend")
    @Headers("Domain-Name:guotai")
    suspend fun recommend(@Query("dataType") dataType: String, @Query("positionType") positionType: String, @Query("startNo") startNo: String,
                          @Query("endNo") endNo: String):
            BaseResponseGuotai<DataListBean<MusicPackageBean>>

    /**
     * 移动端-音乐
     */
    @GET("api/goods/getMusicList")
    @Headers("Domain-Name:guotai")
    suspend fun getMusicList(@Query("keyword") keyword: String,
                             @Query("musicCategoryId") musicCategoryId: String,
                             @Query("composerId") composerId: String,
                             @Query("dataSort") dataSort: String,
                             @Query("dataSortAorB") dataSortAorB: String,
                             @Query("startNo") startNo: String,
                             @Query("endNo") endNo: String):
            BaseResponseGuotai<DataListBean<MusicBean>>



    /**
     * 移动端-推荐音乐
     */
    @GET("api/goods/recommend")
    @Headers("Domain-Name:guotai")
    suspend fun recommendMusic(@Query("dataType") dataType: String, @Query("positionType") positionType: String, @Query("startNo") startNo: String,
                          @Query("endNo") endNo: String):
            BaseResponseGuotai<DataListBean<MusicBean>>

    /**
     * 移动端-推荐-头部轮播图
     */
    @GET("api/goods/recommendHead")
    @Headers("Domain-Name:guotai")
    suspend fun recommendHead():
            BaseResponseGuotai<ArrayList<RecommendHeadBean>>

    /**
     * 移动端-用户信息
     */
    @GET("api/user/getUserInfo")
    @Headers("Domain-Name:guotai")
    suspend fun getUserInfo():
            BaseResponseGuotai<UserinfoBean>

    /**
     * 移动端-用户信息
     */
    @GET("openapi/v2/user/info")
    @Headers("Domain-Name:authlogin")
    suspend fun getUserInfoData():
            BaseResponseGuotai<NewUserInfoModel>

    /**
     * 移动端-用户是否拥有服务
     */
    @GET("api/user/getUserService")
    @Headers("Domain-Name:guotai")
    suspend fun getUserService():
            BaseResponseGuotai<IsHaveService>

    /**
     * 移动端-免密登录
     */
    @GET("api/user/autoLogin")
    @Headers("Domain-Name:guotai")
    suspend fun autoLogin():
            BaseResponseGuotai<UserinfoBean>



    /**
     * 移动端-绑定手机功能
     */
    @POST("api/user/bindingMobile")
    @FormUrlEncoded
    @Headers("Domain-Name:guotai")
    suspend fun bindingMobile(@Field("mobile") mobile: String,
                              @Field("password") password: String,
                              @Field("message") message: String):
            BaseResponseGuotai<UserinfoBean>



    /**
     * 移动端-找回密码
     */
    @POST("api/user/findPassword")
    @FormUrlEncoded
    @Headers("Domain-Name:guotai")
    suspend fun findPassword(@Field("mobile") mobile: String,
                              @Field("password") password: String,
                              @Field("message") message: String):
            BaseResponseGuotai<Any>

    /**
     * 移动端-修改密码
     */
    @POST("api/user/modifyPassword")
    @FormUrlEncoded
    @Headers("Domain-Name:guotai")
    suspend fun modifyPassword(@Field("oldPassword") oldPassword: String,
                             @Field("newPassword") newPassword: String):
            BaseResponseGuotai<Any>


    /**
     * 移动端-校验是否需要初始化密码
     */
    @GET("api/user/password/init/verify")
    @Headers("Domain-Name:guotai")
    suspend fun verifyInitPassword(
            ):
            BaseResponseGuotai<VerifyInitBean>


    /**
     * 移动端-初始化密码
     */
    @POST("api/user/password/init")
    @FormUrlEncoded
    @Headers("Domain-Name:guotai")
    suspend fun initPassword(@Field("password") password: String
                               ):
            BaseResponseGuotai<Any>

    /**
     * 移动端-设置密码：type 1 注册后设置，2 找回密码
     */
    @POST("api/user/password/set")
    @FormUrlEncoded
    @Headers("Domain-Name:guotai")
    suspend fun setPassword(@Field("mobile") mobile: String,
                            @Field("password") password: String,
                            @Field("smsToken") smsToken: String,
                            @Field("type") type: String):
            BaseResponseGuotai<Any>

    /**
     * 移动端-资讯相关的兑换列表：type 2 资讯
     */
    @GET("api/user/exchange/data")
    @Headers("Domain-Name:guotai")
    suspend fun getExchangeData(@Query("type") type: String, @Query("id") id: String):
            BaseResponseGuotai<ExchangeDataBean>



    /**
     * 移动端-检查手机号是否被注册
     */
    @GET("api/user/checkPhoneIsRegister")
    @Headers("Domain-Name:guotai")
    suspend fun checkPhoneIsRegister(@Query("mobile") mobile: String):
            BaseResponseGuotai<Any>

    /**
     * Carries no Domain-Name header, so the full address comes from the url argument. Every entry
     * of paramsMap becomes one form field in the request body. The return type is Response<String>
     * rather than a parsed envelope, which lets the caller read the HTTP status code and response
     * headers alongside the raw body. The related methods below (getTicket, refreshToken, isAuth
     * and bindPhone) each take their cookie as an explicit Cookie header argument.
     */
    @FormUrlEncoded
    @POST
    suspend fun quickLogin(@Url url: String, @FieldMap paramsMap: Map<String, String>):Response<String>

    /**
     * check滑块
     */
    @FormUrlEncoded
    @POST
    suspend fun postSlideBlockCheck(@Url url: String, @FieldMap paramsMap: Map<String, String>):BaseResponseGuotai<SlideBlockCheckData>

    /**
     * 获取通行证
     */
    @GET
    suspend fun getTicket(@Url url: String,@Header("Cookie")cookie:String,
                          @Query("appid")appid:String =  ConstantUtils.ANDROID_APP_ID,
                          @Query("timestamp")timestamp:String =  (System.currentTimeMillis()/1000).toString() ):BaseResponseGuotai<String>
    /**
     * 根据通行证和timestamp获取用户信息
     */
    @GET
    suspend fun getUserInfoByTicket(@Url url: String,
                                    @Query("ticket")ticket:String,
                                    @Query("appid")appid:String = ConstantUtils.ANDROID_APP_ID,
                                    @Query("timestamp")timestamp:String =  (System.currentTimeMillis()/1000).toString()):BaseResponseGuotai<UserInfoByTicket>


    /**
     * 移动端-滑块获取
     */
    @GET
    suspend fun getDynamicCaptchaData(@Url url: String,@Query("appid")appid:String = ConstantUtils.ANDROID_APP_ID,@Query("timestamp")timestamp:String =  (System.currentTimeMillis()/1000).toString()):BaseResponseGuotai<SlideBlockData>


    /**
     * 刷新cookie
     */
    @GET
    suspend fun refreshToken(@Url url: String,@Header("Cookie") cookie:String, @Query("appid")appid:String =  ConstantUtils.ANDROID_APP_ID , @Query("timestamp")timestamp:String =  (System.currentTimeMillis()/1000).toString() ):Response<BaseResponseGuotai<String>>

    /**
     * refresh cookie校验
     */
    @GET
    suspend fun isAuth(@Url url: String,@Header("Cookie") cookie: String, @Query("appid")appid:String =  ConstantUtils.ANDROID_APP_ID , @Query("timestamp")timestamp:String =  (System.currentTimeMillis()/1000).toString() ):BaseResponseGuotai<String>

    /**
     * QQlogin
     */

    @FormUrlEncoded
    @POST
    suspend fun qqLogin(@Url url: String, @FieldMap paramsMap: Map<String, String>):Response<BaseResponseGuotai<Any>>

    /**
     * sina登录
     */
    @FormUrlEncoded
    @POST
    suspend fun sinaLogin(@Url url: String, @FieldMap paramsMap: Map<String, String>):Response<BaseResponseGuotai<Any>>

    /**
     * 微信登录
     */
    @FormUrlEncoded
    @POST
    suspend fun weiXinLogin(@Url url: String, @FieldMap paramsMap: Map<String, String>):Response<BaseResponseGuotai<Any>>


    /**
     * reset密码
     */

    @FormUrlEncoded
    @POST
    suspend fun resetPassword(@Url url: String, @FieldMap paramsMap: Map<String, String>):BaseResponseGuotai<Any>



    /**
     * 绑定手机号
     */

    @FormUrlEncoded
    @POST
    suspend fun bindPhone(@Url url: String, @FieldMap paramsMap: Map<String, String>,@Header("Cookie") cookie:String):BaseResponseGuotai<Any>




    /**
     * 注销
     */
    @Headers("Domain-Name:authlogin")
    @GET
    suspend fun logout(@Url url: String,@Query("appid")appid:String =  ConstantUtils.ANDROID_APP_ID ,  @Query("timestamp")timestamp:String =  (System.currentTimeMillis()/1000).toString() ):BaseResponseGuotai<Any>


    /**
     * 移动端-发送验证码
     */
    @FormUrlEncoded
    @POST
    suspend fun sendSmsCode(@Url url: String, @FieldMap paramsMap: Map<String, String>):BaseResponseGuotai<String>

    /**
     * 移动端-下载文件
     */
    @GET
    @Headers("Domain-Name:httpotherurl")
    fun downFileByUrl(@Url url:String): Observable<ResponseBody>

    /**
     * 移动端-获取hls文件
     */
    @GET
    fun getHLS(@Url url:String): Observable<ResponseBody>

    /**
     * 移动端-获取页面跳转地址
     */
    @GET
    @Headers("Domain-Name:huiyuan_yinle")
    fun changePrefixByUrl(@Url url:String): Observable<ResponseBody>

    /**
     * 移动端-获取会员专区数据
     */
    @GET("/service/ncpastore_hyzx_search.php")
    @Headers("Domain-Name:guotaiother")
    fun getHuiYuanZhuangData(@QueryMap map: HashMap<String,Any>): Observable<ResponseBody>



    /**
     * 移动端-播放列表-fm
     */
    @GET("sapi/clmusic/playlist_search.php")
    @Headers("Domain-Name:guotaiother")
    fun playlist_search(@Query("column") column: String,
                        @Query("page") page: String,
                        @Query("num") num: String,
                        @Query("type") type: String,
                        @Query("theme") theme: String,
                        @Query("year") year: String,
                        @Query("format") format: String,
                        @Query("funname") funname: String ):
            Observable< BaseResponseOther<List<SearchResultBean>>>


    /**
     * 移动端-搜索-fm
     */
    @GET("sapi/clmusic/search_mobile.php")
    @Headers("Domain-Name:guotaiother")
    fun search_mobile( @Query("text") text: String,
                       @Query("page") page: String,
                       @Query("num") num: String,
                       @Query("sort") sort: String,
                       @Query("drtype") drtype: String,
                       @Query("column") column: String,
                       @Query("category") category: String,
                       @Query("pubtype") pubtype: String,
                       @Query("sub_column") sub_column: String,
                       @Query("highlight") highlight: String,
                       @Query("format") format: String,
                       @Query("funname") funname: String,
                       @Query("searchtype") searchtype: String,
                       @Query("yinyuechong") yinyuechong: String ): Observable< BaseResponseOther<MutableList<SearchResultBean>>>



    /**
     * 移动端-购买列表
     */
    @GET("api/user/buyQuery")
    @Headers("Domain-Name:guotai")
    suspend fun buyMusicQuery( @Query("dataType") dataType: String,
                          @Query("startNo") startNo: String,
                             @Query("endNo") endNo: String):
            BaseResponseGuotai<DataListBean<MusicBean>>
    /**
     * 移动端-购买列表
     */
    @GET("api/user/buyQuery")
    @Headers("Domain-Name:guotai")
    suspend fun buyMusicPackageQuery( @Query("dataType") dataType: String,
                          @Query("startNo") startNo: String,
                             @Query("endNo") endNo: String):
            BaseResponseGuotai<DataListBean<MusicPackageBean>>

    /**
     * 移动端-购买列表
     */
    @GET("api/user/buyQuery")
    @Headers("Domain-Name:guotai")
    suspend fun buyServiceQuery( @Query("dataType") dataType: String,
                          @Query("startNo") startNo: String,
                             @Query("endNo") endNo: String):
            BaseResponseGuotai<DataListBean<MusicServiceBean>>


    /**
     * 移动端-加入购物车
     */
    @GET("api/user/addGoodsToShopCart")
    @Headers("Domain-Name:guotai")
    suspend fun addGoodsToShopCart( @Query("dataType") dataType: String,
                                   @Query("dataId") dataId: String
    ):
            BaseResponseGuotai<Any>


    /**
     * 移动端-收藏列表
     */
    @GET("api/user/queryCollection")
    @Headers("Domain-Name:guotai")
    suspend fun queryCollection(@Query("dataType") dataType: String):
            BaseResponseGuotai<DataListBean<MusicBean>>

    /**
     * 查看收藏状态
     */
    @GET("openapi/v2/collect/status")
    @Headers("Domain-Name:authlogin")
    suspend fun getCollectionStatus(@Query("source_id") sourceId: String):BaseResponseGuotai<CollectionStatusBean>

    /**
     * 增加收藏
     */
    @FormUrlEncoded
    @POST("openapi/v2/collect/add")
    @Headers("Domain-Name:authlogin")
    suspend fun addCollectionGlobal(
        /* 收藏资源类型 */
        @Field("source_type") sourceType: String,
        @Field("source_id") sourceId: String,
         /* 收藏资源的标题 */
        @Field("source_title") sourceTitle: String,
         /* 收藏资源的说明 */
        @Field("source_desc") sourceDesc: String,
         /* 收藏资源的封面链接 */
        @Field("source_logo") sourceLogo: String,
         /* 收藏资源的url链接 */
        @Field("source_url") sourceUrl: String,

        @Field("appid") appid:String = ConstantUtils.ANDROID_APP_ID
    ):BaseResponseGuotai<CollectionStatusBean>

    /**
     * 收藏列表接口
     */
    @GET("openapi/v2/collect/query")
    @Headers("Domain-Name:authlogin")
    suspend fun getCollectQuery(@Query("page_no") page_no: String,@Query("page_size") page_size: String,@Query("category") category: String
    ):BaseResponseGuotai<CollectionData>


    /**
     * 删除收藏
     */
    @FormUrlEncoded
    @Headers("Domain-Name:authlogin","Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @POST("openapi/v2/collect/del/single")
    suspend fun cancleCollection(@Field("id")collectionId:String,@Field("appid")appid:String = ConstantUtils.ANDROID_APP_ID):BaseResponseGuotai<Any>

    /**
     * 移动端-从购物车删除
     */
    @GET("api/user/delGoodsFormShopCart")
    @Headers("Domain-Name:guotai")
    suspend fun delGoodsFormShopCart( @Query("contentList") contentList: String):
            BaseResponseGuotai<Any>

    /**
     * 移动端-移除收藏
     */
    @GET("api/global/collect/clear")
    @Headers("Domain-Name:guotai")
    suspend fun clearCollect( @Query("sourceCategory") sourceCategory: String):
            BaseResponseGuotai<Any>


    /**
     * 移动端-购物车获取接口
     */
    @GET("api/user/queryShopCart")
    @Headers("Domain-Name:guotai")
    suspend fun queryShopCart():
            BaseResponseGuotai<ShopCarBean>



    /**
     * 移动端-提交购物车
     */
    @GET("api/user/submitShopCart")
    @Headers("Domain-Name:guotai")
    suspend fun submitShopCart( @Query("contentList") contentList: String):
            BaseResponseGuotai<SubmitShopCartBean>

    /**
     * 移动端-立即购买
     */
    @GET("api/user/immediatelyBuy")
    @Headers("Domain-Name:guotai")
    suspend fun immediatelyBuy( @Query("dataType") dataType: String,@Query("dataId") dataId: String):
            BaseResponseGuotai<OrderBean>


    /**
     * 移动端-提交订单
     */
    @GET("api/user/submitOrder/v2")
    @Headers("Domain-Name:guotai")
    suspend fun submitOrder( @Query("orderId") orderId: String, @Query("orderNo") orderNo: String):
            BaseResponseGuotai<OrderBean>

    /**
     * 移动端-提交赠与订单
     */
    @GET("api/user/submitGiftMusic")
    @Headers("Domain-Name:guotai")
    suspend fun submitGiftMusic( @Query("orderId") orderId: String, @Query("orderNo") orderNo: String):
            BaseResponseGuotai<OrderBean>


    /**
     * 移动端-订单列表
     */
    @GET("api/user/orderList/v2")
    @Headers("Domain-Name:guotai")
    suspend fun orderList( @Query("startNo") startNo: String, @Query("endNo") endNo: String, @Query("isPay") isPay: String):
            BaseResponseGuotai<DataListBean<OrderBean>>

    /**
     * 移动端-删除订单
     */
    @GET("api/user/delOrderInfo")
    @Headers("Domain-Name:guotai")
    suspend fun delOrderInfo( @Query("contentList") contentList: String):
            BaseResponseGuotai<Any>

    /**
     * 移动端-查询订单是否支付
     */
    @GET("api/user/checkAlipayResult")
    @Headers("Domain-Name:guotai")
    suspend fun checkAlipayResult( @Query("orderId") orderId: String):
            BaseResponseGuotai<PayBackBean>

    /**
     * 移动端-查询订单是否支付
     */
    @GET("api/pay/checkPayReuslt")
    @Headers("Domain-Name:guotai")
    suspend fun checkPayReuslt( @Query("orderId") orderId: String):
            BaseResponseGuotai<PayBackBean>

    /**
     * 移动端-检查是否已购买
     */
    @GET("api/check/checkIsBuy")
    @Headers("Domain-Name:guotai")
    suspend fun checkIsBuy( @Query("cert") cert: String):
            BaseResponseGuotai<Any>

    /**
     * 移动端-支付宝支付
     */
    @GET("api/pay/alipay")
    @Headers("Domain-Name:guotai")
    suspend fun alipay( @Query("orderId") orderId: String,@Query("orderNo") orderNo: String,@Query("price") price: String,
                        @Query("payChannel") payChannel: String):
            BaseResponseGuotai<PayBackBean>

    /**
     * 移动端-微信支付
     */
    @GET("api/pay/wx/app")
    @Headers("Domain-Name:guotai")
    suspend fun wxpay( @Query("orderId") orderId: String,@Query("orderNo") orderNo: String,@Query("price") price: String,
                       @Query("payChannel") payChannel: String):
            BaseResponseGuotai<PayBackBean>

    /**
     * 移动端-卡支付
     */
    @GET("api/pay/payByCard")
    @Headers("Domain-Name:guotai")
    suspend fun payByCard( @Query("orderId") orderId: String,@Query("orderNo") orderNo: String,@Query("price") price: String,
                           @Query("cardNo") cardNo: String,@Query("cardPwd") cardPwd: String,
                           @Query("payChannel") payChannel: String):
            BaseResponseGuotai<Any>

    /**
     * 移动端-卡支付（带卡类型）
     */
    @GET("api/pay/payByCard0")
    @Headers("Domain-Name:guotai")
    suspend fun payByCard0( @Query("orderId") orderId: String,@Query("orderNo") orderNo: String,@Query("price") price: String,
                            @Query("cardNo") cardNo: String,@Query("cardPwd") cardPwd: String,
                            @Query("payChannel") payChannel: String,@Query("cardType") cardType: String):
            BaseResponseGuotai<Any>

    /**
     * 移动端-赠与与领取
     */
    @GET("api/user/batchGift")
    @Headers("Domain-Name:guotai")
    suspend fun batchGift( @Query("contentList") contentList: String):
            BaseResponseGuotai<Any>

    /**
     * 移动端-赠与与领取
     */
    @GET("api/user/batchAcceptGift")
    @Headers("Domain-Name:guotai")
    suspend fun  batchAcceptGift( @Query("contentList") contentList: String):
            BaseResponseGuotai<Any>

    /**
     * 移动端-赠送时候给朋友的信
     */
    @GET("api/sms/sendGiftMessage")
    @Headers("Domain-Name:guotai")
    suspend fun  sendGiftMessage( @Query("userGiftId") userGiftId: String,@Query("userGiftInstanceId") userGiftInstanceId: String):
            BaseResponseGuotai<UserGiftMusicBean>


    /**
     * 移动端-修改赠与名字
     */
    @POST("api/user/editGiftMusic")
    @FormUrlEncoded
    @Headers("Domain-Name:guotai","Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    suspend fun  editGiftMusic( @Field("mobile")mobile: String,
                                @Field("userGiftId")userGiftId: String,@Field("giftName")giftName: String,
                                @Field("userGiftInstanceId")userGiftInstanceId: String):
            BaseResponseGuotai<UserGiftMusicBean>



    /**
     * 移动端-二次赠与
     */
    @POST("api/user/secondGiftMusic")
    @FormUrlEncoded
    @Headers("Domain-Name:guotai","Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    suspend fun  secondGiftMusic( @Field("mobile")mobile: String,
                                @Field("userGiftId")userGiftId: String,@Field("giftName")giftName: String):
            BaseResponseGuotai<UserGiftMusicBean>


    /**
     * 移动端-赠与
     */
    @POST("api/user/userGiftMusic")
    @FormUrlEncoded
    @Headers("Domain-Name:guotai","Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    suspend fun  userGiftMusic( @Field("mobile")mobile: String,
                             @Field("dataType")dataType: String,@Field("dataId")dataId: String,
                                 @Field("giftName")giftName: String):
            BaseResponseGuotai<UserGiftMusicBean>

    /**
     * 移动端-赠送的二维码地址和图片url
     */
    @GET("api/user/acceptCodePage")
    @Headers("Domain-Name:guotai")
    suspend fun acceptCodePage(@Query("exchangeCode") exchangeCode: String,@Query("userGiftId") userGiftId: String
    ,@Query("userGiftInstanceId") userGiftInstanceId: String):
            BaseResponseGuotai<Any>

    /**
     * 移动端-查看赠与礼物详情
     */
    @GET("api/user/giftRecordList")
    @Headers("Domain-Name:guotai")
    suspend fun giftRecordList(@Query("giftStatus") giftStatus:String):
            BaseResponseGuotai<ArrayList<UserGiftMusicBean>>

    /**
     * 移动端-领取的礼物详情
     */
    @GET("api/user/acceptGiftList")
    @Headers("Domain-Name:guotai")
    suspend fun acceptGiftList(@Query("giftStatus") giftStatus:String):
            BaseResponseGuotai<ArrayList<UserGiftMusicBean>>


    /**
     * 移动端-查看二维码
     */
    @GET("api/user/acceptGiftPage")
    @Headers("Domain-Name:guotai")
    suspend fun acceptGiftPage(@Query("userGiftId") userGiftId: String,@Query("userGiftInstanceId") userGiftInstanceId: String):
            BaseResponseGuotai<UserGiftMusicBean>

    /**
     * 移动端-领取
     */
    @GET("api/user/getGiftCode")
    @Headers("Domain-Name:guotai")
    suspend fun getGiftCode(@Query("userGiftId") userGiftId: String,@Query("userGiftInstanceId") userGiftInstanceId: String):
            BaseResponseGuotai<UserGiftMusicBean>

    /**
     * 移动端-拒绝
     */
    @GET("api/user/refuseGiftInfo")
    @Headers("Domain-Name:guotai")
    suspend fun refuseGiftInfo(@Query("userGiftId") userGiftId: String,@Query("userGiftInstanceId") userGiftInstanceId: String):
            BaseResponseGuotai<UserGiftMusicBean>


    /**
     * 移动端-删除站内信
     */
    @GET("api/user/delStationLetter")
    @Headers("Domain-Name:guotai")
    suspend fun delStationLetter( @Query("contentList") contentList : String):
            BaseResponseGuotai<Any>


    /**
     * 移动端-福利列表
     */
    @GET("api/user/queryWelfare")
    @Headers("Domain-Name:guotai")
    suspend fun queryWelfare( @Query("startNo") startNo: String, @Query("endNo") endNo: String):
            BaseResponseGuotai<DataListBean<WelfareBean>>

    /**
     * 移动端-订单福利内容
     */
    @GET("api/user/getWelfareByOrder")
    @Headers("Domain-Name:guotai")
    suspend fun getWelfareByOrder( @Query("orderId") orderId: String):
            BaseResponseGuotai<DataListBean<WelfareBean>>

    /**
     * 移动端-栏目列表
     */
    @GET("api/column/list")
    @Headers("Domain-Name:guotai")
    suspend fun getColumndelist( @Query("columnType") columnType: String,@Query("startNo") startNo: String, @Query("endNo") endNo: String):
            BaseResponseGuotai<DataListBean<MusicServiceBean>>

    /**
     * 移动端-发送福利信息
     */
    @GET("api/user/sendWelfareMessage")
    @Headers("Domain-Name:guotai")
    suspend fun sendWelfareMessage( @Query("welfarePackageId") welfarePackageId: String,@Query("mobile") mobile: String):
            BaseResponseGuotai<DataListBean<Any>>

    /**
     * 移动端-栏目权限
     */
    @GET("api/column/authority")
    @Headers("Domain-Name:guotai")
    suspend fun authority(@Query("columnId")  columnId:String, @Query("userId") userId:String) :BaseResponseGuotai<Int>

    /**
     * 搜索标签tab列表
     */
    @GET("https://config.example/commonConfig/category/order/index.json")
    @Headers("Domain-Name:guotai")
    suspend fun getSearchTabList( ) :BaseResponse<ArrayList<SearchTabDataBean>>
}
