/*
 * Runs one request held in a shared SendRequestActionGuoTai reference and routes the outcome to
 * its callbacks. It first checks login, then brackets the call with startNetworkRequest and
 * endNetworkRequest. In between it maps the server result code to loadSuccess or to loadFailure
 * with a fixed message. The action is passed as a Ref.ObjectRef so that an exception handler
 * holding the same reference can report on the same action when the call throws.
 */
package com.garlenia.chncpa.ui.mine.viewmodel

import android.text.TextUtils

import com.alibaba.android.arouter.launcher.ARouter
import com.km.kmbaselib.ext.NetCodeRuleGuoTai
import com.km.kmbaselib.ext.SendRequestActionGuoTai
import com.km.kmbaselib.ext.showToast
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.SPUtils

import kotlin.jvm.internal.Ref

suspend fun CollectionAudioListViewModel.deleteCollectionRequest(sendRequestAction: Ref.ObjectRef<SendRequestActionGuoTai<Any?>>) {
    // The login gate applies only to actions flagged isNeedLogin. A missing stored user UUID opens
    // the login screen, reports CODE_no_login and ends the request. It returns before
    // startNetworkRequest, so no API call is made.
    if (sendRequestAction.element!!.isNeedLogin) {
        if (TextUtils.isEmpty(SPUtils.getString(ConstantUtils.SP_USER_UUID))) {
            ARouter.getInstance().build("/base/LoginPwdActivity").navigation()
            sendRequestAction.element!!.loadFailure(null, "" + NetCodeRuleGuoTai.CODE_no_login, "未登录")
            sendRequestAction.element!!.endNetworkRequest()
            return
        }
    }
    sendRequestAction.element!!.startNetworkRequest()
    //执行网络请求
    val result = sendRequestAction.element!!.sendRequestApi()
    // A null result gives a null code, which falls to the else branch and reports "数据异常:null".
    when (result?.code) {
        NetCodeRuleGuoTai.CODE_sucess -> {
            sendRequestAction.element!!.loadSuccess(result?.result, "请求成功")
        }
        // Each of these three session codes wipes all stored preferences, not only the UUID, and
        // then opens the login screen.
        NetCodeRuleGuoTai.CODE_no_login -> {
            SPUtils.clear()
            ARouter.getInstance().build("/base/LoginPwdActivity").navigation()
            sendRequestAction.element!!.loadFailure(
                result?.result,
                result?.code,
                "未登录"
            )
        }
        NetCodeRuleGuoTai.CODE_login_pass_time -> {
            SPUtils.clear()
            ARouter.getInstance().build("/base/LoginPwdActivity").navigation()
            sendRequestAction.element!!.loadFailure(
                result?.result,
                result?.code,
                "用户在其它设备登录，请检查密码是否泄露"
            )
        }
        NetCodeRuleGuoTai.CODE_login_other -> {
            SPUtils.clear()
            ARouter.getInstance().build("/base/LoginPwdActivity").navigation()
            sendRequestAction.element!!.loadFailure(
                result?.result,
                result?.code,
                "用户在其它设备登录，请检查密码是否泄露"
            )
        }

        NetCodeRuleGuoTai.CODE_Have_Collection -> {
            sendRequestAction.element!!.loadFailure(
                result?.result,
                result?.code,
                "收藏资源已存在"
            )
        }

        "000048" -> {
            sendRequestAction.element!!.loadFailure(
                result?.result,
                result?.code,
                "验证信息1小时内只能发送2次，请稍后再试"
            )
        }
        "000045" -> {
            sendRequestAction.element!!.loadFailure(
                result?.result,
                result?.code,
                "验证信息已发送5次，超过今天限制"
            )
        }
        "000046" -> {
            sendRequestAction.element!!.loadFailure(
                result?.result,
                result?.code,
                "验证码输入错误"
            )
        }
        "100005" -> {
            sendRequestAction.element!!.loadFailure(
                result?.result,
                result?.code,
                "验证码错误"
            )
        }
        "100004" -> {
            sendRequestAction.element!!.loadFailure(
                result?.result,
                result?.code,
                "验证码已过期"
            )
        }
        "000001" -> {//数据格式异常
            sendRequestAction.element!!.loadFailure(
                result?.result,
                result?.code,
                "数据格式异常"
            )
        }
        "100008" -> {
            sendRequestAction.element!!.loadFailure(
                result?.result,
                result?.code,
                "手机号未曾注册"
            )
        }
        "100000" -> {
            sendRequestAction.element!!.loadFailure(
                result?.result,
                result?.code,
                "手机号码已注册"
            )
        }

        "000012" -> {
            // These two codes only show a toast; neither loadSuccess nor loadFailure is called,
            // but endNetworkRequest still runs below.
            showToast("你购买过包年的服务，不需要在购买音乐包或单曲")
        }
        "000014" -> {
            showToast("订单不存在")
        }
        "000018" -> {
            sendRequestAction.element!!.loadFailure(
                result?.result,
                result?.code,
                "订单状态转换异常,请重试"
            )
        }

        //其它异常
        else -> {
            sendRequestAction.element!!.loadFailure(
                result?.result,
                result?.code,
                "数据异常:${result?.code}"
            )
        }
    }
    // This is reached after every branch of the when. If sendRequestApi throws, it is skipped, so
    // the request must then be ended by whatever handles the exception, as the exception handler
    // in this package does.
    sendRequestAction.element!!.endNetworkRequest()
}
