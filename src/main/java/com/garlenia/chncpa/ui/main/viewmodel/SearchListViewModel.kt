/*
 * Runs a paged, signed search request and turns its result into the bound item list and per-tab
 * counts. doSearch builds a JSON body from keyword, type and pageNum and sends it through a
 * SendAuthRequestAction inside viewModelScope. On success it replaces the list when pageNum is 0
 * or appends to it otherwise, and handleData then updates totalNum, pageNum and dataState.
 * Pull-to-refresh, dataRefresh and reDoSearch reset pageNum to 0 first, while load-more only
 * searches while the list holds fewer items than totalNum. oldSearchText is shared between calls
 * so that a late response for an older keyword is dropped, and updateHistory and updateTypeNum are
 * one-shot signals to the view.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import android.app.Application
import android.text.TextUtils
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.alibaba.android.arouter.launcher.ARouter
import com.garlenia.chncpa.R
import com.google.gson.Gson
import com.km.kmbaselib.base.AppManager
import com.km.kmbaselib.base.binding.commend.BindingAction
import com.km.kmbaselib.base.binding.commend.BindingCommand
import com.km.kmbaselib.base.binding.commend.BindingConsumer
import com.km.kmbaselib.base.viewmodel.KmBaseViewModel
import com.km.kmbaselib.business.bean.SearchResultTypeBean
import com.km.kmbaselib.business.bean.SearchTabDataBean
import com.km.kmbaselib.business.bean.requset.CommandHeader
import com.km.kmbaselib.business.bean.requset.SearchInfoCommon
import com.km.kmbaselib.business.bean.requset.SearchInfoData
import com.km.kmbaselib.business.network.AppDataRepository
import com.km.kmbaselib.business.network.AppInjection
import com.km.kmbaselib.ext.AuthNetCodeRule
import com.km.kmbaselib.ext.SendAuthRequestAction
import com.km.kmbaselib.ext.showToast
import com.km.kmbaselib.rxbus.event.SingleLiveEvent
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.MyLogger
import com.km.kmbaselib.utils.SPUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.mmkv.MMKV
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import me.tatarka.bindingcollectionadapter2.OnItemBind
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

/**
 * 搜索界面  viewmodel
 */
class SearchListViewModel(application: Application) : KmBaseViewModel(application) {

    // 请求页码
    var pageNum = 0

    // 返回的总数
    private var totalNum = 0

    // 本次返回是否已提示过数据为空
    private var emptyToastShown = false

    // 记录搜索框上次输入的内容
    var oldSearchText = ""

    /**
     * The selected category: its value is sent as the request type and decides which section of
     * the result fills observableList.
     */
    var type = MutableLiveData<String>()
    /**
     * The search text: null is sent as an empty string, and a value that is blank after trimming
     * lowers the page size to 3.
     */
    var keyword = MutableLiveData<String>()
    /**
     * Tabs whose num is reset and recounted from OBJTYPES on every accepted response; a null value
     * means no tab is counted.
     */
    var titleTabs = MutableLiveData<ArrayList<SearchTabDataBean>>()

    // 刷新缓存的 历史记录
    var updateHistory = SingleLiveEvent<Boolean>()

    // 刷新类目的 数量
    var updateTypeNum = SingleLiveEvent<Boolean>()

    //observer视图列表
    val observableList = ObservableArrayList<SearchVideoItemViewModel>()

    //视图切换调起
    val itemBinding: OnItemBind<SearchVideoItemViewModel> = OnItemBind<SearchVideoItemViewModel> { itemBinding, _, item ->
        when (item.data.OBJECTTYPE) {
            // Every branch sets the same binding variable id 41 and only the layout differs; an
            // OBJECTTYPE that matches none of the listed SearchType values falls back to the video
            // layout.
            SearchType.VIDEO.type -> {
                itemBinding.set(41, R.layout.item_search_video)
            }
            SearchType.VIDEO_LIST.type -> {
                itemBinding.set(41, R.layout.item_search_videolist)
            }
            SearchType.AUDIO.type -> {
                itemBinding.set(41, R.layout.item_search_single_music)
            }
            SearchType.AUDIO_LIST.type -> {
                itemBinding.set(41, R.layout.item_search_audio_music)
            }
            SearchType.YIN_YUE_AUDIO_LIST.type -> {
                itemBinding.set(41, R.layout.item_search_voice_performance_list)
            }
            SearchType.YIN_YUE_AUDIO.type -> {
                itemBinding.set(41, R.layout.item_search_voice_performance)
            }
            SearchType.ARTICLE.type -> {
                itemBinding.set(41, R.layout.item_search_news)
            }
            SearchType.FEE_AUDIO_LIST.type -> {
                itemBinding.set(41, R.layout.item_search_vip_music_package)
            }
            SearchType.FEE_AUDIO.type -> {
                itemBinding.set(41, R.layout.item_search_vip_single_music)
            }
            SearchType.FEE_CLOLUMN.type -> {
                itemBinding.set(41, R.layout.item_search_vip_music_service)
            }
            else -> {
                itemBinding.set(41, R.layout.item_search_video)
            }
        }
    }


