/*
 * Drives a confirm-order-and-pay screen. One of two initData overloads fills allPrice, the gift
 * contact lines and observableList. It stores either a new-order bean in mNewPayParagramBean or an
 * existing order in mPayParagramBean, and the pay methods branch on which one is set. For a new
 * order, weixinPay and aliPay pick realPrice, orderPrice and orderType by the same precedence as
 * getTotalMoney, then sign a timestamped JSON request and run it in viewModelScope through a
 * SendAuthRequestAction they drive by hand. WeChat answers become a PayReq handed to the WeChat
 * SDK, while Alipay and card answers go out through mPayBody, mOrderId or an EventBus post, and
 * getQueryOrderData later checks the order status. Binding commands finish the screen or fire
 * showConfirmDialog.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.business.network.AppInjection
import android.app.Application
import android.text.TextUtils
import android.util.Xml

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.alibaba.android.arouter.launcher.ARouter
import com.garlenia.chncpa.R
import com.google.gson.Gson
import com.km.kmbaselib.base.AppManager
import com.km.kmbaselib.base.BaseApplication
import com.km.kmbaselib.base.binding.commend.BindingAction
import com.km.kmbaselib.base.binding.commend.BindingCommand
import com.km.kmbaselib.base.viewmodel.KmBaseViewModel
import com.km.kmbaselib.business.bean.BottomVipJumpBean
import com.km.kmbaselib.business.bean.NewPayParagramBean
import com.km.kmbaselib.business.bean.OrderSuccessStatus
import com.km.kmbaselib.business.bean.PayBackBean
import com.km.kmbaselib.business.bean.PayParagramBean
import com.km.kmbaselib.business.bean.requset.CommandHeader
import com.km.kmbaselib.business.bean.requset.GoodsInfo
import com.km.kmbaselib.business.bean.requset.OrderHeader
import com.km.kmbaselib.business.bean.requset.OrderPayInfo
import com.km.kmbaselib.business.bean.requset.OrderQueryStatusData
import com.km.kmbaselib.business.bean.requset.ParamQueryOrderIdData
import com.km.kmbaselib.business.bean.requset.ParamsOrder
import com.km.kmbaselib.business.bean.requset.PayOrderData
import com.km.kmbaselib.business.bean.requset.QueryOrderIdCommon
import com.km.kmbaselib.business.bean.requset.UserOrderBean
import com.km.kmbaselib.business.bean.requset.WeChatPayBean
import com.km.kmbaselib.business.bean.requset.ZfbGoodsInfo
import com.km.kmbaselib.business.bean.requset.ZfbOrderBean
import com.km.kmbaselib.business.bean.requset.ZfbOrderHeader
import com.km.kmbaselib.business.bean.requset.ZfbOrderPayInfo
import com.km.kmbaselib.business.bean.requset.ZfbParamsOrder
import com.km.kmbaselib.business.network.AppDataRepository
import com.km.kmbaselib.business.network.newa.NewCommonUtil
import com.km.kmbaselib.ext.AuthNetCodeRule
import com.km.kmbaselib.ext.SendAuthRequestAction
import com.km.kmbaselib.ext.callForApiRequestGuoTai
import com.km.kmbaselib.ext.showToast
import com.km.kmbaselib.business.bean.requset.StateOrder
import com.km.kmbaselib.rxbus.event.SingleLiveEvent
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.SPUtils

import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

import me.tatarka.bindingcollectionadapter2.ItemBinding

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import org.xmlpull.v1.XmlPullParser
import java.io.StringReader
import org.greenrobot.eventbus.EventBus

/**
 * One initData overload must run before weixinPay or aliPay. When mPayParagramBean is null, those
 * methods read mNewPayParagramBean.value with !!, which throws NullPointerException if it was
 * never set.
 */
