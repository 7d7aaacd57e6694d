/*
 * Sends one authenticated request from a SendAuthRequestAction and reports the result through the
 * action's callbacks. A request that needs a login with no stored user uuid is never sent: the SMS
 * login route opens and loadFailure gets the no-login code. Otherwise startNetworkRequest fires,
 * sendRequestApi is awaited, and the response code picks the branch. Success calls loadSuccess,
 * login-related codes clear activities and preferences before loadFailure, and other codes call
 * loadFailure directly. endNetworkRequest closes every path that returns normally.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import android.text.TextUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.km.kmbaselib.base.AppManager
import com.km.kmbaselib.ext.AuthNetCodeRule
import com.km.kmbaselib.ext.SendAuthRequestAction
import com.km.kmbaselib.http.BaseAuthResponse
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.SPUtils

internal suspend fun requestPayZfb(
    sendRequestAction: SendAuthRequestAction<Any?>
) {
    // Requests that need a login are not sent without a stored user uuid
    if (sendRequestAction.isNeedLogin
        && TextUtils.isEmpty(SPUtils.getString(ConstantUtils.SP_USER_UUID))
    ) {
        ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
        sendRequestAction.loadFailure.invoke(
            null, AuthNetCodeRule.CODE_no_login, "未登录"
        )
        // This early-return path calls endNetworkRequest without a matching startNetworkRequest.
        sendRequestAction.endNetworkRequest.invoke()
        return
    }

    sendRequestAction.startNetworkRequest.invoke()
    // If the API returns null, response?.code is null, so the else branch receives nulls for
    // result, code and message.
    val response = sendRequestAction.sendRequestApi.invoke() as BaseAuthResponse<*>?

    // Login related codes clear the session and send the user back to the login screen
    when (response?.code) {
        AuthNetCodeRule.CODE_sucess ->
            sendRequestAction.loadSuccess.invoke(
                response.result, response.message ?: "请求成功"
            )
        AuthNetCodeRule.CODE_no_login -> {
            AppManager.getInstance().clearActivity()
            // Clearing preferences drops the stored uuid, so the next isNeedLogin request is
            // stopped before sending.
            SPUtils.clear()
            ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
            sendRequestAction.loadFailure.invoke(
                response.result,
                response.code, response.message
            )
        }
        AuthNetCodeRule.CODE_login_pass_time -> {
            AppManager.getInstance().clearActivity()
            SPUtils.clear()
            ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
            sendRequestAction.loadFailure.invoke(
                response.result,
                response.code, response.message
            )
        }
        AuthNetCodeRule.CODE_login_other -> {
            AppManager.getInstance().clearActivity()
            SPUtils.clear()
            ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
            sendRequestAction.loadFailure.invoke(
                response.result,
                response.code, response.message
            )
        }
        else ->
            sendRequestAction.loadFailure.invoke(
                response?.result,
                response?.code, response?.message
            )
    }
    sendRequestAction.endNetworkRequest.invoke()
}
