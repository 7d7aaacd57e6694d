/*
 * Runs one authenticated request through a SendAuthRequestAction kept in a Ref.ObjectRef and
 * passes the result to its callbacks. When login is required and no user UUID is stored, it opens
 * the login screen and fails with CODE_no_login without sending anything. Otherwise it calls
 * startNetworkRequest, sends the request, routes the response to loadSuccess, a session-reset path
 * or loadFailure, and finishes with endNetworkRequest. If sendRequestApi throws, the rest of the
 * function is skipped, including endNetworkRequest.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import android.text.TextUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.km.kmbaselib.base.AppManager
import com.km.kmbaselib.ext.AuthNetCodeRule
import com.km.kmbaselib.ext.SendAuthRequestAction
import com.km.kmbaselib.http.BaseAuthResponse
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.SPUtils
import kotlin.jvm.internal.Ref

suspend fun getDataAuthRequest(sendRequestAction: Ref.ObjectRef<*>) {
    if ((sendRequestAction.element as SendAuthRequestAction<Any?>).isNeedLogin && TextUtils.isEmpty(SPUtils.getString(ConstantUtils.SP_USER_UUID))) {
        ARouter.getInstance().build("/base/LoginPwdActivity")
            .navigation()
        (sendRequestAction.element as SendAuthRequestAction<Any?>).loadFailure(
            null,
            AuthNetCodeRule.CODE_no_login,
            "未登录"
        )
        (sendRequestAction.element as SendAuthRequestAction<Any?>).endNetworkRequest()
        return
    }
    (sendRequestAction.element as SendAuthRequestAction<Any?>).startNetworkRequest()
    // A null response fails every code check and falls to the last branch, where loadFailure
    // receives null for result, code and message.
    val response = (sendRequestAction.element as SendAuthRequestAction<Any?>).sendRequestApi() as BaseAuthResponse<Any?>?
    if (response?.code == AuthNetCodeRule.CODE_sucess) {
        (sendRequestAction.element as SendAuthRequestAction<Any?>).loadSuccess(
            response.result,
            response.message ?: "请求成功"
        )
    } else if (response?.code == AuthNetCodeRule.CODE_no_login
        || response?.code == AuthNetCodeRule.CODE_login_pass_time
        || response?.code == AuthNetCodeRule.CODE_login_other
    ) {
        // For the three session codes, clearActivity and SPUtils.clear run before the login screen
        // opens, and loadFailure still receives the server's result, code and message.
        AppManager.getInstance().clearActivity()
        SPUtils.clear()
        ARouter.getInstance().build("/base/LoginPwdActivity")
            .navigation()
        (sendRequestAction.element as SendAuthRequestAction<Any?>).loadFailure(
            response.result,
            response.code,
            response.message
        )
    } else {
        (sendRequestAction.element as SendAuthRequestAction<Any?>).loadFailure(
            response?.result,
            response?.code,
            response?.message
        )
    }
    (sendRequestAction.element as SendAuthRequestAction<Any?>).endNetworkRequest()
}
