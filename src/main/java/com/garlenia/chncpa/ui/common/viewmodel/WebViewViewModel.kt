/*
 * Backs a web-view screen with two server flows and a back command. Account cancellation goes
 * through an NewApiRequests instance whose handler matches replies by the request code 1009. On
 * success it wipes web storage, cookies and saved preferences, then opens the SMS login page.
 * getPayCardInfoData posts a signed JSON body and runs the request inside viewModelScope, calling
 * the SendAuthRequestAction hooks in order. From the first returned record it publishes account
 * data and, when that record has a price rule, an order-parameter bean for the confirm-order
 * screen.
 */
package com.garlenia.chncpa.ui.common.viewmodel

import com.km.kmbaselib.business.network.AppInjection
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Looper
import android.text.TextUtils
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.WebStorage

import androidx.lifecycle.viewModelScope

import com.alibaba.android.arouter.launcher.ARouter
import com.aliyun.atm.analytics.ATMAnalytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.km.kmbaselib.base.AppManager
import com.km.kmbaselib.base.BaseApplication
import com.km.kmbaselib.base.binding.commend.BindingAction
import com.km.kmbaselib.base.binding.commend.BindingCommand
import com.km.kmbaselib.base.viewmodel.KmBaseViewModel
import com.km.kmbaselib.business.bean.ColumnBean
import com.km.kmbaselib.business.bean.NewPayParagramBean
import com.km.kmbaselib.business.bean.PayGoodsBean
import com.km.kmbaselib.business.bean.PayParagramBean
import com.km.kmbaselib.business.bean.requset.CommandHeader
import com.km.kmbaselib.business.bean.requset.HuiYuanData
import com.km.kmbaselib.business.bean.requset.ParamsPayVmsData
import com.km.kmbaselib.business.bean.requset.PayCardInfoTypeCommon
import com.km.kmbaselib.business.bean.requset.Rule
import com.km.kmbaselib.business.network.AppDataRepository
import com.km.kmbaselib.business.network.mode.NewResponseModel
import com.km.kmbaselib.business.network.newa.FunctionUtils
import com.km.kmbaselib.business.network.newa.HandlerListener
import com.km.kmbaselib.business.network.newa.HandlerMessage
import com.km.kmbaselib.business.network.newa.NewApiRequests
import com.km.kmbaselib.ext.AuthNetCodeRule
import com.km.kmbaselib.ext.SendAuthRequestAction
import com.km.kmbaselib.ext.showToast
import com.km.kmbaselib.rxbus.event.SingleLiveEvent
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.SPUtils

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

class WebViewViewModel(application: Application) : KmBaseViewModel(application) {

    //拿到专辑信息
    var mColumnBean = SingleLiveEvent<ColumnBean>()

    val gotoSureOrder = SingleLiveEvent<PayParagramBean>()
    val gotoNewSureOrder: SingleLiveEvent<NewPayParagramBean>

    /**
     * Holds the first price rule of the latest card-info reply; it stays null until a reply with a
     * non-empty ruleList arrives.
     */
    var mRule: Rule?=null
    var mHuiYuanData : SingleLiveEvent<HuiYuanData>

    var playErrorMsg = SingleLiveEvent<String>()

    /**
     * Built lazily, so the repository is first obtained when getPayCardInfoData's request lambda
     * runs.
     */
    private val homeRepository: AppDataRepository by lazy { AppInjection.provideAppDataRepository() }

