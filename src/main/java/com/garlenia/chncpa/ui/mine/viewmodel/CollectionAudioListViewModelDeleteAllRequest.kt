/*
 * Runs one request described by a shared SendRequestActionGuoTai and maps the returned code to its
 * callbacks. If login is required and no user UUID is stored, it opens the login screen, reports
 * failure and ends without sending anything. Otherwise it calls startNetworkRequest, awaits
 * sendRequestApi, dispatches on the code, then calls endNetworkRequest. An exception thrown from
 * sendRequestApi skips every later line, including endNetworkRequest, so only a surrounding
 * coroutine exception handler can report it.
 */
package com.garlenia.chncpa.ui.mine.viewmodel

import android.text.TextUtils

import com.alibaba.android.arouter.launcher.ARouter
import com.km.kmbaselib.ext.NetCodeRuleGuoTai
import com.km.kmbaselib.ext.SendRequestActionGuoTai
import com.km.kmbaselib.ext.showToast
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.SPUtils

import kotlin.jvm.internal.Ref

suspend fun deleteAllRequest(sendRequestAction: Ref.ObjectRef<SendRequestActionGuoTai<Any>>) {
    if (sendRequestAction.element.isNeedLogin) {
        // A missing or empty UUID counts as logged out, and this check runs only when isNeedLogin
        // is set.
        if (TextUtils.isEmpty(SPUtils.getString(ConstantUtils.SP_USER_UUID))) {
            ARouter.getInstance().build("/base/LoginPwdActivity").navigation()
            // The constant goes through a string template because loadFailure takes the code as a
            // String.
            sendRequestAction.element.loadFailure.invoke(null, "${NetCodeRuleGuoTai.CODE_no_login}", "未登录")
            sendRequestAction.element.endNetworkRequest.invoke()
            return
        }
    }
    sendRequestAction.element.startNetworkRequest.invoke()
    val result = sendRequestAction.element.sendRequestApi()
    // Branches are tested top to bottom and the first match wins. A null result compares unequal
    // to every literal code, so it ends up in the else branch and reports 数据异常:null unless a
    // constant branch matches first.
    when {
        result?.code == NetCodeRuleGuoTai.CODE_sucess -> {
            sendRequestAction.element.loadSuccess.invoke(result.result, "请求成功")
        }
        result?.code == NetCodeRuleGuoTai.CODE_no_login -> {
            // The session-expiry branches clear all stored preferences, not just the UUID, before
            // they open the login screen.
            SPUtils.clear()
            ARouter.getInstance().build("/base/LoginPwdActivity").navigation()
            sendRequestAction.element.loadFailure.invoke(result?.result, result?.code, "未登录")
        }
        result?.code == NetCodeRuleGuoTai.CODE_login_pass_time -> {
            SPUtils.clear()
            ARouter.getInstance().build("/base/LoginPwdActivity").navigation()
            sendRequestAction.element.loadFailure.invoke(result?.result, result?.code, "用户在其它设备登录，请检查密码是否泄露")
        }
        result?.code == NetCodeRuleGuoTai.CODE_login_other -> {
            SPUtils.clear()
            ARouter.getInstance().build("/base/LoginPwdActivity").navigation()
            sendRequestAction.element.loadFailure.invoke(result?.result, result?.code, "用户在其它设备登录，请检查密码是否泄露")
        }
        result?.code == NetCodeRuleGuoTai.CODE_Have_Collection -> {
            sendRequestAction.element.loadFailure.invoke(result?.result, result?.code, "收藏资源已存在")
        }
        result?.code == "000048" -> {
            sendRequestAction.element.loadFailure.invoke(result?.result, result?.code, "验证信息1小时内只能发送2次，请稍后再试")
        }
        result?.code == "000045" -> {
            sendRequestAction.element.loadFailure.invoke(result?.result, result?.code, "验证信息已发送5次，超过今天限制")
        }
        result?.code == "000046" -> {
            sendRequestAction.element.loadFailure.invoke(result?.result, result?.code, "验证码输入错误")
        }
        result?.code == "100005" -> {
            sendRequestAction.element.loadFailure.invoke(result?.result, result?.code, "验证码错误")
        }
        result?.code == "100004" -> {
            sendRequestAction.element.loadFailure.invoke(result?.result, result?.code, "验证码已过期")
        }
        result?.code == "000001" -> {
            sendRequestAction.element.loadFailure.invoke(result?.result, result?.code, "数据格式异常")
        }
        result?.code == "100008" -> {
            sendRequestAction.element.loadFailure.invoke(result?.result, result?.code, "手机号未曾注册")
        }
        result?.code == "100000" -> {
            sendRequestAction.element.loadFailure.invoke(result?.result, result?.code, "手机号码已注册")
        }
        // These two codes only show a toast and never call loadFailure, so the caller gets no
        // failure callback, though endNetworkRequest still runs below.
        result?.code == "000012" -> {
            showToast("你购买过包年的服务，不需要在购买音乐包或单曲")
        }
        result?.code == "000014" -> {
            showToast("订单不存在")
        }
        result?.code == "000018" -> {
            sendRequestAction.element.loadFailure.invoke(result?.result, result?.code, "订单状态转换异常,请重试")
        }
        else -> {
            sendRequestAction.element.loadFailure.invoke(result?.result, result?.code, "数据异常:${result?.code}")
        }
    }

    // This runs after every branch, success included, so each completed sendRequestApi call ends
    // with one endNetworkRequest.
    sendRequestAction.element.endNetworkRequest.invoke()
}
