/*
 * Backs an order list screen: it loads the user's purchase records page by page into one growing
 * list for the view, and drives payment for a chosen order. getData builds a signed JSON body from
 * the stored user id, the selected type and the paging fields. It runs that body in viewModelScope
 * through a SendAuthRequestAction, whose callbacks are registered first and then invoked by hand
 * in a fixed order: start, send, success or failure, end. Refresh, load-more and the response
 * callbacks share numPage, pageSize and dataList. Payment runs gotoPay, then aliPay or weixinPay,
 * and getQueryOrderData checks the result afterwards.
 */
package com.garlenia.chncpa.ui.mine.viewmodel

import com.km.kmbaselib.business.network.AppInjection
import android.app.Application
import android.text.TextUtils
import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.alibaba.android.arouter.launcher.ARouter
import com.garlenia.chncpa.utils.OrderManager
import com.google.gson.Gson
import com.km.kmbaselib.base.AppManager
import com.km.kmbaselib.base.binding.commend.BindingAction
import com.km.kmbaselib.base.binding.commend.BindingCommand
import com.km.kmbaselib.base.binding.commend.BindingConsumer
import com.km.kmbaselib.base.viewmodel.KmBaseViewModel
import com.km.kmbaselib.business.bean.NewOrderBean
import com.km.kmbaselib.business.bean.OrderNewData
import com.km.kmbaselib.business.bean.requset.CommandHeader
import com.km.kmbaselib.business.bean.requset.OrderQueryStatusData
import com.km.kmbaselib.business.bean.requset.OrderTypeCommon
import com.km.kmbaselib.business.bean.requset.ParamQueryOrderIdData
import com.km.kmbaselib.business.bean.requset.ParamsOrderData
import com.km.kmbaselib.business.bean.requset.QueryOrderIdCommon
import com.km.kmbaselib.business.network.AppDataRepository
import com.km.kmbaselib.business.network.newa.NewCommonUtil
import com.km.kmbaselib.ext.AuthNetCodeRule
import com.km.kmbaselib.ext.SendAuthRequestAction
import com.km.kmbaselib.rxbus.event.SingleLiveEvent
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.SPUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

class OrderListViewModel(application: Application) : KmBaseViewModel(application) {

    /**
     * Holds the order picked for payment. gotoPay sets it, and aliPay and weixinPay read it back
     * and do nothing while it is null.
     */
    val showPayDialog = SingleLiveEvent<OrderNewData>()

    /**
     * Must be set before getData runs, because the request reads type.value with !! and a null
     * value throws before any coroutine starts.
     */
    val type = MutableLiveData<String>()
    /**
     * One-based page index sent with each request. Refresh resets it to 1, load-more raises it,
     * and a failure lowers it only while it is above 1, so it never drops below 1.
     */
    var numPage = 1
    var pageSize = 16
    /**
     * Set to true in init, and nothing else in this class changes it.
     */
    var isShowTiyanCard: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Built on first use, so it is obtained on the first request rather than at construction.
     */
    private val homeRepository: AppDataRepository by lazy {
        AppInjection.provideAppDataRepository()
    }

    init {
        isShowTiyanCard.value = true
    }

    /**
     * Deletes through OrderManager by order id. The list reloads from page 1 only when isReashData
     * is true; otherwise the rows already shown stay as they are.
     */
    fun deleteOrder(mOrderBean: OrderNewData, isReashData: Boolean) {
        OrderManager.getInstance().deleteOrder(
            this,
            mOrderBean.orderId
        ) {
            if (isReashData) {
                dataRefresh()
            }
        }
    }

    /**
     * Starts again at page 1 with a progress dialog. Passing null means no refresh layout
     * indicator is involved, and the dialog is closed by the end callback or by the exception
     * handler in getData.
     */
    override fun dataRefresh() {
        super.dataRefresh()
        numPage = 1
        pageSize = 16
        showDialog("刷新中...")
        getData(null)
    }

