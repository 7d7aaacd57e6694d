/*
 * Runs one authenticated request described by the SendAuthRequestAction held in the Ref and routes
 * its outcome to that action's callbacks. A request that needs login while no user id is stored
 * stops before any network call. Otherwise the order is startNetworkRequest, the api call, then
 * exactly one of loadSuccess or loadFailure, then endNetworkRequest. Exceptions thrown by the api
 * call are not caught here and skip endNetworkRequest.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import android.text.TextUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.km.kmbaselib.base.AppManager
import com.km.kmbaselib.business.bean.requset.MemeberInfoDto
import com.km.kmbaselib.ext.AuthNetCodeRule
import com.km.kmbaselib.ext.SendAuthRequestAction
import com.km.kmbaselib.http.BaseAuthResponse
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.SPUtils
import kotlin.jvm.internal.Ref

suspend fun initUserServiceAuthRequest(
   sendRequestAction:Ref.ObjectRef<*>
){
    // The element is cast on every access, so a Ref holding another type fails with
    // ClassCastException. TextUtils.isEmpty is true for both null and "".
    if ((sendRequestAction.element as SendAuthRequestAction<Any?>).isNeedLogin && TextUtils.isEmpty(
        SPUtils.getString(
            ConstantUtils.SP_USER_UUID
        ))){
        // On this early exit, loadFailure gets CODE_no_login and endNetworkRequest runs even
        // though startNetworkRequest never did.
        ARouter.getInstance().build("/base/LoginPwdActivity").navigation()
        (sendRequestAction.element as SendAuthRequestAction<Any?>).loadFailure.invoke(null, AuthNetCodeRule.CODE_no_login,"未登录")

        (sendRequestAction.element as SendAuthRequestAction<Any?>).endNetworkRequest.invoke()
        return
    }
    (sendRequestAction.element as SendAuthRequestAction<Any?>).startNetworkRequest.invoke()

    val api = (sendRequestAction.element as SendAuthRequestAction<Any?>).sendRequestApi

    // A null response gives a null code, which matches no branch and falls to else, so loadFailure
    // receives three nulls.
    val response: BaseAuthResponse<MemeberInfoDto?>? =  api.invoke() as BaseAuthResponse<MemeberInfoDto?>?

    val responseCode = response?.code
    when (responseCode) {
        // On success, loadSuccess gets the result and falls back to the "request succeeded" text
        // when the server message is null.
        AuthNetCodeRule.CODE_sucess -> {

            (sendRequestAction.element as SendAuthRequestAction<Any?>).loadSuccess.invoke(response!!.result, response.message ?: "请求成功")
        }
        // CODE_no_login, CODE_login_pass_time and CODE_login_other take the same steps: clear
        // activities, clear preferences, open the login route, then pass the response fields to
        // loadFailure.
        AuthNetCodeRule.CODE_no_login -> {
            //未登陆，重新登录，
            AppManager.getInstance().clearActivity()

            SPUtils.clear()

            //跳转登陆页
            ARouter.getInstance().build("/base/LoginPwdActivity").navigation()

            (sendRequestAction.element as SendAuthRequestAction<Any?>).loadFailure.invoke(response?.result, response?.code, response?.message)
        }
        AuthNetCodeRule.CODE_login_pass_time -> {
            //登陆过期或未登录等问题
            //重新登录
            AppManager.getInstance().clearActivity()

            SPUtils.clear()



            //跳转登陆页
            ARouter.getInstance().build("/base/LoginPwdActivity").navigation()

            (sendRequestAction.element as SendAuthRequestAction<Any?>).loadFailure.invoke(response?.result, response?.code, response?.message)
        }
        AuthNetCodeRule.CODE_login_other -> {
            AppManager.getInstance().clearActivity()

            SPUtils.clear()

            //跳转登陆页
            ARouter.getInstance().build("/base/LoginPwdActivity").navigation()

            (sendRequestAction.element as SendAuthRequestAction<Any?>).loadFailure.invoke(response?.result, response?.code, response?.message)
        }
        else -> {
            (sendRequestAction.element as SendAuthRequestAction<Any?>).loadFailure.invoke(response?.result, response?.code, response?.message)
        }
    }

    (sendRequestAction.element as SendAuthRequestAction<Any?>).endNetworkRequest.invoke()
}
