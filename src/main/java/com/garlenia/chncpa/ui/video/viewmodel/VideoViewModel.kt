/*
 * Loads one page of templates for the page id held in pageid and shows them as a list of
 * TemplateItemChildViewModel rows, each rendered with a layout picked from its template type.
 * Pull-to-refresh and dataRefresh both go through getTemplateById, which registers callbacks on a
 * SendRequestAction and then runs them itself in a coroutine: login check, start, request,
 * dispatch on the response code, end. The callbacks rebuild observableList and set dataState, so
 * the list and the page state always change together.
 */
package com.garlenia.chncpa.ui.video.viewmodel

import com.km.kmbaselib.business.network.AppInjection
import android.app.Application
import android.text.TextUtils
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.alibaba.android.arouter.launcher.ARouter
import com.garlenia.chncpa.BR
import com.garlenia.chncpa.R
import com.garlenia.chncpa.ui.main.viewmodel.TemplateItemChildViewModel
import com.km.kmbaselib.base.AppManager
import com.km.kmbaselib.base.binding.commend.BindingAction
import com.km.kmbaselib.base.binding.commend.BindingCommand
import com.km.kmbaselib.base.binding.commend.BindingConsumer
import com.km.kmbaselib.base.viewmodel.KmBaseViewModel
import com.km.kmbaselib.business.bean.PageBean
import com.km.kmbaselib.business.bean.TemplateBean
import com.km.kmbaselib.business.bean.TemplateContentBean
import com.km.kmbaselib.business.network.AppDataRepository
import com.km.kmbaselib.ext.AuthNetCodeRule
import com.km.kmbaselib.ext.NetCodeRule
import com.km.kmbaselib.ext.SendRequestAction
import com.km.kmbaselib.ext.showToast
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.SPUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import me.tatarka.bindingcollectionadapter2.OnItemBind

class VideoViewModel(application: Application):KmBaseViewModel(application) {
    /**
     * Created on first access, which is the first getTemplateById call.
     */
    private val homeRepository: AppDataRepository by lazy { AppInjection.provideAppDataRepository() }
    //请求到模板数据集合
    var templates: List<TemplateBean> = ArrayList()
    //当前页数
    var page: Int = 0
    //编辑推荐点击穿透的数据
    var chooseItem01: MutableLiveData<TemplateContentBean>? = MutableLiveData()

    /**
     * Read on every request, so it must be set before the first refresh.
     */
    var pageid = MutableLiveData<String>()
    /**
     * Cleared and refilled by each successful load rather than appended to, so a refresh never
     * shows duplicate rows.
     */
    val observableList = ObservableArrayList<TemplateItemChildViewModel>()
    val itemBinding: OnItemBind<TemplateItemChildViewModel> = OnItemBind {
            itemBinding, position, item ->
        val templateType = item.templateBean?.templateType
        // Fallback for a null or unmatched template type, so every item gets some layout.
        var layoutId = R.layout.item_template_banner_two
        if (templateType == ConstantUtils.TEMPLATE_TYPE_BANNER) {
            layoutId = R.layout.item_template_banner
        } else if (templateType == ConstantUtils.TEMPLATE_TYPE_CLASSICAL) {
            layoutId = R.layout.item_template_classical_100
        } else if (templateType == ConstantUtils.TEMPLATE_TYPE_ONE_BIG_TWO_PIC) {
            layoutId = R.layout.item_template_onebigtwopicture
        } else if(templateType == ConstantUtils.TEMPLATE_TYPE_ONE_BIG_THREE_PIC) {
            layoutId = R.layout.item_template_onebigthirdpicture
        } else if (templateType == ConstantUtils.TEMPLATE_TYPE_BANNER_TWO) {
            layoutId = R.layout.item_template_banner_two
        } else if (templateType == ConstantUtils.TEMPLATE_TYPE_SCROLL_SQUARE) {
            layoutId = R.layout.item_template_scroll_square
        }  else if (templateType == ConstantUtils.TEMPLATE_TYPE_LEFT_PIC_RIGHT_TEXT) {
            layoutId = R.layout.item_template_leftpic_righttext_list
        } else if (templateType == ConstantUtils.TEMPLATE_TYPE_HOR_SCROLL_AUDIO) {
            layoutId = R.layout.item_template_horscroll_audio
        } else if (templateType == ConstantUtils.TEMPLATE_TYPE_LEFT_SMALL_PIC_RIGHT_TEXT) {
            layoutId = R.layout.item_template_left_small_pic_right_text_list
        } else if (templateType == ConstantUtils.TEMPLATE_TYPE_ONE_LINE_THREE_PIC) {//一行三图
            layoutId = R.layout.item_template_oneline_threepic_list
        } else if (templateType == ConstantUtils.TEMPLATE_TYPE_ONE_LINE_ONE_PIC) {
            //视频列表
            layoutId = R.layout.item_template_video_list
        } else if (templateType == ConstantUtils.TEMPLATE_TYPE_LIVE) {
            //直播列表
            layoutId = R.layout.item_template_live_list
        }
        // Every item binds its view model to the mTemplateItemChildViewModel variable, whichever
        // layout is chosen.
        itemBinding.set(BR.mTemplateItemChildViewModel, layoutId)
    }
    /**
     * Passes the refresh layout along so the request can stop its spinner and turn off load-more
     * once it ends.
     */
    var onRefresh: BindingCommand<SmartRefreshLayout> = BindingCommand(object :
        BindingConsumer<SmartRefreshLayout> {
        override fun call(mSmartRefreshLayout: SmartRefreshLayout) {
            getTemplateById(mSmartRefreshLayout)
        }
    })
    