    /**
     * Chooses a goods-info block by type: 1, 2, 4 and 5 each have their own, and any other type,
     * such as 3, falls to payMemberBuyGoodsInfo. orderType 1 returns the rule id, orderType 2 the
     * card-info id, and anything else returns an empty string. For example, type 4 with orderType
     * 2 and payCardInfoId 37 gives "37".
     */
    fun getString(gotoItem: OrderNewData): String {
        var mOrderId = ""
        when (gotoItem.type) {
            1 -> {
                val mData = gotoItem.payMemberBuyGoodsMusicInfo
                if (gotoItem.orderType == 1) {
                    mOrderId = "" + mData.payCardRuleId
                } else if (gotoItem.orderType == 2) {
                    mOrderId = "" + mData.payCardInfoId
                }
            }
            2 -> {
                val mData = gotoItem.payMemberBuyGoodsMusicPackageInfo
                if (gotoItem.orderType == 1) {
                    mOrderId = "" + mData.payCardRuleId
                } else if (gotoItem.orderType == 2) {
                    mOrderId = "" + mData.payCardInfoId
                }
            }
            4 -> {
                val mData = gotoItem.payMemberBuyGoodsLiveInfo
                if (gotoItem.orderType == 1) {
                    mOrderId = "" + mData.payCardRuleId
                } else if (gotoItem.orderType == 2) {
                    mOrderId = "" + mData.payCardInfoId
                }
            }
            5 -> {
                val mData = gotoItem.payMemberBuyGoodsColumnInfo
                if (gotoItem.orderType == 1) {
                    mOrderId = "" + mData.payCardRuleId
                } else if (gotoItem.orderType == 2) {
                    mOrderId = "" + mData.payCardInfoId
                }
            }
            else -> {
                val mData = gotoItem.payMemberBuyGoodsInfo
                if (gotoItem.orderType == 1) {
                    mOrderId = "" + mData.payCardRuleId
                } else if (gotoItem.orderType == 2) {
                    mOrderId = "" + mData.payCardInfoId
                }
            }
        }
        return mOrderId
    }

    var finishClick: BindingCommand<Boolean> =
        BindingCommand(object : BindingAction {
            override fun call() {
                finish()
            }
        })
    /**
     * Same paging reset as dataRefresh, but with no dialog, and the layout is passed so its
     * refresh indicator is stopped when the request ends.
     */
    var onRefresh =
        BindingCommand(object : BindingConsumer<SmartRefreshLayout> {
            override fun call(t: SmartRefreshLayout) {
                numPage = 1
                pageSize = 16
                getData(t)
            }
        })

