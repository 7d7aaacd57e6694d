/*
 * Runs one request described by a SendRequestActionGuoTai and turns the server's response code
 * into success, failure or a toast. The action supplies the login flag, the API call and the
 * callbacks, which run in the order start, send, one result callback, end. Session-loss codes also
 * clear saved preferences and open the login screen.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import android.text.TextUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.km.kmbaselib.ext.NetCodeRuleGuoTai
import com.km.kmbaselib.ext.SendRequestActionGuoTai
import com.km.kmbaselib.ext.showToast
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.SPUtils

 /**
  * When login is needed and no user uuid is stored, the call fails before any network traffic. In
  * that case startNetworkRequest is skipped but endNetworkRequest still runs.
  */
 internal suspend fun <T> submitGiftMusicRequest(sendRequestAction: SendRequestActionGuoTai<T>) {
    //判断该请求是否需要登录 需要登录的情况下 判断用户是否登录
    if (sendRequestAction.isNeedLogin &&
        TextUtils.isEmpty(SPUtils.getString(ConstantUtils.SP_USER_UUID))
    ) {
        //未登录 跳转登录页并返回用户未登录错误码
        ARouter.getInstance().build("/base/LoginPwdActivity").navigation()
        sendRequestAction.loadFailure(
            null,
            "" + NetCodeRuleGuoTai.CODE_no_login,
            "未登录"
        )
        sendRequestAction.endNetworkRequest()
        return
    }
    sendRequestAction.startNetworkRequest()

    //请求网络
    val response = sendRequestAction.sendRequestApi()

    // A null response has a null code, so it falls to the else branch and reports "数据异常:null".
    when (response?.code) {

        // This is the only branch that calls loadSuccess. The !! cannot fail here because a
        // matched code means response is non-null.
        NetCodeRuleGuoTai.CODE_sucess ->
            //请求数据成功
            sendRequestAction.loadSuccess(response!!.result, "请求成功")

        // Each session-loss code clears the saved preferences before redirecting to login, so the
        // user is treated as logged out.
        NetCodeRuleGuoTai.CODE_no_login -> {
            SPUtils.clear()
            ARouter.getInstance().build("/base/LoginPwdActivity").navigation()
            sendRequestAction.loadFailure(
                response?.result,
                response?.code,
                "未登录"
            )
        }
        NetCodeRuleGuoTai.CODE_login_pass_time -> {
            SPUtils.clear()
            ARouter.getInstance().build("/base/LoginPwdActivity").navigation()
            sendRequestAction.loadFailure(response?.result, response?.code, "用户在其它设备登录，请检查密码是否泄露")
        }
        NetCodeRuleGuoTai.CODE_login_other -> {
            SPUtils.clear()
            ARouter.getInstance().build("/base/LoginPwdActivity").navigation()
            sendRequestAction.loadFailure(response?.result, response?.code, "用户在其它设备登录，请检查密码是否泄露")
        }

        NetCodeRuleGuoTai.CODE_Have_Collection -> {
            sendRequestAction.loadFailure(response?.result, response?.code, "收藏资源已存在")
        }



        "000048" -> {
            sendRequestAction.loadFailure(response?.result, response?.code, "验证信息1小时内只能发送2次，请稍后再试")
        }
        "000045"-> {
            sendRequestAction.loadFailure(response?.result, response?.code, "验证信息已发送5次，超过今天限制")
        }
        "000046" -> {
            sendRequestAction.loadFailure(response?.result, response?.code, "验证码输入错误")
        }
        "100005" -> {
            sendRequestAction.loadFailure(response?.result, response?.code, "验证码错误")
        }
        "100004" -> {
            sendRequestAction.loadFailure(response?.result, response?.code, "验证码已过期")
        }
        "000001" -> {
            sendRequestAction.loadFailure(response?.result, response?.code, "数据格式异常")
        }
        "100008" -> {
            sendRequestAction.loadFailure(response?.result, response?.code, "手机号未曾注册")
        }
        "100000" -> {
            sendRequestAction.loadFailure(response?.result, response?.code, "手机号码已注册")
        }
        "000012" -> {
            // Codes 000012 and 000014 only show a toast. They call neither loadSuccess nor
            // loadFailure, so the action hears only endNetworkRequest.
            showToast("你购买过包年的服务，不需要在购买音乐包或单曲")
        }
        "000014" -> {
            showToast("订单不存在")
        }
        "000018" -> {
            sendRequestAction.loadFailure(response?.result, response?.code, "订单状态转换异常,请重试")
        }
        else -> {
            sendRequestAction.loadFailure(response?.result, response?.code, "数据异常:" + response?.code)
        }
    }


    // Runs after every branch of the when, closing the loading state opened by
    // startNetworkRequest.
    sendRequestAction.endNetworkRequest()
}
