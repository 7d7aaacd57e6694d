/*
 * Runs a SendRequestAction request for AllMusicViewModel and sends the result to the action's
 * callbacks, using server messages rather than fixed texts. The order is a login guard, then
 * start, then send, then classify the code, then end. Auth-failure codes also call AppManager's
 * clearActivity and clear SPUtils before opening the login route.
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

/**
 * checkCode0 lets callers whose endpoint returns code 0 on success treat that 0 as success too.
 */
suspend fun AllMusicViewModel.newComposerListRequest(sendRequestAction: Ref.ObjectRef<SendRequestAction<Any?>>, checkCode0: Boolean) {
    //是否需要登录
    if (sendRequestAction.element.isNeedLogin && TextUtils.isEmpty(SPUtils.getString(ConstantUtils.SP_USER_UUID))) {
        // The guard passes AuthNetCodeRule.CODE_no_login as the code and calls end without a prior
        // start.
        ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
        sendRequestAction.element.loadFailure(null, AuthNetCodeRule.CODE_no_login, "未登录")
        sendRequestAction.element.endNetworkRequest()
        return
    }
    sendRequestAction.element.startNetworkRequest()

    val response = sendRequestAction.element.sendRequestApi()

    // The branches are checked top to bottom and the first match wins. For example, with
    // checkCode0 false a code of 0 counts as success only if it equals NetCodeRule.CODE_sucess;
    // otherwise it ends in the failure branch.
    when {//code 为 0的也返回成功数据
        checkCode0 && response != null && response.code == 0 -> {
            // The server message is used when present, with the default text when it is null.
            sendRequestAction.element.loadSuccess(response.result, response.message ?: "请求成功")
        }
        response?.code == NetCodeRule.CODE_sucess -> {
            sendRequestAction.element.loadSuccess(response.result, response.message ?: "请求成功")
        }
        response?.code == NetCodeRule.CODE_no_login -> {
            // clearActivity runs before SPUtils.clear, and the login route opens after both.
            AppManager.getInstance().clearActivity()
            SPUtils.clear()
            ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
            sendRequestAction.element.loadFailure(response.result, response?.code, response?.message)
        }
        response?.code == NetCodeRule.CODE_login_pass_time -> {
            AppManager.getInstance().clearActivity()
            SPUtils.clear()
            ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
            sendRequestAction.element.loadFailure(response.result, response?.code, response?.message)
        }
        response?.code == NetCodeRule.CODE_login_other -> {
            AppManager.getInstance().clearActivity()
            SPUtils.clear()
            ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
            sendRequestAction.element.loadFailure(response.result, response?.code, response?.message)
        }
        else -> {
            // Covers a null response and every unlisted code. The server message is passed as-is
            // and may be null.
            sendRequestAction.element.loadFailure(response?.result, response?.code, response?.message)
        }
    }
    // Reached after every branch once the request returns.
    sendRequestAction.element.endNetworkRequest()
}
