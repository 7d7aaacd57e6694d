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

/**
 * Runs one request through the action's callbacks. When nothing is thrown, every path ends with
 * endNetworkRequest once. If sendRequestApi throws, this function never reaches endNetworkRequest
 * and the exception handler must call it.
 */
suspend fun payCardInfoAuthRequest(
    sendRequestAction: Ref.ObjectRef<SendAuthRequestAction?>
) {
    // This check runs before startNetworkRequest, so on this path endNetworkRequest fires without
    // a matching start.
    if (sendRequestAction.element!!.isNeedLogin && TextUtils.isEmpty(SPUtils.getString(ConstantUtils.SP_USER_UUID))) {
        ARouter.getInstance().build("/base/LoginPwdActivity").navigation()
        sendRequestAction.element!!.loadFailure.invoke(
            null,
            AuthNetCodeRule.CODE_no_login,
            "未登录"
        )
        sendRequestAction.element!!.endNetworkRequest.invoke()
        return
    }
    sendRequestAction.element!!.startNetworkRequest.invoke()

    // The cast allows null. A null response falls to the last branch and reports null result, code
    // and message.
    val response = sendRequestAction.element!!.sendRequestApi.invoke() as BaseAuthResponse?
    if (response?.code == AuthNetCodeRule.CODE_sucess) {
        sendRequestAction.element!!.loadSuccess.invoke(
            response.result,
            response.message ?: "请求成功"
        )
    } else if (response?.code == AuthNetCodeRule.CODE_no_login) {
        //转到登录页
        AppManager.getInstance().clearActivity()
        // Clearing stored prefs removes the user uuid, so later requests that need login stop at
        // the early check above.
        SPUtils.clear()
        ARouter.getInstance().build("/base/LoginPwdActivity").navigation()

        sendRequestAction.element!!.loadFailure.invoke(
            response.result,
            response.code,
            response.message
        )
    } else if (response?.code == AuthNetCodeRule.CODE_login_pass_time) {
        //转到登录页
        AppManager.getInstance().clearActivity()
        SPUtils.clear()
        ARouter.getInstance().build("/base/LoginPwdActivity").navigation()
        sendRequestAction.element!!.loadFailure.invoke(
            response.result,
            response.code,
            response.message
        )
    } else if (response?.code == AuthNetCodeRule.CODE_login_other) {
        //转到登录页
        AppManager.getInstance().clearActivity()
        SPUtils.clear()
        ARouter.getInstance().build("/base/LoginPwdActivity").navigation()
        sendRequestAction.element!!.loadFailure.invoke(
            response.result,
            response.code,
            response.message
        )
    } else {
        sendRequestAction.element!!.loadFailure.invoke(
            response?.result,
            response?.code,
            response?.message
        )
    }
    //走完了一个网络请求
    sendRequestAction.element!!.endNetworkRequest.invoke()

}
