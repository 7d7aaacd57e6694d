/*
 * Loads the gift orders the user sent, filtered by a single gift-status or pay-status choice. It
 * also lets the user delete an order, pay an unpaid one again and check the payment result.
 * getData sends a signed JSON request for giftType and pagenum and passes each page to onOrders,
 * which MyAcceptListViewModel overrides to list received gifts. The view sets the page through
 * setPageNo and the filter through setTypeStatus before calling getData. Deleting and paying are
 * handed to OrderManager, and results reach the view through single-shot events.
 */
package com.garlenia.chncpa.ui.mine.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garlenia.chncpa.utils.DateUtlis
import com.garlenia.chncpa.utils.OrderManager
import com.google.gson.Gson
import com.km.kmbaselib.base.viewmodel.KmBaseViewModel
import com.km.kmbaselib.business.bean.NewOrderBean
import com.km.kmbaselib.business.bean.OrderNewData
import com.km.kmbaselib.business.bean.requset.CommandHeader
import com.km.kmbaselib.business.bean.requset.MyOrderCommon
import com.km.kmbaselib.business.bean.requset.OrderQueryStatusData
import com.km.kmbaselib.business.bean.requset.ParamMyOrderData
import com.km.kmbaselib.business.bean.requset.ParamQueryOrderIdData
import com.km.kmbaselib.business.bean.requset.QueryOrderIdCommon
import com.km.kmbaselib.business.network.AppDataRepository
import com.km.kmbaselib.business.network.AppInjection
import com.km.kmbaselib.ext.callAuthForApiRequest
import com.km.kmbaselib.rxbus.event.SingleLiveEvent
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.SPUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * 我赠送的：赠送订单列表（按生效、支付状态筛选），待支付订单的支付与结果查询，删除订单
 */
open class MySendListViewModel(application: Application) : KmBaseViewModel(application) {

    protected val homeRepository: AppDataRepository by lazy { AppInjection.provideAppDataRepository() }

    //购买列表类型：赠送 6，接收 7（1-5 为单曲、音乐包、全曲库、付费直播、付费栏目）
    protected open val giftType = 6

    /**
     * Nothing in this class increments it, so the view sets it with setPageNo before each getData;
     * dataRefresh resets it to 1.
     */
    var pagenum = 1
    val pageSize = 16

    //筛选弹框是否展开
    val typeState = MutableLiveData<Boolean?>()

    //筛选条件
    private var presentStatus: String? = null
    private var orderStatus: String? = null

    /**
     * A plain list, not observable: the view learns of changes through updateData instead.
     */
    val observableList = ArrayList<MySendListItemViewModel>()
    /**
     * Carries only the items of the page just loaded, not the whole list.
     */
    val updateData = SingleLiveEvent<MutableList<MySendListItemViewModel>>()

    val mPayBody = SingleLiveEvent<String>()
    val mOrderId = SingleLiveEvent<String>()
    val orderChaXun = SingleLiveEvent<Boolean>()

    /**
     * 按弹框文字筛选：已生效/未生效看赠送状态，已支付/未支付看订单状态
     */
    fun setTypeStatus(label: String) {
        // Both filters are cleared first, so at most one is ever set, and any label other than the
        // four leaves both null. Nothing is reloaded here; the next getData sends the new filter.
        presentStatus = null
        orderStatus = null
        when (label) {
            "已生效" -> presentStatus = "1"
            "未生效" -> presentStatus = "2"
            "已支付" -> orderStatus = "1"
            "未支付" -> orderStatus = "0"
        }
    }

    fun setPageNo(page: Int) {
        pagenum = page
    }

    override fun dataRefresh() {
        super.dataRefresh()
        pagenum = 1
        getData(null)
    }

    fun getData(layout: SmartRefreshLayout?) {
        val time = System.currentTimeMillis()
        val header = CommandHeader(
            ConstantUtils.HUIYUAN_APPID,
            getSignString(time.toString(), ConstantUtils.HUIYUAN_SERCET) ?: "", time
        )
        // giftType is read at call time, so a subclass's override is what gets sent.
        val params = ParamMyOrderData(
            SPUtils.getString(ConstantUtils.SP_USER_UUID) ?: "", giftType, pagenum, pageSize,
            orderStatus = orderStatus, presentStatus = presentStatus
        )
        val body = Gson().toJson(MyOrderCommon(header, params, ConstantUtils.HUIYUAN_TOKEN))
            .toRequestBody("application/json; charset=UTF-8".toMediaTypeOrNull())
        viewModelScope.callAuthForApiRequest<NewOrderBean>(false) {
            sendRequestApi { homeRepository.getNewMemberByList(body) }
            startNetworkRequest { showDialog() }
            loadDataSuccess { data, _ ->
                layout?.finishRefresh()
                layout?.finishLoadMore()
                // A missing list is treated as an empty page, which on page 1 empties the list.
                onOrders(data?.list ?: emptyList())
            }
            loadDataFailure { _, _, _ ->
                layout?.finishRefresh()
                layout?.finishLoadMore()
            }
            loadNetErrorFailure { _, _, _ -> netIsError.value = true }
            endNetworkRequest { dismissDialog() }
        }
    }

