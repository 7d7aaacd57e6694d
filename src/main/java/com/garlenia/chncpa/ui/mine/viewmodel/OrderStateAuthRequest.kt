/*
 * Runs one authenticated request through the callbacks of a SendAuthRequestAction in a fixed
 * order. That order is login check, startNetworkRequest, the suspending sendRequestApi call,
 * loadSuccess or loadFailure, and finally endNetworkRequest.
 */
package com.garlenia.chncpa.ui.mine.viewmodel

import android.text.TextUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.km.kmbaselib.base.AppManager
import com.km.kmbaselib.ext.AuthNetCodeRule
import com.km.kmbaselib.ext.SendAuthRequestAction
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.SPUtils

internal suspend fun orderStateAuthRequest(sendRequestAction:SendAuthRequestAction<Any?>){
    //需要登录，但未登录
    if (sendRequestAction.isNeedLogin && TextUtils.isEmpty(SPUtils.getString(ConstantUtils.SP_USER_UUID))){
        ARouter.getInstance()
                .build("/base/LoginPwdActivity")
                .navigation()
        // The request is never sent here, so startNetworkRequest is skipped while
        // endNetworkRequest still runs.
        sendRequestAction.loadFailure.invoke(null, AuthNetCodeRule.CODE_no_login, "未登录")
        sendRequestAction.endNetworkRequest.invoke()
        return
    }
    sendRequestAction.startNetworkRequest.invoke()
    val response = sendRequestAction.sendRequestApi()
    // A null response fails this check and reaches loadFailure with null result, code and message.
    if (response?.code == AuthNetCodeRule.CODE_sucess){
        sendRequestAction.loadSuccess.invoke(response.result, response.message ?: "请求成功")
    }else{
        //登录失效
        if (response?.code == AuthNetCodeRule.CODE_no_login || response?.code == AuthNetCodeRule.CODE_login_pass_time || response?.code == AuthNetCodeRule.CODE_login_other){
            // Any of the three session-expiry codes closes tracked activities and wipes stored
            // preferences before login opens, which removes the stale user id.
            AppManager.getInstance().clearActivity()
            SPUtils.clear()
            ARouter.getInstance()
                .build("/base/LoginPwdActivity")
                .navigation()
        }
        sendRequestAction.loadFailure.invoke(response?.result, response?.code, response?.message)
    }
    sendRequestAction.endNetworkRequest.invoke()
}
