/*
 * Performs one API request described by the shared action: an optional login check, then
 * startNetworkRequest, the sendRequestApi call, and a dispatch on the response code to
 * loadSuccess, loadFailure or a toast, ending with endNetworkRequest. Known codes get fixed
 * messages, and unknown codes take their message from ResponseCodeUtils.getTint. If sendRequestApi
 * throws, invoke exits before endNetworkRequest, so ending the request is left to whoever catches
 * the exception.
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

class CallForApiRequestSuspendLambda<T>(private val sendRequestAction: Ref.ObjectRef<SendRequestActionGuoTai<T>>) {
    suspend operator fun invoke() {
        // When isNeedLogin is set and no user uuid is stored, the request is never sent. The user
        // is routed to the login screen, loadFailure gets CODE_no_login as a string, and the
        // method returns without calling startNetworkRequest.
        if (sendRequestAction.element.isNeedLogin) {
            if (TextUtils.isEmpty(SPUtils.getString(ConstantUtils.SP_USER_UUID))) {
                ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
                sendRequestAction.element.loadFailure.invoke(null, NetCodeRuleGuoTai.CODE_no_login.toString() + "", "未登录")
                sendRequestAction.element.endNetworkRequest.invoke()
                return
            }
        }
        sendRequestAction.element.startNetworkRequest.invoke()
        val apiResponse = sendRequestAction.element.sendRequestApi.invoke()
        // A null response makes every safe-call comparison false, so it falls through to the final
        // else with a null result and code.
        if (apiResponse?.code == NetCodeRuleGuoTai.CODE_sucess) {
            sendRequestAction.element.loadSuccess.invoke(apiResponse.result, "请求成功")
        } else if (apiResponse?.code == NetCodeRuleGuoTai.CODE_no_login) {
            // The three session codes share the same clear, redirect and report sequence and
            // differ only in the message passed to loadFailure.
            SPUtils.clear()
            ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
            sendRequestAction.element.loadFailure.invoke(apiResponse.result, apiResponse.code ?: "", "未登录")
        } else if (apiResponse?.code == NetCodeRuleGuoTai.CODE_login_pass_time) {
            SPUtils.clear()
            ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
            sendRequestAction.element.loadFailure.invoke(apiResponse.result, apiResponse.code ?: "", "用户在其它设备登录，请检查密码是否泄露")
        } else if (apiResponse?.code == NetCodeRuleGuoTai.CODE_login_other) {
            SPUtils.clear()
            ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
            sendRequestAction.element.loadFailure.invoke(apiResponse.result, apiResponse.code ?: "", "用户在其它设备登录，请检查密码是否泄露")
        } else if (apiResponse?.code == NetCodeRuleGuoTai.CODE_Have_Collection) {
            sendRequestAction.element.loadFailure.invoke(apiResponse.result, apiResponse.code ?: "", "收藏资源已存在")
        } else if (apiResponse?.code == "000048") {
            sendRequestAction.element.loadFailure.invoke(apiResponse.result, apiResponse.code ?: "", "验证信息1小时内只能发送2次，请稍后再试")
        } else if (apiResponse?.code == "000045") {
            sendRequestAction.element.loadFailure.invoke(apiResponse.result, apiResponse.code ?: "", "验证信息已发送5次，超过今天限制")
        } else if (apiResponse?.code == "000046") {
            sendRequestAction.element.loadFailure.invoke(apiResponse.result, apiResponse.code ?: "", "验证码输入错误")
        } else if (apiResponse?.code == "100005") {
            sendRequestAction.element.loadFailure.invoke(apiResponse.result, apiResponse.code ?: "", "验证码错误")
        } else if (apiResponse?.code == "100004") {
            sendRequestAction.element.loadFailure.invoke(apiResponse.result, apiResponse.code ?: "", "验证码已过期")
        } else if (apiResponse?.code == "000001") {
            sendRequestAction.element.loadFailure.invoke(apiResponse.result, apiResponse.code ?: "", "数据格式异常")
        } else if (apiResponse?.code == "100008") {
            sendRequestAction.element.loadFailure.invoke(apiResponse.result, apiResponse.code ?: "", "手机号未曾注册")
        } else if (apiResponse?.code == "100000") {
            sendRequestAction.element.loadFailure.invoke(apiResponse.result, apiResponse.code ?: "", "手机号码已注册")
        } else if (apiResponse?.code == "000012") {
            "你购买过包年的服务，不需要在购买音乐包或单曲".showToast()
        } else if (apiResponse?.code == "000014") {
            "订单不存在".showToast()
        } else if (apiResponse?.code == "000018") {
            // Unlike the two toast-only branches just above, which call neither loadSuccess nor
            // loadFailure, this code reports a failure.
            sendRequestAction.element.loadFailure.invoke(apiResponse.result, apiResponse.code ?: "", "订单状态转换异常,请重试")
        } else {
            sendRequestAction.element.loadFailure.invoke(apiResponse?.result, apiResponse?.code, ResponseCodeUtils.getTint(apiResponse?.code, apiResponse?.message))
        }
        // Runs after every branch, including the toast-only ones, whenever sendRequestApi returned
        // without throwing.
        sendRequestAction.element.endNetworkRequest.invoke()
    }
}
