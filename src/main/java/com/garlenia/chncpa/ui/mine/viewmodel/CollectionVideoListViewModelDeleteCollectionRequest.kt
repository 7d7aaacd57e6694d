/*
 * Runs one request described by the SendRequestActionGuoTai held in a Ref.ObjectRef and routes the
 * result to that action's callbacks. A login check runs first: if the action needs login and no
 * user UUID is stored, it opens the password login screen, reports failure and returns without
 * sending anything. Otherwise it calls startNetworkRequest, awaits sendRequestApi, and picks
 * loadSuccess or loadFailure from the response code, each with a fixed message. It then calls
 * endNetworkRequest. Every access to the element uses !!, so it must be non-null for the whole
 * call.
 */
package com.garlenia.chncpa.ui.mine.viewmodel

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
 * Suspends while sendRequestApi runs. The action is passed in a Ref wrapper, the same type the
 * exception handler in this package reads, so both can act on one action object.
 */
suspend fun deleteCollectionRequest(sendRequestAction: Ref.ObjectRef<SendRequestActionGuoTai<Any>?>) {
    //如果请求需要登录,并且没有登录,返回登录的错误信息
    if (sendRequestAction.element!!.isNeedLogin && TextUtils.isEmpty(SPUtils.getString(ConstantUtils.SP_USER_UUID))) {
        ARouter.getInstance().build("/base/LoginPwdActivity").navigation()
        // String concatenation turns the constant into a String, the same type as the response
        // codes passed to loadFailure below.
        sendRequestAction.element!!.loadFailure(null, "" + NetCodeRuleGuoTai.CODE_no_login, "未登录")
        // Calls endNetworkRequest even though startNetworkRequest never ran, so the caller's end
        // hook also fires on this early exit.
        sendRequestAction.element!!.endNetworkRequest()
        return
    }
    sendRequestAction.element!!.startNetworkRequest()
    val baseResponseGuotai: BaseResponseGuotai<Any>? =
        sendRequestAction.element!!.sendRequestApi()
    // A null response or a null code matches no branch and falls to else, so loadFailure gets the
    // message "数据异常:null".
    when (baseResponseGuotai?.code) {
        NetCodeRuleGuoTai.CODE_sucess -> { //加载成功
            sendRequestAction.element!!.loadSuccess(
                baseResponseGuotai!!.result,
                "请求成功"
            )
        }
        // The three session-end codes clear all stored preferences, including the user UUID
        // checked above. Each then opens the login screen before reporting failure.
        NetCodeRuleGuoTai.CODE_no_login -> { //未登录
            SPUtils.clear()
            ARouter.getInstance().build("/base/LoginPwdActivity").navigation()
            sendRequestAction.element!!.loadFailure(
                baseResponseGuotai?.result,
                baseResponseGuotai?.code,
                "未登录"
            )
        }
        NetCodeRuleGuoTai.CODE_login_pass_time -> {//用户在其它设备登录
            SPUtils.clear()
            ARouter.getInstance().build("/base/LoginPwdActivity").navigation()
            sendRequestAction.element!!.loadFailure(
                baseResponseGuotai?.result,
                baseResponseGuotai?.code,
                "用户在其它设备登录，请检查密码是否泄露"
            )
        }
        NetCodeRuleGuoTai.CODE_login_other -> {//用户在其它设备登录
            SPUtils.clear()
            ARouter.getInstance().build("/base/LoginPwdActivity").navigation()
            sendRequestAction.element!!.loadFailure(
                baseResponseGuotai?.result,
                baseResponseGuotai?.code,
                "用户在其它设备登录，请检查密码是否泄露"
            )
        }
        // From here on, each branch only chooses the message the user sees; the server's result
        // and code are passed through unchanged.
        NetCodeRuleGuoTai.CODE_Have_Collection -> {//资源已收藏
            sendRequestAction.element!!.loadFailure(
                baseResponseGuotai?.result,
                baseResponseGuotai?.code,
                "收藏资源已存在"
            )
        }
        "000048" -> { //验证信息1小时内只能发送2次，请稍后再试
            sendRequestAction.element!!.loadFailure(
                baseResponseGuotai?.result,
                baseResponseGuotai?.code,
                "验证信息1小时内只能发送2次，请稍后再试"
            )
        }
        "000045" -> { //验证信息已发送5次，超过今天限制
            sendRequestAction.element!!.loadFailure(
                baseResponseGuotai?.result,
                baseResponseGuotai?.code,
                "验证信息已发送5次，超过今天限制"
            )
        }
        "000046" -> { //验证码输入错误
            sendRequestAction.element!!.loadFailure(
                baseResponseGuotai?.result,
                baseResponseGuotai?.code,
                "验证码输入错误"
            )
        }
        "100005" -> { //验证码错误
            sendRequestAction.element!!.loadFailure(
                baseResponseGuotai?.result,
                baseResponseGuotai?.code,
                "验证码错误"
            )
        }
        "100004" -> { //验证码已过期
            sendRequestAction.element!!.loadFailure(
                baseResponseGuotai?.result,
                baseResponseGuotai?.code,
                "验证码已过期"
            )
        }
        "000001" -> { //数据格式异常
            sendRequestAction.element!!.loadFailure(
                baseResponseGuotai?.result,
                baseResponseGuotai?.code,
                "数据格式异常"
            )
        }
        "100008" -> { //注册 手机号未曾注册
            sendRequestAction.element!!.loadFailure(
                baseResponseGuotai?.result,
                baseResponseGuotai?.code,
                "手机号未曾注册"
            )
        }
        "100000" -> { ///注册 手机号码已注册
            sendRequestAction.element!!.loadFailure(
                baseResponseGuotai?.result,
                baseResponseGuotai?.code,
                "手机号码已注册"
            )
        }
        "000012" -> { ///购买过包年的服务，不需要在购买音乐包或单曲
            "你购买过包年的服务，不需要在购买音乐包或单曲".showToast()
        }
        "000014" -> { ///订单不存在
            "订单不存在".showToast()
        }
        "000018" -> { ///订单状态转换异常,请重试
            // Codes 000012 and 000014 above only show a toast and call neither loadSuccess nor
            // loadFailure, so the caller hears only the endNetworkRequest below.
            sendRequestAction.element!!.loadFailure(
                baseResponseGuotai?.result,
                baseResponseGuotai?.code,
                "订单状态转换异常,请重试"
            )
        }
        else -> {//其它异常
            sendRequestAction.element!!.loadFailure(
                baseResponseGuotai?.result,
                baseResponseGuotai?.code,
                "数据异常:${baseResponseGuotai?.code}"
            )
        }
    }
    // Runs after whichever branch matched, so the end hook fires once for every request that was
    // sent.
    sendRequestAction.element!!.endNetworkRequest()
}
