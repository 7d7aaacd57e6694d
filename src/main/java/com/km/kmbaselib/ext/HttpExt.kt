/*
 * Does the same job as callAuthForApiRequest, with two differences. Login gating is a parameter
 * passed to SendRequestAction, and response codes are matched against NetCodeRule. An optional
 * checkCode0 flag treats a zero code as success before that matching. The exception handler, the
 * stored-UUID check, the start and end callbacks, and the handling of login-related codes follow
 * the same order as the authenticated variant.
 */
package com.km.kmbaselib.ext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import kotlin.jvm.internal.Ref

import com.alibaba.android.arouter.launcher.ARouter
import com.km.kmbaselib.base.AppManager
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.SPUtils

import android.text.TextUtils

fun <ResultType> CoroutineScope.callForApiRequest(
    isNeedLogin: Boolean = false,
    checkCode0: Boolean = false,//当返回码为0时，直接数据
    actionDsl: SendRequestAction<ResultType>.() -> Unit
) {
    val sendRequestAction = Ref.ObjectRef<SendRequestAction<ResultType>>()
    // isNeedLogin goes to the constructor before the DSL block runs, so the block is applied to an
    // action that already carries it.
    sendRequestAction.element = SendRequestAction<ResultType>(isNeedLogin).apply(actionDsl)
    launch(CoroutineExceptionHandler { _, throwable ->
        sendRequestAction.element.loadFailure.invoke(null, null, throwable.message)
        sendRequestAction.element.endNetworkRequest.invoke()
    }) {
        // checkCode0 is forwarded unchanged and only affects how a non-null response is
        // classified.
        sendApiRequest(sendRequestAction,checkCode0)
    }
}

/**
 *  发送请求
 */
private suspend fun <ResultType> sendApiRequest(
    sendRequestAction: Ref.ObjectRef<SendRequestAction<ResultType>>,
    checkCode0: Boolean
) {
    // This early return reports AuthNetCodeRule.CODE_no_login, not the NetCodeRule constant
    // matched below.
    if (sendRequestAction.element.isNeedLogin && TextUtils.isEmpty(SPUtils.getString(ConstantUtils.SP_USER_UUID))) {
        ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
        sendRequestAction.element.loadFailure.invoke(null, AuthNetCodeRule.CODE_no_login, "未登录")
        sendRequestAction.element.endNetworkRequest.invoke()
        return
    }
    sendRequestAction.element.startNetworkRequest.invoke()
    val response = sendRequestAction.element.sendRequestApi.invoke()

    // Example: with checkCode0 = true and a response code of 0, loadSuccess fires even if
    // NetCodeRule.CODE_sucess differs from 0. With checkCode0 = false, code 0 goes through the
    // when like any other code.
    if (checkCode0 && response != null && response.code == 0) {
        sendRequestAction.element.loadSuccess.invoke(
            response.result,
            response.message ?: "请求成功"
        )
    } else {
        // A null response has a null code, so it reaches else and loadFailure gets all nulls.
        when (response?.code) {
            NetCodeRule.CODE_sucess -> sendRequestAction.element.loadSuccess.invoke(
                response.result,
                response.message ?: "请求成功"
            )
            NetCodeRule.CODE_no_login -> {
                // Login-related codes close activities, clear SPUtils and navigate to login before
                // calling loadFailure.
                AppManager.getInstance().clearActivity()
                (SPUtils.clear())
                ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
                sendRequestAction.element.loadFailure.invoke(response?.result, response?.code, response?.message)
            }
            NetCodeRule.CODE_login_pass_time -> {
                AppManager.getInstance().clearActivity()
                (SPUtils.clear())
                ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
                sendRequestAction.element.loadFailure.invoke(response?.result, response?.code, response?.message)
            }
            NetCodeRule.CODE_login_other -> {
                AppManager.getInstance().clearActivity()
                (SPUtils.clear())
                ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
                sendRequestAction.element.loadFailure.invoke(response?.result, response?.code, response?.message)
            }
            else -> sendRequestAction.element.loadFailure.invoke(
                response?.result,
                response?.code,
                response?.message
            )
        }
    }
    // This runs after every branch. If sendRequestApi throws, this line is skipped and the handler
    // in callForApiRequest calls endNetworkRequest instead.
    sendRequestAction.element.endNetworkRequest.invoke()
}
