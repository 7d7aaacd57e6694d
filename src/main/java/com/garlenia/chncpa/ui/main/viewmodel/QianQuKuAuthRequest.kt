/*
 * Runs one authenticated request described by the shared SendAuthRequestAction and routes the
 * outcome to that action's callbacks. If the action needs login and no user uuid is stored, it
 * opens the password login screen and reports failure without calling the API. Otherwise it
 * signals start, awaits sendRequestApi and branches on the response code. Three session-loss codes
 * clear activities and stored preferences before sending the user to login. Exceptions from the
 * API call are not caught here and propagate to the coroutine's exception handler.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import android.text.TextUtils

import com.alibaba.android.arouter.launcher.ARouter
import com.km.kmbaselib.base.AppManager
import com.km.kmbaselib.ext.AuthNetCodeRule
import com.km.kmbaselib.ext.SendAuthRequestAction
import com.km.kmbaselib.http.BaseAuthResponse
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.SPUtils

import kotlin.jvm.internal.Ref

class QianQuKuAuthRequest(
    private val sendRequestAction: Ref.ObjectRef<SendAuthRequestAction<Any?>>
) {

    suspend operator fun invoke() {
        //判断用户是否登录
        if (sendRequestAction.element.isNeedLogin){
            // TextUtils.isEmpty treats a null uuid and an empty uuid alike, so either one counts
            // as logged out.
            if (TextUtils.isEmpty(SPUtils.getString(ConstantUtils.SP_USER_UUID))) {
                ARouter.getInstance().build("/base/LoginPwdActivity").navigation()
                sendRequestAction.element.loadFailure.invoke(null, AuthNetCodeRule.CODE_no_login,"未登录")
                sendRequestAction.element.endNetworkRequest.invoke()
                // Returning here skips startNetworkRequest, so on this path endNetworkRequest runs
                // without a matching start.
                return
            }
        }
        //开始请求
        sendRequestAction.element.startNetworkRequest.invoke()
        //发送网络请求
        val base = sendRequestAction.element.sendRequestApi() as BaseAuthResponse<Any>?

        when(base?.code) {
            //请求成功
            AuthNetCodeRule.CODE_sucess -> {
                // On success a null message is replaced by a default text, so loadSuccess always
                // receives a non-null message.
                sendRequestAction.element.loadSuccess.invoke(base?.result,base?.message?:"请求成功")
            }
            //未登录
            AuthNetCodeRule.CODE_no_login -> {
                // Activities are cleared and preferences wiped before navigating, so the stored
                // uuid is gone when the login screen opens.
                AppManager.getInstance().clearActivity()
                SPUtils.clear()
                ARouter.getInstance().build("/base/LoginPwdActivity").navigation()
                sendRequestAction.element.loadFailure.invoke(base?.result, base?.code,base?.message)
            }
            //登录过期
            AuthNetCodeRule.CODE_login_pass_time -> {
                AppManager.getInstance().clearActivity()
                SPUtils.clear()
                ARouter.getInstance().build("/base/LoginPwdActivity").navigation()
                sendRequestAction.element.loadFailure.invoke(base?.result,base?.code,base?.message)
            }
            //其他设备登录
            AuthNetCodeRule.CODE_login_other -> {
                AppManager.getInstance().clearActivity()
                SPUtils.clear()
                ARouter.getInstance().build("/base/LoginPwdActivity").navigation()
                sendRequestAction.element.loadFailure.invoke(base?.result,base?.code,base?.message)
            }
            else -> {
                // A null response makes base?.code null, which matches no case above, so
                // loadFailure is called here with result, code and message all null.
                sendRequestAction.element.loadFailure.invoke(base?.result,base?.code,base?.message)
            }
        }
        sendRequestAction.element.endNetworkRequest.invoke()
    }
}
