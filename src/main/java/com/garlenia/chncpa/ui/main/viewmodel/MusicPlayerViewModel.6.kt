package com.garlenia.chncpa.ui.main.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.km.kmbaselib.base.BaseApplication
import com.km.kmbaselib.base.viewmodel.KmBaseViewModel
import com.km.kmbaselib.business.bean.requset.CommandHeader
import com.km.kmbaselib.business.bean.requset.GoodsInfo
import com.km.kmbaselib.business.bean.requset.HuiYuanData
import com.km.kmbaselib.business.bean.requset.OrderHeader
import com.km.kmbaselib.business.bean.requset.OrderPayInfo
import com.km.kmbaselib.business.bean.requset.ParamsOrder
import com.km.kmbaselib.business.bean.requset.ParamsPayVmsData
import com.km.kmbaselib.business.bean.requset.PayCardInfoTypeCommon
import com.km.kmbaselib.business.bean.requset.PayOrderData
import com.km.kmbaselib.business.bean.requset.Rule
import com.km.kmbaselib.business.bean.requset.UserOrderBean
import com.km.kmbaselib.business.bean.requset.WeChatPayBean
import com.km.kmbaselib.business.network.newa.NewCommonUtil
import com.km.kmbaselib.ext.callAuthForApiRequest
import com.km.kmbaselib.rxbus.event.SingleLiveEvent
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.SPUtils
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

class MusicPlayerViewModel : KmBaseViewModel() {

    val showPayDialog = SingleLiveEvent<Boolean>()

    var mHuiYuanData = MutableLiveData<HuiYuanData>()
    var mPayRule = MutableLiveData<Rule>()
    var orderChaXun = SingleLiveEvent<Boolean>()

    // 获取虚拟卡数据
    fun getPayCardInfoData(vmsId: String?) {
        val uuid = SPUtils.getString(ConstantUtils.SP_USER_UUID)
        val currentTime = System.currentTimeMillis()
        val t = currentTime.toString()
        val data = ConstantUtils.HUIYUAN_SERCET

        // The signature is built from the same millisecond timestamp that goes into the header, so
        // both must come from one currentTime value.
        val huiYuanSign = getSignString(t, data)!!
        var d1 = CommandHeader(ConstantUtils.HUIYUAN_APPID, huiYuanSign, currentTime)
        // A null uuid throws here. An empty uuid is sent as an empty string.
        var c1 = if (uuid!!.isEmpty()) "" else uuid
        var f1 = ParamsPayVmsData(ConstantUtils.HUIYUAN_PRODUCTID!!, c1, "", vmsId!!, "")
        var OrderPayType = PayCardInfoTypeCommon(d1, f1, ConstantUtils.HUIYUAN_TOKEN)

        var json = Gson().toJson(OrderPayType)
        val requestBody = RequestBody.create(
            "application/json; charset=UTF-8".toMediaTypeOrNull(),
            json
        )
        viewModelScope.callAuthForApiRequest<ArrayList<HuiYuanData>>(true) {
            sendRequestApi { homeRepository.getPayCardInfoData(requestBody) }
            startNetworkRequest { showDialog() }
            loadDataSuccess { _data, _ ->
                _data!!.let {
                    // Only the first card in the list is used. An empty list leaves mHuiYuanData
                    // unchanged and shows no dialog.
                    if (!it.isEmpty()&&it.size>0) {
                        mHuiYuanData.value = it[0]
                        var mHuiYuanData = it[0]
                        mHuiYuanData.apply {
                            mHuiYuanData.ruleList.let {
                                // The pay dialog is raised only when the card has at least one
                                // rule, and the first rule becomes the default choice.
                                if (it.isNotEmpty()) {
                                    mPayRule.value = it[0]
                                    showPayDialog.call()
                                }
                            }
                        }
                    }
                }
            }
            loadDataFailure { _, _, _ ->
            }
            loadNetErrorFailure { _, _, _ ->
            }
            endNetworkRequest { dismissDialog() }
        }
    }

    // 微信支付购买HuiYuanData
    fun weixinPay(mRules: Rule?) {
        // A null rule throws here, before any request is built.
        getPayOrderTypeData(mRules!!)
    }

