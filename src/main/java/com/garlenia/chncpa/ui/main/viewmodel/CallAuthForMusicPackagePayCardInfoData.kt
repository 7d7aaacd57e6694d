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
 * Sends one request through a SendAuthRequestAction, guarded by an optional login check on the
 * stored user UUID. The flow is startNetworkRequest, then sendRequestApi, then one result
 * callback, then endNetworkRequest. The codes for a login elsewhere, an expired login or no login
 * clear the activity stack and SPUtils storage and open the login page before calling loadFailure.
 */
private suspend fun <T> callAuthForMusicPackagePayCardInfoData(sendRequestAction: Ref.ObjectRef<SendAuthRequestAction<T>>) {

    if ((sendRequestAction.element).isNeedLogin == true) {//是否需要登录
        // When login is needed and no UUID is stored, failure is reported with CODE_no_login and
        // "未登录" and the function returns early. endNetworkRequest fires with no matching
        // startNetworkRequest.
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
    // An exception from sendRequestApi skips every callback below, endNetworkRequest included, and
    // propagates to the calling coroutine.
    val accessResponse =
        (sendRequestAction.element).sendRequestApi.invoke()//发起网络请求
    // For a null response the safe call yields a null code. That reaches the else branch, which
    // reports null for result, code and message.
    val authResponseCode = accessResponse?.code
    when (authResponseCode) {
        // On success a null message is replaced by "请求成功" before loadSuccess receives it.
        AuthNetCodeRule.CODE_sucess -> {
            (sendRequestAction.element).loadSuccess.invoke(
                accessResponse.result,
                accessResponse.message ?: "请求成功"
            )//加载成功
        }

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

        // The server's no-login code gets the same full reset as an expired or displaced login.
        // The local no-UUID check above does not clear the activity stack or storage.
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
