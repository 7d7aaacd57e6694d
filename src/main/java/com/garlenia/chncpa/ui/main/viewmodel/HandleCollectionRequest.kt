/*
 * Sends one request described by a SendRequestActionGuoTai and turns the response code into
 * exactly one outcome for its callbacks. The flow runs in a fixed order: an optional local login
 * check, then startNetworkRequest, then the suspending sendRequestApi call, then a branch on the
 * returned code, then endNetworkRequest. Session codes wipe SPUtils storage and open the login
 * screen through ARouter. Listed business codes get fixed failure texts, two of them only a toast.
 * Any other code falls back to ResponseCodeUtils.getTint for its message.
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

/**@Description:发起请求并处理状态码
 */
suspend fun <T> handleCollectionRequest(sendRequestAction: Ref.ObjectRef<SendRequestActionGuoTai<T>>) {

    // run reads sendRequestAction.element once, so every callback below goes to that same action
    // object, even if the ref is pointed elsewhere while the request is suspended.
    sendRequestAction.element.run {
        //进行登录验证
        if (isNeedLogin) {
            // A request that needs a login is never sent while no user UUID is stored. The caller
            // still gets loadFailure with the no-login code as a string and a null result.
            if (TextUtils.isEmpty(SPUtils.getString(ConstantUtils.SP_USER_UUID))) {
                //未登录时跳转登录页
                ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
                //登录失败
                loadFailure(null, NetCodeRuleGuoTai.CODE_no_login.toString(), "未登录")
                //结束请求
                endNetworkRequest()
                return
            }
        }

        // startNetworkRequest comes before the suspending API call and endNetworkRequest after the
        // branch, so both bracket the call. On the early return above, only endNetworkRequest
        // runs.
        startNetworkRequest()
        val responseResult = sendRequestApi()
        // A null response gives a null code, which matches no listed branch and ends in the else
        // branch with a null code and message.
        when (responseResult?.code) {
            NetCodeRuleGuoTai.CODE_sucess -> {
                loadSuccess(responseResult.result, "请求成功")
            }
            NetCodeRuleGuoTai.CODE_no_login -> {
                // Storage is wiped before the login screen opens, so the stored user UUID is gone
                // and later isNeedLogin checks stop before sending.
                SPUtils.clear()
                ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
                loadFailure(responseResult?.result, responseResult?.code, "未登录")
            }
            NetCodeRuleGuoTai.CODE_login_pass_time -> {
                SPUtils.clear()
                ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
                loadFailure(
                    responseResult?.result,
                    responseResult?.code,
                    "用户在其它设备登录，请检查密码是否泄露"
                )
            }
            NetCodeRuleGuoTai.CODE_login_other -> {
                SPUtils.clear()
                ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
                loadFailure(
                    responseResult?.result,
                    responseResult?.code,
                    "用户在其它设备登录，请检查密码是否泄露"
                )
            }

            NetCodeRuleGuoTai.CODE_Have_Collection -> {
                loadFailure(responseResult?.result, responseResult?.code, "收藏资源已存在")
            }

            "000048" -> {
                loadFailure(
                    responseResult?.result,
                    responseResult?.code,
                    "验证信息1小时内只能发送2次，请稍后再试"
                )
            }
            "000045" -> {
                loadFailure(responseResult?.result, responseResult?.code, "验证信息已发送5次，超过今天限制")
            }

            "000046" -> {
                loadFailure(responseResult?.result, responseResult?.code, "验证码输入错误")
            }

            "100005" -> {
                loadFailure(responseResult?.result, responseResult?.code, "验证码错误")
            }

            "100004" -> {
                loadFailure(responseResult?.result, responseResult?.code, "验证码已过期")
            }

            "000001" -> {
                loadFailure(responseResult?.result, responseResult?.code, "数据格式异常")

            }

            "100008" -> {
                loadFailure(responseResult?.result, responseResult?.code, "手机号未曾注册")
            }

            "100000" -> {
                loadFailure(responseResult?.result, responseResult?.code, "手机号码已注册")
            }

            "000012" -> {
                showToast("你购买过包年的服务，不需要在购买音乐包或单曲")
            }

            "000014" -> {
                showToast("订单不存在")
            }

            "000018" -> {
                loadFailure(responseResult?.result, responseResult?.code, "订单状态转换异常,请重试")
            }

            else -> {
                // For an unlisted code, the text comes from ResponseCodeUtils.getTint, given both
                // the code and the server message.
                loadFailure(
                    responseResult?.result,
                    responseResult?.code,
                    ResponseCodeUtils.getTint(responseResult?.code, responseResult?.message)
                )
            }
        }
        // This runs after every branch of the when, the toast-only ones included.
        endNetworkRequest()
    }
}
