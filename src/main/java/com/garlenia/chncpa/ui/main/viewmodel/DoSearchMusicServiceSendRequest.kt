/*
 * Runs one authenticated request described by a SendAuthRequestAction and routes the outcome to
 * its callbacks. A login precheck may stop it before startNetworkRequest runs. Otherwise it starts
 * the request, awaits sendRequestApi and dispatches on the response code. Success goes to
 * loadSuccess. The three session codes close activities, clear stored data and open the login
 * screen before loadFailure. Anything else goes straight to loadFailure. Every path that returns
 * normally then calls endNetworkRequest. An exception from sendRequestApi skips that call and
 * leaves ending to whatever catches it.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import android.text.TextUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.km.kmbaselib.base.AppManager
import com.km.kmbaselib.ext.AuthNetCodeRule
import com.km.kmbaselib.ext.SendAuthRequestAction
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.SPUtils
import kotlin.jvm.internal.Ref

suspend fun doSearchMusicServiceSendRequest(sendRequestAction: Ref.ObjectRef<SendAuthRequestAction<Any?>>) {

    //判断是否需要先登陆
    if (sendRequestAction.element.isNeedLogin && TextUtils.isEmpty(SPUtils.getString(ConstantUtils.SP_USER_UUID))) {
        // With no stored user uuid, a login-required request never reaches the network. It reports
        // CODE_no_login and calls endNetworkRequest without startNetworkRequest ever having run.
        ARouter.getInstance().build("/base/LoginPwdActivity").navigation()
        sendRequestAction.element.loadFailure(
            null,
            AuthNetCodeRule.CODE_no_login,
            "未登录"
        )
        sendRequestAction.element.endNetworkRequest.invoke()
        return
    }


    //开始网络请求
    sendRequestAction.element.startNetworkRequest.invoke()


    val respones = sendRequestAction.element.sendRequestApi.invoke()


    // A null response gives a null code. The failure branches use safe calls, so such a response
    // is reported with null arguments instead of throwing.
    when (respones?.code) {


        AuthNetCodeRule.CODE_sucess -> {
            //请求成功
            sendRequestAction.element.loadSuccess.invoke(
                respones.result,
                respones.message ?: "请求成功"
            )
        }

        AuthNetCodeRule.CODE_no_login -> {
            //未登录，去登录
            AppManager.getInstance().clearActivity()

            //清空登陆信息
            SPUtils.clear()
            ARouter.getInstance().build("/base/LoginPwdActivity").navigation()

            sendRequestAction.element.loadFailure(
                respones?.result,
                respones?.code,
                respones?.message
            )
        }


        AuthNetCodeRule.CODE_login_pass_time -> {
            //登陆过期
            AppManager.getInstance().clearActivity()

            //清空登陆信息
            SPUtils.clear()
            ARouter.getInstance().build("/base/LoginPwdActivity").navigation()

            sendRequestAction.element.loadFailure(
                respones?.result,
                respones?.code,
                respones?.message
            )
        }


        AuthNetCodeRule.CODE_login_other -> {
            //异地登陆
            AppManager.getInstance().clearActivity()

            //清空登陆信息
            SPUtils.clear()
            ARouter.getInstance().build("/base/LoginPwdActivity").navigation()

            sendRequestAction.element.loadFailure(
                respones?.result,
                respones?.code,
                respones?.message
            )
        }

        else -> {
            sendRequestAction.element.loadFailure(
                respones?.result,
                respones?.code,
                respones?.message
            )
        }
    }

    sendRequestAction.element.endNetworkRequest.invoke()


}
