/*
 * Drives a phone-verification form. The text-change commands copy typed input into phone and
 * smscode. getSmsCodeClick checks the phone and requests a reset-password code. gotoSetPwdClick
 * checks both fields, then opens SetPwdActivity and finishes. phoneErrorTxt and codeErrorTxt carry
 * messages for the layout. A 60-second CountDownTimer is built in init and started by the callback
 * given to sendSmsCode. While it runs it shows the remaining seconds in codeText and keeps
 * enableGetCode false. onCleared cancels it.
 */
package com.garlenia.chncpa.ui.common.viewmodel

import android.app.Application
import android.content.Intent
import android.os.CountDownTimer
import android.text.TextUtils

import androidx.lifecycle.MutableLiveData

import com.garlenia.chncpa.ui.common.activity.SetPwdActivity
import com.garlenia.chncpa.utils.CommonUtils
import com.km.kmbaselib.base.binding.commend.BindingAction
import com.km.kmbaselib.base.binding.commend.BindingCommand
import com.km.kmbaselib.base.binding.commend.BindingConsumer
import com.km.kmbaselib.base.viewmodel.KmBaseViewModel
import com.km.kmbaselib.business.network.AppDataRepository
import com.km.kmbaselib.business.bean.data.SendCodeType
import com.km.kmbaselib.business.network.AppInjection
import com.km.kmbaselib.ext.showToast
import com.km.kmbaselib.utils.MyLogger
import com.km.kmbaselib.utils.Utils

class VeriftyPhoneViewModel(application: Application) : KmBaseViewModel(application) {

    var phone: MutableLiveData<String> = MutableLiveData()
    var smscode: MutableLiveData<String> = MutableLiveData()
    var codeText: MutableLiveData<String> = MutableLiveData()
    var enableGetCode: MutableLiveData<Boolean> = MutableLiveData()

    var phoneErrorTxt = MutableLiveData<String>()
    var codeErrorTxt = MutableLiveData<String>()

    private val homeRepository: AppDataRepository by lazy {
        AppInjection.provideAppDataRepository()
    }

    /** 返回点击 **/
    var finishClick: BindingCommand<Boolean> = BindingCommand(object : BindingAction {
        override fun call() {
            finish()
        }
    })

    /** 手机输入框 **/
    var phoneTextChanged: BindingCommand<String> = BindingCommand<String>(object :
        BindingConsumer<String> {
        override fun call(str: String) {
            phone.value = str
        }

    })

    /** 获取验证码点击 **/
    var getSmsCodeClick: BindingCommand<Boolean> = BindingCommand(object : BindingAction {
        override fun call() {
            getSmsCode()
        }
    })

    /** 去设置密码点击 **/
    var gotoSetPwdClick: BindingCommand<Boolean> = BindingCommand(object : BindingAction {
        override fun call() {
            phoneErrorTxt.value = ""

            // Checks run in order and stop at the first failure, so each click sets at most one
            // error message.
            if (TextUtils.isEmpty(phone.value)) {
                phoneErrorTxt.value = "手机号错误"
                return
            }
            if (!CommonUtils.isPhoneNumber(phone.value!!)) {
                phoneErrorTxt.value = "手机号错误"
                return
            }
            if (TextUtils.isEmpty(smscode.value)) {
                codeErrorTxt.value = "验证码错误"
                return
            }
            // A null code counts as length 0 and fails. A 5-character entry also sets the code
            // error; only exactly 6 characters pass.
            if (smscode.value?.length ?: 0 != 6) {
                codeErrorTxt.value = "验证码错误"
                return
            }
            // The phone and its text code go on to the set-password screen, which reads them as "phone" and "smsToken".
            Utils.context.startActivity(Intent(Utils.context, SetPwdActivity::class.java)
                .putExtra("phone", phone.value).putExtra("smsToken", smscode.value)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            finish()

        }
    })

    /** 验证码输入框 **/
    var smscodeTextChanged: BindingCommand<String> = BindingCommand<String>(object :
        BindingConsumer<String> {
        override fun call(str: String) {
            smscode.value = str
        }

    })

    /**
     * Assigned in init right after construction; the ?. calls below also tolerate null.
     */
    var countDownTimer: CountDownTimer? = null

    init {
        codeText.value = "发送"
        enableGetCode.value = true
        // Counts 60 000 ms in 1 000 ms steps. onTick shows whole remaining seconds, and the
        // division truncates, so 59 500 ms left shows "59s".
        countDownTimer = object : CountDownTimer((60 * 1000).toLong(), 1000) {

            // Restores the same label and enabled state that init sets first, so the form can send
            // again.
            override fun onFinish() {
                codeText.value = "发送"
                enableGetCode.value = true
            }

            override fun onTick(millisUntilFinished: Long) {
                codeText.value = "${millisUntilFinished / 1000}s"
                MyLogger.e("${millisUntilFinished}s")
            }
        }
    }

    /**
     * 获取验证码
     */
    fun getSmsCode() {
        phoneErrorTxt.value = ""
        // TextUtils.isEmpty returns true for null, and || short-circuits, so the !! is only
        // reached with a non-empty phone.
        if (TextUtils.isEmpty(phone.value) || !CommonUtils.isPhoneNumber(phone.value!!)) {
            phoneErrorTxt.value = "手机号错误"
            return
        }
        // The toast, timer start and enableGetCode = false all sit inside the callback given to
        // sendSmsCode. If that callback is not invoked, sending stays enabled and no countdown
        // starts.
        sendSmsCode(phone.value!!, SendCodeType.RESET_PWD_TYPE, emptyMap()) {
            showToast("发送成功，有效期180秒")
            countDownTimer?.start()
            enableGetCode.value = false
        }
    }

    /**
     * Cancels the countdown before the base cleanup, so no further tick or finish writes to this
     * view model's LiveData after it is cleared.
     */
    override fun onCleared() {
        countDownTimer?.cancel()
        super.onCleared()
    }
}
