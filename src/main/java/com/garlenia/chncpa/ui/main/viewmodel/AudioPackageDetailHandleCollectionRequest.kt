/*
 * Runs one request described by the SendRequestActionGuoTai held in the Ref, and reports the
 * outcome through that action's callbacks. If the action needs login and no user UUID is stored,
 * it opens the SMS login screen and fails early. Otherwise it calls startNetworkRequest, awaits
 * sendRequestApi, and passes the result to loadSuccess, or to loadFailure with a message picked by
 * response code. endNetworkRequest is called last on both the early-exit path and the normal path.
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

suspend fun audioPackageDetailHandleCollectionRequest(sendRequestAction: Ref.ObjectRef<SendRequestActionGuoTai<Any>>) {
    // Login is checked only for actions flagged isNeedLogin, and an empty stored UUID counts as
    // logged out. This early path calls endNetworkRequest without a prior startNetworkRequest.
    if (sendRequestAction.element.isNeedLogin) {
        if (TextUtils.isEmpty(SPUtils.getString(ConstantUtils.SP_USER_UUID))) {
            ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
            // The failure code here is the string form of CODE_no_login, and the result is null.
            val message = "${NetCodeRuleGuoTai.CODE_no_login}"
            val errMessage = "未登录"
            sendRequestAction.element.loadFailure.invoke(null, message, errMessage)
            sendRequestAction.element.endNetworkRequest.invoke()
            return
        }
    }
    sendRequestAction.element.startNetworkRequest.invoke()
    val response = sendRequestAction.element.sendRequestApi()
    var resultMsg = ""
    // A null response fails this test, and its null code then falls through to the else branch
    // below.
    if (response?.code == NetCodeRuleGuoTai.CODE_sucess) {
        sendRequestAction.element.loadSuccess.invoke(response.result, "请求成功")
    } else {
        when (response?.code) {
            // These three session codes call SPUtils.clear and open the SMS login screen before
            // reporting the failure. The last two branches share one message.
            NetCodeRuleGuoTai.CODE_no_login -> {
                SPUtils.clear()
                ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
                resultMsg = "未登录"
                sendRequestAction.element.loadFailure.invoke(response?.result, response?.code, resultMsg)
            }
            NetCodeRuleGuoTai.CODE_login_pass_time -> {
                SPUtils.clear()
                ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
                resultMsg = "用户在其它设备登录，请检查密码是否泄露"
                sendRequestAction.element.loadFailure.invoke(response?.result, response?.code, resultMsg)
            }
            NetCodeRuleGuoTai.CODE_login_other -> {
                SPUtils.clear()
                ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
                resultMsg = "用户在其它设备登录，请检查密码是否泄露"
                sendRequestAction.element.loadFailure.invoke(response?.result, response?.code, resultMsg)
            }
            NetCodeRuleGuoTai.CODE_Have_Collection -> {
                resultMsg = "收藏资源已存在"
                sendRequestAction.element.loadFailure.invoke(response?.result, response?.code, resultMsg)
            }
            "000048" -> {
                resultMsg = "验证信息1小时内只能发送2次，请稍后再试"
                sendRequestAction.element.loadFailure.invoke(response?.result, response?.code, resultMsg)
            }
            "000045" -> {
                resultMsg = "验证信息已发送5次，超过今天限制"
                sendRequestAction.element.loadFailure.invoke(response?.result, response?.code, resultMsg)
            }
            "000046" -> {
                resultMsg = "验证码输入错误"
                sendRequestAction.element.loadFailure.invoke(response?.result, response?.code, resultMsg)
            }
            "100005" -> {
                resultMsg = "验证码错误"
                sendRequestAction.element.loadFailure.invoke(response?.result, response?.code, resultMsg)
            }
            "100004" -> {
                resultMsg = "验证码已过期"
                sendRequestAction.element.loadFailure.invoke(response?.result, response?.code, resultMsg)
            }
            "000001" -> {
                resultMsg = "数据格式异常"
                sendRequestAction.element.loadFailure.invoke(response?.result, response?.code, resultMsg)
            }
            "100008" -> {
                resultMsg = "手机号未曾注册"
                sendRequestAction.element.loadFailure.invoke(response?.result, response?.code, resultMsg)
            }
            "100000" -> {
                resultMsg = "手机号码已注册"
                sendRequestAction.element.loadFailure.invoke(response?.result, response?.code, resultMsg)
            }
            "000012" -> {//购买包年的服务，不需要在购买音乐包或单曲
                showToast("你购买过包年的服务，不需要在购买音乐包或单曲")
            }
            "000014" -> {//订单不存在
                showToast("订单不存在")
            }
            "000018" -> {
                resultMsg = "订单状态转换异常,请重试"
                sendRequestAction.element.loadFailure.invoke(response?.result, response?.code, resultMsg)
            }
            else -> {
                // Any other code, including a null one, takes its message from
                // ResponseCodeUtils.getTint, which is given the code and the server message.
                sendRequestAction.element.loadFailure.invoke(
                    response?.result,
                    response?.code,
                    ResponseCodeUtils.getTint(response?.code, response?.message)
                )
            }
        }
    }
    // Runs after the success branch and after every failure branch alike.
    sendRequestAction.element.endNetworkRequest.invoke()
}
