/*
 * Runs one authenticated API call described by the SendAuthRequestAction in the Ref, in this
 * order: a login gate, startNetworkRequest, the request itself, dispatch on the response code,
 * then endNetworkRequest. Success goes to loadSuccess. The no-login, expired-login and
 * other-device codes wipe the session and open the login page. Other codes go to loadFailure. If
 * sendRequestApi throws, the exception leaves before any result callback or endNetworkRequest;
 * CallAuthExceptionHandler reports such exceptions through the same Ref type.
 */
package com.garlenia.chncpa.ui.video.fragment

import android.text.TextUtils

import com.alibaba.android.arouter.launcher.ARouter
import com.km.kmbaselib.base.AppManager
import com.km.kmbaselib.ext.AuthNetCodeRule
import com.km.kmbaselib.ext.SendAuthRequestAction
import com.km.kmbaselib.http.BaseAuthResponse
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.SPUtils

import kotlin.jvm.internal.Ref

private suspend fun callAuthForApiRequest(sendRequestAction: Ref.ObjectRef<Any?>) {
    // Stops before any request when the call needs login and the stored user UUID is null or
    // empty. startNetworkRequest is skipped on this path, but endNetworkRequest still runs.
    if ((sendRequestAction.element as SendAuthRequestAction<Any?>).isNeedLogin && TextUtils.isEmpty(SPUtils.getString(ConstantUtils.SP_USER_UUID))) {
        ARouter.getInstance().build("/base/LoginPwdActivity").navigation()
        (sendRequestAction.element as SendAuthRequestAction<Any?>).loadFailure(null, AuthNetCodeRule.CODE_no_login, "未登录")
        (sendRequestAction.element as SendAuthRequestAction<Any?>).endNetworkRequest.invoke()
        return  //退出本次调用
    }
    (sendRequestAction.element as SendAuthRequestAction<Any?>).startNetworkRequest.invoke()



    // A null response gives a null code, which falls to the else branch with null fields.
    val response = (sendRequestAction.element as SendAuthRequestAction<Any?>).sendRequestApi() as BaseAuthResponse<Any?>?
    when (response?.code) {
        AuthNetCodeRule.CODE_sucess -> {
            (sendRequestAction.element as SendAuthRequestAction<Any?>).loadSuccess(
                response.result,
                response.message ?: "请求成功"
            )//回调响应的数据
        }
        // Clears the activity stack and all stored preferences, including the UUID checked above,
        // then opens the login page. The next two codes do the same.
        AuthNetCodeRule.CODE_no_login -> {//未登录
            AppManager.getInstance().clearActivity()
            SPUtils.clear()
            ARouter.getInstance().build("/base/LoginPwdActivity").navigation()
            (sendRequestAction.element as SendAuthRequestAction<Any?>).loadFailure(
                response.result,
                response.code,
                response.message
            )
        }
        AuthNetCodeRule.CODE_login_pass_time -> {//登录超时
            AppManager.getInstance().clearActivity()
            SPUtils.clear()
            ARouter.getInstance().build("/base/LoginPwdActivity").navigation()
            (sendRequestAction.element as SendAuthRequestAction<Any?>).loadFailure(
                response.result,
                response.code,
                response.message
            )
        }
        AuthNetCodeRule.CODE_login_other -> {//异地登录
            AppManager.getInstance().clearActivity()
            SPUtils.clear()
            ARouter.getInstance().build("/base/LoginPwdActivity").navigation()
            (sendRequestAction.element as SendAuthRequestAction<Any?>).loadFailure(
                response.result,
                response.code,
                response.message
            )

        }
        else -> {//其他错误
            (sendRequestAction.element as SendAuthRequestAction<Any?>).loadFailure(
                response?.result,
                response?.code,
                response?.message
            )
        }
    }
    (sendRequestAction.element as SendAuthRequestAction<Any?>).endNetworkRequest.invoke()//调用完成
}