    var onLoadMore =
        BindingCommand(object : BindingConsumer<SmartRefreshLayout> {
            override fun call(t: SmartRefreshLayout) {
                // The page number goes up before the request is sent, so the request asks for the
                // next page. A failed load rolls it back.
                numPage++
                getData(t)
            }
        })
    /**
     * Always receives the same dataList instance, so observers see the whole accumulated list, not
     * just the page that just arrived.
     */
    var dataAllList: SingleLiveEvent<ArrayList<OrderNewData>> = SingleLiveEvent()
    var dataList: ArrayList<OrderNewData> = ArrayList()
    /**
     * Only appends or replaces rows; what happens to the page counter on error is handled in the
     * callbacks and the exception handler.
     */
    fun getData(mSmartRefreshLayout: SmartRefreshLayout?) {
        val uuid = SPUtils.getString(ConstantUtils.SP_USER_UUID)
        val timestamp = System.currentTimeMillis()
        // The signature is computed from this timestamp, and the header carries the same value, so
        // both must come from one reading of the clock.
        var sign = getSignString(timestamp.toString(), ConstantUtils.HUIYUAN_SERCET)!!
        Log.e("data--之后", sign)
        val mCommandHeader = CommandHeader(ConstantUtils.HUIYUAN_APPID, sign, timestamp)
        val mIp = NewCommonUtil.getIPAddress(true)
        val params = ParamsOrderData(uuid!!, mIp, ConstantUtils.HUIYUAN_PRODUCTID, type.value!!, numPage, pageSize)
        val param = OrderTypeCommon(mCommandHeader, params, ConstantUtils.HUIYUAN_TOKEN)
        val mGson = Gson()
        var paramsJson = mGson.toJson(param)
        val requestBody: RequestBody =
            RequestBody.create("application/json; charset=UTF-8".toMediaTypeOrNull(), paramsJson)
        // The handler stops the indicators, dismisses the dialog and shows the error state when
        // the request coroutine throws.
        viewModelScope.launch(
            CoroutineExceptionHandler { _, _ ->
                if (numPage > 1) numPage--
                mSmartRefreshLayout?.finishRefresh()
                mSmartRefreshLayout?.finishLoadMore()
                netIsError.value = true
                dismissDialog()
            }) {
            // The calls below only register callbacks. Nothing runs until they are invoked
            // explicitly further down.
            val api = SendAuthRequestAction<NewOrderBean>(false)
            api.sendRequestApi { homeRepository.getBuyGoodsRecordList(requestBody) }
            // Empty on purpose: in this path the dialog is shown only by dataRefresh, not at
            // request start.
            api.startNetworkRequest { }
            api.loadDataSuccess { data, msg ->
                mSmartRefreshLayout?.finishRefresh()
                mSmartRefreshLayout?.finishLoadMore()
                // Page 1 replaces the list and later pages append to it. For example, page 1 with
                // 16 rows followed by page 2 with 5 rows leaves 21.
                if (numPage == 1) {
                    dataList.clear()
                }
                data?.list?.let { dataList.addAll(it) }
                // True only when the accumulated list is empty, so an empty later page does not
                // mark the screen as empty.
                dataIsEmpty.value = dataList.isEmpty()
                dataAllList.value = dataList
            }
            api.loadDataFailure { _, _, _ ->
                if (numPage > 1) numPage--
                mSmartRefreshLayout?.finishRefresh()
                mSmartRefreshLayout?.finishLoadMore()
            }
            api.loadNetErrorFailure { _, _, _ -> netIsError.value = true }
            api.endNetworkRequest {
                dismissDialog()
            }
            // a login is required but no user is stored: go to login instead of requesting
            if (api.isNeedLogin && TextUtils.isEmpty(SPUtils.getString(ConstantUtils.SP_USER_UUID))) {
                ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
                api.loadFailure.invoke(null, AuthNetCodeRule.CODE_no_login, "未登录")
                // The end callback still runs before returning, so the dialog is closed even
                // though no request was sent.
                api.endNetworkRequest.invoke()
                return@launch
            }
            api.startNetworkRequest.invoke()
            // If this throws, the end callback is skipped, which is why the exception handler
            // closes the dialog itself.
            val response = api.sendRequestApi.invoke()
            // Success requires a response that is not null and a success code. A missing message
            // is replaced by a default text.
            if (response != null && response.code == AuthNetCodeRule.CODE_sucess) {
                api.loadSuccess.invoke(response.result, response.message ?: "请求成功")
            } else if (response != null && (response.code == AuthNetCodeRule.CODE_no_login
                        || response.code == AuthNetCodeRule.CODE_login_pass_time
                        || response.code == AuthNetCodeRule.CODE_login_other)
            ) {
                // session is no longer valid: clear it and ask for a new login
                AppManager.getInstance().clearActivity()
                // Clears all stored preferences, including the user id, so the next request takes
                // the no-user branch above.
                SPUtils.clear()
                ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
                api.loadFailure.invoke(response.result, response.code, response.message)
            } else {
                // A null response or any other code ends up here, with each field passed as
                // possibly null.
                api.loadFailure.invoke(response?.result, response?.code, response?.message)
            }
            // Reached on every path that did not return early, so the dialog is closed once per
            // request.
            api.endNetworkRequest.invoke()
        }
    }

    /**
     * Events for the view: the Alipay body, a paid confirmation, and the order id to query later.
     */
    var mPayBody: SingleLiveEvent<String> = SingleLiveEvent()
    var orderChaXun: SingleLiveEvent<Boolean> = SingleLiveEvent()
    var mOrderId: SingleLiveEvent<String> = SingleLiveEvent()
    /**
     * The callback publishes both the payment body and the order id returned for the chosen order.
     */
    fun aliPay() {
        if (showPayDialog.value != null) {
            showPayDialog.value?.let {
                OrderManager.getInstance()
                    .alipayOrder(this, it) { data ->
                        mPayBody.value = data.payParam.body
                        mOrderId.value = data.orderId
                    }
            }
        } else {
            return
        }

    }