    // 仓库模型
    private val homeRepository: AppDataRepository by lazy { AppInjection.provideAppDataRepository() }

    /**
     * 清空历史记录
     */
    var deleteClick = BindingCommand<Boolean>(object : BindingAction {
        // updateHistory fires only when the history key existed and was removed, so clicking again
        // on an empty history sends no signal; a null default instance is ignored.
        override fun call() {
            val mmkv = MMKV.defaultMMKV()
            if (mmkv != null && mmkv.containsKey(ConstantUtils.SERRCH_HISTORY_KEY)) {
                mmkv.removeValueForKey(ConstantUtils.SERRCH_HISTORY_KEY)
                updateHistory.call()
            }
        }
    })

    /**
     * 下拉刷新
     */
    var onRefresh = BindingCommand(object : BindingConsumer<SmartRefreshLayout> {
        override fun call(refreshLayout: SmartRefreshLayout) {
            // Resetting to the first page makes the success path clear the list instead of
            // appending to it.
            pageNum = 0
            doSearch(refreshLayout)
        }
    })

    /**
     * 上拉加载
     */
    var onLoadMore = BindingCommand(object : BindingConsumer<SmartRefreshLayout> {
        override fun call(refreshLayout: SmartRefreshLayout) {
            // totalNum comes from the last handleData call. For example, 20 items shown with a
            // total of 25 still loads, while 25 of 25 skips the request and finishes with the
            // no-more-data flag.
            if (observableList.size < totalNum) {
                doSearch(refreshLayout)
            } else {
                // 加载全部
                refreshLayout.finishLoadMore(0, true, true)
            }
        }
    })

    /**
     * 重新进行查询 和之前的关键字不一致
     */
    fun reDoSearch() {
        // The request is skipped when the same keyword is already shown with results, so the list
        // and its page position survive; an empty list always retries.
        if (oldSearchText != keyword.value || observableList.isEmpty()) {
            pageNum = 0
            doSearch(null)
        }
    }

    /**
     * 刷新
     */
    override fun dataRefresh() {
        super.dataRefresh()

        // pageNum is reset so the response replaces the list; no layout is passed, so no refresh
        // or load-more animation is finished.
        pageNum = 0
        showDialog("刷新中...")
        doSearch(null)
    }

