/*
 * Runs one authenticated request described by a SendAuthRequestAction held in a Ref, and reports
 * the outcome through its callbacks. If login is needed but no user id is stored, it opens the SMS
 * login screen and fails at once without sending. Otherwise it wraps the request in start and end
 * calls and passes a success code to loadSuccess. On any of three login-related codes it closes
 * activities and clears stored preferences before opening login. Every other outcome, including a
 * null response, goes to loadFailure.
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

import kotlin.jvm.internal.Ref

suspend fun getDataQueryTypeRequest(sendRequestAction: Ref.ObjectRef<SendAuthRequestAction<String>>) {
    if (sendRequestAction.element.isNeedLogin && TextUtils.isEmpty(
            SPUtils.getString(
                ConstantUtils.SP_USER_UUID
            )
        )
    ) {
        ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
        sendRequestAction.element.loadFailure(
            null,
            AuthNetCodeRule.CODE_no_login,
            "未登录"
        )

        // End is reported on this path even though start was never called.
        sendRequestAction.element.endNetworkRequest()
        return
    }
    sendRequestAction.element.startNetworkRequest()


    val response: BaseAuthResponse<String>? = sendRequestAction.element.sendRequestApi()

    if (response?.code == AuthNetCodeRule.CODE_sucess) {
        sendRequestAction.element.loadSuccess(
            response.result,
            response.message ?: "请求成功"
        )
    } else if (response?.code == AuthNetCodeRule.CODE_no_login) {
        // The session is torn down before login opens: activities are closed and stored
        // preferences cleared.
        AppManager.getInstance().clearActivity()
        SPUtils.clear()
        ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
        sendRequestAction.element.loadFailure(
            response?.result,
            response?.code,
            response?.message
        )
    } else if (response?.code == AuthNetCodeRule.CODE_login_pass_time) {
        AppManager.getInstance().clearActivity()
        SPUtils.clear()
        ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
        sendRequestAction.element.loadFailure(
            response?.result,
            response?.code,
            response?.message
        )
    } else if (response?.code == AuthNetCodeRule.CODE_login_other) {
        AppManager.getInstance().clearActivity()
        SPUtils.clear()
        ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
        sendRequestAction.element.loadFailure(
            response?.result,
            response?.code,
            response?.message
        )
    } else {
        // A null response lands here, so result, code and message are all passed as null.
        sendRequestAction.element.loadFailure(
            response?.result,
            response?.code,
            response?.message
        )
    }
    sendRequestAction.element.endNetworkRequest()
}
