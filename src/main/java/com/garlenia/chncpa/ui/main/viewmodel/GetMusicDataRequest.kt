/*
 * Runs one request described by a SendRequestAction and routes the response to its callbacks.
 * After a login check, it calls startNetworkRequest, sendRequestApi, then either loadSuccess or
 * loadFailure, and finally endNetworkRequest, in that order.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import android.text.TextUtils

import com.alibaba.android.arouter.launcher.ARouter
import com.km.kmbaselib.base.AppManager
import com.km.kmbaselib.ext.AuthNetCodeRule
import com.km.kmbaselib.ext.NetCodeRule
import com.km.kmbaselib.ext.SendRequestAction
import com.km.kmbaselib.player.MusicBean
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.SPUtils

import kotlin.jvm.internal.Ref

private suspend fun getMusicDataRequest(
    sendRequestAction: Ref.ObjectRef<SendRequestAction<MusicBean>?>,
    checkCode0: Boolean
) {
    sendRequestAction.element!!.run {
        //判断是否需要强制登录
        if (this.isNeedLogin && TextUtils.isEmpty(SPUtils.getString(ConstantUtils.SP_USER_UUID))) {
            ARouter.getInstance()
                .build("/base/LoginSmsActivity").navigation()
            this.loadFailure.invoke(null, AuthNetCodeRule.CODE_no_login, "未登录")
            this.endNetworkRequest.invoke()
            return
        }

        this.startNetworkRequest.invoke()
        val baseResponse = this.sendRequestApi.invoke()
        // With checkCode0, a code of 0 counts as success alongside CODE_sucess; a null response
        // falls to the failure branch with all-null arguments.
        if (checkCode0 && baseResponse != null && baseResponse.code == 0) {
            this.loadSuccess.invoke(baseResponse.result, baseResponse.message ?: "请求成功")
        } else if (baseResponse?.code == NetCodeRule.CODE_sucess) {
            this.loadSuccess.invoke(baseResponse.result, baseResponse.message ?: "请求成功")
        } else {
            // Any of these three session codes clears open activities and all stored preferences
            // before opening login, and loadFailure still runs afterwards.
            if (baseResponse?.code == NetCodeRule.CODE_no_login || baseResponse?.code == NetCodeRule.CODE_login_pass_time || baseResponse?.code == NetCodeRule.CODE_login_other) {
                //未登录
                AppManager.getInstance().clearActivity()
                SPUtils.clear()
                ARouter.getInstance()
                    .build("/base/LoginSmsActivity")
                    .navigation()
            }
            this.loadFailure.invoke(baseResponse?.result, baseResponse?.code, baseResponse?.message)
        }
        this.endNetworkRequest.invoke()
    }


}
