/*
 * Drives a paged store search screen and the actions offered on one chosen result. doSearch signs
 * a header with the current timestamp, posts keyword, type and pageNum as JSON, and on success
 * reads only the response list that matches type. Each entry of that list becomes a
 * SearchItemListMusicStoreViewModel appended to observableList, and handleData then advances
 * pageNum so the next load-more asks for the following page. moreMusic, moreMusicPackage or
 * moreMusicService must run before any action: they store the tapped result in currentMusic,
 * currentMusicPackageBean or currentMusicServiceBean, fetch its collection status into
 * isCollected, and fire showActionDialog. Buying, cart, download and collection methods then
 * branch on type.value to pick which stored result to use, and the three pay lookups end by
 * emitting mGotoNewSureOrder for observers.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import androidx.lifecycle.viewModelScope
import android.app.Application
import android.text.TextUtils
import android.util.Log

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData

import com.alibaba.android.arouter.launcher.ARouter
import com.aliyun.atm.analytics.ATMEvent
import com.garlenia.chncpa.BR
import com.garlenia.chncpa.R
import com.garlenia.chncpa.ui.main.fragment.SearchListMusicStoreFragment
import com.garlenia.chncpa.utils.TimeUtils
import com.google.gson.Gson
import com.km.kmbaselib.atm.AtmManager
import com.km.kmbaselib.base.binding.commend.BindingCommand
import com.km.kmbaselib.base.binding.commend.BindingConsumer
import com.km.kmbaselib.base.viewmodel.KmBaseViewModel
import com.km.kmbaselib.business.bean.CollectionStatusBean
import com.km.kmbaselib.business.bean.MusicPackageBean
import com.km.kmbaselib.business.bean.NewPayParagramBean
import com.km.kmbaselib.business.bean.PayGoodsBean
import com.km.kmbaselib.business.bean.PayParagramBean
import com.km.kmbaselib.business.bean.SearchResultBean
import com.km.kmbaselib.business.bean.SearchResultTypeBean
import com.km.kmbaselib.business.bean.requset.CommandHeader
import com.km.kmbaselib.business.bean.requset.HuiYuanData
import com.km.kmbaselib.business.bean.requset.MusicPackageDetalisCommon
import com.km.kmbaselib.business.bean.requset.ParamsMusicPackageDetalisData
import com.km.kmbaselib.business.bean.requset.ParamsPayVmsData
import com.km.kmbaselib.business.bean.requset.PayCardInfoTypeCommon
import com.km.kmbaselib.business.bean.requset.Rule
import com.km.kmbaselib.business.bean.requset.SearchInfoCommon
import com.km.kmbaselib.business.bean.requset.SearchInfoData
import com.km.kmbaselib.business.network.AppDataRepository
import com.km.kmbaselib.business.network.AppInjection
import com.km.kmbaselib.ext.callAuthForApiRequest
import com.km.kmbaselib.ext.callForApiRequestGuoTai
import com.km.kmbaselib.ext.showToast
import com.km.kmbaselib.musicplayer.NcpaMusicPlayerManager
import com.km.kmbaselib.player.MusicBean
import com.km.kmbaselib.rxbus.event.SingleLiveEvent
import com.km.kmbaselib.utils.ConstantUtils.DATA_STATE_ISEMPTY
import com.km.kmbaselib.utils.ConstantUtils.DATA_STATE_SUCCESS
import com.km.kmbaselib.utils.ConstantUtils.HUIYUAN_APPID
import com.km.kmbaselib.utils.ConstantUtils.HUIYUAN_PRODUCTID
import com.km.kmbaselib.utils.ConstantUtils.HUIYUAN_SERCET
import com.km.kmbaselib.utils.ConstantUtils.HUIYUAN_TOKEN
import com.km.kmbaselib.utils.ConstantUtils.SP_USER_PHONE
import com.km.kmbaselib.utils.ConstantUtils.SP_USER_UUID
import com.km.kmbaselib.utils.ConstantUtils.TEMPLATE_ID_CHANGZHENG
import com.km.kmbaselib.utils.SPUtils
import com.km.kmbaselib.vmadapter.recyclerview.LineManagers
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import me.tatarka.bindingcollectionadapter2.OnItemBind

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * One instance serves one result type at a time: every branch on type.value picks both the
 * response list that doSearch reads and which of the three current beans an action works on.
 */
class SearchListMusicStoreViewModel(application: Application) : KmBaseViewModel(application) {
    /**
     * Built on first use, so no repository is obtained until the first request is made.
     */
    private val homeRepository: AppDataRepository by lazy { AppInjection.provideAppDataRepository() }
    /**
     * Page index sent with each search, starting at 0. reDoSearch, clearALL and onRefresh reset
     * it, and only handleData raises it, after a non-empty page. While it is 0, a successful
     * response replaces observableList instead of appending to it.
     */
    var pageNum = 0
    var mLineManagers: MutableLiveData<LineManagers.LineManagerFactory> =
        MutableLiveData(LineManagers.horizontalmagin15())
    /**
     * Compared with SearchType.FEE_AUDIO, FEE_AUDIO_LIST and FEE_CLOLUMN type strings. It is also
     * sent as the cart type in addGoodsToShopCart. A value matching none of them makes doSearch
     * add nothing and makes the action methods do nothing.
     */
    var type = MutableLiveData<String>()
    /**
     * Read when doSearch builds its request, so a change takes effect on the next search. A null
     * value is sent as an empty string.
     */
    var keyword = SingleLiveEvent<String>()
    /**
     * Fired with call() only after the matching current bean has been set, so observers can read
     * that bean when the dialog opens.
     */
    val showActionDialog = SingleLiveEvent<Boolean>()

    /**
     * The dialog shown here is closed by doSearch's endNetworkRequest. No refresh layout is
     * passed, so no finishRefresh is made for this path.
     */
    override fun dataRefresh() {
        super.dataRefresh()
        showDialog("刷新中...")
        reDoSearch()
    }

