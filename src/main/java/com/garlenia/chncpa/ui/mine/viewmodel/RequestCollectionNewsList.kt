/*
 * Runs one request described by the SendRequestActionGuoTai in a Ref, driving its callbacks in
 * order: start, the API call, then success or failure, then end. A login-required request with no
 * stored user uuid opens the login screen and reports a no-login failure without calling the API.
 * Server codes map to user messages for loadFailure, and session codes also clear preferences and
 * route to login.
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

suspend fun <T> requestCollectionNewsList(sendRequestAction: Ref.ObjectRef<SendRequestActionGuoTai<T>>) {
    if(sendRequestAction.element.isNeedLogin && TextUtils.isEmpty(SPUtils.getString(ConstantUtils.SP_USER_UUID))){
        ARouter.getInstance().build("/base/LoginPwdActivity").navigation()

        sendRequestAction.element.loadFailure.invoke(null, "${NetCodeRuleGuoTai.CODE_no_login}", "未登录")
        // End still runs here though start never did, so callers can close their loading state on
        // this early exit.
        sendRequestAction.element.endNetworkRequest.invoke()
        return
    }

    sendRequestAction.element.startNetworkRequest.invoke()

    // A null response gives a null code, which matches no branch and reaches else, giving the
    // message 数据异常:null.
    val response = sendRequestAction.element.sendRequestApi.invoke()

    when (response?.code) {
        NetCodeRuleGuoTai.CODE_sucess -> {
            // The non-null assertion holds because a null response has a null code and never
            // reaches this branch.
            sendRequestAction.element.loadSuccess.invoke(response!!.result, "请求成功")
        }
        NetCodeRuleGuoTai.CODE_no_login -> {//"未登录"
            // Clearing preferences removes the stored uuid, so later login-required requests stop
            // at the check above.
            SPUtils.clear()
            ARouter.getInstance().build("/base/LoginPwdActivity").navigation()
            sendRequestAction.element.loadFailure.invoke(response?.result, response?.code, "未登录")
        }
        NetCodeRuleGuoTai.CODE_login_pass_time -> {//密码过期重新登录
            SPUtils.clear()
            ARouter.getInstance().build("/base/LoginPwdActivity").navigation()
            sendRequestAction.element.loadFailure.invoke(response?.result, response?.code, "用户在其它设备登录，请检查密码是否泄露")
        }
        NetCodeRuleGuoTai.CODE_login_other -> {//在其它设备登录
            SPUtils.clear()
            ARouter.getInstance().build("/base/LoginPwdActivity").navigation()
            sendRequestAction.element.loadFailure.invoke(response?.result, response?.code, "用户在其它设备登录，请检查密码是否泄露")
        }
        NetCodeRuleGuoTai.CODE_Have_Collection -> {//已经收藏过
            sendRequestAction.element.loadFailure.invoke(response?.result, response?.code, "收藏资源已存在")
        }
        "000048" -> {
            sendRequestAction.element.loadFailure.invoke(response?.result, response?.code, "验证信息1小时内只能发送2次，请稍后再试")
        }
        "000045" -> {
            sendRequestAction.element.loadFailure.invoke(response?.result, response?.code, "验证信息已发送5次，超过今天限制")
        }
        "000046" -> {
            sendRequestAction.element.loadFailure.invoke(response?.result, response?.code, "验证码输入错误")
        }
        "100005" -> {
            sendRequestAction.element.loadFailure.invoke(response?.result, response?.code, "验证码错误")
        }
        "100004" -> {
            sendRequestAction.element.loadFailure.invoke(response?.result, response?.code, "验证码已过期")
        }
        "000001" -> {
            sendRequestAction.element.loadFailure.invoke(response?.result, response?.code, "数据格式异常")
        }
        "100008" -> {
            sendRequestAction.element.loadFailure.invoke(response?.result, response?.code, "手机号未曾注册")
        }
        "100000" -> {
            sendRequestAction.element.loadFailure.invoke(response?.result, response?.code, "手机号码已注册")
        }
        "000012" -> {
            // These two codes only toast and skip loadFailure, so callers receive neither result
            // callback, only endNetworkRequest.
            showToast("你购买过包年的服务，不需要在购买音乐包或单曲")
        }
        "000014" -> {//订单不存在
            showToast("订单不存在")
        }
        "000018" -> {
            sendRequestAction.element.loadFailure.invoke(response?.result, response?.code, "订单状态转换异常,请重试")
        }
        else ->{
            sendRequestAction.element.loadFailure.invoke(response?.result, response?.code, "数据异常:${response?.code}")
        }
    }

    // Reached after every branch, including the toast-only ones.
    sendRequestAction.element.endNetworkRequest.invoke()
}
