/*
 * Loads one channel's page of templates by the id in pageid and publishes it to the screen. Items
 * from two template types become TemplateItemChildChildViewModel entries in observableList, and
 * dataState is set to match. getTemplateById first registers callbacks on a SendRequestAction,
 * then runs them itself in a coroutine in this order: login check, start, request, dispatch by
 * response code, end. Pull-to-refresh passes its SmartRefreshLayout so the layout can be stopped
 * afterwards, while dataRefresh passes null.
 */
package com.garlenia.chncpa.ui.video.viewmodel

import com.km.kmbaselib.business.network.AppInjection
import android.app.Application
import android.text.TextUtils
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.alibaba.android.arouter.launcher.ARouter
import com.garlenia.chncpa.ui.main.viewmodel.TemplateItemChildChildViewModel
import com.km.kmbaselib.base.AppManager
import com.km.kmbaselib.base.binding.commend.BindingAction
import com.km.kmbaselib.base.binding.commend.BindingCommand
import com.km.kmbaselib.base.binding.commend.BindingConsumer
import com.km.kmbaselib.base.viewmodel.KmBaseViewModel
import com.km.kmbaselib.business.bean.NewsDetailByIDBean
import com.km.kmbaselib.business.bean.PageBean
import com.km.kmbaselib.business.network.AppDataRepository
import com.km.kmbaselib.ext.AuthNetCodeRule
import com.km.kmbaselib.ext.NetCodeRule
import com.km.kmbaselib.ext.SendRequestAction
import com.km.kmbaselib.ext.showToast
import com.km.kmbaselib.rxbus.event.SingleLiveEvent
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.SPUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class NewVideoViewModel(application: Application) : KmBaseViewModel(application) {

    /**
     * Resolved on first use and then shared by every later request from this view model.
     */
    val homeRepository: AppDataRepository by lazy {
        AppInjection.provideAppDataRepository()
    }

    /**
     * 频道id
     */
    var pageid: MutableLiveData<String> = MutableLiveData()

    // 用于存放数据
    var observableList = ObservableArrayList<TemplateItemChildChildViewModel>()

    /**
     * 数据
     */
    var data: MutableLiveData<List<TemplateItemChildChildViewModel>> = MutableLiveData()

    /**
     * 下拉刷新
     */
    var onRefresh = BindingCommand<SmartRefreshLayout>(object : BindingConsumer<SmartRefreshLayout> {
        // Passing the layout lets the success callback turn off bottom loading and lets the end
        // callback call finishRefresh on it.
        override fun call(value: SmartRefreshLayout) {
            getTemplateById(value)
        }
    })
    /**
     * 搜索
     */
    var toSearchClick = BindingCommand<Boolean>(BindingAction { })

    /**
     * 视频播放参数
     */
    val mVideoBean: SingleLiveEvent<NewsDetailByIDBean> = SingleLiveEvent()

    /**
     * With no layout to animate, the dialog is the only sign of progress; the end callback closes
     * it.
     */
    override fun dataRefresh() {
        super.dataRefresh()
        showDialog("刷新中...")
        getTemplateById(null)
    }

    /**
     * 获取频道数据
     *
     */
    fun getTemplateById(mSmartRefreshLayout: SmartRefreshLayout?) {
        // Nothing runs here: apply only stores the callbacks, and the launch block below invokes
        // them.
        val action = SendRequestAction<PageBean>(false).apply {
            sendRequestApi {
                // A pageid that was never set is sent as an empty string rather than skipping the
                // request.
                homeRepository.getTemplateById(pageid.value ?: "")
            }

            startNetworkRequest {
                showDialog()
            }

            // The list is cleared before rebuilding, so each success replaces the old entries
            // instead of adding to them.
            loadDataSuccess { result, msg ->
                observableList.clear()
                //销毁触底事件
                mSmartRefreshLayout?.setNoMoreData(true)
                val templates = result?.templates
                if (templates != null && templates.isNotEmpty()) {
                    for (templateBean in templates) {
                        // Elvis binds tighter than the comparison, so a null fetchCount or null
                        // items counts as 0 and the template is skipped.
                        if (templateBean.fetchCount ?: 0 > 0 && templateBean.items?.size ?: 0 > 0) {
                            if (templateBean.getDataItems != null && templateBean.getDataItems!!.isNotEmpty()) {
                                templateBean.getDataItems?.forEach {
                                    // When SWITCHSKIN is nonzero, img1 is overwritten in place
                                    // with a non-empty img2, so anything reading img1 from this
                                    // bean gets the alternate image.
                                    if (!TextUtils.isEmpty(it.img2) && ConstantUtils.SWITCHSKIN != 0) {
                                        it.img1 = it.img2
                                    }
                                }
                            }
                        }
                        // Templates of other types add nothing. For example, a banner-two template
                        // with 3 data items and a template of another type with 5 items give 3
                        // entries.
                        if (ConstantUtils.TEMPLATE_TYPE_BANNER_TWO == templateBean.templateType || ConstantUtils.TEMPLATE_TYPE_ONE_LINE_ONE_PIC == templateBean.templateType) {
                            if (templateBean.fetchCount ?: 0 > 0 && templateBean.items?.size ?: 0 > 0) {
                                for (i in 0 until (templateBean.getDataItems?.size ?: 0)) {
                                    // isWifi comes from the base view model and is read once, when
                                    // the entry is created.
                                    val itemViewModel = TemplateItemChildChildViewModel(this@NewVideoViewModel, false, templateBean, templateBean.getDataItems?.get(i), isWifi, MutableLiveData(true))
                                    observableList.add(itemViewModel)
                                }
                            }
                        }

                        data.value = observableList
                    }
                } else {
                    // A null or empty template list leaves observableList empty, so the check
                    // below sets DATA_STATE_ISEMPTY.
                    showToast("数据为空")
                }
                if (observableList.isEmpty()) {
                    dataState.value = ConstantUtils.DATA_STATE_ISEMPTY
                } else {
                    dataState.value = ConstantUtils.DATA_STATE_SUCCESS
                }
            }

            loadNetErrorFailure { result, code, message ->
                dataState.value = ConstantUtils.DATA_STATE_NET_ERROE
            }

            loadDataFailure { result, code, msg ->
                if (msg != null) {
                    showToast(msg)
                }

                // The list is not cleared on failure, so entries from an earlier success stay on
                // screen and the state stays SUCCESS.
                if (observableList.isEmpty()) {
                    dataState.value = ConstantUtils.DATA_STATE_ISEMPTY
                } else {
                    dataState.value = ConstantUtils.DATA_STATE_SUCCESS
                }
            }

            // Runs on every path, including login failure and exceptions, so the dialog and the
            // refresh animation always end.
            endNetworkRequest {
                dismissDialog()
                mSmartRefreshLayout?.finishRefresh()
            }
        }

        // 先做登录校验，再发起请求，并按返回码分发结果
        viewModelScope.launch(CoroutineExceptionHandler { _, _ ->
            dataState.value = ConstantUtils.DATA_STATE_NET_ERROE
            // An exception thrown anywhere in the block still sets the net-error state and closes
            // the dialog.
            action.endNetworkRequest.invoke()
        }) {
            // If login is required and no user uuid is stored, the login screen opens and the
            // request is never sent.
            if (action.isNeedLogin && TextUtils.isEmpty(SPUtils.getString(ConstantUtils.SP_USER_UUID))) {
                ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
                action.loadFailure.invoke(null, AuthNetCodeRule.CODE_no_login, "未登录")
                action.endNetworkRequest.invoke()
                return@launch
            }
            action.startNetworkRequest.invoke()
            // A null response has a null code, so it falls to the else branch and loadFailure gets
            // all nulls.
            val response = action.sendRequestApi.invoke()
            val checkCode0 = false
            if (checkCode0 && response != null && response.code == 0) {
                action.loadSuccess.invoke(response.result, response.message ?: "请求成功")
            } else {
                when (response?.code) {
                    NetCodeRule.CODE_sucess -> {
                        action.loadSuccess.invoke(response!!.result, response.message ?: "请求成功")
                    }
                    NetCodeRule.CODE_no_login,
                    NetCodeRule.CODE_login_pass_time,
                    NetCodeRule.CODE_login_other -> {
                        // A login-related code clears every open activity and all stored
                        // preferences before the login screen opens.
                        AppManager.instance.clearActivity()
                        SPUtils.clear()
                        ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
                        action.loadFailure.invoke(response?.result, response?.code, response?.message)
                    }
                    else -> {
                        action.loadFailure.invoke(response?.result, response?.code, response?.message)
                    }
                }
            }
            action.endNetworkRequest.invoke()
        }
    }

}