    /**
     * 重新搜索
     */
    fun reDoSearch() {
        // Resetting to 0 first makes doSearch's success handler clear the old results before
        // adding the new ones.
        pageNum = 0
        doSearch(null)
    }

    /**
     * 清除所有数据
     */
    fun clearALL() {
        // Only the page index and the list are reset; dataState keeps whatever value it had.
        pageNum = 0
        observableList.clear()
    }

    /**
     * Holds one item view model per result. Each item receives this view model, so item clicks can
     * call back into the more* methods.
     */
    val observableList = ObservableArrayList<SearchItemListMusicStoreViewModel>()
    var pageSize = 10
    /**
     * currentMusic, currentMusicPackageBean and currentMusicServiceBean hold the last result
     * chosen through moreMusic, moreMusicPackage and moreMusicService. Buy, cart, download and
     * collection calls read these beans rather than taking a parameter.
     */
    var currentMusic = MutableLiveData<SearchResultBean>()
    var currentMusicPackageBean = MutableLiveData<SearchResultBean>()
    var currentMusicServiceBean = MutableLiveData<SearchResultBean>()
    val gotoSureOrder = SingleLiveEvent<PayParagramBean>()
    /**
     * Filled by the more* status lookups. handleCollection treats status 1 as already collected,
     * and cancleCollection sends its id.
     */
    var isCollected = MutableLiveData<CollectionStatusBean>()

    //根据对象类型选择列表项布局
    val itemBinding: OnItemBind<SearchItemListMusicStoreViewModel> =
        OnItemBind<SearchItemListMusicStoreViewModel> { itemBinding, position, item ->
            itemBinding.set(
                BR.mItemViewModel, when (item.data.OBJECTTYPE) {
                    // The item's own OBJECTTYPE picks the layout, not the screen's type, so mixed
                    // results would still render. All layouts bind the item under
                    // BR.mItemViewModel.
                    SearchType.FEE_AUDIO.type -> {
                        R.layout.item_search_musicstroe_music
                    }
                    SearchType.FEE_AUDIO_LIST.type -> {
                        R.layout.item_search_musicstore_package
                    }
                    SearchType.FEE_CLOLUMN.type -> {
                        R.layout.item_search_musicstore_service
                    }
                    else -> {
                        // Any other OBJECTTYPE, including null, falls back to the single-track
                        // layout.
                        R.layout.item_search_musicstroe_music
                    }
                }
            )
        }


    //下拉刷新
    var onRefresh = BindingCommand<SmartRefreshLayout>(BindingConsumer<SmartRefreshLayout> {
        // Going back to page 0 makes the success handler call finishRefresh on this layout and
        // replace the list.
        pageNum = 0
        doSearch(it)
    })
    //加载更多
    var onLoadMore = BindingCommand<SmartRefreshLayout>(BindingConsumer<SmartRefreshLayout> {
        // handleData has already advanced pageNum after the last non-empty page.
        doSearch(it)
    })

    /**
     * Receives the first entry of a pay card info response. The order bean built afterwards takes
     * it with !!, so it must already be set by then.
     */
    var mHuiYuanData = SingleLiveEvent<HuiYuanData>()
    /**
     * Emitted once per successful pay lookup whose first entry has at least one rule. Nothing is
     * emitted for an empty response.
     */
    var mGotoNewSureOrder = SingleLiveEvent<NewPayParagramBean>()
    /**
     * Set by immediatelyBuyMusic before getPayCardInfoData runs, because that request's success
     * handler prices the order from this value.
     */
    var mTotalPrice = SingleLiveEvent<String>()

    /**
     * 处理搜索数据结果
     * @param size
     */
    fun handleData(size: Int) {
        // Called while pageNum still holds the page just requested. For example, page 0 returning
        // 10 items raises pageNum to 1. Page 1 returning 0 items then toasts that there is no more
        // data, and pageNum stays at 1.
        if (size == 0) {//第一页没数据 显示空页面
            if (pageNum == 0) {
                showToast("搜索数据为空")
                dataState.value = DATA_STATE_ISEMPTY
            } else {//非第一页，没有更多数据
                showToast("暂无更多数据")
                dataState.value = DATA_STATE_SUCCESS
            }
        } else {
            // Only a non-empty page advances the index, so an empty page can be asked for again
            // without skipping ahead.
            pageNum++
            dataState.value = DATA_STATE_SUCCESS
        }
    }


