/*
 * Suspending request function that sends the stored request body through the app data repository's
 * getPayOrderTypeData and returns its response. The repository is fetched anew on each call.
 */
package com.garlenia.chncpa.utils

import com.km.kmbaselib.business.bean.requset.PayOrderData
import com.km.kmbaselib.business.network.AppInjection
import com.km.kmbaselib.http.BaseAuthResponse
import okhttp3.RequestBody

internal class AlipayOrderPayRequest(
    private val requestBody: RequestBody
) : suspend () -> BaseAuthResponse<PayOrderData> {

    override suspend fun invoke(): BaseAuthResponse<PayOrderData> {
        val repository = AppInjection.provideAppDataRepository()
        return repository.getPayOrderTypeData(requestBody)
    }
}