    /**
     * 搜索接口
     */
    fun doSearch(mSmartRefreshLayout: SmartRefreshLayout?) {
        //记录搜索词
        oldSearchText = keyword.value ?: ""
        // A snapshot of the keyword for this call. oldSearchText is overwritten by every later
        // doSearch, so comparing the two on success shows whether a newer keyword was searched in
        // the meantime.
        val searchText = oldSearchText
        // A missing user id is sent as an empty string; the same preference key is checked again
        // in the coroutine for the login redirect.
        val uuid = SPUtils.getString(ConstantUtils.SP_USER_UUID) ?: ""
        // 当前应用 毫秒数
        val systemTime = System.currentTimeMillis(); //长度13
        // 获取签名
        val string = getSignString(systemTime.toString(), ConstantUtils.HUIYUAN_SERCET)

        // The header carries the app id, the signature computed from systemTime, and that same
        // systemTime, so both must come from one reading; a null signature is sent as an empty
        // string.
        var commandHeader = CommandHeader(ConstantUtils.HUIYUAN_APPID, string
            ?: "", systemTime)

        // pageNum is a page index, not an item offset: it is 0 for the first page and grows by one
        // per non-empty page in handleData. The page size is 3 for a null or whitespace-only
        // keyword and 10 otherwise; for example, "  " trims to empty and asks for 3.
        var searchInfoData = SearchInfoData(ConstantUtils.HUIYUAN_PRODUCTID,  uuid , keyword.value ?: "",
            type.value ?: "", pageNum,
            if (TextUtils.isEmpty(keyword.value?.trim())) 3 else 10
        )

        val searchInfoCommon = SearchInfoCommon(commandHeader, searchInfoData,ConstantUtils.HUIYUAN_TOKEN)

        // The request is serialized with a new Gson instance and sent as a JSON body declared as
        // UTF-8.
        val requestBodyStr = Gson().toJson(searchInfoCommon)

        val requestBody =
            RequestBody.create("application/json; charset=UTF-8".toMediaTypeOrNull(), requestBodyStr)
        //ACTION
        val action = SendAuthRequestAction<SearchResultTypeBean>(false)
        // The calls below only register behaviour; nothing runs until the coroutine at the end of
        // this method invokes the action's callbacks.
        action.sendRequestApi { homeRepository.postSearch(requestBody) }
        action.startNetworkRequest { showDialog() }
        action.loadDataSuccess { result, _ ->
            if (searchText != oldSearchText) {
                // 关键字已变化，忽略旧的返回
                mSmartRefreshLayout?.finishRefresh()
                mSmartRefreshLayout?.finishLoadMore()
                return@loadDataSuccess
            }
            // Cleared for each accepted response so that handleData can record that it already
            // showed the empty toast, which keeps the check after the when from showing it a
            // second time.
            emptyToastShown = false
            // pageNum still holds the requested page here, because handleData increments it only
            // later; 0 means this response replaces the list.
            if (pageNum == 0) {
                mSmartRefreshLayout?.finishRefresh(true)
                //清空List
                observableList.clear()
            } else {
                mSmartRefreshLayout?.finishLoadMore(true)
            }

            (titleTabs.value ?: arrayListOf<SearchTabDataBean>()).forEach {
                // Zeroed first so that a category absent from OBJTYPES shows 0 rather than the
                // previous keyword's count; tab types outside the listed SearchType values keep 0.
                it.num = 0
                when(it.tabType) {
                    SearchType.ARTICLE.type -> {
                        // 文章
                        tabCount(result,it)
                    }
                    SearchType.AUDIO.type -> {
                        // 音频
                        tabCount(result,it)
                    }
                    SearchType.AUDIO_LIST.type -> {
                        // 音频列表
                        tabCount(result,it)
                    }
                    SearchType.FEE_AUDIO.type -> {
                        //vip单曲
                        tabCount(result,it)
                    }
                    SearchType.FEE_AUDIO_LIST.type -> {
                        // vip音乐包
                        tabCount(result,it)
                    }
                    SearchType.FEE_CLOLUMN.type -> {
                        //vip专栏
                        tabCount(result,it)
                    }
                    SearchType.VIDEO.type -> {
                        // 视频
                        tabCount(result,it)
                    }
                    SearchType.VIDEO_LIST.type -> {
                        // 演出
                        tabCount(result,it)
                    }
                    SearchType.YIN_YUE_AUDIO.type -> {
                        //音悦单个
                        tabCount(result,it)
                    }
                    SearchType.YIN_YUE_AUDIO_LIST.type -> {
                        //音悦列表
                        tabCount(result,it)
                    }
                }
            }

            // Only the section matching the selected type is read. If that section or its data is
            // null, handleData is not called, so totalNum and pageNum keep their old values.
            when (type.value) {

                SearchType.AUDIO_LIST.type -> {
                    // 处理音频列表分类
                    result?.audiolist?.data?.let { list ->
                        list.forEach {
                            // The third argument is a label passed only for the three list-style
                            // sections: audio list, video list and vip music package.
                            observableList.add(SearchVideoItemViewModel(this@SearchListViewModel, it,"曲目"))
                        }
                        // Called after appending, with this page's size and the server total; for
                        // example, a first page of 10 with a total of 25 leaves pageNum at 1 and
                        // totalNum at 25.
                        handleData(list.size, result?.audiolist?.total ?: 0)
                    }
                }
                SearchType.AUDIO.type -> {
                    // 处理音频分类
                    result?.audio?.data?.let { list ->
                        list.forEach {
                            observableList.add(SearchVideoItemViewModel(this@SearchListViewModel, it))
                        }
                        handleData(list.size, result?.audio?.total ?: 0)
                    }
                }
                SearchType.ARTICLE.type -> {
                    // 处理文章分类
                    result?.article?.data?.let { list ->
                        list.forEach {
                            observableList.add(SearchVideoItemViewModel(this@SearchListViewModel, it))
                        }
                        handleData(list.size, result?.article?.total ?: 0)
                    }
                }
                SearchType.VIDEO_LIST.type -> {
                    // 处理演出列表分类
                    result?.videolist?.data?.let { list ->
                        list.forEach {
                            observableList.add(SearchVideoItemViewModel(this@SearchListViewModel, it,"视频"))
                        }
                        handleData(list.size, result?.videolist?.total ?: 0)
                    }
                }
                SearchType.VIDEO.type -> {
                    // 处理视频分类
                    result?.video?.data?.let { list ->
                        list.forEach {
                            observableList.add(SearchVideoItemViewModel(this@SearchListViewModel, it))
                        }
                        handleData(list.size, result?.video?.total ?: 0)
                    }
                }
                SearchType.YIN_YUE_AUDIO_LIST.type -> {
                    // 处理音悦列表分类
                    result?.yinyuechongaudiolist?.data?.let { list ->
                        list.forEach {
                            observableList.add(SearchVideoItemViewModel(this@SearchListViewModel, it))
                        }
                        handleData(list.size, result?.yinyuechongaudiolist?.total ?: 0)
                    }
                }
                SearchType.YIN_YUE_AUDIO.type -> {
                    // 处理音悦单个分类
                    result?.yinyuechongaudio?.data?.let { list ->
                        list.forEach {
                            observableList.add(SearchVideoItemViewModel(this@SearchListViewModel, it))
                        }
                        handleData(list.size, result?.yinyuechongaudio?.total ?: 0)
                    }
                }

                SearchType.FEE_AUDIO_LIST.type -> {
                    // 处理vip音乐包分类
                    result?.fee_audiolist?.data?.let { list ->
                        list.forEach {
                            observableList.add(SearchVideoItemViewModel(this@SearchListViewModel, it,"单曲"))
                        }
                        handleData(list.size, result?.fee_audiolist?.total ?: 0)
                    }
                }
                SearchType.FEE_AUDIO.type -> {
                    // 处理vip单曲分类
                    result?.fee_audio?.data?.let { list ->
                        list.forEach {
                            observableList.add(SearchVideoItemViewModel(this@SearchListViewModel, it))
                        }
                        handleData(list.size, result?.fee_audio?.total ?: 0)
                    }
                }
                SearchType.FEE_CLOLUMN.type -> {
                    // 处理vip专栏分类
                    result?.fee_clolumn?.data?.let { list ->
                        list.forEach {
                            observableList.add(SearchVideoItemViewModel(this@SearchListViewModel, it))
                        }
                        handleData(list.size, result?.fee_clolumn?.total ?: 0)
                    }
                }
            }
            // Runs after handleData and overrides its dataState. A first page whose section is
            // null reaches here with no toast shown yet, so the empty toast appears exactly once
            // either way.
            if (observableList.size == 0) {
                if (!emptyToastShown) showToast("搜索数据为空")
                dataState.value = ConstantUtils.DATA_STATE_ISEMPTY
            } else {
                dataState.value = ConstantUtils.DATA_STATE_SUCCESS
            }
            // Fired even when no items were added, so the view re-reads the tab counts set above.
            updateTypeNum.call()
        }
        action.loadDataFailure { _, _, _ ->
            // 加载失败后结束刷新或加载
            if (pageNum == 0) {
                // pageNum 0 still means the first page, because a failed request never increments
                // it.
                mSmartRefreshLayout?.finishRefresh()
            } else {
                mSmartRefreshLayout?.finishLoadMore()
            }
        }
        // Both the normal path and the exception handler invoke this callback, so the dialog is
        // also dismissed after a thrown network error.
        action.endNetworkRequest { dismissDialog() }

        // 网络异常时回调失败并结束请求
        val exceptionHandler = CoroutineExceptionHandler { _, exception ->
            MyLogger.e("异常处理", "Caught$exception")
            // The three listed network exceptions report -1 to loadFailure and -520 to
            // netErrorFailure when that is set; any other exception reports only loadFailure. Each
            // branch ends the request itself, because the coroutine stops at the throw and never
            // reaches its own endNetworkRequest.
            when (exception) {
                is UnknownHostException -> {
                    action.loadFailure.invoke(null, -1, "网络异常")
                    action.netErrorFailure?.invoke(null, -520, "网络异常")
                    action.endNetworkRequest.invoke()
                }
                is ConnectException -> {
                    action.loadFailure.invoke(null, -1, "网络连接异常")
                    action.netErrorFailure?.invoke(null, -520, "网络连接异常")
                    action.endNetworkRequest.invoke()
                }
                is SocketTimeoutException -> {
                    action.loadFailure.invoke(null, -1, "连接超时")
                    action.netErrorFailure?.invoke(null, -520, "连接超时")
                    action.endNetworkRequest.invoke()
                }
                else -> {
                    action.loadFailure.invoke(null, -1, "服务器异常")
                    action.endNetworkRequest.invoke()
                }
            }
        }
        // Runs on viewModelScope, so the request is cancelled when the ViewModel is cleared. If
        // the action requires login and no user id is stored, it opens the SMS login page, reports
        // a no-login failure and ends without calling the API.
        viewModelScope.launch(exceptionHandler) {
            // 需要登录但未登录时跳转登录页
            if (action.isNeedLogin && TextUtils.isEmpty(SPUtils.getString(ConstantUtils.SP_USER_UUID))) {
                ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
                action.loadFailure.invoke(null, AuthNetCodeRule.CODE_no_login, "未登录")
                action.endNetworkRequest.invoke()
                return@launch
            }
            action.startNetworkRequest.invoke()
            // Any exception thrown here goes to exceptionHandler. A null response matches no code
            // and is reported as a failure with null values.
            val response = action.sendRequestApi.invoke()
            when (response?.code) {
                AuthNetCodeRule.CODE_sucess -> {
                    // The result may be null, which is why the success handler reads every section
                    // with safe calls; a null message is replaced by a default.
                    action.loadSuccess.invoke(response.result, response?.message ?: "请求成功")
                }
                // An expired or replaced session clears every activity and all stored preferences,
                // including the user id, then opens the login page and still reports the failure.
                AuthNetCodeRule.CODE_no_login,
                AuthNetCodeRule.CODE_login_pass_time,
                AuthNetCodeRule.CODE_login_other -> {
                    // 登录失效 清空数据并重新登录
                    AppManager.instance.clearActivity()
                    SPUtils.clear()
                    ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
                    action.loadFailure.invoke(response?.result, response?.code, response?.message)
                }
                else -> {
                    action.loadFailure.invoke(response?.result, response?.code, response?.message)
                }
            }
            // Reached after the success, failure and session-expired branches alike, so the dialog
            // closes once per request.
            action.endNetworkRequest.invoke()
        }
    }

