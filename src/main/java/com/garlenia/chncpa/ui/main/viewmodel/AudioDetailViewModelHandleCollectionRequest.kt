/*
 * Runs one network request described by a SendRequestActionGuoTai and routes its outcome to the
 * action's callbacks. A login check runs first, then startNetworkRequest, the API call, a dispatch
 * on the response code to loadSuccess, loadFailure or a toast, and finally endNetworkRequest.
 * Session errors clear stored preferences and open the login screen so the user must sign in
 * again.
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

/**
 * Must be called from a coroutine; if sendRequestApi throws, the exception leaves this function
 * before endNetworkRequest, and AudioDetailViewModelMoreActionClickExceptionHandler makes the
 * failure and end callbacks on that path instead.
 */
suspend fun audioDetailViewModelHandleCollectionRequest(sendRequestAction: SendRequestActionGuoTai<Any?>) {
    //是否需要登录
    if (sendRequestAction.isNeedLogin) {
        //去登录
        if (TextUtils.isEmpty(SPUtils.getString(ConstantUtils.SP_USER_UUID))) {
            // An empty stored user id means no session: the request is never sent, loadFailure
            // gets the no-login code as a string, and the early return closes the request itself.
            ARouter.getInstance().build("/base/LoginPwdActivity").navigation()
            sendRequestAction.loadFailure.invoke(null, "${NetCodeRuleGuoTai.CODE_no_login}", "未登录")
            sendRequestAction.endNetworkRequest.invoke()
            return
        }
    }
    sendRequestAction.startNetworkRequest.invoke()
    //开始请求
    val response = sendRequestAction.sendRequestApi.invoke() as BaseResponseGuotai<Any?>?
    when (response?.code) {
        //请求成功
        NetCodeRuleGuoTai.CODE_sucess -> {
            sendRequestAction.loadSuccess.invoke(response!!.result, "请求成功")
        }

        //未登录
        NetCodeRuleGuoTai.CODE_no_login -> {
            // SPUtils.clear wipes all stored preferences, including the user id, so the next
            // login-required call stops at the early check above.
            SPUtils.clear()
            ARouter.getInstance().build("/base/LoginPwdActivity").navigation()
            sendRequestAction.loadFailure.invoke(response?.result, response?.code, "未登录")
        }

        //用户在其它设备登录，请检查密码是否泄露
        NetCodeRuleGuoTai.CODE_login_pass_time -> {
            SPUtils.clear()
            ARouter.getInstance().build("/base/LoginPwdActivity").navigation()
            sendRequestAction.loadFailure.invoke(response?.result, response?.code, "用户在其它设备登录，请检查密码是否泄露")
        }

        NetCodeRuleGuoTai.CODE_login_other -> {
            SPUtils.clear()
            ARouter.getInstance().build("/base/LoginPwdActivity").navigation()
            sendRequestAction.loadFailure.invoke(response?.result, response?.code, "用户在其它设备登录，请检查密码是否泄露")
        }

        //收藏资源已存在
        NetCodeRuleGuoTai.CODE_Have_Collection -> {
            sendRequestAction.loadFailure.invoke(response?.result, response?.code, "收藏资源已存在")
        }

        //验证信息1小时内只能发送2次，请稍后再试
        "000048" -> {
            sendRequestAction.loadFailure.invoke(response?.result, response?.code, "验证信息1小时内只能发送2次，请稍后再试")
        }
        //验证信息已发送5次，超过今天限制
        "000045" -> {
            sendRequestAction.loadFailure.invoke(response?.result, response?.code, "验证信息已发送5次，超过今天限制")
        }

        //验证码输入错误
        "000046" -> {
            sendRequestAction.loadFailure.invoke(response?.result, response?.code, "验证码输入错误")
        }

        //验证码错误
        "100005" -> {
            sendRequestAction.loadFailure.invoke(response?.result, response?.code, "验证码错误")
        }

        //验证码已过期
        "100004" -> {
            sendRequestAction.loadFailure.invoke(response?.result, response?.code, "验证码已过期")
        }

        //数据格式异常
        "000001" -> {
            sendRequestAction.loadFailure.invoke(response?.result, response?.code, "数据格式异常")
        }

        //手机号未曾注册
        "100008" -> {
            sendRequestAction.loadFailure.invoke(response?.result, response?.code, "手机号未曾注册")
        }

        //手机号已注册
        "100000" -> {
            sendRequestAction.loadFailure.invoke(response?.result, response?.code, "手机号码已注册")
        }

        //你购买过包年的服务，不需要在购买音乐包或单曲
        "000012" -> {
            // This and the next branch only show a toast; loadFailure is not called, though
            // endNetworkRequest still runs below.
            showToast("你购买过包年的服务，不需要在购买音乐包或单曲")
        }

        //订单不存在
        "000014" -> {
            showToast("订单不存在")
        }

        //订单状态转换异常
        "000018" -> {
            sendRequestAction.loadFailure.invoke(response?.result, response?.code, "订单状态转换异常,请重试")
        }
        else -> {
            // Any code not listed lands here with the raw code appended, e.g. code 999999 gives
            // 数据异常:999999.
            sendRequestAction.loadFailure.invoke(response?.result, response?.code, "数据异常:${response?.code}")
        }
    }
    // Reached after every when branch, including the toast-only ones, so each request that returns
    // normally pairs startNetworkRequest with this call.
    sendRequestAction.endNetworkRequest.invoke()
}
