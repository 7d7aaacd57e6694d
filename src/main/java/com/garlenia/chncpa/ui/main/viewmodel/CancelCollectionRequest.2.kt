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

/**
 * Runs one request: login check, start, call, dispatch on the response code, then end.
 */
suspend fun cancelCollectionRequest(sendRequestAction: SendRequestActionGuoTai) {

    // Only actions flagged isNeedLogin check the locally stored uuid before sending.
    if (sendRequestAction.isNeedLogin) {//接口需要登录
        // A missing or empty uuid skips the call. Failure and end are reported, but
        // startNetworkRequest never runs on this path.
        if (TextUtils.isEmpty(SPUtils.getString(ConstantUtils.SP_USER_UUID))) {
            //本地没有用户的uuid，需要跳转到登陆页面
            ARouter.getInstance().build("/base/LoginSmsActivity").navigation()

            //修改页面状态为请求失败
            sendRequestAction.loadFailure.invoke(
                null,
                "${NetCodeRuleGuoTai.CODE_no_login}", "未登录"
            )
            //加载完成
            sendRequestAction.endNetworkRequest.invoke()
            return
        }
    }
    sendRequestAction.startNetworkRequest.invoke()

    var response: BaseResponseGuotai? = null

    response = sendRequestAction.sendRequestApi.invoke()

    // A null response has a null code, so it falls through to the else branch.
    when(response?.code) {
        NetCodeRuleGuoTai.CODE_sucess -> {
            sendRequestAction.loadSuccess.invoke(response?.result,"请求成功")
        }
        // Clearing all stored preferences, not just the uuid, makes later isNeedLogin checks send
        // the user to login until a uuid is stored again.
        NetCodeRuleGuoTai.CODE_no_login-> {
            //如果没有登录，清空登陆信息，让用户去登陆
            SPUtils.clear()
            ARouter.getInstance().build("/base/LoginSmsActivity").navigation()

            sendRequestAction.loadFailure.invoke(
                response?.result,
                response?.code, "未登录")
        }
        NetCodeRuleGuoTai.CODE_login_pass_time -> {
            //如果登陆信息过期，清空登陆信息，让用户去登陆
            SPUtils.clear()
            ARouter.getInstance().build("/base/LoginSmsActivity").navigation()

            sendRequestAction.loadFailure.invoke(
                response?.result,
                response?.code, "用户在其它设备登录，请检查密码是否泄露"
            )
        }
        NetCodeRuleGuoTai.CODE_login_other -> {
            //如果用户在其他设备登陆，则清空登陆信息，让用户去登陆，提醒用户去检查密码是否泄露
            SPUtils.clear()
            ARouter.getInstance().build("/base/LoginSmsActivity").navigation()

            sendRequestAction.loadFailure.invoke(
                response?.result,
                response?.code, "用户在其它设备登录，请检查密码是否泄露")

        }
        // A resource that is already collected is reported as a failure, not a success.
        NetCodeRuleGuoTai.CODE_Have_Collection -> {
            //本次收藏资源，之前已收藏过并未取消
            sendRequestAction.loadFailure.invoke(
                response?.result,
                response?.code, "收藏资源已存在")
        }
        "000048" -> {
            //验证信息1小时内只能发送2次
            sendRequestAction.loadFailure.invoke(
                response?.result,
                response?.code, "验证信息1小时内只能发送2次，请稍后再试")
        }
        "000045" -> {
            //验证信息已发送5次，超过今天限制
            sendRequestAction.loadFailure.invoke(
                response?.result,
                response?.code, "验证信息已发送5次，超过今天限制")
        }
        "000046" -> {
            //验证码输入错误
            sendRequestAction.loadFailure.invoke(
                response?.result,
                response?.code, "验证码输入错误")
        }
        "100005" -> {
            //验证码错误
            sendRequestAction.loadFailure.invoke(
                response?.result,
                response?.code, "验证码错误")
        }
        "100004" -> {
            //验证码已过期
            sendRequestAction.loadFailure.invoke(
                response?.result,
                response?.code, "验证码已过期")
        }
        "000001" -> {
            //数据格式异常
            sendRequestAction.loadFailure.invoke(
                response?.result,
                response?.code, "数据格式异常")
        }
        "100008" -> {
            //手机号未曾注册
            sendRequestAction.loadFailure.invoke(
                response?.result,
                response?.code, "手机号未曾注册")
        }
        "100000"-> {
            //手机号码已注册
            sendRequestAction.loadFailure.invoke(
                response?.result,
                response?.code, "手机号码已注册")
        }
        //包年，不需要在购买音乐包或单曲
        "000012" -> {
            // This code and 000014 only show a toast. loadFailure is not called, but
            // endNetworkRequest still runs.
            showToast("你购买过包年的服务，不需要在购买音乐包或单曲")
        }
        //订单不存在
        "000014" -> {
            showToast("订单不存在")
        }
        //订单状态转换异常，请重试
        "000018" -> {
            sendRequestAction.loadFailure.invoke(
                response?.result,
                response?.code, "订单状态转换异常,请重试")
        }
        else -> {
            // Other codes get their text from ResponseCodeUtils.getTint, using the code and the
            // server message.
            sendRequestAction.loadFailure.invoke(
                response?.result,
                response?.code,
                ResponseCodeUtils.getTint(response?.code,response?.message)
            )
        }
    }
    //加载完成
    sendRequestAction.endNetworkRequest.invoke()
}
