/*
 * Runs one guarded request that returns the Guotai-style response and turns its string result code
 * into the action's success callback, its failure callback, or, for two order codes, a toast. The
 * action is read through a Ref, so each step uses whatever element the Ref holds at that moment.
 * The order is a login check, then startNetworkRequest, then sendRequestApi, then dispatch on the
 * code, then endNetworkRequest.
 */
package com.garlenia.chncpa.ui.mine.viewmodel

import android.text.TextUtils

import com.alibaba.android.arouter.launcher.ARouter
import com.km.kmbaselib.ext.NetCodeRuleGuoTai
import com.km.kmbaselib.ext.SendRequestActionGuoTai
import com.km.kmbaselib.ext.showToast
import com.km.kmbaselib.http.BaseResponseGuotai
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.ResponseCodeUtils
import com.km.kmbaselib.utils.SPUtils

import kotlin.jvm.internal.Ref

suspend fun newUserInfoRequest(sendRequestAction: Ref.ObjectRef<SendRequestActionGuoTai<Any?>>) {
    //登录判断
    if (sendRequestAction.element.isNeedLogin) {
        // TextUtils.isEmpty treats both null and "" as no login, so only a non-empty stored user
        // UUID lets the request go on; the UUID is not checked against the server here.
        val token = SPUtils.getString(ConstantUtils.SP_USER_UUID)
        if (TextUtils.isEmpty(token)) {
            //跳转登录
            ARouter.getInstance().build("/base/LoginSmsActivity")
                    .navigation()
            //失败回调
            sendRequestAction.element.loadFailure.invoke(null, NetCodeRuleGuoTai.CODE_no_login+"", "未登录")
            //结束网络请求
            sendRequestAction.element.endNetworkRequest.invoke()
            // This early exit reports failure and ends the request without ever calling
            // startNetworkRequest, so end handlers must cope with an end that has no matching
            // start.
            return
        }
    }
    //开始请求网络---显示加载
    sendRequestAction.element.startNetworkRequest.invoke()

    val sendRequestApi = sendRequestAction.element.sendRequestApi
    // The unchecked cast assumes sendRequestApi yields a BaseResponseGuotai or null; a null
    // response makes the code null, which falls to the else branch with a null code and a null
    // message.
    val response: BaseResponseGuotai<Any?>? = sendRequestApi.invoke() as BaseResponseGuotai<Any?>?
    when(response?.code){
        NetCodeRuleGuoTai.CODE_sucess -> {
            //成功回调
            sendRequestAction.element.loadSuccess.invoke(response?.result, "请求成功")
        }
        NetCodeRuleGuoTai.CODE_no_login -> {
            // Clearing all stored preferences also removes the UUID, so later requests with
            // isNeedLogin stop at the early check instead of reaching the server.
            SPUtils.clear()
            //跳转登录
            ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
            sendRequestAction.element.loadFailure.invoke(response?.result, response?.code, "未登录")
        }
        NetCodeRuleGuoTai.CODE_login_pass_time -> {
            SPUtils.clear()
            //跳转登录
            ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
            sendRequestAction.element.loadFailure.invoke(response?.result, response?.code, "用户在其它设备登录，请检查密码是否泄露")
        }
        // CODE_login_pass_time and CODE_login_other are handled the same way, down to the same
        // message text.
        NetCodeRuleGuoTai.CODE_login_other -> {
            SPUtils.clear()
            //跳转登录
            ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
            sendRequestAction.element.loadFailure.invoke(response?.result, response?.code, "用户在其它设备登录，请检查密码是否泄露")
        }
        NetCodeRuleGuoTai.CODE_Have_Collection -> {
            sendRequestAction.element.loadFailure.invoke(response?.result, response?.code, "收藏资源已存在")
        }
        "000048" -> {
            // Result codes are compared as strings here, which is why the early no-login path
            // appends an empty string to CODE_no_login.
            sendRequestAction.element.loadFailure.invoke(response?.result, response?.code, "验证信息1小时内只能发送2次，请稍后再试")
        }
        "000045" -> {
            sendRequestAction.element.loadFailure.invoke(response?.result, response?.code, "验证信息已发送5次，超过今天限制")
        }
        "000046" -> {
            sendRequestAction.element.loadFailure.invoke(response?.result, response?.code, "验证码输入错误")
        }
        "100005" -> {
            sendRequestAction.element.loadFailure.invoke(response?.result, response?.code, "验证码错误")
        }
        "100004" -> {
            sendRequestAction.element.loadFailure.invoke(response?.result, response?.code, "验证码已过期")
        }
        "000001" -> {
            sendRequestAction.element.loadFailure.invoke(response?.result, response?.code, "数据格式异常")
        }
        "100008" -> {
            sendRequestAction.element.loadFailure.invoke(response?.result, response?.code, "手机号未曾注册")
        }
        "100000" -> {
            sendRequestAction.element.loadFailure.invoke(response?.result, response?.code, "手机号码已注册")
        }
        "000012"->{
            // For codes 000012 and 000014 only a toast is shown; neither loadSuccess nor
            // loadFailure runs, so the caller sees only the endNetworkRequest call.
            showToast("你购买过包年的服务，不需要在购买音乐包或单曲")
        }
        "000014"->{
            showToast("订单不存在")
        }
        "000018"->{
            sendRequestAction.element.loadFailure.invoke(response?.result, response?.code, "订单状态转换异常,请重试")
        }
        else -> {
            // Codes not listed above get their text from ResponseCodeUtils.getTint, which also
            // receives the server message.
            sendRequestAction.element.loadFailure.invoke(response?.result, response?.code, ResponseCodeUtils.getTint(response?.code,response?.message))
        }
    }

    //结束网络请求
    sendRequestAction.element.endNetworkRequest.invoke()
}
