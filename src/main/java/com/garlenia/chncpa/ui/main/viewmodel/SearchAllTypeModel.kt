/*
 * Runs the "all" search over every category in one request. doSearch signs and posts a JSON body
 * built from keyword, and on success rebuilds observableList with one SearchAllItemViewModel group
 * for each titleTabs entry that has results. It also writes each tab's hit count into the tab
 * object and fires updateTypeNum. reDoSearch skips the request when the keyword is unchanged and
 * results are already shown. typePosition is set by a group's "more" click to ask for a switch to
 * that category.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.garlenia.chncpa.R
import com.google.gson.Gson
import com.km.kmbaselib.base.binding.commend.BindingAction
import com.km.kmbaselib.base.binding.commend.BindingCommand
import com.km.kmbaselib.base.viewmodel.KmBaseViewModel
import com.km.kmbaselib.business.bean.SearchResultBean
import com.km.kmbaselib.business.bean.SearchResultTypeBean
import com.km.kmbaselib.business.bean.SearchTabDataBean
import com.km.kmbaselib.business.bean.requset.CommandHeader
import com.km.kmbaselib.business.bean.requset.SearchInfoCommon
import com.km.kmbaselib.business.bean.requset.SearchInfoData
import com.km.kmbaselib.business.network.AppDataRepository
import com.km.kmbaselib.business.network.AppInjection
import com.km.kmbaselib.ext.callAuthForApiRequest
import com.km.kmbaselib.rxbus.event.SingleLiveEvent
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.SPUtils
import com.tencent.mmkv.MMKV
import me.tatarka.bindingcollectionadapter2.OnItemBind
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

/**
 * 搜索“全部”页 viewmodel：一次搜索所有分类，每个分类一组
 */
class SearchAllTypeModel(application: Application) : KmBaseViewModel(application) {

    // 记录搜索框上次输入的内容
    var oldSearchText: String? = null

    // 以下三个由 SearchActivity 的 viewmodel 传入
    var keyword = MutableLiveData<String>()
    /**
     * doSearch changes num on these tab objects in place rather than replacing the list, so anyone
     * holding the same objects sees the new counts once updateTypeNum fires.
     */
    var titleTabs = MutableLiveData<ArrayList<SearchTabDataBean>>()
    var typePosition: MutableLiveData<String> = MutableLiveData()

    // 刷新缓存的 历史记录
    var updateHistory = SingleLiveEvent<Boolean>()

    // 刷新类目的 数量
    var updateTypeNum = SingleLiveEvent<Boolean>()

    val observableList = ObservableArrayList<SearchAllItemViewModel>()

    /**
     * The layout is chosen per group: a group whose data list is empty gets the empty-result
     * layout, and any other group gets the normal group layout.
     */
    val itemBinding: OnItemBind<SearchAllItemViewModel> = OnItemBind<SearchAllItemViewModel> { itemBinding, _, item ->
        itemBinding.set(41, if (item.data.isEmpty()) R.layout.item_search_empty else R.layout.item_search_all)
    }

    private val homeRepository: AppDataRepository by lazy { AppInjection.provideAppDataRepository() }

    /**
     * 清空历史记录
     */
    var deleteClick = BindingCommand<Boolean>(BindingAction {
        val mmkv = MMKV.defaultMMKV()
        // The key is removed and updateHistory fires only when MMKV is available and a history
        // entry exists, so clearing an already empty history sends no event.
        if (mmkv != null && mmkv.containsKey(ConstantUtils.SERRCH_HISTORY_KEY)) {
            mmkv.removeValueForKey(ConstantUtils.SERRCH_HISTORY_KEY)
            updateHistory.call()
        }
    })

    /**
     * 关键字和上次不一致或列表为空时重新查询
     */
    fun reDoSearch() {
        // Example: "a" was searched and its results are shown, and the page reopens with "a", so
        // no request is made. With "b", or with "a" after a search left the list empty, doSearch
        // runs.
        if (oldSearchText != keyword.value || observableList.isEmpty()) {
            doSearch()
        }
    }

    override fun dataRefresh() {
        super.dataRefresh()
        showDialog("刷新中...")
        doSearch()
    }

