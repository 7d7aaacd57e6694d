/*
 * Runs one authenticated request described by the SendAuthRequestAction inside the Ref and routes
 * its outcome to that action's callbacks. A login check runs first. If it passes,
 * startNetworkRequest, sendRequestApi, then one of loadSuccess or loadFailure, and finally
 * endNetworkRequest run in that order. Session-related codes also clear the app's activities and
 * stored preferences and open the password login screen.
 */
package com.garlenia.chncpa.utils

import android.text.TextUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.km.kmbaselib.base.AppManager
import com.km.kmbaselib.ext.AuthNetCodeRule
import com.km.kmbaselib.ext.SendAuthRequestAction
import com.km.kmbaselib.http.BaseAuthResponse
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.SPUtils
import kotlin.jvm.internal.Ref

suspend fun <T> createOrderAuthRequest(
    sendRequestAction: Ref.ObjectRef<SendAuthRequestAction<T>>
) {
    // When the action needs login and no user UUID is stored, no request is sent. loadFailure and
    // endNetworkRequest still fire, without a matching startNetworkRequest.
    if (sendRequestAction.element.isNeedLogin && TextUtils.isEmpty(
            SPUtils.getString(
                ConstantUtils.SP_USER_UUID
            )
        )
    ) {
        ARouter.getInstance().build("/base/LoginPwdActivity").navigation()
        sendRequestAction.element.loadFailure.invoke(
            null,
            AuthNetCodeRule.CODE_no_login,
            "未登录"
        )
        sendRequestAction.element.endNetworkRequest.invoke()
        return
    }
    sendRequestAction.element.startNetworkRequest.invoke()
    // sendRequestApi must return a BaseAuthResponse<T> or null for this cast to hold. A null
    // response has a null code, so it takes the else branch with all-null failure arguments.
    val response = sendRequestAction.element.sendRequestApi.invoke() as BaseAuthResponse<T>?
    when (response?.code) {
        AuthNetCodeRule.CODE_sucess -> {//正常
            sendRequestAction.element.loadSuccess.invoke(
                response.result,
                response.message ?: "请求成功"
            )
        }
        // This branch and the next two handle their codes the same way: clear AppManager's
        // activities, wipe preferences including the stored UUID, open login, then report failure.
        AuthNetCodeRule.CODE_no_login -> {//未登录
            AppManager.instance.clearActivity()
            SPUtils.clear()
            ARouter.getInstance().build("/base/LoginPwdActivity")
                .navigation()
            sendRequestAction.element.loadFailure.invoke(
                response?.result,
                response?.code,
                response?.message
            )
        }
        AuthNetCodeRule.CODE_login_pass_time -> {//登录过期
            AppManager.instance.clearActivity()
            SPUtils.clear()
            ARouter.getInstance().build("/base/LoginPwdActivity")
                .navigation()
            sendRequestAction.element.loadFailure.invoke(
                response?.result,
                response?.code,
                response?.message
            )
        }
        AuthNetCodeRule.CODE_login_other -> {//账号在其他地方登录
            AppManager.instance.clearActivity()
            SPUtils.clear()
            ARouter.getInstance().build("/base/LoginPwdActivity")
                .navigation()
            sendRequestAction.element.loadFailure.invoke(
                response?.result,
                response?.code,
                response?.message
            )
        }
        else -> {
            sendRequestAction.element.loadFailure.invoke(
                response?.result,
                response?.code,
                response?.message
            )
        }
    }
    // This runs after every branch of the when, so each request that was sent also reaches
    // endNetworkRequest.
    sendRequestAction.element.endNetworkRequest.invoke()
}
