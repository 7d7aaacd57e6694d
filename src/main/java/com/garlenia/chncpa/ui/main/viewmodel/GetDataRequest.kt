/*
 * Runs one request described by a SendRequestAction and maps the reply's numeric code to its
 * success or failure callback. When login is needed it first checks for a stored user UUID, then
 * brackets the call with startNetworkRequest and endNetworkRequest. The hasCode flag picks between
 * two decoders: one treats code 0 as success and handles a null response by itself, the other
 * matches the code directly. For session codes both clear activities, wipe SPUtils and open the
 * SMS login screen, passing the server message on.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import android.text.TextUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.km.kmbaselib.base.AppManager
import com.km.kmbaselib.ext.AuthNetCodeRule
import com.km.kmbaselib.ext.NetCodeRule
import com.km.kmbaselib.ext.SendRequestAction
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.SPUtils

suspend fun <T> getDataRequest(sendRequestAction: SendRequestAction<Any?>,hasCode: Boolean) {

    //检测是否需要登录
    if (sendRequestAction.isNeedLogin) {
        if (TextUtils.isEmpty(SPUtils.getString(ConstantUtils.SP_USER_UUID))) { //未登录，
            ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
            // This gate uses AuthNetCodeRule.CODE_no_login, while the reply branches below compare
            // against NetCodeRule's codes.
            sendRequestAction.loadFailure.invoke(null, AuthNetCodeRule.CODE_no_login, "未登录")
            sendRequestAction.endNetworkRequest.invoke()
            return
        }
    }

    sendRequestAction.startNetworkRequest.invoke()

    // If sendRequestApi throws, endNetworkRequest below is skipped; GetDataExceptionHandler calls
    // loadFailure and endNetworkRequest for such an exception when it is the coroutine's handler.
    var response = sendRequestAction.sendRequestApi()


    if (hasCode) {
        if (response != null) {
            with(response) {
               // Code 0 is taken as success before the when, whatever NetCodeRule.CODE_sucess
               // holds; for example code 0 with a null message calls loadSuccess(result, "请求成功").
               if (code == 0) {
                   sendRequestAction.loadSuccess.invoke(this.result, this.message ?: "请求成功")
               } else {
                   when (this?.code) {
                       NetCodeRule.CODE_sucess -> sendRequestAction.loadSuccess.invoke(
                           this.result,
                           this.message ?: "请求成功"
                       ) //成功

                       NetCodeRule.CODE_no_login -> {
                           // Activities are cleared and stored preferences wiped before the login
                           // screen opens, so the old UUID is gone when it starts.
                           AppManager.getInstance().clearActivity()
                           SPUtils.clear()
                           ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
                           sendRequestAction.loadFailure.invoke(this.result, this.code, this.message)
                       } // 未登录

                       NetCodeRule.CODE_login_pass_time -> {
                           AppManager.getInstance().clearActivity()
                           SPUtils.clear()
                           ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
                           sendRequestAction.loadFailure.invoke(this.result, this.code, this.message)
                       } // 账号过期

                       NetCodeRule.CODE_login_other -> {
                           AppManager.getInstance().clearActivity()
                           SPUtils.clear()
                           ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
                           sendRequestAction.loadFailure.invoke(this.result, this.code, this.message)
                       } // 用户在其他设备登陆

                       else -> {
                           sendRequestAction.loadFailure.invoke(
                               this.result,
                               this.code,
                               this.message
                           )
                       }
                   }
               }
            }
        } else {
            // 无响应数据
            sendRequestAction.loadFailure.invoke(null, null, null)
        }
    } else {
        with(response) {

            // Here a null response is not special-cased: code, result and message are passed on as
            // null, and code 0 only counts as success if it equals NetCodeRule.CODE_sucess.
            when (this?.code) {
                NetCodeRule.CODE_sucess -> sendRequestAction.loadSuccess.invoke(
                    this.result,
                    this.message ?: "请求成功"
                ) //成功

                NetCodeRule.CODE_no_login -> {
                    AppManager.getInstance().clearActivity()
                    SPUtils.clear()
                    ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
                    sendRequestAction.loadFailure.invoke(
                        this?.result,
                        this?.code,
                        this?.message
                    )
                } // 未登录

                NetCodeRule.CODE_login_pass_time -> {
                    AppManager.getInstance().clearActivity()
                    SPUtils.clear()
                    ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
                    sendRequestAction.loadFailure.invoke(
                        this?.result,
                        this?.code,
                        this?.message
                    )
                } // 账号过期

                NetCodeRule.CODE_login_other -> {
                    AppManager.getInstance().clearActivity()
                    SPUtils.clear()
                    ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
                    sendRequestAction.loadFailure.invoke(
                        this?.result,
                        this?.code,
                        this?.message
                    )
                } // 用户在其他设备登陆

                else -> {
                    sendRequestAction.loadFailure.invoke(
                        this?.result,
                        this?.code,
                        this?.message
                    )
                }
            }
        }
    }

    // Reached after every decoded outcome, so each started request gets one end call unless
    // sendRequestApi throws.
    sendRequestAction.endNetworkRequest.invoke()

}
