/*
 * Backs the classical column screen: getData loads the column's details and tracks and splits the
 * tracks into pages of ten, with one ClassicalListItem2ViewModel per page holding
 * ClassicalListItem3ViewModel rows. Playback goes through the shared NcpaMusicPlayerManager, and
 * setMusicInfo copies that player's current track into the bottom bar and the row highlight flags.
 * Collection state is held in isCollected: getData reads it and handleCollection toggles it.
 * Buying starts with getPayCardInfoData, which fills the order events. Download, share, web intro
 * and player navigation are binding commands that read the column fields getData has set.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import android.app.Application
import android.text.Html
import android.text.TextUtils
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.alibaba.android.arouter.launcher.ARouter
import com.aliyun.atm.analytics.ATMEvent
import com.garlenia.chncpa.R
import com.google.gson.Gson
import com.km.kmbaselib.atm.AtmManager
import com.km.kmbaselib.base.binding.commend.BindingAction
import com.km.kmbaselib.base.binding.commend.BindingCommand
import com.km.kmbaselib.base.viewmodel.KmBaseViewModel
import com.km.kmbaselib.base.viewmodel.KmItemViewModel
import com.km.kmbaselib.business.VisitHistoryManager
import com.km.kmbaselib.business.bean.CollectionStatusBean
import com.km.kmbaselib.business.bean.ColumnBean
import com.km.kmbaselib.business.bean.Data100Brief
import com.km.kmbaselib.business.bean.HistorNormalBean
import com.km.kmbaselib.business.bean.NewPayParagramBean
import com.km.kmbaselib.business.bean.PayGoodsBean
import com.km.kmbaselib.business.bean.requset.CommandHeader
import com.km.kmbaselib.business.bean.requset.HuiYuanData
import com.km.kmbaselib.business.bean.requset.ParamsPayVmsData
import com.km.kmbaselib.business.bean.requset.PayCardInfoTypeCommon
import com.km.kmbaselib.business.network.AppDataRepository
import com.km.kmbaselib.business.network.AppInjection
import com.km.kmbaselib.ext.callAuthForApiRequest
import com.km.kmbaselib.ext.callForApiRequest
import com.km.kmbaselib.ext.callForApiRequestGuoTai
import com.km.kmbaselib.ext.showToast
import com.km.kmbaselib.musicplayer.NcpaMusicPlayerManager
import com.km.kmbaselib.player.MusicBean
import com.km.kmbaselib.rxbus.event.SingleLiveEvent
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.SPUtils
import me.tatarka.bindingcollectionadapter2.ItemBinding
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * 百曲专栏 viewmodel：专栏信息、按页（每页十首）排列的曲目、试听/播放、收藏、购买、下载、分享
 */
class Classical100MusicViewModel(application: Application) : KmBaseViewModel(application) {

    //专栏（服务）id
    val serviceId = MutableLiveData<String>()

    //进入时要定位的页 id
    val itemId = MutableLiveData<String>()

    val uiTitle = MutableLiveData<String>()
    val uiDesc = MutableLiveData<String>()
    val uiImageUrl = MutableLiveData<String>()
    val briefImageUrl = MutableLiveData<String>()
    /**
     * Starts as the "free" label and is only replaced when the column returns a non-empty price,
     * so free columns keep it.
     */
    val price = MutableLiveData<String>("免费")

    val shareTitle = MutableLiveData<String>()
    val shareDesc = MutableLiveData<String>()
    val shareImageUrl = MutableLiveData<String>()
    val shareUrl = MutableLiveData<String>()

    //"1" 已购买
    val purchasedState = MutableLiveData<String>()
    /**
     * Set from the column by getData; the buy command and toMusicBean both read it, with "" before
     * the column has loaded.
     */
    val productId = MutableLiveData<String>()
    val mColumnBean = MutableLiveData<ColumnBean>()

    val isShowLoading = MutableLiveData<Boolean>()
    val isPlaying = MutableLiveData<Boolean>()
    val musicName = MutableLiveData<String>()
    val composerName = MutableLiveData<String>()

