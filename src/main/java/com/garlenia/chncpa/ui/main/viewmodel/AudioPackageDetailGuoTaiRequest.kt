/*
 * Runs one request described by a SendRequestActionGuoTai and routes its response code to the
 * action's callbacks. A login gate runs first. Otherwise startNetworkRequest fires, sendRequestApi
 * is awaited, and a when chain maps the code to loadSuccess, to loadFailure with a fixed message,
 * or to a session reset that sends the user to the SMS login screen. endNetworkRequest closes both
 * the gate path and the request path.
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

internal suspend fun requestAudioPackageDetail(sendRequestAction: SendRequestActionGuoTai<Any?>) {
    // Only requests flagged isNeedLogin are gated, and an empty stored user UUID counts as logged
    // out. On this path startNetworkRequest is never invoked, but endNetworkRequest still is.
    if (sendRequestAction.isNeedLogin && TextUtils.isEmpty(SPUtils.getString(ConstantUtils.SP_USER_UUID))) {
        ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
        sendRequestAction.loadFailure(null, NetCodeRuleGuoTai.CODE_no_login.toString() + "", "未登录")
        sendRequestAction.endNetworkRequest.invoke()
        return
    }

    sendRequestAction.startNetworkRequest.invoke()
    // A null response makes every code comparison below false, so it lands in the else branch with
    // a null result, code and message.
    val response: BaseResponseGuotai<Any?>? = sendRequestAction.sendRequestApi()
    when {
        response?.code == NetCodeRuleGuoTai.CODE_sucess -> sendRequestAction.loadSuccess(response.result, "请求成功")
        response?.code == NetCodeRuleGuoTai.CODE_no_login -> {
            // Clearing all stored preferences also removes the user UUID, so the next isNeedLogin
            // request is stopped by the gate above.
            SPUtils.clear()
            ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
            sendRequestAction.loadFailure(response.result, response.code, "未登录")
        }
        response?.code == NetCodeRuleGuoTai.CODE_login_pass_time -> {
            SPUtils.clear()
            ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
            sendRequestAction.loadFailure(response.result, response.code, "用户在其它设备登录，请检查密码是否泄露")
        }
        response?.code == NetCodeRuleGuoTai.CODE_login_other -> {
            SPUtils.clear()
            ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
            sendRequestAction.loadFailure(response.result, response.code, "用户在其它设备登录，请检查密码是否泄露")

        }
        response?.code == NetCodeRuleGuoTai.CODE_Have_Collection -> sendRequestAction.loadFailure(
            response.result,
            response.code,
            "收藏资源已存在"
        )
        response?.code == "000048" -> sendRequestAction.loadFailure(response.result, response.code, "验证信息1小时内只能发送2次，请稍后再试")
        response?.code == "000045" -> sendRequestAction.loadFailure(response.result, response.code, "验证信息已发送5次，超过今天限制")
        response?.code == "000046" -> sendRequestAction.loadFailure(response.result, response.code, "验证码输入错误")
        response?.code == "100005" -> sendRequestAction.loadFailure(response.result, response.code, "验证码错误")
        response?.code == "100004" -> sendRequestAction.loadFailure(response.result, response.code, "验证码已过期")
        response?.code == "000001" -> sendRequestAction.loadFailure(response.result, response.code, "数据格式异常")
        response?.code == "100008" -> sendRequestAction.loadFailure(response.result, response.code, "手机号未曾注册")
        response?.code == "100000" -> sendRequestAction.loadFailure(response.result, response.code, "手机号码已注册")
        response?.code == "000012" -> {
            // For this code and for 000014 only a toast is shown; neither loadSuccess nor
            // loadFailure is called.
            showToast("你购买过包年的服务，不需要在购买音乐包或单曲")
        }
        response?.code == "000014" -> {
            showToast("订单不存在")
        }
        response?.code == "000018" -> sendRequestAction.loadFailure(
            response.result,
            response.code,
            "订单状态转换异常,请重试"
        )
        else -> {
            // Any code not listed above gets its message from ResponseCodeUtils.getTint, which is
            // given the server's code and message.
            sendRequestAction.loadFailure(response?.result, response?.code, ResponseCodeUtils.getTint(response?.code, response?.message))

        }
    }

    // Reached after every branch above, but an exception thrown by sendRequestApi leaves this
    // function before it runs.
    sendRequestAction.endNetworkRequest.invoke()

}
