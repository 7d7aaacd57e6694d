package com.garlenia.chncpa.ui.mine.viewmodel

import android.text.TextUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.km.kmbaselib.business.bean.newa.NewUserInfoModel
import com.km.kmbaselib.ext.NetCodeRuleGuoTai
import com.km.kmbaselib.ext.SendRequestActionGuoTai
import com.km.kmbaselib.ext.showToast
import com.km.kmbaselib.http.BaseResponseGuotai
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.SPUtils
import kotlin.jvm.internal.Ref

/**
 * sendRequestAction.element must hold a SendRequestActionGuoTai; every step casts it again.
 */
suspend fun newNewUserInfoRequest(sendRequestAction: Ref.ObjectRef<*>) {
    //未登录
    if ((sendRequestAction.element as SendRequestActionGuoTai).isNeedLogin && TextUtils.isEmpty(SPUtils.getString(ConstantUtils.SP_USER_UUID))) {
        // This check runs before startNetworkRequest, so on this path endNetworkRequest is called
        // without a matching start.
        ARouter.getInstance().build("/base/LoginPwdActivity").navigation()
        (sendRequestAction.element as SendRequestActionGuoTai).loadFailure?.invoke(null, NetCodeRuleGuoTai.CODE_no_login.toString()+"", "未登录")
        (sendRequestAction.element as SendRequestActionGuoTai)?.endNetworkRequest.invoke()
        return
    }
    //显示加载框
    (sendRequestAction.element as SendRequestActionGuoTai)?.startNetworkRequest.invoke()

    // If sendRequestApi throws, nothing below runs, including endNetworkRequest at the end of this
    // function.
    val tempresult = (sendRequestAction.element as SendRequestActionGuoTai)?.sendRequestApi()
    // A null result matches no code and lands in the final branch, whose message ends in "null".
    val result  = tempresult as BaseResponseGuotai<NewUserInfoModel>?
    if (result?.code == NetCodeRuleGuoTai.CODE_sucess) {  //请求成功
        (sendRequestAction.element as SendRequestActionGuoTai)?.loadSuccess?.invoke(result.result, "请求成功")
    } else if(result?.code == NetCodeRuleGuoTai.CODE_no_login){
        // The three session codes clear stored preferences before opening the login page, and
        // still report through loadFailure.
        SPUtils.clear()
        ARouter.getInstance().build("/base/LoginPwdActivity").navigation()
        (sendRequestAction.element as SendRequestActionGuoTai)?.loadFailure?.invoke(result?.result, result?.code,"未登录")
    } else if(result?.code == NetCodeRuleGuoTai.CODE_login_pass_time){//登录超时
        SPUtils.clear()
        ARouter.getInstance().build("/base/LoginPwdActivity").navigation()
        (sendRequestAction.element as SendRequestActionGuoTai)?.loadFailure?.invoke(result?.result, result?.code,"用户在其它设备登录，请检查密码是否泄露")
    } else if(result?.code == NetCodeRuleGuoTai.CODE_login_other){//在其它设备登录
        SPUtils.clear()
        ARouter.getInstance().build("/base/LoginPwdActivity").navigation()
        (sendRequestAction.element as SendRequestActionGuoTai)?.loadFailure?.invoke(result?.result, result?.code,"用户在其它设备登录，请检查密码是否泄露")
    } else if(result?.code == NetCodeRuleGuoTai.CODE_Have_Collection){//收藏已存在
        (sendRequestAction.element as SendRequestActionGuoTai)?.loadFailure?.invoke(result?.result, result?.code,"收藏资源已存在")
    } else if (result?.code == "000048") {
        (sendRequestAction.element as SendRequestActionGuoTai)?.loadFailure?.invoke(result?.result, result?.code,"验证信息1小时内只能发送2次，请稍后再试")
    } else if (result?.code == "000045") {
        (sendRequestAction.element as SendRequestActionGuoTai)?.loadFailure?.invoke(result?.result, result?.code,"验证信息已发送5次，超过今天限制")
    } else if (result?.code == "000046") {
        (sendRequestAction.element as SendRequestActionGuoTai)?.loadFailure?.invoke(result?.result, result?.code,"验证码输入错误")
    } else if (result?.code == "100005") {
        (sendRequestAction.element as SendRequestActionGuoTai)?.loadFailure?.invoke(result?.result, result?.code,"验证码错误")
    } else if (result?.code == "100004") {
        (sendRequestAction.element as SendRequestActionGuoTai)?.loadFailure?.invoke(result?.result, result?.code,"验证码已过期")
    } else if (result?.code == "000001") {
        (sendRequestAction.element as SendRequestActionGuoTai)?.loadFailure?.invoke(result?.result, result?.code,"数据格式异常")
    } else if (result?.code == "100008") {
        (sendRequestAction.element as SendRequestActionGuoTai)?.loadFailure?.invoke(result?.result, result?.code,"手机号未曾注册")
    } else if (result?.code == "100000") {
        (sendRequestAction.element as SendRequestActionGuoTai)?.loadFailure?.invoke(result?.result, result?.code,"手机号码已注册")
    } else if (result?.code == "000012") {
        // The codes 000012 and 000014 only show a toast; loadFailure is not called, so the caller
        // gets just endNetworkRequest.
        showToast("你购买过包年的服务，不需要在购买音乐包或单曲")
    } else if (result?.code == "000014") {
        showToast("订单不存在")
    } else if (result?.code == "000018") {
        (sendRequestAction.element as SendRequestActionGuoTai)?.loadFailure?.invoke(result?.result, result?.code,"订单状态转换异常,请重试")
    }else{ //数据异常
        (sendRequestAction.element as SendRequestActionGuoTai)?.loadFailure?.invoke(result?.result, null,"数据异常:"+result?.code)
    }
    //隐藏加载框
    (sendRequestAction.element as SendRequestActionGuoTai)?.endNetworkRequest.invoke()
}
