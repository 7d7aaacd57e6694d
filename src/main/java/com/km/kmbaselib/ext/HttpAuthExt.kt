/*
 * Runs an API call in a coroutine with an optional login check, and reports the outcome through
 * callbacks set up in a SendAuthRequestAction DSL block. callAuthForApiRequest builds the action
 * and launches sendAuthApiRequest. If the coroutine throws, the exception handler calls
 * loadFailure with a null result and code plus the exception message, then calls
 * endNetworkRequest. Otherwise the request checks the stored user UUID, calls startNetworkRequest,
 * invokes sendRequestApi and maps the response code through AuthNetCodeRule to loadSuccess or
 * loadFailure, then calls endNetworkRequest.
 */
package com.km.kmbaselib.ext

import android.text.TextUtils

import com.alibaba.android.arouter.launcher.ARouter
import com.km.kmbaselib.base.AppManager
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.SPUtils

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import kotlin.jvm.internal.Ref

fun <ResultType> CoroutineScope.callAuthForApiRequest(
    actionDsl: SendAuthRequestAction<ResultType>.() -> Unit
) {
    // The action sits in one Ref.ObjectRef, so the exception handler and the launched block both
    // read the same instance.
    val sendRequestAction: Ref.ObjectRef<SendAuthRequestAction<ResultType>> = Ref.ObjectRef()
    sendRequestAction.element = SendAuthRequestAction<ResultType>().apply(actionDsl)
    launch(CoroutineExceptionHandler { _, throwable ->
        sendRequestAction.element.loadFailure.invoke(null, null, throwable.message)
        sendRequestAction.element.endNetworkRequest.invoke()
    }) {
        sendAuthApiRequest<ResultType>(sendRequestAction)
    }
}


private suspend fun <ResultType> sendAuthApiRequest(sendRequestAction: Ref.ObjectRef<SendAuthRequestAction<ResultType>>) {
    // When login is required and no user UUID is stored, nothing is sent: the login screen opens
    // and loadFailure gets CODE_no_login. startNetworkRequest is skipped, but endNetworkRequest
    // still runs.
    if (sendRequestAction.element.isNeedLogin && TextUtils.isEmpty(SPUtils.getString(ConstantUtils.SP_USER_UUID))) {
        ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
        sendRequestAction.element.loadFailure.invoke(null, AuthNetCodeRule.CODE_no_login, "未登录")
        sendRequestAction.element.endNetworkRequest.invoke()
        return
    }
    sendRequestAction.element.startNetworkRequest.invoke()
    val response = sendRequestAction.element.sendRequestApi.invoke()
    // A null response yields a null code, so it falls to else and loadFailure receives three
    // nulls.
    when (response?.code) {
        AuthNetCodeRule.CODE_sucess -> sendRequestAction.element.loadSuccess.invoke(
            response.result,
            response.message ?: "请求成功"
        )
        AuthNetCodeRule.CODE_no_login -> {
            // Each login-related code closes tracked activities, calls SPUtils.clear() and opens
            // the login screen before reporting failure with the server's values.
            AppManager.getInstance().clearActivity()
            (SPUtils.clear())
            ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
            sendRequestAction.element.loadFailure.invoke(response?.result, response?.code, response?.message)
        }
        AuthNetCodeRule.CODE_login_pass_time -> {
            AppManager.getInstance().clearActivity()
            (SPUtils.clear())
            ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
            sendRequestAction.element.loadFailure.invoke(response?.result, response?.code, response?.message)
        }
        AuthNetCodeRule.CODE_login_other -> {
            AppManager.getInstance().clearActivity()
            (SPUtils.clear())
            ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
            sendRequestAction.element.loadFailure.invoke(response?.result, response?.code, response?.message)
        }
        else -> sendRequestAction.element.loadFailure.invoke(response?.result, response?.code, response?.message)
    }
    sendRequestAction.element.endNetworkRequest.invoke()
}
