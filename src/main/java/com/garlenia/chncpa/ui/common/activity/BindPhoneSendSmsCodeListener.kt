/*
 * Hands a passed slider check to the bind-phone view model so it requests the SMS code.
 */
package com.garlenia.chncpa.ui.common.activity

import android.view.View
import com.garlenia.chncpa.ui.common.fragment.SendSmsCodeListener
import com.blankj.utilcode.util.ToastUtils

/**
 * 绑定手机号：滑块验证通过后请求绑定用的短信验证码。
 */
class BindPhoneSendSmsCodeListener(private val activity: BindPhoneActivity) : SendSmsCodeListener {
    override fun onCodeNext(captchaValidate: String?, captchaVerification: String?, v: View?) {
        // Null and empty values are treated alike and stop here, so the !! below cannot throw. A
        // null viewModel makes the call a no-op.
        if ((captchaValidate ?: "").isEmpty() || (captchaVerification ?: "").isEmpty()) {
            ToastUtils.showShort("验证失败")
            return
        }
        activity.viewModel?.getSmsCode(captchaValidate!!, captchaVerification!!)
    }
}
