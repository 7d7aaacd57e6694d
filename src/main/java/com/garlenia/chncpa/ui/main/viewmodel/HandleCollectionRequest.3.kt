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
 * 发起收藏请求，并按返回码分发到成功或失败回调
 */
suspend fun handleCollectionRequest(sendRequestAction: Ref.ObjectRef<SendRequestActionGuoTai<BaseResponseGuotai<CollectionResultEntity>>>) {
    // Only actions flagged as needing login are checked; the rest go straight to the request.
    if (sendRequestAction.element.isNeedLogin) {
        // A missing or empty stored user uuid counts as logged out. The login screen opens and the
        // request is never sent.
        if (TextUtils.isEmpty(SPUtils.getString(ConstantUtils.SP_USER_UUID))) {
            ARouter.getInstance().build("/base/LoginSmsActivity")
                .navigation()
            sendRequestAction.element.loadFailure.invoke(
                null,
                NetCodeRuleGuoTai.CODE_no_login.toString(),
                "未登录"
            )
            // This end callback runs even though start was never invoked, so callers must accept
            // end without a matching start.
            sendRequestAction.element.endNetworkRequest.invoke()
            return
        }
    }
    sendRequestAction.element.startNetworkRequest.invoke()
    val result =
        sendRequestAction.element.sendRequestApi.invoke()
    val value = result
    // A null response gives a null code, which matches no branch and falls through to the final
    // else.
    if (value?.code == NetCodeRuleGuoTai.CODE_sucess) {
        sendRequestAction.element.loadSuccess.invoke(value?.result, "请求成功")
    } else if (value?.code == NetCodeRuleGuoTai.CODE_no_login) {
        // This clears every stored preference, not only the user uuid, before opening the login
        // screen.
        SPUtils.clear()
        ARouter.getInstance().build("/base/LoginSmsActivity")
            .navigation()
        sendRequestAction.element.loadFailure(value?.result, value?.code, "未登录")
    } else if (value?.code == NetCodeRuleGuoTai.CODE_login_pass_time) {
        SPUtils.clear()
        ARouter.getInstance().build("/base/LoginSmsActivity")
            .navigation()
        sendRequestAction.element.loadFailure(
            value?.result,
            value?.code,
            "用户在其它设备登录，请检查密码是否泄露"
        )
    } else if (value?.code == NetCodeRuleGuoTai.CODE_login_other) {
        SPUtils.clear()
        ARouter.getInstance().build("/base/LoginSmsActivity")
            .navigation()
        sendRequestAction.element.loadFailure(
            value?.result,
            value?.code,
            "用户在其它设备登录，请检查密码是否泄露"
        )
    } else if (value?.code == NetCodeRuleGuoTai.CODE_Have_Collection) {
        //用户想执行收藏操作时，但是又收藏了，服务器不允许收藏
        sendRequestAction.element.loadFailure(
            value?.result,
            value?.code,
            "收藏资源已存在"
        )
    } else if (value?.code == "000048") {
        sendRequestAction.element.loadFailure(
            value?.result,
            value?.code,
            "验证信息1小时内只能发送2次，请稍后再试"
        )
    } else if (value?.code == "000045") {
        sendRequestAction.element.loadFailure(
            value?.result,
            value?.code,
            "验证信息已发送5次，超过今天限制"
        )
    } else if (value?.code == "000046") {
        sendRequestAction.element.loadFailure(
            value?.result,
            value?.code,
            "验证码输入错误"
        )
    } else if (value?.code == "100005") {
        sendRequestAction.element.loadFailure(
            value?.result,
            value?.code,
            "验证码错误"
        )
    } else if (value?.code == "100004") {
        sendRequestAction.element.loadFailure(
            value?.result,
            value?.code,
            "验证码已过期"
        )
    } else if (value?.code == "000001") {
        sendRequestAction.element.loadFailure(
            value?.result,
            value?.code,
            "数据格式异常"
        )
    } else if (value?.code == "100008") {
        sendRequestAction.element.loadFailure(
            value?.result,
            value?.code,
            "手机号未曾注册"
        )
    } else if (value?.code == "100000") {
        sendRequestAction.element.loadFailure(
            value?.result,
            value?.code,
            "手机号码已注册"
        )
    } else if (value?.code == "000012") {
        // Codes 000012 and 000014 only show a toast. Neither loadSuccess nor loadFailure is
        // invoked for them.
        showToast("你购买过包年的服务，不需要在购买音乐包或单曲")
    } else if (value?.code == "000014") {
        showToast("订单不存在")
    } else if (value?.code == "000018") {
        sendRequestAction.element.loadFailure(
            value?.result,
            value?.code,
            "订单状态转换异常,请重试"
        )
    } else {
        // Any other code, including null, gets its message from ResponseCodeUtils using the server
        // code and message.
        sendRequestAction.element.loadFailure(
            value?.result,
            value?.code,
            ResponseCodeUtils.getTint(value?.code, value?.message)
        )
    }
    // This runs after every branch that sent the request, so start and end stay paired.
    sendRequestAction.element.endNetworkRequest.invoke()
}
