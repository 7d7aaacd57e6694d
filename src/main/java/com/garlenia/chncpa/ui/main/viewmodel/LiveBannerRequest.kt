/*
 * Runs one suspendable request through a SendRequestAction's callbacks: a login check on the
 * stored user UUID, then start, the API call, one success or failure callback picked by response
 * code, and end. Session-error codes also reset app state and open the login route.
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

suspend fun liveBannerRequest(sendRequestAction: SendRequestAction<Any?>,checkCode0:Boolean) {
    // Returns before startNetworkRequest, so the caller gets endNetworkRequest with no matching
    // start, and a failure with no result.
    if(sendRequestAction.isNeedLogin&&TextUtils.isEmpty(SPUtils.getString(ConstantUtils.SP_USER_UUID))){
        ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
        sendRequestAction.loadFailure.invoke(null,AuthNetCodeRule.CODE_no_login,"未登录")
        sendRequestAction.endNetworkRequest.invoke()
        return
    }
    sendRequestAction.startNetworkRequest.invoke()
    var result = sendRequestAction.sendRequestApi.invoke()
    // When checkCode0 is true, code 0 also counts as success alongside NetCodeRule.CODE_sucess.
    // The success message falls back to a fixed text when the server sends none.
    if (checkCode0&&result != null && result!!.code==0) {
        sendRequestAction.loadSuccess.invoke(result.result,result.message?:"请求成功")
    }else if (result?.code == NetCodeRule.CODE_sucess){
        sendRequestAction.loadSuccess.invoke(result.result,result.message?:"请求成功")
    }else when (result?.code) {
        // Each session code finishes all activities and clears SPUtils, which drops the stored
        // UUID, before routing to login.
        NetCodeRule.CODE_no_login -> {
            AppManager.getInstance().clearActivity()
            SPUtils.clear()
            ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
            sendRequestAction.loadFailure.invoke(result?.result,result?.code,result?.message)
        }
        NetCodeRule.CODE_login_pass_time -> {
            AppManager.getInstance().clearActivity()
            SPUtils.clear()
            ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
            sendRequestAction.loadFailure.invoke(result?.result,result?.code,result?.message)
        }
        NetCodeRule.CODE_login_other -> {
            AppManager.getInstance().clearActivity()
            SPUtils.clear()
            ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
            sendRequestAction.loadFailure.invoke(result?.result,result?.code,result?.message)
        }
        else -> {
            sendRequestAction.loadFailure.invoke(result?.result,result?.code,result?.message)
        }
    }

    // Every path after startNetworkRequest ends here.
    sendRequestAction.endNetworkRequest.invoke()
}
