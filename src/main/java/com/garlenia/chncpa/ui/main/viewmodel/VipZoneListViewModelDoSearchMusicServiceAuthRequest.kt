/*
 * Sends one request described by a boxed SendAuthRequestAction and passes its result to that
 * action's callbacks. When login is required and no user UUID is stored, it opens the login
 * screen, reports CODE_no_login and stops before the API call. Otherwise it calls
 * startNetworkRequest, awaits sendRequestApi, and branches on the response code. Success goes to
 * loadSuccess. Each of the three login-invalid codes clears activities and stored preferences,
 * opens the login screen and reports failure. Other codes only report failure. endNetworkRequest
 * runs last whenever the function returns normally.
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

internal suspend fun VipZoneListViewModel.doSearchMusicServiceAuthRequest(sendRequestAction: Ref.ObjectRef<SendAuthRequestAction<Any?>>) {
    // 是否需要登录
    if (sendRequestAction.element.isNeedLogin) {
        // 判断是否已经登录
        if (TextUtils.isEmpty(SPUtils.getString(ConstantUtils.SP_USER_UUID))) {
            // Even on this early return the failure callback and endNetworkRequest both run, but
            // startNetworkRequest does not.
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
    // startNetworkRequest runs only after the login check passes.
    sendRequestAction.element.startNetworkRequest.invoke()
    // A thrown exception leaves the function here, skipping the callbacks below and
    // endNetworkRequest.
    val response = sendRequestAction.element.sendRequestApi()
    // A null response has a null code, matches none of the constants, and takes the else branch
    // with null result, code and message.
    when (response?.code) {
        AuthNetCodeRule.CODE_sucess -> {
            // A matched success code proves the response is non-null, so the !! holds; a null
            // message is replaced by a default success text.
            sendRequestAction.element.loadSuccess.invoke(response!!.result, response.message ?: "请求成功")
        }
        AuthNetCodeRule.CODE_no_login -> {
            // 清空用户数据-登录已失效
            AppManager.getInstance().clearActivity()
            SPUtils.clear()
            ARouter.getInstance().build("/base/LoginPwdActivity").navigation()
            sendRequestAction.element.loadFailure.invoke(response?.result, response?.code, response?.message)
        }
        AuthNetCodeRule.CODE_login_pass_time -> {
            // 清空用户数据-登录已失效
            AppManager.getInstance().clearActivity()
            SPUtils.clear()
            ARouter.getInstance().build("/base/LoginPwdActivity").navigation()
            sendRequestAction.element.loadFailure.invoke(response?.result, response?.code, response?.message)
        }
        // This branch is the same as the other two login-invalid branches.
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
    // This runs after whichever branch ran above.
    sendRequestAction.element.endNetworkRequest.invoke()
}
