/*
 * Runs one guarded network request through a SendRequestActionGuoTai held in a Ref.ObjectRef and
 * routes the outcome to its callbacks. When login is required and no user UUID is stored, it opens
 * the login screen, reports a not-logged-in failure and stops before any request is sent.
 * Otherwise it signals start, awaits sendRequestApi, then maps the response code to loadSuccess,
 * to a loadFailure with a fixed message, or to a toast. The session codes also clear SPUtils
 * storage and open the login screen. Each path that returns normally after startNetworkRequest
 * ends with endNetworkRequest.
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

/**
 * 获取 music 包裹 详情 数据
 */
@Suppress("UNCHECKED_CAST")
suspend fun requestMusicPackageDetail(
    sendRequestAction: Ref.ObjectRef<*>
) {
    // The UUID check only runs when isNeedLogin is true, and an empty or missing SP_USER_UUID
    // counts as no session. For example, isNeedLogin false sends the request even with nothing
    // stored.
    if ((sendRequestAction.element as SendRequestActionGuoTai<Any?>).isNeedLogin && TextUtils.isEmpty(SPUtils.getString(ConstantUtils.SP_USER_UUID))) {//本地会话为空，跳转登录界面
        ARouter.getInstance().build("/base/LoginPwdActivity")
            .navigation()
        (sendRequestAction.element as SendRequestActionGuoTai<Any?>).loadFailure.invoke(
            null,
            NetCodeRuleGuoTai.CODE_no_login.toString() + "",
            "未登录"
        )
        (sendRequestAction.element as SendRequestActionGuoTai<Any?>).endNetworkRequest()
        // Returning here skips startNetworkRequest and keeps endNetworkRequest from being called a
        // second time at the end of the function.
        return
    }
    (sendRequestAction.element as SendRequestActionGuoTai<Any?>).startNetworkRequest()
    // The cast allows a null response, so every branch reads resp?.code. The catch-all branch
    // appends that code to its message, so code 999999 gives 数据异常:999999.
    val resp = (sendRequestAction.element as SendRequestActionGuoTai<Any?>).sendRequestApi() as BaseResponseGuotai<*>?
    if (resp?.code == NetCodeRuleGuoTai.CODE_sucess) {
        (sendRequestAction.element as SendRequestActionGuoTai<Any?>).loadSuccess.invoke(resp!!.result, "请求成功")
    } else if (resp?.code == NetCodeRuleGuoTai.CODE_no_login) {//登录会话过期
        // Clears SPUtils storage before sending the user to the login screen, while the failure
        // callback still gets the server's result and code.
        SPUtils.clear()
        ARouter.getInstance().build("/base/LoginPwdActivity")
            .navigation()
        (sendRequestAction.element as SendRequestActionGuoTai<Any?>).loadFailure.invoke(
            resp?.result,
            resp?.code,
            "未登录"
        )

    } else if (resp?.code == NetCodeRuleGuoTai.CODE_login_pass_time) {

        // Uses the same clear-and-redirect steps and the same message as the next branch, and only
        // the code constant differs.
        SPUtils.clear()
        ARouter.getInstance().build("/base/LoginPwdActivity")
            .navigation()
        (sendRequestAction.element as SendRequestActionGuoTai<Any?>).loadFailure.invoke(
            resp?.result,
            resp?.code,
            "用户在其它设备登录，请检查密码是否泄露"
        )

    } else if (resp?.code == NetCodeRuleGuoTai.CODE_login_other) {//用户已在其他地方登录

        SPUtils.clear()
        ARouter.getInstance().build("/base/LoginPwdActivity")
            .navigation()
        (sendRequestAction.element as SendRequestActionGuoTai<Any?>).loadFailure.invoke(
            resp?.result,
            resp?.code,
            "用户在其它设备登录，请检查密码是否泄露"
        )

    } else if (resp?.code == NetCodeRuleGuoTai.CODE_Have_Collection) {//收藏资源已存在

        (sendRequestAction.element as SendRequestActionGuoTai<Any?>).loadFailure.invoke(
            resp?.result,
            resp?.code,
            "收藏资源已存在"
        )

    } else if (resp?.code == "000048") {

        (sendRequestAction.element as SendRequestActionGuoTai<Any?>).loadFailure.invoke(
            resp?.result,
            resp?.code,
            "验证信息1小时内只能发送2次，请稍后再试"
        )

    } else if (resp?.code == "000045") {

        (sendRequestAction.element as SendRequestActionGuoTai<Any?>).loadFailure.invoke(
            resp?.result,
            resp?.code,
            "验证信息已发送5次，超过今天限制"
        )

    } else if (resp?.code == "000046") {

        (sendRequestAction.element as SendRequestActionGuoTai<Any?>).loadFailure.invoke(
            resp?.result,
            resp?.code,
            "验证码输入错误"
        )

    } else if (resp?.code == "100005") {

        (sendRequestAction.element as SendRequestActionGuoTai<Any?>).loadFailure.invoke(
            resp?.result,
            resp?.code,
            "验证码错误"
        )

    } else if (resp?.code == "100004") {

        (sendRequestAction.element as SendRequestActionGuoTai<Any?>).loadFailure.invoke(
            resp?.result,
            resp?.code,
            "验证码已过期"
        )


    } else if (resp?.code == "000001") {

        (sendRequestAction.element as SendRequestActionGuoTai<Any?>).loadFailure.invoke(
            resp?.result,
            resp?.code,
            "数据格式异常"
        )

    } else if (resp?.code == "100008") {

        (sendRequestAction.element as SendRequestActionGuoTai<Any?>).loadFailure.invoke(
            resp?.result,
            resp?.code,
            "手机号未曾注册"
        )

    } else if (resp?.code == "100000") {

        (sendRequestAction.element as SendRequestActionGuoTai<Any?>).loadFailure.invoke(
            resp?.result,
            resp?.code,
            "手机号码已注册"
        )

    } else if (resp?.code == "000012") {

        // This code and the next one only show a toast and never call loadFailure, so the caller's
        // failure callback is not told about them. endNetworkRequest still runs after the chain.
        showToast("你购买过包年的服务，不需要在购买音乐包或单曲")

    } else if (resp?.code == "000014") {

        // As with the previous code, the caller sees only endNetworkRequest and no failure
        // callback.
        showToast("订单不存在")

    } else if (resp?.code == "000018") {

        (sendRequestAction.element as SendRequestActionGuoTai<Any?>).loadFailure.invoke(
            resp?.result,
            resp?.code,
            "订单状态转换异常,请重试"
        )

    } else {

        (sendRequestAction.element as SendRequestActionGuoTai<Any?>).loadFailure.invoke(
            resp?.result,
            resp?.code,
            "数据异常:" + resp?.code
        )
    }
    (sendRequestAction.element as SendRequestActionGuoTai<Any?>).endNetworkRequest()
}
