/*
 * Drives the register screen as an SMS-code quick login. Text-change commands copy input into
 * LiveData fields, and the button commands validate those fields and post form maps through one
 * NewApiRequests instance. Every response comes back to the single handler built in init, which
 * branches on msg.what: 1004 and 1003 reset and draw the picture captcha, 1005 handles the SMS
 * send result, 1006 stores the ticket and chains the user-info request, and 1008 saves the
 * profile, posts a LoginEvent and closes the screen. The picture branches draw through the binding
 * and activity that setViewBinding stores, so it must run before those responses arrive.
 */
package com.garlenia.chncpa.ui.common.viewmodel

import android.app.Application
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.CountDownTimer
import android.text.TextUtils
import android.util.Log
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.launcher.ARouter
import com.aliyun.atm.analytics.ATMAnalytics
import com.garlenia.chncpa.R
import com.garlenia.chncpa.databinding.ActivityRegisterBinding
import com.garlenia.chncpa.ui.common.activity.RegisterActivity
import com.garlenia.chncpa.utils.CommonUtils
import com.google.gson.reflect.TypeToken
import com.km.kmbaselib.base.binding.commend.BindingAction
import com.km.kmbaselib.base.binding.commend.BindingCommand
import com.km.kmbaselib.base.binding.commend.BindingConsumer
import com.km.kmbaselib.base.viewmodel.KmBaseViewModel
import com.km.kmbaselib.business.bean.data.SendCodeType
import com.km.kmbaselib.business.bean.newa.NewLoginModel
import com.km.kmbaselib.business.bean.newa.NewUserInfoModel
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
import org.json.JSONObject

class RegisterViewModel(application: Application) : KmBaseViewModel(application) {

    var phone = MutableLiveData<String>()
    var pwd = MutableLiveData<String>()
    var smscode = MutableLiveData<String>()
    var picsmscode = MutableLiveData<String>()
    /**
     * codeText and enableGetCode are the send button's label and enabled state: a successful send
     * disables the button, and countDownTimer relabels it every second until onFinish restores
     * both.
     */
    var codeText = MutableLiveData<String>()
    var enableGetCode = MutableLiveData<Boolean>()
    /**
     * The three error texts are cleared at the start of each validation, and only the first check
     * that fails sets one of them.
     */
    var phoneErrorTxt = MutableLiveData<String>()
    var codeErrorTxt = MutableLiveData<String>()
    var piccodeErrorTxt = MutableLiveData<String>()
    /**
     * init sets this to false and only checkIsAgree changes it, so registration is refused until
     * the box is ticked.
     */
    var isAgree = MutableLiveData<Boolean>()

    /**
     * Set by the 1006 branch and sent as the ticket field by newTicketUserInfo, or as an empty
     * string when null.
     */
    var mTicket = MutableLiveData<String>() //登录成功后的ticket

    //返回
    var finishClick: BindingCommand<Boolean> = BindingCommand(object : BindingAction {
        override fun call() {
            finish()
        }
    })

    //同意用户协议按钮
    var checkIsAgree: BindingCommand<Boolean> = BindingCommand(object : BindingConsumer<Boolean> {
        override fun call(value: Boolean) {
            isAgree.value = value
        }
    })

    //前往短信验证码登录页
    var gotoLoginSmsClick: BindingCommand<Boolean> = BindingCommand(object : BindingAction {
        override fun call() {
            // finish() runs right after navigation, so this screen does not stay under the SMS
            // login page.
            ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
            finish()
        }
    })

    //点击注册
    var loginClick: BindingCommand<Boolean> = BindingCommand(object : BindingAction {
        override fun call() {
            newQuickLogin()
        }
    })

