/*
 * Runs one request described by a SendRequestAction held in a Ref.ObjectRef and routes its
 * BaseResponse to the action's callbacks. If a login-gated action has no stored user UUID, it is
 * sent to the SMS login route and failed before any network call. Otherwise the calls run in this
 * order: startNetworkRequest, sendRequestApi, then one loadSuccess or loadFailure, then
 * endNetworkRequest. Auth-related codes also close activities, clear SPUtils and open the login
 * route.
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
import kotlin.jvm.internal.Ref

/**
 * With checkCode true, a code of 0 succeeds directly and keeps the server message or a default.
 * With false, a 0 goes through the when below and succeeds only if it equals
 * NetCodeRule.CODE_sucess.
 */
suspend fun sendRequest(sendRequestAction: Ref.ObjectRef<*>, checkCode : Boolean) {
    val sendRequestActionTemp = sendRequestAction.element as SendRequestAction<Any?>
    if (sendRequestActionTemp.isNeedLogin) { //需要登录
        if (TextUtils.isEmpty(SPUtils.getString(ConstantUtils.SP_USER_UUID))) {
            ARouter.getInstance()
                .build("/base/LoginSmsActivity")
                    .navigation()
            // On this early-return path endNetworkRequest is called even though
            // startNetworkRequest never ran.
            sendRequestActionTemp.loadFailure(null, AuthNetCodeRule.CODE_no_login, "未登录")
            sendRequestActionTemp.endNetworkRequest()
            return
        }
    }

    sendRequestActionTemp.startNetworkRequest()
    val response = sendRequestActionTemp.sendRequestApi() as BaseResponse<Any?>?
    if (checkCode &&response?.code == 0) {
        sendRequestActionTemp.loadSuccess(response.result, response.message ?: "请求成功")
    } else {
        // A null response gives a null code, which matches no branch, so the else calls
        // loadFailure with null result, code and message.
        when (response?.code) { //根据返回码 处理不同页面的响应
            NetCodeRule.CODE_sucess -> { //请求成功
                sendRequestActionTemp.loadSuccess(response.result, response.message ?: "请求成功") //请求成功
            }
            NetCodeRule.CODE_no_login -> { //未登陆或登录失效 跳转登录
                // The three auth branches differ only in the code they pass on. Each clears
                // activities and SPUtils before navigating to login, and the failure callback
                // still gets the server's result, code and message.
                AppManager.getInstance().clearActivity()
                SPUtils.clear()
                ARouter.getInstance()
                    .build("/base/LoginSmsActivity")
                    .navigation()
                sendRequestActionTemp.loadFailure(response.result, response.code, response.message) //请求失败
            }
            NetCodeRule.CODE_login_pass_time -> { //登录过期或被退出 跳转登陆
                AppManager.getInstance().clearActivity()
                SPUtils.clear()
                ARouter.getInstance()
                    .build("/base/LoginSmsActivity")
                    .navigation()
                sendRequestActionTemp.loadFailure(response.result, response.code, response.message) //请求失败
            }
            NetCodeRule.CODE_login_other -> { //在其他地方登录 跳转登陆
                AppManager.getInstance().clearActivity()
                SPUtils.clear()
                ARouter.getInstance()
                    .build("/base/LoginSmsActivity")
                    .navigation()
                sendRequestActionTemp.loadFailure(response.result, response.code, response.message) //请求失败
            }
            else -> sendRequestActionTemp.loadFailure(response?.result, response?.code, response?.message) //请求失败 其它状态
        }
    }
    sendRequestActionTemp.endNetworkRequest() //结束请求
}
