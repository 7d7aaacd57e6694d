/*
 * Sends a request through a SendRequestActionGuoTai and maps the returned Guotai code to its
 * callbacks. A separate class wraps the repository call that fetches a collection status.
 * collectionStatusRequest checks the stored user uuid, then calls startNetworkRequest,
 * sendRequestApi, one result callback and finally endNetworkRequest.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import android.text.TextUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.km.kmbaselib.ext.NetCodeRuleGuoTai
import com.km.kmbaselib.ext.SendRequestActionGuoTai
import com.km.kmbaselib.ext.showToast
import com.km.kmbaselib.http.BaseResponseGuotai
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.ResponseCodeUtils
import com.km.kmbaselib.utils.SPUtils
import com.km.kmbaselib.business.bean.CollectionStatusBean

/**
 * 封装详情页面业务请求的扩展函数
 * 根据国泰的code来判断返回
 *  主要是用来检测收藏状态的
 */
suspend fun collectionStatusRequest(sendRequestAction: SendRequestActionGuoTai<Any?>) {
    // If login is required and the stored uuid is null or empty, nothing is sent. The login screen
    // opens, failure is reported with the no-login code turned into a string, and
    // endNetworkRequest runs without a matching startNetworkRequest.
    if (sendRequestAction.isNeedLogin && TextUtils.isEmpty(SPUtils.getString(ConstantUtils.SP_USER_UUID))) {
        ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
        sendRequestAction.loadFailure(null, ""+NetCodeRuleGuoTai.CODE_no_login, "未登录")
        sendRequestAction.endNetworkRequest()
        return
    }
    sendRequestAction.startNetworkRequest()
    val result = sendRequestAction.sendRequestApi() as BaseResponseGuotai<Any?>?

    when (result?.code) {
        NetCodeRuleGuoTai.CODE_sucess -> {
                sendRequestAction.loadSuccess(result!!.result, "请求成功")
        }
        NetCodeRuleGuoTai.CODE_no_login -> {
            // The three session codes share one order: SPUtils.clear, then navigation to login,
            // then loadFailure.
            SPUtils.clear()
            ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
            sendRequestAction.loadFailure(result?.result, result?.code, "未登录")
        }
        NetCodeRuleGuoTai.CODE_login_pass_time -> {
            SPUtils.clear()
            ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
            sendRequestAction.loadFailure(result?.result, result?.code, "用户在其它设备登录，请检查密码是否泄露")
        }
        NetCodeRuleGuoTai.CODE_login_other -> {
            SPUtils.clear()
            ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
            sendRequestAction.loadFailure(result?.result, result?.code, "用户在其它设备登录，请检查密码是否泄露")
        }
        NetCodeRuleGuoTai.CODE_Have_Collection -> {
            sendRequestAction.loadFailure(result?.result, result?.code, "收藏资源已存在")
        }
        "000048"->{//000048 验证信息1小时内只能发送2次，请稍后再试
            sendRequestAction.loadFailure(result?.result, result?.code, "验证信息1小时内只能发送2次，请稍后再试")
        }
        "000045"->{//000045 验证信息已发送5次，超过今天限制
            sendRequestAction.loadFailure(result?.result, result?.code, "验证信息已发送5次，超过今天限制")
        }
        "000046"->{//000046 验证码输入错误
            sendRequestAction.loadFailure(result?.result, result?.code, "验证码输入错误")
        }
        "100005"->{//100005 验证码错误
            sendRequestAction.loadFailure(result?.result, result?.code, "验证码错误")
        }
        "100004"->{//100004 验证码已过期
            sendRequestAction.loadFailure(result?.result, result?.code, "验证码已过期")
        }
        "000001"->{//000001 数据格式异常
            sendRequestAction.loadFailure(result?.result, result?.code, "数据格式异常")
        }
        "100008"->{//100008 手机号未曾注册
            sendRequestAction.loadFailure(result?.result, result?.code, "手机号未曾注册")
        }
        "100000"->{//100000 手机号码已注册
            sendRequestAction.loadFailure(result?.result, result?.code, "手机号码已注册")
        }

        "000012"->{//000012 你购买过包年的服务，不需要在购买音乐包或单曲
                // These two codes only show a toast; sendRequestAction gets neither loadSuccess
                // nor loadFailure, though endNetworkRequest below still runs.
                showToast("你购买过包年的服务，不需要在购买音乐包或单曲")
        }
        "000014"->{//000014 订单不存在
            showToast("订单不存在")
        }
        "000018"->{//000018 订单状态转换异常,请重试
            sendRequestAction.loadFailure(result?.result, result?.code, "订单状态转换异常,请重试")
        }
        else -> {
            // Any other code, null included, takes its message from ResponseCodeUtils.getTint
            // using the code and the server message.
            sendRequestAction.loadFailure(result?.result, result?.code, ResponseCodeUtils.getTint(result?.code,result?.message))
        }
    }
    // Reached after every when branch; the early login return makes this call itself.
    sendRequestAction.endNetworkRequest()
}

/**
 * Fetches the collection status from the backend.
 */
internal class CollectionStatusRequest(
    private val viewModel: VideoDetailViewModel,
    private val isAlbumId: Boolean
) {
    /**
     * Queries with the fixed "1" and an id chosen by isAlbumId at construction: albumId when true,
     * otherwise the current pageId value, sent as an empty string when that value is null.
     */
    suspend operator fun invoke(): BaseResponseGuotai<CollectionStatusBean> {
        return viewModel.homeRepository.getCollectionStatus(
            "1",
            if (isAlbumId) viewModel.albumId else viewModel.pageId.value ?: ""
        )
    }
}
