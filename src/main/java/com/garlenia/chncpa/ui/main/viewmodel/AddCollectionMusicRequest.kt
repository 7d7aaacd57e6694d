/*
 * Runs one request described by the SendRequestActionGuoTai held in a Ref and maps the response
 * code onto that action's callbacks. When the action needs a login and no user uuid is stored, it
 * never sends and reports "not logged in". Otherwise it calls startNetworkRequest and
 * sendRequestApi, then branches on response.code. Success goes to loadSuccess. Session codes clear
 * SharedPreferences storage and open the login route. Most other codes go to loadFailure with a
 * fixed message, while two codes only show a toast. endNetworkRequest runs after every
 * non-throwing path. If sendRequestApi throws, that call is skipped, and the exception handlers in
 * this package call it instead.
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
 * 请求
 */
suspend fun addCollectionMusicRequest(
    sendRequestAction: Ref.ObjectRef<Any?>
) {
    // The request goes ahead unless isNeedLogin is true and the stored user uuid is empty. For
    // example, isNeedLogin=true with no uuid takes the else branch, and isNeedLogin=false always
    // sends, logged in or not.
    if (!((sendRequestAction.element as SendRequestActionGuoTai<Any?>).isNeedLogin && TextUtils.isEmpty(SPUtils.getString(ConstantUtils.SP_USER_UUID)))) {
        (sendRequestAction.element as SendRequestActionGuoTai<Any?>).startNetworkRequest()
        // A null response makes response?.code null, which matches no listed code and so falls to
        // else, reporting "数据异常:null".
        val response =
            (sendRequestAction.element as SendRequestActionGuoTai<Any?>).sendRequestApi() as BaseResponseGuotai<Any?>?
        when (response?.code) {
            // Only this branch calls loadSuccess, handing it the response's result payload.
            NetCodeRuleGuoTai.CODE_sucess -> {
                (sendRequestAction.element as SendRequestActionGuoTai<Any?>).loadSuccess(
                    response!!.result,
                    "请求成功"
                )
            }
            // SPUtils.clear wipes all stored preferences, including the user uuid, so the next
            // isNeedLogin request also stops at the login check. The login screen is opened before
            // the failure callback runs.
            NetCodeRuleGuoTai.CODE_no_login -> {
                //未登录
                SPUtils.clear()
                ARouter.getInstance().build("/base/LoginPwdActivity").navigation()
                (sendRequestAction.element as SendRequestActionGuoTai<Any?>).loadFailure(
                    response?.result,
                    response?.code,
                    "未登录"
                )
            }
            // Expired credentials are handled like "not logged in", but loadFailure receives the
            // same other-device message text as the next branch.
            NetCodeRuleGuoTai.CODE_login_pass_time -> {
                //凭证过期--请重新登录
                SPUtils.clear()
                ARouter.getInstance().build("/base/LoginPwdActivity").navigation()
                (sendRequestAction.element as SendRequestActionGuoTai<Any?>).loadFailure(
                    response?.result,
                    response?.code,
                    "用户在其它设备登录，请检查密码是否泄露"
                )
            }
            // Clears storage and routes to login again, reporting the server code with a warning
            // that the account was used on another device.
            NetCodeRuleGuoTai.CODE_login_other -> {
                //用户在其它设备登录，请检查密码是否泄露，请重新登录
                SPUtils.clear()
                ARouter.getInstance().build("/base/LoginPwdActivity").navigation()
                (sendRequestAction.element as SendRequestActionGuoTai<Any?>).loadFailure(
                    response?.result,
                    response?.code,
                    "用户在其它设备登录，请检查密码是否泄露"
                )
            }
            // An existing collection is reported as a failure carrying the server's code, so
            // callers can tell it apart from other errors.
            NetCodeRuleGuoTai.CODE_Have_Collection -> {
                //收藏资源已存在
                (sendRequestAction.element as SendRequestActionGuoTai<Any?>).loadFailure(
                    response?.result,
                    response?.code,
                    "收藏资源已存在"
                )
            }
            "000048" -> {
                (sendRequestAction.element as SendRequestActionGuoTai<Any?>).loadFailure(
                    response?.result,
                    response?.code,
                    "验证信息1小时内只能发送2次，请稍后再试"
                )
            }
            "000045" -> {
                (sendRequestAction.element as SendRequestActionGuoTai<Any?>).loadFailure(
                    response?.result,
                    response?.code,
                    "验证信息已发送5次，超过今天限制"
                )
            }
            "000046" -> {
                (sendRequestAction.element as SendRequestActionGuoTai<Any?>).loadFailure(
                    response?.result,
                    response?.code,
                    "验证码输入错误"
                )
            }
            "100005" -> {
                (sendRequestAction.element as SendRequestActionGuoTai<Any?>).loadFailure(
                    response?.result,
                    response?.code,
                    "验证码错误"
                )
            }
            "100004" -> {
                (sendRequestAction.element as SendRequestActionGuoTai<Any?>).loadFailure(
                    response?.result,
                    response?.code,
                    "验证码已过期"
                )
            }
            "000001" -> {
                (sendRequestAction.element as SendRequestActionGuoTai<Any?>).loadFailure(
                    response?.result,
                    response?.code,
                    "数据格式异常"
                )
            }
            "100008" -> {
                (sendRequestAction.element as SendRequestActionGuoTai<Any?>).loadFailure(
                    response?.result,
                    response?.code,
                    "手机号未曾注册"
                )
            }
            "100000" -> {
                (sendRequestAction.element as SendRequestActionGuoTai<Any?>).loadFailure(
                    response?.result,
                    response?.code,
                    "手机号码已注册"
                )
            }
            "000012" -> { //你购买过包年的服务，不需要在购买音乐包或单曲
                // For this code only a toast is shown. Neither loadSuccess nor loadFailure is
                // called, though endNetworkRequest still runs below.
                showToast("你购买过包年的服务，不需要在购买音乐包或单曲")
            }
            "000014" -> { //订单不存在
                // As with the previous code, only a toast is shown, with no callback to the
                // caller.
                showToast("订单不存在")
            }
            "000018" -> { //订单状态转换异常,请重试
                (sendRequestAction.element as SendRequestActionGuoTai<Any?>).loadFailure(
                    response?.result,
                    response?.code,
                    "订单状态转换异常,请重试"
                )
            }
            else -> {
                (sendRequestAction.element as SendRequestActionGuoTai<Any?>).loadFailure(
                    response?.result,
                    response?.code,
                    "数据异常:${response?.code}"
                )
            }
        }
    } else {
        //去登录了
        ARouter.getInstance().build("/base/LoginPwdActivity").navigation()
        (sendRequestAction.element as SendRequestActionGuoTai<Any?>).loadFailure(
            null,
            "${NetCodeRuleGuoTai.CODE_no_login}",
            "未登录"
        )
    }
    (sendRequestAction.element as SendRequestActionGuoTai<Any?>).endNetworkRequest()
}