    override fun dataRefresh() {
        super.dataRefresh()
        showDialog("刷新中...")
        // With no refresh layout, the loading dialog is the only progress shown for this path.
        getTemplateById(null)
    }

    /**
     * The Boolean payload is ignored; the action only opens the search screen.
     */
    var toSearchClick: BindingCommand<Boolean> = BindingCommand(object : BindingAction {
        override fun call() {
            ARouter.getInstance().build("/app/SearchActivity").navigation()
        }
    })
    /**
     * 请求当前页面的模板数据
     *
     * @param mSmartRefreshLayout 下拉刷新控件，可为空
     */
    fun getTemplateById(mSmartRefreshLayout: SmartRefreshLayout?) {
        val sendRequestAction = SendRequestAction<PageBean>(false)
        sendRequestAction.sendRequestApi {
            // An unset pageid falls back to an empty string instead of null.
            homeRepository.getTemplateById(pageid.value ?: "")
        }
        sendRequestAction.startNetworkRequest {
            showDialog()
        }
        sendRequestAction.loadDataSuccess { result, message ->
            observableList.clear()
            mSmartRefreshLayout?.setNoMoreData(true) // 一页完事儿就没有更多
            val resultTemplates = result?.templates
            if (!resultTemplates.isNullOrEmpty()) {
                // A template is kept only if its type is in TEMPLATE_SUPPORT, its fetchCount is
                // above zero (null counts as 0) and it has at least one item. For example,
                // fetchCount 3 with null items is dropped.
                resultTemplates.forEach { templateBeanCrm ->
                    if(ConstantUtils.TEMPLATE_SUPPORT.contains(templateBeanCrm.templateType)
                        && (templateBeanCrm.fetchCount?:0) > 0
                        && (templateBeanCrm.items?.size?:0) > 0){
                        observableList.add(
                            TemplateItemChildViewModel(
                                this@VideoViewModel,
                                templateBeanCrm,
                                null,
                                isWifi,
                                MutableLiveData(true)
                            )
                        )
                    }
                }
            } else {
                // Shown only when the response has no templates at all, not when every template
                // was filtered out.
                showToast("数据为空")
            }
            // Decided after filtering: two templates that are both unsupported give no toast but
            // still give the empty state.
            if (observableList.isEmpty()) {
                dataState.value = ConstantUtils.DATA_STATE_ISEMPTY
            } else {
                dataState.value = ConstantUtils.DATA_STATE_SUCCESS
            }
        }
        // Any network error shows the error state, even if rows from an earlier load are still in
        // the list.
        sendRequestAction.loadNetErrorFailure { _, _, _ ->
            dataState.value = ConstantUtils.DATA_STATE_NET_ERROE
        }
        sendRequestAction.loadDataFailure { _, _, message ->
            message?.apply {
                showToast(this)
            }
            // The list is not cleared on failure, so rows from an earlier load stay visible and
            // keep the success state.
            if (observableList.isEmpty()) {
                dataState.value = ConstantUtils.DATA_STATE_ISEMPTY
            } else {
                dataState.value = ConstantUtils.DATA_STATE_SUCCESS
            }
        }
        // Closes whichever progress UI this call started; the layout is null when the call came
        // from dataRefresh.
        sendRequestAction.endNetworkRequest {
            mSmartRefreshLayout?.finishRefresh()
            dismissDialog()
        }

        // 为 true 时 code 为 0 即视为成功
        val checkCode = false
        // Any exception thrown inside the coroutine is reported as a network error with code -520
        // and the exception message (empty if it has none). End handling still runs, so the dialog
        // and the spinner are closed.
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable ->
            sendRequestAction.netErrorFailure?.invoke(null, -520, throwable.message ?: "")
            sendRequestAction.endNetworkRequest.invoke()
        }) {
            // 需要登录但本地没有用户信息时直接跳转登录页
            if (sendRequestAction.isNeedLogin && TextUtils.isEmpty(SPUtils.getString(ConstantUtils.SP_USER_UUID))) {
                // The request is never sent here: the login screen opens, failure is reported with
                // the no-login code, end handling runs, and the coroutine returns.
                ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
                sendRequestAction.loadFailure.invoke(null, AuthNetCodeRule.CODE_no_login, "未登录")
                sendRequestAction.endNetworkRequest.invoke()
                return@launch
            }
            sendRequestAction.startNetworkRequest.invoke()
            val response = sendRequestAction.sendRequestApi.invoke()
            if (checkCode && response != null && response.code == 0) {
                sendRequestAction.loadSuccess.invoke(response.result, response.message ?: "请求成功")
            } else {
                // A null response has a null code, so it falls to the else branch and fails with
                // null arguments.
                when (response?.code) {
                    NetCodeRule.CODE_sucess -> {
                        sendRequestAction.loadSuccess.invoke(response.result, response?.message ?: "请求成功")
                    }
                    // These three codes count as an expired login.
                    NetCodeRule.CODE_no_login,
                    NetCodeRule.CODE_login_pass_time,
                    NetCodeRule.CODE_login_other -> {
                        // 登录失效：清空页面和本地数据后重新登录
                        AppManager.instance.clearActivity()
                        // Activities and stored preferences are cleared before the login screen is
                        // opened, and the failure is still reported so the page state is updated.
                        SPUtils.clear()
                        ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
                        sendRequestAction.loadFailure.invoke(response?.result, response?.code, response?.message)
                    }
                    else -> {
                        sendRequestAction.loadFailure.invoke(response?.result, response?.code, response?.message)
                    }
                }
            }
            // Runs after any response code. If an exception was thrown, this line is not reached
            // and the exception handler calls end handling instead.
            sendRequestAction.endNetworkRequest.invoke()
        }
    }

}
