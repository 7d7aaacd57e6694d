/*
 * Runs the request stored in a shared SendRequestActionGuoTai and routes the server's response
 * code to that action's callbacks. If the action needs login and no user UUID is saved, it opens
 * the login screen, reports a no-login failure and ends without calling the API. Otherwise it
 * calls startNetworkRequest, waits on sendRequestApi, maps the code and then calls
 * endNetworkRequest. Success goes to loadSuccess, and the three session codes clear SPUtils and
 * reopen login. Most other known codes report loadFailure with a fixed message, and unknown codes
 * put the code itself into the message. An exception from sendRequestApi leaves this function
 * before endNetworkRequest is reached.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import android.text.TextUtils

import com.alibaba.android.arouter.launcher.ARouter
import com.km.kmbaselib.ext.NetCodeRuleGuoTai
import com.km.kmbaselib.ext.SendRequestActionGuoTai
import com.km.kmbaselib.ext.showToast
import com.km.kmbaselib.http.BaseResponseGuotai
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.SPUtils

import kotlin.jvm.internal.Ref

/**
 * The Ref's element must be a SendRequestActionGuoTai; it is cast again on each use.
 */
suspend fun sendSthToSbRequest(sendRequestAction: Ref.ObjectRef<*>){

    // The UUID check runs only when isNeedLogin is true, and TextUtils.isEmpty treats a missing
    // and an empty stored UUID the same way.
    if((sendRequestAction.element as SendRequestActionGuoTai<Any?>).isNeedLogin && TextUtils.isEmpty(SPUtils.getString(ConstantUtils.SP_USER_UUID))){
       // This early path skips startNetworkRequest and the API call but still calls
       // endNetworkRequest; the code is CODE_no_login turned into a String by concatenation.
       ARouter.getInstance().build("/base/LoginPwdActivity").navigation()
        (sendRequestAction.element as SendRequestActionGuoTai<Any?>).loadFailure.invoke(null,""+NetCodeRuleGuoTai.CODE_no_login,"未登录")
        (sendRequestAction.element as SendRequestActionGuoTai<Any?>).endNetworkRequest.invoke()
    }else{
        (sendRequestAction.element as SendRequestActionGuoTai<Any?>).startNetworkRequest.invoke()

        // The cast allows null, so a null response gives the when a null code; in the else branch
        // that shows as "数据异常:null".
        val baseResponse =
            (sendRequestAction.element as SendRequestActionGuoTai<Any?>).sendRequestApi.invoke() as BaseResponseGuotai<Any?>?

        when(baseResponse?.code){
            // Only loadSuccess runs here, receiving the result and a fixed success message; no
            // failure callback fires.
            NetCodeRuleGuoTai.CODE_sucess -> {
                (sendRequestAction.element as SendRequestActionGuoTai<Any?>).loadSuccess.invoke(
                    baseResponse!!.result,
                    "请求成功"
                )
            }
            // For a session failure the stored preferences are cleared first, so the saved UUID
            // read above is no longer available before login opens.
            NetCodeRuleGuoTai.CODE_no_login -> {
                // SPUtils.clear wipes all stored preferences, not just the login data.
                SPUtils.clear()
                ARouter.getInstance().build("/base/LoginPwdActivity").navigation()
                (sendRequestAction.element as SendRequestActionGuoTai<Any?>).loadFailure.invoke(baseResponse?.result,baseResponse?.code,"未登录")
            }
            // Same steps as the no-login case, but the message says the account signed in on
            // another device.
            NetCodeRuleGuoTai.CODE_login_pass_time -> {
                SPUtils.clear()
                ARouter.getInstance().build("/base/LoginPwdActivity").navigation()
                (sendRequestAction.element as SendRequestActionGuoTai<Any?>).loadFailure.invoke(baseResponse?.result,baseResponse?.code,"用户在其它设备登录，请检查密码是否泄露")
            }
            // Same handling and same message as the previous code.
            NetCodeRuleGuoTai.CODE_login_other -> {
                SPUtils.clear()
                ARouter.getInstance().build("/base/LoginPwdActivity").navigation()
                (sendRequestAction.element as SendRequestActionGuoTai<Any?>).loadFailure.invoke(baseResponse?.result,baseResponse?.code,"用户在其它设备登录，请检查密码是否泄露")
            }
            // From here on, each known code only reports loadFailure with its own fixed message
            // and passes the response's result and code through.
            NetCodeRuleGuoTai.CODE_Have_Collection -> {
                (sendRequestAction.element as SendRequestActionGuoTai<Any?>).loadFailure.invoke(baseResponse?.result,baseResponse?.code,"收藏资源已存在")
            }
            "000048" -> {
                (sendRequestAction.element as SendRequestActionGuoTai<Any?>).loadFailure.invoke(baseResponse?.result,baseResponse?.code,"验证信息1小时内只能发送2次，请稍后再试")
            }
            "000045" -> {
                (sendRequestAction.element as SendRequestActionGuoTai<Any?>).loadFailure.invoke(baseResponse?.result,baseResponse?.code,"验证信息已发送5次，超过今天限制")
            }
            "000046" -> {
                (sendRequestAction.element as SendRequestActionGuoTai<Any?>).loadFailure.invoke(baseResponse?.result,baseResponse?.code,"验证码输入错误")
            }
            "100005" -> {
                (sendRequestAction.element as SendRequestActionGuoTai<Any?>).loadFailure.invoke(baseResponse?.result,baseResponse?.code,"验证码错误")
            }
            "100004" -> {
                (sendRequestAction.element as SendRequestActionGuoTai<Any?>).loadFailure.invoke(baseResponse?.result,baseResponse?.code,"验证码已过期")
            }
            "000001" -> {
                (sendRequestAction.element as SendRequestActionGuoTai<Any?>).loadFailure.invoke(baseResponse?.result,baseResponse?.code,"数据格式异常")
            }
            "100008" -> {
                (sendRequestAction.element as SendRequestActionGuoTai<Any?>).loadFailure.invoke(baseResponse?.result,baseResponse?.code,"手机号未曾注册")
            }
            "100000" -> {
                (sendRequestAction.element as SendRequestActionGuoTai<Any?>).loadFailure.invoke(baseResponse?.result,baseResponse?.code,"手机号码已注册")
            }
            "000012"->{
                // Codes 000012 and 000014 only show a toast, so loadFailure never runs for them,
                // though endNetworkRequest below still does.
                showToast("你购买过包年的服务，不需要在购买音乐包或单曲")
            }
            "000014"->{
                // The toast is the only feedback for this code; the action's callbacks receive
                // nothing.
                showToast("订单不存在")
            }
            "000018"->{
                (sendRequestAction.element as SendRequestActionGuoTai<Any?>).loadFailure.invoke(baseResponse?.result,baseResponse?.code,"订单状态转换异常,请重试")
            }
            else -> {
                (sendRequestAction.element as SendRequestActionGuoTai<Any?>).loadFailure.invoke(
                    baseResponse?.result,
                    baseResponse?.code,
                    "数据异常:${baseResponse?.code}"
                )
            }
        }
        (sendRequestAction.element as SendRequestActionGuoTai<Any?>).endNetworkRequest.invoke()
    }
}
