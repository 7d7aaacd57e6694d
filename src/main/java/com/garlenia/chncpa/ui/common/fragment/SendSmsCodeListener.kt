/*
 * Both methods have empty default bodies, so an implementer overrides only the step its flow uses.
 */
package com.garlenia.chncpa.ui.common.fragment

import android.view.View
import com.km.kmbaselib.business.bean.data.SendCodeType

/**
 * 滑块验证通过后的回调：按手机号继续校验（短信登录、注册），或带着验证结果请求短信验证码（重置密码、绑定手机）。
 */
interface SendSmsCodeListener {
    fun onCheckPhoneNum(phone: String, type: SendCodeType) {}

    fun onCodeNext(captchaValidate: String?, captchaVerification: String?, v: View?) {}
}
