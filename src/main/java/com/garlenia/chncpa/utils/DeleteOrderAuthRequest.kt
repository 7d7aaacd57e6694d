/*
 * Runs a request that may need a signed-in user through the callbacks of a SendAuthRequestAction:
 * a login check, startNetworkRequest, the suspending sendRequestApi call, one result callback
 * picked by the response code, then endNetworkRequest. The three login-related codes after
 * CODE_sucess each clear the activity stack and SPUtils storage, open the login page and report
 * failure.
 */
package com.garlenia.chncpa.utils

import android.text.TextUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.km.kmbaselib.base.AppManager
import com.km.kmbaselib.ext.AuthNetCodeRule
import com.km.kmbaselib.ext.SendAuthRequestAction
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.SPUtils

/**
 * 描述：需要登录的请求接口方法
 */
suspend fun <T> deleteOrderAuthRequest(sendRequestAction: SendAuthRequestAction<T>) {
    //需要登录的 先判断用户是否已经登录
    if (sendRequestAction.isNeedLogin) {
        // A null or empty stored user UUID stops the request before it is sent; failure and
        // endNetworkRequest still run, so the caller gets an end signal even though
        // startNetworkRequest was never called.
        if (TextUtils.isEmpty(SPUtils.getString(ConstantUtils.SP_USER_UUID))) {
            //跳转到登录页面
            ARouter.getInstance().build("/base/LoginPwdActivity").navigation()
            sendRequestAction.loadFailure.invoke(null, AuthNetCodeRule.CODE_no_login,
                "未登录")
            sendRequestAction.endNetworkRequest.invoke()
            return
        }
    }
    //开始请求
    sendRequestAction.startNetworkRequest.invoke()
    //开始异步请求
    val response = sendRequestAction.sendRequestApi()
    // A null response gives a null code, which matches no branch and reaches the else failure with
    // all-null arguments.
    val code = response?.code
    when (code) {
        AuthNetCodeRule.CODE_sucess ->  //请求成功
            sendRequestAction.loadSuccess.invoke(response!!.result, response?.message ?: "请求成功")
        AuthNetCodeRule.CODE_no_login -> {
            AppManager.getInstance().clearActivity()
            // Clearing storage also removes the user UUID read by the check above, so later
            // login-required requests stop there.
            SPUtils.clear()
            //跳转到登录页面
            ARouter.getInstance().build("/base/LoginPwdActivity").navigation()
            //请求失败
            sendRequestAction.loadFailure.invoke(response?.result, response?.code, response?.message)
        }
        AuthNetCodeRule.CODE_login_pass_time -> {
            AppManager.getInstance().clearActivity()
            SPUtils.clear()
            //跳转到登录页面
            ARouter.getInstance().build("/base/LoginPwdActivity").navigation()
            //请求失败
            sendRequestAction.loadFailure.invoke(response?.result, response?.code, response?.message)
        }
        AuthNetCodeRule.CODE_login_other ->  //被挤下线 跳转到登录页面
        {
            AppManager.getInstance().clearActivity()
            SPUtils.clear()
            //跳转到登录页面
            ARouter.getInstance().build("/base/LoginPwdActivity").navigation()
            //请求失败
            sendRequestAction.loadFailure.invoke(response?.result, response?.code, response?.message)
        }
        else -> //请求失败
            sendRequestAction.loadFailure.invoke(response?.result, response?.code, response?.message)
    }
    sendRequestAction.endNetworkRequest.invoke()
}
