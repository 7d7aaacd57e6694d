/*
 * Builds signed JSON requests for deleting an order and for paying an unpaid order again, and runs
 * them in the caller's viewModelScope, so they are cancelled when that view model is cleared. Each
 * call fills a SendAuthRequestAction with request, start, success, failure and end steps, then
 * launches it with an exception handler built on the same action. Both pay calls share payBody,
 * which copies the amounts and goods of the original order. They differ in the OrderPayInfo they
 * send and in what they hand to their callback.
 */
package com.garlenia.chncpa.utils

import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.km.kmbaselib.base.viewmodel.KmBaseViewModel
import com.km.kmbaselib.business.bean.OrderNewData
import com.km.kmbaselib.business.bean.requset.CommandHeader
import com.km.kmbaselib.business.bean.requset.DeleteMyOrderCommon
import com.km.kmbaselib.business.bean.requset.GoodsInfo
import com.km.kmbaselib.business.bean.requset.OrderHeader
import com.km.kmbaselib.business.bean.requset.OrderPayInfo
import com.km.kmbaselib.business.bean.requset.ParamDeleteData
import com.km.kmbaselib.business.bean.requset.ParamsOrder
import com.km.kmbaselib.business.bean.requset.PayOrderData
import com.km.kmbaselib.business.bean.requset.UserOrderBean
import com.km.kmbaselib.business.network.newa.NewCommonUtil
import com.km.kmbaselib.ext.SendAuthRequestAction
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.SPUtils
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

/**
 * 我的订单：删除订单，以及对未支付订单重新发起支付宝 / 微信支付。
 */
class OrderManager {

    companion object {
        /**
         * One lazily created instance shared by all callers; the class keeps no fields, so calls
         * share no state.
         */
        private val sInstance: OrderManager by lazy { OrderManagerFactory() }

        @JvmStatic
        fun getInstance(): OrderManager = sInstance
    }

    /**
     * Serialises any request envelope with Gson into a UTF-8 JSON body.
     */
    private fun jsonBody(any: Any): RequestBody =
        RequestBody.create("application/json; charset=UTF-8".toMediaTypeOrNull(), Gson().toJson(any))

    fun deleteOrder(vm: KmBaseViewModel, orderId: String, success: () -> Unit) {
        val time = System.currentTimeMillis()
        // The timestamp is both signed and sent, so both come from one reading.
        val header = CommandHeader(ConstantUtils.HUIYUAN_APPID, vm.getSignString(time.toString(), ConstantUtils.HUIYUAN_SERCET) ?: "", time)
        val params = ParamDeleteData(SPUtils.getString(ConstantUtils.SP_USER_UUID) ?: "", orderId)
        val body = jsonBody(DeleteMyOrderCommon(header, params, ConstantUtils.HUIYUAN_TOKEN))
        // Every step is set on the action before the coroutine is launched with it.
        val action = SendAuthRequestAction<Any>(true)
        action.sendRequestApi { deleteOrderRequest(body) }
        action.startNetworkRequest(DeleteOrderShowDialog(vm))
        action.loadDataSuccess(DeleteOrderSuccess(success))
        action.loadDataFailure(DeleteOrderToast)
        action.endNetworkRequest(DeleteOrderDismissDialog(vm))
        vm.viewModelScope.launch(DeleteOrderExceptionHandler(action)) { deleteOrderAuthRequest(action) }
    }

    fun alipayOrder(vm: KmBaseViewModel, bean: OrderNewData, success: (PayOrderData) -> Unit) {
        // Only this pay path sets the pay fields explicitly; wxpayOrder uses OrderPayInfo's
        // defaults.
        val body = payBody(vm, bean, OrderPayInfo("ALIPAY", 0, "ALI-APP"))
        val action = SendAuthRequestAction<PayOrderData>(true)
        action.sendRequestApi(AlipayOrderPayRequest(body))
        action.startNetworkRequest(AlipayOrderShowDialog(vm))
        // success receives the whole PayOrderData, from which MySendListViewModel reads the pay
        // body and the order id.
        action.loadDataSuccess(AlipayOrderPaySuccess(success))
        action.loadDataFailure(AlipayOrderPayError)
        action.endNetworkRequest(AlipayOrderDismissDialog(vm))
        vm.viewModelScope.launch(AlipayOrderExceptionHandler(action), block = AlipayOrderRequestBlock(action))
    }

    fun wxpayOrder(vm: KmBaseViewModel, bean: OrderNewData, success: (String) -> Unit) {
        val body = payBody(vm, bean, OrderPayInfo())
        val action = SendAuthRequestAction<PayOrderData>(true)
        action.sendRequestApi { wxpayOrderRequest(body)!! }
        action.startNetworkRequest(WxpayShowDialog(vm))
        // Here success takes only a String, which MySendListViewModel treats as the order id.
        action.loadDataSuccess(WxpayPaySuccess(success))
        action.loadDataFailure(WxpayShowError)
        action.endNetworkRequest(WxpayDismissDialog(vm))
        vm.viewModelScope.launch(WxpayExceptionHandler(action)) { wxpayOrderCallAuth(action) }
    }

    /**
     * 按原订单的金额与商品重新下单支付
     */
    private fun payBody(vm: KmBaseViewModel, bean: OrderNewData, payInfo: OrderPayInfo): RequestBody {
        val time = System.currentTimeMillis()
        val header = OrderHeader(ConstantUtils.HUIYUAN_APPID, vm.getSignString(time.toString(), ConstantUtils.HUIYUAN_SERCET) ?: "", time)
        // 商品信息按订单的 type 读取（与订单列表一致）：1 音频，2 音频包，4 直播，5 栏目，其余为会员卡
        val goodsInfo = when (bean.type) {
            // For example, an order of type 2 sends the description, name, count and card ids from
            // its music package info.
            1 -> bean.payMemberBuyGoodsMusicInfo.run { GoodsInfo(goodsDesc, goodsName, num, payCardInfoId, payCardRuleId) }
            2 -> bean.payMemberBuyGoodsMusicPackageInfo.run { GoodsInfo(goodsDesc, goodsName, num, payCardInfoId, payCardRuleId) }
            4 -> bean.payMemberBuyGoodsLiveInfo.run { GoodsInfo(goodsDesc, goodsName, num, payCardInfoId, payCardRuleId) }
            5 -> bean.payMemberBuyGoodsColumnInfo.run { GoodsInfo(goodsDesc, goodsName, num, payCardInfoId, payCardRuleId) }
            else -> bean.payMemberBuyGoodsInfo.run { GoodsInfo(goodsDesc, goodsName, num, payCardInfoId, payCardRuleId) }
        }
        // The actual and total amounts and the order type are copied unchanged from the original
        // order, alongside the device IP address from NewCommonUtil.
        val params = ParamsOrder(
            bean.actualAmt, bean.totalAmt, bean.orderType, goodsInfo, NewCommonUtil.getIPAddress(true),
            false, payInfo, ConstantUtils.HUIYUAN_PRODUCTID, "1", SPUtils.getString(ConstantUtils.SP_USER_UUID) ?: "",
            "APP_CUSTOMIZE"
        )
        return jsonBody(UserOrderBean(header, params, ConstantUtils.HUIYUAN_TOKEN))
    }
}
