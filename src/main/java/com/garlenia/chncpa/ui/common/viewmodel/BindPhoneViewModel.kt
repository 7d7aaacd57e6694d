/*
 * Drives the bind-phone screen. Text-change commands store the phone and code and recompute
 * enableBindPhone. The send button checks the phone format and raises showDynamicDialog. Once the
 * slider captcha passes, getSmsCode requests the code and starts a 60-second countdown that
 * relabels and locks the button. bindPhone validates both fields and posts them with a cookie
 * built from the saved verify code. On success it stores the phone in SPUtils and finishes.
 */
package com.garlenia.chncpa.ui.common.viewmodel

import android.app.Application
import android.os.CountDownTimer
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garlenia.chncpa.utils.CommonUtils
import com.km.kmbaselib.base.binding.commend.BindingAction
import com.km.kmbaselib.base.binding.commend.BindingCommand
import com.km.kmbaselib.base.binding.commend.BindingConsumer
import com.km.kmbaselib.base.viewmodel.KmBaseViewModel
import com.km.kmbaselib.business.bean.data.SendCodeType
import com.km.kmbaselib.business.network.AppDataRepository
import com.km.kmbaselib.business.network.AppInjection
import com.km.kmbaselib.ext.callForApiRequestGuoTai
import com.km.kmbaselib.ext.showToast
import com.km.kmbaselib.rxbus.event.SingleLiveEvent
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.SPUtils

/**
 * 绑定手机号：滑块验证后发短信验证码，再用验证码把手机号绑定到当前账号
 */
class BindPhoneViewModel(application: Application) : KmBaseViewModel(application) {

    var phone = MutableLiveData<String>()
    var smscode = MutableLiveData<String>()
    var phoneErrorTxt = MutableLiveData<String>()
    var smscodeErrorTxt = MutableLiveData<String>()
    var getSmsCodeBtnText = MutableLiveData<String>("发送")
    var enableGetCode = MutableLiveData<Boolean>(true)
    var enableBindPhone = MutableLiveData<Boolean>(false)

    //弹出滑块验证
    val showDynamicDialog = SingleLiveEvent<Boolean>()

    private val homeRepository: AppDataRepository by lazy { AppInjection.provideAppDataRepository() }

    // 倒计时
    var countDownTimer: CountDownTimer = object : CountDownTimer(60 * 1000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            getSmsCodeBtnText.value = "${millisUntilFinished / 1000}s"
        }

        override fun onFinish() {
            getSmsCodeBtnText.value = "发送"
            enableGetCode.value = true
        }
    }

    var phoneTextChanged = BindingCommand<String>(BindingConsumer<String> {
        phone.value = it
        updateEnable()
    })

    var smscodeTextChanged = BindingCommand<String>(BindingConsumer<String> {
        smscode.value = it
        updateEnable()
    })

    //获取验证码：手机号正确时弹出滑块验证
    var getSmsCodeClick = BindingCommand<Boolean>(BindingAction {
        if (checkPhone()) showDynamicDialog.call()
    })

    //绑定
    var bindPhoneClick = BindingCommand<Boolean>(BindingAction { bindPhone() })

    private fun updateEnable() {
        // Only checks that both fields are non-empty; format checks wait for the button taps.
        enableBindPhone.value = !TextUtils.isEmpty(phone.value) && !TextUtils.isEmpty(smscode.value)
    }

    private fun checkPhone(): Boolean {
        // Clears any earlier error first, so a corrected number removes the message.
        phoneErrorTxt.value = ""
        if (TextUtils.isEmpty(phone.value) || !CommonUtils.isPhoneNumber(phone.value)) {
            phoneErrorTxt.value = "手机号错误"
            return false
        }
        return true
    }

    /**
     * 滑块验证通过后发送绑定手机的短信验证码
     */
    fun getSmsCode(captchaValidate: String, captchaVerification: String) {
        // A missing phone is sent as an empty string, and the captcha values go as extra
        // parameters. The success block locks the send button until the countdown's onFinish.
        sendSmsCode(
            phone.value ?: "", SendCodeType.BIND_PHONE_TYPE,
            mapOf("captcha_validate" to captchaValidate, "captcha_verification" to captchaVerification)
        ) {
            showToast("发送成功，有效期180秒")
            countDownTimer.start()
            enableGetCode.value = false
        }
    }

    /**
     * 用短信验证码绑定手机号
     */
    fun bindPhone() {
        if (!checkPhone()) return
        smscodeErrorTxt.value = ""
        // The code must be exactly 6 characters; "12345" or a null value both show the error.
        if (smscode.value?.length != 6) {
            smscodeErrorTxt.value = "验证码错误"
            return
        }
        val params = mutableMapOf(
            "appid" to ConstantUtils.ANDROID_APP_ID,
            "mobile" to (phone.value ?: ""),
            "sms_code" to (smscode.value ?: "")
        )
        // The saved verify code is sent with the bind request as a cookie string.
        val cookie = "verifycode=" + SPUtils.getString(ConstantUtils.SP_VERIFYCODE_KEY)
        viewModelScope.callForApiRequestGuoTai<Any>(true) {
            sendRequestApiGuoTai { homeRepository.bindPhone(params, cookie) }
            startNetworkRequest { showDialog() }
            loadDataSuccess { _, _ ->
                SPUtils.save(ConstantUtils.SP_USER_PHONE, phone.value ?: "")
                showToast("绑定成功")
                finish()
            }
            loadDataFailure { _, _, msg -> showToast(msg) }
            endNetworkRequest { dismissDialog() }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Cancelling stops pending ticks from writing to LiveData once the view model is cleared.
        countDownTimer.cancel()
    }
}
