/*
 * Holds one shared repository that turns app-level requests into calls on an AppApiService. Nearly
 * every method is a suspend function that forwards its arguments unchanged. Some methods add
 * values of their own: the app name, the saved channel from SPUtils, the version name read from
 * the context, or fixed literals. The login, captcha, SMS and token calls build a full URL from
 * ConstantUtils.base_AUTH_URL plus a path and pass it to the service. A few methods return RxJava
 * Observables or are not suspend, so the caller decides how to run them, and getInstance must run
 * before any method.
 */
package com.km.kmbaselib.business.network

import com.km.kmbaselib.base.viewmodel.BaseModel
import com.km.kmbaselib.utils.AppUtils
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.SPUtils
import com.km.kmbaselib.utils.Utils
import com.umeng.socialize.bean.SHARE_MEDIA

import io.reactivex.Observable

import java.util.HashMap

import okhttp3.RequestBody
import okhttp3.ResponseBody

/**
 * The constructor is private, so the only way to get an instance is through getInstance. The
 * wrapped apiService is fixed for the life of that instance, and no method here keeps any other
 * state between calls.
 */
class AppDataRepository private constructor(private val apiService: AppApiService) : BaseModel() {

    /**
     * Keeps the single cached repository for the whole process.
     */
    companion object {
        /**
         * Volatile makes a value written inside the lock visible to threads that read it in the
         * fast path outside the lock.
         */
        @Volatile
        private var instance: AppDataRepository? = null

        /**
         * Uses double-checked locking, and the first apiService passed wins. For example,
         * getInstance(a) followed by getInstance(b) returns the repository built on a, and b is
         * ignored.
         */
        fun getInstance(apiService: AppApiService) =
            instance ?: synchronized(AppDataRepository::class.java) {
                // The second null check inside the lock is needed because two threads can both see
                // null outside it. Only the first one to enter builds and stores the repository,
                // and the second reuses it.
                instance ?: AppDataRepository(apiService).also { instance = it }
            }
    }

    /**
     * 检查更新
     */
    suspend fun checkUpdate() = apiService.checkUpdate(
        "App.Cgi_System.Check_update",
        ConstantUtils.LOG_ENABLE, AppUtils.getVersionName(Utils.getContext()) ?: "",
        "2"
    )

    /**
     * 删除订单
     */
    suspend fun getUserDeleteOrder(body: RequestBody?) =
        apiService.getUserDeleteOrder(body!!)

    /**
     * 查询支付状态
     */
    suspend fun getApiPayQueryTrade(body: RequestBody?) =
        apiService.getApiPayQueryTrade(body!!)

    /**
     * Sends the app name, a fixed literal and ConstantUtils.API_VERSION along with the caller's
     * code. Only the code varies from call to call.
     */
    suspend fun getNavigationByType(code: String) =
        apiService.getNavigationByType(
            ConstantUtils.applicationName,
            "androidguanwang",
            ConstantUtils.API_VERSION,
            code
        )

    /**
     * Has no parameters, and the result is whatever the service call returns.
     */
    suspend fun getSearchTabList() =
        apiService.getSearchTabList()

    /**
     * 更加模板id获取
     */
    suspend fun getTemplateById(templateId: String) =
        apiService.getTemplateById(
            ConstantUtils.applicationName,
            "" + SPUtils.getString(ConstantUtils.SP_APP_CHANNL),
            AppUtils.getVersionName(Utils.getContext()) ?: "",
            templateId
        )

    /**
     * Calls the same service method as getTemplateById, but with four literals in place of the app
     * name, saved channel, version and caller's id. It therefore ignores the current install's
     * settings.
     */
    suspend fun getTemplateById2() =
        apiService.getTemplateById(
            "pc", "HandheldApplicationSink", "1.0.0",
            "1749"
        )

    /**
     * 直播页面详情
     */
    suspend fun getVideoPageDetail(videoGuid: String, videoSetContentId: String) =
        apiService.getVideoPageDetail(videoGuid, videoSetContentId)

    /**
     * 修改密码
     */
    suspend fun modifyPassword(oldPassword: String, newPassword: String) =
        apiService.modifyPassword(oldPassword, newPassword)

