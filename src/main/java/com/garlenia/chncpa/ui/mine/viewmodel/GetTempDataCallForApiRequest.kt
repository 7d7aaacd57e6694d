/*
 * Runs one request described by the SendRequestAction inside a Ref.ObjectRef and reports the
 * outcome through that action's callbacks. A login check comes first. If the action needs login
 * and no user UUID is stored, it opens the login screen, reports a no-login failure and returns
 * without calling the API. Otherwise it calls startNetworkRequest, awaits sendRequestApi, sorts
 * the response code into success or failure, and then calls endNetworkRequest.
 */
package com.garlenia.chncpa.ui.mine.viewmodel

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

suspend fun getTempDataCallForApiRequest(sendRequestAction: Ref.ObjectRef<SendRequestAction<Any?>>,checkCode0:Boolean) {
    if (sendRequestAction.element.isNeedLogin && TextUtils.isEmpty(
            SPUtils.getString(
                ConstantUtils.SP_USER_UUID
            )
        )
    ) {
        ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
        sendRequestAction.element.loadFailure.invoke(
            null,
            AuthNetCodeRule.CODE_no_login,
            "未登录"
        )
        sendRequestAction.element.endNetworkRequest.invoke()
        return
    }

    sendRequestAction.element.startNetworkRequest.invoke()

    // The cast accepts a null response, which falls through to the last branch with a null result,
    // code and message.
    val result = sendRequestAction.element.sendRequestApi() as BaseResponse<*>?

    //checkCode0 为 true 时，判断一下code=0
    if (checkCode0&&result?.code == 0) {
        sendRequestAction.element.loadSuccess.invoke(result?.result, result?.message ?: "请求成功")
    } else if (result?.code == NetCodeRule.CODE_sucess) {
        sendRequestAction.element.loadSuccess.invoke(result?.result, result?.message ?: "请求成功")
    } else {
        // Only these three session codes clear all activities and stored preferences and reopen
        // login; any other code just reports failure.
        if (result?.code != null && (result?.code == NetCodeRule.CODE_no_login || result?.code == NetCodeRule.CODE_login_pass_time || result?.code == NetCodeRule.CODE_login_other)
        ) {
            AppManager.getInstance().clearActivity()
            SPUtils.clear()
            ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
        }
        sendRequestAction.element.loadFailure.invoke(
            result?.result,
            result?.code,
            result?.message
        )
    }

    sendRequestAction.element.endNetworkRequest.invoke()
}
