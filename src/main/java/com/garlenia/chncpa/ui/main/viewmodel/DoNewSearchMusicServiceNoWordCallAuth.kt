/*
 * Wraps a single request from a SendAuthRequestAction in a login check and a fixed callback order.
 * If login is required and SP_USER_UUID reads empty, it navigates to /base/LoginSmsActivity,
 * reports CODE_no_login and returns before any request. Otherwise it brackets the suspending
 * sendRequestApi between startNetworkRequest and endNetworkRequest. It routes the result to
 * loadSuccess for CODE_sucess, and to loadFailure for anything else. For the three session codes
 * it also calls clearActivity and SPUtils.clear and reopens the login route.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import android.text.TextUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.km.kmbaselib.base.AppManager
import com.km.kmbaselib.ext.AuthNetCodeRule
import com.km.kmbaselib.ext.SendAuthRequestAction
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.SPUtils
import kotlin.jvm.internal.Ref

/**
 * 新的搜索音乐的请求封装（service层的）
 *
 *
 *
 * sendRequestAction (请求的配置信息)
 */
suspend fun doNewSearchMusicServiceNoWordCallAuth(
    sendRequestAction: Ref.ObjectRef<SendAuthRequestAction<Any?>>
) {
    //判断是否是需要已经登录的状态，如果需要登陆，则判断是否登录，没登陆 就直接返回
    if (sendRequestAction.element.isNeedLogin
        && TextUtils.isEmpty(
            SPUtils.getString(
                ConstantUtils.SP_USER_UUID
            )
        )
    ) {
        //跳转到登录页面
        ARouter.getInstance().build("/base/LoginSmsActivity")
            .navigation()
        sendRequestAction.element.loadFailure.invoke(null, AuthNetCodeRule.CODE_no_login, "未登录")
        sendRequestAction.element.endNetworkRequest.invoke()
        // Returning here skips the API call entirely; callers see only loadFailure followed by
        // endNetworkRequest.
        return
    }

    //开始请求
    sendRequestAction.element.startNetworkRequest.invoke()

    val resultNetBean = sendRequestAction.element.sendRequestApi()

    if (resultNetBean?.code == AuthNetCodeRule.CODE_sucess) {
        // A success code with a null message still reports the fallback text 请求成功.
        sendRequestAction.element.loadSuccess.invoke(resultNetBean?.result, resultNetBean?.message ?: "请求成功")
    } else if (resultNetBean?.code == AuthNetCodeRule.CODE_no_login
        || resultNetBean?.code == AuthNetCodeRule.CODE_login_pass_time
        || resultNetBean?.code == AuthNetCodeRule.CODE_login_other
    ) {
        //清除activity和登录信息，重新跳转到登录页面
        AppManager.instance.clearActivity()
        SPUtils.clear()
        ARouter.getInstance().build("/base/LoginSmsActivity")
            .navigation()
        // The session branch passes the same failure arguments as the else branch; only the
        // clearing and navigation differ.
        sendRequestAction.element.loadFailure.invoke(resultNetBean?.result, resultNetBean?.code, resultNetBean?.message)
    } else {
        //返回错误
        sendRequestAction.element.loadFailure.invoke(resultNetBean?.result, resultNetBean?.code, resultNetBean?.message)
    }
    sendRequestAction.element.endNetworkRequest.invoke()
}
