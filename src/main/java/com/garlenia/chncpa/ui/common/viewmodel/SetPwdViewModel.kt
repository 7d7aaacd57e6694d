/*
 * Collects a new password twice from bound text inputs, checks it locally, then sends its
 * lowercase MD5 hash with the phone number and SMS token to AppDataRepository.setPassword.
 * register builds a SendRequestActionGuoTai that holds the request and its lifecycle callbacks,
 * then runs it in viewModelScope. The start callback shows a dialog, the response code is mapped
 * to success or a failure message, and the end callback dismisses the dialog. A
 * CoroutineExceptionHandler routes thrown network exceptions into the same failure and end
 * callbacks.
 */
package com.garlenia.chncpa.ui.common.viewmodel

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.alibaba.android.arouter.launcher.ARouter
import com.km.kmbaselib.base.binding.commend.BindingAction
import com.km.kmbaselib.base.binding.commend.BindingCommand
import com.km.kmbaselib.base.binding.commend.BindingConsumer
import com.km.kmbaselib.base.viewmodel.KmBaseViewModel
import com.km.kmbaselib.business.network.AppDataRepository
import com.km.kmbaselib.business.network.AppInjection
import com.km.kmbaselib.ext.NetCodeRuleGuoTai
import com.km.kmbaselib.ext.SendRequestActionGuoTai
import com.km.kmbaselib.ext.showToast
import com.km.kmbaselib.http.BaseResponseGuotai
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.MD5
import com.km.kmbaselib.utils.MyLogger
import com.km.kmbaselib.utils.SPUtils
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class SetPwdViewModel(application: Application) : KmBaseViewModel(application) {
    /**
     * Nothing here writes phone or smsToken; whoever creates this view model must fill them before
     * register, since null values are sent as "".
     */
    var phone : MutableLiveData<String?> = MutableLiveData<String?>()
    var smsToken : MutableLiveData<String?> = MutableLiveData<String?>()
    var againpwd : MutableLiveData<String?> = MutableLiveData<String?>()
    var pwd : MutableLiveData<String?> = MutableLiveData<String?>()
    /**
     * Lazy, so the repository is only fetched when the first request lambda runs.
     */
    private val homeRepository: AppDataRepository by lazy { AppInjection.provideAppDataRepository() }

    public var finishClick: BindingCommand<Boolean> = BindingCommand(BindingAction { finish() })
    public var setpwdClick: BindingCommand<Boolean> = BindingCommand(BindingAction { register() })
    /**
     * Runs the same action as finishClick: both just close the screen.
     */
    public var jumpSetPwdClick: BindingCommand<Boolean> = BindingCommand(BindingAction { finish() })

    /**
     * 密码输入
     */
    public var pwdTextChanged: BindingCommand<String> = BindingCommand(BindingConsumer<String> {
        pwd.value = it
    })
    /**
     * 再次输入密码
     */
    public var againpwdTextChanged: BindingCommand<String> = BindingCommand(BindingConsumer<String> {
        againpwd.value = it
    })

    /**
     * The checks run in order and stop at the first failure with a toast: empty password, empty
     * confirmation, mismatch, then under 8 characters. For example, "abc12345" entered twice
     * passes, while "abc1234" entered twice stops at the length check.
     */
    fun register() {
        if(TextUtils.isEmpty(pwd.value)) {
            showToast("请输入密码")
            return
        }
        if(TextUtils.isEmpty(againpwd.value) ) {
            showToast("请再次输入密码")
            return
        }
        if(againpwd.value != pwd.value) {
            showToast("两次输入密码不一致")
            return
        }
        // Only a lower bound is checked here; a null value counts as length 0, though the empty
        // check above has already returned for it.
        if((pwd.value?.length ?: 0) <8 ) {
            showToast("8-16位，区分大小写")
            return
        }
        // Lowercasing makes the hex letters sent to the server lowercase whatever case MD5.md5
        // produces.
        val md5 = MD5.md5(pwd.value)
        val password = md5.lowercase()
        // These blocks only register callbacks. Nothing runs until the launch below invokes them
        // in order: startNetworkRequest, sendRequestApi, then loadSuccess or loadFailure, then
        // endNetworkRequest.
        val sendRequestAction=SendRequestActionGuoTai<Any>(true).apply {
            sendRequestApiGuoTai{
                // The trailing "1" is passed unchanged as the fourth argument of setPassword.
                homeRepository.setPassword(  phone.value?:"",password, smsToken.value?:"","1")
            }
            startNetworkRequest {
                this@SetPwdViewModel.showDialog()

            }
            // On success, the screen closes right after the toast.
            loadDataSuccess { success, msg ->
                showToast("设置密码成功")
                finish()

            }
            // A failure only shows the message when there is one, leaving the screen and inputs in
            // place for another try.
            loadDataFailure { result, code, msg ->
                if (msg != null) {
                    showToast(msg)
                }

            }
            endNetworkRequest {
                this@SetPwdViewModel.dismissDialog()

            }
        }
        // This runs only when the launch body throws. The three network exception types also call
        // the optional netErrorFailure with -520; any other throwable only reaches loadFailure
        // with "-1". Every branch calls endNetworkRequest, so the dialog is dismissed even though
        // the end call at the bottom of the launch body is skipped.
        val exceptionHandler:CoroutineExceptionHandler =
            CoroutineExceptionHandler { coroutineContext, throwable ->
                MyLogger.e( "异常处理","Caught${throwable}")
                MyLogger.e( "异常处理","Caught${throwable.message}")
                if( throwable is UnknownHostException){
                    sendRequestAction.loadFailure.invoke(null,"-1","网络异常")
                    sendRequestAction.netErrorFailure?.invoke(null,-520,"网络异常")
                    sendRequestAction.endNetworkRequest.invoke()
                }else if(throwable is ConnectException){
                    sendRequestAction.loadFailure.invoke(null,"-1","网络连接异常")
                    sendRequestAction.netErrorFailure?.invoke(null,-520,"网络连接异常")
                    sendRequestAction.endNetworkRequest.invoke()
                }else if(throwable is SocketTimeoutException){
                    sendRequestAction.loadFailure.invoke(null,"-1","连接超时")
                    sendRequestAction.netErrorFailure?.invoke(null,-520,"连接超时")
                    sendRequestAction.endNetworkRequest.invoke()
                }else{
                    sendRequestAction.loadFailure.invoke(null,"-1","服务器异常")
                    sendRequestAction.endNetworkRequest.invoke()
                }

            }

        viewModelScope.launch(exceptionHandler) {
            // If the action needs login and no user uuid is stored, the login page opens and the
            // request is never sent. startNetworkRequest was not called yet, but endNetworkRequest
            // still is.
            if(sendRequestAction.isNeedLogin){
                val netUserId= SPUtils.getString(ConstantUtils.SP_USER_UUID)
                if(TextUtils.isEmpty(netUserId)){
                    ARouter.getInstance().build("/base/LoginPwdActivity").navigation()
                    sendRequestAction.loadFailure.invoke(null, ""+ NetCodeRuleGuoTai.CODE_no_login,"未登录")
                    sendRequestAction.endNetworkRequest.invoke()
                    return@launch
                }
            }

            sendRequestAction.startNetworkRequest.invoke()
            // A null response falls through every equality check to the last branch, giving
            // "数据异常:null".
            val mBaseModel = sendRequestAction.sendRequestApi() as BaseResponseGuotai<Any>?
            if (mBaseModel?.code==NetCodeRuleGuoTai.CODE_sucess) {
                sendRequestAction.loadSuccess.invoke(mBaseModel.result, "请求成功")

            } else if (mBaseModel?.code==NetCodeRuleGuoTai.CODE_no_login) {
                SPUtils.clear()
                ARouter.getInstance().build("/base/LoginPwdActivity").navigation()
                sendRequestAction.loadFailure.invoke( mBaseModel?.result,mBaseModel?.code, "未登录")
            } else if (mBaseModel?.code==NetCodeRuleGuoTai.CODE_login_pass_time) {
                SPUtils.clear()
                ARouter.getInstance().build("/base/LoginPwdActivity").navigation()
                sendRequestAction.loadFailure.invoke( mBaseModel?.result,mBaseModel?.code, "用户在其它设备登录，请检查密码是否泄露")
            }else if (mBaseModel?.code==NetCodeRuleGuoTai.CODE_login_other) {
                SPUtils.clear()
                ARouter.getInstance().build("/base/LoginPwdActivity").navigation()
                sendRequestAction.loadFailure.invoke( mBaseModel?.result,mBaseModel?.code, "用户在其它设备登录，请检查密码是否泄露")
            }else if (mBaseModel?.code==NetCodeRuleGuoTai.CODE_Have_Collection) {

                sendRequestAction.loadFailure.invoke( mBaseModel?.result,mBaseModel?.code, "收藏资源已存在")
            }else if (mBaseModel?.code== "000048") {
                sendRequestAction.loadFailure.invoke( mBaseModel?.result,mBaseModel?.code, "验证信息1小时内只能发送2次，请稍后再试")
            }else if (mBaseModel?.code== "000045") {
                sendRequestAction.loadFailure.invoke( mBaseModel?.result,mBaseModel?.code, "验证信息已发送5次，超过今天限制")
            }else if (mBaseModel?.code== "000046") {
                sendRequestAction.loadFailure.invoke( mBaseModel?.result,mBaseModel?.code, "验证码输入错误")
            }else if (mBaseModel?.code== "100005") {
                sendRequestAction.loadFailure.invoke( mBaseModel?.result,mBaseModel?.code, "验证码错误")
            }else if (mBaseModel?.code== "100004") {
                sendRequestAction.loadFailure.invoke( mBaseModel?.result,mBaseModel?.code, "验证码已过期")
            }else if (mBaseModel?.code== "000001") {
                sendRequestAction.loadFailure.invoke( mBaseModel?.result,mBaseModel?.code, "数据格式异常")
            }else if (mBaseModel?.code== "100008") {
                sendRequestAction.loadFailure.invoke( mBaseModel?.result,mBaseModel?.code, "手机号未曾注册")
            }else if (mBaseModel?.code== "100000") {
                sendRequestAction.loadFailure.invoke( mBaseModel?.result,mBaseModel?.code, "手机号码已注册")
            }else if (mBaseModel?.code== "000012") {
                // This code and the next show a toast directly without calling loadFailure, so the
                // failure callback is not run for them.
                showToast("你购买过包年的服务，不需要在购买音乐包或单曲")
            }else if (mBaseModel?.code== "000014") {
                showToast("订单不存在")
            }else if (mBaseModel?.code== "000018") {
                sendRequestAction.loadFailure.invoke( mBaseModel?.result,mBaseModel?.code, "订单状态转换异常,请重试")
            }else{
                sendRequestAction.loadFailure.invoke( mBaseModel?.result,mBaseModel?.code, "数据异常:" + mBaseModel?.code)
            }
            // Reached after every response branch, so the loading dialog is dismissed whatever
            // code came back.
            sendRequestAction.endNetworkRequest.invoke()
        }
    }
}
