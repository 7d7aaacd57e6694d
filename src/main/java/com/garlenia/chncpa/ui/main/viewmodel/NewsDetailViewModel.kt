/*
 * Backs a news detail screen: getData downloads the article JSON from a URL built from the id and
 * fills the LiveData fields that the layout binds to. It also records the visit in history. The
 * favorite toggle and the exchange list button reuse those same fields (newsid, title, desc, img,
 * url), so they send empty strings if the detail has not been loaded yet. Every call except
 * getData goes through callForApiRequestGuoTai. That method runs the callbacks set up in a
 * SendRequestActionGuoTai block inside viewModelScope, checks login and routes the result by
 * response code. isCollected holds the current favorite record, and its status and id decide
 * whether the next toggle adds or cancels.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import android.app.Application
import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.alibaba.android.arouter.launcher.ARouter
import com.aliyun.atm.analytics.ATMEvent
import com.google.gson.Gson
import com.km.kmbaselib.atm.AtmManager
import com.km.kmbaselib.base.binding.commend.BindingAction
import com.km.kmbaselib.base.binding.commend.BindingCommand
import com.km.kmbaselib.base.viewmodel.KmBaseViewModel
import com.km.kmbaselib.business.VisitHistoryManager
import com.km.kmbaselib.business.bean.CollectionStatusBean
import com.km.kmbaselib.business.bean.ExchangeDataBean
import com.km.kmbaselib.business.bean.HistorNormalBean
import com.km.kmbaselib.business.bean.NewsDetailModelBean
import com.km.kmbaselib.business.network.AppDataRepository
import com.km.kmbaselib.business.network.AppInjection
import com.km.kmbaselib.business.network.RxSchedulersHelper
import com.km.kmbaselib.ext.NetCodeRuleGuoTai
import com.km.kmbaselib.ext.SendRequestActionGuoTai
import com.km.kmbaselib.ext.showToast
import com.km.kmbaselib.rxbus.event.SingleLiveEvent
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.MyLogger
import com.km.kmbaselib.utils.ResponseCodeUtils
import com.km.kmbaselib.utils.SPUtils
import io.reactivex.observers.DisposableObserver
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import okhttp3.ResponseBody

/**
 *@description 新闻详情
 */
class NewsDetailViewModel(application: Application) : KmBaseViewModel(application) {
    //标题
    var title = MutableLiveData<String>()
    //来源
    var from = MutableLiveData<String>()
    //发布时间
    var time = MutableLiveData<String>()
    //内容
    var content = SingleLiveEvent<String>()
    //打开分享弹窗界面
    val showShareDialog = SingleLiveEvent<Boolean>()
    //打开操作弹窗(未登录)
    val showActionDialog = SingleLiveEvent<Boolean>()

    //内容id
    var newsid = MutableLiveData<String>()
    //内容描述
    var desc = MutableLiveData<String>()
    //内容图片
    var img = MutableLiveData<String>()
    //内容链接
    var url = MutableLiveData<String>()

    /**
     * Within this class only addCollection and cancleCollection assign this. A status of 1 means
     * collected, and id is the record id that cancleCollection sends back to the server.
     */
    val isCollected = MutableLiveData<CollectionStatusBean>()
    /**
     * Created on first use. getData does not use this field; it asks AppInjection for a repository
     * directly.
     */
    private val homeRepository: AppDataRepository by lazy { AppInjection.provideAppDataRepository() }

    //点击关闭界面
    var finishClick: BindingCommand<Boolean> = BindingCommand(BindingAction {
        finish()
    })
    //点击列表
    var listExchangeClick: BindingCommand<Boolean> = BindingCommand(BindingAction {
        // Does nothing until getData has stored an id.
        if (newsid.value == null) {
            return@BindingAction
        }
        // An empty stored user uuid counts as logged out, so the action dialog is shown and no
        // request is sent.
        if (TextUtils.isEmpty(SPUtils.getString(ConstantUtils.SP_USER_UUID))) {
            showActionDialog.call()
        } else {
            // Sends the literal "2" together with the news id.
            callForApiRequestGuoTai<ExchangeDataBean> {
                sendRequestApiGuoTai {
                    homeRepository.getExchangeData("2", newsid.value ?: "")
                }
                startNetworkRequest {
                    showDialog()
                }
                loadDataSuccess { data, msg ->
                    val bundle = Bundle()
                    // The whole response is serialized back to JSON under the "info" key, so the
                    // target fragment must parse it again.
                    bundle.putString("info", Gson().toJson(data))
                    ARouter.getInstance().build("/main/ListExchangeFragment")
                        .with(bundle).navigation()
                }
                loadDataFailure { _, _, msg ->
                    showToast(msg)
                }
                //请求结束，不论成功与否
                endNetworkRequest {
                    dismissDialog()
                }
            }
        }
    })

    //收藏和取消收藏
    fun handleCollection() {
        // The toggle only runs if judgeIsBindPhone invokes this lambda.
        judgeIsBindPhone {
            // A null bean or any status other than 1 falls through to addCollection.
            if (isCollected.value?.status == 1) {
                cancleCollection()
            } else {//没有收藏 则收藏
                addCollection()
            }
        }
    }

