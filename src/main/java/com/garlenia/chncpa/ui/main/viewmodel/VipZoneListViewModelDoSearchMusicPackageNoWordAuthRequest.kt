/*
 * Runs one request described by a SendAuthRequestAction held in a Ref box, and sends its outcome
 * to that action's callbacks. If the action needs login and no user UUID is stored, it opens the
 * login screen, reports CODE_no_login and returns before the API is called. Otherwise it calls
 * startNetworkRequest, suspends on sendRequestApi, and branches on the response code. Success goes
 * to loadSuccess. The three login-invalid codes clear open activities and stored preferences, open
 * the login screen and report failure. Any other code reports failure. endNetworkRequest is called
 * last on every normal return.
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

internal suspend fun VipZoneListViewModel.doSearchMusicPackageNoWordAuthRequest(sendRequestAction: Ref.ObjectRef<SendAuthRequestAction<Any?>>) {
    // 是否需要登录
    if (sendRequestAction.element.isNeedLogin) {
        // 判断是否已经登录
        if (TextUtils.isEmpty(SPUtils.getString(ConstantUtils.SP_USER_UUID))) {
            // The login screen is opened before failure is reported, and endNetworkRequest still
            // runs, so callers see a complete start-free request cycle.
            ARouter.getInstance().build("/base/LoginPwdActivity").navigation()
            sendRequestAction.element.loadFailure.invoke(
                null,
                AuthNetCodeRule.CODE_no_login,
                "未登录"
            )
            sendRequestAction.element.endNetworkRequest.invoke()
            return
        }
    }
    // startNetworkRequest is only reached once the login check has passed, so it always pairs with
    // the endNetworkRequest at the end.
    sendRequestAction.element.startNetworkRequest.invoke()
    // An exception thrown here leaves the function, so neither the callbacks below nor
    // endNetworkRequest run.
    val response = sendRequestAction.element.sendRequestApi()
    // A null response gives a null code, which matches no constant and falls to the else branch
    // with all-null failure arguments.
    when (response?.code) {
        AuthNetCodeRule.CODE_sucess -> {
            // The !! cannot fail, because a matched code means the response was non-null; a
            // missing message falls back to a default success text.
            sendRequestAction.element.loadSuccess.invoke(response!!.result, response.message ?: "请求成功")
        }
        AuthNetCodeRule.CODE_no_login -> {
            // 清空用户数据-登录已失效
            AppManager.getInstance().clearActivity()
            SPUtils.clear()
            ARouter.getInstance().build("/base/LoginPwdActivity").navigation()
            sendRequestAction.element.loadFailure.invoke(response?.result, response?.code, response?.message)
        }
        // This branch repeats the CODE_no_login handling for an expired-login code.
        AuthNetCodeRule.CODE_login_pass_time -> {
            // 清空用户数据-登录已失效
            AppManager.getInstance().clearActivity()
            SPUtils.clear()
            ARouter.getInstance().build("/base/LoginPwdActivity").navigation()
            sendRequestAction.element.loadFailure.invoke(response?.result, response?.code, response?.message)
        }
        AuthNetCodeRule.CODE_login_other -> {
            // 清空用户数据-登录已失效
            AppManager.getInstance().clearActivity()
            SPUtils.clear()
            ARouter.getInstance().build("/base/LoginPwdActivity").navigation()
            sendRequestAction.element.loadFailure.invoke(response?.result, response?.code, response?.message)
        }
        else -> {
            sendRequestAction.element.loadFailure.invoke(response?.result, response?.code, response?.message)
        }
    }
    // endNetworkRequest runs after both success and failure callbacks.
    sendRequestAction.element.endNetworkRequest.invoke()
}
