/*
 * Runs one request described by the SendRequestActionGuoTai held in the Ref holder and routes its
 * outcome to that action's callbacks. A login precheck may stop it before startNetworkRequest;
 * otherwise the response code picks loadSuccess, a loadFailure with a fixed message, or a toast.
 * Session-ending codes also clear SPUtils and open the login route. endNetworkRequest closes both
 * paths that return normally.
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

suspend fun <T> CollectionNewsListViewModelDeleteCollectionInlinedCallForApiRequestGuoTaiDefault2(
        sendRequestAction: Ref.ObjectRef<SendRequestActionGuoTai<T>>
) {
    // Only actions flagged isNeedLogin are checked, and a null or empty stored user UUID counts as
    // logged out. This path calls endNetworkRequest with no startNetworkRequest before it, so the
    // action's hooks must cope with an end that has no start.
    if (sendRequestAction.element.isNeedLogin && TextUtils.isEmpty(SPUtils.getString(ConstantUtils.SP_USER_UUID))) {
        ARouter.getInstance().build("/base/LoginPwdActivity").navigation()
        sendRequestAction.element.loadFailure(null, NetCodeRuleGuoTai.CODE_no_login.toString() + "", "未登录")
        sendRequestAction.element.endNetworkRequest()
        return
    }
    sendRequestAction.element.startNetworkRequest()
    // If the API call throws, the when and the final endNetworkRequest are both skipped, and the
    // exception is left to whatever handler surrounds the coroutine.
    val result = sendRequestAction.element.sendRequestApi()
    // Codes are matched as strings; a null result gives a null code, which matches no branch, so
    // else reports 数据异常:null.
    when (result?.code) {
        NetCodeRuleGuoTai.CODE_sucess ->//请求成功
            sendRequestAction.element.loadSuccess(result.result, "请求成功")
        // Clears SPUtils and opens the login route before reporting the failure; the two session
        // codes below repeat the same three steps.
        NetCodeRuleGuoTai.CODE_no_login -> {
            //	未登录
            SPUtils.clear()
            ARouter.getInstance().build("/base/LoginPwdActivity").navigation()
            sendRequestAction.element.loadFailure(result.result, result.code, "未登录")

        }
        NetCodeRuleGuoTai.CODE_login_pass_time -> {
            //用户在其它设备登录(过期)
            SPUtils.clear()
            ARouter.getInstance().build("/base/LoginPwdActivity").navigation()
            sendRequestAction.element.loadFailure(result.result, result.code, "用户在其它设备登录，请检查密码是否泄露")
        }
        NetCodeRuleGuoTai.CODE_login_other -> {
            //用户在其它设备登录
            SPUtils.clear()
            ARouter.getInstance().build("/base/LoginPwdActivity").navigation()
            sendRequestAction.element.loadFailure(result.result, result.code, "用户在其它设备登录，请检查密码是否泄露")
        }
        // Each code from here on passes the raw result and code to loadFailure with a fixed
        // message, except 000012 and 000014, which only show a toast and never reach the failure
        // callback.
        NetCodeRuleGuoTai.CODE_Have_Collection ->
            sendRequestAction.element.loadFailure(result.result, result.code, "收藏资源已存在")

        "000048" -> //验证信息1小时内只能发送2次，请稍后再试
            sendRequestAction.element.loadFailure(result.result, result.code, "验证信息1小时内只能发送2次，请稍后再试")
        "000045" -> //验证信息已发送5次，超过今天限制
            sendRequestAction.element.loadFailure(result.result, result.code, "验证信息已发送5次，超过今天限制")
        "000046" -> //验证码输入错误
            sendRequestAction.element.loadFailure(result.result, result.code, "验证码输入错误")
        "100005" -> //验证码错误
            sendRequestAction.element.loadFailure(result.result, result.code, "验证码错误")
        "100004" -> //验证码已过期
            sendRequestAction.element.loadFailure(result.result, result.code, "验证码已过期")
        "000001" -> //数据格式异常
            sendRequestAction.element.loadFailure(result.result, result.code, "数据格式异常")
        "100008" -> //手机号未曾注册
            sendRequestAction.element.loadFailure(result.result, result.code, "手机号未曾注册")
        "100000" -> //手机号已注册
            sendRequestAction.element.loadFailure(result.result, result.code, "手机号码已注册")
        "000012" ->//你购买过包年的服务，不需要在购买音乐包或单曲
            showToast("你购买过包年的服务，不需要在购买音乐包或单曲")
        "000014" -> //订单不存在
            showToast("订单不存在")
        "000018" -> //订单状态转换异常
            sendRequestAction.element.loadFailure(result.result, result.code, "订单状态转换异常,请重试")
        else -> sendRequestAction.element.loadFailure(result?.result, result?.code, "数据异常:${result?.code}")
    }
    // Runs after every branch, the toast-only ones included, so the end hook fires once per
    // completed request.
    sendRequestAction.element.endNetworkRequest()

}
