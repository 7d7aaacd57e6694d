/*
 * Confirms a scanned QR-code login for the signed-in account. The screen stores the scanned value
 * with setQrCode. confirmClick checks the network and that a code is set, shows a dialog, and
 * posts appid and qrcode through NewApiRequests tagged USER_QR_CODE_LOGIN. The answer comes back
 * to the HandlerListener, which dismisses the dialog. On code "0" it sets finishState to true and
 * finishes the screen; any other result only shows a toast.
 */
package com.garlenia.chncpa.ui.common.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.google.gson.reflect.TypeToken
import com.km.kmbaselib.base.binding.commend.BindingAction
import com.km.kmbaselib.base.binding.commend.BindingCommand
import com.km.kmbaselib.base.viewmodel.KmBaseViewModel
import com.km.kmbaselib.business.network.mode.NewResponseModel
import com.km.kmbaselib.business.network.newa.FunctionUtils
import com.km.kmbaselib.business.network.newa.HandlerListener
import com.km.kmbaselib.business.network.newa.HandlerMessage
import com.km.kmbaselib.business.network.newa.NewApiRequests
import com.km.kmbaselib.business.network.newa.NewIpandaApi
import com.km.kmbaselib.ext.showToast
import com.km.kmbaselib.utils.ConstantUtils

/**
 * 扫码登录确认：用当前账号确认电视/网页端二维码的登录
 */
class LoginQRCodeModel(application: Application) : KmBaseViewModel(application) {

    /**
     * Empty until setQrCode runs, and confirmClick refuses to send while it is empty.
     */
    private var qrCode: String = ""

    //确认登录成功
    private val finishState = MutableLiveData<Boolean>(false)

    /**
     * This hands out the MutableLiveData itself, so an observer reads true once login has been
     * confirmed.
     */
    fun isFinish(): MutableLiveData<Boolean> = finishState

    fun setQrCode(code: String) {
        qrCode = code
    }

    private val mNewApiRequests = NewApiRequests(object : HandlerListener {
        override fun handlerMessage(msg: HandlerMessage?) {
            dismissDialog()
            // A null message or an arg1 of -1 counts as a failed request; the toast shows
            // msg.obj's text when there is one.
            if (msg == null || msg.arg1 == -1) {
                showToast(msg?.obj?.toString() ?: "登录失败")
                return
            }
            // Only answers tagged USER_QR_CODE_LOGIN are read; any other tag just leaves the
            // dialog dismissed.
            if (msg.what == NewIpandaApi.USER_QR_CODE_LOGIN) {
                // For this tag obj is read as the NewResponseModel parsed with the TypeToken built
                // in confirmClick.
                val model = msg.obj as NewResponseModel<*>
                if (model.code == "0") {
                    showToast("登录成功")
                    finishState.value = true
                    finish()
                } else {
                    showToast(model.message ?: "登录失败")
                }
            }
        }
    })

    //确认登录
    var confirmClick = BindingCommand<Boolean>(BindingAction {
        if (!FunctionUtils.checkNetworkInfo()) {
            showToast("网络连接不可用！")
            return@BindingAction
        }
        if (qrCode.isEmpty()) {
            showToast("二维码已失效，请重新扫码")
            return@BindingAction
        }
        showDialog()
        val params = HashMap<String, Any>()
        params["appid"] = ConstantUtils.ANDROID_APP_ID
        params["qrcode"] = qrCode
        // The TypeToken keeps the generic type NewResponseModel<Any> at runtime, which erasure
        // would otherwise lose for parsing.
        val type = object : TypeToken<NewResponseModel<Any>>() {}.type
        // The timestamp is whole seconds: for example, 5999 ms becomes 5. USER_QR_CODE_LOGIN is
        // passed as the tag that the listener later reads back as msg.what.
        mNewApiRequests.postSuccessRequest(
            type,
            NewIpandaApi.USER_CODE_LOGIN + "?timestamp=" + System.currentTimeMillis() / 1000,
            params, 1, NewIpandaApi.USER_QR_CODE_LOGIN
        )
    })

    //取消登录
    var cancelClick = BindingCommand<Boolean>(BindingAction { finish() })

    var finishClick = BindingCommand<Boolean>(BindingAction { finish() })
}
