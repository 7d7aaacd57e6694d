/*
 * Runs one network call described by the SendRequestAction held in a Ref.ObjectRef and reports the
 * outcome back to that action. The flow is a login gate, then startNetworkRequest, the suspending
 * sendRequestApi call, a dispatch on the response code to loadSuccess or loadFailure, and finally
 * endNetworkRequest. Each step re-reads and casts the holder's element. An exception thrown by the
 * request skips everything after it, including endNetworkRequest.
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
import kotlin.jvm.internal.Ref

/**
 * @说明  最后执行请求
 */
suspend  fun requestApi(sendRequestAction: Ref.ObjectRef<Any>, checkCode0: Boolean) {
    // Requests flagged as needing login stop here when no user UUID is stored: the login screen
    // opens, the failure is reported with the no-login code, and the request ends without
    // startNetworkRequest ever being called.
    if ((sendRequestAction.element as SendRequestAction<Any?>).isNeedLogin) {
        val uuid = SPUtils.getString(ConstantUtils.SP_USER_UUID)
        if (TextUtils.isEmpty(uuid)) {//检查当前用户是否已经登录
            ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
            (sendRequestAction.element as SendRequestAction<Any?>).loadFailure(
                null,
                AuthNetCodeRule.CODE_no_login,
                "未登录"
            )
            (sendRequestAction.element as SendRequestAction<Any?>).endNetworkRequest()
            return
        }
    }
    (sendRequestAction.element as SendRequestAction<Any?>).startNetworkRequest();

    //请求服务器网络
    val response = (sendRequestAction.element as SendRequestAction<Any?>).sendRequestApi.invoke()

    // With checkCode0 set, a code of 0 counts as success before the rule table is consulted. A
    // null response has a null code and falls through to the else branch, where loadFailure
    // receives only nulls.
    if (checkCode0 && response?.code == 0) {
         (sendRequestAction.element as SendRequestAction<Any?>).loadSuccess(
            response?.result,
            response?.message ?: "请求成功"
        )
    } else {
        when (response?.code) {
            NetCodeRule.CODE_sucess -> {
                 (sendRequestAction.element as SendRequestAction<Any?>).loadSuccess(
                    response?.result,
                    response?.message ?: "请求成功"
                )
                //服务器返回的数据
            }
            NetCodeRule.CODE_no_login, NetCodeRule.CODE_login_pass_time,
            NetCodeRule.CODE_login_other -> {

                // Session-ending codes clear the activity stack and every stored preference,
                // including the UUID, before routing to login. Because the UUID is gone, the next
                // login-gated request also stops at the gate.
                AppManager.getInstance().clearActivity()
                SPUtils.clear()
                ARouter.getInstance().build("/base/LoginSmsActivity").navigation()

                (sendRequestAction.element as SendRequestAction<Any?>).loadFailure(
                    response?.result,
                    response?.code,
                    response?.message
                )
            }
            else -> {
                //其它情况直接返回状态码,统一进行集中处理
                 (sendRequestAction.element as SendRequestAction<Any?>).loadFailure(
                    response?.result,
                    response?.code,
                    response?.message
                )

            }
        }
    }
    (sendRequestAction.element as SendRequestAction<Any?>).endNetworkRequest();
}
