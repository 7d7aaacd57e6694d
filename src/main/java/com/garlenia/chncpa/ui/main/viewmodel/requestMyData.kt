/*
 * Runs one request described by the SendRequestActionGuoTai held in the Ref, and routes the
 * outcome to that action's callbacks. If the action needs login and no user UUID is stored, it
 * opens the password login route, reports a not-logged-in failure and stops without calling the
 * API. Otherwise startNetworkRequest fires, the API lambda runs, and the response code selects
 * exactly one branch: loadSuccess, loadFailure with a message, or a toast. Both paths end with
 * endNetworkRequest, but an exception thrown by the API lambda propagates before it runs.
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

suspend fun  DigitalRecordDetailViewModel.requestMyData(sendRequestAction:Ref.ObjectRef<SendRequestActionGuoTai<Any?>>) {

    if (sendRequestAction.element.isNeedLogin) {
        if (TextUtils.isEmpty(SPUtils.getString(ConstantUtils.SP_USER_UUID))) {
            ARouter.getInstance().build("/base/LoginPwdActivity").navigation()
            // No response exists here, so the result is null and the code is the CODE_no_login
            // constant turned into a string by the template.
            sendRequestAction.element.loadFailure.invoke(null, "${NetCodeRuleGuoTai.CODE_no_login}", "未登录")
            sendRequestAction.element.endNetworkRequest.invoke()
            return
        }
    }
    sendRequestAction.element.startNetworkRequest.invoke()
    val sendRequestApi = sendRequestAction.element.sendRequestApi
    // A null response leaves code null, so none of the literal-code branches can match. Unless a
    // NetCodeRuleGuoTai constant is itself null, it falls to the final else, which reports
    // "数据异常:null".
    val baseResponse: BaseResponseGuotai<Any?>? = sendRequestApi() as BaseResponseGuotai<Any?>?
    if (baseResponse?.code == NetCodeRuleGuoTai.CODE_sucess) {
        sendRequestAction.element.loadSuccess.invoke(baseResponse?.result,"请求成功")
    } else  if (baseResponse?.code == NetCodeRuleGuoTai.CODE_no_login) {
        // Session-ending codes clear the SPUtils storage that the login gate above reads the user
        // UUID from, then send the user to the login route.
        SPUtils.clear()
        ARouter.getInstance().build("/base/LoginPwdActivity").navigation()
        sendRequestAction.element.loadFailure.invoke(baseResponse?.result,baseResponse?.code,"未登录")
    } else if (baseResponse?.code == NetCodeRuleGuoTai.CODE_login_pass_time) {
        // CODE_login_pass_time and CODE_login_other get identical handling and the same message.
        SPUtils.clear()
        ARouter.getInstance().build("/base/LoginPwdActivity").navigation()
        sendRequestAction.element.loadFailure.invoke(baseResponse?.result,baseResponse?.code,"用户在其它设备登录，请检查密码是否泄露")
    }else  if (baseResponse?.code == NetCodeRuleGuoTai.CODE_login_other) {
        SPUtils.clear()
        ARouter.getInstance().build("/base/LoginPwdActivity").navigation()
        sendRequestAction.element.loadFailure.invoke(baseResponse?.result,baseResponse?.code,"用户在其它设备登录，请检查密码是否泄露")
    }else if (baseResponse?.code == NetCodeRuleGuoTai.CODE_Have_Collection) {
        sendRequestAction.element.loadFailure.invoke(baseResponse?.result,baseResponse?.code,"收藏资源已存在")
    } else if (baseResponse?.code == "000048") {
        sendRequestAction.element.loadFailure.invoke(baseResponse?.result,baseResponse?.code,"验证信息1小时内只能发送2次，请稍后再试")
    }else if (baseResponse?.code == "000045") {
        sendRequestAction.element.loadFailure.invoke(baseResponse?.result,baseResponse?.code,"验证信息已发送5次，超过今天限制")
    }else if (baseResponse?.code == "000046") {
        sendRequestAction.element.loadFailure.invoke(baseResponse?.result,baseResponse?.code,"验证码输入错误")
    }else if (baseResponse?.code == "100005") {
        sendRequestAction.element.loadFailure.invoke(baseResponse?.result,baseResponse?.code,"验证码错误")
    }else if (baseResponse?.code == "100004") {
        sendRequestAction.element.loadFailure.invoke(baseResponse?.result,baseResponse?.code,"验证码已过期")
    }else if (baseResponse?.code == "000001") {
        sendRequestAction.element.loadFailure.invoke(baseResponse?.result,baseResponse?.code,"数据格式异常")
    }else if (baseResponse?.code == "100008") {
        sendRequestAction.element.loadFailure.invoke(baseResponse?.result,baseResponse?.code,"手机号未曾注册")
    }else if (baseResponse?.code == "100000") {
        sendRequestAction.element.loadFailure.invoke(baseResponse?.result,baseResponse?.code,"手机号码已注册")
    }else if (baseResponse?.code == "000012") {
        // These two codes only show a toast and invoke neither loadSuccess nor loadFailure, so the
        // caller sees only the start and end callbacks.
        showToast("你购买过包年的服务，不需要在购买音乐包或单曲")
    }else if (baseResponse?.code == "000014") {
        showToast("订单不存在")
    }else if (baseResponse?.code == "000018") {
        sendRequestAction.element.loadFailure.invoke(baseResponse?.result,baseResponse?.code,"订单状态转换异常,请重试")
    } else {
        // Unlisted codes carry the raw code in the message, so 999999 becomes "数据异常:999999".
        sendRequestAction.element.loadFailure.invoke(baseResponse?.result,baseResponse?.code,"数据异常:${baseResponse?.code}")
    }
    sendRequestAction.element.endNetworkRequest.invoke()
}
