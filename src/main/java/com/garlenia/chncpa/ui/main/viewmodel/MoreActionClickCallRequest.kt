/*
 * Performs the same request-and-dispatch flow as a callable object rather than a top-level
 * function. It holds a Ref.ObjectRef to a SendRequestActionGuoTai and invokes that action's
 * function-typed members in a fixed order: login check, startNetworkRequest, sendRequestApi, a
 * branch on the response code, then endNetworkRequest. Session codes clear SPUtils storage and
 * route to the login screen. Known business codes map to fixed failure texts or toasts, and
 * unknown codes defer to ResponseCodeUtils.getTint. Because it implements a suspend function type
 * taking a CoroutineScope, an instance can be passed wherever such a coroutine block is expected.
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
import kotlinx.coroutines.CoroutineScope

/**
 * Only the ref is stored. Each use below reads element again, so a replaced element is the one
 * that receives later callbacks.
 */
class MoreActionClickCallRequest<T>(
    val sendRequestAction: Ref.ObjectRef<SendRequestActionGuoTai<T>>
)
    : suspend (CoroutineScope) -> Unit {
    /**
     * Runs the whole flow in a single suspending call. Every path through it, the early return
     * included, ends with endNetworkRequest.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Requests that need a login are not sent while no user is stored
        if (sendRequestAction.element.isNeedLogin && TextUtils.isEmpty(SPUtils.getString(ConstantUtils.SP_USER_UUID))) {
            ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
            sendRequestAction.element.loadFailure(
                null,
                "${NetCodeRuleGuoTai.CODE_no_login}",
                "未登录"
            )
            // The request was never started here, so endNetworkRequest runs without a matching
            // startNetworkRequest. Returning at once keeps sendRequestApi from being called.
            sendRequestAction.element.endNetworkRequest.invoke()
            return
        }

        // startNetworkRequest and sendRequestApi are function-typed properties invoked directly.
        // The response stays nullable for the when below.
        sendRequestAction.element.startNetworkRequest.invoke()
        val result = sendRequestAction.element.sendRequestApi.invoke()
        with(sendRequestAction.element) {
            // The when compares the code by equality. A null result or code reaches the else
            // branch, and the first matching branch wins.
            when (result?.code) {
                NetCodeRuleGuoTai.CODE_sucess -> {
                    loadSuccess.invoke(result!!.result, "请求成功")
                }
                NetCodeRuleGuoTai.CODE_no_login -> {

                    // All three session codes clear storage, open the login screen, then report
                    // failure. Each one passes the server result and code through, unlike the
                    // local check, which passes null.
                    SPUtils.clear()
                    ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
                    loadFailure(result?.result, result?.code, "未登录")

                }
                NetCodeRuleGuoTai.CODE_login_pass_time -> {
                    SPUtils.clear()
                    ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
                    loadFailure(
                        result?.result,
                        result?.code,
                        "用户在其它设备登录，请检查密码是否泄露"
                    )
                }
                NetCodeRuleGuoTai.CODE_login_other -> {
                    SPUtils.clear()
                    ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
                    loadFailure(
                        result?.result,
                        result?.code,
                        "用户在其它设备登录，请检查密码是否泄露"
                    )
                }
                // This and the listed string codes below each produce exactly one loadFailure call
                // with a fixed text. The server message is ignored for them.
                NetCodeRuleGuoTai.CODE_Have_Collection -> {
                    loadFailure(result?.result, result?.code, "收藏资源已存在")
                }
                "000048" -> {
                    loadFailure(result?.result, result?.code, "验证信息1小时内只能发送2次，请稍后再试")
                }
                "000045" -> {
                    loadFailure(result?.result, result?.code, "验证信息已发送5次，超过今天限制")
                }
                "000046" -> {
                    loadFailure(result?.result, result?.code, "验证码输入错误")
                }
                "100005" -> {
                    loadFailure(result?.result, result?.code, "验证码错误")
                }
                "100004" -> {
                    loadFailure(result?.result, result?.code, "验证码已过期")
                }
                "000001" -> {
                    loadFailure(result?.result, result?.code, "数据格式异常")
                }
                "100008" -> {
                    loadFailure(result?.result, result?.code, "手机号未曾注册")
                }
                "100000" -> {
                    loadFailure(result?.result, result?.code, "手机号码已注册")
                }
                "000012" -> {
                    showToast("你购买过包年的服务，不需要在购买音乐包或单曲")
                }
                "000014" -> {
                    showToast("订单不存在")
                }
                "000018" -> {
                    loadFailure(result?.result, result?.code, "订单状态转换异常,请重试")
                }
                else -> {
                    // This is the only branch where the server message field is used to build the
                    // failure text.
                    loadFailure(
                        result?.result,
                        result?.code,
                        ResponseCodeUtils.getTint(result?.code, result?.message)
                    )
                }
            }
        }
        // This runs after the when on every path where the request was sent.
        sendRequestAction.element.endNetworkRequest.invoke()
    }

}
