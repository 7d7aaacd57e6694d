/*
 * Runs a request described by a SendRequestActionGuoTai held in a Ref.ObjectRef and turns the
 * response code into exactly one callback or toast. Two copies exist, as extensions on
 * AllMusicViewModel and VideoDetailViewModel, and both follow the same path. First a login guard
 * runs, then startNetworkRequest, then sendRequestApi, then code dispatch, then endNetworkRequest.
 * Both rely on SPUtils holding the user UUID, and on ARouter to open the login screen when a
 * session is missing or rejected.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import android.text.TextUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.km.kmbaselib.ext.NetCodeRuleGuoTai
import com.km.kmbaselib.ext.SendRequestActionGuoTai
import com.km.kmbaselib.ext.showToast
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.ResponseCodeUtils
import com.km.kmbaselib.utils.SPUtils
import kotlin.jvm.internal.Ref
import com.km.kmbaselib.http.BaseResponseGuotai

/**
 * Suspends while sendRequestApi runs, so it must be called from a coroutine. The action's
 * callbacks are read through sendRequestAction.element on every step, so whatever action the Ref
 * holds at that moment is the one used.
 */
suspend fun AllMusicViewModel.cancelCollectionRequest(sendRequestAction: Ref.ObjectRef<SendRequestActionGuoTai<Any?>>) {
    //是否需要登录
    if (sendRequestAction.element.isNeedLogin && TextUtils.isEmpty(SPUtils.getString(ConstantUtils.SP_USER_UUID))) {
        // A request flagged isNeedLogin with no stored user UUID never reaches the network. It
        // opens the login route instead.
        ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
        // The no-login code is passed as a string because the failure callback takes the code in
        // the same form as response codes.
        sendRequestAction.element.loadFailure(null, NetCodeRuleGuoTai.CODE_no_login.toString(), "未登录")
        // endNetworkRequest runs even though startNetworkRequest was skipped, so callers must
        // handle an end without a matching start.
        sendRequestAction.element.endNetworkRequest()
        return
    }
    // startNetworkRequest is called before the request is sent so the caller can enter its loading
    // state first.
    sendRequestAction.element.startNetworkRequest()
    val response = sendRequestAction.element.sendRequestApi()
    // Codes are matched as exact strings. A null response has a null code, matches no constant and
    // falls to the else branch.
    when (response?.code) {
        NetCodeRuleGuoTai.CODE_sucess -> {
            sendRequestAction.element.loadSuccess(response.result, "请求成功")
        }
        NetCodeRuleGuoTai.CODE_no_login -> {
            // Clearing SPUtils also removes SP_USER_UUID, so any later isNeedLogin request is
            // stopped by the guard above until the user logs in again.
            SPUtils.clear()
            ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
            sendRequestAction.element.loadFailure(response.result, response?.code, "未登录")
        }
        // The expired-login and other-device codes get the same failure message.
        NetCodeRuleGuoTai.CODE_login_pass_time -> {
            SPUtils.clear()
            ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
            sendRequestAction.element.loadFailure(response.result, response?.code, "用户在其它设备登录，请检查密码是否泄露")
        }
        NetCodeRuleGuoTai.CODE_login_other -> {
            SPUtils.clear()
            ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
            sendRequestAction.element.loadFailure(response.result, response?.code, "用户在其它设备登录，请检查密码是否泄露")
        }
        NetCodeRuleGuoTai.CODE_Have_Collection -> {
            sendRequestAction.element.loadFailure(response.result, response?.code, "收藏资源已存在")
        }
        "000048" -> {
            // Each of these literal codes maps to a fixed failure message and ignores the server's
            // message.
            sendRequestAction.element.loadFailure(
                response.result,
                response?.code,
                "验证信息1小时内只能发送2次，请稍后再试"
            )
        }
        "000045" -> {
            sendRequestAction.element.loadFailure(
                response.result,
                response?.code,
                "验证信息已发送5次，超过今天限制"
            )
        }
        "000046" -> {
            sendRequestAction.element.loadFailure(response.result, response?.code, "验证码输入错误")
        }
        "100005" -> {
            sendRequestAction.element.loadFailure(response.result, response?.code, "验证码错误")
        }
        "100004" -> {
            sendRequestAction.element.loadFailure(response.result, response?.code, "验证码已过期")
        }
        "000001" -> {
            sendRequestAction.element.loadFailure(response.result, response?.code, "数据格式异常")
        }
        "100008" -> {
            sendRequestAction.element.loadFailure(response.result, response?.code, "手机号未曾注册")
        }
        "100000" -> {
            sendRequestAction.element.loadFailure(response.result, response?.code, "手机号码已注册")
        }
        "000012" -> {
            "你购买过包年的服务，不需要在购买音乐包或单曲".showToast()
        }
        "000014" -> {
            "订单不存在".showToast()
        }
        "000018" -> {
            // The two branches just above only show a toast. They call neither loadSuccess nor
            // loadFailure, so for those codes the caller gets only the end callback.
            sendRequestAction.element.loadFailure(response.result, response?.code, "订单状态转换异常,请重试")
        }
        else -> {
            // Used for any unlisted code and for a null response. ResponseCodeUtils.getTint builds
            // the text from the code and the server message, both of which may be null.
            sendRequestAction.element.loadFailure(
                response?.result,
                response?.code,
                ResponseCodeUtils.getTint(response?.code, response?.message)
            )
        }
    }
    // Reached after every branch, including the toast-only ones, so the caller's loading state is
    // always closed once the request returns.
    sendRequestAction.element.endNetworkRequest()
}

