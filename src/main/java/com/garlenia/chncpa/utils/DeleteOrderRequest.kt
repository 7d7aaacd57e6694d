/*
 * Delete-order request that hands the body to the repository's user-delete-order call and returns
 * its response unchanged.
 */
package com.garlenia.chncpa.utils

import com.km.kmbaselib.business.network.AppInjection
import com.km.kmbaselib.http.BaseAuthResponse
import okhttp3.RequestBody

suspend fun deleteOrderRequest(
    requestBody: RequestBody
)
        : BaseAuthResponse<Any> {
    return AppInjection.provideAppDataRepository().getUserDeleteOrder(requestBody)
}
