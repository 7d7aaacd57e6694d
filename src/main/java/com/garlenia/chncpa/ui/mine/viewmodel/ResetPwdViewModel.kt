/*
 * Backs the reset-password screen. Binding commands copy the user's input into LiveData fields.
 * Click commands run checks and then send requests, and every NewApiRequests reply comes back
 * through one handler that branches on message.what. The picture captcha is a loop:
 * sendPicSendCode asks for an image, the image arrives as 1003 bytes and is drawn on the piccode
 * view, and a 1004 reply clears that view and asks again. The SMS button checks the phone, fires
 * showDynamicDialog, and getSmsCode then starts the shared 60-second countdown that re-enables the
 * button when it ends. setViewBinding must run before any captcha reply arrives, so that the
 * handler has a view and an activity to draw with.
 */
package com.garlenia.chncpa.ui.mine.viewmodel

import android.app.Application
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.CountDownTimer
import android.text.TextUtils
import android.util.Log
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.alibaba.android.arouter.launcher.ARouter
import com.garlenia.chncpa.R
import com.garlenia.chncpa.databinding.ActivityResetPwdBinding
import com.garlenia.chncpa.ui.common.viewmodel.byteToDrawable
import com.garlenia.chncpa.ui.mine.activity.ResetPwdActivity
import com.garlenia.chncpa.utils.CommonUtils
import com.google.gson.reflect.TypeToken
import com.km.kmbaselib.base.binding.commend.BindingAction
import com.km.kmbaselib.base.binding.commend.BindingCommand
import com.km.kmbaselib.base.binding.commend.BindingConsumer
import com.km.kmbaselib.base.viewmodel.KmBaseViewModel
import com.km.kmbaselib.business.bean.data.SendCodeType
import com.km.kmbaselib.business.network.AppDataRepository
import com.km.kmbaselib.business.network.AppInjection
import com.km.kmbaselib.business.network.mode.NewResponseModel
import com.km.kmbaselib.business.network.newa.FunctionUtils
import com.km.kmbaselib.business.network.newa.HandlerListener
import com.km.kmbaselib.business.network.newa.HandlerMessage
import com.km.kmbaselib.business.network.newa.NewApiRequests
import com.km.kmbaselib.ext.NetCodeRuleGuoTai
import com.km.kmbaselib.ext.SendRequestActionGuoTai
import com.km.kmbaselib.ext.showToast
import com.km.kmbaselib.rxbus.event.FinisActivityEvent
import com.km.kmbaselib.rxbus.event.SingleLiveEvent
import com.garlenia.chncpa.ui.common.viewmodel.sendSmsCode
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.MD5
import com.km.kmbaselib.utils.MyLogger
import com.km.kmbaselib.utils.SPUtils
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import java.lang.reflect.Type
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.Locale

//重置密码 ViewModel

class ResetPwdViewModel(application: Application) : KmBaseViewModel(application) {

    /**
     * The handler uses this only to find the piccode TextView. Until setViewBinding sets it, the
     * ?. chains skip every view update without an error.
     */
    var viewDataBinding: ActivityResetPwdBinding? = null

    //新密码
    var pwd: MutableLiveData<String> = MutableLiveData()

    //再次输入新密码
    var againpwd: MutableLiveData<String> = MutableLiveData()

    var isInitPwd: MutableLiveData<Boolean> = MutableLiveData()

    //原密码
    var oldpwd: MutableLiveData<String> = MutableLiveData()

    //验证码
    var smscode: MutableLiveData<String> = MutableLiveData()

    //手机号
    var phone: MutableLiveData<String> = MutableLiveData()

    //获取验证码按钮文字
    var codeText: MutableLiveData<String> = MutableLiveData()

    //获取验证码按钮是否可用
    var enableGetCode: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Needed by the 1003 branch to call byteToDrawable. While it is null, the !! there throws, and
     * the catch turns that into the generic "error" toast.
     */
    var mActivity: ResetPwdActivity? = null

    fun ResetPwd() {

    }