    /**
     * 通过关键字和分页，搜索数据
     * @param mSmartRefreshLayout
     */
    fun doSearch(mSmartRefreshLayout: SmartRefreshLayout?) {
        // The user id is sent as an empty string when it is missing, so searches also run for
        // users who are not logged in.
        val userId = SPUtils.getString(SP_USER_UUID)
        val productId = HUIYUAN_PRODUCTID
        var timestamp = System.currentTimeMillis()
        val apiKey = HUIYUAN_APPID
        val secretKey = HUIYUAN_SERCET
        // The sign and the header share one timestamp, so the header carries exactly the time that
        // was signed.
        var sign = getSignString(timestamp.toString(), secretKey)
        val commonHeader = CommandHeader(apiKey, sign ?: "", timestamp)
        // Arguments in order: product id, user id, keyword, type, page index, and a count chosen
        // from the keyword.
        val paramsMusicPackageDetalisData =
            SearchInfoData(
                productId,
                userId ?: "",
                keyword.value ?: "",
                type.value ?: "",
                pageNum,
                if (TextUtils.isEmpty(keyword.value?.trim())) {
                    // A keyword that is null, empty or only spaces, such as "  ", sends 3; a
                    // keyword such as "jazz" sends 10.
                    3
                } else {
                    10
                }
            )

        var mGson = Gson()
        val searchInfoCommon = SearchInfoCommon(
            commonHeader,
            paramsMusicPackageDetalisData,
            HUIYUAN_TOKEN
        )
        val json = mGson.toJson(searchInfoCommon)
        // The whole request object is serialized by Gson and posted as a UTF-8 JSON body.
        val body = json.toRequestBody("application/json; charset=UTF-8".toMediaTypeOrNull())
        viewModelScope.callAuthForApiRequest<SearchResultTypeBean>(false) {
            sendRequestApi {
                homeRepository.postSearch(body)
            }
            startNetworkRequest {

            }
            // pageNum is tested here before handleData raises it, so 0 still means this response
            // is the first page.
            loadDataSuccess { it, token ->
                if (pageNum == 0) {
                    mSmartRefreshLayout?.finishRefresh(true)
                    observableList.clear()
                } else {
                    mSmartRefreshLayout?.finishLoadMore(true)
                }
                // Only the response list matching type is read. If that list is null or type
                // matches no branch, handleData is skipped and pageNum does not move.
                if (type.value == SearchType.FEE_AUDIO_LIST.type) {
                    it?.fee_audiolist?.data?.let { list ->
                        list.forEach {
                            observableList.add(SearchItemListMusicStoreViewModel(this@SearchListMusicStoreViewModel, it))
                        }
                        handleData(list.size)
                    }
                } else if (type.value == SearchType.FEE_AUDIO.type) {
                    it?.fee_audio?.data?.let { list ->
                        list.forEach {
                            observableList.add(SearchItemListMusicStoreViewModel(this@SearchListMusicStoreViewModel, it))
                        }
                        handleData(list.size)
                    }
                } else if (type.value == SearchType.FEE_CLOLUMN.type) {
                    it?.fee_clolumn?.data?.let { list ->
                        list.forEach {
                            observableList.add(SearchItemListMusicStoreViewModel(this@SearchListMusicStoreViewModel, it))
                        }
                        handleData(list.size)
                    }
                }
                // The final state follows the total list size, so it overrides what handleData
                // set. A later empty page still ends as success when earlier items remain.
                if (observableList.size == 0) {
                    showToast("搜索数据为空")
                    dataState.value = DATA_STATE_ISEMPTY
                } else {
                    dataState.value = DATA_STATE_SUCCESS
                }
            }
            // On failure the list and pageNum are untouched, so pulling again asks for the same
            // page.
            loadDataFailure { code, msg, error ->
                if (pageNum == 0) {
                    mSmartRefreshLayout?.finishRefresh()
                } else {
                    mSmartRefreshLayout?.finishLoadMore()
                }
            }
            // Runs after either outcome and closes the dialog opened by dataRefresh.
            endNetworkRequest {
                dismissDialog()
            }
        }
    }

    /**
     * 按类型立即购买
     */
    fun buyGood() {
        // Each type routes to its own pay lookup. A type matching no branch does nothing.
        when (type.value) {
            SearchType.FEE_AUDIO_LIST.type -> {
                immediatelyBuyMusicPackage()
            }
            SearchType.FEE_AUDIO.type -> {
                immediatelyBuyMusic()
            }
            SearchType.FEE_CLOLUMN.type -> {
                immediatelyBuyMusicServiceBean()
            }
        }
    }

    /**
     * 加入购物车
     */
    fun addGoodsInShopCar() {
        // judgeIsBindPhone receives two blocks: one uploads event 910015 with bt_shr "0", the
        // other adds the item to the cart. Which one runs is decided inside judgeIsBindPhone.
        judgeIsBindPhone({
            val map = HashMap<String, String>()
            if (type.value == SearchType.FEE_AUDIO_LIST.type) {
                map["v_n"] = currentMusicPackageBean.value?.DRETITLE ?: ""
                map["v_id"] = currentMusicPackageBean.value?.DETAILSID ?: ""
            } else if (type.value == SearchType.FEE_AUDIO.type) {
                map["v_n"] = currentMusic.value?.DRETITLE ?: ""
                map["v_id"] = currentMusic.value?.SOURCEDB_ID ?: ""
            }
            // Set for every type, so a column result uploads an event holding only this key.
            map["bt_shr"] = "0"
            val event = ATMEvent()
            event.eventArgs = map
            event.eventCode = "910015"
            AtmManager.getInstance().uploadCommonEvent(event)
        }, {
            // Packages are added by DETAILSID and single tracks by SOURCEDB_ID. A column type adds
            // nothing.
            if (type.value == SearchType.FEE_AUDIO_LIST.type) {
                addGoodsToShopCart(currentMusicPackageBean.value?.DETAILSID ?: "")
            } else if (type.value == SearchType.FEE_AUDIO.type) {
                addGoodsToShopCart(currentMusic.value?.SOURCEDB_ID ?: "")
            }
        })
    }

    fun setFragment(searchListMusicStoreFragment: SearchListMusicStoreFragment) {
        // Stores the fragment in musicPlayerActivity; nothing else in this class reads that field.
        this.musicPlayerActivity = searchListMusicStoreFragment
    }

    /**
     * 下载
     */
    fun downloadMusic() {
        // Both branches require a saved user UUID; without one they route to the SMS login screen.
        // Column results have no download branch.
        if (type.value == SearchType.FEE_AUDIO_LIST.type) {
            if (TextUtils.isEmpty(SPUtils.getString(SP_USER_UUID))) {
                showToast("请先登录")
                ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
            } else {
                downloadMusicPackage()
            }
        } else if (type.value == SearchType.FEE_AUDIO.type) {
            if (TextUtils.isEmpty(SPUtils.getString(SP_USER_UUID))) {
                showToast("请先登录")
                ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
            } else {
                downloadSingleMusic()
            }
        }
    }

