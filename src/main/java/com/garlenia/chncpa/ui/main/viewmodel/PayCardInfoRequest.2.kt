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
 * 网络请求
 */
internal suspend fun requestPayCardInfo(sendRequestAction: Ref.ObjectRef<Any?>) {

    //是否需要登录
    if ((sendRequestAction.element as SendAuthRequestAction).isNeedLogin
        && TextUtils.isEmpty(SPUtils.getString(ConstantUtils.SP_USER_UUID))
    ) {
        //需要登录，并且用户未登录
        ARouter.getInstance()
            .build("/base/LoginSmsActivity")
            .navigation()
        (sendRequestAction.element as SendAuthRequestAction).loadFailure.invoke(
            null,
            AuthNetCodeRule.CODE_no_login,
            "未登录"
        )
        (sendRequestAction.element as SendAuthRequestAction).endNetworkRequest.invoke()
        // Skips startNetworkRequest while still ending the request, as a failure with
        // CODE_no_login.
        return
    }
    (sendRequestAction.element as SendAuthRequestAction).startNetworkRequest.invoke()
    // The result type comes from sendRequestApi. A null result goes to the else branch.
    val result =
        (sendRequestAction.element as SendAuthRequestAction).sendRequestApi.invoke()
    // If sendRequestApi throws, loadFailure and endNetworkRequest are not reached here.
    when (result?.code) {
        // loadSuccess gets "请求成功" when the message is null.
        AuthNetCodeRule.CODE_sucess -> {
            //成功时把结果交给loadSuccess
            (sendRequestAction.element as SendAuthRequestAction).loadSuccess.invoke(
                result?.result,
                result?.message ?: "请求成功"
            )

        }
        //未登录、登录过期或帐号在其它设备登录被迫下线
        AuthNetCodeRule.CODE_no_login, AuthNetCodeRule.CODE_login_pass_time, AuthNetCodeRule.CODE_login_other -> {
            //被迫下线，引导到登录页面
            //清空所有的activity栈
            AppManager.getInstance().clearActivity()
            //清空sp中所有数据
            SPUtils.clear()
            // Activities and stored data are cleared first, so the login page opens with nothing
            // left behind.
            ARouter.getInstance()
                .build("/base/LoginSmsActivity")
                .navigation()
            (sendRequestAction.element as SendAuthRequestAction).loadFailure.invoke(
                result?.result,
                result?.code,
                result?.message
            )
        }

        else -> {
            //其他code
            (sendRequestAction.element as SendAuthRequestAction).loadFailure.invoke(
                result?.result,
                result?.code,
                result?.message
            )
        }
    }
    (sendRequestAction.element as SendAuthRequestAction).endNetworkRequest.invoke()
}
