/*
 * Runs one authenticated pay order request inside a coroutine and reports the outcome through the
 * request action's callbacks. A login check comes first. Then come startNetworkRequest, the API
 * call, and a branch on the response code that picks loadSuccess or loadFailure. endNetworkRequest
 * closes every path that returns normally, while an exception from the API call leaves invoke
 * before reaching it.
 */
package com.garlenia.chncpa.utils

import android.text.TextUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.km.kmbaselib.base.AppManager
import com.km.kmbaselib.business.bean.requset.PayOrderData
import com.km.kmbaselib.ext.AuthNetCodeRule
import com.km.kmbaselib.ext.SendAuthRequestAction
import com.km.kmbaselib.http.BaseAuthResponse
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.SPUtils
import kotlinx.coroutines.CoroutineScope

/**
 * 支付宝支付流程
 */
internal class AlipayOrderRequestBlock(
    private val sendRequestAction: SendAuthRequestAction<PayOrderData>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // TextUtils.isEmpty is true for both a null and an empty stored uuid, so either counts as
        // logged out when login is required.
        if (sendRequestAction.isNeedLogin && TextUtils.isEmpty(
                SPUtils.getString(ConstantUtils.SP_USER_UUID)
            )
        ) {
            ARouter.getInstance().build("/base/LoginPwdActivity").navigation()
            sendRequestAction.loadFailure.invoke(null, AuthNetCodeRule.CODE_no_login, "未登录")
            sendRequestAction.endNetworkRequest.invoke()
            // Returning here skips startNetworkRequest, so listeners get endNetworkRequest without
            // a matching start.
            return
        }
        sendRequestAction.startNetworkRequest.invoke()

        // A null response gives a null code and lands in the else branch.
        val baseAuthResponsePayOrderData: BaseAuthResponse<PayOrderData>? = sendRequestAction.sendRequestApi.invoke()
        val code = baseAuthResponsePayOrderData?.code
        when (code) {
            // A null message from the server is replaced by the default success text.
            AuthNetCodeRule.CODE_sucess -> {
                sendRequestAction.loadSuccess.invoke(
                    baseAuthResponsePayOrderData!!.result,
                    baseAuthResponsePayOrderData.message ?: "请求成功"
                )
            }
            // The three session codes below share identical handling: call clearActivity and
            // SPUtils.clear, open the login route, then report loadFailure with the server's
            // result, code and message.
            AuthNetCodeRule.CODE_no_login -> {
                AppManager.instance.clearActivity()
                SPUtils.clear()
                ARouter.getInstance().build("/base/LoginPwdActivity").navigation()
                sendRequestAction.loadFailure.invoke(
                    baseAuthResponsePayOrderData?.result,
                    baseAuthResponsePayOrderData?.code,
                    baseAuthResponsePayOrderData?.message
                )
            }
            AuthNetCodeRule.CODE_login_pass_time -> {
                AppManager.instance.clearActivity()
                SPUtils.clear()
                ARouter.getInstance().build("/base/LoginPwdActivity").navigation()
                sendRequestAction.loadFailure.invoke(
                    baseAuthResponsePayOrderData?.result,
                    baseAuthResponsePayOrderData?.code,
                    baseAuthResponsePayOrderData?.message
                )
            }
            AuthNetCodeRule.CODE_login_other -> {
                AppManager.instance.clearActivity()
                SPUtils.clear()
                ARouter.getInstance().build("/base/LoginPwdActivity").navigation()
                sendRequestAction.loadFailure.invoke(
                    baseAuthResponsePayOrderData?.result,
                    baseAuthResponsePayOrderData?.code,
                    baseAuthResponsePayOrderData?.message
                )
            }
            else -> {
                // Unknown codes are passed through unchanged, so a null code from a null response
                // reaches loadFailure as null.
                sendRequestAction.loadFailure.invoke(
                    baseAuthResponsePayOrderData?.result,
                    code,
                    baseAuthResponsePayOrderData?.message
                )
            }
        }
        // Runs after every branch of the when, including success.
        sendRequestAction.endNetworkRequest.invoke()

    }
}
