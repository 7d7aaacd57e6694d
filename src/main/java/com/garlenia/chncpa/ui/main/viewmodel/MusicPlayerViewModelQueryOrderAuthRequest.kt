/*
 * Runs an order-status query for the music player view model with auth handling. Calls that need
 * login are stopped when the user is not logged in. Otherwise the request is bracketed by start
 * and end callbacks, and the response code decides the outcome. Success passes the result on, and
 * the three login-related codes clear activities and stored preferences and open the login page.
 * Every other case reports failure.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import android.text.TextUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.km.kmbaselib.base.AppManager
import com.km.kmbaselib.business.bean.requset.OrderQueryStatusData
import com.km.kmbaselib.ext.AuthNetCodeRule
import com.km.kmbaselib.ext.SendAuthRequestAction
import com.km.kmbaselib.http.BaseAuthResponse
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.SPUtils
import kotlin.jvm.internal.Ref

/**
 * 查询订单状态
 */
internal suspend fun MusicPlayerViewModel.queryOrderAuthRequest(sendRequestAction:Ref.ObjectRef<SendAuthRequestAction<Any?>?>) {
    // Login counts as missing when the stored user uuid is null or empty. This exit happens before
    // startNetworkRequest, so only endNetworkRequest fires on this path.
    if (sendRequestAction.element!!.isNeedLogin && TextUtils.isEmpty(SPUtils.getString(ConstantUtils.SP_USER_UUID))) {//需要登录且没有登录，结束请求
        //跳转到登录页面
        ARouter.getInstance().build("/base/LoginPwdActivity").navigation()
        sendRequestAction.element!!.loadFailure.invoke(null, AuthNetCodeRule.CODE_no_login,"未登录")
        sendRequestAction.element!!.endNetworkRequest.invoke()
        return
    }
    sendRequestAction.element!!.startNetworkRequest.invoke()
    // The action's raw result is cast to the order-status response type. A null response gives a
    // null code in the when below, which falls to else and reports failure with null arguments.
    var response: BaseAuthResponse<OrderQueryStatusData>? = sendRequestAction.element!!.sendRequestApi.invoke() as BaseAuthResponse<OrderQueryStatusData>?
    when(response?.code){
        AuthNetCodeRule.CODE_sucess ->{
            // Falls back to a default success message when the server message is null.
            sendRequestAction.element!!.loadSuccess.invoke(response!!.result,response?.message?:"请求成功")
        }
        AuthNetCodeRule.CODE_no_login ->{
            AppManager.getInstance().clearActivity();
            //清除缓存
            SPUtils.clear();
            //跳转到登录页面
            ARouter.getInstance().build("/base/LoginPwdActivity").navigation()
            sendRequestAction.element!!.loadFailure.invoke(response?.result,response?.code,response?.message)
        }
        AuthNetCodeRule.CODE_login_pass_time -> {
            AppManager.getInstance().clearActivity();
            //清除缓存
            SPUtils.clear();
            //跳转到登录页面
            ARouter.getInstance().build("/base/LoginPwdActivity").navigation()
            sendRequestAction.element!!.loadFailure.invoke(response?.result,response?.code,response?.message)
        }
        AuthNetCodeRule.CODE_login_other -> {
            AppManager.getInstance().clearActivity();
            //清除缓存
            SPUtils.clear();
            //跳转到登录页面
            ARouter.getInstance().build("/base/LoginPwdActivity").navigation()
            sendRequestAction.element!!.loadFailure.invoke(response?.result,response?.code,response?.message)
        }
        else ->{
            sendRequestAction.element!!.loadFailure.invoke(response?.result,response?.code,response?.message)
        }
    }
    // Runs after every branch of the when, so the request is ended whatever code came back.
    sendRequestAction.element!!.endNetworkRequest.invoke()
}
