/*
 * Runs a request described by a SendAuthRequestAction and routes its BaseAuthResponse to the
 * action's callbacks using AuthNetCodeRule codes. The flow matches the NetCodeRule version: a
 * stored-uuid login gate, then startNetworkRequest, the awaited API call, a branch on the response
 * code, and endNetworkRequest. It has no checkCode switch and no literal-zero success case.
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

/**
 * With isNeedLogin set and no stored uuid, the function exits after the no-login failure and
 * endNetworkRequest, without calling startNetworkRequest.
 */
suspend fun callNewRecommendMusic(sendRequestAction: SendAuthRequestAction<Any?>) {
    if (sendRequestAction.isNeedLogin) {
        val uuid = SPUtils.getString(ConstantUtils.SP_USER_UUID)
        if (TextUtils.isEmpty(uuid)) {
            ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
            sendRequestAction.loadFailure.invoke(null, AuthNetCodeRule.CODE_no_login, "未登录")
            sendRequestAction.endNetworkRequest.invoke()
            return
        }
    }
    sendRequestAction.startNetworkRequest.invoke()
    val response: BaseAuthResponse<Any?>? = sendRequestAction.sendRequestApi()
    // A null response makes the subject null, which matches no constant and falls through to else.
    when (response?.code) {
        AuthNetCodeRule.CODE_sucess -> {
            // When the server sends no message, the default success text is passed.
            sendRequestAction.loadSuccess.invoke(response.result,
                response.message ?: "请求成功")
        }
        // Each session code clears the activity stack and the stored values, then opens the login
        // route before reporting the failure.
        AuthNetCodeRule.CODE_no_login -> {
            AppManager.getInstance().clearActivity()
            SPUtils.clear()
            ARouter.getInstance().build("/base/LoginSmsActivity")
                .navigation()
            sendRequestAction.loadFailure.invoke(response.result, response.code,
                response.message)
        }
        AuthNetCodeRule.CODE_login_pass_time -> {
            AppManager.getInstance().clearActivity()
            SPUtils.clear()
            ARouter.getInstance().build("/base/LoginSmsActivity")
                .navigation()
            sendRequestAction.loadFailure.invoke(response.result, response.code,
                response.message)
        }
        AuthNetCodeRule.CODE_login_other -> {
            AppManager.getInstance().clearActivity()
            SPUtils.clear()
            ARouter.getInstance().build("/base/LoginSmsActivity")
                .navigation()
            sendRequestAction.loadFailure.invoke(response.result, response.code,
                response.message)
        }
        else -> {
            // Safe calls are needed because this branch also handles a null response, which then
            // reports null for all three values.
            sendRequestAction.loadFailure.invoke(response?.result, response?.code,
                response?.message)
        }
    }
    // Runs after every branch of the when, whether it reported success or failure.
    sendRequestAction.endNetworkRequest.invoke()
}
