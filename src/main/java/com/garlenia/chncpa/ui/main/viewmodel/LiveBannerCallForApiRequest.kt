/*
 * Runs one request through a SendRequestAction held in a Ref.ObjectRef box and turns the outcome
 * into calls on that action. Control goes through a login pre-check, then startNetworkRequest,
 * then the suspending sendRequestApi call, then a dispatch on the BaseResponse code to loadSuccess
 * or loadFailure, and finally endNetworkRequest. The box's element is re-read at each step and
 * must stay non-null for the whole call. Session-related codes also close tracked activities, call
 * SPUtils.clear and open the login route.
 */
package com.garlenia.chncpa.ui.main.viewmodel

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

private class LiveBannerCallForApiRequest(
    private val sendRequestAction: Ref.ObjectRef<SendRequestAction<Any?>?>,
) {
    suspend operator fun invoke() {
        // Only an action flagged isNeedLogin with no stored user UUID is stopped here. It opens
        // the login route and gets a failure carrying AuthNetCodeRule.CODE_no_login. Then
        // endNetworkRequest runs even though startNetworkRequest never did.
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
        // If sendRequestApi throws, nothing below runs, including endNetworkRequest, so ending the
        // request falls to whatever exception handler the calling coroutine has.
        val baseResponse = sendRequestAction.element!!
            .sendRequestApi() as BaseResponse<Any>?
        when (baseResponse?.code) {
            // Example: a success code with a null message reaches loadSuccess with the fallback
            // text, while a null response has a null code and falls through to the innermost else.
            NetCodeRule.CODE_sucess -> {
                sendRequestAction.element!!.loadSuccess(
                    baseResponse.result,
                    baseResponse.message ?: "请求成功"
                )
            }

            else ->
                when (baseResponse?.code) {
                    NetCodeRule.CODE_no_login -> {
                        // The three session codes share this handling. Because the pre-check reads
                        // the user UUID from SPUtils, a store emptied by SPUtils.clear makes the
                        // next login-only call stop early until the user logs in again.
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

                    NetCodeRule.CODE_login_pass_time -> {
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

                    NetCodeRule.CODE_login_other -> {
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
        // Reached after every response branch, success or failure, but not after the early login
        // return, which ends the request itself.
        sendRequestAction.element!!.endNetworkRequest()
    }
}
