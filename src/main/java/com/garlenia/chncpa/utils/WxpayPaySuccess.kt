/*
 * Handles a successful pay-order response: reports the order id to the caller, then parses the
 * JSON pay parameters into a WeChat SDK PayReq and sends it through an API object created for the
 * parsed app id.
 */
package com.garlenia.chncpa.utils

import com.google.gson.Gson
import com.km.kmbaselib.base.BaseApplication
import com.km.kmbaselib.business.bean.requset.PayOrderData
import com.km.kmbaselib.business.bean.requset.WeChatPayBean
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory

internal class WxpayPaySuccess(private val success: (result: String) -> Unit) : (PayOrderData?, String) -> Unit {
    override fun invoke(p1: PayOrderData?, p2: String) {
        // With no payParam nothing runs, so neither the order id callback nor the payment request
        // fires.
        if (p1?.payParam != null) {
            //下单成功后 回调订单号
            success.invoke(p1.orderId)
            //支付参数
            val bodyString = p1?.payParam?.body
            //json转换为对象
            val gson = Gson()
            // Each field of the parsed bean is copied one-to-one onto the PayReq below.
            val 微信支付参数 = gson.fromJson(bodyString, WeChatPayBean::class.java)
            val request = PayReq()
            request.appId = 微信支付参数.appid
            request.partnerId = 微信支付参数.partnerid
            request.prepayId = 微信支付参数.prepayid
            request.packageValue = 微信支付参数.`package`
            request.nonceStr = 微信支付参数.noncestr
            request.timeStamp = 微信支付参数.timestamp
            request.sign = 微信支付参数.sign
            val wxapi = WXAPIFactory.createWXAPI(
                BaseApplication.baseApplication,
                request.appId, false
            )

            wxapi!!.sendReq(request)
        }
    }
}
