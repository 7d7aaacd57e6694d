/*
 * Backs a music library screen with a category grid, a paged list of tracks, letter sort chips,
 * and per-track actions (collect, add to cart, gift, download, buy). Refresh, load-more and
 * category picks set the rStartNo/rEndNo window and call getData. getData then asks either the
 * recommend endpoint or the single-list endpoint, and each successful page is merged into
 * observableList. A separate chain, initUserService, then getQueryPriceData or getPayCardInfoData,
 * works out whether the HUIYUAN_QUANKU card is held and drives serviceState and btnStr. moreClick
 * must put a track in showActionDialog first, because the collection, cart, download and buy
 * methods all read the current track from it.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.business.network.AppInjection
import androidx.lifecycle.viewModelScope
import android.app.Application
import android.os.Build
import android.text.TextUtils
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.launcher.ARouter
import com.aliyun.atm.analytics.ATMEvent
import com.garlenia.chncpa.BR
import com.garlenia.chncpa.R
import com.garlenia.chncpa.ui.main.activity.AllMusicActivity
import com.google.gson.Gson
import com.km.kmbaselib.atm.AtmManager
import com.km.kmbaselib.base.binding.commend.BindingAction
import com.km.kmbaselib.base.binding.commend.BindingCommand
import com.km.kmbaselib.base.binding.commend.BindingConsumer
import com.km.kmbaselib.base.viewmodel.KmBaseViewModel
import com.km.kmbaselib.business.bean.CollectionStatusBean
import com.km.kmbaselib.business.bean.ComposerBean
import com.km.kmbaselib.business.bean.MusicCategoryBean
import com.km.kmbaselib.business.bean.MusicServiceBean
import com.km.kmbaselib.business.bean.NewDataListBean
import com.km.kmbaselib.business.bean.NewPayParagramBean
import com.km.kmbaselib.business.bean.OrderBean
import com.km.kmbaselib.business.bean.PayGoodsBean
import com.km.kmbaselib.business.bean.PayParagramBean
import com.km.kmbaselib.business.bean.UserGiftMusicBean
import com.km.kmbaselib.business.bean.requset.CommandHeader
import com.km.kmbaselib.business.bean.requset.HuiYuanData
import com.km.kmbaselib.business.bean.requset.MemberPayCardsRelationResp
import com.km.kmbaselib.business.bean.requset.MemeberInfoDto
import com.km.kmbaselib.business.bean.requset.ParamsMusicData
import com.km.kmbaselib.business.bean.requset.ParamsPayCardInfoData
import com.km.kmbaselib.business.bean.requset.ParamsPayVmsData
import com.km.kmbaselib.business.bean.requset.ParamsQueryPayData
import com.km.kmbaselib.business.bean.requset.ParamsRecommendData
import com.km.kmbaselib.business.bean.requset.PayCardInfoCommon
import com.km.kmbaselib.business.bean.requset.PayCardInfoTypeCommon
import com.km.kmbaselib.business.bean.requset.PayQueryTypeCommon
import com.km.kmbaselib.business.bean.requset.QuanQuKuData
import com.km.kmbaselib.business.bean.requset.QueryOrderStatus
import com.km.kmbaselib.business.bean.requset.RecommendDataCommon
import com.km.kmbaselib.business.bean.requset.RequestCommon
import com.km.kmbaselib.business.bean.requset.Rule
import com.km.kmbaselib.business.network.AppDataRepository
import com.km.kmbaselib.business.network.newa.NewCommonUtil
import com.km.kmbaselib.ext.callAuthForApiRequest
import com.km.kmbaselib.ext.callForApiRequest
import com.km.kmbaselib.ext.callForApiRequestGuoTai
import com.km.kmbaselib.ext.showToast
import com.km.kmbaselib.musicplayer.NcpaMusicPlayerManager
import com.km.kmbaselib.player.MusicBean
import com.km.kmbaselib.rxbus.event.SingleLiveEvent
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.ConstantUtils.HUIYUAN_APPID
import com.km.kmbaselib.utils.ConstantUtils.HUIYUAN_PRODUCTID
import com.km.kmbaselib.utils.ConstantUtils.HUIYUAN_QUANKU
import com.km.kmbaselib.utils.ConstantUtils.HUIYUAN_SERCET
import com.km.kmbaselib.utils.ConstantUtils.HUIYUAN_TOKEN
import com.km.kmbaselib.utils.ConstantUtils.PALY_KEY
import com.km.kmbaselib.utils.ConstantUtils.SP_USERINFO
import com.km.kmbaselib.utils.ConstantUtils.SP_USER_UUID
import com.km.kmbaselib.utils.SPUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.mmkv.MMKV
import me.tatarka.bindingcollectionadapter2.ItemBinding
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Each request built here is JSON with a CommandHeader (appId, signature over the current
 * millisecond timestamp, time), a params object and HUIYUAN_TOKEN, posted with an application/json
 * UTF-8 body.
 */
class AllMusicViewModel(application: Application) : KmBaseViewModel(application) {
    var mRule: Rule? = null
    /**
     * Zero-based start of the requested track window, paired with rEndNo. A refresh asks for 0 to
     * 20, and a load-more with 35 rows already shown asks for 35 to 55.
     */
    private var rStartNo: Int = 0

    var keyboardShow = MutableLiveData<Boolean>()
    val isCollected = MutableLiveData<CollectionStatusBean>()


    /**
     * One chip per entry of mList, built once in init with the entry's index.
     */
    val observableListSort = ObservableArrayList<SortItemViewModel>()
    val itemBindingSort = ItemBinding.of<SortItemViewModel>(
        BR.mItemViewModel,
        R.layout.item_sort
    )

    /**
     * 28 labels: the first ("全部") and last ("其他") bracket the letters A to Z, so init gives them
     * indexes 0 and 27.
     */
    var mList = arrayOf("全部", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "其他")




