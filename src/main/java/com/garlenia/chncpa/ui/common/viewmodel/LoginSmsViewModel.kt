/*
 * Runs an SMS login screen. It keeps the phone, SMS code and picture-captcha input as LiveData
 * bound to the layout, checks them, and sends requests through one NewApiRequests whose listener
 * switches on the reply's message code. A picture captcha is fetched and drawn (1004/1003), and an
 * SMS code request (1005) starts a 180-second countdown on the send button. Quick login (1006)
 * stores a verify code and a ticket, and the ticket is then exchanged for user info (1008). That
 * last step saves the session, wipes WebView storage and cookies, and either opens a pending web
 * page or posts a login event before closing.
 */
package com.garlenia.chncpa.ui.common.viewmodel

import android.app.Application
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.CountDownTimer
import android.text.TextUtils
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.WebStorage
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.launcher.ARouter
import com.aliyun.atm.analytics.ATMAnalytics
import com.garlenia.chncpa.databinding.ActivityLoginSmsBinding
import com.garlenia.chncpa.ui.common.activity.LoginSmsActivity
import com.garlenia.chncpa.utils.CommonUtils
import com.google.gson.reflect.TypeToken
import com.km.kmbaselib.base.BaseApplication
import com.km.kmbaselib.base.binding.commend.BindingAction
import com.km.kmbaselib.base.binding.commend.BindingCommand
import com.km.kmbaselib.base.binding.commend.BindingConsumer
import com.km.kmbaselib.base.viewmodel.KmBaseViewModel
import com.km.kmbaselib.business.bean.data.SendCodeType
import com.km.kmbaselib.business.bean.newa.NewLoginModel
import com.km.kmbaselib.business.bean.newa.NewUserInfoModel
import com.km.kmbaselib.business.network.AppDataRepository
import com.km.kmbaselib.business.network.AppInjection
import com.km.kmbaselib.business.network.mode.NewResponseModel
import com.km.kmbaselib.business.network.newa.FunctionUtils
import com.km.kmbaselib.business.network.newa.HandlerListener
import com.km.kmbaselib.business.network.newa.HandlerMessage
import com.km.kmbaselib.business.network.newa.NewApiRequests
import com.km.kmbaselib.business.network.newa.NewDeviceUtil
import com.km.kmbaselib.ext.showToast
import com.km.kmbaselib.rxbus.event.LoginEvent
import com.km.kmbaselib.rxbus.event.SingleLiveEvent
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.MyLogger
import com.km.kmbaselib.utils.SPUtils
import org.greenrobot.eventbus.EventBus
import java.lang.reflect.Type

class LoginSmsViewModel(application: Application) : KmBaseViewModel(application) {
    var phone = MutableLiveData<String>()
    var smscode = MutableLiveData<String>()
    /**
     * Label of the send button: "发送" when idle, or the remaining seconds while the countdown runs.
     */
    var getSmsCodeBtnText = MutableLiveData<String>()
    var enableGetCode = MutableLiveData<Boolean>()
    var phoneErrorTxt = MutableLiveData<String>()
    var isAgree = MutableLiveData<Boolean>()
    var smscodeErrorTxt = MutableLiveData<String>()
    /**
     * Starts false and turns true only once both the phone and the SMS code text are non-empty;
     * format and length are checked later, in newQuickLogin.
     */
    var enableLogin = MutableLiveData<Boolean>(false)

    //弹出滑块验证
    val showDynamicDialog = SingleLiveEvent<Boolean>()

    //滑块验证通过后得到的手机号令牌，发送短信时带上
    var mobileToken = MutableLiveData<String>()
    var showRegister = MutableLiveData<Boolean>()
    /**
     * When non-empty, a successful login opens this URL in the web view instead of posting
     * LoginEvent. It is also forwarded to the password login screen.
     */
    var HAS_WEBVIEW_URL = MutableLiveData<String>()
    var piccodeErrorTxt = MutableLiveData<String>()
    var picsmscode = MutableLiveData<String>()
    /**
     * Only stores the typed picture code; its length is checked in newSmsCode.
     */
    var picsmscodeTextChanged = BindingCommand(object : BindingConsumer<String> {
        override fun call(t: String) {
            picsmscode.value = t
        }
    })
    var getPicCodeSendClick00 = BindingCommand<Boolean>(object : BindingAction {
        override fun call() {
            sendPicSendCode()
        }

    })
    /**
     * Filled from the quick-login reply and read by newTicketUserInfo as the "ticket" form field.
     */
    var mTicket = MutableLiveData<String>()