    /**
     * 搜索全部分类
     */
    fun doSearch() {
        // The keyword is recorded before the request, so after a failed search reDoSearch retries
        // only if the list is empty.
        oldSearchText = keyword.value ?: ""
        val uuid = SPUtils.getString(ConstantUtils.SP_USER_UUID) ?: ""
        // One timestamp feeds both getSignString and the CommandHeader, so the signature and the
        // time sent in the header always match.
        val systemTime = System.currentTimeMillis()
        val sign = getSignString(systemTime.toString(), ConstantUtils.HUIYUAN_SERCET)
        val commandHeader = CommandHeader(ConstantUtils.HUIYUAN_APPID, sign ?: "", systemTime)
        val searchInfoData = SearchInfoData(
            ConstantUtils.HUIYUAN_PRODUCTID, uuid, keyword.value ?: "",
            SearchType.ALL.type, 0, 3
        )
        val searchInfoCommon = SearchInfoCommon(commandHeader, searchInfoData, ConstantUtils.HUIYUAN_TOKEN)
        val requestBody = RequestBody.create(
            "application/json; charset=UTF-8".toMediaTypeOrNull(),
            Gson().toJson(searchInfoCommon)
        )
        viewModelScope.callAuthForApiRequest<SearchResultTypeBean>(false) {
            sendRequestApi { homeRepository.postSearch(requestBody) }
            startNetworkRequest { showDialog() }
            // Groups follow titleTabs order, not response order. Every tab is reset to num 0
            // first, so a type missing from OBJTYPES shows 0, and a tab with no results gets no
            // group.
            loadDataSuccess { result, _ ->
                observableList.clear()
                (titleTabs.value ?: arrayListOf()).forEach { tab ->
                    tab.num = 0
                    // If OBJTYPES lists the same type twice, the later count overwrites the
                    // earlier one.
                    result?.OBJTYPES?.forEach {
                        if (tab.tabType == it.value) {
                            tab.num = it.count
                        }
                    }
                    // Tab types with no branch in typeList, such as all, recommend or quanquku,
                    // get null here and never produce a group.
                    val list = typeList(result, tab.tabType)
                    if (!list.isNullOrEmpty()) {
                        observableList.add(
                            SearchAllItemViewModel(
                                this@SearchAllTypeModel,
                                list.map { SearchAllTypeItemViewModel(this@SearchAllTypeModel, it) },
                                tab.title,
                                tab.tabType,
                                tab.image ?: ""
                            )
                        )
                    }
                }
                // This fires on every successful response, including one that produced no groups,
                // so counts that were reset to 0 are also pushed out.
                updateTypeNum.call()
                dataState.value = if (observableList.isEmpty()) {
                    ConstantUtils.DATA_STATE_ISEMPTY
                } else {
                    ConstantUtils.DATA_STATE_SUCCESS
                }
            }
            // A failure leaves observableList and the tab counts as they were; only the data state
            // changes.
            loadDataFailure { _, _, _ ->
                dataState.value = ConstantUtils.DATA_STATE_NET_ERROE
            }
            endNetworkRequest { dismissDialog() }
        }
    }

    /**
     * 一个分类的结果
     */
    private fun typeList(result: SearchResultTypeBean?, type: String): List<SearchResultBean>? {
        // Example: tabType "videolist" returns result.videolist.data. Any type without a matching
        // branch returns null.
        return when (type) {
            SearchType.VIDEO.type -> result?.video?.data
            SearchType.VIDEO_LIST.type -> result?.videolist?.data
            SearchType.AUDIO.type -> result?.audio?.data
            SearchType.AUDIO_LIST.type -> result?.audiolist?.data
            SearchType.YIN_YUE_AUDIO.type -> result?.yinyuechongaudio?.data
            SearchType.YIN_YUE_AUDIO_LIST.type -> result?.yinyuechongaudiolist?.data
            SearchType.ARTICLE.type -> result?.article?.data
            SearchType.FEE_AUDIO.type -> result?.fee_audio?.data
            SearchType.FEE_AUDIO_LIST.type -> result?.fee_audiolist?.data
            SearchType.FEE_CLOLUMN.type -> result?.fee_clolumn?.data
            else -> null
        }
    }
}

/**
 * “更多”：切到该分类的标签页
 */
fun moreClickAction(parent: KmBaseViewModel, item: SearchAllItemViewModel): BindingAction {
    // Only a SearchAllTypeModel parent reacts. For any other parent the safe cast yields null and
    // the click does nothing.
    return BindingAction {
        (parent as? SearchAllTypeModel)?.typePosition?.value = item.type
    }
}
