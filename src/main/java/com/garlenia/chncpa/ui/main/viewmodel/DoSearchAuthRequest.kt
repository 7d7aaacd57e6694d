/*
 * Runs the request held by a SendAuthRequestAction, brackets it with the action's start and end
 * callbacks, and maps the response code to loadSuccess or loadFailure. When login is needed and no
 * user UUID is stored, it skips the request and opens the SMS login route. The three login-related
 * codes also send the user to that route.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import android.text.TextUtils

import com.alibaba.android.arouter.launcher.ARouter
import com.km.kmbaselib.base.AppManager
import com.km.kmbaselib.ext.AuthNetCodeRule
import com.km.kmbaselib.ext.SendAuthRequestAction
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.SPUtils

/**
 * 用户鉴权返回
 */
suspend fun doSearchAuthRequest(sendRequestAction: SendAuthRequestAction<Any?>) {


    //判断用户是否登录
    if (sendRequestAction.isNeedLogin) {
        // A missing or empty stored user UUID counts as logged out, so the request is never sent.
        if (TextUtils.isEmpty(SPUtils.getString(ConstantUtils.SP_USER_UUID))) {
            ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
            sendRequestAction.loadFailure.invoke(null, AuthNetCodeRule.CODE_no_login, "未登录")
            // This fires although startNetworkRequest was never called, so end handlers must not
            // assume a matching start.
            sendRequestAction.endNetworkRequest.invoke()
            return
        }
    }
    sendRequestAction.startNetworkRequest.invoke()
    val response = sendRequestAction.sendRequestApi()
    // A null response gives a null code, so it falls to the else branch with result, code and
    // message all null.
    when (response?.code) {
        //成功
        AuthNetCodeRule.CODE_sucess -> {
            sendRequestAction.loadSuccess.invoke(response?.result, response?.message ?: "请求成功")
        }
        //未登录(无token)
        AuthNetCodeRule.CODE_no_login -> {
            // All three login-related codes do the same steps: clear activities and preferences,
            // open the SMS login route, then report failure with the server's values.
            AppManager.getInstance().clearActivity()
            SPUtils.clear()
            ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
            sendRequestAction.loadFailure.invoke(response?.result, response?.code, response?.message)
        }
        //未登录(token过期)
        AuthNetCodeRule.CODE_login_pass_time -> {
            AppManager.getInstance().clearActivity()
            SPUtils.clear()
            ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
            sendRequestAction.loadFailure.invoke(response?.result, response?.code, response?.message)
        }
        //未登录(token被其它设备顶替掉）
        AuthNetCodeRule.CODE_login_other -> {
            AppManager.getInstance().clearActivity()
            SPUtils.clear()
            ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
            sendRequestAction.loadFailure.invoke(response?.result, response?.code, response?.message)
        }
        else -> {
            sendRequestAction.loadFailure.invoke(response?.result, response?.code, response?.message)
        }
    }
    // An exception from sendRequestApi skips this line, so ending the request is left to whatever
    // catches that exception.
    sendRequestAction.endNetworkRequest.invoke()
}
