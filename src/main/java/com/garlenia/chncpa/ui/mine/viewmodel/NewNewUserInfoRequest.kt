/*
 * Runs one request described by a SendRequestActionGuoTai and turns the server's reply code into
 * callbacks. The order is a login check, then startNetworkRequest, then sendRequestApi, then one
 * branch of the code switch, then endNetworkRequest. Codes that end the session clear SPUtils
 * storage and open the password login page before reporting failure.
 */
package com.garlenia.chncpa.ui.mine.viewmodel

import android.text.TextUtils

import com.alibaba.android.arouter.launcher.ARouter
import com.km.kmbaselib.ext.NetCodeRuleGuoTai
import com.km.kmbaselib.ext.SendRequestActionGuoTai
import com.km.kmbaselib.ext.showToast
import com.km.kmbaselib.http.BaseResponseGuotai
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.SPUtils

suspend fun newNewUserInfoRequest(sendRequestAction: SendRequestActionGuoTai<Any?>) {

    // TextUtils.isEmpty is true for a null or an empty stored uuid, so a request marked
    // isNeedLogin stops here. On this path endNetworkRequest runs although startNetworkRequest
    // never did, so callbacks must accept that pairing.
    if (sendRequestAction.isNeedLogin && TextUtils.isEmpty(SPUtils.getString(ConstantUtils.SP_USER_UUID))) {
        ARouter.getInstance().build("/base/LoginPwdActivity").navigation()

        sendRequestAction.loadFailure.invoke(null, "${NetCodeRuleGuoTai.CODE_no_login}", "未登录")
        sendRequestAction.endNetworkRequest.invoke()
        return
    }

    sendRequestAction.startNetworkRequest.invoke()

    // A null reply gives a null code, which matches no branch and ends in else with the message
    // 数据异常:null. A non-null reply of another class makes the cast throw ClassCastException.
    val baseResponse = sendRequestAction.sendRequestApi.invoke() as BaseResponseGuotai<Any>?
    when (baseResponse?.code) {
        NetCodeRuleGuoTai.CODE_sucess -> sendRequestAction.loadSuccess.invoke(baseResponse.result, "请求成功")
        NetCodeRuleGuoTai.CODE_no_login -> {
            SPUtils.clear()
            ARouter.getInstance().build("/base/LoginPwdActivity").navigation()
            sendRequestAction.loadFailure.invoke(baseResponse?.result, baseResponse?.code, "未登录")
        }
        NetCodeRuleGuoTai.CODE_login_pass_time -> {
            SPUtils.clear()
            ARouter.getInstance().build("/base/LoginPwdActivity").navigation()
            sendRequestAction.loadFailure.invoke(
                baseResponse?.result,
                baseResponse?.code,
                "用户在其它设备登录，请检查密码是否泄露"
            )
        }
        NetCodeRuleGuoTai.CODE_login_other -> {
            SPUtils.clear()
            ARouter.getInstance().build("/base/LoginPwdActivity").navigation()
            sendRequestAction.loadFailure.invoke(
                baseResponse?.result,
                baseResponse?.code,
                "用户在其它设备登录，请检查密码是否泄露"
            )
        }
        NetCodeRuleGuoTai.CODE_Have_Collection -> sendRequestAction.loadFailure.invoke(
            baseResponse?.result,
            baseResponse?.code,
            "收藏资源已存在"
        )

        "000048" -> {
            // From here on the codes are string literals compared by equality, so leading zeros
            // count: a code of 48 would not match 000048 and would fall to else.
            sendRequestAction.loadFailure.invoke(
                baseResponse?.result,
                baseResponse?.code,
                "验证信息1小时内只能发送2次，请稍后再试"
            )
        }
        "000045" -> {
            sendRequestAction.loadFailure.invoke(
                baseResponse?.result,
                baseResponse?.code,
                "验证信息已发送5次，超过今天限制"
            )
        }
        "000046" -> {

            sendRequestAction.loadFailure.invoke(
                baseResponse?.result,
                baseResponse?.code,
                "验证码输入错误"
            )
        }
        "100005" -> {
            sendRequestAction.loadFailure.invoke(
                baseResponse?.result,
                baseResponse?.code,
                "验证码错误"
            )
        }

        "100004" -> {

            sendRequestAction.loadFailure.invoke(
                baseResponse?.result,
                baseResponse?.code,
                "验证码已过期"
            )
        }
        "000001" -> {
            sendRequestAction.loadFailure.invoke(
                baseResponse?.result,
                baseResponse?.code,
                "数据格式异常"
            )
        }
        //手机号未曾注册
        "100008" -> {
            sendRequestAction.loadFailure.invoke(
                baseResponse?.result,
                baseResponse?.code,
                "手机号未曾注册"
            )
        }
        //手机号码已注册
        "100000" -> {
            sendRequestAction.loadFailure.invoke(
                baseResponse?.result,
                baseResponse?.code,
                "手机号码已注册"
            )
        }
        //你购买过包年的服务，不需要在购买音乐包或单曲
        "000012" ->{
            // This branch and 000014 only show a toast and call neither loadSuccess nor
            // loadFailure, so a caller waiting on either gets only endNetworkRequest.
            showToast("你购买过包年的服务，不需要在购买音乐包或单曲")
        }
        //订单不存在
        "000014" ->{
            showToast("订单不存在")
        }
        //订单状态转换异常,请重试
        "000018" ->{
            sendRequestAction.loadFailure.invoke(
                baseResponse?.result,
                baseResponse?.code,
                "订单状态转换异常,请重试"
            )
        }
        else -> {
            // Every unlisted code ends here with the code in the message, so 999999 gives
            // 数据异常:999999.
            sendRequestAction.loadFailure.invoke(
                baseResponse?.result,
                baseResponse?.code,
                "数据异常:${baseResponse?.code}"
            )
        }
    }
    // Runs after every branch of the switch, but not after the early login return, which calls it
    // itself, and not when sendRequestApi throws.
    sendRequestAction.endNetworkRequest.invoke()
}
