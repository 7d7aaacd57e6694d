/*
 * Signs in through WeChat authorization. wxLoginClick sends a SendAuth request through the WeChat
 * SDK, and the caller then hands the returned access token to thirdLoginClick. That method posts
 * the token to thirdLogin, takes verifycode from the Set-Cookie headers and stores it with the
 * current time. It then exchanges verifycode for a ticket and passes the ticket to
 * AuthLoginManager.newTicketUserInfo. Only when that reports success does loginSuccess open the
 * pending web page or post LoginEvent(1), and then set finishOnClick. Each failure along the way
 * dismisses the dialog and shows a toast.
 */
package com.garlenia.chncpa.ui.common.viewmodel

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.alibaba.android.arouter.launcher.ARouter
import com.km.kmbaselib.base.binding.commend.BindingAction
import com.km.kmbaselib.base.binding.commend.BindingCommand
import com.km.kmbaselib.base.viewmodel.KmBaseViewModel
import com.km.kmbaselib.business.network.AppDataRepository
import com.km.kmbaselib.business.network.AppInjection
import com.km.kmbaselib.ext.showToast
import com.km.kmbaselib.manager.AuthLoginManager
import com.km.kmbaselib.rxbus.event.LoginEvent
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.SPUtils
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.umeng.socialize.bean.SHARE_MEDIA
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * 第三方（微信）登录：拉起微信授权，拿到 access token 后换登录态、通行证和用户信息
 */
class ThirdLoginViewModel(application: Application) : KmBaseViewModel(application) {

    //登录后要打开的网页
    val THIRD_HAS_WEBVIEW_URL = MutableLiveData<String?>()

    //登录完成，关闭登录页
    val finishOnClick = MutableLiveData<Boolean>(false)

    /**
     * Created on first use and shared by the thirdLogin and getTicket calls.
     */
    private val homeRepository: AppDataRepository by lazy { AppInjection.provideAppDataRepository() }

    //未勾选协议时的提示
    var hintClick = BindingCommand<Boolean>(BindingAction { showToast("请阅读并勾选用户协议") })

    //微信登录：拉起微信授权
    var wxLoginClick = BindingCommand<Boolean>(BindingAction {
        val api = WXAPIFactory.createWXAPI(getApplication(), ConstantUtils.WEIXIN_APPID, false)
        // Checked first so that no request is sent when WeChat is not installed.
        if (!api.isWXAppInstalled) {
            showToast("请先安装微信")
            return@BindingAction
        }
        val req = SendAuth.Req()
        // The scope asks for user-info access, and the state value is returned with the
        // authorization result.
        req.scope = "snsapi_userinfo"
        req.state = "login"
        api.sendReq(req)
    })

    /**
     * 用微信授权得到的 access token 登录
     */
    fun thirdLoginClick(accessToken: String?) {
        // A null or empty token stops here, before any dialog is shown.
        if (accessToken.isNullOrEmpty()) {
            showToast("授权失败")
            return
        }
        showDialog()
        viewModelScope.launch {
            try {
                val params = mutableMapOf("appid" to ConstantUtils.ANDROID_APP_ID, "access_token" to accessToken)
                val response = homeRepository.thirdLogin(params, SHARE_MEDIA.WEIXIN)
                val body = response.body()
                // A non-2xx status, a missing body or a body code other than "0" all end here,
                // with the server message or a default text.
                if (!response.isSuccessful || body?.code != "0") {
                    dismissDialog()
                    showToast(body?.message ?: "登录失败")
                    return@launch
                }
                // 登录态在响应的 Cookie 里
                val verifycode = response.headers().values("Set-Cookie")
                    .flatMap { it.split(";") }.map { it.trim() }
                    .firstOrNull { it.startsWith("verifycode=") }?.substringAfter("=") ?: ""
                // Example: the header "verifycode=abc; Path=/" splits into "verifycode=abc" and
                // "Path=/", which gives "abc". substringAfter cuts at the first "=", so a value
                // that itself contains "=" is kept whole. Without such a cookie nothing is saved.
                if (verifycode.isNotEmpty()) {
                    SPUtils.save(ConstantUtils.SP_VERIFYCODE_KEY, verifycode)
                    SPUtils.save(ConstantUtils.SP_TIMESTAMP_KEY, System.currentTimeMillis())
                }
                // This still runs when verifycode is empty, in which case it sends just
                // "verifycode=".
                val ticket = homeRepository.getTicket("verifycode=$verifycode")
                // The dialog is dismissed before the ticket check so that both outcomes leave it
                // closed.
                dismissDialog()
                if (ticket.code != "0" || ticket.result.isNullOrEmpty()) {
                    showToast(ticket.message ?: "登录失败")
                    return@launch
                }
                // The ticket is non-empty here. A false result from newTicketUserInfo shows
                // nothing and leaves the screen open.
                AuthLoginManager.newTicketUserInfo(ticket.result ?: "") { success ->
                    if (success) loginSuccess()
                }
            } catch (e: Exception) {
                // Any exception from either request or from the cookie parsing ends here.
                dismissDialog()
                showToast("登录失败")
            }
        }
    }

    private fun loginSuccess() {
        // The URL is whatever the screen put into THIRD_HAS_WEBVIEW_URL before login; when one is
        // set, LoginEvent is not posted.
        if (!TextUtils.isEmpty(THIRD_HAS_WEBVIEW_URL.value)) {
            ARouter.getInstance().build("/base/WebviewActivity")
                .withString(ConstantUtils.bundle_key_towebshow_withurl, THIRD_HAS_WEBVIEW_URL.value.toString())
                .navigation()
        } else {
            EventBus.getDefault().post(LoginEvent(1))
        }
        showToast("登录成功")
        // Set last, so the screen closes only after the navigation or the event.
        finishOnClick.value = true
    }
}
