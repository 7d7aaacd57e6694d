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

import kotlin.jvm.internal.Ref

/**
 * Runs one request from a SendRequestActionGuoTai: checks login first, then maps the response code
 * to loadSuccess or loadFailure. Every path that reaches the end, and the early return, calls
 * endNetworkRequest.
 */
suspend fun cancelCollectionRequest(sendRequestAction: Ref.ObjectRef<SendRequestActionGuoTai<String>>) {
    if (sendRequestAction.element.isNeedLogin && TextUtils.isEmpty(
            SPUtils.getString(
                ConstantUtils.SP_USER_UUID
            )
        )
    ) {
        // Without a stored user UUID, a login-required request is never sent. The login screen
        // opens first, then the caller gets CODE_no_login as a string.
        ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
        sendRequestAction.element.loadFailure(
            null,
            "" + NetCodeRuleGuoTai.CODE_no_login,
            "未登录"
        )

        // endNetworkRequest is called even though startNetworkRequest never ran on this path.
        sendRequestAction.element.endNetworkRequest()
        return
    }
    sendRequestAction.element.startNetworkRequest()


    val response: BaseResponseGuotai<String>? = sendRequestAction.element.sendRequestApi()

    // A null response matches no branch and falls through to the final else, where code and
    // message are null.
    if (response?.code == NetCodeRuleGuoTai.CODE_sucess) {
        sendRequestAction.element.loadSuccess(
            response.result,
            "请求成功"
        )
    } else if (response?.code == NetCodeRuleGuoTai.CODE_no_login) {
        // Clearing preferences also removes SP_USER_UUID, so later login-required requests stop at
        // the early check.
        SPUtils.clear()
        ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
        sendRequestAction.element.loadFailure(
            response?.result,
            response?.code,
            "未登录"
        )
    } else if (response?.code == NetCodeRuleGuoTai.CODE_login_pass_time) {
        SPUtils.clear()
        ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
        sendRequestAction.element.loadFailure(
            response?.result,
            response?.code,
            "用户在其它设备登录，请检查密码是否泄露"
        )
    } else if (response?.code == NetCodeRuleGuoTai.CODE_login_other) {
        SPUtils.clear()
        ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
        sendRequestAction.element.loadFailure(
            response?.result,
            response?.code,
            "用户在其它设备登录，请检查密码是否泄露"
        )
    } else if (response?.code == NetCodeRuleGuoTai.CODE_Have_Collection) {
        sendRequestAction.element.loadFailure(
            response?.result,
            response?.code,
            "收藏资源已存在"
        )
    } else if (response?.code == "000048") {
        sendRequestAction.element.loadFailure(
            response?.result,
            response?.code,
            "验证信息1小时内只能发送2次，请稍后再试"
        )
    } else if (response?.code == "000045") {
        sendRequestAction.element.loadFailure(
            response?.result,
            response?.code,
            "验证信息已发送5次，超过今天限制"
        )
    } else if (response?.code == "000046") {
        sendRequestAction.element.loadFailure(
            response?.result,
            response?.code,
            "验证码输入错误"
        )
    } else if (response?.code == "100005") {
        sendRequestAction.element.loadFailure(
            response?.result,
            response?.code,
            "验证码错误"
        )
    } else if (response?.code == "100004") {
        sendRequestAction.element.loadFailure(
            response?.result,
            response?.code,
            "验证码已过期"
        )
    } else if (response?.code == "000001") {
        sendRequestAction.element.loadFailure(
            response?.result,
            response?.code,
            "数据格式异常"
        )
    } else if (response?.code == "100008") {
        sendRequestAction.element.loadFailure(
            response?.result,
            response?.code,
            "手机号未曾注册"
        )
    } else if (response?.code == "100000") {
        sendRequestAction.element.loadFailure(
            response?.result,
            response?.code,
            "手机号码已注册"
        )
    } else if (response?.code == "000012") {
        // These two codes only show a toast. No loadFailure reaches the caller, but
        // endNetworkRequest still runs.
        showToast("你购买过包年的服务，不需要在购买音乐包或单曲")
    } else if (response?.code == "000014") {
        showToast("订单不存在")
    } else if (response?.code == "000018") {
        sendRequestAction.element.loadFailure(
            response?.result,
            response?.code,
            "订单状态转换异常,请重试"
        )
    } else {
        // Codes not listed above get their text from ResponseCodeUtils.getTint, with the server
        // message passed along.
        sendRequestAction.element.loadFailure(
            response?.result,
            response?.code,
            ResponseCodeUtils.getTint(response?.code, response?.message)
        )
    }
    sendRequestAction.element.endNetworkRequest()
}