    /**
     * A status of 1 means the column is collected; handleCollection picks cancel or add from this
     * value.
     */
    val isCollected = MutableLiveData<CollectionStatusBean>()
    val collectionState = MutableLiveData<Boolean>()

    val showShareDialog = SingleLiveEvent<Boolean>()
    val goToMusicPlayer = SingleLiveEvent<Boolean>()
    val changeViewState = SingleLiveEvent<Boolean>()

    //购买卡信息
    var mHuiYuanData = SingleLiveEvent<HuiYuanData>()
    var mGotoNewSureOrder = SingleLiveEvent<NewPayParagramBean>()
    val gotoNewSureOrder = SingleLiveEvent<Boolean>()

    private val homeRepository: AppDataRepository by lazy { AppInjection.provideAppDataRepository() }

    /**
     * One entry per page of up to ten tracks, rebuilt from scratch on every successful getData.
     */
    val observableList = ObservableArrayList<ClassicalListItem2ViewModel>()
    val itemBindingHorizontal = ItemBinding.of<ClassicalListItem2ViewModel>(41, R.layout.item_classical_100_music)

    var finishClick = BindingCommand<Boolean>(BindingAction { finish() })

    var shareClick = BindingCommand<Boolean>(BindingAction { showShareDialog.call() })

    var addCollectionClick = BindingCommand<Boolean>(BindingAction {
        // The collection toggle runs only through judgeIsBindPhone, passing handleCollection as
        // the action to run.
        judgeIsBindPhone { handleCollection() }
    })

    var buyClick = BindingCommand<Boolean>(BindingAction {
        // Uses the column's productId from the last getData, or "" if nothing has loaded yet.
        judgeIsBindPhone { getPayCardInfoData(productId.value ?: "") }
    })

    //专栏网页介绍
    var lookMoreClick = BindingCommand<Boolean>(BindingAction {
        // Opens the web page using the column title and shareUrl, which getData fills from the
        // column's webUrl.
        ARouter.getInstance().build("/base/WebviewActivity")
            .withString(ConstantUtils.bundle_key_towebshow_withtitle, uiTitle.value ?: "")
            .withString(ConstantUtils.bundle_key_towebshow_withurl, shareUrl.value ?: "")
            .navigation()
    })

    //下载全部曲目，需已购买
    var downloadClick = BindingCommand<Boolean>(BindingAction {
        // A saved user uuid is the login check; without one the user gets a toast and is sent to
        // the SMS login page.
        if (TextUtils.isEmpty(SPUtils.getString(ConstantUtils.SP_USER_UUID))) {
            showToast("请先登录")
            ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
        } else if ("1" != purchasedState.value) {
            showToast("请购买后下载")
        } else {
            // Requests a play URL for every track on every page, marked as bought ("1"); with no
            // pages loaded nothing is requested, but the toast still shows.
            observableList.forEach { page ->
                page.list.forEach { NcpaMusicPlayerManager.getInstance().getMusicPlayUrl(toMusicBean(it.getData(), "1")) }
            }
            showToast("开始下载，请稍后在下载列表中查看")
        }
    })

    var gotoMusicPlayClick = BindingCommand<Boolean>(BindingAction {
        // Opens the player only when the player manager already holds a current track.
        if (NcpaMusicPlayerManager.getInstance().musicInfo == null) {
            showToast("请先选择您要播放的曲目")
        } else {
            goToMusicPlayer.call()
        }
    })

    var playOnClick = BindingCommand<Boolean>(BindingAction {
        val mpm = NcpaMusicPlayerManager.getInstance()
        // Toggles play and pause based on the manager's own playing state, not on this view
        // model's isPlaying field.
        if (mpm.isPlaying()) mpm.pause() else mpm.start()
    })

    var nextOnClick = BindingCommand<Boolean>(BindingAction {
        // Advances using the manager's list play mode constant.
        NcpaMusicPlayerManager.getInstance().next(NcpaMusicPlayerManager.getInstance().PLAY_MODE_LIST)
    })

    fun changeViewState() {
        changeViewState.call()
    }

