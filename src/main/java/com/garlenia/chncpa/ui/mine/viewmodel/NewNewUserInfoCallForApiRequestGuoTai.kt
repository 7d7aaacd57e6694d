/*
 * Runs one request against the GuoTai-style API, where response codes are strings, and turns each
 * known code into a callback, a toast or a redirect. As in getTempDataCallForApiRequest, an action
 * that needs login with no stored user UUID opens the login screen, reports a no-login failure and
 * returns before startNetworkRequest. After sendRequestApi, the when checks codes in order.
 * Success passes the result to loadSuccess. The three session codes clear stored preferences and
 * reopen login. A fixed set of codes report failure with their own text, and any other code gets
 * its text from ResponseCodeUtils.getTint. endNetworkRequest runs after the when, whichever branch
 * was taken.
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

suspend fun newNewUserInfoCallForApiRequestGuoTai(sendRequestAction: Ref.ObjectRef<SendRequestActionGuoTai<Any?>>) {
    if (sendRequestAction.element.isNeedLogin && TextUtils.isEmpty(
            SPUtils.getString(
                ConstantUtils.SP_USER_UUID
            )
        )
    ) {
        ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
        sendRequestAction.element.loadFailure.invoke(
            null,
            NetCodeRuleGuoTai.CODE_no_login.toString(),
            "未登录"
        )
        sendRequestAction.element.endNetworkRequest.invoke()
        return
    }

    sendRequestAction.element.startNetworkRequest.invoke()

    val result = sendRequestAction.element.sendRequestApi() as BaseResponseGuotai<Any?>?

    when {

        // Codes are compared as strings, so a match must be exact, leading zeros included; for
        // example "48" does not reach the "000048" branch.
        result?.code == NetCodeRuleGuoTai.CODE_sucess -> {

            // The server message is dropped here and a fixed success text is always sent.
            sendRequestAction.element.loadSuccess.invoke(result.result, "请求成功")
        }
        result?.code == NetCodeRuleGuoTai.CODE_no_login -> {
            // Only SPUtils is cleared here; the activity stack is left as it is, unlike the
            // session branch in getTempDataCallForApiRequest.
            SPUtils.clear()
            ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
            sendRequestAction.element.loadFailure.invoke(

                result?.result,
                result?.code ?: "",
                "未登录"
            )
        }
        // This branch and the next send the same other-device message, although they match
        // different codes.
        result?.code == NetCodeRuleGuoTai.CODE_login_pass_time -> {
            SPUtils.clear()
            ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
            sendRequestAction.element.loadFailure.invoke(

                result?.result,
                result?.code ?: "",
                "用户在其它设备登录，请检查密码是否泄露"
            )
        }
        result?.code == NetCodeRuleGuoTai.CODE_login_other -> {
            SPUtils.clear()
            ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
            sendRequestAction.element.loadFailure.invoke(

                result?.result,
                result?.code ?: "",
                "用户在其它设备登录，请检查密码是否泄露"
            )
        }
        // A duplicate-collection code is reported as a failure, not a success.
        result?.code == NetCodeRuleGuoTai.CODE_Have_Collection -> {

            sendRequestAction.element.loadFailure.invoke(

                result?.result,
                result?.code ?: "",
                "收藏资源已存在"
            )
        }

        //验证信息1小时内只能发送2次，请稍后再试
        result?.code == "000048" -> {

            sendRequestAction.element.loadFailure.invoke(

                result?.result,
                result?.code ?: "",
                "验证信息1小时内只能发送2次，请稍后再试"
            )
        }

        //验证信息已发送5次，超过今天限制
        result?.code == "000045" -> {

            sendRequestAction.element.loadFailure.invoke(

                result?.result,
                result?.code ?: "",
                "验证信息已发送5次，超过今天限制"
            )
        }

        //验证码输入错误
        result?.code == "000046" -> {

            sendRequestAction.element.loadFailure.invoke(

                result?.result,
                result?.code ?: "",
                "验证码输入错误"
            )
        }
        //验证码错误
        result?.code == "100005" -> {

            sendRequestAction.element.loadFailure.invoke(

                result?.result,
                result?.code ?: "",
                "验证码错误"
            )
        }
        //验证码已过期
        result?.code == "100004" -> {

            sendRequestAction.element.loadFailure.invoke(

                result?.result,
                result?.code ?: "",
                "验证码已过期"
            )
        }
        //数据格式异常
        result?.code == "000001" -> {

            sendRequestAction.element.loadFailure.invoke(

                result?.result,
                result?.code ?: "",
                "数据格式异常"
            )
        }
        //手机号未曾注册
        result?.code == "100008" -> {

            sendRequestAction.element.loadFailure.invoke(

                result?.result,
                result?.code ?: "",
                "手机号未曾注册"
            )
        }
        //手机号码已注册
        result?.code == "100000" -> {

            sendRequestAction.element.loadFailure.invoke(

                result?.result,
                result?.code ?: "",
                "手机号码已注册"
            )
        }
        //已购买过包年服务
        result?.code == "000012" -> {

            // This code and 000014 only show a toast; loadFailure is never called, so callers get
            // no failure callback, though endNetworkRequest still runs.
            showToast("你购买过包年的服务，不需要在购买音乐包或单曲")
        }
        //订单不存在
        result?.code == "000014" -> {

            showToast("订单不存在")
        }

        //订单状态转换异常
        result?.code == "000018" -> {

            sendRequestAction.element.loadFailure.invoke(

                result?.result,
                result?.code ?: "",
                "订单状态转换异常,请重试"
            )
        }

        else -> {
            // A null response ends up here with a null result and code, and the text shown comes
            // from getTint given the raw code and message.
            sendRequestAction.element.loadFailure.invoke(
                result?.result,
                result?.code,
                ResponseCodeUtils.getTint(result?.code, result?.message)
            )
        }
    }





    sendRequestAction.element.endNetworkRequest.invoke()

}
