/*
 * Runs one authenticated request through the callbacks of a SendAuthRequestAction. It checks
 * whether login is required and a user UUID is stored, then calls startNetworkRequest, sends the
 * request and closes with endNetworkRequest. The response code picks between loadSuccess and
 * loadFailure. The three login-error codes first clear the activity stack and SPUtils storage and
 * open the login route.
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

/**
 * The action is read through element at every step, so each callback goes to whatever action the
 * reference holds at that moment, including after the suspending request returns.
 */
private suspend fun <T> callAuthForMusicPackageBeanData(sendRequestAction: Ref.ObjectRef<SendAuthRequestAction<T>>) {

    if ((sendRequestAction.element).isNeedLogin == true) {//是否需要登录
        // An empty or missing UUID counts as logged out, so the request is never sent.
        // endNetworkRequest still runs although startNetworkRequest did not, so callers must
        // accept an end without a start.
        if (TextUtils.isEmpty(SPUtils.getString(ConstantUtils.SP_USER_UUID))) {//未登录
            //跳转登录页面
            ARouter.getInstance()
                .build("/base/LoginPwdActivity")
                .navigation()
            (sendRequestAction.element).loadFailure.invoke(null, AuthNetCodeRule.CODE_no_login, "未登录")
            (sendRequestAction.element).endNetworkRequest.invoke()//网络请求结束
            return
        }
    }

    (sendRequestAction.element).startNetworkRequest.invoke()//开始网络请求
    // If sendRequestApi throws, none of the callbacks below run, endNetworkRequest included, and
    // the exception leaves this function.
    val accessResponse =
        (sendRequestAction.element).sendRequestApi.invoke()//发起网络请求
    // A null response leaves the code null, and the else branch then passes a null result, code
    // and message to loadFailure.
    val authResponseCode = accessResponse?.code
    when (authResponseCode) {
        AuthNetCodeRule.CODE_sucess -> {
            (sendRequestAction.element).loadSuccess.invoke(
                accessResponse.result,
                accessResponse.message ?: "请求成功"
            )//加载成功
        }

        // In each login-error branch, the session state is cleared before the login page opens.
        // loadFailure still receives the server's result, code and message afterwards.
        AuthNetCodeRule.CODE_login_other -> {//账号登录异常

            AppManager.getInstance().clearActivity()
            SPUtils.clear()

            //跳转登录页面
            ARouter.getInstance()
                .build("/base/LoginPwdActivity")
                .navigation()

            (sendRequestAction.element).loadFailure.invoke(
                accessResponse.result,
                accessResponse.code,
                accessResponse.message ?: null
            )//加载失败
        }

        AuthNetCodeRule.CODE_login_pass_time -> {//登录过期

            AppManager.getInstance().clearActivity()
            SPUtils.clear()

            //跳转登录页面
            ARouter.getInstance()
                .build("/base/LoginPwdActivity")
                .navigation()

            (sendRequestAction.element).loadFailure.invoke(
                accessResponse.result,
                accessResponse.code,
                accessResponse.message ?: null
            )//加载失败
        }

        AuthNetCodeRule.CODE_no_login -> {//未登录

            AppManager.getInstance().clearActivity()
            SPUtils.clear()

            //跳转登录页面
            ARouter.getInstance()
                .build("/base/LoginPwdActivity")
                .navigation()

            (sendRequestAction.element).loadFailure.invoke(
                accessResponse?.result,
                accessResponse?.code,
                accessResponse?.message ?: null
            )//加载失败
        }

        else -> {
            (sendRequestAction.element).loadFailure.invoke(
                accessResponse?.result,
                accessResponse?.code,
                accessResponse?.message ?: null
            )//加载失败
        }
    }
    (sendRequestAction.element).endNetworkRequest.invoke()//网络请求结束
}
