/*
 * Runs one network request described by a SendRequestActionGuoTai and turns the response code into
 * a success or failure callback. When the action requires login, the stored user UUID is checked
 * first. The start callback fires only after that check passes. The end callback fires both on the
 * early not-logged-in exit and after a response is handled. The login-related codes clear shared
 * preferences and open the password login screen before they report failure.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import android.text.TextUtils

import com.alibaba.android.arouter.launcher.ARouter
import com.km.kmbaselib.ext.NetCodeRuleGuoTai
import com.km.kmbaselib.ext.SendRequestActionGuoTai
import com.km.kmbaselib.ext.showToast
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.SPUtils

/**
 * Suspends while sendRequestApi runs. The action object supplies both the request and every
 * callback, so all UI reactions come from the caller.
 */
internal suspend fun submitGiftMusicRequest(sendRequestAction: SendRequestActionGuoTai<Any?>) {
    if (sendRequestAction.isNeedLogin) {
        // An empty stored UUID counts as logged out. The request is never sent, and loadFailure
        // gets a null result with the no-login code converted to a string.
        if (TextUtils.isEmpty(SPUtils.getString(ConstantUtils.SP_USER_UUID))) {
            ARouter.getInstance().build("/base/LoginPwdActivity").navigation()
            sendRequestAction.loadFailure.invoke(null, "" + NetCodeRuleGuoTai.CODE_no_login, "未登录")
            sendRequestAction.endNetworkRequest.invoke()
            return
        }
    }
    // Fired only once the request will actually be sent, so it pairs with the endNetworkRequest
    // call after the response is handled.
    sendRequestAction.startNetworkRequest.invoke()
    val response = sendRequestAction.sendRequestApi()
    when (response?.code) {
        NetCodeRuleGuoTai.CODE_sucess -> {
            sendRequestAction.loadSuccess.invoke(response?.result, "请求成功")
        }
        else -> {
            when (response?.code) {
                NetCodeRuleGuoTai.CODE_no_login -> {
                    // Wipes all stored preferences, including the UUID, so the next isNeedLogin
                    // check also redirects to login without hitting the network.
                    SPUtils.clear()
                    ARouter.getInstance().build("/base/LoginPwdActivity").navigation()
                    sendRequestAction.loadFailure.invoke(response?.result, response?.code, "未登录")
                }
                NetCodeRuleGuoTai.CODE_login_pass_time -> {
                    SPUtils.clear()
                    ARouter.getInstance().build("/base/LoginPwdActivity").navigation()
                    sendRequestAction.loadFailure.invoke(response?.result, response?.code, "用户在其它设备登录，请检查密码是否泄露")
                }
                NetCodeRuleGuoTai.CODE_login_other -> {
                    SPUtils.clear()
                    ARouter.getInstance().build("/base/LoginPwdActivity").navigation()
                    sendRequestAction.loadFailure.invoke(response?.result, response?.code, "用户在其它设备登录，请检查密码是否泄露")
                }
                NetCodeRuleGuoTai.CODE_Have_Collection -> {
                    sendRequestAction.loadFailure.invoke(response?.result, response?.code, "收藏资源已存在")
                }
                "000048" -> {
                    // From here on, each listed code maps to one fixed message, which is passed to
                    // loadFailure together with the raw code and result.
                    sendRequestAction.loadFailure.invoke(response?.result, response?.code, "验证信息1小时内只能发送2次，请稍后再试")
                }
                "000045" -> {
                    sendRequestAction.loadFailure.invoke(response?.result, response?.code, "验证信息已发送5次，超过今天限制")
                }
                "000046" -> {
                    sendRequestAction.loadFailure.invoke(response?.result, response?.code, "验证码输入错误")
                }
                "100005" -> {
                    sendRequestAction.loadFailure.invoke(response?.result, response?.code, "验证码错误")
                }
                "100004" -> {
                    sendRequestAction.loadFailure.invoke(response?.result, response?.code, "验证码已过期")
                }
                "000001" -> {
                    sendRequestAction.loadFailure.invoke(response?.result, response?.code, "数据格式异常")
                }
                "100008" -> {
                    sendRequestAction.loadFailure.invoke(response?.result, response?.code, "手机号未曾注册")
                }
                "100000" -> {
                    sendRequestAction.loadFailure.invoke(response?.result, response?.code, "手机号码已注册")
                }
                "000012" -> {
                    // This code and the next one only show a toast. Neither loadSuccess nor
                    // loadFailure is invoked, so the caller sees only the end callback.
                    showToast("你购买过包年的服务，不需要在购买音乐包或单曲")
                }
                "000014" -> {
                    showToast("订单不存在")
                }
                "000018" -> {
                    sendRequestAction.loadFailure.invoke(response?.result, response?.code, "订单状态转换异常,请重试")
                }
                else -> {
                    // Any code not listed above is reported with the code itself appended to the
                    // message.
                    sendRequestAction.loadFailure.invoke(response?.result, response?.code, "数据异常:${response?.code}")
                }
            }
        }
    }
    // Reached after every response branch, so anything opened by startNetworkRequest is closed
    // once a response has been handled.
    sendRequestAction.endNetworkRequest.invoke()
}
