/*
 * Does the same as columnDetailRequest, but for SendAuthRequestAction with a result type T: a
 * login gate, the start call, dispatch on the code and a closing endNetworkRequest. Codes are
 * compared against AuthNetCodeRule, and there is no separate code-0 shortcut. An empty stored UUID
 * with isNeedLogin set opens login, reports AuthNetCodeRule.CODE_no_login and returns before
 * startNetworkRequest, while endNetworkRequest is still called.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import android.text.TextUtils

import com.alibaba.android.arouter.launcher.ARouter
import com.km.kmbaselib.base.AppManager
import com.km.kmbaselib.ext.AuthNetCodeRule
import com.km.kmbaselib.ext.SendAuthRequestAction
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.SPUtils

import kotlin.jvm.internal.Ref

suspend fun <T> dataQueryTypeRequest(sendRequestAction: Ref.ObjectRef<SendAuthRequestAction<T>?>) {
    // The !! makes an empty Ref throw here, before any callback runs.
    if (sendRequestAction.element!!.isNeedLogin) {
        val userUUID = SPUtils.getString(ConstantUtils.SP_USER_UUID)
        if (TextUtils.isEmpty(userUUID)) {
            //前往登录界面
            ARouter.getInstance().build("/base/LoginSmsActivity")
                .navigation()
            sendRequestAction.element?.loadFailure?.invoke(null, AuthNetCodeRule.CODE_no_login, "未登录")
            sendRequestAction.element?.endNetworkRequest?.invoke()
            return
        }
    }

    sendRequestAction.element?.startNetworkRequest?.invoke()
    val authResponse = sendRequestAction.element?.sendRequestApi?.invoke()
    when (authResponse?.code) {
        AuthNetCodeRule.CODE_sucess -> {
            // A null server message is replaced by a default success text; the result of type T is
            // passed on as it came from sendRequestApi.
            sendRequestAction.element?.loadSuccess?.invoke(authResponse!!.result, authResponse.message ?: "请求成功")
        }
        AuthNetCodeRule.CODE_no_login -> {
            // Each session-ending code wipes the activity stack and all preferences. Later calls
            // with isNeedLogin therefore find no UUID and stop at the login gate.
            AppManager.instance.clearActivity()
            //清除所有登录的数据
            SPUtils.clear()
            //前往登录界面
            ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
            sendRequestAction.element?.loadFailure?.invoke(authResponse?.result, authResponse?.code, authResponse?.message)
        }
        AuthNetCodeRule.CODE_login_pass_time -> {
            AppManager.instance.clearActivity()
            //清除所有登录的数据
            SPUtils.clear()
            //前往登录界面
            ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
            sendRequestAction.element?.loadFailure?.invoke(authResponse?.result, authResponse?.code, authResponse?.message)
        }
        AuthNetCodeRule.CODE_login_other -> {
            AppManager.instance.clearActivity()
            //清除所有登录的数据
            SPUtils.clear()
            //前往登录界面
            ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
            sendRequestAction.element?.loadFailure?.invoke(authResponse?.result, authResponse?.code, authResponse?.message)
        }
        else -> {
            // Unknown codes end here, and so does a null response, whose null code gives
            // loadFailure(null, null, null).
            sendRequestAction.element?.loadFailure?.invoke(authResponse?.result, authResponse?.code, authResponse?.message)
        }
    }
    // This runs after every branch that returns normally. It is skipped when sendRequestApi or a
    // callback throws, and it does nothing if endNetworkRequest is null.
    sendRequestAction.element?.endNetworkRequest?.invoke()
}
