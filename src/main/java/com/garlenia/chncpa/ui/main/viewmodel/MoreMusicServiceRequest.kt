/*
 * Runs one request described by a SendRequestActionGuoTai held in a Ref and routes the response
 * code to its callbacks. When login is required but no user UUID is stored, it opens the login
 * screen and reports failure without sending. Otherwise it calls startNetworkRequest, awaits
 * sendRequestApi, then calls loadSuccess, calls loadFailure with a fixed message, or shows a
 * toast. Session-ending codes also clear SPUtils storage.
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

suspend fun <T> moreMusicServiceRequest(sendRequestAction: Ref.ObjectRef<SendRequestActionGuoTai<T>>) {

    // TextUtils.isEmpty treats both a null and an empty stored UUID as logged out.
    if (sendRequestAction.element.isNeedLogin && TextUtils.isEmpty(SPUtils.getString(ConstantUtils.SP_USER_UUID))) {
        ARouter.getInstance().build("/base/LoginPwdActivity").navigation()
        // Concatenation turns the code into a String, the same type as the server codes compared
        // below; result is null because nothing was sent.
        sendRequestAction.element.loadFailure.invoke(null, "" + NetCodeRuleGuoTai.CODE_no_login, "未登录")
        // startNetworkRequest is not called on this path, so endNetworkRequest arrives here
        // without a matching start.
        sendRequestAction.element.endNetworkRequest.invoke()
    } else {
        sendRequestAction.element.startNetworkRequest.invoke()
        // A null body matches no code below and reaches the final branch, whose message then reads
        // "数据异常:null".
        val body = sendRequestAction.element.sendRequestApi.invoke()
        if (body?.code == NetCodeRuleGuoTai.CODE_sucess) {
            sendRequestAction.element.loadSuccess.invoke(body.result, "请求成功")
        } else {
            if (body?.code == NetCodeRuleGuoTai.CODE_no_login) {
                // Each session-ending branch clears storage, then opens the login screen, then
                // reports the failure.
                SPUtils.clear()
                ARouter.getInstance().build("/base/LoginPwdActivity").navigation()
                sendRequestAction.element.loadFailure.invoke(body?.result, body?.code, "未登录")
            } else if (body?.code == NetCodeRuleGuoTai.CODE_login_pass_time) {
                SPUtils.clear()
                ARouter.getInstance().build("/base/LoginPwdActivity").navigation()
                sendRequestAction.element.loadFailure.invoke(body?.result, body?.code, "用户在其它设备登录，请检查密码是否泄露")
            } else if (body?.code == NetCodeRuleGuoTai.CODE_login_other) {
                SPUtils.clear()
                ARouter.getInstance().build("/base/LoginPwdActivity").navigation()
                sendRequestAction.element.loadFailure.invoke(body?.result, body?.code, "用户在其它设备登录，请检查密码是否泄露")
            } else if (body?.code == NetCodeRuleGuoTai.CODE_Have_Collection) {
                sendRequestAction.element.loadFailure.invoke(body?.result, body?.code, "收藏资源已存在")
            } else if (body?.code == "000048") {//验证信息1小时内只能发送2次，请稍后再试
                sendRequestAction.element.loadFailure.invoke(body?.result, body?.code, "验证信息1小时内只能发送2次，请稍后再试")
            } else if (body?.code == "000045") {
                sendRequestAction.element.loadFailure.invoke(body?.result, body?.code, "验证信息已发送5次，超过今天限制")
            } else if (body?.code == "000046") {//验证码输入错误
                sendRequestAction.element.loadFailure.invoke(body?.result, body?.code, "验证码输入错误")
            } else if (body?.code == "100005") {//验证码错误
                sendRequestAction.element.loadFailure.invoke(body?.result, body?.code, "验证码错误")
            } else if (body?.code == "100004") {//验证码已过期
                sendRequestAction.element.loadFailure.invoke(body?.result, body?.code, "验证码已过期")
            } else if (body?.code == "000001") {
                sendRequestAction.element.loadFailure.invoke(body?.result, body?.code, "数据格式异常")
            } else if (body?.code == "100008") {//手机号未曾注册
                sendRequestAction.element.loadFailure.invoke(body?.result, body?.code, "手机号未曾注册")
            } else if (body?.code == "100000") {//手机号码已注册
                sendRequestAction.element.loadFailure.invoke(body?.result, body?.code, "手机号码已注册")
            } else if (body?.code == "000012") {
                // This branch and the next only show a toast and do not call loadFailure;
                // endNetworkRequest still runs afterwards.
                showToast("你购买过包年的服务，不需要在购买音乐包或单曲")
            } else if (body?.code == "000014") {
                showToast("订单不存在")
            } else if (body?.code == "000018") {//订单状态转换异常
                sendRequestAction.element.loadFailure.invoke(body?.result, body?.code, "订单状态转换异常,请重试")
            } else {
                // Any unmatched code is appended to the message, e.g. code "123456" gives
                // "数据异常:123456".
                sendRequestAction.element.loadFailure.invoke(body?.result, body?.code, "数据异常:" + body?.code)
            }
        }
        // Runs once after whichever response branch was taken, including success and toast-only
        // branches.
        sendRequestAction.element.endNetworkRequest.invoke()
    }


}
