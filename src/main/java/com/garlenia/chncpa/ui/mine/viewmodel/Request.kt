/*
 * Runs one SendRequestAction from a Ref.ObjectRef the same way, using NetCodeRule codes and an
 * optional early success on code 0. A login-required action with no stored UUID sends the user to
 * SMS login and fails without a network call. Otherwise the API call sits between
 * startNetworkRequest and endNetworkRequest. Session-related codes clear activities and SPUtils
 * and route to login before loadFailure.
 */
package com.garlenia.chncpa.ui.mine.viewmodel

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
 * Unchecked cast: element must be a SendRequestAction.
 */
@Suppress("UNCHECKED_CAST")
suspend fun request(sendRequestAction: Ref.ObjectRef<*>, checkCode0: Boolean) {
    (sendRequestAction.element as SendRequestAction<Any?>).run {
        if (isNeedLogin && TextUtils.isEmpty(
                SPUtils.getString(
                    ConstantUtils.SP_USER_UUID
                )
            )
        ) {
            ARouter.getInstance()
                .build("/base/LoginSmsActivity")
                .navigation()
            // The not-logged-in code reported here comes from AuthNetCodeRule, not NetCodeRule.
            loadFailure.invoke(null, AuthNetCodeRule.CODE_no_login, "未登录")
            endNetworkRequest.invoke()
            return
        }
        startNetworkRequest.invoke()
        val response = sendRequestApi()

        // With checkCode0 true, code 0 counts as success whatever NetCodeRule.CODE_sucess is. For
        // example, code 0 with a null message calls loadSuccess(result, "请求成功"), ends the request
        // and returns before the when.
        if (checkCode0 && response != null && response.code == 0) {
            loadSuccess.invoke(response.result, response.message ?: "请求成功")
            endNetworkRequest.invoke()
            return
        }

        // A null response gives a null code and falls to the else branch.
        when (response?.code) {
            NetCodeRule.CODE_sucess -> {
                loadSuccess.invoke(response.result, response.message ?: "请求成功")

            }
            NetCodeRule.CODE_no_login -> {
                // Each session branch resets the activity stack and SPUtils first, then navigates
                // to login, then reports the failure with the server's result, code and message.
                AppManager.getInstance().clearActivity()
                SPUtils.clear()
                ARouter.getInstance().build("/base/LoginSmsActivity")
                    .navigation()
                loadFailure.invoke(response?.result, response?.code, response?.message)

            }
            NetCodeRule.CODE_login_pass_time -> {
                AppManager.getInstance().clearActivity()
                SPUtils.clear()
                ARouter.getInstance().build("/base/LoginSmsActivity")
                    .navigation()
                loadFailure.invoke(response?.result, response?.code, response?.message)

            }
            NetCodeRule.CODE_login_other -> {
                AppManager.getInstance().clearActivity()
                SPUtils.clear()
                ARouter.getInstance().build("/base/LoginSmsActivity")
                    .navigation()
                loadFailure.invoke(response?.result, response?.code, response?.message)

            }
            else -> {
                loadFailure.invoke(response?.result, response?.code, response?.message)

            }
        }
        // Only reached when sendRequestApi returns, and it returns normally.
        endNetworkRequest.invoke()
    }

}
