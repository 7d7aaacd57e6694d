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

/** 收藏请求 公共逻辑 **/
suspend fun handleCollectionRequest(sendRequestAction: Ref.ObjectRef<SendRequestActionGuoTai>) {
    // Gate that runs before any request: an action marked as needing login with no stored user
    // UUID is sent to the SMS login page and reported as failed with the no-login code, without
    // being sent.
    if (sendRequestAction.element!!.isNeedLogin && TextUtils.isEmpty(
            SPUtils.getString(ConstantUtils.SP_USER_UUID)
        )){
        //去登录
        ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
        sendRequestAction.element!!.loadFailure(null, NetCodeRuleGuoTai.CODE_no_login.toString() + "", "未登录")
        // The early return skips startNetworkRequest, but endNetworkRequest still runs so the
        // caller can reset its loading state.
        sendRequestAction.element!!.endNetworkRequest()
        return
    }
    // Every path below ends at the single endNetworkRequest call after the when block.
    sendRequestAction.element!!.startNetworkRequest()
    val httpRespose = sendRequestAction.element!!.sendRequestApi()
    // A null response has a null code, matches no listed code and falls to the else branch.
    when (httpRespose?.code) {
        NetCodeRuleGuoTai.CODE_sucess -> {
            // The non-null assertion holds because only a non-null response can carry the success
            // code.
            sendRequestAction.element!!.loadSuccess(httpRespose!!.result, "请求成功")
        }
        NetCodeRuleGuoTai.CODE_no_login -> {//未登录处理
            // Clearing all stored preferences also removes the user UUID, so later calls that need
            // login stop at the gate above.
            SPUtils.clear()
            ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
            sendRequestAction.element!!.loadFailure(
                httpRespose?.result,
                httpRespose?.code,
                "未登录"
            )
        }
        NetCodeRuleGuoTai.CODE_login_pass_time -> {//登录过期
            SPUtils.clear()
            ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
            sendRequestAction.element!!.loadFailure(
                httpRespose?.result,
                httpRespose?.code,
                "用户在其它设备登录，请检查密码是否泄露"
            )
        }
        NetCodeRuleGuoTai.CODE_login_other -> {//在其它设备登录
            SPUtils.clear()
            ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
            sendRequestAction.element!!.loadFailure(
                httpRespose?.result,
                httpRespose?.code,
                "用户在其它设备登录，请检查密码是否泄露"
            )
        }
        NetCodeRuleGuoTai.CODE_Have_Collection -> {//收藏资源已存在
            sendRequestAction.element!!.loadFailure(
                httpRespose?.result,
                httpRespose?.code,
                "收藏资源已存在"
            )
        }
        "000048"-> {//1小时内只能发送2次验证码第三次导致
            sendRequestAction.element!!.loadFailure(
                httpRespose?.result,
                httpRespose?.code,
                "验证信息1小时内只能发送2次，请稍后再试"
            )
        }
        "000045"-> {//今天已发送太多次
            sendRequestAction.element!!.loadFailure(
                httpRespose?.result,
                httpRespose?.code,
                "验证信息已发送5次，超过今天限制"
            )
        }
        "000046"-> {//验证码输入错误
            sendRequestAction.element!!.loadFailure(
                httpRespose?.result,
                httpRespose?.code,
                "验证码输入错误"
            )
        }
        "100005"-> {//验证码错误
            sendRequestAction.element!!.loadFailure(
                httpRespose?.result,
                httpRespose?.code,
                "验证码错误"
            )
        }
        "100004"-> {//验证码已过期
            sendRequestAction.element!!.loadFailure(
                httpRespose?.result,
                httpRespose?.code,
                "验证码已过期"
            )
        }
        "000001"-> {//数据格式异常
            sendRequestAction.element!!.loadFailure(
                httpRespose?.result,
                httpRespose?.code,
                "数据格式异常"
            )
        }
        "100008"-> {//手机号未曾注册
            sendRequestAction.element!!.loadFailure(
                httpRespose?.result,
                httpRespose?.code,
                "手机号未曾注册"
            )
        }
        "100000"-> {//手机号码已注册
            sendRequestAction.element!!.loadFailure(
                httpRespose?.result,
                httpRespose?.code,
                "手机号码已注册"
            )
        }
        "000012"-> {//已存在包年服务
            "你购买过包年的服务，不需要在购买音乐包或单曲".showToast()
        }

        "000014"-> {//订单不存在
            "订单不存在".showToast()
        }

        "000018"-> {//订单状态转换异常,请重试
            sendRequestAction.element!!.loadFailure(
                httpRespose?.result,
                httpRespose?.code,
                "订单状态转换异常,请重试"
            )
            }

        else -> { //成功之外的其他码
            sendRequestAction.element!!.loadFailure(
                httpRespose?.result,
                httpRespose?.code,
                ResponseCodeUtils.getTint(
                    httpRespose?.code,
                    httpRespose?.message
                )
            )
        }
    }
    sendRequestAction.element!!.endNetworkRequest()
}
