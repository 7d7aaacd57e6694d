/*
 * Backs the password login screen. It keeps the phone and password input, the agreement flag, and
 * the error texts as LiveData, and exposes BindingCommands for the view. Login takes two chained
 * requests. newUserLogin checks the input and posts the credentials. A successful reply stores a
 * ticket in mTicket and calls newTicketUserInfo. A successful profile reply saves the user into
 * SPUtils, may open a web page, posts LoginEvent and closes the screen. Other commands switch to
 * SMS login, registration or password reset, carrying HAS_WEBVIEW_URL along.
 */
package com.garlenia.chncpa.ui.common.viewmodel

import com.km.kmbaselib.business.network.AppInjection
import android.app.Application
import android.text.TextUtils
import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.alibaba.android.arouter.launcher.ARouter
import com.aliyun.atm.analytics.ATMAnalytics
import com.garlenia.chncpa.utils.CommonUtils
import com.google.gson.reflect.TypeToken
import com.km.kmbaselib.base.binding.commend.BindingAction
import com.km.kmbaselib.base.binding.commend.BindingCommand
import com.km.kmbaselib.base.binding.commend.BindingConsumer
import com.km.kmbaselib.base.viewmodel.KmBaseViewModel
import com.km.kmbaselib.business.bean.newa.NewLoginModel
import com.km.kmbaselib.business.bean.newa.NewUserInfoModel
import com.km.kmbaselib.business.network.AppDataRepository
import com.km.kmbaselib.business.network.mode.NewResponseModel
import com.km.kmbaselib.business.network.newa.FunctionUtils
import com.km.kmbaselib.business.network.newa.HandlerListener
import com.km.kmbaselib.business.network.newa.HandlerMessage
import com.km.kmbaselib.business.network.newa.NewApiRequests
import com.km.kmbaselib.business.network.newa.NewDeviceUtil
import com.km.kmbaselib.ext.showToast
import com.km.kmbaselib.rxbus.event.LoginEvent
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.SPUtils
import com.km.kmbaselib.utils.TimeUtils

import java.lang.reflect.Type
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TreeMap

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

/**
 * 这个是密码登录
 */
class LoginPwdViewModel(application: Application) : KmBaseViewModel(application) {

    /**
     * Filled on every keystroke by phoneTextChanged and pwdTextChanged; newUserLogin trims these
     * values only to check them, and the request carries them untrimmed.
     */
    var phone = MutableLiveData<String>()
    var pwd = MutableLiveData<String>()
    /**
     * Cleared at the start of each newUserLogin and set to a message by the first check that
     * fails.
     */
    var phoneErrorTxt = MutableLiveData<String>()
    var pwdErrorTxt = MutableLiveData<String>()

    /**
     * Starts false; newUserLogin refuses only when this is exactly false, so a null value would
     * pass the check.
     */
    var isAgree = MutableLiveData<Boolean>()//是否同意服务条款

    var showRegister = MutableLiveData<Boolean>()//是否开启立即注册的按钮

    /**
     * Passed on to the SMS and register screens; after the profile loads, a non-empty value opens
     * WebviewActivity with it.
     */
    var HAS_WEBVIEW_URL = MutableLiveData<String>()
    /**
     * Set from the login reply and read by newTicketUserInfo, which sends an empty string when it
     * is null.
     */
    var mTicket = MutableLiveData<String>()

    init {
        isAgree.value = false
    }

    private val homeRepository: AppDataRepository by lazy { AppInjection.provideAppDataRepository() }
    // 左上角返回点击事件
    var finishClick = BindingCommand<Boolean>(object : BindingAction {
        override fun call() {
            finish()
        }
    })

    //切换登录方式click事件
    var loginsmsClick = BindingCommand<Boolean>(object : BindingAction {
        override fun call() {
            // Forwards the web URL and the register flag, which defaults to true when unset, then
            // finishes so only the SMS screen remains.
            ARouter.getInstance().build("/base/LoginSmsActivity")
                    .withString("HAS_WEBVIEW_URL", HAS_WEBVIEW_URL.value ?: "")
                    .withBoolean("SHOW_RESGISTER", showRegister.value ?: true)
                    .navigation()
            finish()
        }

    })

