/*
 * Sends one request through a SendAuthRequestAction's callbacks: optional stored-user check,
 * start, API call, success or failure, then end. Login-related codes call clearActivity, clear
 * SPUtils and open the SMS login screen before failure is passed on.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import android.text.TextUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.km.kmbaselib.base.AppManager
import com.km.kmbaselib.ext.AuthNetCodeRule
import com.km.kmbaselib.ext.SendAuthRequestAction
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.SPUtils

suspend fun <T> queryOrderDataAuthRequest(sendRequestAction: SendAuthRequestAction<T>) {
    if (sendRequestAction.isNeedLogin) {
        // With no stored user UUID the API is never called: failure gets a null result and
        // CODE_no_login, and end fires with no start.
        if (TextUtils.isEmpty(SPUtils.getString(ConstantUtils.SP_USER_UUID))) {
            ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
            sendRequestAction.loadFailure.invoke(null, AuthNetCodeRule.CODE_no_login, "未登录")
            sendRequestAction.endNetworkRequest.invoke()
            return
        }
    }
    sendRequestAction.startNetworkRequest.invoke()
    val response = sendRequestAction.sendRequestApi()
    val code = response?.code
    // A null response leaves code null, so it lands in the plain failure branch below.
    if (response != null && code == AuthNetCodeRule.CODE_sucess) {
        sendRequestAction.loadSuccess.invoke(response.result, response.message ?: "请求成功")
    } else {
        if (code == AuthNetCodeRule.CODE_no_login
            || code == AuthNetCodeRule.CODE_login_pass_time
            || code == AuthNetCodeRule.CODE_login_other
        ) {
            //未登录或登录过期
            AppManager.getInstance().clearActivity()
            SPUtils.clear()
            ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
            sendRequestAction.loadFailure.invoke(response?.result, code, response?.message)
        } else {
            sendRequestAction.loadFailure.invoke(response?.result, code, response?.message)
        }
    }
    // Reached after success and either failure branch.
    sendRequestAction.endNetworkRequest.invoke()
}
