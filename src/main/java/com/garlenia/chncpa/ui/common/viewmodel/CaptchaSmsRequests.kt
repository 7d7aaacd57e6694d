/*
 * Extension functions give any KmBaseViewModel the shared verification steps: a slide-block check
 * for a phone number, an SMS code request, and turning picture-code bytes into a Drawable. Both
 * requests build a form map that starts with the app id and the mobile number. Each passes the map
 * to callForApiRequestGuoTai, which shows a dialog at the start and dismisses it at the end.
 * Results reach the caller only through the lambdas it passes in. The token overload of
 * sendSmsCode forwards to the map overload with a single "mobile_token" entry.
 */
package com.garlenia.chncpa.ui.common.viewmodel

import android.app.Activity
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.lifecycle.viewModelScope
import com.km.kmbaselib.base.viewmodel.KmBaseViewModel
import com.km.kmbaselib.business.bean.data.SendCodeType
import com.km.kmbaselib.business.bean.data.SlideBlockCheckData
import com.km.kmbaselib.business.network.AppInjection
import com.km.kmbaselib.ext.NetCodeRuleGuoTai
import com.km.kmbaselib.ext.callForApiRequestGuoTai
import com.km.kmbaselib.ext.showToast
import com.km.kmbaselib.utils.ConstantUtils

/**
 * 滑块验证（登录、注册、重置密码、绑定手机共用）：通过后把手机号令牌交给 onSuccess，失败时提示并 onTrigger
 */
fun KmBaseViewModel.captchaCheck(phone: String, type: String, onTrigger: () -> Unit, onSuccess: (Any?) -> Unit) {
    // Here type goes out as the raw string the caller passes, while sendSmsCode sends
    // SendCodeType.value.
    val params = mutableMapOf(
        "appid" to ConstantUtils.ANDROID_APP_ID,
        "mobile" to phone,
        "send_type" to type
    )
    viewModelScope.callForApiRequestGuoTai<SlideBlockCheckData>(false) {
        sendRequestApiGuoTai { AppInjection.provideAppDataRepository().postSlideBlockCheck(params) }
        startNetworkRequest { showDialog() }
        loadDataSuccess { data, _ -> onSuccess(data) }
        // On failure the message is toasted and onTrigger runs so the caller can reset its check;
        // onSuccess is not called on this path.
        loadDataFailure { _, _, msg ->
            showToast(msg)
            onTrigger()
        }
        endNetworkRequest { dismissDialog() }
    }
}

/**
 * 发送短信验证码，带滑块验证得到的手机号令牌
 */
fun KmBaseViewModel.sendSmsCode(phone: String, type: SendCodeType, mobileToken: String, onSent: () -> Unit) {
    sendSmsCode(phone, type, mapOf("mobile_token" to mobileToken), onSent)
}

fun KmBaseViewModel.sendSmsCode(phone: String, type: SendCodeType, extra: Map<String, String>, onSent: () -> Unit) {
    val params = mutableMapOf(
        "appid" to ConstantUtils.ANDROID_APP_ID,
        "mobile" to phone,
        "captcha_type" to "3",
        "send_type" to type.value
    )
    // putAll runs after the fixed keys, so an extra entry with the same key, such as "mobile",
    // replaces the fixed value.
    params.putAll(extra)
    viewModelScope.callForApiRequestGuoTai<String>(false) {
        // The auth server answers "0" for a sent code (as the picture-code flows read it).
        sendRequestApiGuoTai { AppInjection.provideAppDataRepository().sendSmsCode(params).apply { if (code == "0") code = NetCodeRuleGuoTai.CODE_sucess } }
        startNetworkRequest { showDialog() }
        // The String payload is ignored; onSent only learns that the request succeeded.
        loadDataSuccess { _, _ -> onSent() }
        loadDataFailure { _, _, msg -> showToast(msg) }
        endNetworkRequest { dismissDialog() }
    }
}

/**
 * 图形验证码：把接口返回的图片字节转成可作背景的图片
 */
fun Activity.byteToDrawable(bytes: ByteArray): Drawable =
    BitmapDrawable(resources, BitmapFactory.decodeByteArray(bytes, 0, bytes.size))