    /**
     * 取消收藏
     */
    fun cancleCollection() {
        callForApiRequestGuoTai<Any> {
            sendRequestApiGuoTai {
                // Sends the id of the current favorite record as text.
                homeRepository.cancleCollection("${isCollected.value?.id}")
            }
            startNetworkRequest {
                showDialog()
            }
            loadDataSuccess { data, msg ->
                showToast("取消成功")
                // The bean is changed in place and value is then reassigned, so observers of
                // isCollected get a new emission.
                isCollected.value?.status = 0
                isCollected.value?.id = 0
                isCollected.value = isCollected.value
                // Analytics event with the title, the news id and bt_fav "0". addCollection sends
                // the same event code with bt_fav "1".
                val mutableMapOf = HashMap<String, String>()
                mutableMapOf.put("v_n", title.value ?: "")
                mutableMapOf.put("v_id", newsid.value ?: "")
                mutableMapOf.put("bt_fav", "0")
                val event = ATMEvent()
                event.setEventArgs(mutableMapOf)
                event.setEventCode("910001")
                AtmManager.instance.uploadCommonEvent(event)
            }
            loadDataFailure { _, _, msg ->
                showToast(msg)
            }
            //请求结束，不论成功与否
            endNetworkRequest {
                dismissDialog()
            }
        }
    }

