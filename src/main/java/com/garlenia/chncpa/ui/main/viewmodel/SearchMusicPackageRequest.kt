/*
 * Runs one authenticated music-package request held in the shared reference and routes its result
 * to the request's callbacks. It checks login first, then calls startNetworkRequest, awaits
 * sendRequestApi, and dispatches on the response code. Success goes to loadSuccess; the three
 * session codes clear all activities and stored preferences and open the login screen before
 * loadFailure; anything else goes straight to loadFailure. endNetworkRequest runs once on every
 * path that returns normally.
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

@Suppress("UNCHECKED_CAST")
suspend fun searchMusicPackageRequest(sendRequestAction: Ref.ObjectRef<*>){
    val request = sendRequestAction.element as SendAuthRequestAction<Any?>
    // Login is required but no user UUID is stored, so open the login page and fail with
    // CODE_no_login without sending anything.
    if (request.isNeedLogin && TextUtils.isEmpty(SPUtils.getString(ConstantUtils.SP_USER_UUID))) {
        ARouter.getInstance().build("/base/LoginPwdActivity").navigation()
        request.loadFailure.invoke(null, AuthNetCodeRule.CODE_no_login, "未登录")
        request.endNetworkRequest.invoke()
        return
    }
    request.startNetworkRequest.invoke()
    // A null response falls through to the else branch, which reports a null result, code and
    // message.
    var response = request.sendRequestApi.invoke() as BaseAuthResponse<*>?
    when (response?.code) {
        AuthNetCodeRule.CODE_sucess -> {
            //请求成功
            request.loadSuccess.invoke(response!!.result, response.message ?: "请求成功")
        }
        AuthNetCodeRule.CODE_no_login -> {
            //未登录
            AppManager.getInstance().clearActivity()
            SPUtils.clear()
            ARouter.getInstance().build("/base/LoginPwdActivity").navigation()
            request.loadFailure.invoke(response?.result, response?.code, response?.message)
        }
        AuthNetCodeRule.CODE_login_pass_time -> {
            //登录超时
            AppManager.getInstance().clearActivity()
            SPUtils.clear()
            ARouter.getInstance().build("/base/LoginPwdActivity").navigation()
            request.loadFailure.invoke(response?.result, response?.code, response?.message)
        }
        AuthNetCodeRule.CODE_login_other -> {
            //登录异常
            AppManager.getInstance().clearActivity()
            SPUtils.clear()
            ARouter.getInstance().build("/base/LoginPwdActivity").navigation()
            request.loadFailure.invoke(response?.result, response?.code, response?.message)
        }
        else -> {
            request.loadFailure.invoke(response?.result, response?.code, response?.message)
        }
    }
    request.endNetworkRequest.invoke()
}