    /**
     * 一页订单到列表：第一页替换，后面的追加
     */
    protected open fun onOrders(orders: List<OrderNewData>) {
        // The boolean flag is false only for orderStatus 0, the status the 未支付 filter asks for;
        // the gift label is 未生效 only for presentStatus "2".
        if (pagenum == 1) observableList.clear()
        val items = orders.map {
            MySendListItemViewModel(
                this, it, goodsName(it), it.orderId, DateUtlis.formatDate("yyyy-MM-dd", it.payTime),
                it.orderStatus != 0, "" + it.actualAmt, goodsImg(it), it.presentName ?: "",
                if (it.presentStatus == "2") "未生效" else "已生效", it.phone ?: ""
            )
        }
        observableList.addAll(items)
        dataIsEmpty.value = observableList.isEmpty()
        updateData.value = items.toMutableList()
    }

    /**
     * Picks the last non-empty name in the order listed. If both the card info and the music
     * package info carry names, the package name wins; no name at all gives an empty string.
     */
    protected fun goodsName(order: OrderNewData): String = listOfNotNull(
        order.payMemberBuyGoodsInfo?.goodsName, order.payMemberBuyGoodsMusicInfo?.goodsName,
        order.payMemberBuyGoodsColumnInfo?.goodsName, order.payMemberBuyGoodsLiveInfo?.goodsName,
        order.payMemberBuyGoodsMusicPackageInfo?.goodsName
    ).lastOrNull { it.isNotEmpty() } ?: ""

    /**
     * Same rule for the image, taking imgUrl from the music and music package infos and goodsImg
     * from the others.
     */
    protected fun goodsImg(order: OrderNewData): String = listOfNotNull(
        order.payMemberBuyGoodsInfo?.goodsImg, order.payMemberBuyGoodsMusicInfo?.imgUrl,
        order.payMemberBuyGoodsColumnInfo?.goodsImg, order.payMemberBuyGoodsLiveInfo?.goodsImg,
        order.payMemberBuyGoodsMusicPackageInfo?.imgUrl
    ).lastOrNull { it.isNotEmpty() } ?: ""

    fun deleteOrder(order: OrderNewData, onDone: () -> Unit) {
        // onDone is handed to OrderManager as the success callback of the delete request.
        OrderManager.getInstance().deleteOrder(this, order.orderId, onDone)
    }

    fun aliPay(order: OrderNewData) {
        // mPayBody is set before mOrderId within the same callback.
        OrderManager.getInstance().alipayOrder(this, order) { data ->
            mPayBody.value = data.payParam.body
            mOrderId.value = data.orderId
        }
    }

    fun weixinPay(order: OrderNewData) {
        // This pay path returns only an order id; mPayBody is not posted.
        OrderManager.getInstance().wxpayOrder(this, order) { orderId -> mOrderId.value = orderId }
    }

    /**
     * 查询支付结果
     */
    fun getQueryOrderData(mStatus: String, orderId: String) {
        val time = System.currentTimeMillis()
        val header = CommandHeader(
            ConstantUtils.HUIYUAN_APPID,
            getSignString(time.toString(), ConstantUtils.HUIYUAN_SERCET) ?: "", time
        )
        val param = ParamQueryOrderIdData(mStatus, orderId, SPUtils.getString(ConstantUtils.SP_USER_UUID) ?: "")
        val body = Gson().toJson(QueryOrderIdCommon(header, param, ConstantUtils.HUIYUAN_TOKEN))
            .toRequestBody("application/json; charset=UTF-8".toMediaTypeOrNull())
        viewModelScope.callAuthForApiRequest<OrderQueryStatusData>(false) {
            sendRequestApi { homeRepository.getApiPayQueryTrade(body) }
            startNetworkRequest { showDialog() }
            // True only for status "SUCCESS"; any other status or a null payload posts false, and
            // a failed request posts nothing.
            loadDataSuccess { data, _ -> orderChaXun.value = data?.status == "SUCCESS" }
            loadDataFailure { _, _, _ -> }
            endNetworkRequest { dismissDialog() }
        }
    }
}