    //验证码
    var smscodeTextChanged: BindingCommand<String> = BindingCommand(object : BindingConsumer<String> {
        // Stores the text untrimmed, unlike the password consumers, so the 6-character check in
        // newResetPassword counts any spaces the user typed.
        override fun call(codetext: String) {
            smscode.value = codetext
        }
    })

    /**
     * Lazy, so the repository is resolved on first access rather than when the ViewModel is built.
     */
    private val homeRepository: AppDataRepository by lazy {
        AppInjection.provideAppDataRepository()
    }

    //关闭页面
    var finishClick: BindingCommand<Boolean> = BindingCommand(object : BindingAction {
        override fun call() {
            finish()
        }
    })

    //手机号输入变化
    var phoneTextChanged: BindingCommand<String> = BindingCommand(object : BindingConsumer<String> {
        override fun call(text: String) {
            phone.value = text
        }
    })


    //设置密码
    var setpwdClick: BindingCommand<Boolean> = BindingCommand(object : BindingAction {
        override fun call() {
            newResetPassword()
        }
    })


    //获取验证码
    var getSmsCodeClick: BindingCommand<Boolean> = BindingCommand(object : BindingAction {
        override fun call() {
            // TextUtils.isEmpty treats null as empty, so a field that was never edited fails here
            // before CommonUtils.isPhoneNumber sees it.
            if (TextUtils.isEmpty(phone.value) || !CommonUtils.isPhoneNumber(phone.value)) {
                showToast("手机号错误")
                return
            }
            // Only a valid phone number raises the event. Its observer shows the slider, and the
            // SMS request itself goes through getSmsCode with the slider's results.
            showDynamicDialog.call()
        }
    })

    //弹出滑块验证
    val showDynamicDialog = SingleLiveEvent<Boolean>()



    /**
     * Text typed for the picture captcha. newSmsCode accepts only exactly 4 characters, and null
     * also fails because null != 4.
     */
    var picsmscode: MutableLiveData<String> = MutableLiveData()

    //图片验证码
    var picsmscodeTextChanged: BindingCommand<String> = BindingCommand(object : BindingConsumer<String> {
        override fun call(pictext: String) {
            picsmscode.value = pictext
        }
    })


    //发送图片验证码---点击 发送图片验证码
    var getPicCodeSendClick: BindingCommand<Boolean> = BindingCommand(object : BindingAction {
        override fun call() {
            sendPicSendCode()
        }
    })

    /**
     * Every request made through mNewApiRequests reports back here. dismissDialog runs first on
     * every message, which closes the loader that showDialog opened before the request was sent.
     */
    private val mNewApiRequests = NewApiRequests(object : HandlerListener {
        override fun handlerMessage(message: HandlerMessage?) {
            dismissDialog()
            try {
                // arg1 of -1 marks a failed request whose readable text is in obj. Any other value
                // is routed on what. A null message throws at the !! and ends in the catch.
                if (message!!.arg1 == -1) {
                    showToast(message.obj.toString())
                } else {
                    // The 1004 branch puts the placeholder text back and clears the picture, then
                    // fetches a new one. The new image returns through the 1003 branch.
                    if (message!!.what == 1004) {
                        //重置图形验证码并重新获取
                        viewDataBinding?.root?.findViewById<TextView>(R.id.piccode)?.text="图形验证码"
                        // A transparent ColorDrawable, so the old picture disappears
                        // while the new one loads.
                        viewDataBinding?.root?.findViewById<TextView>(R.id.piccode)?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                        // This calls showDialog again, so the loader reopens straight after the
                        // dismiss above.
                        sendPicSendCode()
                    } else if (message!!.what == 1003) {
                        //获取图片验证码
                        val captchaBytes: ByteArray = message.obj as ByteArray  // 原始数据
                        // obj is cast to raw image bytes. A payload of another type throws
                        // ClassCastException, which the catch reports as "error".
                        val codePic: Drawable = mActivity?.byteToDrawable(captchaBytes)!!
                        // 验证码图片设为背景
                        viewDataBinding?.root?.findViewById<TextView>(R.id.piccode)?.background = codePic

                        // The text is emptied so that it does not draw over the captcha image now
                        // in the background.
                        viewDataBinding?.root?.findViewById<TextView>(R.id.piccode)?.text = ""
                    } else if (message!!.what == 1005) {
                        // 获取验证码接口回调
                        val sendResponse: NewResponseModel<*> = message.obj as NewResponseModel<*>
                        // "0" means the SMS was sent. On any other code the server's message is
                        // shown, the data state is set to empty, and the picture is refreshed so
                        // that the next try uses a new image.
                        if (sendResponse.code != "0"){
                            sendResponse.message?.let { showToast(it) }
                            dataState.value = ConstantUtils.DATA_STATE_ISEMPTY
                            //刷新图形验证码
                            sendPicSendCode()
                        }else{
                            //刷新倒计时
                            showToast("发送成功，有效期180秒")
                            // Starts the 60-second countdown. The button stays disabled until
                            // onFinish sets enableGetCode back to true.
                            countDownTimer?.start()
                            enableGetCode.value=false
                        }
                    }//重置密码
                    else if (message!!.what == 1010) {
                        // 重置密码接口回调
                        val resetResponse: NewResponseModel<*> = message.obj as NewResponseModel<*>
                        // On "0" the screen closes after the toast. Otherwise the server's message
                        // is shown, if it has one, and the form stays open for another try.
                        if (resetResponse.code != "0"){
                            resetResponse.message?.let { showToast(it) }
                        }else{
                            showToast("重置密码成功")
                            finish()
                        }
                    }
                }
            } catch (e: Exception) {
                // This catches everything in the branches above. The loading dialog is already
                // closed, because dismissDialog ran before the try.
                showToast("error")
            }
        }
    })