    /**
     * 下载音乐包
     */
    private fun downloadMusicPackage() {
        // The dialog is closed both in loadDataSuccess and in endNetworkRequest.
        showDialog("获取中...")
        var timestamp: Long = System.currentTimeMillis()
        val apiKey = HUIYUAN_SERCET
        // The sign is computed from the timestamp and HUIYUAN_SERCET (held in apiKey), and the
        // header carries HUIYUAN_APPID, the same pairing doSearch uses.
        var sign = getSignString(timestamp.toString(), apiKey)
        val commonHeader =
            CommandHeader(HUIYUAN_APPID, sign!!, timestamp)
        var userId = SPUtils.getString(SP_USER_UUID)
        if (userId!!.isEmpty()) {
            userId = ""
        }
        // The third and fourth arguments are built by string concatenation: "1" and Int.MAX_VALUE
        // as "2147483647".
        val paramsMusicPackageDetalisData =
            ParamsMusicPackageDetalisData(
                userId,
                currentMusicPackageBean.value?.DETAILSID ?: "",
                "" + 1,
                "" + Int.MAX_VALUE,
                HUIYUAN_PRODUCTID
            )
        var mGson = Gson()
        val musicPackageDetalisCommon = MusicPackageDetalisCommon(
            commonHeader,
            paramsMusicPackageDetalisData,
            HUIYUAN_TOKEN
        )
        val json = mGson.toJson(musicPackageDetalisCommon)
        val body = json.toRequestBody("application/json; charset=UTF-8".toMediaTypeOrNull())
        viewModelScope.callAuthForApiRequest<MusicPackageBean>(false) {
            sendRequestApi {
                homeRepository.getMusicPackageDetalis(body)
            }
            startNetworkRequest {
            }
            // Each track of the returned musicList is passed to getMusicPlayUrl. The toast appears
            // only when the response is non-null.
            loadDataSuccess { it, token ->
                dismissDialog()
                if (it != null) {
                    val musicPackageList = it.musicList
                    for (bean in musicPackageList) {
                        NcpaMusicPlayerManager.getInstance().getMusicPlayUrl(bean)
                    }
                    showToast("开始下载，请稍后在下载列表中查看")
                }
            }
            loadDataFailure { code, msg, error ->
            }
            loadNetErrorFailure { _, _, _ ->
            }
            endNetworkRequest {
                dismissDialog()
            }
        }
    }

    /**
     * 下载单曲
     */
    private fun downloadSingleMusic() {
        // Builds the track locally from currentMusic with no request of its own. If currentMusic
        // is null, the let block is skipped and a MusicBean with default fields is still passed
        // on.
        val musicBean = MusicBean()
        currentMusic.value?.let {
            musicBean.musicId = it.SOURCEDB_ID
            musicBean.pageid = it.SOURCEDB_ID
            musicBean.origialVideoId = it.DETAILSID
            musicBean.retentionB = ""
            musicBean.musicName = it.DRETITLE
            //时长
            musicBean.duration = TimeUtils.handleTimeShows(it.DURATION, true)
            //作曲作词
            musicBean.composerName = it.DIRECTOR
            musicBean.shareurl = it.PAGELINK
            //是否购买
            musicBean.hasCopyrightProtection = currentMusic.value?.isBuy == "1"
            musicBean.buy = currentMusic.value?.isBuy ?: "2"
            musicBean.musicType = 1;
        }
        NcpaMusicPlayerManager.getInstance().getMusicPlayUrl(musicBean)
        showToast("开始下载，请稍后在下载列表中查看")
    }

    /**
     * 收藏
     */
    fun addCollectionGoods() {
        // Each type collects through its own method using the matching current bean.
        when (type.value) {
            SearchType.FEE_AUDIO_LIST.type -> {
                addCollectionMusicPackage()
            }
            SearchType.FEE_AUDIO.type -> {
                addCollectionMusic()
            }
            SearchType.FEE_CLOLUMN.type -> {
                // A PAGELINK containing "/music" wins first and gives type "10", even if
                // SOURCEDB_ID also equals TEMPLATE_ID_CHANGZHENG. A column matching neither check
                // is not collected.
                val isMusic = currentMusicServiceBean.value?.PAGELINK?.contains("/music") == true
                when {
                    isMusic -> {
                        addCollectionMusicService("10")
                    }
                    TEMPLATE_ID_CHANGZHENG == currentMusicServiceBean.value?.SOURCEDB_ID -> {
                        addCollectionMusicService("8")
                    }
                }
            }
        }
    }

    /**
     * Inside this method, type means the parameter, which shadows the type LiveData field.
     */
    fun addCollectionMusicService(type: String) {
        viewModelScope.callForApiRequestGuoTai<CollectionStatusBean> {
            sendRequestApiGuoTai {
                // Sends the column's SOURCEDB_ID as the id, along with its title, content, image
                // and page link.
                homeRepository.addCollectionGlobal(
                    type,
                    currentMusicServiceBean.value?.SOURCEDB_ID ?: "",
                    currentMusicServiceBean.value?.DRETITLE ?: "",
                    currentMusicServiceBean.value?.DRECONTENT ?: "",
                    currentMusicServiceBean.value?.IMAGELINK ?: "",
                    currentMusicServiceBean.value?.PAGELINK ?: ""
                )
            }
            startNetworkRequest {
                showDialog()
            }
            // Success uploads event 910001 with bt_fav "1". isCollected is not changed here.
            loadDataSuccess { it, status ->
                showToast("收藏成功")
                //数数收藏
                val map = HashMap<String, String>()
                map["v_id"] = currentMusicServiceBean.value?.SOURCEDB_ID ?: ""
                map["v_n"] = currentMusicServiceBean.value?.DRETITLE ?: ""
                map["bt_fav"] = "1"
                val event = ATMEvent()
                event.eventArgs = map
                event.eventCode = "910001"
                AtmManager.getInstance().uploadCommonEvent(event)
            }
            loadDataFailure { code, msg, error ->
            }
            endNetworkRequest {
                dismissDialog()
            }
        }
    }

