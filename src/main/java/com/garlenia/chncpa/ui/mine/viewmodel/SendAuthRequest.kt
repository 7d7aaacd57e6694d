/*
 * Runs one authenticated request described by the SendAuthRequestAction in a Ref and routes the
 * outcome to its callbacks. If login is required and no user UUID is stored, it opens login,
 * reports CODE_no_login and returns before calling the API. Otherwise startNetworkRequest, the API
 * call and then loadSuccess or loadFailure run, and endNetworkRequest follows on every normal
 * return.
 */
package com.garlenia.chncpa.ui.mine.viewmodel

import android.text.TextUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.km.kmbaselib.base.AppManager
import com.km.kmbaselib.ext.AuthNetCodeRule
import com.km.kmbaselib.ext.SendAuthRequestAction
import com.km.kmbaselib.http.BaseAuthResponse
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.SPUtils
import kotlin.jvm.internal.Ref

suspend fun sendAuthRequest(sendRequestAction: Ref.ObjectRef<*>) {
    val sendAction = sendRequestAction.element as SendAuthRequestAction<Any?>
    if (sendAction.isNeedLogin) {//需要登录的情况
        if (TextUtils.isEmpty(SPUtils.getString(ConstantUtils.SP_USER_UUID))) {//未登录
            ARouter.getInstance().build("/base/LoginPwdActivity").navigation()
            sendAction.loadFailure.invoke(null, AuthNetCodeRule.CODE_no_login, "未登录")
            sendAction.endNetworkRequest.invoke()
            return
        }
    }
    sendAction.startNetworkRequest.invoke()
    val response = sendAction.sendRequestApi()
    // A null response makes every code comparison false, so it lands in the failure branch with
    // null result, code and message.
    val bResponse = response as BaseAuthResponse<Any?>?
    if (bResponse?.code == AuthNetCodeRule.CODE_sucess) {//请求成功
        if (bResponse.result == null) {
            sendAction.loadSuccess.invoke(null, bResponse.message ?: "请求成功")
        } else {
            sendAction.loadSuccess.invoke(bResponse.result, bResponse.message ?: "请求成功")
        }
    } else {//请求不成功--失败的情况
        if (bResponse?.code == AuthNetCodeRule.CODE_no_login ||
            bResponse?.code == AuthNetCodeRule.CODE_login_pass_time ||
            bResponse?.code == AuthNetCodeRule.CODE_login_other
        ) {
            // Any of the three session codes clears all activities and every stored preference,
            // including the user UUID, before reopening login; loadFailure still fires after.
            AppManager.getInstance().clearActivity()
            SPUtils.clear()//清除所有
            ARouter.getInstance().build("/base/LoginPwdActivity").navigation()
        }
        sendAction.loadFailure.invoke(bResponse?.result, bResponse?.code, bResponse?.message)
    }
    sendAction.endNetworkRequest.invoke()
}
