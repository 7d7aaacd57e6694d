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

/*
* 鉴权请求：校验登录状态，发送请求并按返回码分发结果
* */
suspend fun callPayCardInfoAuthRequest(sendRequestAction: Ref.ObjectRef<*>) {
    // The login check runs before startNetworkRequest, so this early exit calls endNetworkRequest
    // without a matching start. An empty stored user uuid counts as logged out.
    if ((sendRequestAction.element as SendAuthRequestAction).isNeedLogin && TextUtils.isEmpty(
            SPUtils.getString(ConstantUtils.SP_USER_UUID)
        )) {
        ARouter.getInstance().build("/base/LoginPwdActivity").navigation()
        (sendRequestAction.element as SendAuthRequestAction).loadFailure.invoke(
            null,
            AuthNetCodeRule.CODE_no_login, "未登录"
        )
        //结束网络请求
        (sendRequestAction.element as SendAuthRequestAction).endNetworkRequest()
        return
    }
    //开始网络请求
    (sendRequestAction.element as SendAuthRequestAction).startNetworkRequest()
    // A null response has a null code, so it falls to the else branch and reports failure with
    // null result, code and message.
    val responseAllData: BaseAuthResponse<*>? =
        (sendRequestAction.element as SendAuthRequestAction).sendRequestApi()

    when (responseAllData?.code) {
        // When the server sends no message, a default success text is passed on.
        AuthNetCodeRule.CODE_sucess -> {
            (sendRequestAction.element as SendAuthRequestAction).loadSuccess.invoke(
                responseAllData.result,
                responseAllData.message ?: "请求成功"
            )
        }
        // Not logged in, login expired and logged in elsewhere all clear every activity and all
        // stored prefs, then open the login screen. Only after that is the failure reported.
        AuthNetCodeRule.CODE_no_login -> {
            AppManager.getInstance().clearActivity()
            SPUtils.clear()
            ARouter.getInstance().build("/base/LoginPwdActivity").navigation()
            (sendRequestAction.element as SendAuthRequestAction).loadFailure.invoke(
                responseAllData?.result,
                responseAllData?.code,
                responseAllData?.message
            )
        }
        AuthNetCodeRule.CODE_login_pass_time -> {
            AppManager.getInstance().clearActivity()
            SPUtils.clear()
            ARouter.getInstance().build("/base/LoginPwdActivity").navigation()
            (sendRequestAction.element as SendAuthRequestAction).loadFailure.invoke(
                responseAllData?.result,
                responseAllData?.code,
                responseAllData?.message
            )
        }
        AuthNetCodeRule.CODE_login_other -> {
            AppManager.getInstance().clearActivity()
            SPUtils.clear()
            ARouter.getInstance().build("/base/LoginPwdActivity").navigation()
            (sendRequestAction.element as SendAuthRequestAction).loadFailure.invoke(
                responseAllData?.result,
                responseAllData?.code,
                responseAllData?.message
            )
        }
        else -> {
            (sendRequestAction.element as SendAuthRequestAction).loadFailure.invoke(
                responseAllData?.result,
                responseAllData?.code,
                responseAllData?.message
            )
        }
    }
    //结束网络请求
    (sendRequestAction.element as SendAuthRequestAction).endNetworkRequest()
}
