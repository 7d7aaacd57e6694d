/*
 * Runs one auth API call described by a SendAuthRequestAction and sends the result to that
 * action's callbacks. If the action needs login and no user UUID is stored, it opens the login
 * screen, reports CODE_no_login, calls endNetworkRequest and returns without calling the API.
 * Otherwise it calls startNetworkRequest, waits for sendRequestApi, and compares the response code
 * with CODE_sucess. A match goes to loadSuccess and any other code goes to loadFailure. Each path
 * that returns normally calls endNetworkRequest once. An exception from sendRequestApi passes out
 * of this function, and then neither loadFailure nor endNetworkRequest is called here.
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

internal suspend fun <T> callAuthApiRequest(sendRequestAction: Ref.ObjectRef<SendAuthRequestAction<T>>) {
    if (sendRequestAction.element.isNeedLogin && TextUtils.isEmpty(SPUtils.getString(ConstantUtils.SP_USER_UUID))) {
        ARouter.getInstance().build("/base/LoginPwdActivity").navigation()
        sendRequestAction.element.loadFailure.invoke(null, AuthNetCodeRule.CODE_no_login, "未登录")
        sendRequestAction.element.endNetworkRequest?.invoke()
        return
    }
    sendRequestAction.element.startNetworkRequest?.invoke()
    val baseRequest: BaseAuthResponse<T>? = sendRequestAction.element.sendRequestApi.invoke()
    val code = baseRequest?.code
    // A null response gives a null code, which does not equal CODE_sucess. It therefore reaches
    // the else branch, and loadFailure receives null for the result, the code and the message.
    if (code != AuthNetCodeRule.CODE_sucess) {
        when (code) {
            // The three session codes take the same steps in the same order: finish the open
            // activities, clear SPUtils, then open the login screen. The stored user UUID read by
            // the pre-check above comes from SPUtils.
            AuthNetCodeRule.CODE_no_login -> {
                AppManager.getInstance().clearActivity()
                SPUtils.clear()
                ARouter.getInstance().build("/base/LoginPwdActivity").navigation()
                sendRequestAction.element.loadFailure.invoke(
                    baseRequest?.result,
                    baseRequest?.code,
                    baseRequest?.message
                )
            }
            AuthNetCodeRule.CODE_login_pass_time -> {
                AppManager.getInstance().clearActivity()
                SPUtils.clear()
                ARouter.getInstance().build("/base/LoginPwdActivity").navigation()
                sendRequestAction.element.loadFailure.invoke(
                    baseRequest?.result,
                    baseRequest?.code,
                    baseRequest?.message
                )
            }
            AuthNetCodeRule.CODE_login_other -> {
                AppManager.getInstance().clearActivity()
                SPUtils.clear()
                ARouter.getInstance().build("/base/LoginPwdActivity").navigation()
                sendRequestAction.element.loadFailure.invoke(
                    baseRequest?.result,
                    baseRequest?.code,
                    baseRequest?.message
                )
            }
            else -> {
                sendRequestAction.element.loadFailure.invoke(
                    baseRequest?.result,
                    baseRequest?.code,
                    baseRequest?.message
                )
            }
        }
    } else {
        // This is reached only when code equals CODE_sucess. Because a null response gives a null
        // code, the !! depends on CODE_sucess being non-null. A null message is replaced by a
        // fixed default text.
        sendRequestAction.element.loadSuccess.invoke(baseRequest!!.result, baseRequest.message?:"请求成功")
    }
    sendRequestAction.element.endNetworkRequest?.invoke()
}