    var primitiveClick = BindingCommand<Boolean>(object : BindingAction {
        override fun call() {
            // The concatenated text must match formatDate's pattern, or SimpleDateFormat.parse
            // throws ParseException.
            val dateOne = formatDate(TimeUtils.getFmtHourNow()+":00:00")
            val dateTwo = formatDate("2023-05-02 00:00:00")
            // Finishes only when today is not past the hard-coded cutoff day and falls in an even
            // week of the month; past the cutoff, nothing happens at all.
            if (validDays(dateTwo)) {
                    if(isInBeginningWeek(dateOne)){
                        finish()
                    }else{
                        showToast("当前日期不允许查看")
                    }
            }
        }

        // 是否在当月的偶数周
        private fun isInBeginningWeek( nowdate:Date?): Boolean {
            val calendar = Calendar.getInstance()
            calendar.time = nowdate
            // WEEK_OF_MONTH depends on the calendar's first day of week; week 2 returns true, week
            // 3 returns false and shows the toast.
            val week = calendar.get(Calendar.WEEK_OF_MONTH)
            return (week % 2 == 0)
        }

        private fun validDays( date:Date?): Boolean {
            val nowdate = formatDate(TimeUtils.getFmtHourNow()+":00:00")
            // A positive count means the current day lies after the cutoff day.
            if(getDaysBetweenTwoDate(date,nowdate)>0){ //已过截止时间
                return false
            }
            return true
        }

        private fun formatDate(date:String):Date?{
            val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss",Locale.CHINA)
            return formatter.parse(date)
        }

        // Divides epoch millis by 86,400,000 and subtracts, so it returns whole-day differences
        // counted at UTC midnight, not local midnight.
        private fun getDaysBetweenTwoDate(dateOne: Date?, dateTwo: Date?): Int {
            var oneDate = Calendar.getInstance()
            oneDate.time = dateOne
            var twoDate = Calendar.getInstance()
            twoDate.time = dateTwo
            return if (twoDate == null || oneDate == null) {
                -1
            } else (twoDate.time.time / (1000 * 3600 * 24) - oneDate.time.time / (1000 * 3600 * 24)).toInt()
        }
    })


    //用户可点击 点击同意
    var userAgreeClick = BindingCommand<Boolean>(object : BindingAction {
        override fun call() {
            // Toggles the flag; an unset flag becomes true.
            if(isAgree.value == null){
                isAgree.value = true
            }else{
                isAgree.value = !isAgree.value!!
            }
        }
    })


    //是否同意服务条款
    var checkIsAgree = BindingCommand<Boolean>(object : BindingConsumer<Boolean> {
        override fun call(ischeckAgree: Boolean) {
           isAgree.value = ischeckAgree
        }
    })

    //切换注册方式点击
    var gotoRegisterClick =
        BindingCommand<Boolean>(object : BindingAction {
            override fun call() {
                ARouter.getInstance().build("/base/RegisterActivity")
                    .withString("HAS_WEBVIEW_URL", HAS_WEBVIEW_URL.value ?: "")
                    .navigation()
                finish()
            }
        })

    //忘记密码
    var forgetpwdClick =
        BindingCommand<Boolean>(object : BindingAction {
            override fun call() {
                // Does not call finish, so this screen stays underneath the reset screen.
                ARouter.getInstance().build("/base/PswResetActivity").navigation()
            }
        })

  //密码登录的登录
    var loginClick =
        BindingCommand<Boolean>(object : BindingAction {
            override fun call() {
               newUserLogin()
            }
        })


    /**
     * Receives both replies, matched by the codes passed to the two requests: 1011 for login and
     * 1008 for the profile.
     */
    private val mNewApiRequests: NewApiRequests = NewApiRequests(object : HandlerListener {
        override fun handlerMessage(message: HandlerMessage?) {
            // Runs before any branch, so the loading dialog closes on every reply, including
            // failures.
            dismissDialog()
            try {
                // arg1 of -1 marks a failed request whose obj holds the text to show; a null
                // message throws and ends in the generic toast.
                if (message!!.arg1 == -1) {
                    showToast(message.obj.toString())
                    return
                }
                if (message.what == 1011) {
                    val model =
                        message.obj as NewResponseModel<NewLoginModel?>
                    // Success needs code "0" and non-null data; any other reply shows only the
                    // server message, if there is one.
                    if (model.code.equals("0") && model.data != null) {
                        val data = model.data
                        SPUtils.save(ConstantUtils.SP_TIMESTAMP_KEY, System.currentTimeMillis())
                        showToast("登录成功")
                        mTicket.value = data?.ticket
                        // Must run after mTicket is set on the line above, because it reads the
                        // ticket from there.
                        newTicketUserInfo()
                    } else {
                        model.message?.let { showToast(it) }
                    }
                } else if (message.what == 1008) {
                    val model =
                        message.obj as NewResponseModel<NewUserInfoModel?>
                    if (model.code.equals("0") && model.data != null) {
                        val data = model.data
                        if (data != null) {
                            // The token saved is the verify code stored earlier under
                            // SP_VERIFYCODE_KEY, not a value from this reply.
                            val verifyCode = SPUtils.getString(ConstantUtils.SP_VERIFYCODE_KEY)
                            SPUtils.save(ConstantUtils.SP_TOKEN, verifyCode)
                            SPUtils.save(ConstantUtils.SP_AuthDeviceId, NewDeviceUtil.getUniqueDeviceId())
                            SPUtils.save(ConstantUtils.SP_USER_UUID, data.userId)
                            SPUtils.save(ConstantUtils.SP_USER_NICKNAME, data.nickName)
                            SPUtils.save(ConstantUtils.SP_USER_HEADPHOTO, data.faceUrl)
                            SPUtils.save(ConstantUtils.SP_USER_PHONE, data.mobile)
                            ATMAnalytics.updateUserAccount("", data.userId)
                        }

                        // Navigation happens before finish, so the web page opens on top of the
                        // previous screen.
                        if(!TextUtils.isEmpty(HAS_WEBVIEW_URL.value)){
                            ARouter.getInstance().build("/base/WebviewActivity")
                                .withString(ConstantUtils.bundle_key_towebshow_withurl, HAS_WEBVIEW_URL.value).navigation()
                        }
                        //登录成功
                        EventBus.getDefault().post(LoginEvent(1))
                        // A profile reply whose code is not "0" falls through silently, with no
                        // toast and no finish.
                        showToast("登录成功")
                        finish()
                    }
                }

            } catch (e: Exception) {
                // Any cast or persistence exception ends here; the dialog is already dismissed.
                showToast("error")
            }
        }
    })