    /**
     * 添加喜欢 音乐包
     */
    fun addCollectionMusicPackage() {
        // Packages are collected under "9" with DETAILSID, the same type and id moreMusicPackage
        // uses to look up status.
        viewModelScope.callForApiRequestGuoTai<CollectionStatusBean> {
            sendRequestApiGuoTai {
                // Unlike columns, an empty page link is sent.
                homeRepository.addCollectionGlobal(
                    "9",
                    currentMusicPackageBean.value?.DETAILSID ?: "",
                    currentMusicPackageBean.value?.DRETITLE ?: "",
                    currentMusicPackageBean.value?.DRECONTENT ?: "",
                    currentMusicPackageBean.value?.IMAGELINK ?: "",
                    ""
                )
            }
            startNetworkRequest {
                showDialog()
            }
            loadDataSuccess { it, status ->
                showToast("收藏成功")
                //数数收藏
                val map = HashMap<String, String>()
                map["v_id"] = currentMusicPackageBean.value?.DETAILSID ?: ""
                map["v_n"] = currentMusicPackageBean.value?.DRETITLE ?: ""
                map["bt_fav"] = "1"
                val event = ATMEvent()
                event.eventArgs = map
                event.eventCode = "910001"
                AtmManager.getInstance().uploadCommonEvent(event)
            }
            loadDataFailure { code, msg, error ->

            }
            endNetworkRequest {
                dismissDialog()
            }
        }
    }

    /**
     * 添加喜欢 单曲
     */
    fun addCollectionMusic() {
        // Single tracks use "11" with SOURCEDB_ID, matching moreMusic's status lookup.
        viewModelScope.callForApiRequestGuoTai<CollectionStatusBean> {
            sendRequestApiGuoTai {
                homeRepository.addCollectionGlobal(
                    "11",
                    currentMusic.value?.SOURCEDB_ID ?: "",
                    currentMusic.value?.DRETITLE ?: "",
                    currentMusic.value?.DRECONTENT ?: "",
                    currentMusic.value?.IMAGELINK ?: "",
                    ""
                )
            }
            startNetworkRequest {
                showDialog()
            }
            loadDataSuccess { it, status ->
                showToast("收藏成功")
                //数数收藏
                val map = HashMap<String, String>()
                map["v_id"] = currentMusic.value?.SOURCEDB_ID ?: ""
                map["v_n"] = currentMusic.value?.DRETITLE ?: ""
                map["bt_fav"] = "1"
                val event = ATMEvent()
                event.eventArgs = map
                event.eventCode = "910001"
                AtmManager.getInstance().uploadCommonEvent(event)
            }
            loadDataFailure { code, msg, error ->

            }
            endNetworkRequest {
                dismissDialog()
            }
        }
    }

    /**
     * 加入购物车请求
     */
    fun addGoodsToShopCart(dataId: String) {
        // The cart type sent is the screen's type.value, so type must already match the result
        // behind dataId.
        viewModelScope.callForApiRequestGuoTai<Any> {
            sendRequestApiGuoTai {
                homeRepository.addGoodsToShopCart(
                    type.value ?: "", dataId
                )
            }
            startNetworkRequest {
                showDialog()
            }
            // Success tags event 910015 with bt_shr "1". Title and id come from the current bean
            // of the active type.
            loadDataSuccess { it, code ->
                showToast("加入购物车成功")
                //数数 加入购物车
                val map = HashMap<String, String>()
                if (type.value == SearchType.FEE_AUDIO_LIST.type) {
                    map["v_n"] = currentMusicPackageBean.value?.DRETITLE ?: ""
                    map["v_id"] = currentMusicPackageBean.value?.DETAILSID ?: ""
                } else if (type.value == SearchType.FEE_AUDIO.type) {
                    map["v_n"] = currentMusic.value?.DRETITLE ?: ""
                    map["v_id"] = currentMusic.value?.SOURCEDB_ID ?: ""
                }
                map["bt_shr"] = "1"
                val event = ATMEvent()
                event.eventArgs = map
                event.eventCode = "910015"
                AtmManager.getInstance().uploadCommonEvent(event)
            }
            // Here the second callback argument is matched against server codes, and the third is
            // shown as the fallback toast.
            loadDataFailure { _, code, msg ->
                when (code) {
                    "000004" -> {
                        showToast("该商品已在购物车，请去购物车支付")
                        //数数 加入购物车
                        val map = HashMap<String, String>()
                        if (type.value == SearchType.FEE_AUDIO_LIST.type) {
                            map["v_n"] = currentMusicPackageBean.value?.DRETITLE ?: ""
                            map["v_id"] = currentMusicPackageBean.value?.DETAILSID ?: ""
                        } else if (type.value == SearchType.FEE_AUDIO.type) {
                            map["v_n"] = currentMusic.value?.DRETITLE ?: ""
                            map["v_id"] = currentMusic.value?.SOURCEDB_ID ?: ""
                        }
                        // Both "000004" and "000028" upload 910015 with bt_shr "2". "000011" only
                        // shows a toast.
                        map["bt_shr"] = "2"
                        val event = ATMEvent()
                        event.eventArgs = map
                        event.eventCode = "910015"
                        AtmManager.getInstance().uploadCommonEvent(event)
                    }
                    "000011" -> {
                        showToast("购物车内已存在全曲库，如不购买全曲库，请清空购物车后添加其他商品。")
                    }
                    "000028" -> {
                        showToast("该商品已生成订单了")
                        //数数 加入购物车
                        val map = HashMap<String, String>()
                        if (type.value == SearchType.FEE_AUDIO_LIST.type) {
                            map["v_n"] = currentMusicPackageBean.value?.DRETITLE ?: ""
                            map["v_id"] = currentMusicPackageBean.value?.DETAILSID ?: ""
                        } else if (type.value == SearchType.FEE_AUDIO.type) {
                            map["v_n"] = currentMusic.value?.DRETITLE ?: ""
                            map["v_id"] = currentMusic.value?.SOURCEDB_ID ?: ""
                        }
                        map["bt_shr"] = "2"
                        val event = ATMEvent()
                        event.eventArgs = map
                        event.eventCode = "910015"
                        AtmManager.getInstance().uploadCommonEvent(event)
                    }
                    else -> {
                        // Any other code shows the server message, or nothing when that message is
                        // null.
                        if (msg != null) {
                            showToast(msg)
                        }
                    }
                }
            }
            endNetworkRequest {
                dismissDialog()
            }
        }
    }

