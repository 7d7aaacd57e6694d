/*
 * Runs one guarded request that returns the integer-coded response and routes the result to the
 * action's success or failure callback. The steps are a login check, then startNetworkRequest,
 * then sendRequestApi, then dispatch, then endNetworkRequest. An exception from sendRequestApi
 * skips the rest. TempDataExceptionHandler takes the same Ref type and ends the request itself
 * when it is the coroutine's handler.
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

import kotlin.jvm.internal.Ref

/**
 * When checkCode0 is true, code 0 counts as success before the NetCodeRule table is checked; when
 * it is false, code 0 is matched like any other code.
 */
suspend fun tempDataRequest(sendRequestAction: Ref.ObjectRef<SendRequestAction<Any?>>,checkCode0:Boolean) {
    //登录判断
    if (sendRequestAction.element.isNeedLogin) {
        val token = SPUtils.getString(ConstantUtils.SP_USER_UUID)
        if (TextUtils.isEmpty(token)) {
            //跳转登录
            ARouter.getInstance().build("/base/LoginSmsActivity")
                .navigation()
            //失败回调
            sendRequestAction.element.loadFailure.invoke(null, AuthNetCodeRule.CODE_no_login, "未登录")
            //结束网络请求
            sendRequestAction.element.endNetworkRequest.invoke()
            // The empty-UUID path reports failure and ends the request without having called
            // startNetworkRequest.
            return
        }
    }
    //开始请求网络---显示加载
    sendRequestAction.element.startNetworkRequest.invoke()

    val sendRequestApi = sendRequestAction.element.sendRequestApi
    val response: BaseResponse<Any?>? =
        sendRequestApi.invoke() as BaseResponse<Any?>?
    if(checkCode0&&response?.code==0){
        // The server message is used when present; the fixed text is used only when the message is
        // null.
        sendRequestAction.element.loadSuccess.invoke(response?.result, response?.message?:"请求成功")
    }else{
        when (response?.code) {
            NetCodeRule.CODE_sucess -> {
                //成功回调
                sendRequestAction.element.loadSuccess.invoke(response!!.result, response?.message?:"请求成功")
            }
            NetCodeRule.CODE_no_login -> {
                // Unlike the Guotai variant, the three auth failures also close the open
                // activities through AppManager before clearing preferences and opening the login
                // screen.
                AppManager.instance.clearActivity()
                SPUtils.clear()
                //跳转登录
                ARouter.getInstance().build("/base/LoginSmsActivity")
                    .navigation()
                //失败回调
                sendRequestAction.element.loadFailure.invoke(response?.result, response?.code, response?.message)

            }
            NetCodeRule.CODE_login_pass_time -> {
                AppManager.instance.clearActivity()
                SPUtils.clear()
                //跳转登录
                ARouter.getInstance().build("/base/LoginSmsActivity")
                    .navigation()
                sendRequestAction.element.loadFailure.invoke(response?.result, response?.code, response?.message)
            }
            NetCodeRule.CODE_login_other -> {
                AppManager.instance.clearActivity()
                SPUtils.clear()
                //跳转登录
                ARouter.getInstance().build("/base/LoginSmsActivity")
                    .navigation()
                sendRequestAction.element.loadFailure.invoke(response?.result, response?.code, response?.message)
            }else -> {
                // A null response also lands here, so loadFailure gets a null result, a null code
                // and a null message.
                sendRequestAction.element.loadFailure.invoke(response?.result, response?.code, response?.message)
            }
        }
    }

    //结束网络请求
    sendRequestAction.element.endNetworkRequest.invoke()
}
