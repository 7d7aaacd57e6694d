/*
 * Runs one wrapped network call and routes its outcome to the callbacks held in the Ref'd
 * SendRequestActionGuoTai. If login is required and no user UUID is stored, it opens the SMS login
 * screen and reports failure without sending anything. Otherwise it calls startNetworkRequest,
 * awaits sendRequestApi and branches on the response code. Success goes to loadSuccess, while
 * session codes clear stored preferences and reopen login. Other known codes become fixed failure
 * messages. Every path that gets past the login gate calls endNetworkRequest last.
 */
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

suspend fun callForApiRequestGuoTai(sendRequestAction: Ref.ObjectRef<SendRequestActionGuoTai<BaseResponseGuotai<Any>?>?>) {
    // The login gate runs before startNetworkRequest, so on this path the caller sees loadFailure
    // and endNetworkRequest but never a start.
    if (sendRequestAction.element!!.isNeedLogin && TextUtils.isEmpty(SPUtils.getString(ConstantUtils.SP_USER_UUID))) {
        ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
        sendRequestAction.element!!.loadFailure.invoke(
            null,
            "" + NetCodeRuleGuoTai.CODE_no_login,
            "未登录"
        )
        // This path returns early and skips the shared end call at the bottom, so
        // endNetworkRequest is called here instead.
        sendRequestAction.element!!.endNetworkRequest.invoke()
        return
    }
    sendRequestAction.element!!.startNetworkRequest.invoke()
    // A null response gives a null code, which matches no branch and lands in the final else.
    val response= sendRequestAction.element!!.sendRequestApi.invoke()
    val requestCode = response?.code
    if (requestCode == NetCodeRuleGuoTai.CODE_sucess) {
        sendRequestAction.element!!.loadSuccess.invoke(
            response!!.result,
            "请求成功"
        )
    } else if (requestCode == NetCodeRuleGuoTai.CODE_no_login) {
        // Clearing the stored preferences drops the session before the login screen opens.
        SPUtils.clear()
        ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
        sendRequestAction.element!!.loadFailure.invoke(
            response?.result,
            response?.code,
            "未登录"
        )
    } else if (requestCode == NetCodeRuleGuoTai.CODE_login_pass_time) {
        // This branch and the next handle two distinct codes identically, with the same message
        // about another device.
        SPUtils.clear()
        ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
        sendRequestAction.element!!.loadFailure.invoke(
            response?.result,
            response?.code,
            "用户在其它设备登录，请检查密码是否泄露"
        )
    } else if (requestCode == NetCodeRuleGuoTai.CODE_login_other) {
        SPUtils.clear()
        ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
        sendRequestAction.element!!.loadFailure.invoke(
            response?.result,
            response?.code,
            "用户在其它设备登录，请检查密码是否泄露"
        )
    } else if (requestCode == NetCodeRuleGuoTai.CODE_Have_Collection) {
        sendRequestAction.element!!.loadFailure.invoke(
            response?.result,
            response?.code,
            "收藏资源已存在"
        )
    } else if (requestCode == "000048") {
        sendRequestAction.element!!.loadFailure.invoke(
            response?.result,
            response?.code,
            "验证信息1小时内只能发送2次，请稍后再试"
        )
    } else if (requestCode == "000045") {
        sendRequestAction.element!!.loadFailure.invoke(
            response?.result,
            response?.code,
            "验证信息已发送5次，超过今天限制"
        )
    } else if (requestCode == "000046") {
        sendRequestAction.element!!.loadFailure.invoke(
            response?.result,
            response?.code,
            "验证码输入错误"
        )
    } else if (requestCode == "100005") {
        sendRequestAction.element!!.loadFailure.invoke(
            response?.result,
            response?.code,
            "验证码错误"
        )
    } else if (requestCode == "100004") {
        sendRequestAction.element!!.loadFailure.invoke(
            response?.result,
            response?.code,
            "验证码已过期"
        )
    } else if (requestCode == "000001") {
        sendRequestAction.element!!.loadFailure.invoke(
            response?.result,
            response?.code,
            "数据格式异常"
        )
    } else if (requestCode == "100008") {
        sendRequestAction.element!!.loadFailure.invoke(
            response?.result,
            response?.code,
            "手机号未曾注册"
        )
    } else if (requestCode == "100000") {
        sendRequestAction.element!!.loadFailure.invoke(
            response?.result,
            response?.code,
            "手机号码已注册"
        )
    } else if (requestCode == "000012") {
        // This code and the next only show a toast and never call loadFailure, so the caller's
        // failure callback is not notified.
        showToast("你购买过包年的服务，不需要在购买音乐包或单曲")

    } else if (requestCode == "000014") {
        showToast("订单不存在")

    } else if (requestCode == "000018") {
        sendRequestAction.element!!.loadFailure.invoke(
            response?.result,
            response?.code,
            "订单状态转换异常,请重试"
        )
    } else {
        // Unlike the other failure branches, this one passes null as the code and builds its
        // message from the code and server message through ResponseCodeUtils.getTint.
        sendRequestAction.element!!.loadFailure.invoke(
            response?.result, null,
            ResponseCodeUtils.getTint(response?.code,response?.message)
        )
    }
    // This is reached after every response branch. If sendRequestApi throws, control leaves before
    // this line and neither a load callback nor this end callback runs.
    sendRequestAction.element!!.endNetworkRequest.invoke()
}