    //保存用户输入的 密码
    var pwdTextChanged: BindingCommand<String> = BindingCommand(object : BindingConsumer<String> {
        override fun call(text: String) {
            // The value is trimmed on the way in. The later trim() calls in the checks still cover
            // values set by other paths.
            pwd.value = text.trim()
        }
    })

    //保存用户输入的 原密码
    var oldpwdTextChanged: BindingCommand<String> = BindingCommand(object : BindingConsumer<String> {
        override fun call(text: String) {
            oldpwd.value = text.trim()
        }
    })

    //保存用户再次输入的 密码
    var againpwdTextChanged: BindingCommand<String> = BindingCommand(object : BindingConsumer<String> {
        override fun call(text: String) {
            againpwd.value = text.trim()
        }
    })

    /**
     * Set once in init. It is kept as a field so that the success paths can restart it and
     * onCleared can stop it.
     */
    var countDownTimer: CountDownTimer? = null

    /**
     * codeText and enableGetCode start in their idle state so that the button is usable before any
     * countdown.
     */
    init {
        //获取验证码按钮
        codeText.value = "发送"
        enableGetCode.value = true
        //60秒计时器
        countDownTimer = object : CountDownTimer(60 * 1000.toLong(), 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Whole seconds left, by integer division. For example, 59 500 ms gives 59, shown
                // as "59s".
                codeText.value = (millisUntilFinished / 1000).toString() + "s"

                MyLogger.e(millisUntilFinished.toString() + "s")
            }

            // Puts the button back to "发送" and enables it, which undoes what both success paths
            // did.
            override fun onFinish() {
                codeText.value = "发送"
                enableGetCode.value = true
            }
        }
    }

    override fun onCleared() {
        // The timer is cancelled before the parent clears the ViewModel, so no tick writes to
        // codeText after the ViewModel is gone.
        countDownTimer?.cancel()
        super.onCleared()
    }

    /**
     * 获取验证码
     */
    private fun newSmsCode() {
        if (TextUtils.isEmpty(phone.value)) {
            showToast("手机号错误")
            return
        }
        if (!CommonUtils.isPhoneNumber(phone.value)) {
            showToast("手机号错误")
            return
        }
        // A picture captcha that is too short or too long is rejected here, before the network
        // check and the loader.
        if (picsmscode.value ?.length != 4) {
            showToast("图形验证码错误")
            return
        }
        //判断当前是否有网络
        if(!FunctionUtils.checkNetworkInfo()){
            showToast("网络连接不可用!")
            return
        }
        showDialog()

        val tt: Long = System.currentTimeMillis()
        // The API takes the timestamp in seconds. For example, 1 700 000 000 123 ms becomes 1 700
        // 000 000 in the query string.
        val time: Long = tt / 1000

        val params = HashMap<String, Any>()
        params.put("appid", ConstantUtils.ANDROID_APP_ID)
        params.put("mobile", phone.value ?: "")
        params.put("captcha_type", "2")
        params.put("pic_code", picsmscode.value ?: "")
        params.put("send_type", "2")

        //读取 reg-code
        val code: String = SPUtils.getString(ConstantUtils.SP_regCode_key) ?: ""

        val paramsJson = JSONObject()
        paramsJson.put("appid", ConstantUtils.ANDROID_APP_ID)
        paramsJson.put("mobile", phone.value ?: "")
        paramsJson.put("captcha_type","2")
        paramsJson.put("pic_code", picsmscode.value ?: "")
        paramsJson.put("send_type", "4")
        paramsJson.put("Cookie", "reg-code=$code")
        Log.e("json", paramsJson.toString())

        val type: Type = object : TypeToken<NewResponseModel<String?>?>() {}.type

        // params is the body sent here. Its reply is posted to the handler with what = 1005, which
        // either starts the countdown or refreshes the picture.
        mNewApiRequests.postSuccessRequest(type, "openapi/v2/user/verification/sms/code?timestamp=" + time, params, 2, 1005)
    }

    /**
     * Public so the screen can load the first picture. The image itself arrives later, in the
     * handler's 1003 branch.
     */
    fun sendPicSendCode() {
        //判断当前是否有网络
        if(!FunctionUtils.checkNetworkInfo()){
            showToast("网络连接不可用!")
            return
        }
        showDialog()

        mNewApiRequests.getPicCodeInfo()
    }

    //保存页面的 dataBinding 和 Activity
    fun setViewBinding(viewDataBinding: ActivityResetPwdBinding?, activity: ResetPwdActivity?) {
        // Both references stay in the ViewModel until this method is called again with other
        // values.
        this.viewDataBinding = viewDataBinding
        mActivity = activity
    }

    /**
     * 重置密码
     */
    private fun newResetPassword() {
        // The checks run in order and stop at the first failure: SMS code, new password, repeated
        // password, match, length, then network.
        if (TextUtils.isEmpty(smscode.value) ) {
            showToast("验证码错误")
            return
        } else  {
            if (smscode.value?.length != 6) {
                showToast("验证码错误")
                return
            }
        }
        if (TextUtils.isEmpty(pwd.value?.trim())) {
            showToast("请输入新密码")
            return
        }
        if (TextUtils.isEmpty(againpwd.value?.trim())) {
            showToast("请再次输入新密码")
            return
        }
        if (againpwd.value?.trim() != pwd.value?.trim()) {
            showToast("两次密码不一致请重新输入")
            return
        }
        // Elvis binds tighter than <, so this reads as (length ?: 0) < 8. A 7-character password
        // is rejected, and an 8-character one passes this check.
        if (pwd.value?.trim()?.length ?: 0 < 8) {
            showToast("8-16位，区分大小写")
            return
        }
        if(!FunctionUtils.checkNetworkInfo()){
            showToast("网络连接不可用!")
            return
        }
        showDialog()

        val tt: Long = System.currentTimeMillis()
        val time: Long = tt / 1000

        val paramsJson = HashMap<String, Any>()
        paramsJson.put("appid", ConstantUtils.ANDROID_APP_ID)
        paramsJson.put("mobile", phone.value ?: "")  //手机号
        paramsJson.put("sms_code", smscode.value ?: "")  //验证码
        // The new password is sent as typed, with no MD5, unlike initPwd. pwd.value cannot be null
        // here because of the checks above.
        paramsJson.put("new_password", pwd.value.toString())  //新密码
        paramsJson.put("confirm_password", againpwd.value ?: "") //再次输入新密码
        var type: Type = object : TypeToken<NewResponseModel<Void?>?>() {}.type

        // The result returns to the handler with what = 1010, where "0" closes the screen.
        mNewApiRequests.postSuccessRequest(
            type,
            "openapi/v2/user/forget/mobile/reset/password?timestamp=" + time,
            paramsJson,
            0,
            1010
        )
    }

    /**
     * 设置密码
     */
    private fun initPwd() {
        if (TextUtils.isEmpty(pwd.value?.trim())) {
            showToast("请输入新密码")
            return
        }
        if (TextUtils.isEmpty(againpwd.value?.trim())) {
            showToast("请再次输入新密码")
            return
        }
        if (againpwd.value?.trim() != pwd.value?.trim()) {
            showToast("两次密码不一致请重新输入")
            return
        }
        // The password checks are the same as in newResetPassword, minus the SMS code check.
        if (pwd.value?.trim()?.length ?: 0 < 8) {
            showToast("8-16位，区分大小写")
            return
        }
        // The password that goes to initPassword is the confirmation field, MD5-hashed and
        // lowercased.
        val againpwdpassword = MD5.md5(againpwd.value?.trim())
            .lowercase(Locale.getDefault())
        val sendRequestAction = SendRequestActionGuoTai<Any>(true)
        // These builders only store callbacks. Nothing is sent until the coroutine below invokes
        // sendRequestApi.
        sendRequestAction.sendRequestApiGuoTai {
            homeRepository.initPassword(againpwdpassword)
        }
        sendRequestAction.startNetworkRequest{
            showDialog()
        }
        // On success this shows a toast, posts FinisActivityEvent(1) on EventBus so that
        // subscribers can close their screens, and then finishes this one.
        sendRequestAction.loadDataSuccess{_, _->
            showToast("修改成功")
            EventBus.getDefault().post(FinisActivityEvent(1))
            finish()
        }
        sendRequestAction.loadDataFailure{_, code, msg ->
            when(code){
                "100006" -> {
                    showToast("原始密码错误")
                }
                else -> {
                    // 其他未处理的CODE
                    if (null != msg) {
                        showToast(msg)
                    }
                }
            }
        }
        sendRequestAction.endNetworkRequest{
            dismissDialog()
        }

        // 网络异常统一处理
        val exceptionHandler = CoroutineExceptionHandler { _, exception ->
            MyLogger.e("异常处理", "Caught$exception")
            MyLogger.e("异常处理", "Caught" + exception.message)
            when (exception) {
                is UnknownHostException -> {
                    sendRequestAction.loadFailure.invoke(null, "-1", "网络异常")
                    // netErrorFailure is nullable and runs only if a caller set it. Nothing
                    // registers it here, so these calls do nothing.
                    sendRequestAction.netErrorFailure?.invoke(null, -520, "网络异常")
                    sendRequestAction.endNetworkRequest.invoke()
                }
                is ConnectException -> {
                    sendRequestAction.loadFailure.invoke(null, "-1", "网络连接异常")
                    sendRequestAction.netErrorFailure?.invoke(null, -520, "网络连接异常")
                    sendRequestAction.endNetworkRequest.invoke()
                }
                is SocketTimeoutException -> {
                    sendRequestAction.loadFailure.invoke(null, "-1", "连接超时")
                    sendRequestAction.netErrorFailure?.invoke(null, -520, "连接超时")
                    sendRequestAction.endNetworkRequest.invoke()
                }
                else -> {
                    sendRequestAction.loadFailure.invoke(null, "-1", "服务器异常")
                    sendRequestAction.endNetworkRequest.invoke()
                }
            }
        }

        // The coroutine runs in viewModelScope, so it is cancelled when the ViewModel is cleared.
        viewModelScope.launch(exceptionHandler) {
            // 需要登录但未登录时跳转登录页
            if (sendRequestAction.isNeedLogin && TextUtils.isEmpty(SPUtils.getString(ConstantUtils.SP_USER_UUID))) {
                ARouter.getInstance().build("/base/LoginPwdActivity").navigation()
                sendRequestAction.loadFailure.invoke(null, "" + NetCodeRuleGuoTai.CODE_no_login, "未登录")
                sendRequestAction.endNetworkRequest.invoke()
                return@launch
            }
            sendRequestAction.startNetworkRequest.invoke()
            // The response may be null. In that case when(null) falls to else, and the message
            // becomes "数据异常:null".
            val response = sendRequestAction.sendRequestApi.invoke()
            when (response?.code) {
                NetCodeRuleGuoTai.CODE_sucess -> {
                    sendRequestAction.loadSuccess.invoke(response.result, "请求成功")
                }
                NetCodeRuleGuoTai.CODE_no_login -> {
                    // All saved preferences are cleared before the login page opens, which also
                    // removes the stored UUID checked above.
                    SPUtils.clear()
                    ARouter.getInstance().build("/base/LoginPwdActivity").navigation()
                    sendRequestAction.loadFailure.invoke(response?.result, response?.code, "未登录")
                }
                NetCodeRuleGuoTai.CODE_login_pass_time -> {
                    SPUtils.clear()
                    ARouter.getInstance().build("/base/LoginPwdActivity").navigation()
                    sendRequestAction.loadFailure.invoke(response?.result, response?.code, "用户在其它设备登录，请检查密码是否泄露")
                }
                NetCodeRuleGuoTai.CODE_login_other -> {
                    SPUtils.clear()
                    ARouter.getInstance().build("/base/LoginPwdActivity").navigation()
                    sendRequestAction.loadFailure.invoke(response?.result, response?.code, "用户在其它设备登录，请检查密码是否泄露")
                }
                NetCodeRuleGuoTai.CODE_Have_Collection -> {
                    sendRequestAction.loadFailure.invoke(response?.result, response?.code, "收藏资源已存在")
                }
                "000048" -> {
                    sendRequestAction.loadFailure.invoke(response?.result, response?.code, "验证信息1小时内只能发送2次，请稍后再试")
                }
                "000045" -> {
                    sendRequestAction.loadFailure.invoke(response?.result, response?.code, "验证信息已发送5次，超过今天限制")
                }
                "000046" -> {
                    sendRequestAction.loadFailure.invoke(response?.result, response?.code, "验证码输入错误")
                }
                "100005" -> {
                    sendRequestAction.loadFailure.invoke(response?.result, response?.code, "验证码错误")
                }
                "100004" -> {
                    sendRequestAction.loadFailure.invoke(response?.result, response?.code, "验证码已过期")
                }
                "000001" -> {
                    sendRequestAction.loadFailure.invoke(response?.result, response?.code, "数据格式异常")
                }
                "100008" -> {
                    sendRequestAction.loadFailure.invoke(response?.result, response?.code, "手机号未曾注册")
                }
                "100000" -> {
                    sendRequestAction.loadFailure.invoke(response?.result, response?.code, "手机号码已注册")
                }
                "000012" -> {
                    // This branch and "000014" show a toast directly, without loadFailure, so the
                    // registered failure callback does not run for them.
                    showToast("你购买过包年的服务，不需要在购买音乐包或单曲")
                }
                "000014" -> {
                    showToast("订单不存在")
                }
                "000018" -> {
                    sendRequestAction.loadFailure.invoke(response?.result, response?.code, "订单状态转换异常,请重试")
                }
                else -> {
                    sendRequestAction.loadFailure.invoke(response?.result, response?.code, "数据异常:" + response?.code)
                }
            }
            // Runs after every when branch. The early return and the exception handler each call
            // endNetworkRequest themselves, so the dialog is closed on every path.
            sendRequestAction.endNetworkRequest.invoke()
        }
    }

    /**
     * 滑块验证通过后发送重置密码的短信验证码
     */
    fun getSmsCode(captchaValidate: String, captchaVerification: String) {
        // The slider results are sent along with the phone number and the reset-password type. The
        // trailing lambda does the same as the 1005 success branch: a toast, the countdown starts,
        // and the button is disabled.
        sendSmsCode(
            phone.value ?: "", SendCodeType.RESET_PWD_TYPE,
            mapOf("captcha_validate" to captchaValidate, "captcha_verification" to captchaVerification)
        ) {
            showToast("发送成功，有效期180秒")
            countDownTimer?.start()
            enableGetCode.value = false
        }
    }
}