/**
 * 取消收藏
 */
suspend fun VideoDetailViewModel.cancelCollectionRequest(sendRequestAction: Ref.ObjectRef<SendRequestActionGuoTai<Any?>>) {
    // Video detail copy of the same flow, written as an if-else chain with explicit invoke calls.
    // It has the same codes, messages and callback order as the AllMusicViewModel version.
    if (sendRequestAction.element.isNeedLogin && TextUtils.isEmpty(SPUtils.getString(ConstantUtils.SP_USER_UUID))) {
        ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
        sendRequestAction.element.loadFailure.invoke(null, NetCodeRuleGuoTai.CODE_no_login.toString() + "", "未登录")
        sendRequestAction.element.endNetworkRequest.invoke()
        return
    }
    sendRequestAction.element.startNetworkRequest.invoke()
    // The as-cast needs sendRequestApi to return a BaseResponseGuotai or null. Any other type
    // throws ClassCastException here, and endNetworkRequest is then never called.
    val baseBean = sendRequestAction.element.sendRequestApi.invoke() as BaseResponseGuotai<*>?
    if (baseBean?.code == NetCodeRuleGuoTai.CODE_sucess) { //请求成功
        sendRequestAction.element.loadSuccess.invoke(baseBean.result, "请求成功")
    } else if (baseBean?.code == NetCodeRuleGuoTai.CODE_no_login) {//未登录
        // This clears the stored session before routing to login, as in the when-based version.
        SPUtils.clear()
        ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
        sendRequestAction.element.loadFailure.invoke(baseBean.result, baseBean.code, "未登录")
    } else if (baseBean?.code == NetCodeRuleGuoTai.CODE_login_pass_time) { //登陆信息失效
        SPUtils.clear()
        ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
        sendRequestAction.element.loadFailure.invoke(baseBean.result, baseBean.code, "用户在其它设备登录，请检查密码是否泄露")
    } else if (baseBean?.code == NetCodeRuleGuoTai.CODE_login_other) { //用户在其它设备登录
        SPUtils.clear()
        ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
        sendRequestAction.element.loadFailure.invoke(baseBean.result, baseBean.code, "用户在其它设备登录，请检查密码是否泄露")
    } else if (baseBean?.code == NetCodeRuleGuoTai.CODE_Have_Collection) { //收藏资源已存在
        sendRequestAction.element.loadFailure.invoke(baseBean.result, baseBean.code, "收藏资源已存在")
    } else if (baseBean?.code == "000048") { //验证信息1小时内只能发送2次，请稍后再试
        sendRequestAction.element.loadFailure.invoke(baseBean.result, baseBean.code, "验证信息1小时内只能发送2次，请稍后再试")
    } else if (baseBean?.code == "000045") { //验证信息已发送5次，超过今天限制
        sendRequestAction.element.loadFailure.invoke(baseBean.result, baseBean.code, "验证信息已发送5次，超过今天限制")
    } else if (baseBean?.code == "000046") { //验证码输入错误
        sendRequestAction.element.loadFailure.invoke(baseBean.result, baseBean.code, "验证码输入错误")
    } else if (baseBean?.code == "100005") { //验证码错误
        sendRequestAction.element.loadFailure.invoke(baseBean.result, baseBean.code, "验证码错误")
    } else if (baseBean?.code == "100004") { //验证码已过期
        sendRequestAction.element.loadFailure.invoke(baseBean.result, baseBean.code, "验证码已过期")
    } else if (baseBean?.code == "000001") { //数据格式异常
        sendRequestAction.element.loadFailure.invoke(baseBean.result, baseBean.code, "数据格式异常")
    } else if (baseBean?.code == "100008") { //手机号未曾注册
        sendRequestAction.element.loadFailure.invoke(baseBean.result, baseBean.code, "手机号未曾注册")
    } else if (baseBean?.code == "100000") { //手机号码已注册
        sendRequestAction.element.loadFailure.invoke(baseBean.result, baseBean.code, "手机号码已注册")
    } else if (baseBean?.code == "000012") { //你购买过包年的服务，不需要在购买音乐包或单曲
        "你购买过包年的服务，不需要在购买音乐包或单曲".showToast()
    } else if (baseBean?.code == "000014") { //订单不存在
        "订单不存在".showToast()
    } else if (baseBean?.code == "000018") { //订单状态转换异常,请重试
        sendRequestAction.element.loadFailure.invoke(baseBean.result, baseBean.code, "订单状态转换异常,请重试")
    } else { //请求失败
        // baseBean is null here when the API returned null, so result and code reach the callback
        // as null.
        sendRequestAction.element.loadFailure.invoke(baseBean?.result, baseBean?.code, ResponseCodeUtils.getTint(baseBean?.code, baseBean?.message))
    }
    // Runs after every branch of the chain.
    sendRequestAction.element.endNetworkRequest.invoke()
}