    /**
     * One listener receives every reply from this request helper, so each request's result is told
     * apart only by msg.what.
     */
    private val mNewApiRequests
            : NewApiRequests = NewApiRequests(object : HandlerListener {
        override fun handlerMessage(msg: HandlerMessage?) {
            // The loading dialog is dismissed first, so it closes on every reply, including errors
            // and exceptions.
            dismissDialog()
            try {
                // A null msg makes this !! throw, and the catch below turns that into the generic
                // "error" toast; arg1 of -1 carries an error text in obj.
                if (msg!!.arg1 == -1) {
                    showToast(msg.obj.toString())
                } else {
                    if (msg.what == 1004) {
                        // Puts back the placeholder text and clears the old image, then requests a
                        // new picture captcha.
                        viewDataBinding?.piccode?.text = "图形验证码"
                        viewDataBinding?.piccode?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                        sendPicSendCode()
                    } else if (msg.what == 1003) {
                        val captchaBytes = msg.obj as ByteArray
                        // If mActivity has not been set, this !! throws and the user sees only the
                        // "error" toast from the catch.
                        val drawable: Drawable = mActivity?.byteToDrawable(captchaBytes)!!
                        viewDataBinding?.piccode?.background = drawable
                        viewDataBinding?.piccode?.text = ""

                    } else if (msg.what == 1005) {
                        // A non-"0" code shows the server message, marks the data state empty and
                        // fetches a fresh picture captcha. "0" starts the countdown and disables
                        // the send button.
                        val sendResponse = msg.obj as NewResponseModel<Void>
                        if (sendResponse.code != "0") {
                            sendResponse.message?.let { showToast(it) }
                            dataState.value = ConstantUtils.DATA_STATE_ISEMPTY
                            sendPicSendCode()
                        } else {
                            showToast("发送成功，有效期180秒")
                            countDownTimer?.start()
                            enableGetCode.value = false
                        }
                    } else if (msg.what == 1006) {
                        val loginResponse = msg.obj as NewResponseModel<NewLoginModel?>
                        if (loginResponse.code == "0" && loginResponse.data != null) {
                            val data = loginResponse.data
                            // Saves the login time in milliseconds, unlike the request timestamps,
                            // which are in seconds.
                            SPUtils.save(ConstantUtils.SP_TIMESTAMP_KEY, System.currentTimeMillis())
                            // The verify code is stored only when it is non-empty. Otherwise the
                            // value already under SP_VERIFYCODE_KEY stays, and the user-info step
                            // later copies it into SP_TOKEN.
                            if (data?.verifycode != null && !TextUtils.isEmpty(data?.verifycode)) {
                                SPUtils.save(ConstantUtils.SP_VERIFYCODE_KEY, data?.verifycode)
                            }

                            mTicket.value = data?.ticket
                            // Chains straight into the ticket exchange; the 1008 branch finishes
                            // the login.
                            newTicketUserInfo()


                        } else {
                            loginResponse.message?.let { showToast(it) }

                        }
                    } else if (msg.what == 1008) {
                        var userInfoResponse = msg.obj as NewResponseModel<NewUserInfoModel?>
                        if (userInfoResponse.code == "0" && userInfoResponse.data != null) {

                            /**简单用户信息*/
                            var data = userInfoResponse.data
                            data?.let {
                                var verifyCodeValue =
                                    SPUtils.getString(ConstantUtils.SP_VERIFYCODE_KEY)

                                // The token saved here is the verify code from the login step, not
                                // a value from the user-info reply.
                                SPUtils.save(ConstantUtils.SP_TOKEN, verifyCodeValue)
                                SPUtils.save(
                                    ConstantUtils.SP_AuthDeviceId,
                                    NewDeviceUtil.getUniqueDeviceId()
                                )
                                SPUtils.save(ConstantUtils.SP_USER_UUID, it.userId)
                                SPUtils.save(ConstantUtils.SP_USER_NICKNAME, it.nickName)
                                SPUtils.save(ConstantUtils.SP_USER_HEADPHOTO, it.faceUrl)
                                SPUtils.save(ConstantUtils.SP_USER_PHONE, it.mobile)
                                // Registers the user id with the analytics SDK, passing an empty
                                // string as the first argument.
                                ATMAnalytics.updateUserAccount("", it.userId)
                            }
                            //清除webview的cache
                            var webStorage = WebStorage.getInstance()
                            webStorage.deleteAllData();
                            //清除webview的cookie
                            CookieSyncManager.createInstance(BaseApplication.baseApplication);
                            val cookieManager: CookieManager = CookieManager.getInstance();

                            // Both branches remove session and all cookies. Newer platforms
                            // persist the removal with flush(), older ones with
                            // CookieSyncManager.sync().
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                cookieManager.removeSessionCookies(null)
                                cookieManager.removeAllCookie()
                                cookieManager.flush()
                            } else {
                                cookieManager.removeSessionCookies(null)
                                cookieManager.removeAllCookie()
                                CookieSyncManager.getInstance().sync()
                            }
                            if (!TextUtils.isEmpty(HAS_WEBVIEW_URL.value)) {
                                ARouter.getInstance()
                                    .build("/base/WebviewActivity")
                                    .withString(
                                        ConstantUtils.bundle_key_towebshow_withurl,
                                        HAS_WEBVIEW_URL.value.toString()
                                    )
                                    .navigation()
                            } else {
                                // With no pending URL, other screens learn of the login through
                                // EventBus; LoginEvent(1) is posted in this case only.
                                EventBus.getDefault().post(LoginEvent(1))
                            }
                            showToast("登录成功")
                            // Runs after either navigation, so the login screen always closes on
                            // success.
                            finish()
                        } else {
                            userInfoResponse.message?.let { showToast(it) }

                        }

                    }
                }
            } catch (e: Exception) {
                // Catches the unchecked casts failing on an unexpected obj type, as well as the
                // null-pointer cases above.
                showToast("error")
            }
        }
    })
    var checkIsAgree = BindingCommand(object : BindingConsumer<Boolean> {
        override fun call(t: Boolean) {
            isAgree.value = t
        }
    })
    /**
     * 隐私政策
     */
    var primitiveClick = BindingCommand<Any>(object : BindingAction {
        override fun call() {
            val arouter = ARouter.getInstance().build("/base/WebviewActivity")
            arouter.withString(ConstantUtils.bundle_key_towebshow_withtitle, "隐私政策")
            arouter.withString(ConstantUtils.bundle_key_towebshow_withurl, ConstantUtils.H5_privacyPolicy)
            arouter.navigation()
        }
    })
    /**
     * 用户协议
     */
    var userAgreeClick = BindingCommand<Any>(object : BindingAction {
        override fun call() {
            val arouter = ARouter.getInstance().build("/base/WebviewActivity")
            arouter.withString(ConstantUtils.bundle_key_towebshow_withtitle, "用户协议")
            arouter.withString(ConstantUtils.bundle_key_towebshow_withurl, ConstantUtils.H5_termsOfService)
            arouter.navigation()
        }
    })

    /**
     * 关闭登录页
     */
    var finishClick = BindingCommand<Any>(object : BindingAction {
        override fun call() {
            finish()
        }
    })
    /**
     * Runs the full validation chain in newQuickLogin before any request is sent.
     */
    var loginClick: BindingCommand<Boolean> = BindingCommand<Boolean>(object : BindingAction {

        override fun call() {
            newQuickLogin()
        }
    })

    /**
     * 登录-更改绑定
     */
    var phoneTextChanged = BindingCommand(object : BindingConsumer<String> {
        override fun call(t: String) {
            phone.value = t
            // Reads the other field's current LiveData value, so the button state matches
            // whichever field changed last.
            enableLogin.value = !TextUtils.isEmpty(phone.value) && !TextUtils.isEmpty(smscode.value)
        }
    })

    var smscodeTextChanged = BindingCommand(object : BindingConsumer<String> {
        override fun call(t: String) {
            smscode.value = t
            enableLogin.value = !TextUtils.isEmpty(phone.value) && !TextUtils.isEmpty(smscode.value)
        }
    })


    /**
     * 获取验证码
     */
    var getSmsCodeClick = BindingCommand<Any>(object : BindingAction {
        override fun call() {
            // An invalid number gets its error text and toast from checkPhoneNumValid and runs the
            // empty onTrigger. A valid one fires the slider-captcha dialog.
            checkPhoneNumValid(phone.value ?: "", SendCodeType.LOGIN_FAST_TYPE.value, {}) {
                showDynamicDialog.call()
            }
        }

    })
    var gotoLoginPwdClick = BindingCommand<Any>(object : BindingAction {
        override fun call() {
            // Passes the pending URL, with "" if none, and the register flag, which defaults to
            // true when unset.
            ARouter.getInstance().build("/base/LoginPwdActivity")
                .withString("HAS_WEBVIEW_URL", HAS_WEBVIEW_URL.value ?: "")
                .withBoolean("SHOW_RESGISTER", showRegister.value ?: true).navigation()
        }
    })
    /**
     * 注册
     */
    var gotoRigisterClick = BindingCommand<Any>(object : BindingAction {
        override fun call() {
            val arouter = ARouter.getInstance().build("/app/RegisterActivity")
            arouter.navigation()
        }
    })
    // 倒计时
    var countDownTimer: CountDownTimer? = null
    private val homeRepository: AppDataRepository by lazy { AppInjection.provideAppDataRepository() }

    init {
        isAgree.value = false
        getSmsCodeBtnText.value = "发送"
        enableGetCode.value = true
        // Counts down 180000 ms in 1000 ms ticks. The label uses integer division, so a tick at
        // 179600 ms shows "179s".
        countDownTimer = object : CountDownTimer(180000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                getSmsCodeBtnText.value = "${millisUntilFinished / 1000}" + "s"

                MyLogger.e("${millisUntilFinished}" + "s")
            }

            // Restores the idle label and re-enables sending when the countdown ends.
            override fun onFinish() {
                getSmsCodeBtnText.value = "发送"
                enableGetCode.value = true
            }

        }

    }


    var viewDataBinding: ActivityLoginSmsBinding? = null
    /**
     * Used only to turn the captcha bytes into a Drawable in the 1003 branch.
     */
    var mActivity: LoginSmsActivity? = null

    /**
     * Shows the loading dialog before the request; the listener dismisses it when the captcha
     * reply arrives.
     */
    fun sendPicSendCode() {
        if (!FunctionUtils.checkNetworkInfo()) {
            showToast("网络连接不可用!")
            return
        }
        showDialog()
        mNewApiRequests.getPicCodeInfo()
    }

    /**
     * Must be called before a captcha image (1003) arrives, because that branch draws into
     * viewDataBinding using mActivity.
     */
    fun setViewBinding(
        viewDataBinding: ActivityLoginSmsBinding?,
        activity: LoginSmsActivity?
    ) {
        this.viewDataBinding = viewDataBinding
        mActivity = activity
    }

    /**
     * Trades the login ticket for user details; 1008 matches the listener branch that completes
     * the login.
     */
    private fun newTicketUserInfo() {
        if (!FunctionUtils.checkNetworkInfo()) {
            showToast("网络连接不可用!")
            return
        }
        var map = HashMap<String, Any>()
        // The timestamp goes in the query string in whole seconds, for example 1700000000999 ms
        // gives 1700000000.
        val ts = System.currentTimeMillis() / 1000
        map["appid"] = ConstantUtils.ANDROID_APP_ID
        // A missing ticket is sent as an empty string rather than skipping the request.
        map["ticket"] = mTicket.value ?: ""
        val ticketTokenType: Type =
            object : TypeToken<NewResponseModel<NewUserInfoModel?>>() {}.type
        mNewApiRequests.postSuccessRequest(
            ticketTokenType,
            "openapi/v2/user/userInfoByTicket?timestamp=${ts}",
            map,
            1,
            1008
        )

    }

    /**
     * Checks run in this order: agreement, phone present and well-formed, code present, code
     * exactly 6 characters, network. The first failure returns, so at most one error is shown.
     */
    private fun newQuickLogin() {
        // Only an explicit false blocks the request; init sets false, and checkIsAgree updates it
        // from the checkbox.
        if (isAgree.value == false) {
            showToast("请阅读并勾选用户协议")
            return
        }
        // Old error texts are cleared first so a now-valid field does not keep a stale message.
        phoneErrorTxt.value = ""
        smscodeErrorTxt.value = ""
        if (TextUtils.isEmpty(phone.value)) {
            phoneErrorTxt.value = "手机号错误"
            return
        } else if (!CommonUtils.isPhoneNumber(phone.value)) {
            phoneErrorTxt.value = "手机号错误"
            return// 电话号码错误的处理
        }
        if (TextUtils.isEmpty(smscode.value)) {
            smscodeErrorTxt.value = "验证码错误"
            return
        }
        // A 5-character code such as "12345" gives length 5, which is not 6, so it is rejected
        // here without a request.
        if (smscode.value?.length != 6) {
            smscodeErrorTxt.value = "验证码错误"
            return
        }

        if (!FunctionUtils.checkNetworkInfo()) {
            showToast("网络连接不可用!")
            return
        }
        showDialog()
        var map = HashMap<String, Any>()
        val ts = System.currentTimeMillis() / 1000
        map["appid"] = ConstantUtils.ANDROID_APP_ID
        map["mobile"] = phone.value ?: ""
        map["sms_code"] = smscode.value ?: ""
        map["rem_login"] = "1"

        val quickLoginType: Type = object : TypeToken<NewResponseModel<NewLoginModel?>>() {}.type
        // Unlike the other calls, this one passes no extra numeric argument before the message
        // code 1006.
        mNewApiRequests.postSuccessRequest(
            quickLoginType,
            "openapi/v2/user/quickLogin?timestamp=${ts}",
            map,
            1006
        )
    }

    /**
     * 获取短信验证码
     */
    private fun newSmsCode() {
        // Checks the phone the same way as login, then requires a picture code of exactly 4
        // characters; a null picsmscode has a null length and also fails.
        phoneErrorTxt.value = ""
        piccodeErrorTxt.value = ""
        if (TextUtils.isEmpty(phone.value)) {
            phoneErrorTxt.value = "手机号错误"
            return
        } else if (!CommonUtils.isPhoneNumber(phone.value)) {
            phoneErrorTxt.value = "手机号错误"
            return// 电话号码错误的处理
        }
        if (picsmscode.value?.length != 4) {
            piccodeErrorTxt.value = "图形验证码错误"
            return
        }


        if (!FunctionUtils.checkNetworkInfo()) {
            showToast("网络连接不可用!")
            return
        }
        showDialog()
        val ts = System.currentTimeMillis() / 1000
        var map = HashMap<String, Any>()
        map["appid"] = ConstantUtils.ANDROID_APP_ID
        map["mobile"] = phone.value ?: ""
        map["captcha_type"] = "2"
        map["pic_code"] = picsmscode.value ?: ""
        map["send_type"] = "4"

        val smsCodeType: Type = object : TypeToken<NewResponseModel<String?>>() {}.type
        // The reply is handled by the 1005 branch, which on failure refreshes the picture captcha.
        mNewApiRequests.postSuccessRequest(
            smsCodeType,
            "openapi/v2/user/verification/sms/code?timestamp=${ts}",
            map,
            2,
            1005
        )
    }

    /**
     * 校验手机号：格式正确时 onSuccess，否则提示并 onTrigger
     */
    fun checkPhoneNumValid(phone: String, type: String, onTrigger: () -> Unit, onSuccess: () -> Unit) {
        // Clears the phone error first; on failure it shows both the inline error and a toast,
        // then calls onTrigger instead of onSuccess.
        phoneErrorTxt.value = ""
        if (TextUtils.isEmpty(phone) || !CommonUtils.isPhoneNumber(phone)) {
            phoneErrorTxt.value = "手机号错误"
            showToast("手机号错误")
            onTrigger()
            return
        }
        onSuccess()
    }

    /**
     * 滑块验证：通过后把手机号令牌交给 onSuccess，失败时提示并 onTrigger
     */
    fun valideCaptcha(phone: String, type: String, onTrigger: () -> Unit, onSuccess: (Any?) -> Unit) {
        // Forwards all arguments unchanged to captchaCheck.
        captchaCheck(phone, type, onTrigger, onSuccess)
    }

    /**
     * 发送登录短信验证码（带滑块验证得到的手机号令牌）
     */
    fun getLoginSmsCode(phone: String, type: SendCodeType) {
        // Sends the token from the slider captcha, or an empty string if none was received. The
        // trailing lambda repeats the 1005 success steps: toast, countdown start and send button
        // disabled.
        sendSmsCode(phone, type, mobileToken.value ?: "") {
            showToast("发送成功，有效期180秒")
            countDownTimer?.start()
            enableGetCode.value = false
        }
    }

    override fun onCleared() {
        // Stops the timer so it does not keep posting label updates after the view model is
        // cleared.
        countDownTimer?.cancel()
        super.onCleared()
    }
}
