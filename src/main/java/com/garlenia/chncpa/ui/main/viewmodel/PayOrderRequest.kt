/*
 * Sends the pay-order request held in the Ref and routes the outcome to the action's callbacks. If
 * the action needs login and no user UUID is stored, it opens the login screen and fails with
 * CODE_no_login without sending anything. Otherwise it calls startNetworkRequest, awaits
 * sendRequestApi and dispatches on the response code. If sendRequestApi throws, the final
 * endNetworkRequest is skipped, and the end callback is left to whatever exception handler runs
 * the coroutine.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import android.text.TextUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.km.kmbaselib.base.AppManager
import com.km.kmbaselib.business.bean.requset.PayOrderData
import com.km.kmbaselib.ext.AuthNetCodeRule
import com.km.kmbaselib.ext.SendAuthRequestAction
import com.km.kmbaselib.http.BaseAuthResponse
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.SPUtils
import kotlin.jvm.internal.Ref

suspend fun Ref.ObjectRef<SendAuthRequestAction<PayOrderData>>.requestPayOrder() {
    // Both conditions must hold, so an action with isNeedLogin false is sent even when no user is
    // stored.
    if (element.isNeedLogin && TextUtils.isEmpty(SPUtils.getString(ConstantUtils.SP_USER_UUID))) {
        //未登录
        ARouter.getInstance().build("/base/LoginPwdActivity").navigation()
        element.loadFailure.invoke(
            null,
            AuthNetCodeRule.CODE_no_login,
            "未登录"
        )

        element.endNetworkRequest.invoke()
        return
    }

    element.startNetworkRequest.invoke()

    var mResponse: BaseAuthResponse<PayOrderData>? = element.sendRequestApi()

    // A null response fails every comparison and falls to the last else, which reports null data,
    // a null code and a null message.
    if (mResponse?.code == AuthNetCodeRule.CODE_sucess) {
        // The !! holds because a matching code means the response is non-null; a missing server
        // message is replaced by a fixed success text.
        element.loadSuccess.invoke(mResponse!!.result, mResponse?.message ?: "请求成功")
    } else if (mResponse?.code == AuthNetCodeRule.CODE_no_login) {
        //未登录
        AppManager.instance.clearActivity()
        // This branch and the two after it run the same reset (activities cleared, preferences
        // cleared, login screen opened) and differ only in the code they match.
        SPUtils.clear()
        ARouter.getInstance().build("/base/LoginPwdActivity").navigation()
        element.loadFailure.invoke(mResponse?.result, mResponse?.code, mResponse?.message)

    } else if (mResponse?.code == AuthNetCodeRule.CODE_login_pass_time) {
        //登录过期
        AppManager.instance.clearActivity()
        SPUtils.clear()
        ARouter.getInstance().build("/base/LoginPwdActivity").navigation()
        element.loadFailure.invoke(mResponse?.result, mResponse?.code, mResponse?.message)
    } else if (mResponse?.code == AuthNetCodeRule.CODE_login_other) {
        AppManager.instance.clearActivity()
        SPUtils.clear()
        ARouter.getInstance().build("/base/LoginPwdActivity").navigation()
        element.loadFailure.invoke(mResponse?.result, mResponse?.code, mResponse?.message)
    } else {
        //请求失败

        element.loadFailure.invoke(mResponse?.result, mResponse?.code, mResponse?.message)
    }

    // Reached after every code branch, so each completed request gets exactly one success or
    // failure callback followed by its end callback.
    element.endNetworkRequest.invoke()
}
