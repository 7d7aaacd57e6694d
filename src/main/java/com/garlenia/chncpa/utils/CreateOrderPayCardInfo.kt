/*
 * Request function for the create-order flow. It passes the body to the repository's pay-card-info
 * call and returns that auth-wrapped member data list unchanged.
 */
package com.garlenia.chncpa.utils

import com.km.kmbaselib.business.bean.requset.HuiYuanData
import com.km.kmbaselib.business.network.AppInjection
import com.km.kmbaselib.http.BaseAuthResponse
import okhttp3.RequestBody

suspend fun createOrderPayCardInfo(
    requestBody: RequestBody
)
        : BaseAuthResponse<ArrayList<HuiYuanData>> {
    return AppInjection.provideAppDataRepository().getPayCardInfoData(requestBody)
}