    private fun newQuickLogin() {
        phoneErrorTxt.value = ""
        codeErrorTxt.value = ""
        piccodeErrorTxt.value = ""
        // Checks run in order: agreement, empty phone, phone format, empty code, code length,
        // network. The first failure returns before showDialog, so no loading dialog is left open.
        // For example, a five-digit code such as "12345" passes the empty check but sets
        // codeErrorTxt at the length check.
        if (isAgree.value == false) {
            showToast("请阅读并勾选用户协议")
            return
        }
        if (TextUtils.isEmpty(phone.value)) {
            phoneErrorTxt.value = "手机号错误"

            return
        }
        if (!CommonUtils.isPhoneNumber(phone.value)) {
            phoneErrorTxt.value = "手机号错误"

            return
        }
        if (TextUtils.isEmpty(smscode.value)) {
            codeErrorTxt.value = "验证码错误"

            return
        }
        if ((smscode.value?.length ?: 0) != 6) {
            codeErrorTxt.value = "验证码错误"

            return
        }
        if (!FunctionUtils.checkNetworkInfo()) {
            showToast("网络连接不可用!")
            return
        }
        // The dialog is closed by dismissDialog at the top of handlerMessage when the response
        // comes back.
        showDialog()
        val map = HashMap<String, Any?>()
        // The timestamp is in seconds and is sent as a query parameter, not in the form map.
        val timestamp = System.currentTimeMillis() / 1000
        map["appid"] = ConstantUtils.ANDROID_APP_ID
        map["mobile"] = phone.value ?: ""
        map["sms_code"] = smscode.value ?: ""
        map["rem_login"] = "1"

        //仅用于日志输出，不含验证码
        val jsonObject = JSONObject()
        jsonObject.put("appid", ConstantUtils.ANDROID_APP_ID)
        jsonObject.put("mobile", phone.value ?: "")
        jsonObject.put("rem_login", "1")

        Log.e("json", jsonObject.toString())
        val type = object : TypeToken<NewResponseModel<NewLoginModel>>() {

        }.type
        // 1006 is the msg.what value the handler's quick-login branch matches.
        mNewApiRequests.postSuccessRequest(type, "openapi/v2/user/quickLogin?timestamp=$timestamp", map, 1006)
    }

    //点击发送验证码
    var getSmsCodeClick: BindingCommand<Boolean> = BindingCommand(object : BindingAction {
        override fun call() {
            // The success lambda fires showDynamicDialog only for a non-empty, well-formed number.
            // An invalid number gets error text and a toast, and the empty onTrigger adds nothing.
            checkPhoneNumValid(phone.value ?: "", SendCodeType.REGISTER_TYPE.value, {}) {
                showDynamicDialog.call()
            }
        }
    })

    //弹出滑块验证
    val showDynamicDialog = SingleLiveEvent<Boolean>()

    //滑块验证通过后得到的手机号令牌，发送短信时带上
    var mobileTokenRegister = MutableLiveData<String>()

    //点击获取图形验证码
    var getPicCodeSendClick: BindingCommand<Boolean> = BindingCommand(object : BindingAction {
        override fun call() {
            sendPicSendCode()
        }
    })

    /**
     * Like newQuickLogin, but it requires a four-character picture code instead of the SMS code.
     * The request carries 1005, so its result lands in the handler's send-result branch.
     */
    private fun newSmsCode() {
        phoneErrorTxt.value = ""
        codeErrorTxt.value = ""
        piccodeErrorTxt.value = ""
        if (TextUtils.isEmpty(phone.value)) {
            phoneErrorTxt.value = "手机号错误"

            return
        }
        if (!CommonUtils.isPhoneNumber(phone.value)) {
            phoneErrorTxt.value = "手机号错误"

            return
        }
        if ((picsmscode.value?.length ?: 0) != 4) {
            piccodeErrorTxt.value = "图形验证码错误"

            return
        }
        if (!FunctionUtils.checkNetworkInfo()) {
            showToast("网络连接不可用!")
            return
        }
        showDialog()
        val timestamp = System.currentTimeMillis() / 1000
        val map = HashMap<String, Any?>()
        map["appid"] = ConstantUtils.ANDROID_APP_ID
        map["mobile"] = phone.value ?: ""
        map["captcha_type"] = "2"
        map["pic_code"] = picsmscode.value ?: ""
        map["send_type"] = "4"

        // The stored reg-code value appears only in the logged JSON as a Cookie field; the posted
        // map does not include it.
        val tag = SPUtils.getString(ConstantUtils.SP_regCode_key)

        //仅用于日志输出
        val jsonObject = JSONObject()
        jsonObject.put("appid", ConstantUtils.ANDROID_APP_ID)
        jsonObject.put("mobile", phone.value ?: "")
        jsonObject.put("captcha_type", "2")
        jsonObject.put("pic_code", picsmscode.value ?: "")
        jsonObject.put("send_type", "4")

        jsonObject.put("Cookie", "reg-code=$tag")

        Log.e("json", jsonObject.toString())
        val type = object : TypeToken<NewResponseModel<String>>() {

        }.type
        mNewApiRequests.postSuccessRequest(type, "openapi/v2/user/verification/sms/code?timestamp=$timestamp", map, 2, 1005)
    }

