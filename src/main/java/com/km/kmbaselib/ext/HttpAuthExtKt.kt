/*
 * Runs a caller-supplied API call in a coroutine and turns its outcome into callbacks set up
 * through a DSL block. The block fills a SendAuthRequestAction first; inside launch, an optional
 * stored-login check comes before startNetworkRequest, the request, and a dispatch on the response
 * code to loadSuccess or loadFailure. Session-ending codes also clear activities and stored
 * preferences and open the login page. Exceptions the handler receives are reported as failures,
 * and endNetworkRequest ends each outcome.
 */
@file:JvmName("HttpAuthExtKt")

package com.km.kmbaselib.ext

import android.text.TextUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.km.kmbaselib.base.AppManager
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.MyLogger
import com.km.kmbaselib.utils.SPUtils
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 协程专用的 网络请求扩展方法
 * 扩展函数：
 *
 * 不需要登录与登录网络请求，可自定义网络请求状态码，一切皆可自己灵活定义
 *
 * <T> 网络请求数据实体的类型
 */
fun <T> CoroutineScope.callAuthForApiRequest(
        isNeedLogin: Boolean = true,
        actionDsl: SendAuthRequestAction<T>.() -> Unit
) {
    // The DSL block runs at once on the caller's thread, so the callbacks and sendRequestApi are
    // fixed before launch reads them.
    val action = SendAuthRequestAction<T>(isNeedLogin) // 内部的扩展函数就可以使用外部类的对象的变量/方法
    actionDsl.invoke(action) //拿到DSL函数的传进来的内容

    //协程异常捕捉器
    val handler =  object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        // Exceptions delivered here are logged and mapped to a message; loadFailure gets code -1
        // and the optional netErrorFailure gets -520, e.g. a SocketTimeoutException yields
        // loadFailure(null, -1, "连接超时").
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            MyLogger.e("异常处理","Caught$exception")
            val codeError = -520
            val codeNetError = -1
            when (exception) {
                is UnknownHostException -> {
                    action.loadFailure.invoke(null,codeNetError, "网络异常")
                    action.netErrorFailure?.invoke(null,codeError,"网络异常")
                    action.endNetworkRequest.invoke()
                }
                is ConnectException -> {
                    action.loadFailure.invoke(null,codeNetError, "网络连接异常")
                    action.netErrorFailure?.invoke(null,codeError,"网络连接异常")
                    action.endNetworkRequest.invoke()
                }
                is SocketTimeoutException -> {
                    action.loadFailure.invoke(null,codeNetError, "连接超时")
                    action.netErrorFailure?.invoke(null,codeError,"连接超时")
                    action.endNetworkRequest.invoke()
                }
                else -> {
                    // Any other exception type reports the server-error message to loadFailure
                    // only; netErrorFailure is not invoked.
                    action.loadFailure.invoke(null,codeNetError, "服务器异常")
                    action.endNetworkRequest.invoke()
                }

            }
        }
    }

    this.launch(handler){
        // TextUtils.isEmpty treats a missing and an empty stored UUID alike; when login is
        // required, this opens the login page, fails with -1001 and returns before
        // startNetworkRequest or the request, so end follows without start.
        if (action.isNeedLogin && TextUtils.isEmpty(SPUtils.getString(ConstantUtils.SP_USER_UUID))) {
            ARouter.getInstance().build("/base/LoginPwdActivity").navigation()
            action.loadFailure(null, AuthNetCodeRule.CODE_no_login, "未登录")
            action.endNetworkRequest.invoke()
            return@launch
        }
        action.startNetworkRequest.invoke()
        val response = action.sendRequestApi.invoke()
        // A null response is not an exception; it reaches loadFailure with result, code and
        // message all null.
        if (response != null) {
            when (response.code) {
                AuthNetCodeRule.CODE_sucess -> action.loadSuccess(
                    response.result,
                    response.message ?: "请求成功"
                )

                // The codes -1001, -1000 and -1008 share one path: AppManager.clearActivity,
                // SPUtils.clear, open the login page, then pass the server's result, code and
                // message to loadFailure.
                AuthNetCodeRule.CODE_no_login -> {
                    //对应后台code:-1001，返回登录注册界面 重新登录
                    AppManager.getInstance().clearActivity()
                    SPUtils.clear()
                    ARouter.getInstance().build("/base/LoginPwdActivity").navigation()
                    action.loadFailure.invoke(response.result, response.code, response.message)
                }
                AuthNetCodeRule.CODE_login_pass_time -> {
                    //对应后台code:-1000，用户登录过期，返回登录注册界面 重新登录
                    AppManager.getInstance().clearActivity()
                    SPUtils.clear()
                    ARouter.getInstance().build("/base/LoginPwdActivity").navigation()
                    action.loadFailure.invoke(response.result, response.code, response.message)
                }

                AuthNetCodeRule.CODE_login_other -> {
                    //账号已在其他设备登录，返回登录注册界面 重新登录
                    AppManager.getInstance().clearActivity()
                    SPUtils.clear()
                    ARouter.getInstance().build("/base/LoginPwdActivity").navigation()
                    action.loadFailure.invoke(response.result, response.code, response.message)
                }

                else -> { //其他code 按失败处理 ，根据实际需要自定分类
                    action.loadFailure.invoke(response.result, response.code, response.message)
                }
            }
        } else {
            action.loadFailure.invoke(null, null, null)
        }
        // Runs after success and after every code branch, pairing with the startNetworkRequest
        // call above.
        action.endNetworkRequest.invoke()
    }
}
