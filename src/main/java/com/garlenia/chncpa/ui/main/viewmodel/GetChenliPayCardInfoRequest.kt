/*
 * Runs one authenticated request for a list of HuiYuanData, using the callbacks held in a shared
 * SendAuthRequestAction. It first checks login, then calls startNetworkRequest, awaits
 * sendRequestApi and picks loadSuccess or loadFailure from the returned code, and finally calls
 * endNetworkRequest. Exceptions thrown by sendRequestApi are not caught here and propagate out of
 * this function.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import android.text.TextUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.km.kmbaselib.base.AppManager
import com.km.kmbaselib.business.bean.requset.HuiYuanData
import com.km.kmbaselib.ext.AuthNetCodeRule
import com.km.kmbaselib.ext.SendAuthRequestAction
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.SPUtils
import kotlin.jvm.internal.Ref

suspend fun getChenliPayCardInfoRequest(
        sendRequestAction: Ref.ObjectRef<SendAuthRequestAction<ArrayList<HuiYuanData>>>) {

    val sendAuthRequestAction = sendRequestAction.element!!

    // 需要登录但本地没有用户 uuid 时，跳转登录页并结束请求
    if (sendAuthRequestAction.isNeedLogin
            && TextUtils.isEmpty(SPUtils.getString(ConstantUtils.SP_USER_UUID))) {
        ARouter.getInstance()
                .build("/base/LoginPwdActivity")
                .navigation()
        // On this path endNetworkRequest is called although startNetworkRequest never was, and
        // sendRequestApi is not invoked.
        sendAuthRequestAction.loadFailure.invoke(null, AuthNetCodeRule.CODE_no_login, "未登录")
        sendAuthRequestAction.endNetworkRequest.invoke()
        return
    }

    // 开始请求
    sendAuthRequestAction.startNetworkRequest.invoke()
    val sendRequestApi = sendAuthRequestAction.sendRequestApi
    // If this returns null, resultBase?.code is null and matches no code, so the else branch
    // reports failure with all-null arguments.
    val resultBase = sendRequestApi.invoke()

    when (resultBase?.code) {
        AuthNetCodeRule.CODE_sucess -> {
            sendAuthRequestAction.loadSuccess
                    .invoke(resultBase.result, resultBase?.message ?: "请求成功")
        }

        AuthNetCodeRule.CODE_no_login, AuthNetCodeRule.CODE_login_pass_time
        , AuthNetCodeRule.CODE_login_other -> {
            // For session-expired codes, the activity stack and SPUtils storage are cleared before
            // the login page opens; the failure then carries the server's own code and message.
            AppManager.getInstance().clearActivity()
            SPUtils.clear()
            ARouter.getInstance()
                    .build("/base/LoginPwdActivity")
                    .navigation()
            sendAuthRequestAction.loadFailure.invoke(resultBase?.result, resultBase?.code, resultBase?.message)
        }

        else -> sendAuthRequestAction.loadFailure.invoke(resultBase?.result, resultBase?.code, resultBase?.message)
    }

    // Reached after every branch of the when, but skipped if sendRequestApi throws.
    sendAuthRequestAction.endNetworkRequest.invoke()
}
