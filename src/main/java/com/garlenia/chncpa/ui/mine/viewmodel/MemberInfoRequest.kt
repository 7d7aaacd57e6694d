/*
 * Follows the same login-gated request flow as the auth variant, but works with a
 * SendRequestAction. Replies are cast to BaseResponse and checked against NetCodeRule codes. The
 * missing-uuid check still reports AuthNetCodeRule.CODE_no_login. The checkCode0 flag lets a
 * caller accept a raw code of 0 as success before the code table is consulted. Otherwise a success
 * code, three session codes that log out and open the login screen, and a catch-all failure are
 * handled as in the auth version.
 */
package com.garlenia.chncpa.ui.mine.viewmodel

import android.text.TextUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.km.kmbaselib.base.AppManager
import com.km.kmbaselib.ext.AuthNetCodeRule
import com.km.kmbaselib.ext.NetCodeRule
import com.km.kmbaselib.ext.SendRequestAction
import com.km.kmbaselib.http.BaseResponse
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.SPUtils

/**
 * api数据请求
 */
suspend fun memberInfoRequest(
    sendRequestAction: SendRequestAction<Any?>,
    checkCode0: Boolean = false
) {
    // When isNeedLogin is set and no uuid is stored, the API is never called, and only loadFailure
    // and endNetworkRequest fire.
    if (sendRequestAction.isNeedLogin && TextUtils.isEmpty(
            SPUtils.getString(ConstantUtils.SP_USER_UUID))
    ) {
        ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
        sendRequestAction.loadFailure.invoke(null, AuthNetCodeRule.CODE_no_login, "未登录")
        sendRequestAction.endNetworkRequest.invoke()
        return
    }
    sendRequestAction.startNetworkRequest.invoke()
    val data = sendRequestAction.sendRequestApi.invoke() as BaseResponse<Any?>?
    if (checkCode0 && data?.code == 0) {
        // Example: with checkCode0 true, code 0 gives loadSuccess here. With checkCode0 false,
        // code 0 succeeds only if it equals NetCodeRule.CODE_sucess.
        sendRequestAction.loadSuccess.invoke(data.result, data.message ?: "请求成功")
    }else{
        when (data?.code) {
            NetCodeRule.CODE_sucess -> sendRequestAction.loadSuccess.invoke(data.result, data.message ?: "请求成功")
            NetCodeRule.CODE_no_login -> {
                AppManager.instance.clearActivity()
                SPUtils.clear()
                ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
                sendRequestAction.loadFailure.invoke(data.result, data.code, data.message)
            }
            NetCodeRule.CODE_login_pass_time -> {
                AppManager.instance.clearActivity()
                SPUtils.clear()
                ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
                sendRequestAction.loadFailure.invoke(data.result, data.code, data.message)
            }
            NetCodeRule.CODE_login_other -> {
                AppManager.instance.clearActivity()
                SPUtils.clear()
                ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
                sendRequestAction.loadFailure.invoke(data.result, data.code, data.message)
            }
            else -> sendRequestAction.loadFailure.invoke(data?.result, data?.code, data?.message)
        }
    }
    // This runs after every branch but is not reached when sendRequestApi or the cast throws.
    sendRequestAction.endNetworkRequest.invoke()
}
