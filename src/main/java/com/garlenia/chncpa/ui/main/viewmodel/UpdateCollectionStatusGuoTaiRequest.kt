/*
 * Runs one request described by a SendRequestActionGuoTai, whose response codes are strings, and
 * maps each known code to a fixed message for loadFailure. It follows the same order as
 * queryPriceByIdAuthRequest: login check, start, send, dispatch, end. A missing user UUID stops
 * the request before it is sent. Session codes clear preferences and open the SMS login screen.
 * endNetworkRequest closes every path.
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
import kotlin.jvm.internal.Ref

internal suspend fun updateCollectionStatusGuoTaiRequest(sendRequestAction: Ref.ObjectRef<SendRequestActionGuoTai<Any?>>) {
    val sendRequestAction = sendRequestAction.element
    if (sendRequestAction.isNeedLogin && TextUtils.isEmpty(SPUtils.getString(ConstantUtils.SP_USER_UUID))){
        ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
        // The integer login code goes through toString so it matches the string codes this
        // action's failure callback carries.
        sendRequestAction.loadFailure.invoke(null,NetCodeRuleGuoTai.CODE_no_login.toString(), "未登录")
        sendRequestAction.endNetworkRequest.invoke()
        return
    }
    sendRequestAction.startNetworkRequest.invoke()
    val updateCollectionStatus = sendRequestAction.sendRequestApi.invoke()
    // Codes are matched as strings, so leading zeros count, and "000001" and "1" are different
    // cases. A null response or code reaches else.
    when (updateCollectionStatus?.code) {
        NetCodeRuleGuoTai.CODE_sucess -> {
            // On success the server's message is ignored and the fixed success text is always
            // reported.
            sendRequestAction.loadSuccess.invoke(updateCollectionStatus?.result, "请求成功")
        }
        NetCodeRuleGuoTai.CODE_no_login -> {
            // Unlike queryPriceByIdAuthRequest, session failures here clear preferences but do not
            // close open activities before routing to login.
            SPUtils.clear()
            ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
            sendRequestAction.loadFailure.invoke(updateCollectionStatus?.result, updateCollectionStatus?.code, "未登录")
        }
        NetCodeRuleGuoTai.CODE_login_pass_time -> {
            SPUtils.clear()
            ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
            sendRequestAction.loadFailure.invoke(updateCollectionStatus?.result, updateCollectionStatus?.code, "用户在其它设备登录，请检查密码是否泄露")
        }
        NetCodeRuleGuoTai.CODE_login_other -> {
            SPUtils.clear()
            ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
            sendRequestAction.loadFailure.invoke(updateCollectionStatus?.result, updateCollectionStatus?.code, "用户在其它设备登录，请检查密码是否泄露")
        }

        // From here on, business errors leave the stored session alone and only replace the
        // server's message with a fixed one.
        NetCodeRuleGuoTai.CODE_Have_Collection -> {
            sendRequestAction.loadFailure.invoke(updateCollectionStatus?.result, updateCollectionStatus?.code, "收藏资源已存在")
        }
        "000048" ->{
            sendRequestAction.loadFailure.invoke(updateCollectionStatus?.result, updateCollectionStatus?.code, "验证信息1小时内只能发送2次，请稍后再试")
        }
        "000045" ->{
            sendRequestAction.loadFailure.invoke(updateCollectionStatus?.result, updateCollectionStatus?.code, "验证信息已发送5次，超过今天限制")
        }
        "000046" ->{
            sendRequestAction.loadFailure.invoke(updateCollectionStatus?.result, updateCollectionStatus?.code, "验证码输入错误")
        }
        "100005" ->{
            sendRequestAction.loadFailure.invoke(updateCollectionStatus?.result, updateCollectionStatus?.code, "验证码错误")
        }
        "100004" ->{
            sendRequestAction.loadFailure.invoke(updateCollectionStatus?.result, updateCollectionStatus?.code, "验证码已过期")
        }
        "000001" ->{
            sendRequestAction.loadFailure.invoke(updateCollectionStatus?.result, updateCollectionStatus?.code, "数据格式异常")
        }
        "100008" ->{
            sendRequestAction.loadFailure.invoke(updateCollectionStatus?.result, updateCollectionStatus?.code, "手机号未曾注册")
        }
        "100000" ->{
            sendRequestAction.loadFailure.invoke(updateCollectionStatus?.result, updateCollectionStatus?.code, "手机号码已注册")
        }
        "000012" ->{
            // These two codes only show a toast. Neither loadSuccess nor loadFailure runs, so the
            // caller gets only endNetworkRequest.
            showToast("你购买过包年的服务，不需要在购买音乐包或单曲")
        }
        "000014" ->{
            showToast("订单不存在")
        }
        "000018" ->{
            sendRequestAction.loadFailure.invoke(updateCollectionStatus?.result, updateCollectionStatus?.code, "订单状态转换异常,请重试")
        }
        else ->{
            // Unlisted codes get their text from ResponseCodeUtils.getTint, which is given both
            // the code and the server message.
            sendRequestAction.loadFailure.invoke(updateCollectionStatus?.result, updateCollectionStatus?.code, ResponseCodeUtils.getTint(updateCollectionStatus?.code, updateCollectionStatus?.message))
        }

    }
    // Every branch of the when reaches this line, including the toast-only ones.
    sendRequestAction.endNetworkRequest.invoke()
}