    /**
     * Sets the tab's num from the OBJTYPES entry whose value equals its tabType. If several
     * entries match, the last one wins; a null result or no match leaves num unchanged, which is 0
     * after the reset in doSearch.
     */
    fun tabCount(data:SearchResultTypeBean?,item:SearchTabDataBean){
        data?.OBJTYPES?.forEach {
            if(item.tabType == it.value){
                item.num = it.count
            }
        }
    }


    /**
     * 处理数据
     */
    private fun handleData(size: Int, total: Int) {
        // Overwritten on every handled page, so load-more always compares against the latest
        // total.
        totalNum = total
        if (size == 0) {
            // pageNum is still the page just requested: 0 means the whole search is empty, while
            // any other value means only a later page came back empty.
            if (pageNum == 0) {
                showToast("搜索数据为空")
                emptyToastShown = true
                dataState.value = ConstantUtils.DATA_STATE_ISEMPTY
            } else {
                // The list keeps its earlier items, so the state stays at success.
                showToast("暂无更多数据")
                dataState.value = ConstantUtils.DATA_STATE_SUCCESS
            }
        } else {
            // Incremented only for non-empty pages, so the next load-more asks for the following
            // page; after an empty page, the next attempt repeats the same pageNum.
            pageNum += 1
            // 加载成功 初始化数据
            dataState.value = ConstantUtils.DATA_STATE_SUCCESS
        }
    }


}
