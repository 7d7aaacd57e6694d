/*
 * Sends a request through a SendRequestAction and maps the BaseResponse code to success or failure
 * callbacks, with an option to treat code 0 as success. The order is a stored-uuid login check,
 * startNetworkRequest, sendRequestApi, one callback, then endNetworkRequest.
 */
package com.garlenia.chncpa.ui.main.viewmodel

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
 * 封装详情页面业务请求的扩展函数
 */
suspend fun detailDataRequest(
        sendRequestAction: SendRequestAction<Any?>,
        checkCode0: Boolean = false

) {
    // A login-required request with no stored uuid reports AuthNetCodeRule.CODE_no_login and
    // returns before startNetworkRequest.
    if (sendRequestAction.isNeedLogin && TextUtils.isEmpty(SPUtils.getString(ConstantUtils.SP_USER_UUID))) {
        ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
        sendRequestAction.loadFailure(null, AuthNetCodeRule.CODE_no_login, "未登录")
        sendRequestAction.endNetworkRequest()
        return
    }
    sendRequestAction.startNetworkRequest()
    val result = sendRequestAction.sendRequestApi() as BaseResponse<Any?>?
    if ((checkCode0) && (result != null && result.code == 0)) {
        sendRequestAction.loadSuccess(result.result, result.message ?: "请求成功")
    } else {
        // A null response falls to the else branch and reports loadFailure with null data, code
        // and message.
        when (result?.code) {
            NetCodeRule.CODE_sucess -> {
                if (result != null) {
                    sendRequestAction.loadSuccess(result.result, result.message ?: "请求成功")
                }
            }
            NetCodeRule.CODE_no_login -> {//已经是登录了  但是请求的时候说是没有登录了
                // Each session-ending code runs clearActivity, SPUtils.clear and login navigation
                // before loadFailure, and passes the server message on unchanged.
                AppManager.getInstance().clearActivity()
                SPUtils.clear()
                ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
                sendRequestAction.loadFailure(result?.result, result?.code, result?.message)
            }
            NetCodeRule.CODE_login_pass_time -> {//登录过期
                AppManager.getInstance().clearActivity()
                SPUtils.clear()
                ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
                sendRequestAction.loadFailure(result?.result, result?.code, result?.message)
            }
            NetCodeRule.CODE_login_other -> {//被挤出登录
                AppManager.getInstance().clearActivity()
                SPUtils.clear()
                ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
                sendRequestAction.loadFailure(result?.result, result?.code, result?.message)
            }

            else -> {
                sendRequestAction.loadFailure(result?.result, result?.code, result?.message)
            }
        }
    }
    sendRequestAction.endNetworkRequest()
}