    /**
     * 验证是否已经设置密码
     */
    suspend fun verifyInitPassword() =
        apiService.verifyInitPassword()

    /**
     * 退出登录
     */
    suspend fun logout() =
        apiService.logout("${ConstantUtils.base_AUTH_URL}openapi/v2/user/logout")

    /**
     * 注册
     */
    suspend fun checkPhoneIsRegister(mobile: String) =
        apiService.checkPhoneIsRegister(mobile)


    /**
     * 获取音乐列表对外接口
     */
    suspend fun getMusicList(
        keyword: String,
        musicCategoryId: String,
        composerId: String,
        dataSort: String,
        dataSortAorB: String,
        startNo: String,
        endNo: String
    ) =
        apiService.getMusicList(
            keyword,
            musicCategoryId,
            composerId,
            dataSort,
            dataSortAorB,
            startNo,
            endNo
        )

    /**
     * 新版-音乐列表
     */
    suspend fun getNewMusicList(body: RequestBody?) =
        apiService.getNewMusicList(body!!)

    /**
     * Unlike most of its neighbours, it takes a non-null body, so there is no assertion here. It
     * forwards to the service method getExchangeList.
     */
    suspend fun getMyExchangeList(body: RequestBody) =
        apiService.getExchangeList(body)

    /**
     * 会员订单列表
     */
    suspend fun getNewMemberByList(body: RequestBody?) =
        apiService.getNewMemberByList(body!!)

    /**
     * 设置密码
     */
    suspend fun initPassword(password: String) =
        apiService.initPassword(password)

    /**
     * 设置密码（短信验证后）
     */
    suspend fun setPassword(mobile: String, password: String, smsToken: String, type: String) =
        apiService.setPassword(mobile, password, smsToken, type)

    /**
     * 资讯相关的兑换列表
     */
    suspend fun getExchangeData(type: String, id: String) =
        apiService.getExchangeData(type, id)

    /**
     * The body!! assertion throws NullPointerException before any request is made when body is
     * null. Every nullable-parameter method here that uses !! behaves the same way.
     */
    suspend fun getQueryPriceData(body: RequestBody?) =
        apiService.getQueryPriceData(body!!)

    /**
     * 推荐歌曲
     */
    suspend fun getRecommendMusic(body: RequestBody?) =
        apiService.recommendMusic(body!!)

    /**
     * 栏目列表
     */
    suspend fun getNewColumndelist(body: RequestBody) =
        apiService.getNewColumndelist(body)

    /**
     * 新版-音乐包列表
     */
    suspend fun getMusicPackageList(body: RequestBody) =
        apiService.getMusicPackageList(body)

    /**
     * 单首歌曲Seach
     */
    suspend fun getMusicSearchData(body: RequestBody) =
        apiService.getMusicSearchData(body)

    /**
     * 兑换歌曲 专辑 包
     */
    suspend fun getMusicPackageBeanData(body: RequestBody) =
        apiService.getMusicPackageBeanData(body)

    /**
     * 音乐服务列表
     */
    suspend fun getMusicServiceBeanData(body: RequestBody) =
        apiService.getMusicServiceBeanData(body)

    /**
     * 音乐包详情
     */
    suspend fun getMusicPackageDetalis(body: RequestBody) =
        apiService.getMusicPackageDetalis(body)

    /**
     * 会员中心 会员座数据
     */
    suspend fun getPayCardInfoData(body: RequestBody) =
        apiService.getPayCardInfoData(body)

    /**
     * 会员中心 判断是否是会员
     */
    suspend fun getMemberInfoData(body: RequestBody) =
        apiService.getMemberInfoData(body)

    /**
     * 全局搜索新版本
     */
    suspend fun postSearch(body: RequestBody) =
        apiService.postSearch(body)

    /**
     * 获取取消的协议
     */
    suspend fun getCardCancelCardData(body: RequestBody) =
        apiService.getCardCancelCardData(body)

    /**
     * 购买会员/音乐 调用订单号
     */
    suspend fun getPayOrderTypeData(body: RequestBody) =
        apiService.getPayOrderTypeData(body)