    /**
     * 立即购买 音乐
     */
    fun immediatelyBuyMusic() {
        // The price is stored before the request because getPayCardInfoData's success handler
        // reads mTotalPrice, not currentMusic's price.
        val currentMusicBean = currentMusic.value
        mTotalPrice.value = currentMusicBean?.price
        getPayCardInfoData(currentMusicBean?.DETAILSID)
    }

    /**
     * 获取音乐包套餐信息
     * @param vmsId 产品Id
     */
    fun getMusicPackagePayCardInfoData(vmsId: String?) {
        // Builds the pay lookup for a package, putting the id in the third slot of
        // ParamsPayVmsData. getPayCardInfoData uses the fourth slot and getChenliPayCardInfoData
        // the fifth.
        val userId = SPUtils.getString(SP_USER_UUID)
        var timestamp: Long = System.currentTimeMillis()
        val apiKey = HUIYUAN_SERCET
        var sign = getSignString(timestamp.toString(), apiKey)
        val commonHeader =
            CommandHeader(HUIYUAN_APPID, sign!!, timestamp)
        // A stored id is sent as is; an empty one stays empty.
        val outUserId = if (userId!!.isEmpty()) "" else userId
        val paramsPayVmsData =
            ParamsPayVmsData(HUIYUAN_PRODUCTID!!, outUserId, vmsId!!, "", "")
        val payCardInfoTypeCommon = PayCardInfoTypeCommon(
            commonHeader,
            paramsPayVmsData,
            HUIYUAN_TOKEN
        )
        var mGson = Gson()
        val json = mGson.toJson(payCardInfoTypeCommon)
        val body = json.toRequestBody("application/json; charset=UTF-8".toMediaTypeOrNull())
        viewModelScope.callAuthForApiRequest<ArrayList<HuiYuanData>>(false) {
            sendRequestApi {
                homeRepository.getPayCardInfoData(body)
            }
            startNetworkRequest {
                showDialog()
            }
            // Only the first entry and its first rule are used. An empty list, or a first entry
            // with no rules, ends without emitting an order.
            loadDataSuccess { it, token ->
                if (it!!.isNotEmpty()) {
                    mHuiYuanData.value = it[0]
                    if (!mHuiYuanData.value!!.ruleList.isEmpty()) {
                        // Kept in the shared mRule field, so the last successful lookup of any
                        // kind decides its value.
                        mRule = it[0].ruleList[0]
                        //ps  虚拟商品列表，用于下订单
                        val goods =
                            java.util.ArrayList<PayGoodsBean>()
                        val userPhone = SPUtils.getString(SP_USER_PHONE)
                        // The order holds exactly one item, priced and titled from
                        // currentMusicPackageBean.
                        goods.add(
                            PayGoodsBean(
                                currentMusicPackageBean.value?.price ?: "",
                                currentMusicPackageBean.value?.DRETITLE ?: "",
                                currentMusicPackageBean.value?.IMAGELINK ?: ""
                            )
                        )
                        // The quantity is fixed at 1, and the total equals the single item's
                        // price.
                        val newPayParagramBean = NewPayParagramBean(
                            currentMusicPackageBean.value?.price ?: "",
                            1,
                            "" + userPhone,
                            "购买账号",
                            mHuiYuanData.value!!,
                            mRule!!,
                            goods
                        )
                        mGotoNewSureOrder.value = newPayParagramBean
                    }
                }
            }
            loadDataFailure { code, msg, error ->

            }
            loadNetErrorFailure { _, _, _ ->

            }
            endNetworkRequest {
                dismissDialog()
            }
        }
    }

    /**
     * 立即购买 音乐包
     */
    fun immediatelyBuyMusicPackage() {
        // Uses the package's DETAILSID as the product id for the pay lookup.
        val currentMusicBean = currentMusicPackageBean.value
        Log.e("打印", currentMusicBean.toString())
        getMusicPackagePayCardInfoData(currentMusicBean?.DETAILSID)
    }