    /**
     * Track rows. A successful page with rStartNo 0 replaces them; any other successful page
     * appends to them.
     */
    val observableList = ObservableArrayList<AllMusicListItemViewModel>()
    val itemBinding = ItemBinding.of<AllMusicListItemViewModel>(
        BR.mItemViewModel,
        R.layout.item_allmusic_musiclist
    )
    /**
     * Category cells. After a successful category load, index 0 is the "-1" cell, index 1 is the
     * "-2" cell, and the server's categories follow in server order.
     */
    val observableListGrid = ObservableArrayList<MusicClassItemViewModel>()
    val itemBindingGrid = ItemBinding.of<MusicClassItemViewModel>(
        BR.mItemViewModel,
        R.layout.item_music_class
    )
    /**
     * Page size. Every window reset sets rEndNo to this value, and load-more adds it to the
     * current row count.
     */
    val rPageNo: Int = 20
    private var rEndNo: Int = 20
    /**
     * "-2" together with an empty composerId makes getData use the recommend endpoint. Both "-1"
     * and "-2" are sent to the single-list endpoint as an empty category.
     */
    var musicCategoryId = "-2"
    /**
     * A non-empty composerId sends getData to the single-list endpoint even while musicCategoryId
     * is "-2".
     */
    var composerId = ""
    val mMusicServiceBean = MutableLiveData<MusicServiceBean>()
    /**
     * SingleLiveEvent fields carry one-shot UI signals, such as opening a dialog or navigating,
     * rather than lasting state.
     */
    val showSendDialog = SingleLiveEvent<MusicServiceBean>()
    /**
     * Besides opening the action dialog, its value is the "current track" that handleCollection,
     * addCollection, cancleCollection, the cart analytics, downloadSingleMusic and
     * immediatelyBuyMusic read.
     */
    val showActionDialog = SingleLiveEvent<MusicBean>()
    val gotoSureOrder = SingleLiveEvent<PayParagramBean>()
    /**
     * Written only by init and by the success handlers of initUserService and getQueryPriceData.
     * nowbuyClick branches on it.
     */
    val serviceState = MutableLiveData<String>()
    val btnStr = MutableLiveData<String>()
    val showSecondCategoryListDialog = SingleLiveEvent<MusicCategoryBean>()
    val showShareDialog = SingleLiveEvent<Boolean>()
    val goToMusicPlayer = SingleLiveEvent<Boolean>()
    val sortChange = SingleLiveEvent<String>()
    var keyword = MutableLiveData<String>()
    /**
     * Set by getData whenever it gets a non-null layout, so onclickMusciCategory can clear the
     * no-more-data flag later even though it loads with a null layout.
     */
    var mSmartRefreshLayout00: SmartRefreshLayout? = null


    var mallMusicActivity: AllMusicActivity? = null



    /**
     * Built on first use, then shared by every request in this class.
     */
    private val homeRepository: AppDataRepository by lazy { AppInjection.provideAppDataRepository() }

    var finishClick = BindingCommand<Boolean>(BindingAction {
        finish()
    })
    /**
     * A null or all-blank keyword only shows a toast. Otherwise the trimmed keyword is passed to
     * the search screen under the key "keyword".
     */
    var toSearchClick = BindingCommand<Boolean>(BindingAction {
        if (TextUtils.isEmpty(keyword.value?.trim())) {
            showToast("请先输入您要搜索的曲目")
            return@BindingAction
        }
        ARouter.getInstance().build("/base/SearchMusicStoreActivity")
            .withString("keyword", keyword.value?.trim())
            .navigation()
    })
    var keyTextChanged = BindingCommand<String>(BindingConsumer<String> { t ->
        keyword.value = t
    })
    /**
     * A non-empty SP_USER_UUID counts as logged in. With state "3" the ownership check runs first
     * and then plays or pays. With state "1" the listed tracks are queued and the player opens,
     * even when the list is empty. Any other state goes straight to the pay-card request for
     * HUIYUAN_QUANKU.
     */
    var nowbuyClick = BindingCommand<Boolean>(BindingAction {
        if (!TextUtils.isEmpty(SPUtils.getString(SP_USER_UUID))) {
            if ("3" == serviceState.value) {
                initUserService(true)
            } else if ("1" == serviceState.value) {
                val musicList = ArrayList<MusicBean>()
                for (itemViewModel in observableList) {
                    // getIsQuanQuku re-reads and re-parses the cached user info for every row, and
                    // a true result marks each track buy = "1" before it is queued.
                    if (getIsQuanQuku()) {
                        itemViewModel.data.buy = "1"
                    }
                    musicList.add(itemViewModel.data)
                }
                if (musicList.isNotEmpty()) {
                    // The existing queue under PALY_KEY is cleared first, so the player holds only
                    // this list, and playback starts at the first listed track.
                    NcpaMusicPlayerManager.getInstance().removeAllMusic(true, PALY_KEY)
                    NcpaMusicPlayerManager.getInstance().addMusic(musicList)
                    NcpaMusicPlayerManager.getInstance().player(musicList[0], -2)
                }
                goToMusicPlayer.call()
            } else {
                getPayCardInfoData("" + HUIYUAN_QUANKU)
            }
        } else {
            // Logged out: an analytics event with the current service's name and id (empty strings
            // when absent) and bt_shr "0" is uploaded before the login screen opens.
            val mMap = HashMap<String, String>()
            mMap["v_n"] = "${mMusicServiceBean.value?.serviceName ?: ""}"
            mMap["v_id"] = "${mMusicServiceBean.value?.serviceId ?: ""}"
            mMap["bt_shr"] = "0"
            val mATMEvent = ATMEvent()
            mATMEvent.eventArgs = mMap
            mATMEvent.eventCode = "910016"
            AtmManager.getInstance().uploadCommonEvent(mATMEvent)
            showToast("请先登录")
            ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
        }
    })
    var mHuiYuanData = SingleLiveEvent<HuiYuanData>()
    var mGotoNewSureOrder = SingleLiveEvent<NewPayParagramBean>()
    var mTotalPrice = SingleLiveEvent<String>()
    /**
     * The send dialog opens only through judgeIsBindPhone's bindMethod callback, and it gets
     * whatever service is in mMusicServiceBean at that moment.
     */
    var sendClick = BindingCommand<Boolean>(BindingAction {
        judgeIsBindPhone(bindMethod = {
            showSendDialog.value = mMusicServiceBean.value
        })
    })
    /**
     * Pull-to-refresh resets the window to the first page. The list is cleared only when that page
     * comes back successfully.
     */
    var onRefresh = BindingCommand<SmartRefreshLayout>(BindingConsumer<SmartRefreshLayout> { t ->
        rStartNo = 0
        rEndNo = rPageNo
        getData(t)
    })
    /**
     * Load-more asks for the next rPageNo rows after the ones already shown. For example, 40 rows
     * give a window of 40 to 60.
     */
    var onLoadMore = BindingCommand<SmartRefreshLayout>(BindingConsumer<SmartRefreshLayout> { t ->
        rStartNo = observableList.size
        rEndNo = observableList.size + rPageNo
        getData(t)
    })


