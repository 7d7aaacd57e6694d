/*
 * Runs one request described by the SendRequestAction in the Ref and passes its outcome to that
 * object's callbacks. When isNeedLogin is set and no user UUID is stored, it opens the login
 * screen, reports failure and stops without calling startNetworkRequest or the API. Otherwise it
 * calls startNetworkRequest, awaits sendRequestApi, picks loadSuccess or loadFailure from the
 * response code and finishes with endNetworkRequest. An exception from sendRequestApi leaves the
 * function before endNetworkRequest; ColumnDetailExceptionHandler reports it when that handler is
 * installed on the coroutine.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import android.text.TextUtils

import com.alibaba.android.arouter.launcher.ARouter
import com.km.kmbaselib.base.AppManager
import com.km.kmbaselib.ext.AuthNetCodeRule
import com.km.kmbaselib.ext.NetCodeRule
import com.km.kmbaselib.ext.SendRequestAction
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.SPUtils

import kotlin.jvm.internal.Ref

suspend fun columnDetailRequest(sendRequestAction: Ref.ObjectRef<SendRequestAction<Any>?>, isCheckCode0: Boolean) {
    // The !! throws a NullPointerException here if the Ref is empty, before any callback runs.
    if (sendRequestAction.element!!.isNeedLogin) {
        val userUUID = SPUtils.getString(ConstantUtils.SP_USER_UUID)
        if (TextUtils.isEmpty(userUUID)) {
            //前往登录界面
            ARouter.getInstance().build("/base/LoginSmsActivity")
                .navigation()
            sendRequestAction.element?.loadFailure?.invoke(null, AuthNetCodeRule.CODE_no_login, "未登录")
            sendRequestAction.element?.endNetworkRequest?.invoke()
            return
        }
    }

    sendRequestAction.element?.startNetworkRequest?.invoke()
    val response = sendRequestAction.element?.sendRequestApi?.invoke()
    // With isCheckCode0 true, code 0 counts as success whatever NetCodeRule.CODE_sucess is; with
    // it false, code 0 succeeds only if it equals CODE_sucess. A null response has a null code, so
    // it skips both checks and ends in the else branch as loadFailure(null, null, null).
    if (isCheckCode0 && (response?.code == 0)) {
        sendRequestAction.element?.loadSuccess?.invoke(response!!.result, response.message ?: "请求成功")
    } else {
        when (response?.code) {
            NetCodeRule.CODE_sucess -> {
                sendRequestAction.element?.loadSuccess?.invoke(response!!.result, response.message ?: "请求成功")
            }
            NetCodeRule.CODE_no_login -> {
                // Each session-ending code clears the activity stack and every stored preference,
                // including the user UUID, before it opens login. It then gives the server's
                // result, code and message to loadFailure.
                AppManager.instance.clearActivity()
                //清除所有登录的数据
                SPUtils.clear()
                //前往登录界面
                ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
                sendRequestAction.element?.loadFailure?.invoke(response?.result, response?.code, response?.message)
            }
            NetCodeRule.CODE_login_pass_time -> {
                AppManager.instance.clearActivity()
                //清除所有登录的数据
                SPUtils.clear()
                //前往登录界面
                ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
                sendRequestAction.element?.loadFailure?.invoke(response?.result, response?.code, response?.message)
            }
            NetCodeRule.CODE_login_other -> {
                AppManager.instance.clearActivity()
                //清除所有登录的数据
                SPUtils.clear()
                //前往登录界面
                ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
                sendRequestAction.element?.loadFailure?.invoke(response?.result,  response?.code, response?.message)
            }
            else -> {
                sendRequestAction.element?.loadFailure?.invoke(response?.result, response?.code, response?.message)
            }
        }
    }
    sendRequestAction.element?.endNetworkRequest?.invoke()
}