    private val mNewApiRequests: NewApiRequests =
        NewApiRequests(object : HandlerListener {
            // Every reply dismisses the loading dialog first, whatever its outcome.
            override fun handlerMessage(msg: HandlerMessage?) { // 消息处理机
                dismissDialog()
                try {
                    // An arg1 of -1 marks a failed request whose obj is shown as toast text; a
                    // null msg throws on the !! and lands in the catch below.
                    if (msg!!.arg1 == -1) {
                        showToast(msg.obj.toString())
                    } else {
                        // 1009 is the code passed as the last argument in loginOutO1; other codes
                        // only get the dialog dismissal.
                        if (msg.what == 1009) {// 注销账号接口
                            // The cast fails for any other obj type and the exception falls to the
                            // catch branch.
                            val model = msg.obj as NewResponseModel<Void>
                            if (model.code == "0") {
                                // 注销之后清空用户名，用于埋点数据上传
                                ATMAnalytics.updateUserAccount("", "")

                                WebStorage.getInstance().deleteAllData()

                                CookieSyncManager.createInstance(BaseApplication.getBaseApplication() as Context)
                                val cookieManager = CookieManager.getInstance()
                                // Both branches clear session and persistent cookies; API 21 and
                                // above persist the change with flush, older versions with
                                // CookieSyncManager.sync.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                    cookieManager.removeSessionCookies(null)
                                    cookieManager.removeAllCookie()
                                    cookieManager.flush()
                                } else {
                                    cookieManager.removeSessionCookies(null)
                                    cookieManager.removeAllCookie()
                                    CookieSyncManager.getInstance().sync()
                                }
                                SPUtils.clear()

                                // Login is opened before finish so the user lands on it once this
                                // screen closes.
                                ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
                                finish()
                            } else {
                                model.message?.let { msgx ->
                                    showToast(msgx)
                                }
                            }
                            return
                        }
                    }
                }catch (e:Exception){
                    // Any exception while handling a reply still logs out locally: the analytics
                    // account is blanked, preferences are cleared and the screen closes.
                    ATMAnalytics.updateUserAccount("", "")
                    //清除本地登录数据并关闭页面
                    SPUtils.clear()
                    finish()
                }
            }
        })

    init {
        mHuiYuanData=SingleLiveEvent()
        gotoNewSureOrder=SingleLiveEvent()
    }

    /**
     * 注销账号接口
     */
    fun loginOutO1() {
        // Without a network the method stops before the dialog is shown, so no reply arrives to
        // dismiss it.
        if (!(FunctionUtils.checkNetworkInfo())) {
            showToast("网络连接不可用！")
            return
        }
        showDialog()
        // The timestamp is in seconds, for example 12345678 ms becomes 12345.
        val timstamp =  System.currentTimeMillis()/1000
        val params: HashMap<String, Any> = HashMap()
        params["appid"] = ConstantUtils.ANDROID_APP_ID
        val type = object : TypeToken<NewResponseModel<Void>>() {}.type
        // The reply is parsed into NewResponseModel<Void>, and 1009 is the code the handler's what
        // check compares against.
        mNewApiRequests.postSuccessRequest(
                type,
                "openapi/v2/user/account/cancellation?timestamp=" + timstamp,
                params,
                1,
                1009
        )
    }


    fun getPayCardInfoData(productId:String) {

        var user_uuid = SPUtils.getString(ConstantUtils.SP_USER_UUID)
        // The same millisecond string is signed and, via toLong, put in the header, so the signed
        // time and the header time match.
        var LongTime = System.currentTimeMillis().toString()

        var tk = ConstantUtils.HUIYUAN_TOKEN

        var sign = getSignString(LongTime,ConstantUtils.HUIYUAN_SERCET)
        val header = CommandHeader(ConstantUtils.HUIYUAN_APPID,sign?:"", LongTime.toLong())
        // user_uuid must be non-null here or the !! throws outside any handler; an empty uuid is
        // sent as an empty string.
        val paramsPayVmData= ParamsPayVmsData(ConstantUtils.HUIYUAN_PRODUCTID,
            if (user_uuid!!.isEmpty()) "" else user_uuid, "", "",productId)
        val payCardInfoTypeCommon= PayCardInfoTypeCommon(
            header,paramsPayVmData, tk

        )
        //提交报文
        val gson = Gson()
        val jsonx = gson.toJson(payCardInfoTypeCommon)

        val body = RequestBody.create("application/json; charset=UTF-8".toMediaTypeOrNull(), jsonx)

        val sendRequestAction = SendAuthRequestAction<ArrayList<HuiYuanData>>(false)
        sendRequestAction.sendRequestApi {
            homeRepository.getPayCardInfoData(body)
        }
        sendRequestAction.startNetworkRequest { showDialog() }
        sendRequestAction.loadDataSuccess { data, msg ->
             if(!data.isNullOrEmpty()&&data.size>0){


                    mHuiYuanData.value= data.get(0)      //账号信息

                    //有价格规则时生成订单参数
                    if(data.get(0).ruleList.isNotEmpty()){

                        mRule=data.get(0).ruleList.get(0) //价格记录

                        //商品信息：价格、名称、图标
                        var goodsList=ArrayList<PayGoodsBean>()
                        val phone = SPUtils.getString(ConstantUtils.SP_USER_PHONE)//买家的电话
                        // Price, name and logo form the single goods entry; null name or logo
                        // become empty strings.
                        goodsList.add(PayGoodsBean(""+mRule?.price,
                            data.get(0).name?:""
                            ,data.get(0).logoUrl?:"")
                        )

                        // phone is concatenated into a string, and the bean takes the just-set
                        // mHuiYuanData value and mRule, both non-null at this point.
                        var bean = NewPayParagramBean(
                            allPrice = mColumnBean.value?.price?:"",
                            payType = 1,
                            phone = ""+phone,
                            title = "购买账号",
                            mHuiYuanData.value!!,
                            mRule!!,
                            goodsList
                        )
                        gotoNewSureOrder.value=bean
                    }

                }

            }
        // Failure hooks are empty, so a failed request only ends with the dialog dismissed.
        sendRequestAction.loadDataFailure { _, _, _ -> }
        sendRequestAction.loadNetErrorFailure { _, _, _ -> }
        sendRequestAction.endNetworkRequest { dismissDialog() }

        // 请求异常时结束加载
        viewModelScope.launch(CoroutineExceptionHandler { _, _ ->
            sendRequestAction.endNetworkRequest.invoke()
        }) {
            // 需要登录但本地没有用户信息时，跳转登录页
            if (sendRequestAction.isNeedLogin
                && TextUtils.isEmpty(SPUtils.getString(ConstantUtils.SP_USER_UUID))) {
                ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
                sendRequestAction.loadFailure.invoke(null, AuthNetCodeRule.CODE_no_login, "未登录")
                sendRequestAction.endNetworkRequest.invoke()
                return@launch
            }
            sendRequestAction.startNetworkRequest.invoke()
            val response = sendRequestAction.sendRequestApi.invoke()
            val code = response?.code
            // Success needs both a non-null response and the success code; a null response falls
            // to the final else with null arguments.
            if (response != null && code == AuthNetCodeRule.CODE_sucess) {
                sendRequestAction.loadSuccess.invoke(response.result, response.message ?: "请求成功")
            } else if (code == AuthNetCodeRule.CODE_no_login
                || code == AuthNetCodeRule.CODE_login_pass_time
                || code == AuthNetCodeRule.CODE_login_other) {
                // 登录失效，清除登录数据后重新登录
                AppManager.instance.clearActivity()
                SPUtils.clear()
                ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
                sendRequestAction.loadFailure.invoke(response?.result, response?.code, response?.message)
            } else {
                sendRequestAction.loadFailure.invoke(response?.result, response?.code, response?.message)
            }
            // Reached on every path that does not throw, pairing with startNetworkRequest above.
            sendRequestAction.endNetworkRequest.invoke()
        }
    }


    // 返回键
    var finishClick = BindingCommand<Boolean>(object : BindingAction {
        // Bound to the back control; it simply closes the screen.
        override fun call() {
            finish()
        }
    })



}