    /**
     * 购买歌曲/专辑/会员 列表
     */
    suspend fun getBuyGoodsRecordList(body: RequestBody) =
        apiService.getBuyGoodsRecordList(body)

    /**
     * 歌曲包查询
     */
    suspend fun getMusicServiceList(
        startNo: String,
        endNo: String
    ) =
        apiService.getMusicServiceList(
            startNo,
            endNo
        )

    /**
     * 热销主页查询
     * @param dataType 数据类型 1表示音乐包 2表示歌曲 3表示歌曲包
     */
    suspend fun salePromotion(
        dataType: String,
        startNo: String,
        endNo: String
    ) =
        apiService.salePromotion(
            dataType, "", "", startNo,
            endNo
        )

    /**
     * 推荐歌曲查询
     */
    suspend fun recommend(
        dataType: String,
        positionType: String,
        startNo: String,
        endNo: String
    ) =
        apiService.recommend(
            dataType, positionType, startNo = startNo,
            endNo = endNo
        )

    /**
     * 推荐主页头部
     */
    suspend fun recommendHead() =
        apiService.recommendHead()

    /**
     * 推荐歌曲列表
     */
    suspend fun recommendMusic(
        positionType: String,
        startNo: String,
        endNo: String
    ) = apiService.recommendMusic(
        "2", positionType, startNo,
        endNo
    )

    /**
     * 获取歌曲分类
     */
    suspend fun getNewMusicCategoryList() =
        apiService.newmusicCategoryList()

    /**
     * 会员中心
     */
    fun getHuiYuanZhuangData(map: HashMap<String, Any>?) =
        apiService.getHuiYuanZhuangData(map!!)

    /**
     * 会员中心 会员权益
     */
    fun getMemberEquityVideoAuthLL(body: RequestBody?) =
        apiService.getMemberEquityVideoAuthLL(body!!)

    /**
     * 会员中心 会员权益
     */
    suspend fun getMemberEquityVideoAuth(body: RequestBody?) =
        apiService.getMemberEquityVideoAuth(body!!)

    /**
     * 音乐详情
     */
    suspend fun getMusicInfoData(musicId: String?) =
        apiService.getMusicInfoData(musicId!!)

    /**
     * 作曲家列表
     */
    suspend fun getNewComposerList() =
        apiService.newComposerList()

    /**
     * 栏目详情
     */
    suspend fun getColumnInfoDetalis(columnId: String?) =
        apiService.getColumnInfoDetalis(columnId!!)

    /**
     * 音乐包分类列表
     */
    suspend fun getMusicPackageCategoryList() =
        apiService.getMusicPackageCategoryList()

    /**
     * 获取普通服务详情
     */
    suspend fun getMusicServiceInfo(serviceId: String) =
        apiService.getMusicServiceInfo(serviceId)

    /**
     * 获取推荐服务权限
     */
    suspend fun authority(columnId: String, userId: String) =
        apiService.authority(columnId, userId)

    /**
     * 清空收藏
     */
    suspend fun clearCollect(sourceCategory: String) =
        apiService.clearCollect(sourceCategory)


    /**
     * 加入购物车
     */
    suspend fun addGoodsToShopCart(dataType: String, dataId: String) =
        apiService.addGoodsToShopCart(dataType, dataId)

    /**
     * 查询购物车列表
     */
    suspend fun queryShopCart() =
        apiService.queryShopCart()

    /**
     * 购物车删除
     */
    suspend fun delGoodsFormShopCart(contentList: String) =
        apiService.delGoodsFormShopCart(contentList)

    /**
     * 是否是会员
     */
    suspend fun getUserService() =
        apiService.getUserService()

    /**
     * 购物车提交
     */
    suspend fun submitShopCart(contentList: String) =
        apiService.submitShopCart(contentList)

    /**
     * 购买订单提交
     */
    suspend fun submitOrder(orderId: String, orderNo: String) =
        apiService.submitOrder(orderId, orderNo)

    /**
     * 订单提交
     */
    suspend fun submitGiftMusic(orderId: String, orderNo: String) =
        apiService.submitGiftMusic(orderId, orderNo)