     /**
      * The startup state "3" leaves nowbuyClick to run the full check on first tap. A logged-in
      * user gets a check at once with isDoOtherAction false, which only updates the state and
      * button text and never plays or opens payment.
      */
     init {
        // "3": membership not yet checked, "1": full library owned, "2": not bought
        serviceState.value="3"
        btnStr.value = "立即购买"
        for(i in 0 until mList.size) {
            observableListSort.add(SortItemViewModel(this, mList[i], i))
        }
        if(!TextUtils.isEmpty(SPUtils.getString(SP_USER_UUID))){
            initUserService(false)
        }

    }
    /**
     * Reads the JSON stored under SP_USERINFO in the default MMKV and parses it as QuanQuKuData.
     * The result is true only when parsing yields an object whose expiredTime is later than now.
     * Absent JSON gives null and so false, and a parse exception is caught and also gives false.
     * An expiredTime equal to the current millisecond counts as expired.
     */
    fun getIsQuanQuku(): Boolean {
        var isQuanQuku = false
        try {
            var mmkv = MMKV.defaultMMKV()
            var mQuanQuKuJsonData = mmkv?.decodeString(SP_USERINFO)
            var sQuanQuKuDataBean: QuanQuKuData? = Gson().fromJson<QuanQuKuData>(
                mQuanQuKuJsonData, QuanQuKuData::class.java
            )
            isQuanQuku =
                !(sQuanQuKuDataBean == null || sQuanQuKuDataBean.expiredTime <= System.currentTimeMillis())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return isQuanQuku
    }

    /**
     * Runs only inside judgeIsBindPhone's bindMethod. The request sends the given pay card id with
     * empty spec and product ids. Success is handed to PayCardInfoHandler, and both failure
     * callbacks do nothing beyond the dialog dismissal in endNetworkRequest.
     */
    fun getPayCardInfoData(productId: String?) {

        judgeIsBindPhone(bindMethod = {
            val kuuid = SPUtils.getString(SP_USER_UUID)
            val currentTimeStamp: Long = System.currentTimeMillis()

            val datas = getSignString(currentTimeStamp.toString(), HUIYUAN_SERCET)!!

            val header = CommandHeader(
                appId = HUIYUAN_APPID,
                sign = datas,
                time = currentTimeStamp
            )

            val params = ParamsPayVmsData(
                businessType = HUIYUAN_PRODUCTID,
                mbrUuid = if(kuuid!!.isEmpty()){""}else{kuuid},
                upCommoditySpecId = "",
                vmsProductId = "",
                payCardInfoId = productId!!,
            )

            val mQueryPriceBean = PayCardInfoTypeCommon(
                header = header,
                params = params,
                token = HUIYUAN_TOKEN
            )

            val json = Gson().toJson(mQueryPriceBean)
            val requestBody = json.toRequestBody("application/json; charset=UTF-8".toMediaTypeOrNull())
            viewModelScope.callAuthForApiRequest<ArrayList<HuiYuanData>> {
                sendRequestApi {
                    homeRepository.getPayCardInfoData(requestBody)
                }
                startNetworkRequest {
                    showDialog()
                }
                loadDataSuccess(PayCardInfoHandler(this@AllMusicViewModel))
                loadDataFailure { _, _, _ ->

                }
                loadNetErrorFailure { _, _, _ ->

                }
                endNetworkRequest {
                    dismissDialog()
                }
            }
        })

    }

    /**
     * Same queueing as the "1" branch of nowbuyClick, but it does not navigate. Callers fire
     * goToMusicPlayer themselves afterwards.
     */
    private fun playListedMusic() {
        val musicList = ArrayList<MusicBean>()
        for (itemViewModel in observableList) {
            if (getIsQuanQuku()) {
                itemViewModel.data.buy = "1"
            }
            musicList.add(itemViewModel.data)
        }
        if (musicList.isNotEmpty()) {
            NcpaMusicPlayerManager.getInstance().removeAllMusic(true, PALY_KEY)
            NcpaMusicPlayerManager.getInstance().addMusic(musicList)
            NcpaMusicPlayerManager.getInstance().player(musicList[0], -2)
        }
    }

    /**
     * Fetches member info (page "1", size 2, channel = device manufacturer) and decides from its
     * card list whether the full library is held. With isDoOtherAction true the result is acted on
     * by playing or paying. With false, only the state and button are updated, and a price query
     * follows when the card is not confirmed.
     */
    fun initUserService(isDoOtherAction: Boolean) {
        val kuuid = SPUtils.getString(SP_USER_UUID)
        

            val currentTimeStamp: Long = System.currentTimeMillis()

            // Here a null signature is sent as an empty sign, while the list and pay requests
            // assert non-null.
            val datas = getSignString(currentTimeStamp.toString(), HUIYUAN_SERCET)

            val header = CommandHeader(
                appId = HUIYUAN_APPID,
                sign = if(datas==null){""}else{datas},
                time = currentTimeStamp
            )

            // With an empty uuid nothing is requested, so serviceState and btnStr keep their
            // previous values.
            if (kuuid!!.isNotEmpty()) {
                var params = ParamsPayCardInfoData(
                    businessType = HUIYUAN_PRODUCTID,
                    kuuid,
                    channel = Build.MANUFACTURER,
                    pageNo = "1",
                    pageSize = 2,
                )

                val mQueryPriceBean = PayCardInfoCommon(
                    header = header,
                    params = params,
                    token = HUIYUAN_TOKEN
                )

                val json = Gson().toJson(mQueryPriceBean)
                val requestBody = json.toRequestBody("application/json; charset=UTF-8".toMediaTypeOrNull())
                viewModelScope.callAuthForApiRequest<MemeberInfoDto> {
                    sendRequestApi {
                        homeRepository.getMemberInfoData(requestBody)
                    }
                    startNetworkRequest {
                        showDialog()
                    }
                    loadDataSuccess { memeberInfoDto, msg ->
                        if (memeberInfoDto?.memberPayCardsRelationRespList!!.isNotEmpty()) {
                            // Any card matching HUIYUAN_QUANKU that is still unexpired gives "1".
                            // Otherwise the state is "2".
                            if (getQuanQuKuData(memeberInfoDto!!.memberPayCardsRelationRespList)) {
                                serviceState.value="1"
                            } else {
                                serviceState.value="2"
                            }
                            if(serviceState.value=="1"){
                                btnStr.value = "立即播放"
                            }else{
                                btnStr.value = "立即购买"
                            }
                            // True means the user tapped buy, so the fresh state is used at once:
                            // "1" plays the list and opens the player, and anything else starts
                            // payment for HUIYUAN_QUANKU.
                            if (isDoOtherAction) {
                                if (serviceState.value=="1") {
                                    btnStr.value = "立即播放"
                                    playListedMusic()
                                    goToMusicPlayer.call()
                                } else {
                                    btnStr.value = "立即购买"
                                    getPayCardInfoData("" + HUIYUAN_QUANKU)
                                }
                            }else{
                                // Without a valid card the price query runs, and it may still
                                // switch the state to "1" if its isBuy is true.
                                if(serviceState.value!="1"){
                                    getQueryPriceData()
                                }
                            }
                        } else {
                            // With an empty card list serviceState is not updated here, so this
                            // branch uses whatever value it already held, such as "3" from init,
                            // which leads to payment.
                            if (isDoOtherAction) {
                                if (serviceState.value=="1") {
                                    btnStr.value = "立即播放"
                                    playListedMusic()
                                    goToMusicPlayer.call()
                                } else {
                                    btnStr.value = "立即购买"
                                    getPayCardInfoData("" + HUIYUAN_QUANKU)
                                }
                            }else{
                                getQueryPriceData()
                            }
                        }

                    }
                    loadDataFailure { _, _, _ ->

                    }
                    endNetworkRequest {
                        dismissDialog()
                    }
                }
            }

    }
    /**
     * Asks whether HUIYUAN_QUANKU (type 3) is already bought and at what price. isBuy sets
     * serviceState to "1" or "2", btnStr follows it, and the price is pushed through mTotalPrice.
     * The request carries the device IP from NewCommonUtil.getIPAddress(true) and source "1".
     */
    fun getQueryPriceData() {
        val currentTimeStamp: Long = System.currentTimeMillis()
        val signature = getSignString(currentTimeStamp.toString(), HUIYUAN_SERCET)
        val header = CommandHeader(
            appId = HUIYUAN_APPID,
            sign = signature?:"",
            time =  currentTimeStamp
        )

        val userUuid = SPUtils.getString(SP_USER_UUID)
        // A logged-out user is sent as an empty uid.
        var kuuid = if(TextUtils.isEmpty(userUuid))""else userUuid

        val queryTradeFlag =
            "" + HUIYUAN_QUANKU
        var params = ParamsQueryPayData(
            input = queryTradeFlag,//vipcardId
            uid =  kuuid!!,
            type = 3,//会员卡
            productId = HUIYUAN_PRODUCTID,
            ip = NewCommonUtil.getIPAddress(true),
            source = "1"
        )

        val mQueryPriceBean = PayQueryTypeCommon(
            header = header,
            params = params,
            token = HUIYUAN_TOKEN
        )

        val json = Gson().toJson(mQueryPriceBean)
        val requestBody = json.toRequestBody("application/json; charset=UTF-8".toMediaTypeOrNull())
        viewModelScope.callAuthForApiRequest<QueryOrderStatus> {
            sendRequestApi {
                homeRepository.getQueryPriceData(requestBody)
            }
            startNetworkRequest {
                showDialog()
            }
            loadDataSuccess { mBuyStatus, _ ->
                if (mBuyStatus!!.isBuy) {
                    serviceState.value="1"
                } else {
                    serviceState.value="2"
                }
                if(serviceState.value=="1"){
                    btnStr.value = "立即播放"
                }else{
                    btnStr.value = "立即购买"
                }
                mTotalPrice.value = mBuyStatus.price//价格
            }
            loadDataFailure { _, _, _ ->

            }
            loadNetErrorFailure { _, _, _ ->

            }
            endNetworkRequest {
                dismissDialog()
            }
        }
    }
    /**
     * Matches each card's payCardInfoId against HUIYUAN_QUANKU parsed as an Int, and counts a
     * match only when its expiredTime is later than now. An empty list gives false. For example,
     * two matching cards, the first expired and the second still valid, give true, and the reverse
     * order gives false.
     */
    fun getQuanQuKuData(memberPayCardsRelationRespList: ArrayList<MemberPayCardsRelationResp>): Boolean {
        var isHave = false
        // the last full-library card in the list decides the result
        for (bean in memberPayCardsRelationRespList) {
            if (bean.payCardInfoId == Integer.parseInt(HUIYUAN_QUANKU)) {
                isHave =
                    !(bean.expiredTime <= System.currentTimeMillis())
            }
        }
        return isHave
    }


    /**
     * Loads one window of tracks filtered by category and composer. It is used for every selection
     * except the plain recommended view. The pseudo categories "-1" and "-2" go out as an empty
     * category id, and "-1" with no composer therefore asks for the unfiltered list.
     */
    fun getNewSingleMusicList(mSmartRefreshLayout: SmartRefreshLayout?) {
        val rCategoryId = if(musicCategoryId=="-1"||musicCategoryId=="-2"){
            ""
        }else{
            musicCategoryId
        }
        // This map mirrors header and params as JSON strings, but only requestBody is sent.
        var map = HashMap<String, Any>()
        map["token"] = HUIYUAN_TOKEN


            val currentTimeStamp: Long = System.currentTimeMillis()

            val datas = getSignString(currentTimeStamp.toString(),HUIYUAN_SERCET)!!

            val header = CommandHeader(
                appId = HUIYUAN_APPID,
                sign = datas,
                time = currentTimeStamp
            )
            val userUuid = SPUtils.getString(SP_USER_UUID)
            var kuuid =
                if(TextUtils.isEmpty(userUuid))""else userUuid
            val params = ParamsMusicData(
                uid = kuuid!!, composerId = composerId, musicCategoryId = rCategoryId, startNo = rStartNo,
                endNo = rEndNo, productId = HUIYUAN_PRODUCTID
            )

            val mQueryPriceBean = RequestCommon(
                header = header,
                params = params,
                token = HUIYUAN_TOKEN
            )

            val json = Gson().toJson(mQueryPriceBean)
            val requestBody = json.toRequestBody("application/json; charset=UTF-8".toMediaTypeOrNull())

            var header1 = Gson().toJson(header)
            var params1 = Gson().toJson(params)
            map["header"] = header1
            map["params"] = params1
            Gson().toJson(map)
            viewModelScope.callAuthForApiRequest<NewDataListBean<MusicBean>> {
                sendRequestApi {
                    homeRepository.getNewMusicList(requestBody)
                }
                startNetworkRequest {
                    showDialog()
                }
                // Old rows are dropped only after a successful first-page response, so a failed
                // refresh leaves the previous list on screen.
                loadDataSuccess { bean, _ ->
                    if(rStartNo==0){
                        observableList.clear()
                    }
                    // The same handler serves refresh and load-more, so both indicators are
                    // stopped whichever one started the request.
                    mSmartRefreshLayout?.finishRefresh()
                    mSmartRefreshLayout?.finishLoadMore()
                    if (bean != null && !bean.list.isEmpty()) {
                        for (datainfo in bean.list) {
                            observableList.add(
                                AllMusicListItemViewModel(
                                    this@AllMusicViewModel,
                                    datainfo,
                                    datainfo.composerName, datainfo.musicName,
                                    datainfo.audioNumber.toString(),
                                    datainfo.duration
                                )
                            )
                        }
                    }else{
                        // An empty or null page marks the end of the data so load-more stops. A
                        // later window reset from onclickMusciCategory clears this flag.
                        mSmartRefreshLayout?.setNoMoreData(true)
                    }
                }
                // Failures only stop the indicators, and the rows and window already set stay as
                // they are.
                loadDataFailure { _, _, _ ->
                    mSmartRefreshLayout?.finishRefresh()
                    mSmartRefreshLayout?.finishLoadMore()
                }
                loadNetErrorFailure { _, _, _ ->
                    mSmartRefreshLayout?.finishRefresh()
                    mSmartRefreshLayout?.finishLoadMore()
                }
                endNetworkRequest {
                    dismissDialog()
                }
            }


    }
    /**
     * Same window and merge rules as getNewSingleMusicList, but against the recommend endpoint,
     * and it sends the window as rStartNo/rEndNo with no category or composer.
     */
    fun getNewRecommendMusic(mSmartRefreshLayout: SmartRefreshLayout?) {
        val userUuid = SPUtils.getString(SP_USER_UUID)
        var kuuid = if(TextUtils.isEmpty(userUuid))""else userUuid



            val currentTimeStamp: Long = System.currentTimeMillis()
            val datas = getSignString(currentTimeStamp.toString(), HUIYUAN_SERCET)!!

            val header = CommandHeader(
                appId = HUIYUAN_APPID,
                sign = datas,
                time = currentTimeStamp
            )

            var params = ParamsRecommendData(
                kuuid = kuuid!!,
                productId = HUIYUAN_PRODUCTID,
                rStartNo = rStartNo,
                rEndNo = rEndNo
            )

            val queryPriceBean = RecommendDataCommon(
                header = header,
                params = params,
                token = HUIYUAN_TOKEN
            )
            val json = Gson().toJson(queryPriceBean)
            val requestBody = json.toRequestBody("application/json; charset=UTF-8".toMediaTypeOrNull())
            viewModelScope.callAuthForApiRequest<NewDataListBean<MusicBean>> {
                sendRequestApi {
                    homeRepository.getRecommendMusic(requestBody)
                }
                startNetworkRequest {
                    showDialog()
                }
                loadDataSuccess { bean, _ ->
                    if(rStartNo==0){
                        observableList.clear()
                    }
                    mSmartRefreshLayout?.finishRefresh()
                    mSmartRefreshLayout?.finishLoadMore()
                    if (bean != null && !bean.list.isEmpty()) {
                        for (datainfo in bean.list) {
                            observableList.add(
                                AllMusicListItemViewModel(
                                    this@AllMusicViewModel,
                                    datainfo,
                                    datainfo.composerName, datainfo.musicName,
                                    datainfo.audioNumber.toString(),
                                    datainfo.duration
                                )
                            )
                        }
                    }else{
                        mSmartRefreshLayout?.setNoMoreData(true)
                    }

                }
                // Only loadDataFailure stops the indicators here, and no network-error callback is
                // registered for this request.
                loadDataFailure { _, _, _ ->
                    mSmartRefreshLayout?.finishRefresh()
                    mSmartRefreshLayout?.finishLoadMore()
                }
                endNetworkRequest {
                    dismissDialog()
                }
            }



    }

    /**
     * First step of gifting the current service: creates a gift with dataType "3" and the service
     * id (empty when absent). A non-null result starts submitGiftMusic with the ids it returned,
     * and a null result ends the flow quietly.
     */
    fun sendSthToSb(mobile: String, giftName: String) {
        viewModelScope.callForApiRequestGuoTai<UserGiftMusicBean> {
            sendRequestApiGuoTai {homeRepository.userGiftMusic(mobile = mobile, giftName = giftName, dataType = "3", dataId = mMusicServiceBean.value?.serviceId?:"") }
            startNetworkRequest {
                showDialog()
            }
            loadDataSuccess { bean, _ ->
                if(bean!=null){
                    submitGiftMusic(bean.orderId, bean.orderNo, mobile, giftName, bean.userGiftId, bean.userGiftInstanceId)
                }
            }
            loadDataFailure { _, _, _ ->

            }
            endNetworkRequest {
                dismissDialog()
            }
        }
    }

    /**
     * Second gifting step: submits the order, then emits gotoSureOrder built from the current
     * service and the order. The goods list holds one PayGoodsBean with the service's price, name
     * and picture, each empty when absent, and the gift ids are passed through unchanged.
     */
    fun submitGiftMusic(orderId: String, orderNo: String, mobile: String, giftName: String, userGiftId: String, userGiftInstanceId: String) {
        viewModelScope.callForApiRequestGuoTai<OrderBean> {
            sendRequestApiGuoTai { homeRepository.submitGiftMusic(orderId,orderNo)}
            startNetworkRequest {
                showDialog()
            }
            loadDataSuccess { bean, _ ->
                if(bean!=null){
                    val paramList = ArrayList<PayGoodsBean>()
                    paramList.add(PayGoodsBean(
                        price = mMusicServiceBean.value?.price?:"",
                        name = mMusicServiceBean.value?.serviceName?:"",
                        imageurl = mMusicServiceBean.value?.urlPic?:""
                    ))
                    gotoSureOrder.value = PayParagramBean(
                        mMusicServiceBean.value?.price?:"",
                        bean.orderId,
                        bean.orderNo,
                        mobile,
                        giftName,
                        1,
                        paramList,
                        "",
                        userGiftId,
                        userGiftInstanceId
                    )
                }
            }
            loadDataFailure { _, _, _ ->

            }
            endNetworkRequest {
                dismissDialog()
            }
        }
    }

    /**
     * Rebuilds the category grid. Each server category shows its count with the suffix "首", and
     * the counts are summed for the "全部" cell. For example, categories of 12 and 30 make that cell
     * show "42首". The "-2" cell is inserted at 0 first and "-1" is then inserted at 0 ahead of it,
     * and "-2" starts selected. An empty server list leaves the grid empty and sets dataIsEmpty.
     */
    fun getNewMusicCategoryList() {
        viewModelScope.callForApiRequest<ArrayList<MusicCategoryBean>> {
            sendRequestApi { homeRepository.getNewMusicCategoryList() }
            startNetworkRequest {
                showDialog()
            }
            loadDataSuccess { list, _ ->
                observableListGrid.clear()
                if (list != null && !list.isEmpty()) {
                    var i: Int = 0
                    for (bean in list) {
                        i =i+bean.musicCategoryNum
                        observableListGrid.add(
                            MusicClassItemViewModel(
                                this@AllMusicViewModel, bean,
                                bean.musicCategoryId,
                                bean.musicCategoryName,
                                bean.musicCategoryNum.toString() + "首",
                                MutableLiveData<Boolean>(false))

                        )
                    }
                    observableListGrid.add(
                        0, MusicClassItemViewModel(
                            this@AllMusicViewModel, null,
                            "-2",
                            "推荐",
                            "20首",
                            MutableLiveData<Boolean>(true))
                    )
                    observableListGrid.add(0, MusicClassItemViewModel(
                        this@AllMusicViewModel, null,
                        "-1",
                        "全部",
                        i.toString() + "首",
                        MutableLiveData<Boolean>(false)))
                }
                netIsError.value = false
                dataIsEmpty.value = observableListGrid.isEmpty()
            }
            loadDataFailure { _, _, _ ->
                netIsError.value = true
            }
            endNetworkRequest {
                dismissDialog()
            }
        }



    }

    /**
     * Highlights the tapped cell by matching ownCategoryId. A category with second-level entries
     * only opens the second-level dialog, while the highlight has already moved. Anything else
     * resets the window and loads the first page. The "-1" and "-2" cells pass a null bean, which
     * counts as having no second level.
     */
    fun onclickMusciCategory(
        tempMusicCategoryId: String,
        mMusicCategoryBean: MusicCategoryBean?
    ) {
        for (viewModel in observableListGrid) {
            viewModel.isSelected.value = viewModel.ownCategoryId == tempMusicCategoryId
        }
        val isShowSecond =
            !mMusicCategoryBean?.secondCategoryList.isNullOrEmpty()
        if (isShowSecond) {
            showSecondCategoryListDialog.setValue(mMusicCategoryBean)
        } else {
            musicCategoryId = tempMusicCategoryId
            composerId = ""
            mSmartRefreshLayout00?.setNoMoreData(false)
            rStartNo = 0
            rEndNo = rPageNo
            showDialog("加载中...")
            getData(null)
        }
    }

    /**
     * Reloads the first page of the current selection with a "加载中..." dialog, on top of the base
     * class's own refresh handling.
     */
    override fun dataRefresh() {
        super.dataRefresh()
        rStartNo = 0
        rEndNo = rPageNo
        showDialog("加载中...")
        getData(null)
    }

    /**
     * Starts independent requests that are not ordered relative to each other: the category grid
     * (only while it is empty), one track window, and the composer list (only while MMKV has no
     * "composermap" key). The track endpoint depends on musicCategoryId and composerId as
     * described on those fields.
     */
    fun getData(mSmartRefreshLayout:SmartRefreshLayout?) {
        if(mSmartRefreshLayout!=null){
            mSmartRefreshLayout00 = mSmartRefreshLayout
        }
        if (observableListGrid.isEmpty()) {
            getNewMusicCategoryList()
        }
        if (musicCategoryId == "-2" && TextUtils.isEmpty(composerId)) {
            getNewRecommendMusic(mSmartRefreshLayout)
        } else {
            getNewSingleMusicList(mSmartRefreshLayout)
        }
        val mkv:MMKV ?=MMKV.defaultMMKV()
        if(mkv!=null){
            if(!mkv.containsKey("composermap")){
                getNewComposerList(null)
            }
        }

    }


    /**
     * Called after a second-level pick. The first-level id only decides which cell is highlighted,
     * while tempMusicCategoryId is what gets loaded. A null id becomes "", which is not "-2" and
     * so goes to the single-list endpoint with an empty category.
     */
    fun selectMusicClass(tempMusicCategoryId: String?, fristMusicCategoryId: String?) {
        for (viewModel in observableListGrid) {
            viewModel.isSelected.value = viewModel.ownCategoryId == fristMusicCategoryId
        }
        musicCategoryId = tempMusicCategoryId?:""
        rStartNo = 0
        rEndNo = rPageNo
        composerId = ""

        showDialog("加载中...")
        getData(null)
    }

    /**
     * Success is handed to AllMusicViewModelComposerListSaver with this view model and the key, or
     * "" when the key is null. getData calls this with null.
     */
    fun getNewComposerList(key:String?) {
        viewModelScope.callForApiRequest<ArrayList<ComposerBean>> {
            sendRequestApi { homeRepository.getNewComposerList() }
            startNetworkRequest {
                showDialog()
            }
            loadDataSuccess(AllMusicViewModelComposerListSaver(key ?: "", this@AllMusicViewModel))
            loadDataFailure { _, _, _ ->

            }
            endNetworkRequest {
                dismissDialog()
            }
        }
    }


    /**
     * Logged out, the action dialog opens at once without a collection status. Logged in, the
     * status for type "11" and the track id is fetched first and the dialog opens only after
     * success, so a failed request shows nothing.
     */
    fun moreClick(mMusicBean: MusicBean) {

        if(TextUtils.isEmpty(SPUtils.getString(SP_USER_UUID))){
            showActionDialog.value = mMusicBean
        }else{
            viewModelScope.callForApiRequestGuoTai<CollectionStatusBean> {
                sendRequestApiGuoTai {homeRepository.getCollectionStatus("11",mMusicBean.musicId?:"")}
                startNetworkRequest {
                    showDialog()
                }
                loadDataSuccess { bean, _ ->
                    isCollected.value = bean
                    showActionDialog.value = mMusicBean
                }
                loadDataFailure { _, _, _ ->

                }
                endNetworkRequest {
                    dismissDialog()
                }
            }
        }

    }

    var shareClick = BindingCommand<Boolean>(BindingAction {
        showShareDialog.call()
    })
    /**
     * The collection toggle runs only through judgeIsBindPhone's bindMethod callback.
     */
    var addCollectionClick = BindingCommand<Boolean>(BindingAction {
        judgeIsBindPhone(bindMethod = {
            handleCollection()
        })
    })
    /**
     * Re-fetches the status of the dialog's track instead of trusting isCollected, then toggles
     * it: status 1 cancels the collection, and any other value adds it.
     */
    fun handleCollection(){
        viewModelScope.callForApiRequestGuoTai<CollectionStatusBean> {
            sendRequestApiGuoTai {homeRepository.getCollectionStatus("11",showActionDialog.value?.musicId?:"")}
            startNetworkRequest {
                showDialog()
            }
            loadDataSuccess { bean, _ ->
                isCollected.value = bean
                if(isCollected.value?.status==1){
                    cancleCollection()
                }else{
                    addCollection()
                }

            }
            loadDataFailure { _, _, _ ->

            }
            endNetworkRequest {
                dismissDialog()
            }
        }
    }
    /**
     * The same call is given as both judgeIsBindPhone arguments, so it runs whichever one is
     * invoked. It adds the current service from mMusicServiceBean, not the dialog's track.
     */
    var addCarshopClick = BindingCommand<Boolean>(BindingAction {
        judgeIsBindPhone({
            addGoodsToShopCart(mMusicServiceBean.value?.serviceId?:"")
        }, {
            addGoodsToShopCart(mMusicServiceBean.value?.serviceId?:"")
        })
    })
    /**
     * The buy navigation runs only through judgeIsBindPhone's bindMethod callback.
     */
    var nowBuyClickBuyMusic = BindingCommand<Boolean>(BindingAction {
        judgeIsBindPhone(bindMethod = {
            immediatelyBuyMusic()
        })
    })
    /**
     * Cancels by the collection id held in isCollected. On success, status and id are set to 0 in
     * place on that same object, then an analytics event with bt_fav "0" is uploaded for the
     * dialog's track.
     */
    fun cancleCollection(){
        viewModelScope.callForApiRequestGuoTai<Any> {
            sendRequestApiGuoTai {homeRepository.cancleCollection("${isCollected.value?.id}")}
            startNetworkRequest {
                showDialog()
            }
            loadDataSuccess { _, _ ->
                showToast("取消成功")
                isCollected.value?.status = 0
                isCollected.value?.id = 0
                var mMap = HashMap<String,String>()
                mMap["v_n"] = showActionDialog.value?.musicName?:""
                mMap["v_id"] = showActionDialog.value?.musicId?:""
                mMap["bt_fav"] = "0"
                var mATMEvent =ATMEvent()
                mATMEvent.eventArgs =mMap
                mATMEvent.eventCode = "910001"
                AtmManager.getInstance().uploadCommonEvent(mATMEvent)
            }
            loadDataFailure { _, _, _ ->

            }
            endNetworkRequest {
                dismissDialog()
            }
        }
    }
    /**
     * Adds the dialog's track as a type "11" collection, using its name, description and
     * retentionB as title, description and logo, each empty when absent, and an empty URL.
     */
    fun addCollection(){
        viewModelScope.callForApiRequestGuoTai<CollectionStatusBean> {
            sendRequestApiGuoTai {
                homeRepository.addCollectionGlobal(
                    sourceType = "11",
                    sourceId = showActionDialog.value?.musicId?:"",
                    sourceTitle = showActionDialog.value?.musicName?:"",
                    sourceDesc = showActionDialog.value?.musicDesc?:"",
                    sourceLogo = showActionDialog.value?.retentionB?:"",
                    sourceUrl = ""
                )
            }
            startNetworkRequest {
                showDialog()
            }
            loadDataSuccess { bean, _ ->
                showToast("收藏成功")
                // The result's status is forced to 1 before it is posted, so isCollected reads as
                // collected. A null result is posted as null.
                bean?.status = 1
                isCollected.value = bean
                var mMap = HashMap<String,String>()
                mMap["v_n"] = showActionDialog.value?.musicName?:""
                mMap["v_id"] = showActionDialog.value?.musicId?:""
                mMap["bt_fav"] = "1"
                var mATMEvent =ATMEvent()
                mATMEvent.eventArgs =mMap
                mATMEvent.eventCode = "910001"
                AtmManager.getInstance().uploadCommonEvent(mATMEvent)
            }
            loadDataFailure { _, _, _ ->

            }
            endNetworkRequest {
                dismissDialog()
            }
        }
    }
    /**
     * Adds an item of type "2" to the cart. Success uploads an event with bt_fav "1". Failure
     * codes "000004" and "000028" show their own toasts and upload bt_fav "2", "000011" only shows
     * a toast, and any other code shows the server message when it is non-null.
     */
    fun addGoodsToShopCart(dataId: String) {
        viewModelScope.callForApiRequestGuoTai<Any> {
            sendRequestApiGuoTai { homeRepository.addGoodsToShopCart("2",dataId)}
            startNetworkRequest {
                showDialog()
            }
            loadDataSuccess { _, _ ->
                showToast("加入购物车成功")
                var mMap = HashMap<String,String>()
                // The analytics fields come from the dialog's track even though dataId may come
                // from mMusicServiceBean.
                mMap["v_n"] = showActionDialog.value?.musicName?:""
                mMap["v_id"] = showActionDialog.value?.musicId?:""
                mMap["bt_fav"] = "1"
                var mATMEvent =ATMEvent()
                mATMEvent.eventArgs =mMap
                mATMEvent.eventCode = "910015"
                AtmManager.getInstance().uploadCommonEvent(mATMEvent)
            }
            loadDataFailure { _, code, msg ->
                when (code) {
                    "000004" -> {
                        showToast("该商品已在购物车，请去购物车支付")
                        var mMap = HashMap<String,String>()
                        mMap["v_n"] = showActionDialog.value?.musicName?:""
                        mMap["v_id"] = showActionDialog.value?.musicId?:""
                        mMap["bt_fav"] = "2"
                        var mATMEvent =ATMEvent()
                        mATMEvent.eventArgs =mMap
                        mATMEvent.eventCode = "910015"
                        AtmManager.getInstance().uploadCommonEvent(mATMEvent)
                    }
                    "000011" -> {
                        showToast("购物车内已存在全曲库，如不购买全曲库，请清空购物车后添加其他商品。")
                    }
                    "000028" -> {
                        showToast("该商品已生成订单了")
                        var mMap = HashMap<String,String>()
                        mMap["v_n"] = showActionDialog.value?.musicName?:""
                        mMap["v_id"] = showActionDialog.value?.musicId?:""
                        mMap["bt_fav"] = "2"
                        var mATMEvent =ATMEvent()
                        mATMEvent.eventArgs =mMap
                        mATMEvent.eventCode = "910015"
                        AtmManager.getInstance().uploadCommonEvent(mATMEvent)
                    }
                    else -> {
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
     * A logged-out user gets a toast and the login screen, and nothing is downloaded.
     */
    fun downloadMusic(){
        if(TextUtils.isEmpty(SPUtils.getString(SP_USER_UUID))){
            showToast("请先登录")
            ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
        }else{
            downloadSingleMusic()
        }
    }
    fun downloadSingleMusic(){
        // The dialog's track, which may be null, goes to the player manager, and the toast is
        // shown without waiting for that call's outcome.
        NcpaMusicPlayerManager.getInstance().getMusicPlayUrl(showActionDialog.value)
        showToast("开始下载，请稍后在下载列表中查看")
    }

    /**
     * Keeps a reference to the hosting activity in mallMusicActivity.
     */
    fun setAty(allMusicActivity: AllMusicActivity) {
        mallMusicActivity = allMusicActivity
    }

    /**
     * 立即购买单曲：在播放页购买“更多”弹框里的曲目
     */
    fun immediatelyBuyMusic(){
        // With no track in showActionDialog nothing happens. Otherwise the player screen opens
        // with isNeedPay true, the search flag set, and the track's musicId under the
        // template-list id key.
        showActionDialog.value?.let {
            ARouter.getInstance().build("/base/MusicPlayerActivity")
                .withBoolean("isNeedPay", true)
                .withBoolean(ConstantUtils.bundle_key_searchManBuMusic, true)
                .withString(ConstantUtils.bundle_key_totemplatelist_withid, it.musicId)
                .navigation()
        }
    }

}
