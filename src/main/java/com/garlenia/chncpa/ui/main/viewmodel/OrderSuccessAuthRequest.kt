/*
 * Runs one authenticated order-status request through the action held in the reference and reports
 * the outcome to its success or failure callbacks. If the action needs login and no user id is
 * stored, it opens the login screen and fails without calling the API. Otherwise it wraps the API
 * call in start and end notifications. Three login-related codes also clear activities and stored
 * preferences, then redirect to login.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import android.text.TextUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.km.kmbaselib.base.AppManager
import com.km.kmbaselib.business.bean.requset.QueryOrderStatus
import com.km.kmbaselib.ext.AuthNetCodeRule
import com.km.kmbaselib.ext.SendAuthRequestAction
import com.km.kmbaselib.http.BaseAuthResponse
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.SPUtils
import kotlin.jvm.internal.Ref

suspend fun orderSuccessAuthRequest(sendRequestAction: Ref.ObjectRef<SendAuthRequestAction<QueryOrderStatus?>?>) {
    // Throws if the reference holds no action, since every later step calls into it.
    val requireRequestAction = requireNotNull(sendRequestAction.element)
    //1、登录判断
    if (requireRequestAction.isNeedLogin && TextUtils.isEmpty(
            SPUtils.getString(
                ConstantUtils.SP_USER_UUID
            )
        )
    ) {
        ARouter.getInstance().build("/base/LoginPwdActivity").navigation()
        requireRequestAction.loadFailure(
            null,
            AuthNetCodeRule.CODE_no_login,
            "未登录"
        )
        requireRequestAction.endNetworkRequest()
        // Returning here skips the API call; the end notification was already sent just above.
        return
    }
    //2、请求接口
    requireRequestAction.startNetworkRequest()
    val sendRequestApi = requireRequestAction.sendRequestApi
    var resp: BaseAuthResponse<QueryOrderStatus?>? = null
    resp = sendRequestApi()
    // When resp is null, every field read from it below is null too.
    val respCode = resp?.code
    if (respCode == AuthNetCodeRule.CODE_sucess) {
        //请求成功
        requireRequestAction.loadSuccess(
            resp?.result,
            resp?.message ?: "请求成功"
        )
    } else if (respCode == AuthNetCodeRule.CODE_no_login) {
        // The no-login, expired-login and logged-in-elsewhere branches are identical: they wipe
        // activities and preferences and redirect before reporting failure.
        AppManager.getInstance().clearActivity()
        SPUtils.clear()
        ARouter.getInstance().build("/base/LoginPwdActivity")
            .navigation()
        requireRequestAction.loadFailure(
            resp?.result,
            resp?.code,
            resp?.message
        )
    } else if (respCode == AuthNetCodeRule.CODE_login_pass_time) {
        AppManager.getInstance().clearActivity()
        SPUtils.clear()
        ARouter.getInstance().build("/base/LoginPwdActivity")
            .navigation()
        requireRequestAction.loadFailure(
            resp?.result,
            resp?.code,
            resp?.message
        )
    } else if (respCode == AuthNetCodeRule.CODE_login_other) {
        AppManager.getInstance().clearActivity()
        SPUtils.clear()
        ARouter.getInstance().build("/base/LoginPwdActivity")
            .navigation()
        requireRequestAction.loadFailure(
            resp?.result,
            resp?.code,
            resp?.message
        )
    } else {
        requireRequestAction.loadFailure(
            resp?.result,
            resp?.code,
            resp?.message
        )
    }
    // Every branch after the call reaches this line, so it pairs with the start notification sent
    // before the request.
    requireRequestAction.endNetworkRequest()
}
