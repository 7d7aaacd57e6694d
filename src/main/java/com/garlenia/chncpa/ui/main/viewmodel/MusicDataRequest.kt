/*
 * Runs one request described by the SendRequestAction in the shared Ref and routes the reply to
 * its callbacks. When login is required and no user UUID is stored, it opens the login screen,
 * reports CODE_no_login and stops without sending. Otherwise it calls startNetworkRequest, awaits
 * sendRequestApi, dispatches on the reply code, and then calls endNetworkRequest in every case
 * that returns normally.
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

internal suspend fun requestMusicData(sendRequestAction: Ref.ObjectRef<*>) {

    //检查是否需要登录
    if ((sendRequestAction.element as SendRequestAction<Any?>).isNeedLogin) {
        if (TextUtils.isEmpty(SPUtils.getString(ConstantUtils.SP_USER_UUID))) {
            ARouter.getInstance().build("/base/LoginPwdActivity").navigation()
            (sendRequestAction.element as SendRequestAction<Any?>).loadFailure.invoke(
                null,
                AuthNetCodeRule.CODE_no_login,
                "未登录"
            )
            (sendRequestAction.element as SendRequestAction<Any?>).endNetworkRequest.invoke()
            // Returning here skips startNetworkRequest, so endNetworkRequest is called without a
            // matching start.
            return
        }
    }

    (sendRequestAction.element as SendRequestAction<Any?>).startNetworkRequest.invoke()
    val result = (sendRequestAction.element as SendRequestAction<Any?>).sendRequestApi.invoke()
    // A null reply has no code and falls to the else branch, which reports failure with a null
    // result, code and message.
    when (result?.code) {
        // Success passes only the payload and the message to loadSuccess; a missing message is
        // replaced by the default text.
        NetCodeRule.CODE_sucess -> {
            (sendRequestAction.element as SendRequestAction<Any?>).loadSuccess.invoke(result?.result,result?.message ?: "请求成功")
        }
        // All three login codes share one path. It closes all activities, clears stored
        // preferences (including the user UUID checked above), opens the login screen, and then
        // passes the server's result, code and message to loadFailure.
        NetCodeRule.CODE_no_login -> {
            AppManager.getInstance().clearActivity()
            SPUtils.clear()
            ARouter.getInstance().build("/base/LoginPwdActivity").navigation()
            (sendRequestAction.element as SendRequestAction<Any?>).loadFailure.invoke(
                result?.result,
                result?.code,
                result?.message
            )
        }
        NetCodeRule.CODE_login_pass_time -> {
            AppManager.getInstance().clearActivity()
            SPUtils.clear()
            ARouter.getInstance().build("/base/LoginPwdActivity").navigation()
            (sendRequestAction.element as SendRequestAction<Any?>).loadFailure.invoke(
                result?.result,
                result?.code,
                result?.message
            )
        }
        NetCodeRule.CODE_login_other -> {
            AppManager.getInstance().clearActivity()
            SPUtils.clear()
            ARouter.getInstance().build("/base/LoginPwdActivity").navigation()
            (sendRequestAction.element as SendRequestAction<Any?>).loadFailure.invoke(
                result?.result,
                result?.code,
                result?.message
            )
        }
        else -> {
            (sendRequestAction.element as SendRequestAction<Any?>).loadFailure.invoke(
                result?.result,
                result?.code,
                result?.message
            )
        }
    }
    (sendRequestAction.element as SendRequestAction<Any?>).endNetworkRequest.invoke()
}
