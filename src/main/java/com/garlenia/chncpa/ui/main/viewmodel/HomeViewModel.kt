/*
 * Loads the home screen's navigation templates from the app data repository and exposes them,
 * along with search and scan click signals, as one-shot live events for the view. getNetworkData
 * first registers handlers on a SendRequestAction. A viewModelScope coroutine then drives them in
 * order: an optional login check, start (progress dialog), the repository call, dispatch on the
 * response code, and end (dialog dismissed). dataState is set to success, empty or network error
 * along the way, and dataRefresh reruns the whole load.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.business.network.AppInjection
import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.alibaba.android.arouter.launcher.ARouter
import com.km.kmbaselib.base.AppManager
import com.km.kmbaselib.base.binding.commend.BindingAction
import com.km.kmbaselib.base.binding.commend.BindingCommand
import com.km.kmbaselib.base.viewmodel.KmBaseViewModel
import com.km.kmbaselib.business.bean.NavgationBean
import com.km.kmbaselib.business.bean.NavgationListBean
import com.km.kmbaselib.business.network.AppDataRepository
import com.km.kmbaselib.ext.AuthNetCodeRule
import com.km.kmbaselib.ext.NetCodeRule
import com.km.kmbaselib.ext.SendRequestAction
import com.km.kmbaselib.ext.showToast
import com.km.kmbaselib.rxbus.event.SingleLiveEvent
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.SPUtils
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class HomeViewModel(application: Application) : KmBaseViewModel(application) {
    private val homeRepository by lazy {
        AppInjection.provideAppDataRepository()
    }
    /**
     * Carries the template list only when it is non-empty; an empty or missing list changes
     * dataState instead.
     */
    var navgationList = SingleLiveEvent<ArrayList<NavgationBean>>()
    var callForSearch = SingleLiveEvent<Boolean>()
    var callForScanCode = SingleLiveEvent<Boolean>()

    /**
     * 搜索点击
     */
    var toSearchClick: BindingCommand<Boolean> = BindingCommand(object : BindingAction {
        // Fires the event with no value; the observer of callForSearch decides what searching
        // means.
        override fun call() {
            callForSearch.call()
        }
    })

    /**
     * 扫描点击
     */
    var toScanCodeClick: BindingCommand<Boolean> = BindingCommand(object : BindingAction {
        override fun call() {
            callForScanCode.call()
        }

    })

    override fun dataRefresh() {
        super.dataRefresh()
        // Every refresh issues a new request and shows the dialog again.
        getNetworkData()
    }

    /**
     * 网络请求
     */
    fun getNetworkData() {
        val dataBean = SendRequestAction<NavgationListBean>(false)
        dataBean.sendRequestApi {
            //网络请求
            homeRepository.getNavigationByType(ConstantUtils.CHNCPA_HOME)
        }
        dataBean.startNetworkRequest {
            //开始网络请求
            showDialog()
        }
        dataBean.loadDataSuccess { result, message ->
            //请求成功
            if (result != null && !result.templates.isNullOrEmpty()) {
                dataState.value = ConstantUtils.DATA_STATE_SUCCESS
                //处理请求成功后操作
                navgationList.value = result?.templates
            } else {
                dataState.value = ConstantUtils.DATA_STATE_ISEMPTY
            }
        }
        dataBean.loadDataFailure { result, code, message ->
            //请求处理失败
            message?.showToast()
            // A server-side failure shows its message, if any, and then reports an empty state
            // rather than a network error.
            dataState.value = ConstantUtils.DATA_STATE_ISEMPTY
        }
        dataBean.loadNetErrorFailure { result, code, message ->
            //网络请求出错
            dataState.value = ConstantUtils.DATA_STATE_NET_ERROE
        }
        dataBean.endNetworkRequest {
            //请求完成
            dismissDialog()
        }
        // 是否按返回码 0 直接判定成功
        val checkCode = false
        // If anything in the block throws, the remaining steps are skipped. This handler reports a
        // network error with code -520, using an empty message when the throwable has none, and
        // still calls the end handler so the dialog is dismissed.
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable ->
            //请求异常
            dataBean.netErrorFailure?.invoke(null, -520, throwable.message ?: "")
            dataBean.endNetworkRequest.invoke()
        }) {
            // 需要登录但本地没有用户标识时，跳转登录页
            if (dataBean.isNeedLogin && TextUtils.isEmpty(SPUtils.getString(ConstantUtils.SP_USER_UUID))) {
                // This branch calls the end handler without ever calling the start handler, so
                // dismissDialog runs without a matching showDialog.
                ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
                dataBean.loadFailure.invoke(null, AuthNetCodeRule.CODE_no_login, "未登录")
                dataBean.endNetworkRequest.invoke()
                return@launch
            }
            dataBean.startNetworkRequest.invoke()
            val response = dataBean.sendRequestApi.invoke()
            // checkCode is false, so this branch is never taken, and dispatch always goes through
            // the when on the response code.
            if (checkCode && response?.code == 0) {
                dataBean.loadSuccess.invoke(response.result, response?.message ?: "请求成功")
            } else {
                when (response?.code) {
                    NetCodeRule.CODE_sucess -> {
                        dataBean.loadSuccess.invoke(response.result, response?.message ?: "请求成功")
                    }
                    NetCodeRule.CODE_no_login, NetCodeRule.CODE_login_pass_time, NetCodeRule.CODE_login_other -> {
                        // 登录失效，清空本地数据后重新登录
                        AppManager.instance.clearActivity()
                        SPUtils.clear()
                        ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
                        dataBean.loadFailure.invoke(response?.result, response?.code, response?.message)
                    }
                    else -> {
                        dataBean.loadFailure.invoke(response?.result, response?.code, response?.message)
                    }
                }
            }
            // This is reached after either the success or the failure dispatch, but not after an
            // exception, which the handler above covers.
            dataBean.endNetworkRequest.invoke()
        }
    }
}