    /**
     * 请求内容详情
     * @param id 内容id
     */
    fun getData(id: String) {
        // The id is stored before the download starts, so the exchange and favorite actions can
        // already use it while the request is still running.
        newsid.value = id
        showDialog()
        // Replaces every occurrence of the text ID in the URL template. For example, a template
        // "a/ID/b" with id 42 becomes "a/42/b".
        val audioUrl = ConstantUtils.NEWS_DETAIL_URL.replace(Regex("ID"), "$id")
        MyLogger.e("audiourl", audioUrl)
        // This raw download bypasses callForApiRequestGuoTai, so it has no login check and no
        // response-code handling. The dialog shown above is dismissed in either onNext or onError.
        AppInjection.provideAppDataRepository()
            .downFileByUrl(audioUrl)
            .compose(RxSchedulersHelper.io_Scheduler())
            .subscribe(object : DisposableObserver<ResponseBody>() {
                // Parsing happens here, before the switch to the UI. Only the field assignments
                // below are inside the try block.
                override fun onNext(responseBody: ResponseBody) {
                    val model: NewsDetailModelBean?
                    model = Gson().fromJson(
                        responseBody.string(),
                        NewsDetailModelBean::class.java
                    )
                    // LiveData values are set with .value, which must happen on the main thread.
                    launchOnUI {
                        dismissDialog()
                        try {
                            // A missing model or missing field becomes an empty string. The same
                            // title, image and url are then stored as a history entry under
                            // "VisitHistoryNewslist" together with the requested id.
                            title.value = model?.data?.title ?: ""
                            // The prefix is always added, so a missing source still shows the
                            // label followed by empty text.
                            from.value = "来源：${model?.data?.source ?: ""}"
                            time.value = "发布时间：${model?.data?.create_date ?: ""}"
                            // content is a SingleLiveEvent, unlike the other fields.
                            content.value = model?.data?.content ?: ""
                            desc.value = model?.data?.desc ?: ""
                            img.value = model?.data?.image ?: ""
                            url.value = model?.data?.url ?: ""
                            //存储浏览历史
                            VisitHistoryManager.addVisitHistoryBean(
                                "VisitHistoryNewslist",
                                HistorNormalBean(
                                    id,
                                    model?.data?.title ?: "",
                                    model?.data?.image ?: "",
                                    model?.data?.url ?: ""
                                )
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

                // A failed download only closes the dialog. The fields keep whatever values they
                // held before.
                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    launchOnUI {
                        dismissDialog()
                    }
                }

                // Nothing more is needed here, because onNext already handled the single response.
                override fun onComplete() {

                }
            })
    }

    /**
     * 收藏
     */
    fun addCollection() {
        // Sends the literal "7" and the fields as loaded by getData. Empty strings are used where
        // those fields are still null.
        callForApiRequestGuoTai<CollectionStatusBean> {
            sendRequestApiGuoTai {
                homeRepository.addCollectionGlobal(
                    "7",
                    newsid.value ?: "",
                    title.value ?: "",
                    desc.value ?: "",
                    img.value ?: "",
                    url.value ?: ""
                )
            }
            startNetworkRequest {
                showDialog()
            }
            loadDataSuccess { data, msg ->
                showToast("收藏成功")
                // The returned bean replaces isCollected, so its status and id decide what the
                // next handleCollection does.
                isCollected.value = data
                val mutableMapOf = HashMap<String, String>()
                mutableMapOf.put("v_id", newsid.value ?: "")
                mutableMapOf.put("v_n", title.value ?: "")
                mutableMapOf.put("bt_fav", "1")
                val event = ATMEvent()
                event.setEventArgs(mutableMapOf)
                event.setEventCode("910001")
                AtmManager.instance.uploadCommonEvent(event)
            }
            loadDataFailure { _, _, msg ->
                showToast(msg)
            }
            //请求结束，不论成功与否
            endNetworkRequest {
                dismissDialog()
            }
        }
    }

    /**
     * 发起接口请求，未登录时跳转登录页，并按返回码分发结果
     */
    private fun <T> callForApiRequestGuoTai(block: SendRequestActionGuoTai<T>.() -> Unit) {
        // block() runs immediately, so all callbacks are already set before the coroutine starts.
        // The order of the calls inside the block does not matter.
        val sendRequestAction = SendRequestActionGuoTai<T>(true)
        sendRequestAction.block()
        // If the coroutine throws, for example from the request itself, the error is printed and
        // only endNetworkRequest runs. loadFailure is not called in that case.
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable ->
            throwable.printStackTrace()
            sendRequestAction.endNetworkRequest.invoke()
        }) {
            // With an empty uuid, the login screen opens and a failure is reported with the
            // no-login code. startNetworkRequest is never called, so no dialog appears.
            if (sendRequestAction.isNeedLogin && TextUtils.isEmpty(SPUtils.getString(ConstantUtils.SP_USER_UUID))) {
                ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
                sendRequestAction.loadFailure.invoke(null, "${NetCodeRuleGuoTai.CODE_no_login}", "未登录")
                sendRequestAction.endNetworkRequest.invoke()
                return@launch
            }
            sendRequestAction.startNetworkRequest.invoke()
            // The request lambda runs inside the coroutine. A null result has a null code and goes
            // to the else branch.
            val result = sendRequestAction.sendRequestApi.invoke()
            // Codes are compared as strings, which is why the literal branches are quoted values
            // such as "000048".
            when (result?.code) {
                NetCodeRuleGuoTai.CODE_sucess -> {
                    sendRequestAction.loadSuccess.invoke(result.result, "请求成功")
                }
                // For this and the two session codes below, all stored preferences are cleared,
                // including the user uuid, before the login screen opens.
                NetCodeRuleGuoTai.CODE_no_login -> {
                    SPUtils.clear()
                    ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
                    sendRequestAction.loadFailure.invoke(result?.result, result?.code, "未登录")
                }
                NetCodeRuleGuoTai.CODE_login_pass_time -> {
                    SPUtils.clear()
                    ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
                    sendRequestAction.loadFailure.invoke(
                        result?.result,
                        result?.code,
                        "用户在其它设备登录，请检查密码是否泄露"
                    )
                }
                NetCodeRuleGuoTai.CODE_login_other -> {
                    SPUtils.clear()
                    ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
                    sendRequestAction.loadFailure.invoke(
                        result?.result,
                        result?.code,
                        "用户在其它设备登录，请检查密码是否泄露"
                    )
                }
                // A duplicate favorite is reported as a failure, so addCollection shows the
                // message but leaves isCollected unchanged.
                NetCodeRuleGuoTai.CODE_Have_Collection -> {
                    sendRequestAction.loadFailure.invoke(result?.result, result?.code, "收藏资源已存在")
                }
                "000048" -> {
                    sendRequestAction.loadFailure.invoke(
                        result?.result,
                        result?.code,
                        "验证信息1小时内只能发送2次，请稍后再试"
                    )
                }
                "000045" -> {
                    sendRequestAction.loadFailure.invoke(
                        result?.result,
                        result?.code,
                        "验证信息已发送5次，超过今天限制"
                    )
                }
                "000046" -> {
                    sendRequestAction.loadFailure.invoke(result?.result, result?.code, "验证码输入错误")
                }
                "100005" -> {
                    sendRequestAction.loadFailure.invoke(result?.result, result?.code, "验证码错误")
                }
                "100004" -> {
                    sendRequestAction.loadFailure.invoke(result?.result, result?.code, "验证码已过期")
                }
                "000001" -> {
                    sendRequestAction.loadFailure.invoke(result?.result, result?.code, "数据格式异常")
                }
                "100008" -> {
                    sendRequestAction.loadFailure.invoke(result?.result, result?.code, "手机号未曾注册")
                }
                "100000" -> {
                    sendRequestAction.loadFailure.invoke(result?.result, result?.code, "手机号码已注册")
                }
                "000012" -> {
                    // These two codes only show a toast. The caller's loadFailure is not called,
                    // but endNetworkRequest still runs.
                    showToast("你购买过包年的服务，不需要在购买音乐包或单曲")
                }
                "000014" -> {
                    showToast("订单不存在")
                }
                "000018" -> {
                    sendRequestAction.loadFailure.invoke(result?.result, result?.code, "订单状态转换异常,请重试")
                }
                else -> {
                    // Any other code, or no code at all, takes its message from ResponseCodeUtils
                    // based on the code and the server message.
                    sendRequestAction.loadFailure.invoke(
                        result?.result,
                        result?.code,
                        ResponseCodeUtils.getTint(result?.code, result?.message)
                    )
                }
            }
            // Runs after every branch, including the toast-only ones, so each showDialog in
            // startNetworkRequest is matched by a dismiss.
            sendRequestAction.endNetworkRequest.invoke()
        }
    }
}
