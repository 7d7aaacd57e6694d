/*
 * Decides, for one request wrapped in a SendRequestActionGuoTai, whether to send it at all and how
 * to report the outcome. A request flagged as needing login, with no stored user UUID, is never
 * sent: the login screen opens and the failure callback fires. Otherwise the request runs between
 * startNetworkRequest and endNetworkRequest. Its response code is matched against a chain of known
 * codes, and each one goes to loadSuccess, to loadFailure with a fixed message, or to a toast.
 * Session-ending codes also clear stored preferences and open the login screen.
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

/**
 * 分发请求结果
 *      根据请求结果决定要不要立即登录
 */
suspend fun liveDetailCallForApiRequest(sendRequestAction: Ref.ObjectRef<SendRequestActionGuoTai<Any?>>) {
    // TextUtils.isEmpty is true for both null and an empty string, so a missing UUID and a blank
    // one are treated alike.
    if (sendRequestAction.element.isNeedLogin && TextUtils.isEmpty(
            SPUtils.getString(
                ConstantUtils.SP_USER_UUID
            )
        )
    ) {//需要登录但本地没有登录信息
        ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
        // startNetworkRequest is never called on this path, but endNetworkRequest below still is.
        // The failure code passed is the CODE_no_login constant rendered as a string, with a null
        // result.
        sendRequestAction.element.loadFailure.invoke(
            null,
            "${NetCodeRuleGuoTai.CODE_no_login}",
            "未登录"
        )
        sendRequestAction.element.endNetworkRequest.invoke()
    } else {
        sendRequestAction.element.startNetworkRequest.invoke()
        // A null response raises no error here: every code comparison then fails, and it reaches
        // the final else branch with a null code and message.
        val response = sendRequestAction.element.sendRequestApi.invoke()
        if (response?.code == NetCodeRuleGuoTai.CODE_sucess) {
            sendRequestAction.element.loadSuccess.invoke(response?.result, "请求成功")
        }
        //登录失效：清除本地数据并跳转登录页
        else if (response?.code == NetCodeRuleGuoTai.CODE_no_login) {
            SPUtils.clear()
            ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
            // Unlike the no-UUID path above, the failure here carries the server's own result and
            // code rather than null and the constant.
            sendRequestAction.element.loadFailure.invoke(
                response?.result, response?.code,
                "未登录"
            )
        } else if (response?.code == NetCodeRuleGuoTai.CODE_login_pass_time) {
            //登录失效：清除本地数据并跳转登录页
            SPUtils.clear()
            ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
            sendRequestAction.element.loadFailure.invoke(
                response?.result, response?.code,
                "用户在其它设备登录，请检查密码是否泄露"
            )
        } else if (response?.code == NetCodeRuleGuoTai.CODE_login_other) {
            //登录失效：清除本地数据并跳转登录页
            SPUtils.clear()
            ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
            sendRequestAction.element.loadFailure.invoke(
                response?.result, response?.code,
                "用户在其它设备登录，请检查密码是否泄露"
            )
        } else if (response?.code == NetCodeRuleGuoTai.CODE_Have_Collection) {
            sendRequestAction.element.loadFailure.invoke(
                response?.result,
                response?.code,
                "收藏资源已存在"
            )
        } else if (response?.code == "000048") {
            sendRequestAction.element.loadFailure.invoke(
                response?.result,
                response?.code,
                "验证信息1小时内只能发送2次，请稍后再试"
            )
        } else if (response?.code == "000045") {
            sendRequestAction.element.loadFailure.invoke(
                response?.result,
                response?.code,
                "验证信息已发送5次，超过今天限制"
            )
        } else if (response?.code == "000046") {
            sendRequestAction.element.loadFailure.invoke(
                response?.result,
                response?.code,
                "验证码输入错误"
            )
        } else if (response?.code == "100005") {
            sendRequestAction.element.loadFailure.invoke(
                response?.result,
                response?.code,
                "验证码错误"
            )
        } else if (response?.code == "100004") {
            sendRequestAction.element.loadFailure.invoke(
                response?.result,
                response?.code,
                "验证码已过期"
            )
        } else if (response?.code == "000001") {
            sendRequestAction.element.loadFailure.invoke(
                response?.result,
                response?.code,
                "数据格式异常"
            )
        } else if (response?.code == "100008") {
            sendRequestAction.element.loadFailure.invoke(
                response?.result,
                response?.code,
                "手机号未曾注册"
            )
        } else if (response?.code == "100000") {
            sendRequestAction.element.loadFailure.invoke(
                response?.result,
                response?.code,
                "手机号码已注册"
            )
        } else if (response?.code == "000012") {
            // These two codes only show a toast. Neither loadSuccess nor loadFailure is called, so
            // the caller gets no result callback, only endNetworkRequest.
            showToast("你购买过包年的服务，不需要在购买音乐包或单曲")
        } else if (response?.code == "000014") {
            showToast("订单不存在")
        } else if (response?.code == "000018") {
            sendRequestAction.element.loadFailure.invoke(
                response?.result,
                response?.code,
                "订单状态转换异常,请重试"
            )
        } else {
            // Any other code, including one not listed above, takes its message from
            // ResponseCodeUtils.getTint, which also receives the server's own message.
            sendRequestAction.element.loadFailure.invoke(
                response?.result,
                response?.code,
                ResponseCodeUtils.getTint(response?.code, response?.message)
            )
        }
        // Runs after whichever branch matched, so when sendRequestApi returns normally each
        // startNetworkRequest is paired with one endNetworkRequest.
        sendRequestAction.element.endNetworkRequest.invoke()
    }
}
