/*
 * Sends a request through the SendRequestActionGuoTai wrapped in a Ref and maps the reply code to
 * a success callback, a failure callback with a message, or a toast. It uses the same sequence and
 * code table as AuthorityChangZhengRequest: login gate, startNetworkRequest, sendRequestApi, code
 * dispatch, then endNetworkRequest.
 */
package com.garlenia.chncpa.ui.mine.viewmodel

import android.text.TextUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.km.kmbaselib.ext.NetCodeRuleGuoTai
import com.km.kmbaselib.ext.SendRequestActionGuoTai
import com.km.kmbaselib.ext.showToast
import com.km.kmbaselib.http.BaseResponseGuotai
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.ResponseCodeUtils
import com.km.kmbaselib.utils.SPUtils
import kotlin.jvm.internal.Ref

internal suspend fun deleteAllRequest(sendRequestAction: Ref.ObjectRef<SendRequestActionGuoTai<Any?>>) {
    // The uuid is checked only when isNeedLogin is true; if it is missing, the request stops
    // before any network work.
    var userUUID = SPUtils.getString(ConstantUtils.SP_USER_UUID)  //用户uuid

    if (sendRequestAction.element.isNeedLogin) {//如果需要登陆
        if (TextUtils.isEmpty(userUUID)) {//未登录
            ARouter.getInstance().build("/base/LoginSmsActivity").navigation();
            // Prefixing an empty string makes the code a String, the same type the later branches
            // pass to loadFailure.
            sendRequestAction.element.loadFailure.invoke(null, "" + NetCodeRuleGuoTai.CODE_no_login, "未登录")
            sendRequestAction.element.endNetworkRequest.invoke()
            return
        }
    }

    sendRequestAction.element.startNetworkRequest.invoke()

    // The cast accepts a null reply, which then flows through the safe calls below as a null code.
    val data = sendRequestAction.element.sendRequestApi.invoke() as BaseResponseGuotai<Any>?

    when (data?.code) {
        NetCodeRuleGuoTai.CODE_sucess//正常情况
        -> sendRequestAction.element.loadSuccess.invoke(data!!.result, "请求成功")
        NetCodeRuleGuoTai.CODE_no_login //未登录
        -> {
            // Each session-ending code runs SPUtils.clear(), opens the login route and still
            // reports loadFailure, so callers see both the navigation and the failure.
            SPUtils.clear()
            ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
            sendRequestAction.element.loadFailure.invoke(data?.result, data?.code, "未登录")
        }
        NetCodeRuleGuoTai.CODE_login_pass_time //登陆过期
        -> {
            SPUtils.clear()
            ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
            sendRequestAction.element.loadFailure.invoke(data?.result, data?.code, "用户在其它设备登录，请检查密码是否泄露")
        }
        NetCodeRuleGuoTai.CODE_login_other//用户在其它设备登录，请检查密码是否泄露
        -> {
            SPUtils.clear()
            ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
            sendRequestAction.element.loadFailure.invoke(data?.result, data?.code, "用户在其它设备登录，请检查密码是否泄露")
        }
        NetCodeRuleGuoTai.CODE_Have_Collection//收藏资源已存在
        -> sendRequestAction.element.loadFailure.invoke(data?.result, data?.code, "收藏资源已存在")
        "000048" //验证信息1小时内只能发送2次，请稍后再试
        -> sendRequestAction.element.loadFailure.invoke(data?.result, data?.code, "验证信息1小时内只能发送2次，请稍后再试")
        "000045" //验证信息已发送5次，超过今天限制
        -> sendRequestAction.element.loadFailure.invoke(data?.result, data?.code, "验证信息已发送5次，超过今天限制")
        "000046" //验证码输入错误
        -> sendRequestAction.element.loadFailure.invoke(data?.result, data?.code, "验证码输入错误")
        "100005"//验证码错误
        -> sendRequestAction.element.loadFailure.invoke(data?.result, data?.code, "验证码错误")
        "100004"//验证码已过期
        -> sendRequestAction.element.loadFailure.invoke(data?.result, data?.code, "验证码已过期")
        "000001"//数据格式异常
        -> sendRequestAction.element.loadFailure.invoke(data?.result, data?.code, "数据格式异常")
        "100008"//手机号未曾注册
        -> sendRequestAction.element.loadFailure.invoke(data?.result, data?.code, "手机号未曾注册")
        "100000"//手机号码已注册
        -> sendRequestAction.element.loadFailure.invoke(data?.result, data?.code, "手机号码已注册")

        "000012"//你购买过包年的服务，不需要在购买音乐包或单曲
        -> showToast("你购买过包年的服务，不需要在购买音乐包或单曲")
        "000014"//订单不存在
        -> showToast("订单不存在")
        "000018"//订单状态转换异常,请重试
        -> sendRequestAction.element.loadFailure.invoke(data?.result, data?.code, "订单状态转换异常,请重试")
        else//其他情况
        -> sendRequestAction.element.loadFailure.invoke(data?.result, data?.code, ResponseCodeUtils.getTint(data?.code, data?.message))
    }
    // This always runs once the when finishes; codes 000012 and 000014 reach it having only shown
    // a toast, so callers get the end signal without any result callback.
    sendRequestAction.element.endNetworkRequest.invoke()
}