    /**
     * 底部播放条显示当前曲目，并标出列表里正在播放的一项
     */
    fun setMusicInfo() {
        // A null musicInfo clears the bar's name and composer and unselects every row.
        val info = NcpaMusicPlayerManager.getInstance().musicInfo
        musicName.value = info?.musicName
        composerName.value = info?.composerName
        observableList.forEach { page ->
            page.list.forEach {
                // A row matches by origialVideoId. For example, if the playing track's id equals
                // the third row's id, only that row gets true, and it shows as playing only while
                // this view model's isPlaying is true.
                val selected = info != null && it.getData().origialVideoId == info.origialVideoId
                it.isSelectedPlay.value = selected
                it.selectedPlay.value = selected
                it.isPlaying.value = selected && isPlaying.value == true
            }
        }
    }

    /**
     * Re-runs both the collection status query and the column detail query.
     */
    override fun dataRefresh() {
        super.dataRefresh()
        getData()
    }

    /**
     * 专栏详情与收藏状态
     */
    fun getData() {
        // The collection status is only requested when a user uuid is saved, so logged-out users
        // keep whatever isCollected already held.
        if (!TextUtils.isEmpty(SPUtils.getString(ConstantUtils.SP_USER_UUID))) {
            viewModelScope.callForApiRequestGuoTai<CollectionStatusBean> {
                sendRequestApiGuoTai { homeRepository.getCollectionStatus("10", serviceId.value ?: "") }
                startNetworkRequest { }
                // A null payload is stored as status 0, meaning not collected, so the collect
                // button still has a state to read.
                loadDataSuccess { data, _ -> isCollected.value = data ?: CollectionStatusBean(0, 0) }
                loadDataFailure { _, _, _ -> }
                endNetworkRequest { }
            }
        }
        viewModelScope.callForApiRequest<ColumnBean> {
            sendRequestApi { homeRepository.getColumnInfoDetalis(serviceId.value ?: "") }
            startNetworkRequest { showDialog() }
            loadDataSuccess { column, _ ->
                column ?: return@loadDataSuccess
                netIsError.value = false
                dataIsEmpty.value = column.dataList.isEmpty()
                mColumnBean.value = column
                productId.value = column.productId
                purchasedState.value = column.purchased
                // Keeps the default "free" label when the server sends an empty price.
                if (column.price.isNotEmpty()) price.value = column.price
                uiTitle.value = column.columnName
                uiImageUrl.value = column.imgUrl
                briefImageUrl.value = column.ext?.briefImage ?: ""
                shareUrl.value = column.webUrl
                shareTitle.value = column.share?.title ?: ""
                shareDesc.value = column.share?.description ?: ""
                shareImageUrl.value = column.share?.imgUrl ?: ""
                // Records this column in the visit history, keyed by serviceId, with its name,
                // image and web URL.
                VisitHistoryManager.addVisitHistoryBean(
                    "VisitHistoryCOLUMNlist",
                    HistorNormalBean(serviceId.value ?: "", column.columnName, column.imgUrl, column.webUrl)
                )
                // Cleared before rebuilding so a refresh does not append duplicate pages.
                observableList.clear()
                // For example, 23 tracks give pages of 10, 10 and 3; page is the 0-based chunk
                // index and i is the index within the chunk.
                column.dataList.chunked(10).forEachIndexed { page, list ->
                    val items = ArrayList<ClassicalListItem3ViewModel>()
                    list.forEachIndexed { i, it ->
                        val position = i + 1
                        items.add(
                            ClassicalListItem3ViewModel(
                                this@Classical100MusicViewModel,
                                Data100Brief(
                                    position = position,
                                    positionText = String.format("%02d", page * 10 + position),
                                    title = it.title,
                                    duration = it.duration,
                                    composer = "",
                                    isAudition = it.isAudition,
                                    origialVideoId = it.origialVideoId
                                ),
                                list.size
                            )
                        )
                    }
                    // The page id is the 1-based page number as a string, e.g. the third chunk
                    // gets "3".
                    observableList.add(ClassicalListItem2ViewModel(this@Classical100MusicViewModel, "" + (page + 1), items))
                }
                // uiDesc 最后赋值：界面收到后按 itemId 定位并播放
                uiDesc.value = Html.fromHtml(column.columnDesc).toString()
                // Runs after the list is rebuilt so a track that is already playing gets
                // highlighted in the new rows.
                setMusicInfo()
            }
            loadDataFailure { _, _, _ -> }
            // Only network errors set netIsError; other failures leave the screen as it is.
            loadNetErrorFailure { _, _, _ -> netIsError.value = true }
            endNetworkRequest { dismissDialog() }
        }
    }