    /**
     * 新建订单查询
     */
    suspend fun buyMusicQuery(startNo: String, endNo: String) =
        apiService.buyMusicQuery("2", startNo, endNo)

    /**
     * 新建订单查询
     */
    suspend fun buyServiceQuery() =
        apiService.buyServiceQuery("3", "0", "1")

    /**
     * 新建订单查询
     */
    suspend fun buyMusicPackageQuery(startNo: String, endNo: String) =
        apiService.buyMusicPackageQuery("1", startNo, endNo)


    /**
     * 我的订单查询
     */
    suspend fun orderList(startNo: String, endNo: String, isPay: String) =
        apiService.orderList(startNo, endNo, isPay)

    /**
     * The paging bounds startNo and endNo are strings and reach the service untouched, so this
     * method does no range checks. The same holds for the other startNo/endNo methods.
     */
    suspend fun getColumndelist(columnType: String, startNo: String, endNo: String) =
        apiService.getColumndelist(columnType, startNo, endNo)

    /**
     * 我发起的礼物
     */
    suspend fun giftRecordList(giftStatus: String) =
        apiService.giftRecordList(giftStatus)

    /**
     * 我收到的礼物
     */
    suspend fun acceptGiftList(giftStatus: String) =
        apiService.acceptGiftList(giftStatus)

    /**
     * 接受礼物
     */
    suspend fun acceptGiftPage(userGiftId: String, userGiftInstanceId: String) =
        apiService.acceptGiftPage(userGiftId, userGiftInstanceId)

    /**
     * 拒绝礼物
     */
    suspend fun refuseGiftInfo(userGiftId: String, userGiftInstanceId: String) =
        apiService.refuseGiftInfo(userGiftId, userGiftInstanceId)

    /**
     * 兑换码领取礼物
     */
    suspend fun acceptCodePage(exchangeCode: String, userGiftId: String, userGiftInstanceId: String) =
        apiService.acceptCodePage(exchangeCode, userGiftId, userGiftInstanceId)

    /**
     * 重发消息
     */
    suspend fun sendGiftMessage(userGiftId: String, userGiftInstanceId: String) =
        apiService.sendGiftMessage(userGiftId, userGiftInstanceId)

    /**
     * 编辑礼物
     */
    suspend fun editGiftMusic(mobile: String, giftName: String, userGiftId: String, userGiftInstanceId: String) =
        apiService.editGiftMusic(mobile, userGiftId, giftName, userGiftInstanceId)

    /**
     * 再次赠送
     */
    suspend fun secondGiftMusic(mobile: String, giftName: String, userGiftId: String) =
        apiService.secondGiftMusic(mobile, userGiftId, giftName)


    /**
     * 已创建订单的支付宝支付
     */
    suspend fun alipay(orderId: String, orderNo: String, price: String, payChannel: String) =
        apiService.alipay(orderId, orderNo, price, payChannel)

    /**
     * 已创建订单的微信支付
     */
    suspend fun wxpay(orderId: String, orderNo: String, price: String, payChannel: String) =
        apiService.wxpay(orderId, orderNo, price, payChannel)

    /**
     * 点卡支付
     */
    suspend fun payByCard0(
        orderId: String,
        orderNo: String,
        price: String,
        payChannel: String,
        cardNo: String,
        cardPwd: String
    ) =
        apiService.payByCard0(
            orderId,
            orderNo,
            price,
            cardNo,
            cardPwd,
            payChannel, "0"
        )

    /**
     * 删除单订单
     */
    suspend fun delOrderInfo(contentList: String) =
        apiService.delOrderInfo(contentList)

    /**
     * 下载单个文件
     */
    fun downFileByUrl(url: String): Observable<ResponseBody> {
        // This method is not suspend. It hands back the service's Observable, and it neither
        // subscribes nor picks schedulers, so the caller must do both.
        return apiService.downFileByUrl(url)
    }

    /**
     * 替换网址
     */
    fun changePrefixByUrl(url: String): Observable<ResponseBody> {
        // Follows the same pattern as downFileByUrl: the Observable goes back to the caller
        // unsubscribed.
        return apiService.changePrefixByUrl(url)
    }