    /**
     * 获取单曲的支付信息
     * @param vmsId 产品id
     */
    fun getPayCardInfoData(vmsId: String?) {
        // Same request shape as the package lookup, but the id goes in the fourth slot.
        val userId = SPUtils.getString(SP_USER_UUID)
        var timestamp: Long = System.currentTimeMillis()
        val apiKey = HUIYUAN_SERCET
        var sign = getSignString(timestamp.toString(), apiKey)
        val commonHeader =
            CommandHeader(HUIYUAN_APPID, sign!!, timestamp)
        val outUserId = if (userId!!.isEmpty()) "" else userId
        val paramsPayVmsData =
            ParamsPayVmsData(HUIYUAN_PRODUCTID!!, outUserId, "", vmsId!!, "")
        val payCardInfoTypeCommon = PayCardInfoTypeCommon(
            commonHeader,
            paramsPayVmsData,
            HUIYUAN_TOKEN
        )
        var mGson = Gson()
        val json = mGson.toJson(payCardInfoTypeCommon)
        val body = json.toRequestBody("application/json; charset=UTF-8".toMediaTypeOrNull())
        viewModelScope.callAuthForApiRequest<ArrayList<HuiYuanData>>(true) {
            sendRequestApi {
                homeRepository.getPayCardInfoData(body)
            }
            startNetworkRequest {
                showDialog()
            }
            loadDataSuccess { it, code ->
                if (it!!.isNotEmpty()) {
                    mHuiYuanData.value = it[0]
                    if (!mHuiYuanData.value!!.ruleList.isEmpty()) {
                        mRule = it[0].ruleList[0]
                        //ps  虚拟商品列表，用于下订单
                        val goods =
                            java.util.ArrayList<PayGoodsBean>()
                        val userPhone = SPUtils.getString(SP_USER_PHONE)
                        // The item price comes from mTotalPrice set by immediatelyBuyMusic, while
                        // the title and image come from currentMusic.
                        goods.add(
                            PayGoodsBean(
                                mTotalPrice.value ?: "", currentMusic.value?.DRETITLE ?: "",
                                currentMusic.value?.IMAGELINK ?: ""
                            )
                        )
                        val newPayParagramBean = NewPayParagramBean(
                            mTotalPrice.value ?: "",
                            1,
                            "" + userPhone,
                            "购买账号",
                            mHuiYuanData.value!!,
                            mRule!!,
                            goods
                        )
                        mGotoNewSureOrder.value = newPayParagramBean
                    }
                }
            }
            loadDataFailure { s, s1, s2 ->

            }
            loadNetErrorFailure { _, _, _ ->

            }
            endNetworkRequest {
                dismissDialog()
            }
        }
    }

    /**
     * Written by all three pay lookups before the order is built, and read back through !! in the
     * same handler.
     */
    var mRule: Rule? = null
    /**
     * 获取音乐服务的支付信息
     * @param productId  产品id
     */
    fun getChenliPayCardInfoData(productId: String?) {
        // Pay lookup for columns. A null productId is sent as an empty string in the fifth slot,
        // and a null sign as an empty string.
        val userId = SPUtils.getString(SP_USER_UUID)
        var timestamp: Long = System.currentTimeMillis()
        val apiKey = HUIYUAN_SERCET
        val sign = getSignString(timestamp.toString(), apiKey)
        val commonHeader: CommandHeader =
            CommandHeader(HUIYUAN_APPID, sign ?: "", timestamp)
        val outUserId = if (userId!!.isEmpty()) "" else userId
        val paramsPayVmsData =
            ParamsPayVmsData(HUIYUAN_PRODUCTID, outUserId, "", "", productId ?: "")
        val payCardInfoTypeCommon: PayCardInfoTypeCommon = PayCardInfoTypeCommon(
            commonHeader,
            paramsPayVmsData,
            HUIYUAN_TOKEN
        )
        var mGson = Gson()
        val json = mGson.toJson(payCardInfoTypeCommon)
        val body = json.toRequestBody("application/json; charset=UTF-8".toMediaTypeOrNull())
        viewModelScope.callAuthForApiRequest<ArrayList<HuiYuanData>>(false) {
            sendRequestApi {
                homeRepository.getPayCardInfoData(body)
            }
            startNetworkRequest {
                showDialog()
            }
            loadDataSuccess { it, code ->
                if (it!!.isNotEmpty()) {
                    mHuiYuanData.value = it[0]
                    if (!mHuiYuanData.value!!.ruleList.isEmpty()) {
                        mRule = it[0].ruleList[0]
                        //ps  虚拟商品列表，用于下订单
                        val goods =
                            java.util.ArrayList<PayGoodsBean>()
                        val userPhone = SPUtils.getString(SP_USER_PHONE)
                        // Price, title and image come from currentMusicServiceBean.
                        goods.add(
                            PayGoodsBean(
                                currentMusicServiceBean.value?.price ?: "",
                                currentMusicServiceBean.value?.DRETITLE ?: "",
                                currentMusicServiceBean.value?.IMAGELINK ?: ""
                            )
                        )
                        val newPayParagramBean = NewPayParagramBean(
                            currentMusicServiceBean.value?.price ?: "",
                            1,
                            "" + userPhone,
                            "购买账号",
                            mHuiYuanData.value!!,
                            mRule!!,
                            goods
                        )
                        mGotoNewSureOrder.value = newPayParagramBean
                    }
                }
            }
            loadDataFailure { code, msg, error ->
            }
            loadNetErrorFailure { _, _, _ ->

            }
            endNetworkRequest {
                dismissDialog()
            }
        }
    }

    /**
     * 立即购买 音乐服务
     */
    fun immediatelyBuyMusicServiceBean() {
        // COLUMNTYPE 1 and 2 both request by DETAILSID. Any other value does nothing.
        // currentMusicServiceBean must be set, or !! throws.
        val currentMusicBean = currentMusicServiceBean.value
        if (currentMusicBean!!.COLUMNTYPE == 1) {
            getChenliPayCardInfoData(currentMusicBean.DETAILSID)
        } else if (currentMusicBean.COLUMNTYPE == 2) {
            getChenliPayCardInfoData(currentMusicBean.DETAILSID)
        }
    }

    /**
     * 点击更多
     */
    fun moreMusic(mMusicBean: SearchResultBean?) {
        // A missing UUID skips the status request: the bean is stored and the dialog opens at
        // once, and isCollected is left as it was.
        if (TextUtils.isEmpty(SPUtils.getString(SP_USER_UUID))) {
            currentMusic.value = mMusicBean
            showActionDialog.call()
        } else {
            viewModelScope.callForApiRequestGuoTai<CollectionStatusBean> {
                sendRequestApiGuoTai {
                    // Status for single tracks is asked for with "11" and SOURCEDB_ID.
                    homeRepository.getCollectionStatus("11", mMusicBean?.SOURCEDB_ID ?: "")
                }
                startNetworkRequest {
                    showDialog()
                }
                // The bean and status are stored and the dialog opened only on success; a failed
                // lookup leaves the previous currentMusic in place.
                loadDataSuccess { it, _ ->
                    isCollected.value = it
                    currentMusic.value = mMusicBean
                    showActionDialog.call()
                }
                loadDataFailure { code, msg, error ->
                }
                endNetworkRequest {
                    dismissDialog()
                }
            }
        }
    }

