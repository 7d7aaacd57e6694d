/*
 * Runs the category request on a SendRequestAction held in a Ref, gating it on login and routing
 * the response code to the action's callbacks. When the action needs login and no user UUID is
 * stored, it opens the password login screen, reports CODE_no_login and ends without calling the
 * API. Otherwise sendRequestApi runs between startNetworkRequest and endNetworkRequest. Success
 * goes to loadSuccess, and the three session codes clear activities and stored preferences before
 * opening the login screen. Exceptions from sendRequestApi are not caught here and propagate to
 * the caller.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import android.text.TextUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.km.kmbaselib.base.AppManager
import com.km.kmbaselib.ext.AuthNetCodeRule
import com.km.kmbaselib.ext.NetCodeRule
import com.km.kmbaselib.ext.SendRequestAction
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.SPUtils
import kotlin.jvm.internal.Ref

/**
 * Must be called from a coroutine because sendRequestApi suspends; each path that returns normally
 * calls endNetworkRequest once.
 */
suspend fun allMusicViewModelCategoryRequest(sendRequestAction: Ref.ObjectRef<*>) {
    // 检查该请求是否需要登录才能访问
    if ((sendRequestAction.element as SendRequestAction<Any?>).isNeedLogin &&
        TextUtils.isEmpty(
            SPUtils.getString(
                ConstantUtils.SP_USER_UUID
            )
        )
    ) {
        // This branch never calls startNetworkRequest or sendRequestApi; only loadFailure and
        // endNetworkRequest run.
        ARouter.getInstance().build("/base/LoginPwdActivity")
            .navigation()
        (sendRequestAction.element as SendRequestAction<Any?>).loadFailure.invoke(
            null,
            AuthNetCodeRule.CODE_no_login,
            "未登录"
        )
        (sendRequestAction.element as SendRequestAction<Any?>).endNetworkRequest.invoke()
    } else {
        (sendRequestAction.element as SendRequestAction<Any?>).startNetworkRequest.invoke()

        //调用协程
        val response =
            (sendRequestAction.element as SendRequestAction<Any?>).sendRequestApi()
        // A null response gives a null code, which matches no named code, so the else branch
        // passes three nulls to loadFailure.
        when (response?.code) {
            // The message falls back to 请求成功 only when the server sends none.
            NetCodeRule.CODE_sucess -> {
                (sendRequestAction.element as SendRequestAction<Any?>).loadSuccess
                    .invoke(
                        response?.result,
                        response?.message ?: "请求成功"
                    )
            }

            // This clear-and-redirect sequence repeats unchanged for CODE_login_pass_time and
            // CODE_login_other; loadFailure still gets the server's result, code and message.
            NetCodeRule.CODE_no_login -> {
                //清空本地所有的sp 缓存信息
                AppManager.getInstance().clearActivity()
                SPUtils.clear()
                ARouter.getInstance().build("/base/LoginPwdActivity").navigation()
                (sendRequestAction.element as SendRequestAction<Any?>).loadFailure
                    .invoke(
                        response?.result,
                        response?.code,
                        response?.message
                    )
            }

            NetCodeRule.CODE_login_pass_time -> {
                //清空本地所有的sp 缓存信息
                AppManager.getInstance().clearActivity()
                SPUtils.clear()
                ARouter.getInstance().build("/base/LoginPwdActivity").navigation()
                (sendRequestAction.element as SendRequestAction<Any?>).loadFailure
                    .invoke(
                        response?.result,
                        response?.code,
                        response?.message
                    )
            }

            NetCodeRule.CODE_login_other -> {
                //清空本地所有的sp 缓存信息
                AppManager.getInstance().clearActivity()
                SPUtils.clear()
                ARouter.getInstance().build("/base/LoginPwdActivity").navigation()
                (sendRequestAction.element as SendRequestAction<Any?>).loadFailure
                    .invoke(
                        response?.result,
                        response?.code,
                        response?.message
                    )
            }

            else -> {
                (sendRequestAction.element as SendRequestAction<Any?>).loadFailure
                    .invoke(
                        response?.result,
                        response?.code,
                        response?.message
                    )
            }
        }

        (sendRequestAction.element as SendRequestAction<Any?>).endNetworkRequest.invoke()
    }
}
