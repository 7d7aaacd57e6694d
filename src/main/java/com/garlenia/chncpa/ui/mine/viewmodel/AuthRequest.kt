/*
 * Runs one request described by the SendAuthRequestAction held in a Ref.ObjectRef and routes the
 * outcome to that action's callbacks. If the action needs login and no user UUID is stored, it
 * opens the SMS login screen and reports failure without calling the API. Otherwise it wraps the
 * suspend API call in startNetworkRequest and endNetworkRequest. The success code goes to
 * loadSuccess. The three session codes reset the app to login and then report failure.
 */
package com.garlenia.chncpa.ui.mine.viewmodel

import android.text.TextUtils

import com.alibaba.android.arouter.launcher.ARouter
import com.km.kmbaselib.base.AppManager
import com.km.kmbaselib.ext.AuthNetCodeRule
import com.km.kmbaselib.ext.SendAuthRequestAction
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.SPUtils

import kotlin.jvm.internal.Ref

/**
 * The cast is unchecked, so element must hold a SendAuthRequestAction or the cast throws.
 */
@Suppress("UNCHECKED_CAST")
suspend fun authRequest(sendRequestAction: Ref.ObjectRef<*>) {
    (sendRequestAction.element as SendAuthRequestAction<Any?>).run {
        // TextUtils.isEmpty is true for both null and an empty string, so either counts as logged
        // out.
        if (isNeedLogin && TextUtils.isEmpty(
                SPUtils.getString(
                    ConstantUtils.SP_USER_UUID
                )
            )
        ) {
            ARouter.getInstance().build("/base/LoginSmsActivity")
                .navigation()
            loadFailure.invoke(null, AuthNetCodeRule.CODE_no_login, "未登录")
            // The end hook runs here even though start never ran, so the end hook must work
            // without a prior start.
            endNetworkRequest.invoke()
            return
        }
        startNetworkRequest.invoke()
        val response = sendRequestApi()
        when (response?.code) {
            AuthNetCodeRule.CODE_sucess -> {
                // A null message falls back to the default success text.
                loadSuccess.invoke(response.result, response.message ?: "请求成功")
            }
            AuthNetCodeRule.CODE_no_login -> {
                // Clears the activity stack and the SPUtils store before opening login, so the
                // stored UUID check fails on the next login-required call.
                AppManager.getInstance().clearActivity()
                SPUtils.clear()
                ARouter.getInstance().build("/base/LoginSmsActivity")
                    .navigation()
                loadFailure.invoke(response?.result, response?.code, response?.message)
            }
            AuthNetCodeRule.CODE_login_pass_time -> {
                AppManager.getInstance().clearActivity()
                SPUtils.clear()
                ARouter.getInstance().build("/base/LoginSmsActivity")
                    .navigation()
                loadFailure.invoke(response?.result, response?.code, response?.message)
            }
            AuthNetCodeRule.CODE_login_other -> {
                AppManager.getInstance().clearActivity()
                SPUtils.clear()
                ARouter.getInstance().build("/base/LoginSmsActivity")
                    .navigation()
                loadFailure.invoke(response?.result, response?.code, response?.message)
            }
            else -> {
                // A null response also lands here, because response?.code is null and matches no
                // branch.
                loadFailure.invoke(response?.result, response?.code, response?.message)
            }
        }
        // Reached after every branch, but not when sendRequestApi throws.
        endNetworkRequest.invoke()
    }

}