    /**
     * Only the network check guards this request. The dialog opened here is dismissed by
     * handlerMessage when a response arrives.
     */
    fun sendPicSendCode() {
        if (!FunctionUtils.checkNetworkInfo()) {
            showToast("网络连接不可用!")
            return
        }
        showDialog()
        mNewApiRequests.getPicCodeInfo()
    }

    //输入手机号
    var phoneTextChanged: BindingCommand<String> = BindingCommand(object : BindingConsumer<String> {
        override fun call(value: String) {
            phone.value = value

        }
    })

    //输入密码
    var pwdTextChanged: BindingCommand<String> = BindingCommand(object : BindingConsumer<String> {
        override fun call(value: String) {
            pwd.value = value

        }
    })

    //输入验证码
    var smscodeTextChanged: BindingCommand<String> = BindingCommand(object : BindingConsumer<String> {
        override fun call(value: String) {
            smscode.value = value

        }
    })

    //输入图形验证码
    var picsmscodeTextChanged: BindingCommand<String> = BindingCommand(object : BindingConsumer<String> {
        override fun call(value: String) {
            picsmscode.value = value

        }
    })


    /**
     * Assigned once in init, so every request in this class reports back to the same handler.
     */
    private val mNewApiRequests: NewApiRequests
    var countDownTimer: CountDownTimer? = null

