/*
 * Runs one network request described by a SendRequestAction and hands the outcome to that action's
 * success or failure callbacks. When isNeedLogin is set and no user uuid is stored, it opens the
 * SMS login route and reports a no-login failure without ever calling the API. Otherwise
 * startNetworkRequest fires, sendRequestApi is awaited, and the response code picks the callback.
 * The session codes (no login, expired login, login on another device) also clear the activity
 * stack and SPUtils storage and open the login route. endNetworkRequest runs on every path that
 * returns normally, including the early exit where startNetworkRequest never ran.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import android.text.TextUtils

import com.alibaba.android.arouter.launcher.ARouter
import com.km.kmbaselib.base.AppManager
import com.km.kmbaselib.ext.AuthNetCodeRule
import com.km.kmbaselib.ext.NetCodeRule
import com.km.kmbaselib.ext.SendRequestAction
import com.km.kmbaselib.http.BaseResponse
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.SPUtils

/**
 * checkCode defaults to true; only then is a literal code of 0 treated as success alongside
 * NetCodeRule.CODE_sucess.
 */
suspend fun callNewMusicCategoryList(
    sendRequestAction: SendRequestAction<Any?>, checkCode: Boolean = true
) {
    // The login gate runs before startNetworkRequest, so a blocked call never reaches
    // sendRequestApi.
    if (sendRequestAction.isNeedLogin) {
        val uuid = SPUtils.getString(ConstantUtils.SP_USER_UUID)
        // TextUtils.isEmpty treats both null and "" as missing, so either sends the user to login.
        if (TextUtils.isEmpty(uuid)) {
            ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
            // There is no response here, so the result is null and the code comes from
            // AuthNetCodeRule rather than NetCodeRule.
            sendRequestAction.loadFailure.invoke(null, AuthNetCodeRule.CODE_no_login, "未登录")
            sendRequestAction.endNetworkRequest.invoke()
            return
        }
    }
    sendRequestAction.startNetworkRequest.invoke()
    // A null response stays null through the nullable cast and is reported as a failure further
    // down.
    val response: BaseResponse<*>? =
        sendRequestAction.sendRequestApi() as BaseResponse<Any>?
    if (checkCode) {
        if (response != null) {
            // Example: a response with code 0 and message null reaches loadSuccess with the result
            // and the default success text.
            if (response.code == 0) {//是否设置请求成功code
                sendRequestAction.loadSuccess.invoke(
                    response.result, response.message ?: "请求成功"
                )
            } else when (response.code) {
                NetCodeRule.CODE_sucess -> {//请求成功
                    sendRequestAction.loadSuccess.invoke(
                        response.result, response.message ?: "请求成功"
                    )
                }
                // The activities are cleared and the stored values wiped before the login route
                // opens, and only then is the failure reported with the server's own code and
                // message.
                NetCodeRule.CODE_no_login -> {//未登录
                    AppManager.getInstance().clearActivity()
                    SPUtils.clear()
                    ARouter.getInstance().build("/base/LoginSmsActivity")
                        .navigation()
                    sendRequestAction.loadFailure.invoke(
                        response.result, response.code, response.message
                    )
                }
                NetCodeRule.CODE_login_pass_time -> {//登录过期
                    AppManager.getInstance().clearActivity()
                    SPUtils.clear()
                    ARouter.getInstance().build("/base/LoginSmsActivity")
                        .navigation()
                    sendRequestAction.loadFailure.invoke(
                        response.result, response.code, response.message
                    )
                }
                NetCodeRule.CODE_login_other -> {//在其他设备登录
                   AppManager.getInstance().clearActivity()
                    SPUtils.clear()
                    ARouter.getInstance().build("/base/LoginSmsActivity")
                        .navigation()
                    sendRequestAction.loadFailure.invoke(
                        response.result, response.code, response.message
                    )
                }
                else -> {
                    sendRequestAction.loadFailure.invoke(
                        response.result, response.code, response.message
                    )
                }
            }
        } else {
            // Reached only when the response is null, so the safe calls pass null for the result,
            // the code and the message.
            sendRequestAction.loadFailure.invoke(
                response?.result,
                response?.code,
                response?.message
            )
        }
    } else {
        // Without checkCode, code 0 gets no special case and goes to the else branch as a failure
        // unless it equals CODE_sucess; a null response also lands in else.
        when (response?.code) {
            NetCodeRule.CODE_sucess -> {//请求成功
                sendRequestAction.loadSuccess.invoke(
                    response.result,
                    response.message ?: "请求成功"
                )
            }
            NetCodeRule.CODE_no_login -> {//未登录
                AppManager.getInstance().clearActivity()
                SPUtils.clear()
                ARouter.getInstance().build("/base/LoginSmsActivity")
                    .navigation()
                sendRequestAction.loadFailure.invoke(
                    response.result,
                    response.code,
                    response.message
                )
            }
            NetCodeRule.CODE_login_pass_time -> {//登录过期
                AppManager.getInstance().clearActivity()
                SPUtils.clear()
                ARouter.getInstance().build("/base/LoginSmsActivity")
                    .navigation()
                sendRequestAction.loadFailure.invoke(
                    response.result,
                    response.code,
                    response.message
                )
            }
            NetCodeRule.CODE_login_other -> {//在其他设备登录
                AppManager.getInstance().clearActivity()
                SPUtils.clear()
                ARouter.getInstance().build("/base/LoginSmsActivity")
                    .navigation()
                sendRequestAction.loadFailure.invoke(
                    response.result,
                    response.code,
                    response.message
                )
            }
            else -> {
                sendRequestAction.loadFailure.invoke(
                    response?.result,
                    response?.code,
                    response?.message
                )
            }
        }
    }
    // Pairs with the startNetworkRequest call above so that any loading state the caller shows is
    // ended after either callback.
    sendRequestAction.endNetworkRequest.invoke()
}
