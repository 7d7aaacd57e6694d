/*
 * Runs the authenticated request held in the Ref and sends its outcome to the action's callbacks.
 * If login is required and no user UUID is stored, it opens the login screen, reports
 * CODE_no_login with the message "未登录" and calls endNetworkRequest without calling the API.
 * Otherwise it calls startNetworkRequest, suspends on sendRequestApi, and chooses a callback by
 * response code. The three session-loss codes also clear the activity stack and stored preferences
 * before opening the login screen.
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

/**
 * describe:带鉴权接口请求统一处理
 */
suspend fun authRequestForQueryPriceData(sendRequestAction: Ref.ObjectRef<SendAuthRequestAction<Any?>>) {
    // The check passes only when isNeedLogin is exactly true, so a null element or a null flag
    // skips it.
    if (true == sendRequestAction.element?.isNeedLogin) {
        //未登录时，如需传登录状态，弹登录框
        if (TextUtils.isEmpty(SPUtils.getString(ConstantUtils.SP_USER_UUID))) {
            ARouter.getInstance().build("/base/LoginPwdActivity").navigation()
            sendRequestAction.element?.loadFailure!!.invoke(null, AuthNetCodeRule.CODE_no_login, "未登录")
            // endNetworkRequest runs here even though startNetworkRequest was never called.
            sendRequestAction.element!!.endNetworkRequest.invoke()
            return
        }
    }
    sendRequestAction.element?.startNetworkRequest?.invoke()
    // A null response leaves the code null, so control falls to the else branch with a null
    // result, code and message.
    val authBaseResponseT = (sendRequestAction.element?.sendRequestApi() as BaseAuthResponse<Any?>?)
    when (authBaseResponseT?.code) {
        AuthNetCodeRule.CODE_sucess -> {
            // If the server sends no message, "请求成功" is passed instead.
            sendRequestAction.element?.loadSuccess!!.invoke(authBaseResponseT!!.result, authBaseResponseT.message ?: "请求成功")
        }
        AuthNetCodeRule.CODE_no_login -> {
            AppManager.instance.clearActivity()
            // Clearing preferences also drops the stored UUID, so later requests that need login
            // stop before calling the API.
            SPUtils.clear()
            ARouter.getInstance().build("/base/LoginPwdActivity").navigation()
            sendRequestAction.element?.loadFailure!!.invoke(authBaseResponseT?.result, authBaseResponseT?.code, authBaseResponseT?.message)
        }
        AuthNetCodeRule.CODE_login_pass_time -> {  //登录过期
            AppManager.instance.clearActivity()
            SPUtils.clear()
            ARouter.getInstance().build("/base/LoginPwdActivity").navigation()
            sendRequestAction.element?.loadFailure!!.invoke(authBaseResponseT?.result, authBaseResponseT?.code, authBaseResponseT?.message)
        }
        AuthNetCodeRule.CODE_login_other -> {  //登录到其他设备
            AppManager.instance.clearActivity()
            SPUtils.clear()
            ARouter.getInstance().build("/base/LoginPwdActivity").navigation()
            sendRequestAction.element?.loadFailure!!.invoke(authBaseResponseT?.result, authBaseResponseT?.code, authBaseResponseT?.message)
        }
        else -> {
            sendRequestAction.element?.loadFailure!!.invoke(authBaseResponseT?.result, authBaseResponseT?.code, authBaseResponseT?.message)
        }
    }
    // This runs after every branch, but only when sendRequestApi returns without throwing.
    sendRequestAction.element?.endNetworkRequest?.invoke()
}
