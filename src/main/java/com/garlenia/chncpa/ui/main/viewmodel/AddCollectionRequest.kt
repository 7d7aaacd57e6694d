/*
 * Runs one request through a SendRequestActionGuoTai and reports the outcome through its
 * loadSuccess and loadFailure callbacks, bracketed by startNetworkRequest and endNetworkRequest.
 * If the action needs login and no user UUID is stored, it opens the SMS login screen and fails
 * without calling the API. Otherwise it calls sendRequestApi once and branches on the response
 * code.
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

suspend fun <T> SendRequestActionGuoTai<T>.addCollectionRequest() {
    // This early exit calls endNetworkRequest without startNetworkRequest having run, and it fails
    // with the no-login constant formatted as a string and no result payload.
    if ((isNeedLogin) && TextUtils.isEmpty(SPUtils.getString(ConstantUtils.SP_USER_UUID))) {
        ARouter.getInstance().build("/base/LoginSmsActivity")
            .navigation()
        loadFailure(null, "${NetCodeRuleGuoTai.CODE_no_login}", "未登录")
        endNetworkRequest()
        return
    }

    startNetworkRequest()
    // The result may be null. Every check below uses safe calls, so a null result matches no code
    // and lands in the final else.
    val result = sendRequestApi()
    // Map the response code to success or a failure message
    if (result?.code == NetCodeRuleGuoTai.CODE_sucess) {
        // The !! here cannot throw, because the code comparison above only holds when result is
        // non-null.
        loadSuccess(result!!.result, "请求成功")
    } else if (result?.code == NetCodeRuleGuoTai.CODE_no_login) {
        // Clearing SPUtils also removes the stored user UUID, so the next login-gated call takes
        // the early exit above.
        SPUtils.clear()
        ARouter.getInstance().build("/base/LoginSmsActivity")
            .navigation()
        loadFailure(result?.result, result?.code, "未登录")
    } else if (result?.code == NetCodeRuleGuoTai.CODE_login_pass_time) {
        SPUtils.clear()
        ARouter.getInstance().build("/base/LoginSmsActivity")
            .navigation()
        loadFailure(result?.result, result?.code, "用户在其它设备登录，请检查密码是否泄露")
    } else if (result?.code == NetCodeRuleGuoTai.CODE_login_other) {
        SPUtils.clear()
        ARouter.getInstance().build("/base/LoginSmsActivity")
            .navigation()
        loadFailure(result?.result, result?.code, "用户在其它设备登录，请检查密码是否泄露")
    } else if (result?.code == NetCodeRuleGuoTai.CODE_Have_Collection) {
        loadFailure(result?.result, result?.code, "收藏资源已存在")
    } else if (result?.code == "000048") {
        loadFailure(result?.result, result?.code, "验证信息1小时内只能发送2次，请稍后再试")

    } else if (result?.code == "000045") {
        loadFailure(result?.result, result?.code, "验证信息已发送5次，超过今天限制")
    } else if (result?.code == "000046") {
        loadFailure(result?.result, result?.code, "验证码输入错误")
    } else if (result?.code == "100005") {
        loadFailure(result?.result, result?.code, "验证码错误")
    } else if (result?.code == "100004") {
        loadFailure(result?.result, result?.code, "验证码已过期")
    } else if (result?.code == "000001") {
        loadFailure(result?.result, result?.code, "数据格式异常")
    } else if (result?.code == "100008") {
        loadFailure(result?.result, result?.code, "手机号未曾注册")
    } else if (result?.code == "100000") {
        loadFailure(result?.result, result?.code, "手机号码已注册")
    } else if (result?.code == "000012") {
        showToast("你购买过包年的服务，不需要在购买音乐包或单曲")
    } else if (result?.code == "000014") {
        showToast("订单不存在")
    } else if (result?.code == "000018") {
        loadFailure(result?.result, result?.code, "订单状态转换异常,请重试")
    } else {
        // Unlisted codes, and a null result, get their message from getTint, which is given both
        // the code and the server message.
        loadFailure(result?.result, result?.code, ResponseCodeUtils.getTint(result?.code, result?.message))
    }
    // Every branch after sendRequestApi falls through to here.
    endNetworkRequest()
}
