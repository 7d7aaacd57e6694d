/*
 * Runs one authenticated order-status request through a SendAuthRequestAction kept in a
 * Ref.ObjectRef and maps the outcome onto its callbacks. If the action needs login and no user
 * UUID is stored, it opens the password login screen, reports CODE_no_login and ends without
 * calling the API. Otherwise it calls startNetworkRequest, invokes sendRequestApi, and branches on
 * the response code. Success hands the result and message to loadSuccess; the three login-related
 * codes clear all activities and stored preferences before routing to login; anything else goes to
 * loadFailure. endNetworkRequest closes every path that returns normally.
 */
package com.garlenia.chncpa.ui.mine.viewmodel

import android.text.TextUtils

import com.alibaba.android.arouter.launcher.ARouter
import com.km.kmbaselib.base.AppManager
import com.km.kmbaselib.business.bean.requset.OrderQueryStatusData
import com.km.kmbaselib.ext.AuthNetCodeRule
import com.km.kmbaselib.ext.SendAuthRequestAction
import com.km.kmbaselib.http.BaseAuthResponse
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.SPUtils

import kotlin.jvm.internal.Ref

suspend fun queryOrderAuthRequest(
    sendRequestAction: Ref.ObjectRef<SendAuthRequestAction<OrderQueryStatusData>>
) {
    /*是否需要登陆*/
    if (sendRequestAction.element.isNeedLogin) {
        // A missing stored UUID falls back to an empty string, so null and "" both count as logged
        // out.
        val uuid: String = SPUtils.getString(ConstantUtils.SP_USER_UUID) ?: ""
        if (TextUtils.isEmpty(uuid)) {
            ARouter.getInstance().build("/base/LoginPwdActivity")
                .navigation()
            sendRequestAction.element?.loadFailure(
                null, AuthNetCodeRule.CODE_no_login, "未登录"
            )
            sendRequestAction.element?.endNetworkRequest()
            return
        }
    }

    sendRequestAction.element?.startNetworkRequest()
    // The cast admits a null response; an exception thrown by the API call leaves this function
    // before endNetworkRequest runs.
    val response = sendRequestAction.element?.sendRequestApi!!() as BaseAuthResponse<OrderQueryStatusData>?


    response?.code.let {
        when (it) {
            AuthNetCodeRule.CODE_sucess -> {
                // A null message is replaced by a default success text.
                sendRequestAction.element!!.loadSuccess(
                    response!!.result, response.message
                        ?: "请求成功"
                )
            }
            AuthNetCodeRule.CODE_no_login -> {
                // These session-ending codes close all activities and wipe SPUtils storage,
                // including the UUID checked above, before routing to login.
                AppManager.getInstance().clearActivity()
                SPUtils.clear()
                ARouter.getInstance().build("/base/LoginPwdActivity")
                    .navigation()
                sendRequestAction.element!!.loadFailure(
                    response?.result, response?.code, response?.message
                )
            }
            AuthNetCodeRule.CODE_login_pass_time -> {
                AppManager.getInstance().clearActivity()
                SPUtils.clear()
                ARouter.getInstance().build("/base/LoginPwdActivity")
                    .navigation()

                sendRequestAction.element!!.loadFailure(
                    response?.result, response?.code, response?.message
                )
            }
            AuthNetCodeRule.CODE_login_other -> {
                AppManager.getInstance().clearActivity()
                SPUtils.clear()

                ARouter.getInstance().build("/base/LoginPwdActivity")
                    .navigation()
                sendRequestAction.element!!.loadFailure(
                    response?.result, response?.code, response?.message
                )

            }
            else -> {//失败情况
                sendRequestAction.element?.loadFailure(
                    response?.result, response?.code, response?.message
                )
            }
        }
    }
    sendRequestAction.element?.endNetworkRequest()//结束请求
}
