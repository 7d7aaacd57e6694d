/*
 * Drives a search page: it tracks the typed keyword, switches the action button between cancel and
 * search, and loads the search category tabs from the network. The bindings turn text edits into
 * keywordText and actionBtnName updates, and a button press either closes the page or fires
 * doSearch. initTab registers its callbacks on a SendRequestAction and only then launches a
 * coroutine that calls them, so the dialog, dataState and titleTabs change only once the request
 * runs.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.business.network.AppInjection
import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.alibaba.android.arouter.launcher.ARouter
import com.km.kmbaselib.base.AppManager
import com.km.kmbaselib.base.binding.commend.BindingAction
import com.km.kmbaselib.base.binding.commend.BindingCommand
import com.km.kmbaselib.base.binding.commend.BindingConsumer
import com.km.kmbaselib.base.viewmodel.KmBaseViewModel
import com.km.kmbaselib.business.bean.SearchTabDataBean
import com.km.kmbaselib.business.network.AppDataRepository
import com.km.kmbaselib.ext.AuthNetCodeRule
import com.km.kmbaselib.ext.NetCodeRule
import com.km.kmbaselib.ext.SendRequestAction
import com.km.kmbaselib.ext.showToast
import com.km.kmbaselib.http.BaseResponse
import com.km.kmbaselib.rxbus.event.SingleLiveEvent
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.MyLogger
import com.km.kmbaselib.utils.SPUtils
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class SearchViewModel(application: Application) : KmBaseViewModel(application) {
    /**
     * Starts as an empty string, so the page opens with no keyword.
     */
    val keyword = MutableLiveData<String>("")
    /**
     * Set to the cancel label ("取消") in init; toSearchClick compares against that exact string to
     * choose between closing and searching.
     */
    val actionBtnName = MutableLiveData<String>()
    /**
     * Observers get one search event per press, with no value.
     */
    val doSearch = SingleLiveEvent<Boolean>()

    private val homeRepository by lazy { AppInjection.provideAppDataRepository() }

    init {
        actionBtnName.value = "取消"
    }

    /**
     * Holds the tab list from initTab; on success it already includes the leading "All" tab.
     */
    var titleTabs = MutableLiveData<ArrayList<SearchTabDataBean>>()
    var typePosition: MutableLiveData<String> = MutableLiveData()
    /**
     * Carries each raw text change from keywordTextChanged, including empty strings.
     */
    var keywordText: SingleLiveEvent<String> = SingleLiveEvent()

    //关闭页面
    var finishClick = BindingCommand<Boolean>(object : BindingAction {
        override fun call() {
            finish()
        }
    })

    /**
     * Closes the page while the button reads "Cancel"; otherwise it fires doSearch and leaves the
     * search to whoever observes it.
     */
    var toSearchClick = BindingCommand<Boolean>(object : BindingAction {
        override fun call() {
            //返回
            if (actionBtnName.value == "取消") finish()
            else {
                doSearch.call()
            }
        }
    })

    //文字改变
    var keywordTextChanged = BindingCommand<String>(object : BindingConsumer<String> {
        // Clearing the field sets the button back to "Cancel", so the next press closes the page
        // instead of searching.
        override fun call(value: String) {
            keywordText.value = value
            if (TextUtils.isEmpty(value)) actionBtnName.value = "取消"
            else actionBtnName.value = "搜索"
        }
    })

    /**
     * Nothing is requested until the coroutine at the end starts; all the calls before it only
     * register handlers.
     */
    fun initTab() {

        //定义SendRequestAction实例
        val sendRequestAction =
            SendRequestAction<ArrayList<SearchTabDataBean>>(false)

        //设置请求接口
        sendRequestAction.sendRequestApi { homeRepository.getSearchTabList() }


        //初始化需要网络开始传入的参数
        sendRequestAction.startNetworkRequest { showDialog() }

        //加载成功 resultData返回标签集合
        sendRequestAction.loadDataSuccess { resultData, resultMsg ->
            if (!resultData.isNullOrEmpty()) {
                // A server list of three tabs becomes four, with "All" (SearchType.ALL) at index
                // 0, so the combined tab is always first.
                resultData.add(0, SearchTabDataBean("全部", SearchType.ALL.type))
                dataState.value = ConstantUtils.DATA_STATE_SUCCESS
            } else {
                dataState.value = ConstantUtils.DATA_STATE_ISEMPTY
            }
            // A null result becomes an empty list, so observers never receive null.
            titleTabs.value = resultData ?: arrayListOf()
        }


        //加载失败
        sendRequestAction.loadDataFailure { resultData, resultErrorCode, resultMsg ->
            resultMsg?.let { showToast(it) }
            // A server-side failure shows the message as a toast, if there is one, and marks the
            // page empty rather than as a network error.
            dataState.value = ConstantUtils.DATA_STATE_ISEMPTY
        }

        //加载网络失败
        sendRequestAction.loadNetErrorFailure { resultData, resultErrorCode, resultMsg ->
            dataState.value = ConstantUtils.DATA_STATE_NET_ERROE
        }

        //请求网络结束
        sendRequestAction.endNetworkRequest { dismissDialog() }


        //异常处理
        val exceptionHandler = CoroutineExceptionHandler { _, exception ->
            MyLogger.e("异常处理", "Caught" + exception)
            //无网络--无法解析主机地址     网络
            if (exception is UnknownHostException) {
                // For the three network exception types, the failure is reported with code -1 and
                // then again to the net-error callback with -520. endNetworkRequest follows so the
                // dialog shown at the start is dismissed.
                sendRequestAction.loadFailure(
                    null,
                    -1,
                    "网络异常"
                )
                sendRequestAction.netErrorFailure?.invoke(
                    null,
                    -520,
                    "网络异常"
                )
                sendRequestAction.endNetworkRequest()
            }
            // 网络连接异常
            else if (exception is ConnectException) {
                sendRequestAction.loadFailure(
                    null,
                    -1,
                    "网络连接异常"
                )
                sendRequestAction.netErrorFailure?.invoke(
                    null,
                    -520,
                    "网络连接异常"
                )
                sendRequestAction.endNetworkRequest()
            }
            //res timeout 服务器返回数据超时
            else if (exception is SocketTimeoutException) {
                sendRequestAction.loadFailure(
                    null,
                    -1,
                    "连接超时"
                )
                sendRequestAction.netErrorFailure?.invoke(
                    null,
                    -520,
                    "连接超时"
                )
                sendRequestAction.endNetworkRequest()
            }
            //其他情况视为服务器异常
            else {
                // Any other exception counts as a server error: netErrorFailure is not called,
                // only loadFailure and endNetworkRequest.
                sendRequestAction.loadFailure(
                    null,
                    -1,
                    "服务器异常"
                )
                sendRequestAction.endNetworkRequest()

            }
        }


        //所有的网络请求在viewModelScope域中进行
        viewModelScope.launch(exceptionHandler) {

            //请求前判断是否需要登录，判断是否已登录
            if (sendRequestAction.isNeedLogin) {
                // With login required and no stored user UUID, the request never starts:
                // startNetworkRequest is skipped, the login page opens and the failure carries
                // CODE_no_login.
                if (TextUtils.isEmpty(SPUtils.getString(ConstantUtils.SP_USER_UUID))) {
                    //登录
                    ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
                    sendRequestAction.loadFailure(
                        null,
                        AuthNetCodeRule.CODE_no_login,
                        "未登录"
                    )
                    sendRequestAction.endNetworkRequest()
                    // This early return skips the request and the final endNetworkRequest below.
                    return@launch
                }
            }

            //开始请求网络数据
            sendRequestAction.startNetworkRequest.invoke()

            //开始请求
            val sendRequest: BaseResponse<ArrayList<SearchTabDataBean>>? =
                sendRequestAction.sendRequestApi.invoke()

            // Code 0 and NetCodeRule.CODE_sucess both count as success; a missing message defaults
            // to "请求成功".
            if (sendRequest != null && sendRequest.code == 0) {
                sendRequestAction.loadSuccess(
                    sendRequest.result, sendRequest.message ?: "请求成功"
                )
            } else if (sendRequest != null && sendRequest.code == NetCodeRule.CODE_sucess) {
                sendRequestAction.loadSuccess(
                    sendRequest.result, sendRequest.message ?: "请求成功"
                )
            } else if (sendRequest != null &&
                (sendRequest.code == NetCodeRule.CODE_no_login || sendRequest.code == NetCodeRule.CODE_login_pass_time || sendRequest.code == NetCodeRule.CODE_login_other)
            ) {
                //登录信息失效
                AppManager.getInstance().clearActivity()
                // Expired or conflicting login codes clear every activity and all stored
                // preferences, which includes the user UUID, before sending the user to login.
                SPUtils.clear()
                //退出登录
                ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
                sendRequestAction.loadFailure(
                    sendRequest.result, sendRequest.code, sendRequest.message
                )
            } else {
                // A null response reaches this branch, so result, code and message may all be
                // null.
                sendRequestAction.loadFailure(
                    sendRequest?.result, sendRequest?.code, sendRequest?.message
                )
            }
            //请求结束  其他情况请求结束方法也要调用  关闭弹窗
            sendRequestAction.endNetworkRequest.invoke()
        }
    }

}
