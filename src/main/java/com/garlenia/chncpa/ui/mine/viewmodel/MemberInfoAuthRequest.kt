/*
 * Runs one token-gated API call described by a SendAuthRequestAction and passes the outcome to its
 * callbacks. A call that needs login is refused when no user uuid is stored. Otherwise the request
 * is wrapped in startNetworkRequest and endNetworkRequest, and the reply is cast to
 * BaseAuthResponse and handled by its code. A success code goes to loadSuccess, three
 * session-ending codes log the user out and open the login screen, and any other code goes to
 * loadFailure.
 */
package com.garlenia.chncpa.ui.mine.viewmodel

import android.text.TextUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.km.kmbaselib.base.AppManager
import com.km.kmbaselib.ext.AuthNetCodeRule
import com.km.kmbaselib.ext.SendAuthRequestAction
import com.km.kmbaselib.http.BaseAuthResponse
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.SPUtils

/**
 * api数据请求,对需要token的请求封装
 */
suspend fun memberInfoAuthRequest(
    sendRequestAction: SendAuthRequestAction<Any?>
) {
    // This check runs before any network work. On this path startNetworkRequest is never called
    // but endNetworkRequest still is, and sendRequestApi is skipped.
    if (sendRequestAction.isNeedLogin && TextUtils.isEmpty(
            SPUtils.getString(ConstantUtils.SP_USER_UUID))
        ) {
        ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
        sendRequestAction.loadFailure.invoke(null, AuthNetCodeRule.CODE_no_login, "未登录")
        sendRequestAction.endNetworkRequest.invoke()
        return
    }
    sendRequestAction.startNetworkRequest.invoke()
    val data = sendRequestAction.sendRequestApi.invoke() as BaseAuthResponse<Any?>?
    when (data?.code) {
        AuthNetCodeRule.CODE_sucess -> sendRequestAction.loadSuccess.invoke(data.result, data.message ?: "请求成功")
        // All three session codes are handled the same way. Activities are cleared, SPUtils is
        // cleared and the login screen opens, so a later call with isNeedLogin set fails the uuid
        // check.
        AuthNetCodeRule.CODE_no_login -> {
            AppManager.instance.clearActivity()
            SPUtils.clear()
            ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
            sendRequestAction.loadFailure.invoke(data.result, data.code, data.message)
        }
        AuthNetCodeRule.CODE_login_pass_time -> {
            AppManager.instance.clearActivity()
            SPUtils.clear()
            ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
            sendRequestAction.loadFailure.invoke(data.result, data.code, data.message)
        }
        AuthNetCodeRule.CODE_login_other -> {
            AppManager.instance.clearActivity()
            SPUtils.clear()
            ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
            sendRequestAction.loadFailure.invoke(data.result, data.code, data.message)
        }
        else -> sendRequestAction.loadFailure.invoke(data?.result, data?.code, data?.message)
    }
    // This runs after every branch above. It is not reached if sendRequestApi or the cast throws.
    sendRequestAction.endNetworkRequest.invoke()
}
