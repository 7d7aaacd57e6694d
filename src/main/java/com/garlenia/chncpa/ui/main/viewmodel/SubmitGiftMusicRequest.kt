package com.garlenia.chncpa.ui.main.viewmodel

import android.text.TextUtils

import com.alibaba.android.arouter.launcher.ARouter
import com.km.kmbaselib.ext.NetCodeRuleGuoTai
import com.km.kmbaselib.ext.SendRequestActionGuoTai
import com.km.kmbaselib.ext.showToast
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.SPUtils

import kotlin.jvm.internal.Ref

/**
 * Runs one request through the action's callbacks. Every path ends with endNetworkRequest,
 * including the early not-logged-in return.
 */
suspend fun submitGiftMusicRequest(sendRequestAction: Ref.ObjectRef<SendRequestActionGuoTai>) {

    val action = sendRequestAction.element

    // When login is required and no user UUID is stored, the request is never sent.
    // startNetworkRequest is skipped, but endNetworkRequest still runs.
    if (action.isNeedLogin) {
        if (TextUtils.isEmpty(SPUtils.getString(ConstantUtils.SP_USER_UUID))) {
            ARouter.getInstance().build("/base/LoginPwdActivity").navigation()
            action.run {
                loadFailure(null, "" + NetCodeRuleGuoTai.CODE_no_login, "未登录")
                endNetworkRequest()
            }
            return
        }
    }
    action.startNetworkRequest.invoke()
    // A null response leaves code null, which matches no branch and reports "数据异常:null".
    val response = action.sendRequestApi.invoke()
    when (response?.code) {
        NetCodeRuleGuoTai.CODE_sucess -> {
            action.loadSuccess(response.result, "请求成功")
        }
        NetCodeRuleGuoTai.CODE_no_login -> {//"未登录"
            // Stored preferences are cleared before routing to login. The two branches below do
            // the same.
            SPUtils.clear()
            ARouter.getInstance().build("/base/LoginPwdActivity").navigation()
            action.loadFailure(response?.result, response?.code,"未登录")
        }
        NetCodeRuleGuoTai.CODE_login_pass_time -> {//"用户在其它设备登录，请检查密码是否泄露"
            SPUtils.clear()

            ARouter.getInstance().build("/base/LoginPwdActivity").navigation()
            action.loadFailure(response?.result, response?.code,"用户在其它设备登录，请检查密码是否泄露")
        }
        NetCodeRuleGuoTai.CODE_login_other -> {//"用户在其它设备登录，请检查密码是否泄露"
            SPUtils.clear()

            ARouter.getInstance().build("/base/LoginPwdActivity").navigation()
            action.loadFailure(response?.result, response?.code,"用户在其它设备登录，请检查密码是否泄露")
        }
        NetCodeRuleGuoTai.CODE_Have_Collection -> {//收藏资源已存在
            action.loadFailure(response?.result, response?.code,"收藏资源已存在")
        }
        "000048" ->{//验证信息1小时内只能发送2次，请稍后再试
            action.loadFailure(response?.result, response?.code,"验证信息1小时内只能发送2次，请稍后再试")
        }
        "000045" ->{//验证信息已发送5次，超过今天限制
            action.loadFailure(response?.result, response?.code,"验证信息已发送5次，超过今天限制")
        }
        "000046" ->{//验证码输入错误
            action.loadFailure(response?.result, response?.code,"验证码输入错误")
        }
        "100005" ->{ //验证码错误
            action.loadFailure(response?.result, response?.code,"验证码错误")
        }
        "100004" ->{//验证码已过期
            action.loadFailure(response?.result, response?.code,"验证码已过期")
        }
        "000001" ->{//数据格式异常
            action.loadFailure(response?.result, response?.code,"数据格式异常")
        }
        "100008" ->{//手机号未曾注册
            action.loadFailure(response?.result, response?.code,"手机号未曾注册")
        }
        "100000" ->{//手机号已注册
            action.loadFailure(response?.result, response?.code,"手机号码已注册")
        }
        "000012" ->{// 用户已经购买过包年服务，无需再购买
            // This code and the next one only show a toast. loadFailure is not called, so the
            // caller's failure callback never fires for them.
            showToast("你购买过包年的服务，不需要在购买音乐包或单曲")
        }
        "000014" ->{// 订单不存在
            showToast("订单不存在")
        }
        "000018" ->{//订单状态转换异常,请重试
            action.loadFailure(response?.result, response?.code,"订单状态转换异常,请重试")
        }


        else ->{
            action.loadFailure(response?.result, response?.code, "数据异常:${response?.code}")
        }
    }
    // Runs after every branch, including the toast-only ones.
    action.endNetworkRequest.invoke()
}
