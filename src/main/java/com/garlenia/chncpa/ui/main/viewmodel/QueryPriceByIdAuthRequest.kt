/*
 * Runs one authenticated request described by a SendAuthRequestAction and reports the outcome
 * through that action's callbacks. The order is: login check, startNetworkRequest, sendRequestApi,
 * then either loadSuccess or loadFailure, then endNetworkRequest.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import android.text.TextUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.km.kmbaselib.base.AppManager
import com.km.kmbaselib.ext.AuthNetCodeRule
import com.km.kmbaselib.ext.SendAuthRequestAction
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.SPUtils
import kotlin.jvm.internal.Ref

internal suspend fun queryPriceByIdAuthRequest(sendRequestAction: Ref.ObjectRef<SendAuthRequestAction<Any?>>) {
    // The holder is read once here, so everything below uses this action.
    val sendRequestAction = sendRequestAction.element
    // When login is required and no user UUID is stored, nothing is sent, and endNetworkRequest
    // still fires even though startNetworkRequest never did.
    if (sendRequestAction.isNeedLogin && TextUtils.isEmpty(SPUtils.getString(ConstantUtils.SP_USER_UUID))){
        ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
        sendRequestAction.loadFailure.invoke(null,AuthNetCodeRule.CODE_no_login, "未登录")
        sendRequestAction.endNetworkRequest.invoke()
        return
    }
    sendRequestAction.startNetworkRequest.invoke()
    val queryPriceResponse = sendRequestAction.sendRequestApi.invoke()
    // A null response gives a null code, which falls to else, so loadFailure receives three nulls.
    when (queryPriceResponse?.code) {
        AuthNetCodeRule.CODE_sucess -> {
            sendRequestAction.loadSuccess.invoke(queryPriceResponse?.result, queryPriceResponse?.message?: "请求成功")
        }
        //未登录，登录过时，登录其它地方了
        AuthNetCodeRule.CODE_no_login, AuthNetCodeRule.CODE_login_pass_time, AuthNetCodeRule.CODE_login_other -> {
            // Open activities are closed and stored preferences wiped before the login screen
            // opens.
            AppManager.getInstance().clearActivity()
            SPUtils.clear()
            ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
            sendRequestAction.loadFailure.invoke(queryPriceResponse?.result, queryPriceResponse?.code, queryPriceResponse?.message)
        }
        else -> {
            sendRequestAction.loadFailure.invoke(queryPriceResponse?.result, queryPriceResponse?.code, queryPriceResponse?.message)
        }
    }
    sendRequestAction.endNetworkRequest.invoke()
}
