/*
 * Loads one page's templates from the repository by `pageid`, filters them into `observableList`
 * as child view models, and picks a row layout for each by template type. A pull-to-refresh or
 * `dataRefresh` calls `getTemplateById`. That method first registers callbacks on a
 * `SendRequestAction`, then runs them itself in a coroutine in this order: login check, start,
 * request, dispatch by response code, end. `dataState` tells the view whether to show content, the
 * empty layout or the network-error layout. The end step closes the dialog and stops the refresh
 * animation.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.business.network.AppInjection
import android.app.Application
import android.text.TextUtils
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.alibaba.android.arouter.launcher.ARouter
import com.garlenia.chncpa.BR
import com.garlenia.chncpa.R
import com.km.kmbaselib.base.AppManager
import com.km.kmbaselib.base.binding.commend.BindingCommand
import com.km.kmbaselib.base.binding.commend.BindingConsumer
import com.km.kmbaselib.base.viewmodel.KmBaseViewModel
import com.km.kmbaselib.business.bean.PageBean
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
import me.tatarka.bindingcollectionadapter2.ItemBinding
import me.tatarka.bindingcollectionadapter2.OnItemBind

class TemplateHomeViewModel(application: Application): KmBaseViewModel(application) {

    /**
     * Created on first access, so no repository is obtained until the first request runs.
     */
    private val homeRepository: AppDataRepository by lazy { AppInjection.provideAppDataRepository() }

    //参数
    var pageid: String = ""
    var index: Int = 0
    //标题
    var pageidTitle: MutableLiveData<String> = MutableLiveData()

    //界面状态管理者
    val observableList = ObservableArrayList<TemplateItemChildViewModel>()
    /**
     * The list adapter calls this for each position to choose that row's layout; the work is done
     * in `bindItemLayout`.
     */
    val itemBinding: OnItemBind<TemplateItemChildViewModel> =
        OnItemBind { itemBinding, position, item -> bindItemLayout(itemBinding, position, item) }
    private fun bindItemLayout(itemBinding: ItemBinding<*>, position: Int, item: TemplateItemChildViewModel) {
        // This is the fallback layout when `templateBean` is null or its type matches no branch
        // below. Only types in `TEMPLATE_SUPPORT` are added to the list in the first place.
        var vId = R.layout.item_template_banner_two

        // A null `templateBean` makes the subject null, which matches none of the constants, so
        // `vId` keeps the default.
        when(item.templateBean?.templateType){
            ConstantUtils.TEMPLATE_TYPE_BANNER->{
                vId = R.layout.item_template_banner
            }
            ConstantUtils.TEMPLATE_TYPE_CLASSICAL->{
                vId = R.layout.item_template_classical_100
            }
            ConstantUtils.TEMPLATE_TYPE_ONE_BIG_TWO_PIC->{
                vId = R.layout.item_template_onebigtwopicture
            }
            ConstantUtils.TEMPLATE_TYPE_ONE_BIG_THREE_PIC->{
                vId = R.layout.item_template_onebigthirdpicture
            }
            ConstantUtils.TEMPLATE_TYPE_BANNER_TWO->{
                vId = R.layout.item_template_banner_two
            }
            ConstantUtils.TEMPLATE_TYPE_SCROLL_SQUARE->{
                vId = R.layout.item_template_scroll_square
            }
            ConstantUtils.TEMPLATE_TYPE_LEFT_PIC_RIGHT_TEXT->{
                vId = R.layout.item_template_leftpic_righttext_list
            }
            ConstantUtils.TEMPLATE_TYPE_HOR_SCROLL_AUDIO->{
                vId = R.layout.item_template_horscroll_audio
            }
            ConstantUtils.TEMPLATE_TYPE_LEFT_SMALL_PIC_RIGHT_TEXT->{
                vId = R.layout.item_template_left_small_pic_right_text_list
            }
            ConstantUtils.TEMPLATE_TYPE_ONE_LINE_THREE_PIC->{
                vId = R.layout.item_template_oneline_threepic_list
            }
            ConstantUtils.TEMPLATE_TYPE_ONE_LINE_ONE_PIC->{
                vId = R.layout.item_template_video_list
            }
            ConstantUtils.TEMPLATE_TYPE_LIVE->{
                vId = R.layout.item_template_live_list
            }
            ConstantUtils.TEMPLATE_TYPE_AUDIO_TYPE->{
                vId = R.layout.item_template_audio_list
            }
            ConstantUtils.TEMPLATE_MUSIC_254_TYPE->{
                vId = R.layout.item_template_music_type
            }
            ConstantUtils.TEMPLATE_MUSIC_255_TYPE->{
                vId = R.layout.item_template_live_255list
            }
            ConstantUtils.TEMPLATE_TYPE_AUDIOLIST->{
                vId = R.layout.item_template_audio_group
            }
        }
        //绑定视图，指定 variableId
        itemBinding.set(BR.mTemplateItemChildViewModel, vId)
    }

    //刷新布局
    override fun dataRefresh() {
        // Passes null because there is no refresh layout to finish here. The dialog shown just
        // before is closed in `endNetworkRequest`.
        super.dataRefresh()
        showDialog("刷新中...")
        getTemplateById(null)
    }

    /*<<<<<<<<<<<<<<<<<<<<<<<请求接口>>>>>>>>>>>>>>>>>>>>>>>>*/

    /**
     *  首页 请求分页
     */
    fun getTemplateById(mSmartRefreshLayout: SmartRefreshLayout?){
        //只请求数据
        val action = SendRequestAction<PageBean>(false).apply {
            // The lambdas registered here are only stored; they run later, in order, inside the
            // `launch` block below.
            sendRequestApi { homeRepository.getTemplateById(pageid) }
            startNetworkRequest { }
            // On a network error the view switches to its network-error layout.
            loadNetErrorFailure { _, _, _ ->
                dataState.value = ConstantUtils.DATA_STATE_NET_ERROE
            }
            // The list is cleared first, so each successful load replaces the earlier page rather
            // than appending to it.
            loadDataSuccess { result, _ ->
                observableList.clear()

                var hasTemplate = true
                // A null result, or a null or empty template list, skips the loop and shows the
                // "数据为空" toast.
                if (result == null || result.templates.isNullOrEmpty()) {
                    hasTemplate = false
                }
                if(hasTemplate) {
                    for (i in 0 until result!!.templates!!.size) {
                        val item = result.templates!![i]
                        // With `OLD_ID_SHOW` on, templates titled "banner", "音乐商店" or "推荐" are
                        // also dropped; otherwise only the type and count checks apply.
                        if(ConstantUtils.OLD_ID_SHOW){
                            if (ConstantUtils.TEMPLATE_SUPPORT.contains(item.templateType)) {
                                if (ConstantUtils.OLD_ID_SHOW && !TextUtils.equals(item.title,"banner") && !TextUtils.equals(item.title,"音乐商店")
                                    && !TextUtils.equals(item.title,"推荐")) {
                                    // Null `fetchCount` and null `items` count as 0. For example,
                                    // fetchCount 3 with an empty items list is skipped, and
                                    // fetchCount 0 with 5 items is also skipped.
                                    if ((item.fetchCount ?: 0) > 0 && (item.items?.size ?: 0 )> 0) {
                                        observableList.add(
                                            TemplateItemChildViewModel(
                                                this@TemplateHomeViewModel,
                                                item, null, isWifi, MutableLiveData(true)
                                            )
                                        )
                                    }
                                }
                            }
                        }else {
                            // This is the same rule as above without the title filter. Each kept
                            // template gets a child view model with `isWifi` and a live flag set
                            // to true.
                            if (ConstantUtils.TEMPLATE_SUPPORT.contains(item.templateType)) {
                                if ((item.fetchCount ?: 0) > 0 && (item.items?.size ?: 0 )> 0) {
                                    observableList.add(
                                        TemplateItemChildViewModel(
                                            this@TemplateHomeViewModel,
                                            item, null, isWifi, MutableLiveData(true)
                                        )
                                    )
                                }
                            }
                        }
                    }
                }else{
                    showToast("数据为空")
                }
                //没有数据,显示空布局
                if (observableList.isEmpty()) {
                    dataState.value = ConstantUtils.DATA_STATE_ISEMPTY
                } else {
                    dataState.value = ConstantUtils.DATA_STATE_SUCCESS
                }
            }
            // The list is not cleared on failure. If an earlier load left items, the state stays
            // `SUCCESS` and the old rows remain visible.
            loadDataFailure { _, _, errorMessage ->
                errorMessage?.let {
                    // A null message, as when the response itself is null, shows no toast.
                    showToast(it)
                }
                //没有数据,显示空布局
                if (observableList.isEmpty()) {
                    dataState.value = ConstantUtils.DATA_STATE_ISEMPTY
                } else {
                    dataState.value = ConstantUtils.DATA_STATE_SUCCESS
                }
            }
            // This end step is reached on every path: success, failure, the not-logged-in early
            // return and the exception handler.
            endNetworkRequest {
                dismissDialog()
                mSmartRefreshLayout?.finishRefresh(true)
            }
        }

        //校验登录后发起请求，再按返回码分发结果
        val checkCode = false
        // An exception thrown inside the block sets the network-error state and runs the end step,
        // so the dialog and refresh animation still stop.
        viewModelScope.launch(CoroutineExceptionHandler { _, _ ->
            dataState.value = ConstantUtils.DATA_STATE_NET_ERROE
            action.endNetworkRequest.invoke()
        }) {
            // When the action needs login and no user uuid is stored, the code opens the SMS login
            // screen and reports failure with `CODE_no_login`. It then ends the request before
            // anything is sent.
            if (action.isNeedLogin && TextUtils.isEmpty(SPUtils.getString(ConstantUtils.SP_USER_UUID))) {
                ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
                action.loadFailure.invoke(null, AuthNetCodeRule.CODE_no_login, "未登录")
                action.endNetworkRequest.invoke()
                return@launch
            }
            // The order is start, send, dispatch, end. `sendRequestApi` suspends until the
            // repository returns.
            action.startNetworkRequest.invoke()
            val response = action.sendRequestApi.invoke()
            // `checkCode` is false, so this condition is false and the `when` below decides the
            // outcome.
            if (checkCode && response != null && response.code == 0) {
                action.loadSuccess.invoke(response.result, response.message ?: "请求成功")
            } else {
                when (response?.code) {
                    // A success code hands the result to the success callback, with "请求成功" as the
                    // message when the server sends none.
                    NetCodeRule.CODE_sucess -> {
                        action.loadSuccess.invoke(response!!.result, response.message ?: "请求成功")
                    }
                    // For any of these three login-expired codes, the code clears the activity
                    // stack and all stored preferences, then opens login. The failure callback
                    // still runs after that.
                    NetCodeRule.CODE_no_login,
                    NetCodeRule.CODE_login_pass_time,
                    NetCodeRule.CODE_login_other -> {
                        //登录失效，清空本地数据并跳转登录
                        AppManager.instance.clearActivity()
                        SPUtils.clear()
                        ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
                        action.loadFailure.invoke(response?.result, response?.code, response?.message)
                    }
                    else -> {
                        // Every other code, including a null response (code null), goes to the
                        // registered failure callback.
                        action.loadFailure.invoke(response?.result, response?.code, response?.message)
                    }
                }
            }
            action.endNetworkRequest.invoke()
        }
    }


    //是否有听单列表类型布局
    fun hasAudioList(): Boolean{
        // The scan stops at the first audio-list template and returns false for an empty list.
        var hasAudio = false
        for (item in observableList) {
            if (item.templateBean?.templateType == ConstantUtils.TEMPLATE_TYPE_AUDIOLIST) {
                hasAudio = true
                break
            }
        }
        return hasAudio
    }


    /**
     * Pull-to-refresh passes its layout so that `finishRefresh(true)` is called when the request
     * ends.
     */
    var onRefresh: BindingCommand<SmartRefreshLayout> = BindingCommand<SmartRefreshLayout>(object :
        BindingConsumer<SmartRefreshLayout> {
        override fun call(t: SmartRefreshLayout) {
            getTemplateById(t)
        }
    })

    //加载更多的监听
    var onLoadMore: BindingCommand<SmartRefreshLayout> = BindingCommand<SmartRefreshLayout>(object :
        BindingConsumer<SmartRefreshLayout> {
        override fun call(t: SmartRefreshLayout) {
            // There is no paging, so load-more finishes at once without a request.
            t.finishLoadMore()
        }
    })

}
