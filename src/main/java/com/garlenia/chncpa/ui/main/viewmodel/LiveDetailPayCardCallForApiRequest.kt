/*
 * Runs one authorised request through a SendAuthRequestAction held in a Ref.ObjectRef box and maps
 * the BaseAuthResponse onto the action's callbacks. The order is a login pre-check,
 * startNetworkRequest, the suspending sendRequestApi call, a code dispatch to loadSuccess or
 * loadFailure, and endNetworkRequest. Every code here is matched against AuthNetCodeRule. The
 * box's element must stay non-null throughout. LiveDetailPayCardExceptionHandler takes the same
 * kind of box and covers the case where sendRequestApi throws.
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

private class LiveDetailPayCardCallForApiRequest(
    private val sendRequestAction: Ref.ObjectRef<SendAuthRequestAction<Any?>?>,
) {
    suspend operator fun invoke() {
        // An action that does not need login skips this check even with no stored UUID. A blocked
        // action opens the login route, fails with CODE_no_login and ends without ever starting
        // the request.
        if (sendRequestAction.element!!.isNeedLogin
            && TextUtils.isEmpty(
                SPUtils.getString(ConstantUtils.SP_USER_UUID)
            )
        ) {
            //需要登录
            ARouter.getInstance().build("/base/LoginPwdActivity").navigation()
            sendRequestAction.element!!.loadFailure(
                null,
                AuthNetCodeRule.CODE_no_login,
                "未登录"
            )
            sendRequestAction.element!!.endNetworkRequest()
            return
        }
        sendRequestAction.element!!.startNetworkRequest()
        // A throw from sendRequestApi skips the dispatch and the final endNetworkRequest.
        // LiveDetailPayCardExceptionHandler, if installed in the launching coroutine, reports the
        // failure and ends the request instead.
        val baseResponse = sendRequestAction.element!!
            .sendRequestApi() as BaseAuthResponse<Any>?
        when (baseResponse?.code) {
            // Example: a success code with a null message calls loadSuccess with the fallback
            // text, while a null response has a null code and drops to the innermost else.
            AuthNetCodeRule.CODE_sucess -> {
                sendRequestAction.element!!.loadSuccess(
                    baseResponse.result,
                    baseResponse.message ?: "请求成功"
                )
            }

            else ->
                when (baseResponse?.code) {
                    AuthNetCodeRule.CODE_no_login -> {
                        // Each of the three session codes closes tracked activities, calls
                        // SPUtils.clear and opens the login route before reporting the server's
                        // result, code and message. Since the pre-check reads the UUID from
                        // SPUtils, a cleared store stops the next login-only call early.
                        AppManager.getInstance().clearActivity()
                        SPUtils.clear()
                        ARouter.getInstance()
                            .build("/base/LoginPwdActivity").navigation()
                        sendRequestAction.element!!.loadFailure(
                            baseResponse.result,
                            baseResponse.code,
                            baseResponse.message
                        )
                    }

                    AuthNetCodeRule.CODE_login_pass_time -> {
                        AppManager.getInstance().clearActivity()
                        SPUtils.clear()
                        ARouter.getInstance()
                            .build("/base/LoginPwdActivity").navigation()
                        sendRequestAction.element!!.loadFailure(
                            baseResponse.result,
                            baseResponse.code,
                            baseResponse.message
                        )
                    }

                    AuthNetCodeRule.CODE_login_other -> {
                        AppManager.getInstance().clearActivity()
                        SPUtils.clear()
                        ARouter.getInstance()
                            .build("/base/LoginPwdActivity").navigation()
                        sendRequestAction.element!!.loadFailure(
                            baseResponse.result,
                            baseResponse.code,
                            baseResponse.message
                        )
                    }

                    else -> {
                        // Example: a null response lands here as loadFailure(null, null, null).
                        sendRequestAction.element!!.loadFailure(
                            baseResponse?.result,
                            baseResponse?.code,
                            baseResponse?.message
                        )
                    }
                }
        }
        // Runs after every response branch but not on the early login return, which ends the
        // request itself.
        sendRequestAction.element!!.endNetworkRequest()
    }
}