    // 支付宝支付购买HuiYuanData
    fun aliPay(mRules: Rule?) {
        getPayZfbData(mRules!!)
    }

    // 获取订单前置数据
    fun getPayOrderTypeData(mRules: Rule?) {
        val uuid = SPUtils.getString(ConstantUtils.SP_USER_UUID)
        val currentTime = System.currentTimeMillis()
        val t = currentTime.toString()
        val data = ConstantUtils.HUIYUAN_SERCET

        // The header timestamp must match the one that was signed, the same as in
        // getPayCardInfoData.
        val huiYuanSign = getSignString(t, data)!!
        var huiYuanHeader =
            OrderHeader(ConstantUtils.HUIYUAN_APPID, huiYuanSign, currentTime)
        // Price fields depend on the rule type. Auto-pay charges firstSubscribePrice with type 1.
        // A discounted rule uses type 4 and subtracts discountPrice, so price 30.0 with
        // discountPrice 5.0 sends 30.0 and 25.0. Anything else sends the plain price twice with
        // type 1.
        var orderPayPrice = 0.0
        var mPayInfoRules = 0
        var orderPayLastPrice = 0.0
        if (mRules!!.isAutoPay) {
            mPayInfoRules = 1
            orderPayPrice = mRules.firstSubscribePrice
            orderPayLastPrice = mRules.firstSubscribePrice
        } else {

            if (1 == mRules.isDiscount) {
                mPayInfoRules = 4
                orderPayPrice = mRules.price
                orderPayLastPrice = mRules.price - mRules.discountPrice
            } else {
                mPayInfoRules = 1
                orderPayPrice = mRules.price
                orderPayLastPrice = mRules.price
            }
        }

        // Needs getPayCardInfoData to have succeeded first. If mHuiYuanData was never set, !!
        // throws here.
        val mGoodsInfo = GoodsInfo(mHuiYuanData.value!!.name, "", 1, mHuiYuanData.value!!.id, mRules.id)

        var mOrderParams = ParamsOrder(
            orderPayLastPrice,
            orderPayPrice,
            mPayInfoRules,
            mGoodsInfo,
            NewCommonUtil.getIPAddress(true),
            false,
            OrderPayInfo(),
            ConstantUtils.HUIYUAN_PRODUCTID,
            "1",
            uuid!!,
            "APP_CUSTOMIZE"
        )

        var UserOrderBean = UserOrderBean(huiYuanHeader, mOrderParams, ConstantUtils.HUIYUAN_TOKEN)

        var json = Gson().toJson(UserOrderBean)

        val requestBody = RequestBody.create(
            "application/json; charset=UTF-8".toMediaTypeOrNull(),
            json
        )
        viewModelScope.callAuthForApiRequest<PayOrderData>(false) {
            sendRequestApi { homeRepository.getPayOrderTypeData(requestBody) }
            startNetworkRequest { showDialog() }
            loadDataSuccess { _data, _ ->
                when (_data) {
                    null -> {}
                    else -> {
                        // Nothing happens unless the response carries payParam. Its body is a JSON
                        // string holding the WeChat payment fields.
                        if (_data?.payParam != null) {
                            // The order id is recorded before the WeChat app is launched.
                            mOrderId.value = _data.orderId
                            var mWeChatBean: WeChatPayBean = Gson().fromJson(
                                _data.payParam.body!!,
                                WeChatPayBean::class.java
                            )
                            val req = PayReq()
                            req.appId = mWeChatBean.appid
                            req.partnerId = mWeChatBean.partnerid
                            req.prepayId = mWeChatBean.prepayid
                            req.packageValue = mWeChatBean.`package`
                            req.nonceStr = mWeChatBean.noncestr
                            req.timeStamp = mWeChatBean.timestamp
                            req.sign = mWeChatBean.sign
                            // The appId comes from the server payload, not from a local constant.
                            val msgApi = WXAPIFactory.createWXAPI(
                                BaseApplication.getBaseApplication(),
                                req.appId,
                                false
                            )
                            // 调起微信支付
                            msgApi.sendReq(req)
                        }
                    }
                }
            }
            loadDataFailure { _, _, _ ->
            }
            endNetworkRequest { dismissDialog() }
        }
    }


}
