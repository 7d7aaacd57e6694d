/*
 * Holds the state and logic for a password-reset screen. Two text bindings copy the password
 * entries into LiveData, and the submit command runs findPwd. findPwd checks the entries locally,
 * hashes the password, and builds a SendRequestActionGuoTai whose callbacks show or hide a dialog
 * and report the outcome by toast. It then launches a coroutine that drives those callbacks
 * itself: a login check, the request, a mapping from response code to success or failure, and a
 * final end call. A CoroutineExceptionHandler turns thrown network errors into the same failure
 * and end callbacks, and success closes the screen.
 */
package com.garlenia.chncpa.ui.common.viewmodel

import android.app.Application
import android.text.TextUtils

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.alibaba.android.arouter.launcher.ARouter
import com.km.kmbaselib.base.binding.commend.BindingAction
import com.km.kmbaselib.base.binding.commend.BindingCommand
import com.km.kmbaselib.base.binding.commend.BindingConsumer
import com.km.kmbaselib.base.viewmodel.KmBaseViewModel
import com.km.kmbaselib.business.network.AppDataRepository
import com.km.kmbaselib.business.network.AppInjection
import com.km.kmbaselib.ext.NetCodeRuleGuoTai
import com.km.kmbaselib.ext.SendRequestActionGuoTai
import com.km.kmbaselib.ext.showToast
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.MD5
import com.km.kmbaselib.utils.MyLogger
import com.km.kmbaselib.utils.SPUtils

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

/**
 * Description:找回密码
 */

class ForgetPwdViewModel(application: Application) : KmBaseViewModel(application) {
    /**
     * phone and smsToken are never written in this class; findPwd sends them with null replaced by
     * an empty string.
     */
    var phone = MutableLiveData<String>()
    var pwd = MutableLiveData<String>()
    var smsToken = MutableLiveData<String>()
    var againpwd = MutableLiveData<String>()


    /**
     * The repository comes from AppInjection on first use, so creating the view model does not
     * build it.
     */
    private val homeRepository: AppDataRepository by lazy {
        AppInjection.provideAppDataRepository()
    }

    /**
     * 返回
     */
    var finishClick = BindingCommand<Boolean>(BindingAction {
        finish()
    })

    /**
     * All validation and the request happen in findPwd; this command only forwards the click.
     */
    var setpwdClick = BindingCommand<Boolean>(BindingAction {
        findPwd()
    })
    /**
     * 输入的密码
     */
   var pwdTextChanged = BindingCommand<String>(BindingConsumer{
        // Each edit is stored so findPwd reads the latest text without asking the view.
        pwd.value = it
    })
    /**
     * 再次输入的密码
     */
    var againpwdTextChanged = BindingCommand<String>(BindingConsumer{
        againpwd.value=it
    })

