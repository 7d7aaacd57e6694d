package com.garlenia.chncpa.ui.main.viewmodel

import android.text.TextUtils

import com.alibaba.android.arouter.launcher.ARouter
import com.km.kmbaselib.ext.NetCodeRuleGuoTai
import com.km.kmbaselib.ext.SendRequestActionGuoTai
import com.km.kmbaselib.ext.showToast
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.ResponseCodeUtils
import com.km.kmbaselib.utils.SPUtils

/**
 * 取消收藏---用户
 */
suspend fun cancelCollectionRequest(sendRequestAction: SendRequestActionGuoTai) {
    //判断用户是否登录
    if (sendRequestAction.isNeedLogin) {
        // An empty stored user UUID counts as logged out: the request is never sent and
        // startNetworkRequest is skipped, but endNetworkRequest still fires so callers can close
        // any loading state.
        if (TextUtils.isEmpty(SPUtils.getString(ConstantUtils.SP_USER_UUID))) {
            ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
            sendRequestAction.loadFailure.invoke(null, "" + NetCodeRuleGuoTai.CODE_no_login, "未登录")
            sendRequestAction.endNetworkRequest.invoke()
            return
        }
    }
    sendRequestAction.startNetworkRequest.invoke()
    val response = sendRequestAction.sendRequestApi()
    // A null response has a null code, so it falls through to else, where getTint receives null
    // code and message.
    when (response?.code) {
        //成功
        NetCodeRuleGuoTai.CODE_sucess -> {
            sendRequestAction.loadSuccess.invoke(response?.result, "请求成功")
        }
        //未登录(无token)
        NetCodeRuleGuoTai.CODE_no_login -> {
            // SPUtils.clear() wipes every stored preference, including the UUID checked above,
            // before routing to login. The three session-ending codes share this handling.
            SPUtils.clear()
            ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
            sendRequestAction.loadFailure.invoke(response?.result, response?.code, "未登录")
        }
        //未登录(token过期)
        NetCodeRuleGuoTai.CODE_login_pass_time -> {
            SPUtils.clear()
            ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
            sendRequestAction.loadFailure.invoke(response?.result, response?.code, "用户在其它设备登录，请检查密码是否泄露")
        }
        //未登录(token被其它设备顶替掉）
        NetCodeRuleGuoTai.CODE_login_other -> {
            SPUtils.clear()
            ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
            sendRequestAction.loadFailure.invoke(response?.result, response?.code, "用户在其它设备登录，请检查密码是否泄露")
        }
        //收藏资源已存在
        NetCodeRuleGuoTai.CODE_Have_Collection -> {
            sendRequestAction.loadFailure.invoke(response?.result, response?.code, "收藏资源已存在")
        }
        //验证信息1小时内只能发送2次，请稍后再试
        "000048" -> {
            sendRequestAction.loadFailure.invoke(response?.result, response?.code, "验证信息1小时内只能发送2次，请稍后再试")
        }
        //验证信息已发送5次，超过今天限制
        "000045" -> {
            sendRequestAction.loadFailure.invoke(response?.result, response?.code, "验证信息已发送5次，超过今天限制")
        }
        //验证码输入错误
        "000046" -> {
            sendRequestAction.loadFailure.invoke(response?.result, response?.code, "验证码输入错误")
        }
        //验证码错误
        "100005" -> {
            sendRequestAction.loadFailure.invoke(response?.result, response?.code, "验证码错误")
        }
        //验证码过期
        "100004" -> {
            sendRequestAction.loadFailure.invoke(response?.result, response?.code, "验证码已过期")
        }
        //数据格式异常
        "000001" -> {
            sendRequestAction.loadFailure.invoke(response?.result, response?.code, "数据格式异常")
        }
        //手机号未曾注册
        "100008" -> {
            sendRequestAction.loadFailure.invoke(response?.result, response?.code, "手机号未曾注册")
        }
        //手机号已注册
        "100000" -> {
            sendRequestAction.loadFailure.invoke(response?.result, response?.code, "手机号码已注册")
        }
        //你购买过包年的服务，不需要在购买音乐包或单曲
        "000012" -> {
            // These two codes only show a toast; no failure callback fires, though
            // endNetworkRequest below still runs.
            showToast("你购买过包年的服务，不需要在购买音乐包或单曲")
        }
        //订单不存在
        "000014" -> {
            showToast("订单不存在")
        }
        //订单状态转换异常,请重试
        "000018" -> {
            sendRequestAction.loadFailure.invoke(response?.result, response?.code, "订单状态转换异常,请重试")
        }
        else -> {
            sendRequestAction.loadFailure.invoke(response?.result, response?.code, ResponseCodeUtils.getTint(response?.code, response?.message))
        }
    }
    // Runs after every branch of the when. An exception thrown by sendRequestApi skips it.
    sendRequestAction.endNetworkRequest.invoke()
}