class SureOrderViewModel(application: Application) :
    KmBaseViewModel(application) {

    //价格
    var allPrice = MutableLiveData<String>()
    /**
     * phoneStr and nameHintStr are set only by the initData overloads and only when payType is 1.
     * Otherwise they keep their previous value, which starts as null.
     */
    var phoneStr = MutableLiveData<String>()
    var nameHintStr = MutableLiveData<String>()
    /**
     * Set by the first initData overload. weixinPay and aliPay read its mRule and mHuiYuanData
     * when no existing order is stored.
     */
    var mNewPayParagramBean = MutableLiveData<NewPayParagramBean>()

    //已创建的订单（购物车、转赠）
    var mPayParagramBean: PayParagramBean? = null

    //选择数据展示
    val observableList = ObservableArrayList<PayGoodsItemViewModel>()
    /**
     * Each PayGoodsItemViewModel in observableList is inflated with item_paygoods. The first
     * argument is the binding variable id under which the item is passed to that layout.
     */
    val itemBinding: ItemBinding<PayGoodsItemViewModel> =
        ItemBinding.of(41, R.layout.item_paygoods)

    //调起支付弹窗
    val showPayDialog: SingleLiveEvent<Boolean> = SingleLiveEvent()
    /**
     * Only fires showPayDialog; no payment or request starts here.
     */
    fun goPayAction() {
        showPayDialog.call()
    }

    //支付使用标识
    val mPayBody = SingleLiveEvent<String>()

    //调起二次确认支付弹窗
    val showConfirmDialog: SingleLiveEvent<Boolean> = SingleLiveEvent()

    //获取到的订单id
    var mOrderId = SingleLiveEvent<String>()

    //是否是早鸟价
    val isZaoNiao = MutableLiveData<Boolean>(false)

    //首订 续费类型
    val goType = MutableLiveData<Int>(4)

    // 是否选择年会员价格
    var choiceMemberPrice = false

    //赠送使用相关
    val presentName = MutableLiveData<String>()
    /**
     * presentName and presentPhone together decide isPresent in weixinPay and aliPay, and a blank
     * value counts the same as an unset one.
     */
    val presentPhone = MutableLiveData<String>()

    //开通会员使用相关
    var bottomVipJumpBean: BottomVipJumpBean? = null

    /**
     * Built on first access, so a view model that never pays or queries never creates the
     * repository.
     */
    private val homeRepository: AppDataRepository by lazy { AppInjection.provideAppDataRepository() }

    //获取实付金额
    private fun getTotalMoney(data: NewPayParagramBean): Double {
        // Early-bird wins over everything: with isZaoNiao true, discountPrice 68.0 and isAutoPay
        // true, the result is 68.0, not firstSubscribePrice. The branches match realPrice in
        // weixinPay and aliPay, so the shown total equals the amount sent, provided isZaoNiao and
        // choiceMemberPrice do not change after initData.
        var orderPrice: Double = 0.00
        val mRule = data.mRule

        //优先级：早鸟价 > 首次订阅 > 选择年会员价格 > 默认
        when {
            //早鸟价最高
            isZaoNiao.value == true -> {
                orderPrice = mRule.discountPrice
            }
            mRule.isAutoPay -> { //  首次订阅
                orderPrice = mRule.firstSubscribePrice
            }
            choiceMemberPrice -> { //  选择年会员价格
                // getOrNull(0) gives null for an empty list, and the safe call gives null for a
                // missing list, so either case prices the order at 0.0.
                orderPrice = data.mHuiYuanData.discountInfo?.getOrNull(0)?.price ?: 0.00
            }
            else -> {
                orderPrice = mRule.price
            }
        }
        return orderPrice
    }


    //数据初始化
    fun initData(info: NewPayParagramBean) {
        mNewPayParagramBean.value = info
        // The next line replaces this value, so the text shows getTotalMoney's result formatted by
        // Double.toString; for example, 68.0 becomes "￥68.0".
        allPrice.value = "￥" + info.allPrice
        allPrice.value = "￥" + getTotalMoney(info)

        if (info.payType == 1) {
            phoneStr.value = "手机号：" + info.phone
            nameHintStr.value = info.title
        }
        // Items are appended without clearing, so calling either initData twice lists the goods
        // twice.
        info.dataList.forEach {
            observableList.add(
                PayGoodsItemViewModel(
                    this,
                    it,
                    it.name,
                    it.imageurl,
                    "￥" + it.price
                )
            )
        }
    }


    //已创建订单的数据初始化
    fun initData(info: PayParagramBean) {
        // Once this is set, weixinPay and aliPay pay this order instead of building a new one, and
        // payByCard stops returning early. Nothing in this class sets it back to null.
        mPayParagramBean = info
        // The order's own price is shown as given, without the getTotalMoney precedence.
        allPrice.value = "￥" + info.price
        if (info.payType == 1) {
            phoneStr.value = "手机号：" + info.mobile
            nameHintStr.value = info.giftName
        }
        info.goodsList.forEach {
            observableList.add(PayGoodsItemViewModel(this, it, it.name, it.imageurl, "￥" + it.price))
        }
    }

    //已创建订单的支付宝支付
    private fun aliPayOrder(info: PayParagramBean) {
        // Pays the stored order by its id, number and price. A null result is ignored; otherwise
        // mOrderId is set before mPayBody receives data.info.
        viewModelScope.callForApiRequestGuoTai<PayBackBean>(true) {
            sendRequestApiGuoTai { homeRepository.alipay(info.orderId, info.orderNo, info.price, "") }
            startNetworkRequest { showDialog() }
            loadDataSuccess { data, _ ->
                data ?: return@loadDataSuccess
                mOrderId.value = info.orderId
                mPayBody.value = data.info
            }
            loadDataFailure { _, _, msg -> showToast(msg) }
            endNetworkRequest { dismissDialog() }
        }
    }

    //已创建订单的微信支付：服务端返回的预支付信息（XML）
    private fun weixinPayOrder(info: PayParagramBean) {
        viewModelScope.callForApiRequestGuoTai<PayBackBean>(true) {
            sendRequestApiGuoTai { homeRepository.wxpay(info.orderId, info.orderNo, info.price, "") }
            startNetworkRequest { showDialog() }
            loadDataSuccess { data, _ ->
                data ?: return@loadDataSuccess
                mOrderId.value = info.orderId
                val fields = HashMap<String, String>()
                // Every start tag below the root becomes a name-to-text entry, so
                // <xml><appid>A</appid></xml> gives fields["appid"] = "A". A later tag with the
                // same name overwrites an earlier one, and a missing tag leaves the matching
                // PayReq field null.
                val xml = Xml.newPullParser().apply { setInput(StringReader(data.info)) }
                while (xml.next() != XmlPullParser.END_DOCUMENT) {
                    if (xml.eventType == XmlPullParser.START_TAG && xml.depth > 1) fields[xml.name] = xml.nextText()
                }
                val request = PayReq().apply {
                    appId = fields["appid"]
                    partnerId = fields["partnerid"]
                    prepayId = fields["prepayid"]
                    packageValue = fields["package"]
                    nonceStr = fields["noncestr"]
                    timeStamp = fields["timestamp"]
                    sign = fields["sign"]
                }
                // If createWXAPI gives null, nothing is sent and no message is shown. The app id
                // comes from the parsed answer rather than from a constant.
                WXAPIFactory.createWXAPI(BaseApplication.baseApplication, request.appId, false)?.sendReq(request)
            }
            loadDataFailure { _, _, msg -> showToast(msg) }
            endNetworkRequest { dismissDialog() }
        }
    }

    //已创建订单的古典卡支付
    fun payByCard(cardNo: String, cardPwd: String) {
        // Returns without feedback when no existing order is stored, because card payment only
        // works on mPayParagramBean.
        val info = mPayParagramBean ?: return
        viewModelScope.callForApiRequestGuoTai<Any>(true) {
            sendRequestApiGuoTai { homeRepository.payByCard0(info.orderId, info.orderNo, info.price, "", cardNo, cardPwd) }
            startNetworkRequest { showDialog() }
            loadDataSuccess { _, _ ->
                mOrderId.value = info.orderId
                // The response body is ignored. Success alone sets mOrderId and posts an
                // OrderSuccessStatus marked SUCCESS, with payType == 1 passed as its flag.
                EventBus.getDefault().post(OrderSuccessStatus("", StateOrder.SUCCESS.name, info.payType == 1, info.orderId))
            }
            loadDataFailure { _, _, msg -> showToast(msg) }
            endNetworkRequest { dismissDialog() }
        }
    }

    //微信支付
    fun weixinPay() {
        // An existing order short-circuits everything below: the method returns right after
        // starting weixinPayOrder.
        mPayParagramBean?.let { weixinPayOrder(it); return }
        val mRule = mNewPayParagramBean.value!!.mRule
        val mHuiYuanData = mNewPayParagramBean.value!!.mHuiYuanData

        var uuid = SPUtils.getString(ConstantUtils.SP_USER_UUID)

        var realPrice: Double = 0.00
        var orderType = 0
        var orderPrice: Double = 0.00
        val nowTime = System.currentTimeMillis()
        //优先级：早鸟价 > 首次订阅 > 选择年会员价格 > 默认
        when {
            //早鸟价最高
            isZaoNiao.value == true -> {
                // Each branch sets realPrice, orderPrice and orderType, and the first two differ
                // only in the early-bird and member-price branches. For example, discountPrice
                // 68.0 and price 98.0 under early-bird give realPrice 68.0, orderPrice 98.0 and
                // orderType 4; first subscription and the default both use orderType 1.
                realPrice = mRule.discountPrice
                orderPrice = mRule.price
                orderType = 4
            }
            mRule.isAutoPay -> { //  首次订阅
                realPrice = mRule.firstSubscribePrice
                orderPrice = mRule.firstSubscribePrice
                orderType = 1
            }
            choiceMemberPrice -> { //  选择年会员价格
                realPrice = mHuiYuanData.discountInfo?.getOrNull(0)?.price ?: 0.00
                orderPrice = mRule.price
                orderType = 2
            }
            else -> {
                realPrice = mRule.price
                orderPrice = mRule.price
                orderType = 1
            }
        }

        // signData and the header are built from the same nowTime reading. The !! throws if
        // getSignString gives null.
        var signData = getSignString(nowTime.toString(), ConstantUtils.HUIYUAN_SERCET)!!
        val header = OrderHeader(ConstantUtils.HUIYUAN_APPID, signData, nowTime)

        // Orders one unit, identified by the member data id and the rule id.
        val goodsInfo = GoodsInfo(mHuiYuanData.name,  "", 1, mHuiYuanData.id, mRule.id)
        val orderPayInfo = OrderPayInfo()
        val outTradeNo = NewCommonUtil.getIPAddress(true)
        val goodsId = ConstantUtils.HUIYUAN_PRODUCTID //会员goodsId

        //是否是赠送：赠送人手机号和姓名都填写时为1
        val isPresent =
            if (!presentPhone.value.isNullOrBlank() && !presentName.value.isNullOrBlank()) "1" else "0"

        // isPresent above is "1" only when both fields are non-blank, but the raw values are sent
        // either way. A filled phone with a blank name gives isPresent "0" while mPresentPhone
        // still carries the phone.
        val mPresentPhone = presentPhone.value ?: ""
        //赠送人姓名
        val mPresentName = presentName.value ?: ""


        //开通会员跳转参数
        val jumpType = bottomVipJumpBean?.jumpType?.takeIf { it != 0 }?.toString() ?: ""
        // jumpType above is "" when bottomVipJumpBean is null or its jumpType is 0, and otherwise
        // its decimal text, so 3 gives "3". jumpItemId likewise falls back to "".
        val jumpItemId = bottomVipJumpBean?.jumpItemId ?: ""


        // The arguments are positional and must follow ParamsOrder's constructor order. uuid!!
        // throws NullPointerException when no uuid is stored, before any dialog or request starts.
        val data = ParamsOrder(
            realPrice, orderPrice, orderType, goodsInfo, outTradeNo,
            false, orderPayInfo, goodsId, "1", uuid!!,
            "APP_CUSTOMIZE", isPresent, mPresentPhone,
            mPresentName,jumpType, jumpItemId//开通会员跳转相关参数


        )
        val userOrderBean = UserOrderBean(header, data, ConstantUtils.HUIYUAN_TOKEN)
        // Gson serializes the header, order data and token into one body, sent as UTF-8
        // application/json.
        var json = Gson().toJson(userOrderBean)

        val body = RequestBody.create(
            "application/json; charset=UTF-8".toMediaTypeOrNull(),
            json
        )


        // This block only registers callbacks. Nothing runs until the coroutine below calls
        // startNetworkRequest, sendRequestApi, a load method and endNetworkRequest, in that order.
        val sendAction: SendAuthRequestAction<PayOrderData> = SendAuthRequestAction(false)

        sendAction.apply {

            sendRequestApi {
                homeRepository.getPayOrderTypeData(body)
            }
            startNetworkRequest {
                showDialog()
            }
            loadDataSuccess { data, msg ->
                data?.let {
                    // Without payParam, nothing happens beyond the dialog closing, and mOrderId
                    // keeps its previous value.
                    data.payParam?.let {

                        mOrderId.value = data.orderId
                        //获取使用参数
                        val payParam = Gson().fromJson(it.body, WeChatPayBean::class.java)
                        val request = PayReq()
                        //微信支付加载数据对象
                        request.apply {
                            appId = payParam.appid
                            partnerId = payParam.partnerid
                            prepayId = payParam.prepayid
                            packageValue = payParam.`package`
                            nonceStr = payParam.noncestr
                            timeStamp = payParam.timestamp
                            sign = payParam.sign
                        }
                        //调起微信支付
                        val api: IWXAPI? =
                            WXAPIFactory.createWXAPI(BaseApplication.baseApplication, request.appId, false)
                        api?.sendReq(request)
                    }
                }
            }
            // A null message shows no toast.
            loadDataFailure { _, _, msg -> msg?.let { showToast(it) } }
            endNetworkRequest {
                dismissDialog()
            }

        }
        // If any step throws, the handler still calls endNetworkRequest, so the progress dialog is
        // dismissed.
        viewModelScope.launch(CoroutineExceptionHandler { _, _ -> sendAction.endNetworkRequest() }) {
            // If login is required and no uuid is stored, the user is sent to the login screen.
            // The failure callback then gets CODE_no_login, and no request is sent.
            if (sendAction.isNeedLogin) {
                if (TextUtils.isEmpty(SPUtils.getString(ConstantUtils.SP_USER_UUID))) {
                    ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
                    sendAction.loadFailure(null as PayOrderData?, AuthNetCodeRule.CODE_no_login, "未登录")
                    sendAction.endNetworkRequest()
                    return@launch
                }
            }
            sendAction.startNetworkRequest()
            val response = sendAction.sendRequestApi()
            // A null response has a null code and falls to the else branch. That branch calls
            // loadFailure with all nulls, which shows no toast.
            when (response?.code) {
                AuthNetCodeRule.CODE_sucess -> sendAction.loadSuccess(response.result, response?.message ?: "请求成功")
                // These three codes clear all activities and stored preferences, route to login,
                // and then report the failure.
                AuthNetCodeRule.CODE_no_login, AuthNetCodeRule.CODE_login_pass_time, AuthNetCodeRule.CODE_login_other -> {
                    AppManager.getInstance().clearActivity()
                    SPUtils.clear()
                    ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
                    sendAction.loadFailure(response?.result, response?.code, response?.message)
                }
                else -> {
                    sendAction.loadFailure(
                        response?.result,
                        response?.code,
                        response?.message
                    )
                }
            }
            // Runs after every branch of the when, so the dialog closes on success and failure
            // alike.
            sendAction.endNetworkRequest()
        }


    }


    //支付宝支付
    fun aliPay() {
        // Same flow as weixinPay, except for the request types, the pay info and how the answer is
        // used.
        mPayParagramBean?.let { aliPayOrder(it); return }
        val mRule = mNewPayParagramBean.value!!.mRule
        val mHuiYuanData = mNewPayParagramBean.value!!.mHuiYuanData

        var uuid = SPUtils.getString(ConstantUtils.SP_USER_UUID)

        var realPrice: Double = 0.00
        var orderType = 0
        var orderPrice: Double = 0.00
        val nowTime = System.currentTimeMillis()
        //优先级：早鸟价 > 首次订阅 > 选择年会员价格 > 默认
        when {
            //早鸟价最高
            isZaoNiao.value == true -> {
                realPrice = mRule.discountPrice
                orderPrice = mRule.price
                orderType = 4
            }
            mRule.isAutoPay -> { //  首次订阅
                realPrice = mRule.firstSubscribePrice
                orderPrice = mRule.firstSubscribePrice
                orderType = 1
            }
            choiceMemberPrice -> { //  选择年会员价格
                realPrice = mHuiYuanData.discountInfo?.getOrNull(0)?.price ?: 0.00
                orderPrice = mRule.price
                orderType = 2
            }
            else -> {
                realPrice = mRule.price
                orderPrice = mRule.price
                orderType = 1
            }
        }

        var signData = getSignString(nowTime.toString(), ConstantUtils.HUIYUAN_SERCET)!!
        val header = ZfbOrderHeader(ConstantUtils.HUIYUAN_APPID, signData, nowTime)

        val goodsInfo = ZfbGoodsInfo(mHuiYuanData.name,  "", 1, mHuiYuanData.id, mRule.id)
        // Unlike the empty OrderPayInfo in weixinPay, the Alipay request names its channel in the
        // pay info.
        val orderPayInfo = ZfbOrderPayInfo("ALIPAY", 0,"ALI-APP")
        val outTradeNo = NewCommonUtil.getIPAddress(true)
        val goodsId = ConstantUtils.HUIYUAN_PRODUCTID //会员goodsId

        //是否是赠送：赠送人手机号和姓名都填写时为1
        val isPresent =
            if (!presentPhone.value.isNullOrBlank() && !presentName.value.isNullOrBlank()) "1" else "0"

        val mPresentPhone = presentPhone.value ?: ""
        //赠送人姓名
        val mPresentName = presentName.value ?: ""


        //开通会员跳转参数
        val jumpType = bottomVipJumpBean?.jumpType?.takeIf { it != 0 }?.toString() ?: ""
        val jumpItemId = bottomVipJumpBean?.jumpItemId ?: ""


        // The sixth argument is 0 here, where ParamsOrder receives false.
        val data = ZfbParamsOrder(realPrice, orderPrice, orderType, goodsInfo, outTradeNo,
            0, orderPayInfo, goodsId, "1", uuid!!,
            "APP_CUSTOMIZE", isPresent, mPresentPhone
            , mPresentName,jumpType, jumpItemId//开通会员跳转相关参数
        )
        val userOrderBean = ZfbOrderBean(header, data, ConstantUtils.HUIYUAN_TOKEN)
        var json = Gson().toJson(userOrderBean)

        val body = RequestBody.create(
            "application/json; charset=UTF-8".toMediaTypeOrNull(),
            json
        )


        val sendAction: SendAuthRequestAction<PayOrderData> = SendAuthRequestAction(false)

        sendAction.apply {

            sendRequestApi {
                homeRepository.getPayOrderTypeData(body)
            }
            startNetworkRequest {
                showDialog()
            }
            loadDataSuccess { data, msg ->
                data?.let {
                    data.payParam?.let {
                        // mPayBody is set before mOrderId here, the reverse of aliPayOrder's
                        // order. The body string is passed on unparsed.
                        mPayBody.value = it.body

                        mOrderId.value = data.orderId
                    }
                }
            }
            loadDataFailure { _, _, msg -> msg?.let { showToast(it) } }
            endNetworkRequest {
                dismissDialog()
            }

        }
        // Drives sendAction in the same order, with the same login and code handling, as in
        // weixinPay.
        viewModelScope.launch(CoroutineExceptionHandler { _, _ -> sendAction.endNetworkRequest() }) {
            if (sendAction.isNeedLogin) {
                if (TextUtils.isEmpty(SPUtils.getString(ConstantUtils.SP_USER_UUID))) {
                    ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
                    sendAction.loadFailure(null as PayOrderData?, AuthNetCodeRule.CODE_no_login, "未登录")
                    sendAction.endNetworkRequest()
                    return@launch
                }
            }
            sendAction.startNetworkRequest()
            val response = sendAction.sendRequestApi()
            when (response?.code) {
                AuthNetCodeRule.CODE_sucess -> sendAction.loadSuccess(response.result, response?.message ?: "请求成功")
                AuthNetCodeRule.CODE_no_login, AuthNetCodeRule.CODE_login_pass_time, AuthNetCodeRule.CODE_login_other -> {
                    AppManager.getInstance().clearActivity()
                    SPUtils.clear()
                    ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
                    sendAction.loadFailure(response?.result, response?.code, response?.message)
                }
                else -> {
                    sendAction.loadFailure(
                        response?.result,
                        response?.code,
                        response?.message
                    )
                }
            }
            sendAction.endNetworkRequest()
        }


    }

    //订单查询结果
    var orderChaXun: SingleLiveEvent<Boolean> = SingleLiveEvent()

    // 获取订单查询
    fun getQueryOrderData(mStatus: String?, mOrderId: String) {

        val nowTime = System.currentTimeMillis()


        // Signed the same way as the order requests, with its own timestamp.
        var signData = getSignString(nowTime.toString(), ConstantUtils.HUIYUAN_SERCET)!!
        val header = CommandHeader(ConstantUtils.HUIYUAN_APPID, signData, nowTime)

        var uuid = SPUtils.getString(ConstantUtils.SP_USER_UUID)
        // TextUtils.isEmpty treats null as empty, so a missing uuid becomes "" and uuid!! below
        // cannot throw. mStatus!! does throw when the caller passes null.
        if (TextUtils.isEmpty(uuid)) {
            uuid = ""
        }
        val param = ParamQueryOrderIdData(mStatus!!, mOrderId, uuid!!)

        val endRequest = QueryOrderIdCommon(header, param, ConstantUtils.HUIYUAN_TOKEN)


        var json = Gson().toJson(endRequest)

        val body = RequestBody.create(
            "application/json; charset=UTF-8".toMediaTypeOrNull(),
            json
        )

        val sendAction = SendAuthRequestAction<OrderQueryStatusData>(false)
        sendAction.apply {
            sendRequestApi {
                homeRepository.getApiPayQueryTrade(body)
            }
            startNetworkRequest {
                showDialog()
            }
            // A status of "SUCCESS" sets orderChaXun to true. Any other status, or null data,
            // finishes the screen.
            loadDataSuccess { data, msg ->
                if (data?.status == "SUCCESS") {
                    orderChaXun.value = true
                } else {
                    finish()
                }
            }
            // Failures are swallowed: no toast is shown, and only the dialog closes in
            // endNetworkRequest.
            loadDataFailure { _, _, _ -> }
            endNetworkRequest {
                dismissDialog()
            }
        }
        // Same login check, code handling and final endNetworkRequest as in the pay requests.
        viewModelScope.launch(CoroutineExceptionHandler { _, _ -> sendAction.endNetworkRequest() }) {
            if (sendAction.isNeedLogin) {
                if (TextUtils.isEmpty(SPUtils.getString(ConstantUtils.SP_USER_UUID))) {
                    ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
                    sendAction.loadFailure(null as OrderQueryStatusData?, AuthNetCodeRule.CODE_no_login, "未登录")
                    sendAction.endNetworkRequest()
                    return@launch
                }
            }
            sendAction.startNetworkRequest()
            val response = sendAction.sendRequestApi()
            when (response?.code) {
                AuthNetCodeRule.CODE_sucess -> sendAction.loadSuccess(response.result, response?.message ?: "请求成功")
                AuthNetCodeRule.CODE_no_login, AuthNetCodeRule.CODE_login_pass_time, AuthNetCodeRule.CODE_login_other -> {
                    AppManager.getInstance().clearActivity()
                    SPUtils.clear()
                    ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
                    sendAction.loadFailure(response?.result, response?.code, response?.message)
                }
                else -> {
                    sendAction.loadFailure(
                        response?.result,
                        response?.code,
                        response?.message
                    )
                }
            }
            sendAction.endNetworkRequest()
        }

    }


    //返回点击方法
    var finishClick = BindingCommand<Boolean>(BindingAction() {
        //关闭界面
        finish()
    })


    //购买方法
    var payClick = BindingCommand<Boolean>(BindingAction() {
        //调起二次确定支付的弹窗
        showConfirmDialog.call()
    })

}
