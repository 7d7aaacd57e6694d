/*
 * Runs one request described by a SendRequestActionGuoTai and turns the reply's code into a
 * callback. A login gate runs first: with no stored user UUID it opens the SMS login screen,
 * reports failure and stops before startNetworkRequest. Otherwise it calls startNetworkRequest,
 * awaits sendRequestApi, maps the code to loadSuccess, to loadFailure with a fixed local message,
 * or to a toast, and closes with endNetworkRequest. Session codes also wipe SPUtils storage and
 * reopen the login screen.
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

suspend fun <T> cancleCollectionRequest(
    sendRequestAction: SendRequestActionGuoTai<Any?>
) {

    //检测是否需要登录
    if (sendRequestAction.isNeedLogin) {
        // An empty or missing UUID counts as logged out; the failure code passed on is
        // CODE_no_login turned into a String, like the string codes matched below.
        if (TextUtils.isEmpty(SPUtils.getString(ConstantUtils.SP_USER_UUID))) { //未登录，
            ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
            sendRequestAction.loadFailure.invoke(
                null,
                NetCodeRuleGuoTai.CODE_no_login.toString() + "",
                "未登录"
            )
            sendRequestAction.endNetworkRequest.invoke()
            // Returning here skips startNetworkRequest but still calls endNetworkRequest, so
            // listeners can see an end without a start.
            return
        }
    }

    sendRequestAction.startNetworkRequest.invoke()

    // If sendRequestApi throws, the rest of this function, including endNetworkRequest, does not
    // run.
    var response = sendRequestAction.sendRequestApi()
    with(response) {

        // A null response makes code, result and message null for whichever branch runs.
        when (this?.code) {
            NetCodeRuleGuoTai.CODE_sucess -> sendRequestAction.loadSuccess.invoke(
                this.result,
                "请求成功"
            ) //成功

            NetCodeRuleGuoTai.CODE_no_login -> {
                // Clearing SPUtils removes the stored UUID, so later calls with isNeedLogin stop
                // at the gate above until the user logs in again.
                SPUtils.clear()
                ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
                sendRequestAction.loadFailure.invoke(
                    this?.result,
                    this?.code,
                    "未登录"
                )
            } // 未登录

            // Expired and other-device sessions are handled the same way and show the same
            // message.
            NetCodeRuleGuoTai.CODE_login_pass_time -> {
                SPUtils.clear()
                ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
                sendRequestAction.loadFailure.invoke(
                    this?.result,
                    this?.code,
                    "用户在其它设备登录，请检查密码是否泄露"
                )
            } // 账号过期

            NetCodeRuleGuoTai.CODE_login_other -> {
                SPUtils.clear()
                ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
                sendRequestAction.loadFailure.invoke(
                    this?.result,
                    this?.code,
                    "用户在其它设备登录，请检查密码是否泄露"
                )
            } // 用户在其他设备登陆

            NetCodeRuleGuoTai.CODE_Have_Collection -> {
                sendRequestAction.loadFailure.invoke(
                    this?.result,
                    this?.code,
                    "收藏资源已存在"
                )
            }

            "000048" -> {
                sendRequestAction.loadFailure.invoke(
                    this?.result,
                    this?.code,
                    "验证信息1小时内只能发送2次，请稍后再试"
                )
            } // 验证信息1小时内只能发送2次，请稍后再试

            "000045" -> {
                sendRequestAction.loadFailure.invoke(
                    this?.result,
                    this?.code,
                    "验证信息已发送5次，超过今天限制"
                )
            } // 验证信息已发送5次，超过今天限制

            "000046" -> {
                sendRequestAction.loadFailure.invoke(
                    this?.result,
                    this?.code,
                    "验证码输入错误"
                )
            } // 验证码输入错误

            "100005" -> {
                sendRequestAction.loadFailure.invoke(
                    this?.result,
                    this?.code,
                    "验证码错误"
                )
            } // 验证码错误

            "100004" -> {
                sendRequestAction.loadFailure.invoke(
                    this?.result,
                    this?.code,
                    "验证码已过期"
                )
            } // 验证码已过期

            "000001" -> {
                sendRequestAction.loadFailure.invoke(
                    this?.result,
                    this?.code,
                    "数据格式异常"
                )
            } // 数据格式异常

            "100008" -> {
                sendRequestAction.loadFailure.invoke(
                    this?.result,
                    this?.code,
                    "手机号未曾注册"
                )
            } // 手机号未曾注册

            "100000" -> {
                sendRequestAction.loadFailure.invoke(
                    this?.result,
                    this?.code,
                    "手机号码已注册"
                )
            } // 手机号码已注册

            "000012" -> {
                // These two branches show a toast and call neither loadSuccess nor loadFailure, so
                // the caller only receives endNetworkRequest.
                showToast("你购买过包年的服务，不需要在购买音乐包或单曲")
            } // 你购买过包年的服务，不需要在购买音乐包或单曲

            "000014" -> {
                showToast("订单不存在")
            } // 订单不存在

            "000018" -> {
                sendRequestAction.loadFailure.invoke(
                    this?.result,
                    this?.code,
                    "订单状态转换异常,请重试"
                )
            } // 订单状态转换异常,请重试


            else -> {
                // Codes not listed above get their text from ResponseCodeUtils.getTint, which
                // receives both the code and the server message.
                sendRequestAction.loadFailure.invoke(
                    this?.result,
                    this?.code,
                    ResponseCodeUtils.getTint(this?.code, this?.message)
                )
            }
        }
    }

    // Runs after every branch of the when, success or failure.
    sendRequestAction.endNetworkRequest.invoke()

}
