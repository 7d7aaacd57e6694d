/*
 * Runs an authenticated request through the callbacks of SendAuthRequestAction: a login check,
 * then startNetworkRequest, sendRequestApi, then loadSuccess or loadFailure chosen by response
 * code, and finally endNetworkRequest. Three login-related codes also clear the activity stack and
 * SPUtils storage and open the SMS login page. A missing login returns before any request is sent.
 * It still calls loadFailure and endNetworkRequest, but not startNetworkRequest.
 */
package com.garlenia.chncpa.ui.main.activity

import android.text.TextUtils

import com.alibaba.android.arouter.launcher.ARouter
import com.km.kmbaselib.base.AppManager
import com.km.kmbaselib.ext.AuthNetCodeRule
import com.km.kmbaselib.ext.SendAuthRequestAction
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.SPUtils

suspend fun <T> SendAuthRequestAction<T>.callAuthForMemberInfo() {
    // The empty stored user uuid only blocks the request when isNeedLogin is set.
    if (isNeedLogin && TextUtils.isEmpty(SPUtils.getString(ConstantUtils.SP_USER_UUID))) {
        ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
        loadFailure.invoke(
            null,
            AuthNetCodeRule.CODE_no_login, "未登录"
        )
        endNetworkRequest.invoke()
        return
    }
    // 开始请求数据
    startNetworkRequest.invoke()

    val mBaseAuthResponse = sendRequestApi()
    // A null response gives a null code, which falls to the else branch, so loadFailure receives
    // three nulls.
    when (mBaseAuthResponse?.code) {
        AuthNetCodeRule.CODE_sucess -> {
            // The default success text is used when the server sends no message.
            loadSuccess.invoke(mBaseAuthResponse.result, mBaseAuthResponse.message ?: "请求成功")
        }
        AuthNetCodeRule.CODE_no_login -> {
            // Activities are cleared and SPUtils wiped before the login page opens;
            // CODE_login_pass_time and CODE_login_other repeat these same steps.
            AppManager.getInstance().clearActivity()
            //清除本地缓存的数据
            SPUtils.clear()
            ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
            loadFailure.invoke(
                mBaseAuthResponse?.result,
                mBaseAuthResponse?.code,
                mBaseAuthResponse?.message
            )
        }
        AuthNetCodeRule.CODE_login_pass_time -> {
            AppManager.getInstance().clearActivity()
            //清除本地缓存的数据
            SPUtils.clear()
            ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
            loadFailure.invoke(
                mBaseAuthResponse?.result,
                mBaseAuthResponse?.code,
                mBaseAuthResponse?.message
            )
        }
        AuthNetCodeRule.CODE_login_other -> {
            AppManager.getInstance().clearActivity()
            //清除本地缓存的数据
            SPUtils.clear()
            ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
            loadFailure.invoke(
                mBaseAuthResponse?.result,
                mBaseAuthResponse?.code,
                mBaseAuthResponse?.message
            )
        }
        else -> loadFailure.invoke(
            mBaseAuthResponse?.result,
            mBaseAuthResponse?.code,
            mBaseAuthResponse?.message
        )
    }
    // This is reached after every branch of the when, so each request that called
    // startNetworkRequest also gets endNetworkRequest.
    endNetworkRequest.invoke()
}
