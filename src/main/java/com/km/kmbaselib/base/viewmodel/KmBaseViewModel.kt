/*
 * Base ViewModel that screens extend to share state LiveData, UI event forwarding and two
 * signed-in network calls. Loading dialogs and finish or back-press requests go out through a
 * lazily created UIChangeLiveData that the screen observes. Both request methods first read the
 * stored user uuid from SPUtils and send nothing when it is empty. Otherwise they launch the call
 * in viewModelScope through a request builder that shows the dialog at start and dismisses it at
 * end. The card request signs a millisecond timestamp with SHA-256 and sends a JSON body.
 */
package com.km.kmbaselib.base.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.km.kmbaselib.base.binding.commend.BindingAction
import com.km.kmbaselib.base.binding.commend.BindingCommand
import com.km.kmbaselib.business.bean.data.GuDianBean
import com.km.kmbaselib.business.bean.requset.CancelCardDataCommon
import com.km.kmbaselib.business.bean.requset.CommandHeader
import com.km.kmbaselib.business.bean.requset.ParamsCancelCardData
import com.km.kmbaselib.business.network.AppDataRepository
import com.km.kmbaselib.business.network.AppInjection
import com.km.kmbaselib.business.network.newutlis.NewSHAUtil
import com.km.kmbaselib.ext.callAuthForApiRequest
import com.km.kmbaselib.ext.callForApiRequestGuoTai
import com.km.kmbaselib.ext.showToast
import com.km.kmbaselib.rxbus.event.SingleLiveEvent
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.SPUtils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

//ViewModel基类
open class KmBaseViewModel(application: Application) : AndroidViewModel(application){

    /**
     * Nullable copy of the constructor application, kept so subclasses can reach it directly.
     */
    var mApplication: Application? = application

    /**
     * Built on first use, so a ViewModel that never makes a request never creates the repository.
     */
    private val kmBaseRepository: AppDataRepository by lazy {
        AppInjection.provideAppDataRepository()
    }

    // 判断当前链接下面的数据为空
    var dataIsEmpty: MutableLiveData<Boolean> = MutableLiveData(true)

    // 判断当前处于wifi状态下
    var isWifi: MutableLiveData<Boolean>  = MutableLiveData()

    // 数据加载状态
    var dataState: MutableLiveData<Int> = MutableLiveData(ConstantUtils.DATA_STATE_LOADING)

    // 通过DataBinding点击刷新
    var dataIsEmptyRefreshClick: BindingCommand<Boolean> = BindingCommand(BindingAction
    {
        // dataRefresh is an open no-op, so tapping the empty view does nothing unless a subclass
        // overrides it.
        dataRefresh()
    })

    open fun dataRefresh() {

    }

    // 判断网络链接是否错误，true有错误，false没错误
    var netIsError: MutableLiveData<Boolean> = MutableLiveData(false)

    // 切换主题
    var mSwitchSkin: MutableLiveData<Int> = MutableLiveData()

    /**
     * One-shot event that getCardCancelCardData fills with "success" or the failure message.
     */
    val exchangeLiveData: SingleLiveEvent<String> = SingleLiveEvent()



    init {
        // The init block runs after the property initializers above it, so mSwitchSkin already
        // exists and takes the theme constant at construction.
        mSwitchSkin.value = ConstantUtils.SWITCHSKIN
    }

    private val baseUIChangeListener: UIChangeLiveData by lazy { UIChangeLiveData() }


    /**
     * 获取界面相关的UI改变订阅
     */
    val uiChangeListener: UIChangeLiveData
        get() = baseUIChangeListener


    /**
     * 显示Dialog
     */
    fun showDialog() {
        showDialog("加载中...")
    }

    /**
     * 显示Dialog
     * @param title String
     */
    fun showDialog(title: String) {
        // postValue lets this be called off the main thread; the ?. call skips posting when the
        // event is null.
        baseUIChangeListener.showDialogEvent?.postValue(title)
    }

    /**
     * 隐藏Dialog
     */
    fun dismissDialog() {
        // The payload is null because only the arrival of the event matters to the observer.
        baseUIChangeListener.dismissDialogEvent?.postValue(null)
    }

    /**
     * 界面销毁
     */
    open fun finish() {
        baseUIChangeListener.finishEvent?.call()
    }

    /**
     * 销毁
     */
    fun onBackPressed() {
        baseUIChangeListener.onBackPressedEvent?.call()
    }

