/*
 * Runs one API call in a coroutine. The steps are a login check, startNetworkRequest, the request,
 * one branch chosen by the string status code, and endNetworkRequest. Codes that end the session
 * clear preferences and open the SMS login page before reporting failure.
 */
package com.km.kmbaselib.ext

import android.text.TextUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.ResponseCodeUtils
import com.km.kmbaselib.utils.SPUtils
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 主接口（BaseResponseGuotai）的协程请求：状态码见 NetCodeRuleGuoTai，
 * 请求或回调抛出的异常按 CODE_all 失败处理
 */
fun <T> CoroutineScope.callForApiRequestGuoTai(
    isNeedLogin: Boolean = true,
    actionDsl: SendRequestActionGuoTai<T>.() -> Unit
) {
    // The DSL runs before launch, so every callback is set when the coroutine starts.
    val action = SendRequestActionGuoTai<T>(isNeedLogin).apply(actionDsl)
    // Exceptions from the request or from any callback land here and give loadFailure with
    // CODE_all, then endNetworkRequest; the end call at the bottom of the block is skipped in that
    // case.
    launch(CoroutineExceptionHandler { _, throwable ->
        action.loadFailure(null, NetCodeRuleGuoTai.CODE_all, throwable.message ?: "")
        action.endNetworkRequest()
    }) {
        // An empty stored user UUID stops the call before startNetworkRequest, so callers see a
        // failure and an end without a start.
        if (action.isNeedLogin && TextUtils.isEmpty(SPUtils.getString(ConstantUtils.SP_USER_UUID))) {
            ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
            action.loadFailure(null, NetCodeRuleGuoTai.CODE_no_login, "未登录")
            action.endNetworkRequest()
            return@launch
        }
        action.startNetworkRequest()
        val response = action.sendRequestApi()
        // A null response gives a null code and falls to else, which passes a null code to
        // loadFailure. Codes 000012 and 000014 only show a toast and call neither loadSuccess nor
        // loadFailure.
        when (val code = response?.code) {
            NetCodeRuleGuoTai.CODE_sucess -> action.loadSuccess(response.result, "请求成功")
            NetCodeRuleGuoTai.CODE_no_login -> {
                SPUtils.clear()
                ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
                action.loadFailure(response.result, code, "未登录")
            }
            NetCodeRuleGuoTai.CODE_login_pass_time, NetCodeRuleGuoTai.CODE_login_other -> {
                SPUtils.clear()
                ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
                action.loadFailure(response.result, code, "用户在其它设备登录，请检查密码是否泄露")
            }
            NetCodeRuleGuoTai.CODE_Have_Collection -> action.loadFailure(response.result, code, "收藏资源已存在")
            "000048" -> action.loadFailure(response.result, code, "验证信息1小时内只能发送2次，请稍后再试")
            "000045" -> action.loadFailure(response.result, code, "验证信息已发送5次，超过今天限制")
            "000046" -> action.loadFailure(response.result, code, "验证码输入错误")
            "100005" -> action.loadFailure(response.result, code, "验证码错误")
            "100004" -> action.loadFailure(response.result, code, "验证码已过期")
            "000001" -> action.loadFailure(response.result, code, "数据格式异常")
            "100008" -> action.loadFailure(response.result, code, "手机号未曾注册")
            "100000" -> action.loadFailure(response.result, code, "手机号码已注册")
            "000012" -> showToast("你购买过包年的服务，不需要在购买音乐包或单曲")
            "000014" -> showToast("订单不存在")
            "000018" -> action.loadFailure(response.result, code, "订单状态转换异常,请重试")
            else -> action.loadFailure(response?.result, null, ResponseCodeUtils.getTint(code, response?.message))
        }
        // Reached after every branch that does not throw.
        action.endNetworkRequest()
    }
}
