/*
 * Runs one network request described by a SendRequestActionGuoTai and routes its outcome to that
 * action's callbacks. If the action needs login and no user UUID is stored, it opens the login
 * screen, reports a no-login failure and returns without calling the API. Otherwise it calls
 * startNetworkRequest, invokes sendRequestApi, and maps the response code to loadSuccess, to
 * loadFailure with a fixed message, or to a toast. It always finishes with endNetworkRequest.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import android.text.TextUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.km.kmbaselib.ext.NetCodeRuleGuoTai
import com.km.kmbaselib.ext.SendRequestActionGuoTai
import com.km.kmbaselib.ext.showToast
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.SPUtils
import kotlin.jvm.internal.Ref

suspend fun <T> addCollectionMusicServiceRequest(sendRequestAction: Ref.ObjectRef<SendRequestActionGuoTai<T>>) {

    //需要登录，但是没有登录则不请求接口
    if (sendRequestAction.element.isNeedLogin && TextUtils.isEmpty(
            SPUtils.getString(
                ConstantUtils.SP_USER_UUID
            )
        )
    ) {
        // The early exit still calls endNetworkRequest, so callers see a finished request even
        // though startNetworkRequest never ran.
        ARouter.getInstance().build("/base/LoginPwdActivity").navigation()
        sendRequestAction.element.loadFailure.invoke(
            null,
            "${NetCodeRuleGuoTai.CODE_no_login}",
            "未登录"
        )
        sendRequestAction.element.endNetworkRequest.invoke()
        return
    }

    sendRequestAction.element.startNetworkRequest()
    val respone = sendRequestAction.element.sendRequestApi.invoke()
    // A null response gives a null code, which matches none of the listed codes and falls to else,
    // where loadFailure receives a null result and a null code.
    when (respone?.code) {
        // This branch is reached only when the code matched, so respone is non-null here.
        NetCodeRuleGuoTai.CODE_sucess -> {
            //请求成功
            sendRequestAction.element.loadSuccess.invoke(respone!!.result, "请求成功")
        }
        // Each of the three session branches clears stored user data before opening login. With
        // the UUID gone, a later request with isNeedLogin takes the early-exit path instead of
        // calling the API.
        NetCodeRuleGuoTai.CODE_no_login -> {
            //用户没有登录
            // 清空用户所有数据，并且返回到登录页面看
            SPUtils.clear()
            ARouter.getInstance().build("/base/LoginPwdActivity").navigation()
            sendRequestAction.element.loadFailure.invoke(respone?.result, "${respone?.code}", "未登录")
        }
        NetCodeRuleGuoTai.CODE_login_pass_time -> {
            //用户登录过期
            // 清空用户所有数据，并且返回到登录页面看
            SPUtils.clear()
            ARouter.getInstance().build("/base/LoginPwdActivity").navigation()
            sendRequestAction.element.loadFailure.invoke(
                respone?.result,
                "${respone?.code}",
                "用户在其它设备登录，请检查密码是否泄露"
            )
        }
        NetCodeRuleGuoTai.CODE_login_other -> {
            //用户在其它设备登录，该设备已经被挤掉
            // 清空用户所有数据，并且返回到登录页面看,
            SPUtils.clear()
            ARouter.getInstance().build("/base/LoginPwdActivity").navigation()
            sendRequestAction.element.loadFailure.invoke(
                respone?.result,
                "${respone?.code}",
                "用户在其它设备登录，请检查密码是否泄露"
            )
        }

        NetCodeRuleGuoTai.CODE_Have_Collection -> {
            //收藏资源已存在
            sendRequestAction.element.loadFailure.invoke(
                respone?.result,
                "${respone?.code}",
                "收藏资源已存在"
            )
        }
        "000048" -> {
            // Each of these fixed codes passes the response result and its code string to
            // loadFailure with its own message.
            sendRequestAction.element.loadFailure.invoke(
                respone?.result,
                "${respone?.code}",
                "验证信息1小时内只能发送2次，请稍后再试"
            )

        }
        "000045" -> {
            sendRequestAction.element.loadFailure.invoke(
                respone?.result,
                "${respone?.code}",
                "验证信息已发送5次，超过今天限制"
            )

        }
        "000046" -> {
            sendRequestAction.element.loadFailure.invoke(respone?.result, "${respone?.code}", "验证码输入错误")

        }
        "100005" -> {
            sendRequestAction.element.loadFailure.invoke(respone?.result, "${respone?.code}", "验证码错误")

        }
        "100004" -> {
            sendRequestAction.element.loadFailure.invoke(respone?.result, "${respone?.code}", "验证码已过期")

        }
        "000001" -> {
            sendRequestAction.element.loadFailure.invoke(respone?.result, "${respone?.code}", "数据格式异常")
        }
        "100008" -> {
            sendRequestAction.element.loadFailure.invoke(respone?.result, "${respone?.code}", "手机号未曾注册")

        }
        "100000" -> {
            sendRequestAction.element.loadFailure.invoke(respone?.result, "${respone?.code}", "手机号码已注册")

        }
        "000012"-> {
            // This branch and the next one only show a toast and never call loadFailure. Callers
            // get endNetworkRequest with neither success nor failure.
            showToast("你购买过包年的服务，不需要在购买音乐包或单曲")
        }
        "000014"-> {
            showToast("订单不存在")
        }
        "000018"->{
            sendRequestAction.element.loadFailure.invoke(respone?.result, "${respone?.code}", "订单状态转换异常,请重试")
        }
        else -> {
            //其他业务错误
            sendRequestAction.element.loadFailure.invoke(
                respone?.result,
                respone?.code,
                "数据异常:${respone?.code}"
            )

        }
    }
    // 网络请求完成回调
    sendRequestAction.element.endNetworkRequest.invoke()
}
