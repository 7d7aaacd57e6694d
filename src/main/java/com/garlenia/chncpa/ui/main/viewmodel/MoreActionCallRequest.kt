/*
 * Runs one request described by a SendRequestActionGuoTai and maps the response code to its
 * callbacks. The flow is an optional login check, then startNetworkRequest, sendRequestApi, one
 * branch chosen by code, and endNetworkRequest. Exceptions from sendRequestApi are not caught
 * here, so endNetworkRequest is then skipped by this function.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import android.text.TextUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.km.kmbaselib.ext.NetCodeRuleGuoTai
import com.km.kmbaselib.ext.SendRequestActionGuoTai
import com.km.kmbaselib.ext.showToast
import com.km.kmbaselib.http.BaseResponseGuotai
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.SPUtils
import kotlin.jvm.internal.Ref

/**
 * Load data, which is on the status bar of the state, for example, Loading/success/failure.
 */
 suspend fun <T> moreActionCallRequest(sendRequestAction: Ref.ObjectRef<*>) {

    // The login check runs only for actions flagged isNeedLogin; other actions go straight to the
    // request.
    if((sendRequestAction.element as SendRequestActionGuoTai<T>).isNeedLogin){
        // An empty stored user uuid counts as logged out.
        if(TextUtils.isEmpty(SPUtils.getString(ConstantUtils.SP_USER_UUID))){
            // Opens the login route first. The caller then gets a CODE_no_login failure and
            // endNetworkRequest.
            ARouter.getInstance().build("/base/LoginPwdActivity").navigation()
            (sendRequestAction.element as SendRequestActionGuoTai<T>).loadFailure.invoke(null,NetCodeRuleGuoTai.CODE_no_login.toString()+"", "未登录")
            (sendRequestAction.element as SendRequestActionGuoTai<T>).endNetworkRequest.invoke()
            // Returns before startNetworkRequest, so in this path endNetworkRequest is called
            // without a matching start.
            return
        }
    }


    (sendRequestAction.element as SendRequestActionGuoTai<T>).startNetworkRequest.invoke()
    // A null response leaves the code null, so it falls to else: loadFailure(null, null,
    // "数据异常:null"). On success responseGuotai is non-null because its code matched, which makes
    // the !! hold. The "000012" and "000014" branches only show a message and never call
    // loadFailure, although endNetworkRequest still runs after them.
    val responseGuotai= (sendRequestAction.element as SendRequestActionGuoTai<T>).sendRequestApi.invoke() as BaseResponseGuotai<T>?

    when(responseGuotai?.code) {
        //成功
        NetCodeRuleGuoTai.CODE_sucess -> {
            (sendRequestAction.element as SendRequestActionGuoTai<T>).loadSuccess.invoke(responseGuotai!!.result,"请求成功")

         }
        //没有权限
        NetCodeRuleGuoTai.CODE_no_login -> {
            // The no-login, expired-login and other-device codes all clear stored preferences and
            // open the login route. They then report the server's own code and result.
            SPUtils.clear()
            // Navigation happens before loadFailure, so the callback runs after the login screen
            // has been requested.
            ARouter.getInstance().build("/base/LoginPwdActivity").navigation()
            (sendRequestAction.element as SendRequestActionGuoTai<T>).loadFailure.invoke(responseGuotai?.result,responseGuotai?.code, "未登录")
        }
        //登录过期
        NetCodeRuleGuoTai.CODE_login_pass_time -> {
            SPUtils.clear()
            // Same clear-then-navigate order as the no-login branch; only the message differs.
            ARouter.getInstance().build("/base/LoginPwdActivity").navigation()
            (sendRequestAction.element as SendRequestActionGuoTai<T>).loadFailure.invoke(responseGuotai?.result,responseGuotai?.code, "用户在其它设备登录，请检查密码是否泄露")
        }

        //在其它设备登录
        NetCodeRuleGuoTai.CODE_login_other -> {
            SPUtils.clear()
            // Same clear-then-navigate order; this message matches the expired-login branch.
            ARouter.getInstance().build("/base/LoginPwdActivity").navigation()
            (sendRequestAction.element as SendRequestActionGuoTai<T>).loadFailure.invoke(responseGuotai?.result,responseGuotai?.code, "用户在其它设备登录，请检查密码是否泄露")
        }

        //收藏已存在
        NetCodeRuleGuoTai.CODE_Have_Collection -> {
            (sendRequestAction.element as SendRequestActionGuoTai<T>).loadFailure.invoke(responseGuotai?.result,responseGuotai?.code, "收藏资源已存在")
        }

        "000048" -> {
            (sendRequestAction.element as SendRequestActionGuoTai<T>).loadFailure.invoke(responseGuotai?.result,responseGuotai?.code, "验证信息1小时内只能发送2次，请稍后再试")
        }
        //当天短信超限
        "000045" -> {
            (sendRequestAction.element as SendRequestActionGuoTai<T>).loadFailure.invoke(responseGuotai?.result,responseGuotai?.code, "验证信息已发送5次，超过今天限制")
        }
        //验证码错误
        "000046" -> {
            (sendRequestAction.element as SendRequestActionGuoTai<T>).loadFailure.invoke(responseGuotai?.result,responseGuotai?.code, "验证码输入错误")
        }
        //验证码不正确
        "100005" -> {
            (sendRequestAction.element as SendRequestActionGuoTai<T>).loadFailure.invoke(responseGuotai?.result,responseGuotai?.code, "验证码错误")
        }
        //验证码已过期
        "100004" -> {
            (sendRequestAction.element as SendRequestActionGuoTai<T>).loadFailure.invoke(responseGuotai?.result,responseGuotai?.code, "验证码已过期")
        }
        //数据格式异常
        "000001" -> {
            (sendRequestAction.element as SendRequestActionGuoTai<T>).loadFailure.invoke(responseGuotai?.result,responseGuotai?.code, "数据格式异常")
        }

        //手机号未曾注册
        "100008" -> {
            (sendRequestAction.element as SendRequestActionGuoTai<T>).loadFailure.invoke(responseGuotai?.result,responseGuotai?.code, "手机号未曾注册")
        }
        //手机号码已注册
        "100000" -> {
            (sendRequestAction.element as SendRequestActionGuoTai<T>).loadFailure.invoke(responseGuotai?.result,responseGuotai?.code, "手机号码已注册")
        }
        "000012"->{
            "你购买过包年的服务，不需要在购买音乐包或单曲".showToast()
        }
        "000014"->{
            "订单不存在".showToast()
        }
        "000018"->{
            (sendRequestAction.element as SendRequestActionGuoTai<T>).loadFailure.invoke(responseGuotai?.result,responseGuotai?.code, "订单状态转换异常,请重试")
        }
        else->{
            //数据异常
            (sendRequestAction.element as SendRequestActionGuoTai<T>).loadFailure.invoke(responseGuotai?.result,responseGuotai?.code, "数据异常:${responseGuotai?.code}")
        }
    }

    (sendRequestAction.element as SendRequestActionGuoTai<T>).endNetworkRequest.invoke()

}
