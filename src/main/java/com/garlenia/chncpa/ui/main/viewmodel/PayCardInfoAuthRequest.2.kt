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

/**
 * 请求网络
 * @param sendRequestAction 是请求回调配置集合
 * **/
suspend fun payCardInfoAuthRequest(sendRequestAction: Ref.ObjectRef<Any>){
    //是否需要登录，依此判断是否能请求网络
    if((sendRequestAction.element as SendAuthRequestAction).isNeedLogin) {
        // An empty stored user UUID counts as not logged in. The request is never sent, and the
        // login screen opens with CODE_no_login passed to loadFailure.
        if (TextUtils.isEmpty(SPUtils.getString(ConstantUtils.SP_USER_UUID))){
            ARouter.getInstance().build("/base/LoginPwdActivity").navigation()
            (sendRequestAction.element as SendAuthRequestAction).loadFailure(null,AuthNetCodeRule.CODE_no_login,"未登录")
            (sendRequestAction.element as SendAuthRequestAction).endNetworkRequest()
            // On this path startNetworkRequest is never called, but endNetworkRequest already was.
            return
        }
    }
    (sendRequestAction.element as SendAuthRequestAction).startNetworkRequest()
    // If sendRequestApi throws, the endNetworkRequest at the bottom is skipped and the exception
    // handler calls it instead. A null response goes to loadFailure with all arguments null.
    var response:BaseAuthResponse<Any,String>?=(sendRequestAction.element as SendAuthRequestAction).sendRequestApi()
    //这里不try，异常交由外层的CoroutineExceptionHandler处理
    response?.apply {
        // On success, loadSuccess receives "请求成功" when the server message is null.
        when(code){
            AuthNetCodeRule.CODE_sucess ->  (sendRequestAction.element as SendAuthRequestAction).loadSuccess(result,message?:"请求成功")
            AuthNetCodeRule.CODE_no_login,
            AuthNetCodeRule.CODE_login_pass_time ->{
                //去登录
                AppManager.getInstance().clearActivity()
                // Clearing all preferences also removes the UUID checked above, so later requests
                // that need login stop before sending.
                SPUtils.clear()
                ARouter.getInstance().build("/base/LoginPwdActivity").navigation()
                (sendRequestAction.element as SendAuthRequestAction).loadFailure(result,code,message )
            }
            // Handled the same way as the expired-login codes: close activities, clear
            // preferences, open login.
            AuthNetCodeRule.CODE_login_other ->{
                AppManager.getInstance().clearActivity()
                SPUtils.clear()
                ARouter.getInstance().build("/base/LoginPwdActivity").navigation()
                (sendRequestAction.element as SendAuthRequestAction).loadFailure(result,code,message )
            }
            else ->{
                (sendRequestAction.element as SendAuthRequestAction).loadFailure(result,code,message )
            }
        }
    } ?: (sendRequestAction.element as SendAuthRequestAction).loadFailure(null,null,null)

    //处理完请求后，执行结束
    (sendRequestAction.element as SendAuthRequestAction).endNetworkRequest()
}