    /**
     * 添加收藏
     */
    suspend fun addCollectionGlobal(
        sourceType: String,
        sourceId: String,
        sourceTitle: String,
        sourceDesc: String,
        sourceLogo: String,
        sourceUrl: String
    ) =
        apiService.addCollectionGlobal(
            sourceType,
            sourceId,
            sourceTitle,
            sourceDesc,
            sourceLogo,
            sourceUrl
        )

    /**
     * 用户信息
     */
    suspend fun getUserInfoData() =
        apiService.getUserInfoData()

    /**
     * 收藏列表
     */
    suspend fun getCollectQuery(
        page_no: String,
        page_size: String,
        category: String
    ) =
        apiService.getCollectQuery(
            page_no,
            page_size,
            category
        )

    /**
     * 收藏清空
     */
    suspend fun getCleanCateGoryData(category: String) =
        apiService.getCleanCateGoryData(category)

    /**
     * 获取收藏状态
     */
    suspend fun getCollectionStatus(sourceType: String, sourceId: String) =
        apiService.getCollectionStatus(sourceId)

    /**
     * 取消收藏
     */
    suspend fun cancleCollection(collectionId: String) =
        apiService.cancleCollection(collectionId)

    /**
     * 立即购买
     */
    suspend fun immediatelyBuy(dataType: String, dataId: String) =
        apiService.immediatelyBuy(dataType, dataId)

    /**
     * 立即赠送
     */
    suspend fun userGiftMusic(
        mobile: String,
        giftName: String,
        dataType: String,
        dataId: String
    ) =
        apiService.userGiftMusic(mobile, dataType, dataId, giftName)

    /**
     * 搜索mobile
     */
    fun search_mobile(
        text: String,
        page: String,
        num: String,
        sort: String,
        drtype: String,
        column: String,
        category: String,
        pubtype: String,
        sub_column: String,
        highlight: String,
        searchtype: String,
        yinyuechong: String
    ) =
        apiService.search_mobile(text,page,num,sort,drtype,column,category,pubtype,sub_column,highlight,"json","",searchtype,yinyuechong)
    /**
     * 歌单搜索
     */
    fun playlist_search(
            column: String,
        page: String,
        num: String,
        type: String,
        theme: String,
        year: String
    ) =
        apiService.playlist_search(column,page,num,type,theme,year,"json","")
    /**
     * 直播接口
     */
    suspend fun getLiveBannerById(pageId: String) =
        apiService.getLiveBannerById(
            ConstantUtils.applicationName,
            "" + SPUtils.getString(ConstantUtils.SP_APP_CHANNL),
            AppUtils.getVersionName(Utils.getContext()) ?: "",
            pageId
        )

    /**
     * This method is not suspend, and its return type is whatever AppApiService.getHLS declares.
     * The url goes through unchanged.
     */
    fun getHLS(url: String) =
        apiService.getHLS(url)

    /**
     * The full URL is built by plain string joining, so base_AUTH_URL must end with a slash.
     * Without one, the openapi path would join onto its last segment. The template is evaluated on
     * each call.
     */
    suspend fun getUserInfoByTicket(ticket: String) =
        apiService.getUserInfoByTicket("${ConstantUtils.base_AUTH_URL}openapi/v2/user/userInfoByTicket", ticket)

    /**
     * Takes no input of its own. The service receives only the assembled puzzle-captcha URL.
     */
    suspend fun getDynamicCaptchaData() =
        apiService.getDynamicCaptchaData("${ConstantUtils.base_AUTH_URL}openapi/v2/user/captcha/dynamic/puzzle")

    /**
     * The params map goes to the service as given, and this method neither reads nor changes its
     * entries.
     */
    suspend fun postSlideBlockCheck(params: MutableMap<String, String>) =
        apiService.postSlideBlockCheck(
            "${ConstantUtils.base_AUTH_URL}openapi/v2/user/captcha/dynamic/puzzle/check",
            params
        )

    /**
     * Forwards the caller's map together with the SMS-code URL built from base_AUTH_URL.
     */
    suspend fun sendSmsCode(params: MutableMap<String, String>) =
        apiService.sendSmsCode("${ConstantUtils.base_AUTH_URL}openapi/v2/user/verification/sms/code", params)

