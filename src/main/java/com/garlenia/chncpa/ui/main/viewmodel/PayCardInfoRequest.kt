/*
 * Wraps one suspendable authenticated request in a SendAuthRequestAction's callbacks: a
 * stored-UUID login check, start, the API call, a success or failure callback chosen by
 * AuthNetCodeRule code, then end. Three session codes also clear stored state and reopen login.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import android.text.TextUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.km.kmbaselib.base.AppManager
import com.km.kmbaselib.ext.AuthNetCodeRule
import com.km.kmbaselib.ext.SendAuthRequestAction
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.SPUtils

suspend fun payCardInfoRequest(sendRequestAction: SendAuthRequestAction<Any?>) {
    // Returns before startNetworkRequest, so only endNetworkRequest fires, after a failure
    // carrying no result.
    if(sendRequestAction.isNeedLogin&&TextUtils.isEmpty(SPUtils.getString(ConstantUtils.SP_USER_UUID))){
        ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
        sendRequestAction.loadFailure.invoke(null,AuthNetCodeRule.CODE_no_login,"未登录")
        sendRequestAction.endNetworkRequest.invoke()
        return
    }
    sendRequestAction.startNetworkRequest.invoke()
    var result = sendRequestAction.sendRequestApi.invoke()
    // Unlike liveBannerRequest, only AuthNetCodeRule.CODE_sucess counts as success here. A missing
    // server message becomes a fixed success text.
    if (result?.code == AuthNetCodeRule.CODE_sucess){
        sendRequestAction.loadSuccess.invoke(result.result,result.message?:"请求成功")
    }else when (result?.code) {
        // Finishes every activity and wipes SPUtils, including the UUID checked above, before
        // routing to login.
        AuthNetCodeRule.CODE_no_login -> {
            AppManager.getInstance().clearActivity()
            SPUtils.clear()
            ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
            sendRequestAction.loadFailure.invoke(result?.result,result?.code,result?.message)
        }
        AuthNetCodeRule.CODE_login_pass_time -> {
            AppManager.getInstance().clearActivity()
            SPUtils.clear()
            ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
            sendRequestAction.loadFailure.invoke(result?.result,result?.code,result?.message)
        }
        AuthNetCodeRule.CODE_login_other -> {
            AppManager.getInstance().clearActivity()
            SPUtils.clear()
            ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
            sendRequestAction.loadFailure.invoke(result?.result,result?.code,result?.message)
        }
        else -> {
            // A null result lands here with all three arguments null.
            sendRequestAction.loadFailure.invoke(result?.result,result?.code,result?.message)
        }
    }

    // Runs on every path that called startNetworkRequest.
    sendRequestAction.endNetworkRequest.invoke()
}
