/*
 * Runs one request described by the SendRequestActionGuoTai held in the Ref.ObjectRef and routes
 * the outcome to its callbacks. If isNeedLogin is set and no user UUID is stored, it opens the
 * login screen and reports failure without calling sendRequestApi. Otherwise it invokes
 * startNetworkRequest, awaits sendRequestApi, then picks one branch by response code: loadSuccess,
 * a login reset, a fixed failure message, a toast, or a generic message. endNetworkRequest is
 * invoked last on every path that returns normally.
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

//按返回码分发请求结果
suspend fun sendRequestCall(sendRequestAction:Ref.ObjectRef<SendRequestActionGuoTai<Any>>){
    if(sendRequestAction.element.isNeedLogin){
        // A missing or empty stored UUID counts as logged out.
        if(TextUtils.isEmpty(SPUtils.getString(ConstantUtils.SP_USER_UUID))){
            ARouter.getInstance().build("/base/LoginPwdActivity").navigation()
            // The no-login code is turned into a String here, matching the String response codes
            // passed on the other failure paths, and the result argument is null.
            sendRequestAction.element.loadFailure.invoke(null,"" + NetCodeRuleGuoTai.CODE_no_login,"未登录")
            // endNetworkRequest runs although startNetworkRequest never did on this path, so
            // listeners must accept an end without a start.
            sendRequestAction.element.endNetworkRequest.invoke()
            return
        }
    }
    sendRequestAction.element.startNetworkRequest.invoke()

    // A null response makes every code comparison false, so it reaches the final branch and the
    // message ends with "null".
    val baseResponse = sendRequestAction.element.sendRequestApi() as BaseResponseGuotai<Any>?

    //请求成功
    if(baseResponse?.code == NetCodeRuleGuoTai.CODE_sucess){
        sendRequestAction.element.loadSuccess.invoke(baseResponse.result,"请求成功")
    }else if(baseResponse?.code == NetCodeRuleGuoTai.CODE_no_login){//未登录
        // Wiping stored preferences removes the user UUID, so later isNeedLogin requests stop
        // before any network call until the user logs in again.
        SPUtils.clear()
        ARouter.getInstance().build("/base/LoginPwdActivity").navigation()
        sendRequestAction.element.loadFailure.invoke(baseResponse?.result,baseResponse?.code,"未登录")
    }else if(baseResponse?.code == NetCodeRuleGuoTai.CODE_login_pass_time){
        SPUtils.clear()
        ARouter.getInstance().build("/base/LoginPwdActivity").navigation()
        sendRequestAction.element.loadFailure.invoke(baseResponse?.result,baseResponse?.code,"用户在其它设备登录，请检查密码是否泄露")
    }else if(baseResponse?.code == NetCodeRuleGuoTai.CODE_login_other){
        SPUtils.clear()
        ARouter.getInstance().build("/base/LoginPwdActivity").navigation()
        sendRequestAction.element.loadFailure.invoke(baseResponse?.result,baseResponse?.code,"用户在其它设备登录，请检查密码是否泄露")
    }else if(baseResponse?.code == NetCodeRuleGuoTai.CODE_Have_Collection){
        sendRequestAction.element.loadFailure.invoke(baseResponse?.result,baseResponse?.code,"收藏资源已存在")
    } else if(baseResponse?.code == "000048"){
        sendRequestAction.element.loadFailure.invoke(baseResponse?.result,baseResponse?.code,"验证信息1小时内只能发送2次，请稍后再试")
    }else if(baseResponse?.code == "000045"){
        sendRequestAction.element.loadFailure.invoke(baseResponse?.result,baseResponse?.code,"验证信息已发送5次，超过今天限制")
    }else if(baseResponse?.code == "000046"){
        sendRequestAction.element.loadFailure.invoke(baseResponse?.result,baseResponse?.code,"验证码输入错误")
    }else if(baseResponse?.code == "100005"){
        sendRequestAction.element.loadFailure.invoke(baseResponse?.result,baseResponse?.code,"验证码错误")
    }else if(baseResponse?.code == "100004"){
        sendRequestAction.element.loadFailure.invoke(baseResponse?.result,baseResponse?.code,"验证码已过期")
    }else if(baseResponse?.code == "000001"){
        sendRequestAction.element.loadFailure.invoke(baseResponse?.result,baseResponse?.code,"数据格式异常")
    }else if(baseResponse?.code == "100008"){
        sendRequestAction.element.loadFailure.invoke(baseResponse?.result,baseResponse?.code,"手机号未曾注册")
    }else if(baseResponse?.code == "100000"){
        sendRequestAction.element.loadFailure.invoke(baseResponse?.result,baseResponse?.code,"手机号码已注册")
    }else if(baseResponse?.code == "000012"){
        // This code and 000014 only show a toast; neither loadSuccess nor loadFailure runs, though
        // endNetworkRequest still does.
        showToast("你购买过包年的服务，不需要在购买音乐包或单曲")
    }else if(baseResponse?.code == "000014"){
        showToast("订单不存在")
    }else if(baseResponse?.code == "000018"){
        sendRequestAction.element.loadFailure.invoke(baseResponse?.result,baseResponse?.code,"订单状态转换异常,请重试")
    }else{
        // Any unlisted code is passed through and appended to the message, for example code 999
        // gives a message ending in ":999".
        sendRequestAction.element.loadFailure.invoke(baseResponse?.result,baseResponse?.code,"数据异常:" + baseResponse?.code)
    }
    sendRequestAction.element.endNetworkRequest.invoke()
}
