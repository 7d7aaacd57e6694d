/*
 * Follows the same flow as sendRequest but for SendRequestActionGuoTai and BaseResponseGuotai,
 * whose code is a String matched against NetCodeRuleGuoTai constants and literal codes. If a
 * login-gated call has no stored user UUID, it goes to the SMS login route and fails without a
 * network call. Most known codes report a fixed local message instead of the server's message, and
 * codes not listed get their text from ResponseCodeUtils.getTint, which gets both code and server
 * message. There is no checkCode switch, and the auth codes clear SPUtils but do not clear
 * activities as sendRequest does.
 */
package com.garlenia.chncpa.ui.main.viewmodel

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

suspend fun sendRequestGuoTai(sendRequestAction: Ref.ObjectRef<*>) {
    val sendRequestActionTemp = sendRequestAction.element as SendRequestActionGuoTai<Any?>
    if (sendRequestActionTemp.isNeedLogin) { //需要登录
        if (TextUtils.isEmpty(SPUtils.getString(ConstantUtils.SP_USER_UUID))) {
            ARouter.getInstance()
                .build("/base/LoginSmsActivity")
                .navigation()
            // String concatenation turns the constant into the String code type that loadFailure
            // takes here, the same type as response.code in the branches below.
            sendRequestActionTemp.loadFailure(null, "" + NetCodeRuleGuoTai.CODE_no_login, "未登录")
            sendRequestActionTemp.endNetworkRequest()
            return
        }
    }

    // This point is reached only when login is not required or a UUID exists, so start and end are
    // paired around sendRequestApi.
    sendRequestActionTemp.startNetworkRequest()
    // A null response gives a null code, which matches no branch, so the else reports failure with
    // getTint(null, null).
    val response = sendRequestActionTemp.sendRequestApi() as BaseResponseGuotai<Any?>?

    when (response?.code) { //根据返回码 处理不同页面的响应
        NetCodeRuleGuoTai.CODE_sucess -> { //请求成功
            // Success always reports a fixed message, never the server's message.
            sendRequestActionTemp.loadSuccess(response.result, "请求成功") //请求成功
        }
        NetCodeRuleGuoTai.CODE_no_login -> { //未登陆或登录失效 跳转登录
            SPUtils.clear()
            ARouter.getInstance()
                    .build("/base/LoginSmsActivity")
                    .navigation()
            sendRequestActionTemp.loadFailure(response.result, response.code,  "未登录") //请求失败
        }
        NetCodeRuleGuoTai.CODE_login_pass_time -> { //登录过期或被退出 跳转登陆
            SPUtils.clear()
            ARouter.getInstance()
                    .build("/base/LoginSmsActivity")
                    .navigation()
            // CODE_login_pass_time and CODE_login_other report the same fixed message.
            sendRequestActionTemp.loadFailure(response.result, response.code, "用户在其它设备登录，请检查密码是否泄露") //请求失败
        }
        NetCodeRuleGuoTai.CODE_login_other -> { //在其他地方登录 跳转登陆
            SPUtils.clear()
            ARouter.getInstance()
                    .build("/base/LoginSmsActivity")
                    .navigation()
            sendRequestActionTemp.loadFailure(response.result, response.code, "用户在其它设备登录，请检查密码是否泄露") //请求失败
        }
        // From here on, each branch maps its code to a fixed failure message and touches no
        // session state.
        NetCodeRuleGuoTai.CODE_Have_Collection -> {
            sendRequestActionTemp.loadFailure(response.result, response.code, "收藏资源已存在") //请求失败
        }
        "000048" -> {
            sendRequestActionTemp.loadFailure(response.result, response.code, "验证信息1小时内只能发送2次，请稍后再试") //请求失败
        }
        "000045" -> {
            sendRequestActionTemp.loadFailure(response.result, response.code, "验证信息已发送5次，超过今天限制") //请求失败
        }
        "000046" -> {
            sendRequestActionTemp.loadFailure(response.result, response.code, "验证码输入错误") //请求失败
        }
        "100005" -> {
            sendRequestActionTemp.loadFailure(response.result, response.code, "验证码错误") //请求失败
        }
        "100004" -> {
            sendRequestActionTemp.loadFailure(response.result, response.code, "验证码已过期") //请求失败
        }
        "000001" -> {
            sendRequestActionTemp.loadFailure(response.result, response.code, "数据格式异常") //请求失败
        }
        "100008" -> {
            sendRequestActionTemp.loadFailure(response.result, response.code, "手机号未曾注册") //请求失败
        }
        "100000" -> {
            sendRequestActionTemp.loadFailure(response.result, response.code, "手机号码已注册") //请求失败
        }
        "000012" -> {
            // This branch and the "000014" branch only show a toast, so neither loadSuccess nor
            // loadFailure runs before endNetworkRequest.
            showToast("你购买过包年的服务，不需要在购买音乐包或单曲")
        }
        "000014" -> {
            showToast("订单不存在")
        }
        "000018" -> {
            sendRequestActionTemp.loadFailure(response.result, response.code, "订单状态转换异常,请重试") //请求失败
        }
        else -> sendRequestActionTemp.loadFailure(response?.result, response?.code, ResponseCodeUtils.getTint(response?.code,response?.message)) //请求失败 其它状态
    }

    sendRequestActionTemp.endNetworkRequest() //结束请求
}
