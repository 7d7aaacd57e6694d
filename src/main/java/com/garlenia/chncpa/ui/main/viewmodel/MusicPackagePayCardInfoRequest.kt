/*
 * Runs one authenticated request described by the SendAuthRequestAction in a shared Ref and routes
 * the response to its callbacks. If login is required and no user UUID is stored, it opens the
 * login screen and reports CODE_no_login without calling the API. Otherwise it calls
 * startNetworkRequest, invokes sendRequestApi and dispatches on the response code. Each path that
 * returns normally ends with endNetworkRequest.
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

/**
 * 网络请求
 */
internal suspend fun requestMusicPackagePayCardInfo(sendRequestAction: Ref.ObjectRef<Any?>) {

    //是否需要登录
    if ((sendRequestAction.element as SendAuthRequestAction<Any?>).isNeedLogin
        && TextUtils.isEmpty(SPUtils.getString(ConstantUtils.SP_USER_UUID))
    ) {
        //需要登录，并且用户未登录
        ARouter.getInstance()
            .build("/base/LoginSmsActivity")
            .navigation()
        (sendRequestAction.element as SendAuthRequestAction<Any?>).loadFailure.invoke(
            null,
            AuthNetCodeRule.CODE_no_login,
            "未登录"
        )
        (sendRequestAction.element as SendAuthRequestAction<Any?>).endNetworkRequest.invoke()
        // Returning here means neither startNetworkRequest nor sendRequestApi runs for a
        // logged-out user, yet endNetworkRequest has still been called above.
        return
    }
    (sendRequestAction.element as SendAuthRequestAction<Any?>).startNetworkRequest.invoke()
    // The API result is cast to a nullable response of a nullable list. A null response has a null
    // code and falls to the else branch, so loadFailure receives null, null, null.
    val result: BaseAuthResponse<ArrayList<HuiYuanData>?>? =
        (sendRequestAction.element as SendAuthRequestAction<Any?>).sendRequestApi.invoke() as BaseAuthResponse<ArrayList<HuiYuanData>?>?
    when (result?.code) {
        // On success the list goes to loadSuccess, and the message falls back to 请求成功 when the
        // server sends none.
        AuthNetCodeRule.CODE_sucess -> {
            //成功时把结果交给loadSuccess
            (sendRequestAction.element as SendAuthRequestAction<Any?>).loadSuccess.invoke(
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
            // The three session codes first clear the activity stack and all stored preferences,
            // which removes the saved UUID. Then they open login and still report the failure with
            // the server's code.
            ARouter.getInstance()
                .build("/base/LoginSmsActivity")
                .navigation()
            (sendRequestAction.element as SendAuthRequestAction<Any?>).loadFailure.invoke(
                result?.result,
                result?.code,
                result?.message
            )
        }

        else -> {
            //其他code
            (sendRequestAction.element as SendAuthRequestAction<Any?>).loadFailure.invoke(
                result?.result,
                result?.code,
                result?.message
            )
        }
    }
    (sendRequestAction.element as SendAuthRequestAction<Any?>).endNetworkRequest.invoke()
}
