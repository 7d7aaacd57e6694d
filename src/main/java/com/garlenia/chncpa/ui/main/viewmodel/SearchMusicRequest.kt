/*
 * Sends one authenticated music search through the request object in the shared reference and
 * reports the outcome via its callbacks. A login gate comes first; after it, startNetworkRequest
 * fires, the suspend sendRequestApi call supplies a BaseAuthResponse, and its code picks the
 * callback. Success passes the result and the message, with 请求成功 as the default message. The
 * session codes (no login, expired, other) wipe the activity stack and SPUtils before opening the
 * login page and failing.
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
suspend fun searchMusicRequest(sendRequestAction: Ref.ObjectRef<*>){
    val request = sendRequestAction.element as SendAuthRequestAction<Any?>
    // With isNeedLogin set and an empty stored user UUID, the call ends early with CODE_no_login
    // and never calls startNetworkRequest.
    if (request.isNeedLogin && TextUtils.isEmpty(SPUtils.getString(ConstantUtils.SP_USER_UUID))) {
        ARouter.getInstance().build("/base/LoginPwdActivity").navigation()
        request.loadFailure.invoke(null, AuthNetCodeRule.CODE_no_login, "未登录")
        request.endNetworkRequest.invoke()
        return
    }
    request.startNetworkRequest.invoke()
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
    // Runs after every branch of the when, so callers see the request end whether it succeeded or
    // failed; an exception from sendRequestApi skips it.
    request.endNetworkRequest.invoke()
}