    /**
     * Builds the player's track from a row. The video id fills musicId, pageid and origialVideoId,
     * and the column cover fills both retentionB and imageUrl. Composer is whatever the row holds,
     * which getData sets to "".
     */
    private fun toMusicBean(data: Data100Brief, isBuy: String): MusicBean {
        val musicBean = MusicBean()
        musicBean.musicId = data.origialVideoId
        musicBean.pageid = data.origialVideoId
        musicBean.origialVideoId = data.origialVideoId
        musicBean.musicName = data.title
        musicBean.duration = data.duration
        musicBean.composerName = data.composer
        musicBean.retentionB = uiImageUrl.value ?: ""
        musicBean.imageUrl = uiImageUrl.value ?: ""
        musicBean.shareurl = shareUrl.value ?: ""
        musicBean.audition = data.isAudition
        // isBuy is "1" or "2" from the row click and "1" from the download command.
        musicBean.buy = isBuy
        musicBean.musicType = 1
        musicBean.sourceType = 5
        musicBean.productId = productId.value ?: ""
        musicBean.isChenLi = true
        return musicBean
    }

    /**
     * 播放专栏里的一首
     */
    fun playColumnistMusic(data: Data100Brief, isBuy: String) {
        // The track is added to the manager before it is played, and setMusicInfo then refreshes
        // the bar and row flags from the manager's current track.
        val musicBean = toMusicBean(data, isBuy)
        NcpaMusicPlayerManager.getInstance().addMusic(musicBean)
        NcpaMusicPlayerManager.getInstance().player(musicBean, -2)
        setMusicInfo()
    }

    /**
     * 会员卡（购买）信息，得到后去确认订单
     */
    fun getPayCardInfoData(productId: String) {
        // The header is signed from the current millisecond timestamp and a secret; a null
        // signature is sent as "".
        val time = System.currentTimeMillis()
        val header = CommandHeader(
            ConstantUtils.HUIYUAN_APPID,
            getSignString(time.toString(), ConstantUtils.HUIYUAN_SERCET) ?: "", time
        )
        val params = ParamsPayVmsData(
            ConstantUtils.HUIYUAN_PRODUCTID, SPUtils.getString(ConstantUtils.SP_USER_UUID) ?: "",
            "", "", productId
        )
        // The product id goes in the last field of the parameters, and the whole request is sent
        // as a JSON body.
        val body = Gson().toJson(PayCardInfoTypeCommon(header, params, ConstantUtils.HUIYUAN_TOKEN))
            .toRequestBody("application/json; charset=UTF-8".toMediaTypeOrNull())
        viewModelScope.callAuthForApiRequest<ArrayList<HuiYuanData>> {
            sendRequestApi { homeRepository.getPayCardInfoData(body) }
            startNetworkRequest { showDialog() }
            loadDataSuccess { data, _ ->
                val card = data?.firstOrNull() ?: return@loadDataSuccess
                mHuiYuanData.value = card
                // mHuiYuanData has already been set at this point, so a card with no rules still
                // updates it but does not open the order.
                val rule = card.ruleList.firstOrNull() ?: return@loadDataSuccess
                // The order holds a single line built from the column's price, title and cover.
                val list = arrayListOf(PayGoodsBean(price.value ?: "", uiTitle.value ?: "", uiImageUrl.value ?: ""))
                mGotoNewSureOrder.value = NewPayParagramBean(
                    price.value ?: "", 1, "" + SPUtils.getString(ConstantUtils.SP_USER_PHONE),
                    "购买账号", card, rule, list
                )
                // Fired after mGotoNewSureOrder is set, so an observer of this flag can read the
                // order data.
                gotoNewSureOrder.value = true
            }
            loadDataFailure { _, _, _ -> }
            endNetworkRequest { dismissDialog() }
        }
    }

