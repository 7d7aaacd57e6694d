/*
 * Runs one request described by the SendRequestActionGuoTai in a Ref.ObjectRef and routes the
 * response code to that action's callbacks. If login is required and no user UUID is stored, it
 * opens the login screen, reports a failure and returns without calling the API. Otherwise it
 * fires startNetworkRequest, awaits sendRequestApi, and maps the code to loadSuccess, to
 * loadFailure with a fixed message, or to a toast. endNetworkRequest then runs after every
 * returned response. An exception from sendRequestApi leaves this function before
 * endNetworkRequest.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import android.text.TextUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.km.kmbaselib.ext.NetCodeRuleGuoTai
import com.km.kmbaselib.ext.SendRequestActionGuoTai
import com.km.kmbaselib.ext.showToast
import com.km.kmbaselib.http.BaseResponseGuotai
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.SPUtils
import kotlin.jvm.internal.Ref

internal suspend fun moreMusicPackageRequest(sendRequestAction: Ref.ObjectRef<SendRequestActionGuoTai<Any?>>) {
    // Each access uses !!, so element must already be set or a NullPointerException is thrown.
    // This check runs before startNetworkRequest, so on this path endNetworkRequest fires without
    // a matching start.
    if (sendRequestAction.element!!.isNeedLogin && TextUtils.isEmpty(SPUtils.getString(ConstantUtils.SP_USER_UUID))) {
        ARouter.getInstance().build("/base/LoginPwdActivity").navigation()
        sendRequestAction.element!!.loadFailure.invoke(
            null,
            "" + NetCodeRuleGuoTai.CODE_no_login,
            "未登录"
        )
        sendRequestAction.element!!.endNetworkRequest.invoke()
        return
    }

    sendRequestAction.element!!.startNetworkRequest.invoke()


    // A null response gives a null code. No branch matches null, so it falls through to the final
    // else with the message "数据异常:null".
    val data: BaseResponseGuotai<*>? = sendRequestAction.element!!.sendRequestApi()
    val code = data?.code
    if (code == NetCodeRuleGuoTai.CODE_sucess) {
        sendRequestAction.element!!.loadSuccess.invoke(
            data!!.result,
            "请求成功"
        )
    } else if (code == NetCodeRuleGuoTai.CODE_no_login) {
        // These three session codes each clear SPUtils storage and route to login before reporting
        // failure. The last two branches pass the same message.
        SPUtils.clear()
        ARouter.getInstance().build("/base/LoginPwdActivity")
            .navigation()
        sendRequestAction.element!!.loadFailure.invoke(
            data?.result,
            data?.code,
            "未登录"
        )
    } else if (code == NetCodeRuleGuoTai.CODE_login_pass_time) {
        SPUtils.clear()
        ARouter.getInstance().build("/base/LoginPwdActivity")
            .navigation()
        sendRequestAction.element!!.loadFailure.invoke(
            data?.result,
            data?.code,
            "用户在其它设备登录，请检查密码是否泄露"
        )
    } else if (code == NetCodeRuleGuoTai.CODE_login_other) {
        SPUtils.clear()
        ARouter.getInstance().build("/base/LoginPwdActivity")
            .navigation()
        sendRequestAction.element!!.loadFailure.invoke(
            data?.result,
            data?.code,
            "用户在其它设备登录，请检查密码是否泄露"
        )
    } else if (code == NetCodeRuleGuoTai.CODE_Have_Collection) {
        sendRequestAction.element!!.loadFailure.invoke(
            data?.result,
            data?.code,
            "收藏资源已存在"
        )
    } else if (code == "000048") {
        sendRequestAction.element!!.loadFailure.invoke(
            data?.result,
            data?.code,
            "验证信息1小时内只能发送2次，请稍后再试"
        )
    } else if (code == "000045") {
        sendRequestAction.element!!.loadFailure.invoke(
            data?.result,
            data?.code,
            "验证信息已发送5次，超过今天限制"
        )
    } else if (code == "000046") {
        sendRequestAction.element!!.loadFailure.invoke(
            data?.result,
            data?.code,
            "验证码输入错误"
        )
    } else if (code == "100005") {
        sendRequestAction.element!!.loadFailure.invoke(
            data?.result,
            data?.code,
            "验证码错误"
        )

    } else if (code == "100004") {
        sendRequestAction.element!!.loadFailure.invoke(
            data?.result,
            data?.code,
            "验证码已过期"
        )

    } else if (code == "000001") {
        sendRequestAction.element!!.loadFailure.invoke(
            data?.result,
            data?.code,
            "数据格式异常"
        )
    } else if (code == "100008") {
        sendRequestAction.element!!.loadFailure.invoke(
            data?.result,
            data?.code,
            "手机号未曾注册"
        )

    } else if (code == "100000") {
        sendRequestAction.element!!.loadFailure.invoke(
            data?.result,
            data?.code,
            "手机号码已注册"
        )

    } else if (code == "000012") {
        // These two codes only show a toast and never invoke loadFailure, so the caller's failure
        // callback does not run. endNetworkRequest still runs afterwards.
        showToast("你购买过包年的服务，不需要在购买音乐包或单曲")
    } else if (code == "000014") {
        showToast("订单不存在")
    } else if (code == "000018") {
        sendRequestAction.element!!.loadFailure.invoke(
            data?.result,
            data?.code,
            "订单状态转换异常,请重试"
        )
    } else {
        // Fallback for any unlisted code. For example, code "999999" yields the message
        // "数据异常:999999".
        sendRequestAction.element!!.loadFailure.invoke(
            data?.result,
            data?.code,
            "数据异常:" + data?.code
        )
    }
    sendRequestAction.element!!.endNetworkRequest.invoke()
}
