/*
 * Sends a request through a SendAuthRequestAction and maps the BaseAuthResponse code to the
 * action's success or failure callback. If login is required and no user uuid is stored, the API
 * is skipped, the SMS login route opens, and a no-login failure is reported. Otherwise the call is
 * bracketed by startNetworkRequest and endNetworkRequest. Any of the three session codes also
 * clears the activity stack and the SPUtils storage and redirects to login.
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
 * The caller supplies both the API call and the callbacks through sendRequestAction; this function
 * only sequences them.
 */
suspend fun callNewSingleMusicList(sendRequestAction: SendAuthRequestAction<Any?>) {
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
    // The awaited result may be null, and the when below handles that in its else branch.
    val response: BaseAuthResponse<Any?>? = sendRequestAction.sendRequestApi()
    // Example: code CODE_sucess with message null calls loadSuccess(result, default success text).
    when (response?.code) {
        AuthNetCodeRule.CODE_sucess -> {//请求成功
            sendRequestAction.loadSuccess.invoke(
                response.result, response.message ?: "请求成功"
            )
        }
        // Clearing the activities and the storage comes before navigation, so the login screen
        // opens only after the existing activities are cleared.
        AuthNetCodeRule.CODE_no_login -> {//未登录
            AppManager.getInstance().clearActivity()
            SPUtils.clear()
            ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
            sendRequestAction.loadFailure.invoke(
                response.result, response.code, response.message
            )
        }
        // Same handling as the no-login case, but the failure carries the expired-login code from
        // the response.
        AuthNetCodeRule.CODE_login_pass_time -> {//登录过期
            AppManager.getInstance().clearActivity()
            SPUtils.clear()
            ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
            sendRequestAction.loadFailure.invoke(
                response.result,
                response.code,
                response.message
            )
        }
        AuthNetCodeRule.CODE_login_other -> {//在其他设备登录
            AppManager.getInstance().clearActivity()
            SPUtils.clear()
            ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
            sendRequestAction.loadFailure.invoke(
                response.result,
                response.code,
                response.message
            )
        }
        else -> {
            // Covers any other code and a null response; in the null case all three arguments are
            // null.
            sendRequestAction.loadFailure.invoke(
                response?.result,
                response?.code,
                response?.message
            )
        }
    }
    // Signals the end of the request after whichever callback ran.
    sendRequestAction.endNetworkRequest.invoke()
}
