/*
 * Runs one request described by the SendRequestActionGuoTai held in the Ref and routes the outcome
 * to that action's callbacks. If the action needs login and no user UUID is stored, it opens the
 * login page, reports a no-login failure and returns without sending anything. Otherwise it calls
 * startNetworkRequest, awaits sendRequestApi, and branches on the response code. Success goes to
 * loadSuccess. The session codes clear stored values and open login. Most other known codes get a
 * fixed message through loadFailure. endNetworkRequest closes both the early exit and the normal
 * path.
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

//判断是否登录，未登录直接跳登录
suspend fun toMoreClickCall(sendRequestAction: Ref.ObjectRef<SendRequestActionGuoTai<Any?>>) {
    // The login check runs only when the action asks for it. An empty or missing stored UUID
    // counts as logged out.
    if (sendRequestAction.element.isNeedLogin) {
        if (TextUtils.isEmpty(SPUtils.getString(ConstantUtils.SP_USER_UUID))) {
            ARouter.getInstance().build("/base/LoginPwdActivity").navigation()
            sendRequestAction.element.let {
                // The failure passes a null result and the no-login code as a string, the same
                // shape the response branches below pass.
                it.loadFailure.invoke(
                    null,
                    NetCodeRuleGuoTai.CODE_no_login.toString() + "",
                    "未登录"
                )
                // endNetworkRequest is called here because the return skips the call at the end.
                // startNetworkRequest was never called on this path.
                it.endNetworkRequest.invoke()
            }
            return
        }
    }

    sendRequestAction.element.startNetworkRequest.invoke()

    // A null response or null code matches no constant and falls to the else branch, which reports
    // "数据异常:null".
    var responseBean = sendRequestAction.element.sendRequestApi.invoke()
    when (responseBean?.code) {
        NetCodeRuleGuoTai.CODE_sucess -> {
            sendRequestAction.element.loadSuccess.invoke(responseBean.result, "请求成功")

        }

        NetCodeRuleGuoTai.CODE_no_login -> {
            // Clearing stored values and opening the login page repeats in the next two branches.
            // Only the failure message differs.
            SPUtils.clear()
            ARouter.getInstance().build("/base/LoginPwdActivity").navigation()
            sendRequestAction.element.loadFailure.invoke(
                responseBean?.result,
                responseBean?.code,
                "未登录"
            )
        }

        NetCodeRuleGuoTai.CODE_login_pass_time -> {
            SPUtils.clear()
            ARouter.getInstance().build("/base/LoginPwdActivity").navigation()
            sendRequestAction.element.loadFailure.invoke(
                responseBean?.result,
                responseBean?.code,
                "用户在其它设备登录，请检查密码是否泄露"
            )
        }

        NetCodeRuleGuoTai.CODE_login_other -> {
            SPUtils.clear()
            ARouter.getInstance().build("/base/LoginPwdActivity").navigation()
            sendRequestAction.element.loadFailure.invoke(
                responseBean?.result,
                responseBean?.code,
                "用户在其它设备登录，请检查密码是否泄露"
            )
        }

        NetCodeRuleGuoTai.CODE_Have_Collection -> {
            // An existing collection is reported through loadFailure with its own message, not
            // through loadSuccess.
            sendRequestAction.element.loadFailure.invoke(
                responseBean?.result,
                responseBean?.code,
                "收藏资源已存在"
            )
        }

        "000048" -> {
            // From here on, literal server codes map to fixed messages. The trailing commas in the
            // conditions below are legal Kotlin and still match only the one code.
            sendRequestAction.element.loadFailure.invoke(
                responseBean?.result,
                responseBean?.code,
                "验证信息1小时内只能发送2次，请稍后再试"
            )
        }
        "000045", -> {
            sendRequestAction.element.loadFailure.invoke(
                responseBean?.result,
                responseBean?.code,
                "验证信息已发送5次，超过今天限制"
            )
        }
        "000046", -> {
            sendRequestAction.element.loadFailure.invoke(
                responseBean?.result,
                responseBean?.code,
                "验证码输入错误"
            )
        }
        "100005", -> {
            sendRequestAction.element.loadFailure.invoke(
                responseBean?.result,
                responseBean?.code,
                "验证码错误"
            )
        }
        "100004", -> {
            sendRequestAction.element.loadFailure.invoke(
                responseBean?.result,
                responseBean?.code,
                "验证码已过期"
            )
        }
        "000001", -> {
            sendRequestAction.element.loadFailure.invoke(
                responseBean?.result,
                responseBean?.code,
                "数据格式异常"
            )
        }
        "100008", -> {
            sendRequestAction.element.loadFailure.invoke(
                responseBean?.result,
                responseBean?.code,
                "手机号未曾注册"
            )
        }
        "100000", -> {
            sendRequestAction.element.loadFailure.invoke(
                responseBean?.result,
                responseBean?.code,
                "手机号码已注册"
            )
        }
        "000012" -> {
            // (你已经购买过包年的服务或音乐包，不需要在操作)
            showToast("你购买过包年的服务，不需要在购买音乐包或单曲")
        }

        "000014" -> {
            // (订单不存在)
            showToast("订单不存在")
        }

        "000018" -> {
            // Unlike 000012 and 000014 just above, which only show a toast, this code reports
            // through loadFailure.
            sendRequestAction.element.loadFailure.invoke(
                responseBean?.result,
                responseBean?.code,
                "订单状态转换异常,请重试"
            )
        }

        else -> {
            // Any unlisted code is appended to the message, e.g. code "999999" gives
            // "数据异常:999999".
            sendRequestAction.element.loadFailure.invoke(
                responseBean?.result, responseBean?.code,
                "数据异常:" + responseBean?.code
            )
        }
    }
    // Reached after every when branch, including the toast-only ones.
    sendRequestAction.element.endNetworkRequest.invoke()
}