    /**
     * Only the order id is published here. The payment itself is launched through OrderManager.
     */
    fun weixinPay() {
        if (showPayDialog.value != null) {
            showPayDialog.value?.let {
                OrderManager.getInstance().wxpayOrder(
                    this, it
                ) { orderId ->
                    mOrderId.value = orderId
                }
            }
        } else {
            return
        }

    }

    /**
     * The order is stored only inside the callback given to judgeIsBindPhone, so the pay dialog
     * appears only when that check runs it.
     */
    fun gotoPay(oItem: OrderNewData) {
        judgeIsBindPhone {
            showPayDialog.value = oItem
        }

    }

    /**
     * Follows the same request sequence as getData, but without paging. A null mStatus throws on
     * the !! below before anything is sent.
     */
    fun getQueryOrderData(mStatus: String?, mOrderId: String) {
        // 查询支付结果
        val timestamp = System.currentTimeMillis()
        var sign = getSignString(timestamp.toString(), ConstantUtils.HUIYUAN_SERCET)!!
        Log.e("data--之后", sign)
        val mCommandHeader = CommandHeader(ConstantUtils.HUIYUAN_APPID, sign, timestamp)
        var uuid = SPUtils.getString(ConstantUtils.SP_USER_UUID)
        // Replaces a missing user id with an empty string so the request can still be built.
        if (TextUtils.isEmpty(uuid)) {
            uuid = ""
        }
        val param = ParamQueryOrderIdData(mStatus!!, mOrderId, uuid!!)
        val param2 = QueryOrderIdCommon(mCommandHeader, param, ConstantUtils.HUIYUAN_TOKEN)
        val mGson = Gson()
        val paramsJson = mGson.toJson(param2)
        val requestBody: RequestBody =
            RequestBody.create("application/json; charset=UTF-8".toMediaTypeOrNull(), paramsJson)
        viewModelScope.launch(
            CoroutineExceptionHandler { _, _ ->
                dismissDialog()
            }) {
            val api = SendAuthRequestAction<OrderQueryStatusData>(false)
            api.sendRequestApi { homeRepository.getApiPayQueryTrade(requestBody) }
            // Unlike getData, this request shows the dialog when it starts.
            api.startNetworkRequest { showDialog() }
            api.loadDataSuccess { data, msg ->
                if (data?.status == "SUCCESS") {
                    orderChaXun.value = true
                } else {
                    // Any status other than SUCCESS, including null data, closes the screen
                    // instead of reporting a result.
                    finish()
                }
            }
            // Failures are ignored; the screen stays open and only the end callback closes the
            // dialog.
            api.loadDataFailure { _, _, _ -> }
            api.endNetworkRequest { dismissDialog() }
            // a login is required but no user is stored: go to login instead of requesting
            if (api.isNeedLogin && TextUtils.isEmpty(SPUtils.getString(ConstantUtils.SP_USER_UUID))) {
                ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
                api.loadFailure.invoke(null, AuthNetCodeRule.CODE_no_login, "未登录")
                api.endNetworkRequest.invoke()
                return@launch
            }
            api.startNetworkRequest.invoke()
            val response = api.sendRequestApi.invoke()
            if (response != null && response.code == AuthNetCodeRule.CODE_sucess) {
                api.loadSuccess.invoke(response.result, response.message ?: "请求成功")
            } else if (response != null && (response.code == AuthNetCodeRule.CODE_no_login
                        || response.code == AuthNetCodeRule.CODE_login_pass_time
                        || response.code == AuthNetCodeRule.CODE_login_other)
            ) {
                // session is no longer valid: clear it and ask for a new login
                AppManager.getInstance().clearActivity()
                SPUtils.clear()
                ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
                api.loadFailure.invoke(response.result, response.code, response.message)
            } else {
                api.loadFailure.invoke(response?.result, response?.code, response?.message)
            }
            api.endNetworkRequest.invoke()
        }
    }

}
