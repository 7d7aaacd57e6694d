/*
 * Performs a single authenticated call using the SendAuthRequestAction inside the Ref, which
 * supplies both the request and the callbacks for its result. A missing user UUID, when login is
 * required, short-circuits to the login screen and a not-logged-in failure. Otherwise the call is
 * made between startNetworkRequest and endNetworkRequest, and its code picks success, forced
 * logout with a login redirect, or a plain failure.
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

suspend fun getQueryOrderDataAuthRequest(sendRequestAction: Ref.ObjectRef<SendAuthRequestAction<Any?>>) {

    // The gate reads the UUID from SPUtils each time, so a logout that clears SPUtils makes every
    // later login-required call fail here without a network round trip.
    if (sendRequestAction.element.isNeedLogin && TextUtils.isEmpty(SPUtils.getString(ConstantUtils.SP_USER_UUID))){
        ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
        sendRequestAction.element.loadFailure(null,AuthNetCodeRule.CODE_no_login,"未登录")
        sendRequestAction.element.endNetworkRequest()
        return
    }

    sendRequestAction.element.startNetworkRequest()

    val responseData = sendRequestAction.element.sendRequestApi()
    when (responseData?.code) {
        AuthNetCodeRule.CODE_sucess -> {
            sendRequestAction.element.loadSuccess(responseData!!.result, responseData.message?:"请求成功")
        }
        AuthNetCodeRule.CODE_no_login -> {
            AppManager.getInstance().clearActivity()
            SPUtils.clear()
            ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
            sendRequestAction.element.loadFailure(responseData?.result, responseData?.code, responseData?.message)
        }
        AuthNetCodeRule.CODE_login_pass_time -> {
            AppManager.getInstance().clearActivity()
            SPUtils.clear()
            ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
            sendRequestAction.element.loadFailure(responseData?.result, responseData?.code, responseData?.message)
        }
        AuthNetCodeRule.CODE_login_other -> {
            AppManager.getInstance().clearActivity()
            SPUtils.clear()
            ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
            sendRequestAction.element.loadFailure(responseData?.result, responseData?.code, responseData?.message)
        }
        else -> {
            // Any other code is reported as it came back, without touching stored state or
            // navigation.
            sendRequestAction.element.loadFailure(responseData?.result,responseData?.code,responseData?.message)
        }
    }

    sendRequestAction.element.endNetworkRequest()
}