    /*找回密码*/
    fun findPwd() {
        // The checks run in order and stop at the first failure, so only one toast appears; for
        // example, pwd "abc" with againpwd "abd" gives the mismatch toast, not the length toast.
        if (TextUtils.isEmpty(pwd.value)) {
            showToast("请输入密码")
            return
        }
        if (TextUtils.isEmpty(againpwd.value)) {
            showToast("请再次输入密码")
            return
        }

        if (againpwd.value != pwd.value) {
            showToast("两次输入密码不一致")
            return
        }
        // Entries shorter than 8 characters are rejected; pwd is already known to be non-empty
        // here, so the fallback of 0 does not decide the result.
        if ((pwd.value?.length ?: 0) < 8) {
            showToast("8-16位，区分大小写")
            return
        }
        // The request carries the lowercased result of the MD5 helper instead of the typed text.
        var password = MD5.md5(pwd.value).lowercase()
        // The apply block only registers lambdas; none of them runs until the coroutine below
        // invokes them.
        val sendRequestAction = SendRequestActionGuoTai<Any>(false).apply {
            sendRequestApiGuoTai {
                homeRepository.setPassword(
                    phone.value ?: "",
                    password,
                    smsToken.value ?: "",
                    "2"
                )
            }
            startNetworkRequest {
                showDialog()
            }
            // On success the toast is shown first, and then finish() closes the screen.
            loadDataSuccess { _, _ ->
                showToast("找回成功,请重新登录")
                finish()
            }
            // msg comes from the when mapping or the exception handler; a null msg shows nothing.
            loadDataFailure { _, _, msg ->
                msg?.let { showToast(it) }
            }

            // endNetworkRequest is invoked on every path (the login check, every when branch and
            // every handler branch), so the dialog opened at the start is dismissed.
            endNetworkRequest {
                dismissDialog()
            }
        }

        // Network errors are reported through the failure callbacks
        val exceptionHandler = CoroutineExceptionHandler { _, exception ->
            MyLogger.e("异常处理", "Caught$exception")
            MyLogger.e("异常处理", "Caught${exception.message}")
            // Only the three network exception types also call netErrorFailure with -520; any
            // other exception reports a server error through loadFailure alone.
            when (exception) {
                is UnknownHostException -> {
                    sendRequestAction.loadFailure.invoke(null, "-1", "网络异常")
                    sendRequestAction.netErrorFailure?.invoke(null, -520, "网络异常")
                    sendRequestAction.endNetworkRequest.invoke()
                }
                is ConnectException -> {
                    sendRequestAction.loadFailure.invoke(null, "-1", "网络连接异常")
                    sendRequestAction.netErrorFailure?.invoke(null, -520, "网络连接异常")
                    sendRequestAction.endNetworkRequest.invoke()
                }
                is SocketTimeoutException -> {
                    sendRequestAction.loadFailure.invoke(null, "-1", "连接超时")
                    sendRequestAction.netErrorFailure?.invoke(null, -520, "连接超时")
                    sendRequestAction.endNetworkRequest.invoke()
                }
                else -> {
                    sendRequestAction.loadFailure.invoke(null, "-1", "服务器异常")
                    sendRequestAction.endNetworkRequest.invoke()
                }
            }
        }

        // Launched in viewModelScope, so the request is cancelled when the view model is cleared,
        // and uncaught exceptions reach exceptionHandler.
        viewModelScope.launch(exceptionHandler) {
            // When the action requires login and no user UUID is stored, the code routes to the
            // login page and reports CODE_no_login without sending the request.
            if (sendRequestAction.isNeedLogin && TextUtils.isEmpty(SPUtils.getString(ConstantUtils.SP_USER_UUID))) {
                ARouter.getInstance().build("/base/LoginPwdActivity").navigation()
                sendRequestAction.loadFailure.invoke(null, "${NetCodeRuleGuoTai.CODE_no_login}", "未登录")
                sendRequestAction.endNetworkRequest.invoke()
                return@launch
            }
            sendRequestAction.startNetworkRequest.invoke()
            // If response is null, response?.code is null and matches no branch, so the else
            // branch reports "数据异常:null".
            val response = sendRequestAction.sendRequestApi.invoke()
            // Map the server result code to a success or failure callback
            when (response?.code) {
                NetCodeRuleGuoTai.CODE_sucess -> {
                    sendRequestAction.loadSuccess.invoke(response.result, "请求成功")
                }
                // All three session codes clear the stored values through SPUtils before routing
                // to login, so no stale login state survives.
                NetCodeRuleGuoTai.CODE_no_login -> {
                    SPUtils.clear()
                    ARouter.getInstance().build("/base/LoginPwdActivity").navigation()
                    sendRequestAction.loadFailure.invoke(response?.result, response?.code, "未登录")
                }
                NetCodeRuleGuoTai.CODE_login_pass_time -> {
                    SPUtils.clear()
                    ARouter.getInstance().build("/base/LoginPwdActivity").navigation()
                    sendRequestAction.loadFailure.invoke(
                        response?.result,
                        response?.code,
                        "用户在其它设备登录，请检查密码是否泄露"
                    )
                }
                NetCodeRuleGuoTai.CODE_login_other -> {
                    SPUtils.clear()
                    ARouter.getInstance().build("/base/LoginPwdActivity").navigation()
                    sendRequestAction.loadFailure.invoke(
                        response?.result,
                        response?.code,
                        "用户在其它设备登录，请检查密码是否泄露"
                    )
                }
                NetCodeRuleGuoTai.CODE_Have_Collection -> {
                    sendRequestAction.loadFailure.invoke(response?.result, response?.code, "收藏资源已存在")
                }
                "000048" -> {
                    // The literal codes from here on each map to a fixed failure message passed to
                    // loadFailure, which the failure callback shows as a toast.
                    sendRequestAction.loadFailure.invoke(
                        response?.result,
                        response?.code,
                        "验证信息1小时内只能发送2次，请稍后再试"
                    )
                }
                "000045" -> {
                    sendRequestAction.loadFailure.invoke(
                        response?.result,
                        response?.code,
                        "验证信息已发送5次，超过今天限制"
                    )
                }
                "000046" -> {
                    sendRequestAction.loadFailure.invoke(response?.result, response?.code, "验证码输入错误")
                }
                "100005" -> {
                    sendRequestAction.loadFailure.invoke(response?.result, response?.code, "验证码错误")
                }
                "100004" -> {
                    sendRequestAction.loadFailure.invoke(response?.result, response?.code, "验证码已过期")
                }
                "000001" -> {
                    sendRequestAction.loadFailure.invoke(response?.result, response?.code, "数据格式异常")
                }
                "100008" -> {
                    sendRequestAction.loadFailure.invoke(response?.result, response?.code, "手机号未曾注册")
                }
                "100000" -> {
                    sendRequestAction.loadFailure.invoke(response?.result, response?.code, "手机号码已注册")
                }
                "000012" -> {
                    // This code and "000014" only show a toast and skip loadFailure, so the
                    // failure callback does not run; endNetworkRequest still runs afterwards.
                    showToast("你购买过包年的服务，不需要在购买音乐包或单曲")
                }
                "000014" -> {
                    showToast("订单不存在")
                }
                "000018" -> {
                    sendRequestAction.loadFailure.invoke(response?.result, response?.code, "订单状态转换异常,请重试")
                }
                else -> {
                    // An unlisted code reaches the user with the raw code appended, for example
                    // "数据异常:999999".
                    sendRequestAction.loadFailure.invoke(
                        response?.result,
                        response?.code,
                        "数据异常:${response?.code}"
                    )
                }
            }
            // This call runs after every branch of the when; if the request throws instead, the
            // handler makes this call.
            sendRequestAction.endNetworkRequest.invoke()
        }
    }
}