    /**
     * Default values: agreement unticked, button labelled "发送" and enabled.
     */
    init {
        isAgree.value = false
        codeText.value = "发送"
        enableGetCode.value = true

        mNewApiRequests = NewApiRequests(object : HandlerListener {
            // dismissDialog runs first, so any response closes the loading dialog. arg1 == -1 is
            // treated as a failure and msg.obj is shown as the toast text. Any exception in the
            // branches, such as a failed cast or a null msg hitting msg!!, is caught and only
            // produces the "error" toast.
            override fun handlerMessage(msg: HandlerMessage?) {
                dismissDialog()
                try {
                    if (msg!!.arg1 == -1) {
                        showToast(msg.obj.toString())
                    } else {

                        //图形验证码需重新获取
                        if (msg.what == 1004) {
                            // Puts the placeholder text back and clears the old image before
                            // requesting a new picture.
                            viewDataBinding?.root?.findViewById<TextView>(R.id.piccode)?.text = ("图形验证码")
                            viewDataBinding?.root?.findViewById<TextView>(R.id.piccode)?.background = ColorDrawable(Color.TRANSPARENT)
                            sendPicSendCode()
                        }

                        //图形验证码图片
                        if (msg.what == 1003) {
                            val byteArray = msg.obj as ByteArray
                            // If setViewBinding has not supplied an activity, the !! throws and
                            // the catch shows "error" instead of the image.
                            val bitmap = mActivity?.byteToDrawable(byteArray)!!
                            viewDataBinding?.root?.findViewById<TextView>(R.id.piccode)?.background = bitmap
                            viewDataBinding?.root?.findViewById<TextView>(R.id.piccode)?.text = ("")
                        }

                        //发送短信验证码结果
                        if (msg.what == 1005) {
                            val smsCode = msg.obj as NewResponseModel<Void>
                            // A code other than "0" shows the server message, sets dataState to
                            // empty and fetches a new picture captcha, so a retry needs a fresh
                            // one. On "0" the countdown starts and the send button is disabled.
                            if (!smsCode.code.equals("0")) {
                                smsCode.message?.let { showToast(it) }
                                dataState.value = ConstantUtils.DATA_STATE_ISEMPTY
                                sendPicSendCode()
                                return
                            }
                            showToast("发送成功，有效期180秒")
                            countDownTimer?.start()
                            enableGetCode.value = false
                        }
                        //快捷登录结果
                        if (msg.what == 1006) {
                            val smsCode = msg.obj as NewResponseModel<NewLoginModel>
                            // The branch requires code "0" and non-null data. The verifycode is
                            // saved only when it is non-empty; otherwise any value stored earlier
                            // is kept, and the 1008 branch later copies that stored value into
                            // SP_TOKEN.
                            if (!smsCode.code.equals("0") || smsCode.data == null) {
                                smsCode.message?.let { showToast(it) }
                                return
                            }
                            val bean = smsCode.data
                            SPUtils.save(ConstantUtils.SP_TIMESTAMP_KEY, System.currentTimeMillis())
                            if (bean?.verifycode != null && !TextUtils.isEmpty(bean?.verifycode)) {
                                SPUtils.save(ConstantUtils.SP_VERIFYCODE_KEY, bean?.verifycode)
                            }

                            mTicket.value = bean?.ticket
                            // The ticket goes into mTicket first because newTicketUserInfo reads
                            // it from there.
                            newTicketUserInfo()

                        }
                        //根据ticket获取用户信息
                        if (msg.what == 1008) {
                            val smsCode = msg.obj as NewResponseModel<NewUserInfoModel>
                            // Code "0" plus non-null data is required here, so the bean != null
                            // block always runs once past this check. LoginEvent(1) and finish()
                            // run only on that success path.
                            if (!smsCode.code.equals("0") || smsCode.data == null) {
                                smsCode.message?.let { showToast(it) }
                                return
                            }
                            val bean = smsCode.data
                            if (bean != null) {
                                val string = SPUtils.getString(ConstantUtils.SP_VERIFYCODE_KEY)
                                // The saved token is the verifycode stored by the 1006 branch, not
                                // a field of this response.
                                SPUtils.save(ConstantUtils.SP_TOKEN, string)
                                SPUtils.save(ConstantUtils.SP_AuthDeviceId, NewDeviceUtil.getUniqueDeviceId())
                                SPUtils.save(ConstantUtils.SP_USER_UUID, bean!!.userId)
                                SPUtils.save(ConstantUtils.SP_USER_NICKNAME, bean!!.nickName)
                                SPUtils.save(ConstantUtils.SP_USER_HEADPHOTO, bean!!.faceUrl)
                                SPUtils.save(ConstantUtils.SP_USER_PHONE, phone.value)

                                ATMAnalytics.updateUserAccount("", bean!!.userId)
                            }

                            EventBus.getDefault().post(LoginEvent(1))

                            finish()
                        }
                    }
                } catch (e: Exception) {
                    showToast("error")
                }
            }
        })

        // The timer runs 60 s with 1 s ticks. With 59 000 ms left, the label reads "59s". This
        // countdown only gates resending and is separate from the 180-second validity the toast
        // announces.
        countDownTimer = object : CountDownTimer(60 * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                codeText.value = (millisUntilFinished / 1000).toString() + "s"
                MyLogger.e("${millisUntilFinished}s")
            }

            override fun onFinish() {
                codeText.value = "发送"
                enableGetCode.value = true
            }
        }
    }

    var viewDataBinding: ActivityRegisterBinding? = null
    var mActivity: RegisterActivity? = null

    /**
     * Holds the binding and activity that the 1003 and 1004 branches use to find and draw on the
     * piccode view.
     */
    fun setViewBinding(viewDataBinding: ActivityRegisterBinding?, activity: RegisterActivity?) {
        this.viewDataBinding = viewDataBinding
        this.mActivity = activity

    }

    /**
     * Called from the 1006 branch after the dialog has already been dismissed, and opens no dialog
     * of its own. The request carries 1008 for the final handler branch.
     */
    private fun newTicketUserInfo() {
        if (!FunctionUtils.checkNetworkInfo()) {
            showToast("网络连接不可用!")
            return
        }
        val timestamp = System.currentTimeMillis() / 1000
        val map = HashMap<String, Any?>()
        map["appid"] = ConstantUtils.ANDROID_APP_ID
        map["ticket"] = mTicket.value ?: ""

        val type = object : TypeToken<NewResponseModel<NewUserInfoModel>>() {

        }.type
        mNewApiRequests.postSuccessRequest(type, "openapi/v2/user/userInfoByTicket?timestamp=$timestamp", map, 1, 1008)
    }

    /**
     * 校验手机号：格式正确时 onSuccess，否则提示并 onTrigger
     */
    fun checkPhoneNumValid(phone: String, type: String, onTrigger: () -> Unit, onSuccess: () -> Unit) {
        // onTrigger runs only on the failure path and onSuccess only on the success path; neither
        // runs twice.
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
        // Passes all four arguments straight to captchaCheck.
        captchaCheck(phone, type, onTrigger, onSuccess)
    }

    /**
     * 发送注册短信验证码（带滑块验证得到的手机号令牌）
     */
    fun getRegisterSmsCode(phone: String, type: SendCodeType) {
        // Sends an empty token when mobileTokenRegister is unset. The success lambda does what the
        // 1005 branch does on success: it shows the toast, starts the countdown and disables the
        // button.
        sendSmsCode(phone, type, mobileTokenRegister.value ?: "") {
            showToast("发送成功，有效期180秒")
            countDownTimer?.start()
            enableGetCode.value = false
        }
    }
}
