/*
 * Runs one authenticated request through the callbacks of a SendAuthRequestAction, in this order:
 * a login check, startNetworkRequest, sendRequestApi, then one loadSuccess or loadFailure chosen
 * by the response code, then endNetworkRequest. Three session-failure codes also close all
 * activities, clear the stored preferences and open the password-login screen.
 */
package com.garlenia.chncpa.utils

import android.text.TextUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.km.kmbaselib.base.AppManager
import com.km.kmbaselib.ext.AuthNetCodeRule
import com.km.kmbaselib.ext.SendAuthRequestAction
import com.km.kmbaselib.http.BaseAuthResponse
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.SPUtils

suspend fun <T> wxpayOrderCallAuth(sendRequestAction: SendAuthRequestAction<T>) {
    // The check runs only when the action asks for login. A null or empty stored user UUID counts
    // as logged out.
    if (sendRequestAction.isNeedLogin && TextUtils.isEmpty(SPUtils.getString(ConstantUtils.SP_USER_UUID))) {
        ARouter.getInstance().build("/base/LoginPwdActivity").navigation()
        sendRequestAction.loadFailure(null, AuthNetCodeRule.CODE_no_login, "未登录")
        // On this early exit, startNetworkRequest is never called, but endNetworkRequest still is.
        sendRequestAction.endNetworkRequest()
        return
    }
    sendRequestAction.startNetworkRequest()
    val authResponse = sendRequestAction.sendRequestApi()
    // The safe call makes a null response fail every code comparison, so it falls through to the
    // final else.
    if (authResponse?.code == AuthNetCodeRule.CODE_sucess) {
        sendRequestAction.loadSuccess(
            authResponse.result,
            authResponse.message ?: "请求成功"
        )
    } else if (authResponse?.code == AuthNetCodeRule.CODE_no_login) {
        // SPUtils.clear also removes the stored UUID, so later actions that need login will
        // redirect at the check above.
        AppManager.getInstance().clearActivity()
        SPUtils.clear()
        ARouter.getInstance().build("/base/LoginPwdActivity").navigation()
        sendRequestAction.loadFailure(
            authResponse.result,
            authResponse.code,
            authResponse.message
        )
    } else if (authResponse?.code == AuthNetCodeRule.CODE_login_pass_time) {
        // Handled the same way as the no-login code.
        AppManager.getInstance().clearActivity()
        SPUtils.clear()
        ARouter.getInstance().build("/base/LoginPwdActivity").navigation()
        sendRequestAction.loadFailure(
            authResponse.result,
            authResponse.code,
            authResponse.message
        )
    } else if (authResponse?.code == AuthNetCodeRule.CODE_login_other) {
        // Handled the same way as the no-login code.
        AppManager.getInstance().clearActivity()
        SPUtils.clear()
        ARouter.getInstance().build("/base/LoginPwdActivity").navigation()
        sendRequestAction.loadFailure(
            authResponse.result,
            authResponse.code,
            authResponse.message
        )
    } else {
        // Covers every other code and a null response, whose fields reach loadFailure as nulls.
        sendRequestAction.loadFailure(
            authResponse?.result,
            authResponse?.code,
            authResponse?.message
        )
    }
    // Every path that reaches sendRequestApi ends here, matching the startNetworkRequest call
    // above.
    sendRequestAction.endNetworkRequest()
}
