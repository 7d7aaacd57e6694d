/*
 * Runs one authenticated request described by the SendAuthRequestAction held in a Ref and reports
 * the outcome through that action's callbacks. A request that needs login is stopped before
 * sending when no user UUID is stored. Otherwise startNetworkRequest fires, the suspend API lambda
 * runs, and the response code picks success, a forced logout or plain failure. An exception from
 * sendRequestApi leaves before endNetworkRequest is reached.
 */
package com.garlenia.chncpa.ui.mine.viewmodel

import android.text.TextUtils

import com.alibaba.android.arouter.launcher.ARouter
import com.km.kmbaselib.base.AppManager
import com.km.kmbaselib.ext.AuthNetCodeRule
import com.km.kmbaselib.ext.SendAuthRequestAction
import com.km.kmbaselib.http.BaseAuthResponse
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.SPUtils

import kotlin.jvm.internal.Ref

suspend fun qianQuKuAuthRequest(sendRequestAction: Ref.ObjectRef<SendAuthRequestAction<BaseAuthResponse<String>>?>) {

    sendRequestAction.element!!.apply {
        // The early return keeps endNetworkRequest from running twice, and startNetworkRequest is
        // never called on this path.
        if (this.isNeedLogin && TextUtils.isEmpty(SPUtils.getString(ConstantUtils.SP_USER_UUID))) {
            ARouter.getInstance().build("/base/LoginPwdActivity").navigation()
            sendRequestAction.element!! .loadFailure.invoke(null, AuthNetCodeRule.CODE_no_login, "未登录")
            sendRequestAction.element!! .endNetworkRequest.invoke()
            return
        }
        startNetworkRequest.invoke()
    }

    val sendRequestApi = sendRequestAction.element!!.sendRequestApi
    val response = sendRequestApi()

    // A null response gives a null code, falls to the else branch and reports failure with null
    // result, code and message.
    when (response?.code) {
        //成功
        AuthNetCodeRule.CODE_sucess -> {
            // A null server message is replaced by a default success text.
            sendRequestAction.element!!.loadSuccess.invoke(response.result, response.message ?: "请求成功")
        }
        //没有登录
        AuthNetCodeRule.CODE_no_login -> {
            // Not logged in, login timeout and being pushed offline are handled alike: all
            // activities are closed, all SPUtils data is cleared, login opens, then failure is
            // reported.
            AppManager.getInstance().clearActivity()
            SPUtils.clear()
            ARouter.getInstance().build("/base/LoginPwdActivity").navigation()
            sendRequestAction.element!!.loadFailure.invoke(response?.result, response?.code, response?.message)
        }
        //登录超时
        AuthNetCodeRule.CODE_login_pass_time -> {
            AppManager.getInstance().clearActivity()
            SPUtils.clear()
            ARouter.getInstance().build("/base/LoginPwdActivity").navigation()
            sendRequestAction.element!!.loadFailure.invoke(response?.result, response?.code, response?.message)

        }
        //被挤下线
        AuthNetCodeRule.CODE_login_other -> {
            AppManager.getInstance().clearActivity()
            SPUtils.clear()
            ARouter.getInstance().build("/base/LoginPwdActivity").navigation()
            sendRequestAction.element!!.loadFailure.invoke(response?.result, response?.code, response?.message)
        }

        else -> {
            sendRequestAction.element!!.loadFailure.invoke(response?.result, response?.code, response?.message)
        }
    }

    sendRequestAction.element!!.endNetworkRequest.invoke()

}