    /**
     * Forwards the caller's map together with the quick-login URL, and does no checks of its own.
     */
    suspend fun quickLogin(params: MutableMap<String, String>) =
        apiService.quickLogin("${ConstantUtils.base_AUTH_URL}openapi/v2/user/quickLogin", params)

    /**
     * Forwards the caller's map together with the reset-password URL built from base_AUTH_URL.
     */
    suspend fun resetPassword(params: MutableMap<String, String>) =
        apiService.resetPassword(
            "${ConstantUtils.base_AUTH_URL}openapi/v2/user/forget/mobile/reset/password",
            params
        )

    /**
     * Changes the caller's map in place by putting auth_appid into it before sending. The entry
     * stays in that map after the call, and any auth_appid already present is overwritten. The
     * result type is the common type of the three branch calls.
     */
    suspend fun thirdLogin(paramsMap: MutableMap<String, String>, type: SHARE_MEDIA) =
        when (type) {
            // For QQ, the QQ app id is put into the map and the QQ OAuth path is used.
            SHARE_MEDIA.QQ -> {
                // The key is set before the service call, so the request carries it.
                paramsMap["auth_appid"] = ConstantUtils.QQ_APPID
                // The request goes to the QQ OAuth path built from base_AUTH_URL, with the map
                // that now holds the QQ app id.
                apiService.qqLogin("${ConstantUtils.base_AUTH_URL}openapi/v2/user/oauth/qq/app", paramsMap)
            }

            // For SINA, the Sina app id is put into the map and the Sina OAuth path is used.
            SHARE_MEDIA.SINA -> {
                // The key is set before the service call, so the request carries the Sina app id.
                paramsMap["auth_appid"] = ConstantUtils.SINA_APPID
                // The request goes to the Sina OAuth path built from base_AUTH_URL.
                apiService.sinaLogin("${ConstantUtils.base_AUTH_URL}openapi/v2/user/oauth/sina/app", paramsMap)
            }

            else -> {
                // This branch handles every SHARE_MEDIA value other than QQ and SINA, not only
                // WEIXIN. Each of those values is sent with the WeChat app id.
                paramsMap["auth_appid"] = ConstantUtils.WEIXIN_APPID
                // All of those values are sent to the WeChat OAuth path. For example, a third
                // platform value would also reach this endpoint.
                apiService.weiXinLogin("${ConstantUtils.base_AUTH_URL}openapi/v2/user/oauth/weChat/app", paramsMap)
            }
        }

    /**
     * The binding params and the cookie go to the service as separate arguments. How the cookie is
     * attached to the request is decided by the service.
     */
    suspend fun bindPhone(params: MutableMap<String, String>, cookie: String) =
        apiService.bindPhone(
            "${ConstantUtils.base_AUTH_URL}openapi/v2/user/verification/mobile/binding",
            params,
            cookie
        )

    /**
     * Passes only the caller's cookie and the isAuth URL. Like the other auth paths, the URL is
     * rebuilt on each call.
     */
    suspend fun isAuth(cookie: String) =
        apiService.isAuth("${ConstantUtils.base_AUTH_URL}openapi/v2/user/isAuth", cookie)
    /**
     * Same shape as isAuth, but uses the getTicket path.
     */
    suspend fun getTicket(cookie: String) =
        apiService.getTicket("${ConstantUtils.base_AUTH_URL}openapi/v2/user/getTicket", cookie)

    /**
     * Same shape as isAuth, but uses the refreshToken path. The cookie goes through unchanged.
     */
    suspend fun refreshToken(cookie: String) =
        apiService.refreshToken("${ConstantUtils.base_AUTH_URL}openapi/v2/user/refreshToken", cookie)

    /**
     * Uses a complete fixed URL with its query already inside it. It does not depend on
     * base_AUTH_URL or on any parameter.
     */
    suspend fun getColumn() =
        apiService.getColumn("https://api.ixtato.cn/Theater/getColumnInfo?serviceId=chncpa&columnId=PAGER9o08JKTiqv900a8D5cX221111")

}
