/*
 * Runs one network request described by a SendRequestActionGuoTai and routes the outcome to that
 * object's callbacks. Requests that need login are stopped when no user UUID is stored. Otherwise
 * startNetworkRequest runs, sendRequestApi is awaited, and the response code picks loadSuccess,
 * loadFailure with a message, or a toast. Two order codes only show a toast and invoke no
 * callback. Login-related codes also clear stored preferences and open the password login screen.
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

internal suspend fun collectionVideoListRequest(sendRequestAction: Ref.ObjectRef<SendRequestActionGuoTai<Any?>>) {
    // An empty or missing stored UUID counts as logged out, so the request is never sent.
    if (sendRequestAction.element.isNeedLogin && TextUtils.isEmpty(SPUtils.getString(ConstantUtils.SP_USER_UUID))) {
        ARouter.getInstance().build("/base/LoginPwdActivity").navigation()
        sendRequestAction.element.loadFailure.invoke(
            null,
            NetCodeRuleGuoTai.CODE_no_login.toString() + "",
            "未登录"
        )
        // endNetworkRequest runs here without a preceding startNetworkRequest, so end handlers
        // must tolerate an unmatched call.
        sendRequestAction.element.endNetworkRequest.invoke()
        return
    }
    sendRequestAction.element.startNetworkRequest.invoke()
    val response = sendRequestAction.element.sendRequestApi.invoke()
    // A null response has no code, matches no listed branch and falls to else, which reports the
    // message "数据异常:null".
    when (response?.code) {
        NetCodeRuleGuoTai.CODE_sucess -> {
            // The non-null assertion holds because a null response has a null code and cannot
            // reach this branch.
            sendRequestAction.element.loadSuccess.invoke(response!!.result, "请求成功")
        }
        NetCodeRuleGuoTai.CODE_no_login -> {
            // Stored preferences are cleared before the login screen opens, and the caller still
            // receives a failure carrying the server code.
            SPUtils.clear()
            ARouter.getInstance().build("/base/LoginPwdActivity").navigation()
            sendRequestAction.element.loadFailure.invoke(response?.result, response?.code, "未登录")
        }
        // The expired-login and other-device codes get identical handling and the same message.
        NetCodeRuleGuoTai.CODE_login_pass_time -> {
            SPUtils.clear()
            ARouter.getInstance().build("/base/LoginPwdActivity").navigation()
            sendRequestAction.element.loadFailure.invoke(response?.result, response?.code, "用户在其它设备登录，请检查密码是否泄露")
        }
        NetCodeRuleGuoTai.CODE_login_other -> {
            SPUtils.clear()
            ARouter.getInstance().build("/base/LoginPwdActivity").navigation()
            sendRequestAction.element.loadFailure.invoke(response?.result, response?.code, "用户在其它设备登录，请检查密码是否泄露")
        }

        NetCodeRuleGuoTai.CODE_Have_Collection -> {
            sendRequestAction.element.loadFailure.invoke(response?.result, response?.code, "收藏资源已存在")
        }
        //000048	"验证信息1小时内只能发送2次，请稍后再试"
        "000048" -> {
            sendRequestAction.element.loadFailure.invoke(response?.result, response?.code, "验证信息1小时内只能发送2次，请稍后再试")
        }
        //000045	"验证信息已发送5次，超过今天限制"
        "000045" -> {
            sendRequestAction.element.loadFailure.invoke(response?.result, response?.code, "验证信息已发送5次，超过今天限制")
        }
        //000046	"验证码输入错误"
        "000046" -> {
            sendRequestAction.element.loadFailure.invoke(response?.result, response?.code, "验证码输入错误")
        }
        //100005	"验证码错误"
        "100005" -> {
            sendRequestAction.element.loadFailure.invoke(response?.result, response?.code, "验证码错误")
        }
        //100004	"验证码已过期"
        "100004" -> {
            sendRequestAction.element.loadFailure.invoke(response?.result, response?.code, "验证码已过期")
        }
        //000001	"数据格式异常"
        "000001" -> {
            sendRequestAction.element.loadFailure.invoke(response?.result, response?.code, "数据格式异常")
        }
        "100008" -> {
            sendRequestAction.element.loadFailure.invoke(response?.result, response?.code, "手机号未曾注册")
        }
        "100000" -> {
            sendRequestAction.element.loadFailure.invoke(response?.result, response?.code, "手机号码已注册")
        }
        //000012	"你购买过包年的服务，不需要在购买音乐包或单曲"
        "000012" -> {
            "你购买过包年的服务，不需要在购买音乐包或单曲".showToast()
        }
        //000014	"订单不存在"
        "000014" -> {
            "订单不存在".showToast()
        }
        //000018	"订单状态转换异常,请重试"
        "000018" -> {
            sendRequestAction.element.loadFailure.invoke(response?.result, response?.code, "订单状态转换异常,请重试")
        }

        else -> {
            // Any unlisted code, for example "999999", produces the message "数据异常:999999".
            sendRequestAction.element.loadFailure.invoke(response?.result, response?.code, "数据异常:" + response?.code)
        }
    }
    // Reached after every branch of the when, including the toast-only ones, so each sent request
    // ends its loading state once.
    sendRequestAction.element.endNetworkRequest.invoke()
}
