/*
 * Runs one authenticated call described by a SendAuthRequestAction in a Ref: a login gate,
 * startNetworkRequest, the suspend sendRequestApi, a branch on the response code, then
 * endNetworkRequest. Three session codes clear the activity stack and stored preferences and open
 * the login route before reporting failure.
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
 * @description  带用户身份验证的接口请求，需要登录时校验userUuid
 */
 suspend fun callAuthForApiRequest(
    sendRequestAction: Ref.ObjectRef<*>
) {
    val action = (sendRequestAction.element as SendAuthRequestAction<Any?>)
    // The gate applies only when isNeedLogin is set and the stored user uuid is empty or absent;
    // startNetworkRequest is skipped here, but endNetworkRequest still runs.
    if (action.isNeedLogin && TextUtils.isEmpty(SPUtils.getString(ConstantUtils.SP_USER_UUID))) {
        ARouter.getInstance().build("/base/LoginPwdActivity").navigation()
        action.loadFailure.invoke(null, AuthNetCodeRule.CODE_no_login, "未登录")
        action.endNetworkRequest.invoke()
        return
    }
    action.startNetworkRequest.invoke()
    // An exception thrown here skips everything below, including endNetworkRequest, so the
    // context's exception handler must end the request.
    val response = action.sendRequestApi()
    // A null response falls to the else branch with all-null arguments.
    when (response?.code) {
        AuthNetCodeRule.CODE_sucess -> {
            (action.loadSuccess)(response?.result,response?.message ?: "请求成功")
        }
        AuthNetCodeRule.CODE_no_login -> {
            // Activities and stored data are cleared before the login screen opens, so it starts
            // on a fresh session.
            AppManager.getInstance().clearActivity()
            SPUtils.clear()
            ARouter.getInstance().build("/base/LoginPwdActivity").navigation()
            (action.loadFailure).invoke(response?.result,response?.code, response?.message )
        }
        AuthNetCodeRule.CODE_login_other -> {
            AppManager.getInstance().clearActivity()
            SPUtils.clear()
            ARouter.getInstance().build("/base/LoginPwdActivity").navigation()
            (action.loadFailure).invoke(response?.result,response?.code, response?.message )
        }
        AuthNetCodeRule.CODE_login_pass_time -> {
            AppManager.getInstance().clearActivity()
            SPUtils.clear()
            ARouter.getInstance().build("/base/LoginPwdActivity").navigation()
            (action.loadFailure).invoke(response?.result,response?.code, response?.message )
        }
        else -> {
            (action.loadFailure).invoke(response?.result,response?.code, response?.message )
        }
    }
    // Reached after every branch of the when.
    action.endNetworkRequest.invoke()
}