    /**
     * Checks run in order: agreement, empty phone, phone format, empty password, trimmed length
     * under 8, then network. The first failure returns. For example, " 1234567 " trims to 7
     * characters and sets the password error.
     */
    fun newUserLogin() {
        phoneErrorTxt.value = ""
        pwdErrorTxt.value = ""
        if(isAgree.value == false){
            showToast("请阅读并勾选用户协议")
            return
        }
        if (TextUtils.isEmpty(phone.value?.trim())) {
            phoneErrorTxt.value = "手机号错误"
            return
        }
        if (!CommonUtils.isPhoneNumber(phone.value?.trim())) {
            phoneErrorTxt.value = "手机号错误"
            return
        }
        if (TextUtils.isEmpty(pwd.value?.trim())) {
            pwdErrorTxt.value = "密码错误"
            return
        }
        if ((pwd.value?.trim()?.length ?: 0) < 8) {
            pwdErrorTxt.value = "密码错误"
            return
        }
        if (!FunctionUtils.checkNetworkInfo()) {
            showToast("网络连接不可用!")
            return
        }
        // Shown before the request and dismissed by the handler when the reply arrives.
        showDialog()
        // TreeMap iterates keys in sorted order: account, appid, captcha_type, password,
        // rem_login. newTicketUserInfo uses a HashMap instead.
        val map = TreeMap<String, Any>()
        // Seconds since the epoch, appended to the URL query string.
        val timestamp = System.currentTimeMillis() / 1000
        map["appid"] = ConstantUtils.ANDROID_APP_ID
        map["account"] = phone.value ?: ""
        map["password"] = pwd.value ?: ""
        map["rem_login"] = "1"
        map["captcha_type"] = "3"

        // Built only for the log line below, with the password masked; the request sends the map
        // instead.
        val jsonObject = JSONObject()
        jsonObject.put("appid", ConstantUtils.ANDROID_APP_ID)
        jsonObject.put("account", phone.value ?: "")
        // 日志中不输出明文密码
        jsonObject.put("password", "******")
        jsonObject.put("rem_login", "1")
        jsonObject.put("captcha_type", "3")
        Log.e("json", jsonObject.toString())
        val type = object : TypeToken<NewResponseModel<NewLoginModel?>>() {}.type
        // The reply arrives in mNewApiRequests' handler with what 1011.
        mNewApiRequests.postSuccessRequestEncrypt(
            type,
            "openapi/v2/user/login?timestamp=" + timestamp,
            map,
            1011
        )

    }

    /**
     * Called only from the successful login branch; the handler later dismisses the dialog that
     * newUserLogin showed.
     */
    private fun newTicketUserInfo() {
        if (!FunctionUtils.checkNetworkInfo()) {
            showToast("网络连接不可用!")
            return
        }
        val timestamp = System.currentTimeMillis() / 1000
        val map: HashMap<String, Any> = HashMap()
        map["appid"] = ConstantUtils.ANDROID_APP_ID
        map["ticket"] = mTicket.value ?: ""
        val type: Type = object : TypeToken<NewResponseModel<NewUserInfoModel?>>() {}.type
        // The reply arrives in the same handler with what 1008.
        mNewApiRequests.postSuccessRequest(
            type,
            "openapi/v2/user/userInfoByTicket?timestamp=" + timestamp,
            map,
            1,
            1008
        )
    }


    //输入的手机号
    var phoneTextChanged = BindingCommand<String>(object : BindingConsumer<String> {
        override fun call(value: String) {
            // Keeps phone in step with the field so newUserLogin reads the current text.
            phone.value = value
        }
    })

    //输入的密码
    var pwdTextChanged = BindingCommand<String>(object : BindingConsumer<String> {
        override fun call(value: String) {
            // Keeps pwd in step with the field so newUserLogin reads the current text.
            pwd.value = value
        }
    })

}
