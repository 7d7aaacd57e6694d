/*
 * Sends the given body to the app data repository's pay-order call and returns its response, which
 * may be null.
 */
package com.garlenia.chncpa.utils

import com.km.kmbaselib.business.bean.requset.PayOrderData
import com.km.kmbaselib.business.network.AppInjection
import com.km.kmbaselib.http.BaseAuthResponse
import okhttp3.RequestBody

/**
 * 功    能：网络请求 返回 支付参数
 */
internal suspend fun wxpayOrderRequest(requestBody: RequestBody): BaseAuthResponse<PayOrderData>? {
    return AppInjection.provideAppDataRepository()
        .getPayOrderTypeData(requestBody)
}