    /**
     * 点击更多
     */
    fun moreMusicPackage(mMusicPackageBean: SearchResultBean?) {
        // Same flow as moreMusic, but for packages, using "9" and DETAILSID.
        if (TextUtils.isEmpty(SPUtils.getString(SP_USER_UUID))) {
            currentMusicPackageBean.value = mMusicPackageBean
            showActionDialog.call()
        } else {
            viewModelScope.callForApiRequestGuoTai<CollectionStatusBean> {
                sendRequestApiGuoTai {
                    homeRepository.getCollectionStatus("9", mMusicPackageBean?.DETAILSID ?: "")
                }
                startNetworkRequest {
                    showDialog()
                }
                // Only a successful lookup updates currentMusicPackageBean and opens the dialog.
                loadDataSuccess { it, _ ->
                    isCollected.value = it
                    currentMusicPackageBean.value = mMusicPackageBean
                    showActionDialog.call()
                }
                loadDataFailure { code, msg, error ->
                }
                endNetworkRequest {
                    dismissDialog()
                }
            }
        }
    }

    /**
     * 更多 服务
     */
    fun moreMusicService(mMusicServiceBean: SearchResultBean?) {
        if (TextUtils.isEmpty(SPUtils.getString(SP_USER_UUID))) {
            currentMusicServiceBean.value = mMusicServiceBean
            showActionDialog.call()
        } else {
            // Here a column counts as music when its PAGELINK contains "/music", and it matches
            // the special template by SOURCEDB_ID, the same checks addCollectionGoods makes.
            // Any other column is queried with an empty type.
            val isMusic = mMusicServiceBean?.PAGELINK?.contains("/music") == true
            //页面地址包含/music表示音乐类型
            var collectionType = when {
                isMusic -> {
                    "10"
                }
                mMusicServiceBean?.SOURCEDB_ID == TEMPLATE_ID_CHANGZHENG -> {
                    "8"
                }
                else -> {
                    ""
                }
            }

            viewModelScope.callForApiRequestGuoTai<CollectionStatusBean> {
                sendRequestApiGuoTai {
                    homeRepository.getCollectionStatus(collectionType, mMusicServiceBean?.SOURCEDB_ID ?: "")
                }
                startNetworkRequest {
                    showDialog()
                }
                // As in the other more methods, a failed request opens no dialog and keeps the
                // previous bean.
                loadDataSuccess { it, _ ->
                    isCollected.value = it
                    currentMusicServiceBean.value = mMusicServiceBean
                    showActionDialog.call()
                }
                loadDataFailure { code, msg, error ->
                }
                endNetworkRequest {
                    dismissDialog()
                }
            }
        }
    }

    /**
     * Set by setFragment. It stays null until that call is made.
     */
    var musicPlayerActivity: SearchListMusicStoreFragment? = null
    /**
     * Status 1 cancels. Anything else, including a null isCollected, adds a collection through
     * addCollectionGoods for the active type.
     */
    fun handleCollection() {
        judgeIsBindPhone {
            if (isCollected?.value?.status == 1) {
                cancleCollection()
            } else {
                addCollectionGoods()
            }
        }
    }

    /**
     * Cancels by the id from the last status lookup, inserted into a string.
     */
    fun cancleCollection() {
        viewModelScope.callForApiRequestGuoTai<Any> {
            sendRequestApiGuoTai {
                homeRepository.cancleCollection("${isCollected.value?.id}")
            }
            startNetworkRequest {
                showDialog()
            }
            loadDataSuccess { it, _ ->
                showToast("取消成功")
                // The held bean is changed in place rather than set again, so LiveData observers
                // are not notified. handleCollection still reads status 0 next time and adds
                // instead of cancelling.
                isCollected.value?.status = 0
                isCollected.value?.id = 0
                //数数 取消收藏
                if (type.value == SearchType.FEE_AUDIO_LIST.type) {
                    val map = HashMap<String, String>()
                    map["v_n"] = currentMusicPackageBean.value?.DRETITLE ?: ""
                    map["v_id"] = currentMusicPackageBean.value?.DETAILSID ?: ""
                    map["bt_fav"] = "0"
                    val event = ATMEvent()
                    event.eventArgs = map
                    event.eventCode = "910001"
                    AtmManager.getInstance().uploadCommonEvent(event)
                } else if (type.value == SearchType.FEE_AUDIO.type) {
                    val map = HashMap<String, String>()
                    map["v_n"] = currentMusic.value?.DRETITLE ?: ""
                    map["v_id"] = currentMusic.value?.SOURCEDB_ID ?: ""
                    map["bt_fav"] = "0"
                    val event = ATMEvent()
                    event.eventArgs = map
                    event.eventCode = "910001"
                    AtmManager.getInstance().uploadCommonEvent(event)
                } else if (type.value == SearchType.FEE_CLOLUMN.type) {
                    val map = HashMap<String, String>()
                    map["v_n"] = currentMusicServiceBean.value?.DRETITLE ?: ""
                    map["v_id"] = currentMusicServiceBean.value?.DETAILSID ?: ""
                    map["bt_fav"] = "0"
                    val event = ATMEvent()
                    event.eventArgs = map
                    event.eventCode = "910001"
                    AtmManager.getInstance().uploadCommonEvent(event)
                }
            }
            loadDataFailure { code, msg, error ->
            }
            endNetworkRequest {
                dismissDialog()
            }
        }
    }
}
