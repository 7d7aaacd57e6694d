/*
 * Runs one authenticated request for a HuiYuanData list through the action held in the shared Ref,
 * and routes the outcome to that action's callbacks. If the action needs login and no user UUID is
 * stored, it opens the login screen, reports CODE_no_login and returns. Otherwise it calls
 * startNetworkRequest, suspends on sendRequestApi and dispatches on the response code. If
 * sendRequestApi throws, the exception leaves this function and none of the callbacks below run.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import android.text.TextUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.km.kmbaselib.base.AppManager
import com.km.kmbaselib.business.bean.requset.HuiYuanData
import com.km.kmbaselib.ext.AuthNetCodeRule
import com.km.kmbaselib.ext.SendAuthRequestAction
import com.km.kmbaselib.http.BaseAuthResponse
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.SPUtils
import kotlin.jvm.internal.Ref

suspend fun payCardInfoAuthRequest(sendRequestAction: Ref.ObjectRef<SendAuthRequestAction<ArrayList<HuiYuanData>?>?>) {
    // Throws IllegalArgumentException if the Ref holds no action, before any check or callback.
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
        // On this early path endNetworkRequest runs even though startNetworkRequest was never
        // called.
        requireRequestAction.endNetworkRequest()
        return
    }
    //2、请求接口
    requireRequestAction.startNetworkRequest()
    val sendRequestApi = requireRequestAction.sendRequestApi
    var resp: BaseAuthResponse<ArrayList<HuiYuanData>?>? = null
    // Suspends until the API returns.
    resp = sendRequestApi()
    val respCode = resp?.code
    // A null response gives a null code. That matches none of the listed codes, so it reaches the
    // final else with a null result, code and message.
    if (respCode == AuthNetCodeRule.CODE_sucess) {
        //请求成功
        requireRequestAction.loadSuccess(
            resp?.result,
            resp?.message ?: "请求成功"
        )
    } else if (respCode == AuthNetCodeRule.CODE_no_login) {
        // Clears the activity stack and the stored preferences, which the login check above reads
        // the UUID from, before opening the login screen.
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
        // An expired login gets the same reset and navigation as CODE_no_login, and the server's
        // own code and message are passed to loadFailure.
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
        // Being logged in elsewhere is handled exactly like the two cases above.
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
    // Reached after success or any failure code, but not after the early not-logged-in return or a
    // thrown exception.
    requireRequestAction.endNetworkRequest()
}
