/*
 * Runs one request for CollectionAudioListViewModel through the callbacks of a
 * SendRequestActionGuoTai held in a Ref.ObjectRef. When the action needs login and no user UUID is
 * stored, it opens the login screen and reports failure without sending anything. Otherwise it
 * calls startNetworkRequest, invokes sendRequestApi, and routes the response code to loadSuccess,
 * loadFailure or a toast. The login-related codes also clear SPUtils and open the login screen.
 * Both paths end with endNetworkRequest.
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

suspend fun CollectionAudioListViewModel.getDataRequest(sendRequestAction: Ref.ObjectRef<SendRequestActionGuoTai<Any?>>) {
    // 登录检查
    if (sendRequestAction.element.isNeedLogin && TextUtils.isEmpty(SPUtils.getString(ConstantUtils.SP_USER_UUID))) {
        // This early path calls endNetworkRequest without a matching startNetworkRequest. It
        // reports CODE_no_login as a string, so callers see the same code as a server-side
        // no-login.
        ARouter.getInstance().build("/base/LoginPwdActivity")
            .navigation()
        sendRequestAction.element.loadFailure(null, NetCodeRuleGuoTai.CODE_no_login.toString(), "未登录")
        sendRequestAction.element.endNetworkRequest()
        return
    }
    sendRequestAction.element.startNetworkRequest()
    // 请求数据
    val response = sendRequestAction.element.sendRequestApi.invoke()
    // A null response gives a null code. Unless a constant is null, that code falls through to the
    // final else with the message "数据异常:null".
    val code = response?.code
    if (code == NetCodeRuleGuoTai.CODE_sucess) {
        // Only this branch passes the result to loadSuccess.
        sendRequestAction.element.loadSuccess(response?.result, "请求成功")
    }
    else if (code == NetCodeRuleGuoTai.CODE_no_login) {
        // Clears all SPUtils values, including the user UUID checked above, before sending the
        // user to login.
        SPUtils.clear()
        ARouter.getInstance().build("/base/LoginPwdActivity")
            .navigation()
        sendRequestAction.element.loadFailure(
            response?.result,
            response?.code,
            "未登录"
        )
    } else if (code == NetCodeRuleGuoTai.CODE_login_pass_time) {
        // Same handling as the no-login branch except for the message, which CODE_login_other
        // below shares.
        SPUtils.clear()
        ARouter.getInstance().build("/base/LoginPwdActivity")
            .navigation()
        sendRequestAction.element.loadFailure(
            response?.result,
            response?.code,
            "用户在其它设备登录，请检查密码是否泄露"
        )
    } else if (code == NetCodeRuleGuoTai.CODE_login_other) {
        SPUtils.clear()
        ARouter.getInstance().build("/base/LoginPwdActivity")
            .navigation()
        sendRequestAction.element.loadFailure(
            response?.result,
            response?.code,
            "用户在其它设备登录，请检查密码是否泄露"
        )
    } else if (code == NetCodeRuleGuoTai.CODE_Have_Collection) {
        // From here on, each code maps to a fixed message with no navigation or clearing.
        sendRequestAction.element.loadFailure(
            response?.result,
            response?.code,
            "收藏资源已存在"
        )
    }
    else if (code == "000048") {
        sendRequestAction.element.loadFailure(
            response?.result,
            response?.code,
            "验证信息1小时内只能发送2次，请稍后再试"
        )
    }
    else if (code == "000045") {
        sendRequestAction.element.loadFailure(
            response?.result,
            response?.code,
            "验证信息已发送5次，超过今天限制"
        )
    }
    else if (code == "000046") {
        sendRequestAction.element.loadFailure(
            response?.result,
            response?.code,
            "验证码输入错误"
        )
    }
    else if (code == "100005") {
        sendRequestAction.element.loadFailure(
            response?.result,
            response?.code,
            "验证码错误"
        )
    }
    else if (code == "100004") {
        sendRequestAction.element.loadFailure(
            response?.result,
            response?.code,
            "验证码已过期"
        )
    }
    else if (code == "000001") {
        sendRequestAction.element.loadFailure(
            response?.result,
            response?.code,
            "数据格式异常"
        )
    }
    else if (code == "100008") {
        sendRequestAction.element.loadFailure(
            response?.result,
            response?.code,
            "手机号未曾注册"
        )
    }
    else if (code == "100000") {
        sendRequestAction.element.loadFailure(
            response?.result,
            response?.code,
            "手机号码已注册"
        )
    }
    else if (code == "000012") {
        // This code and the next only show a toast, so neither loadSuccess nor loadFailure runs
        // for them.
        showToast("你购买过包年的服务，不需要在购买音乐包或单曲")
    } else if (code == "000014") {
        showToast("订单不存在")
    } else if (code == "000018") {
        sendRequestAction.element.loadFailure(
            response?.result,
            response?.code,
            "订单状态转换异常,请重试"
        )
    }else {
        // Any unlisted code reports its raw value, e.g. "999" gives "数据异常:999".
        sendRequestAction.element.loadFailure(
            response?.result,
            response?.code,
            "数据异常:${response?.code}"
        )
    }

    // Reached after every branch of the chain, pairing the startNetworkRequest call above.
    sendRequestAction.element.endNetworkRequest()
}
