/*
 * Runs the same request pipeline as requestApi, but for a SendRequestActionGuoTai whose response
 * codes are strings. After the login gate and startNetworkRequest, the code is matched against
 * NetCodeRuleGuoTai constants and a set of literal codes. Most matches map to a fixed failure
 * message chosen here, and ResponseCodeUtils.getTint supplies the message for any other code.
 * endNetworkRequest runs after every branch but is skipped if the request throws. There is no
 * checkCode0 shortcut.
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

/**
 * 国泰返回状态码处理
 */
suspend fun requestApiGuoTai(
    sendRequestAction: Ref.ObjectRef<Any>
) {
    // Stops login-gated requests when no user UUID is stored, reporting the no-login code
    // converted to a string. The request then ends without ever having been started.
    if ((sendRequestAction.element as SendRequestActionGuoTai<Any?>).isNeedLogin) {
        val uuid = SPUtils.getString(ConstantUtils.SP_USER_UUID)
        if (TextUtils.isEmpty(uuid)) {//检查当前用户是否已经登录
            ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
            (sendRequestAction.element as SendRequestActionGuoTai<Any?>).loadFailure(
                null,
                "" + NetCodeRuleGuoTai.CODE_no_login,
                "未登录"
            )
            (sendRequestAction.element as SendRequestActionGuoTai<Any?>).endNetworkRequest()
            return
        }
    }
    (sendRequestAction.element as SendRequestActionGuoTai<Any?>).startNetworkRequest()

    //请求服务器网络
    val response =
        (sendRequestAction.element as SendRequestActionGuoTai<Any?>).sendRequestApi.invoke()
    // A null response gives a null code, which reaches the else branch with a null result, code
    // and message, all of which are passed to getTint.
    when (response?.code) {
        // Success reports a fixed message rather than the server's message.
        NetCodeRuleGuoTai.CODE_sucess -> {
            (sendRequestAction.element as SendRequestActionGuoTai<Any?>).loadSuccess(
                response!!.result,
                "请求成功"
            )
            //服务器返回的数据
        }
        // The three session codes clear all stored preferences, including the UUID, and open the
        // login screen. Unlike requestApi, they leave the activity stack intact, and each passes
        // its own fixed text instead of the server message.
        NetCodeRuleGuoTai.CODE_no_login -> {
            SPUtils.clear()
            ARouter.getInstance().build("/base/LoginSmsActivity").navigation()

            (sendRequestAction.element as SendRequestActionGuoTai<Any?>).loadFailure(
                response?.result,
                response?.code,
                "未登录"
            )
        }
        // This branch reports the same text as the CODE_login_other branch below.
        NetCodeRuleGuoTai.CODE_login_pass_time -> {
            SPUtils.clear()
            ARouter.getInstance().build("/base/LoginSmsActivity").navigation()

            (sendRequestAction.element as SendRequestActionGuoTai<Any?>).loadFailure(
                response?.result,
                response?.code,
                "用户在其它设备登录，请检查密码是否泄露"
            )
        }
        NetCodeRuleGuoTai.CODE_login_other -> {
            SPUtils.clear()
            ARouter.getInstance().build("/base/LoginSmsActivity").navigation()

            (sendRequestAction.element as SendRequestActionGuoTai<Any?>).loadFailure(
                response?.result,
                response?.code,
                "用户在其它设备登录，请检查密码是否泄露"
            )
        }
        // From here on, each known code reports failure with a locally fixed message, and the
        // server's message is discarded.
        NetCodeRuleGuoTai.CODE_Have_Collection -> {
            (sendRequestAction.element as SendRequestActionGuoTai<Any?>).loadFailure(
                response?.result,
                response?.code,
                "收藏资源已存在"
            )
        }
        "000048" -> {
            (sendRequestAction.element as SendRequestActionGuoTai<Any?>).loadFailure(
                response?.result,
                response?.code,
                "验证信息1小时内只能发送2次，请稍后再试"
            )
        }
        "000045" -> {
            (sendRequestAction.element as SendRequestActionGuoTai<Any?>).loadFailure(
                response?.result,
                response?.code,
                "验证信息已发送5次，超过今天限制"
            )
        }
        "000046" -> {
            (sendRequestAction.element as SendRequestActionGuoTai<Any?>).loadFailure(
                response?.result,
                response?.code,
                "验证码输入错误"
            )
        }
        "100005" -> {
            (sendRequestAction.element as SendRequestActionGuoTai<Any?>).loadFailure(
                response?.result,
                response?.code,
                "验证码错误"
            )
        }
        "100004" -> {
            (sendRequestAction.element as SendRequestActionGuoTai<Any?>).loadFailure(
                response?.result,
                response?.code,
                "验证码已过期"
            )
        }
        "000001" -> {
            (sendRequestAction.element as SendRequestActionGuoTai<Any?>).loadFailure(
                response?.result,
                response?.code,
                "数据格式异常"
            )
        }
        "100008" -> {
            (sendRequestAction.element as SendRequestActionGuoTai<Any?>).loadFailure(
                response?.result,
                response?.code,
                "手机号未曾注册"
            )
        }
        "100000" -> {
            (sendRequestAction.element as SendRequestActionGuoTai<Any?>).loadFailure(
                response?.result,
                response?.code,
                "手机号码已注册"
            )
        }
        "000012" -> {
            // This code and the next only show a toast. loadFailure is not called, so the action
            // receives neither success nor failure, only the final endNetworkRequest.
            showToast("你购买过包年的服务，不需要在购买音乐包或单曲")
        }
        "000014" -> {
            showToast("订单不存在")
        }
        "000018" -> {
            (sendRequestAction.element as SendRequestActionGuoTai<Any?>).loadFailure(
                response?.result,
                response?.code,
                "订单状态转换异常,请重试"
            )
        }
        else -> {
            //其它情况直接返回状态码,统一进行集中处理
            (sendRequestAction.element as SendRequestActionGuoTai<Any?>).loadFailure(
                response?.result,
                response?.code,
                ResponseCodeUtils.getTint(response?.code, response?.message)
            )

        }
    }
    (sendRequestAction.element as SendRequestActionGuoTai<Any?>).endNetworkRequest()
}
