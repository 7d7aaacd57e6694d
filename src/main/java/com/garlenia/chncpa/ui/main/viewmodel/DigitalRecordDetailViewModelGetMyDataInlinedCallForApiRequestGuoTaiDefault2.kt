/*
 * Runs one request described by a SendRequestActionGuoTai and routes the outcome to that action's
 * callbacks. A login check comes first: when the action needs login and no user id is stored, it
 * opens the SMS login screen, reports a no-login failure and returns without sending. Otherwise it
 * signals start, awaits the request and maps the response code to loadSuccess or loadFailure with
 * a user-facing message. It then signals end.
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

suspend fun DigitalRecordDetailViewModelGetMyDataInlinedCallForApiRequestGuoTaiDefault2(
        sendRequestAction: SendRequestActionGuoTai<Any?> ) {
    // The stored user id is the only login check here, and a null or empty value counts as logged
    // out.
    if (sendRequestAction.isNeedLogin&&TextUtils.isEmpty(SPUtils.getString(ConstantUtils.SP_USER_UUID))){
        ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
        // The end callback still fires on this early exit, even though the start callback never
        // did.
        sendRequestAction.loadFailure.invoke(null,"" + NetCodeRuleGuoTai.CODE_no_login,"未登录")
        sendRequestAction.endNetworkRequest.invoke()
        return
    }

        sendRequestAction.startNetworkRequest.invoke()
        val response=sendRequestAction.sendRequestApi.invoke()
        // A null response gives a null code, which matches no listed branch and falls through to
        // the else case.
        when (response?.code) {
            NetCodeRuleGuoTai.CODE_sucess -> {
                sendRequestAction.loadSuccess.invoke(response.result,"请求成功")
            }
            NetCodeRuleGuoTai.CODE_no_login ->{
                // The session codes wipe all stored preferences, including the user id, before
                // redirecting to login.
                SPUtils.clear()
                ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
                sendRequestAction.loadFailure.invoke(response?.result,response?.code,"未登录")

            }
            NetCodeRuleGuoTai.CODE_login_pass_time->{
                SPUtils.clear()
                ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
                sendRequestAction.loadFailure.invoke(response?.result,response?.code,"用户在其它设备登录，请检查密码是否泄露")
            }
            NetCodeRuleGuoTai.CODE_login_other->{
                SPUtils.clear()
                ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
                sendRequestAction.loadFailure.invoke(response?.result,response?.code,"用户在其它设备登录，请检查密码是否泄露")
            }
            NetCodeRuleGuoTai.CODE_Have_Collection->{
                sendRequestAction.loadFailure.invoke(response?.result,response?.code,"收藏资源已存在")

            }
            "000048"->{
                sendRequestAction.loadFailure.invoke(response?.result,response?.code,"验证信息1小时内只能发送2次，请稍后再试")

            }
            "000045"->{
                sendRequestAction.loadFailure.invoke(response?.result,response?.code,"验证信息已发送5次，超过今天限制")

            }
            "000046"->{
                sendRequestAction.loadFailure.invoke(response?.result,response?.code,"验证码输入错误")

            }
            "100005"->{
                sendRequestAction.loadFailure.invoke(response?.result,response?.code,"验证码错误")

            }
            "100004"->{
                sendRequestAction.loadFailure.invoke(response?.result,response?.code,"验证码已过期")
            }
            "000001"->{
                sendRequestAction.loadFailure.invoke(response?.result,response?.code,"数据格式异常")
            }
            "100008"->{
                sendRequestAction.loadFailure.invoke(response?.result,response?.code,"手机号未曾注册")
            }
            "100000"->{
                sendRequestAction.loadFailure.invoke(response?.result,response?.code,"手机号码已注册")
            }
            "000012"->{
                // These two codes only show a toast. Neither loadSuccess nor loadFailure is
                // invoked, so callers waiting on a result get none.
                showToast("你购买过包年的服务，不需要在购买音乐包或单曲")
            }
            "000014"->{
                showToast("订单不存在")
            }
            "000018"->{
                sendRequestAction.loadFailure.invoke(response?.result,response?.code,"订单状态转换异常,请重试")
            }
            else -> {
                // Unlisted codes take their message from ResponseCodeUtils, which is given both
                // the code and the server message.
                sendRequestAction.loadFailure.invoke(response?.result,response?.code,ResponseCodeUtils.getTint(response?.code,response?.message))
            }
        }
        // Runs after whichever when branch was taken, so end fires once for each response that
        // comes back.
        sendRequestAction.endNetworkRequest.invoke()
}