    /**
     * 收藏/取消收藏专栏
     */
    fun handleCollection() {
        val name = uiTitle.value ?: ""
        // Status 1 cancels by the stored collection id; any other state, including null, adds a
        // new collection.
        if (isCollected.value?.status == 1) {
            viewModelScope.callForApiRequestGuoTai<Any> {
                sendRequestApiGuoTai { homeRepository.cancleCollection(isCollected.value?.id.toString()) }
                startNetworkRequest { showDialog() }
                loadDataSuccess { _, _ ->
                    showToast("取消成功")
                    isCollected.value = CollectionStatusBean(0, 0)
                    // The analytics event reports "0" after a cancel and "1" after an add.
                    uploadCollectionEvent(name, "0")
                }
                loadDataFailure { _, _, msg -> showToast(msg) }
                endNetworkRequest { dismissDialog() }
            }
        } else {
            viewModelScope.callForApiRequestGuoTai<CollectionStatusBean> {
                sendRequestApiGuoTai {
                    homeRepository.addCollectionGlobal(
                        "10", serviceId.value ?: "", name, uiDesc.value ?: "",
                        uiImageUrl.value ?: "", shareUrl.value ?: ""
                    )
                }
                startNetworkRequest { showDialog() }
                loadDataSuccess { data, _ ->
                    showToast("收藏成功")
                    // The returned bean is marked status 1 so the next click takes the cancel
                    // branch.
                    data?.status = 1
                    isCollected.value = data
                    uploadCollectionEvent(name, "1")
                }
                loadDataFailure { _, _, msg -> showToast(msg) }
                endNetworkRequest { dismissDialog() }
            }
        }
    }

    /**
     * Sends an analytics event whose arguments are the column id (v_id), its name (v_n) and the
     * new collected flag (bt_fav).
     */
    private fun uploadCollectionEvent(name: String, fav: String) {
        val map = HashMap<String, String>()
        map["v_id"] = serviceId.value ?: ""
        map["v_n"] = name
        map["bt_fav"] = fav
        val event = ATMEvent()
        event.eventArgs = map
        event.eventCode = "910001"
        AtmManager.instance.uploadCommonEvent(event)
    }

    /**
     * 一页（十首）
     */
    class ClassicalListItem2ViewModel(
        parent: Classical100MusicViewModel,
        val itemId: String,
        items: List<ClassicalListItem3ViewModel>
    ) : KmItemViewModel<Classical100MusicViewModel>(parent) {
        /**
         * Copies the page's rows into an observable list for the nested adapter.
         */
        val list = ObservableArrayList<ClassicalListItem3ViewModel>().apply { addAll(items) }
        val itemBinding = ItemBinding.of<ClassicalListItem3ViewModel>(41, R.layout.item_10_music_list)
    }

    /**
     * 一首：试听曲目或已购买时点击播放
     */
    class ClassicalListItem3ViewModel(
        parent: Classical100MusicViewModel,
        private val brief: Data100Brief,
        val size: Int
    ) : KmItemViewModel<Classical100MusicViewModel>(parent) {
        /**
         * setMusicInfo sets all three flags together; isSelectedPlay and selectedPlay always get
         * the same value.
         */
        val isPlaying = MutableLiveData<Boolean>(false)
        val isSelectedPlay = MutableLiveData<Boolean>(false)
        val selectedPlay = MutableLiveData<Boolean>(false)

        fun getData(): Data100Brief = brief

        var itemClick = BindingCommand<Boolean>(BindingAction {
            // Playing is allowed when the column is bought or the track is marked as an audition.
            // A bought column passes "1", and an audition in an unbought column passes "2".
            if ("1" == parent.purchasedState.value || "试听" == brief.isAudition) {
                parent.playColumnistMusic(brief, if ("1" == parent.purchasedState.value) "1" else "2")
            } else {
                showToast("请购买后收听")
            }
        })
    }
}