    /**
     * 加了viewModelScope之后，我们就可以不用remove/cancel我们的上下文内容了，否则就需要手动控制，避免内存泄露
     */
    fun launchOnUI(block: suspend CoroutineScope.() -> Unit) {
        // The coroutine is cancelled automatically when the ViewModel is cleared.
        viewModelScope.launch { block() }
    }

    /**
     * 用time和secretKey生成sha-256签名
     */
    fun getSignString(time : String,secretKey: String) : String? {

        // For time "123" and key "k" the hashed text is "time=123|secretKey=k"; a null hash result
        // is passed back to the caller.
        val tempString = "time=${time}|secretKey=${secretKey}"
        return NewSHAUtil.sha(tempString, "sha-256")
    }


    /**
     * 请求取消卡数据，用户未登录时不发请求
     */
    fun getCardCancelCardData( cardNo: String?, cardPwd: String?, isSend : Boolean = false, sendPhone : String = "",sendName : String = "") {
        var token =""
        val userUuid = SPUtils.getString(ConstantUtils.SP_USER_UUID)
        val time = System.currentTimeMillis()
        // The same time value is both signed and placed in the header, so the signature and
        // timestamp match.
        val sign = getSignString(time.toString(), ConstantUtils.HUIYUAN_SERCET)
        // A null signature is sent as an empty string rather than stopping the request.
        val header = CommandHeader(appId = ConstantUtils.HUIYUAN_APPID, sign = sign ?: "", time = time)

        if (!userUuid.isNullOrEmpty()) {
            // When cardPwd is null, token stays "" and the request carries an empty cardPwd.
            cardPwd?.let { token = it }
            // isPresent is "1" when isSend is true and "0" otherwise; phone and presentName
            // default to empty.
            val bodyContents = ParamsCancelCardData(productId = ConstantUtils.HUIYUAN_PRODUCTID,uid =  userUuid,cardNo = cardNo,cardPwd = token
                 ,isPresent = if (isSend)"1" else "0",phone = sendPhone, presentName = sendName)


            val commonRequestBodyBean = CancelCardDataCommon(header = header, params = bodyContents,token = ConstantUtils.HUIYUAN_TOKEN)
            /// 添加公共参数
            val jsonContent: String = Gson().toJson(commonRequestBodyBean)
            val mediaType = "application/json; charset=UTF-8".toMediaTypeOrNull()
            val body = RequestBody.create(mediaType, jsonContent)

            viewModelScope.callAuthForApiRequest<GuDianBean>(false) {
                sendRequestApi {
                    kmBaseRepository.getCardCancelCardData(body)
                }
                startNetworkRequest {
                    showDialog()
                }

                loadDataSuccess { _, _ ->
                    // The exchange screen reads "success" as a redeemed code, any other text as a refusal.
                    exchangeLiveData.value = "success"
                    showToast("发送成功")
                }

                // A null message becomes "", so observers always get a String, which counts as a
                // refusal.
                loadDataFailure { _, _, msg ->
                    exchangeLiveData.value = msg ?: ""
                    showToast("发送失败")
                }
                endNetworkRequest {
                    dismissDialog()
                }
            }
        }
    }


    /**
     * 判断该用户是否绑定手机号，已绑定时执行bindMethod；未登录时执行noLoginMethod并跳转登录
     */
    fun judgeIsBindPhone(noLoginMethod: () -> Unit = {} , bindMethod: () -> Unit = {} ){

        val userUuid = SPUtils.getString(ConstantUtils.SP_USER_UUID)

        if (!userUuid.isNullOrEmpty()) {
            val verifycode = SPUtils.getString(ConstantUtils.SP_VERIFYCODE_KEY)

            // The stored verifycode is sent as the text "verifycode=<value>" to the auth check.
            viewModelScope.callForApiRequestGuoTai<String>(true) {
                sendRequestApiGuoTai {
                    kmBaseRepository.isAuth("verifycode=$verifycode")
                }
                startNetworkRequest {
                    showDialog()
                }
                // bindMethod runs only on success; a failure just shows the returned message.
                loadDataSuccess { _, _ ->
                    bindMethod()
                }

                loadDataFailure { _, _, msg ->
                    showToast(msg)
                }
                endNetworkRequest {
                    dismissDialog()
                }
            }
        } else {
            // noLoginMethod runs before the toast and the jump to the login route.
            noLoginMethod()
            showToast("请先登录")
            ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
        }
    }


}
