/*
 * Drives the music player screen by mirroring the shared NcpaMusicPlayerManager singleton (mpm)
 * into LiveData fields the layout binds to, and by exposing BindingCommands for play/pause,
 * previous/next, play mode, bitrate, collection, download and purchase. getVideoData and
 * queryPriceById write track data into mMusicBean. initMusicInfo then copies mpm.musicInfo over it
 * and derives isFree/isBuy, the bitrate label, progress times and collection status from it. Paid
 * content goes through JSON requests whose header carries getSignString over the current
 * millisecond timestamp and HUIYUAN_SERCET. Pay-card results feed queryPriceById, which sets
 * prices, hint text and the order bean for SureOrderActivity. WeChat payment is launched from
 * getPayOrderTypeData, the Alipay path only publishes mPayBody and mOrderId for the view, and
 * getQueryOrderData reports the result through orderChaXun or finish().
 */
package com.garlenia.chncpa.ui.main.viewmodel

import android.app.Application
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cntv.sdk.player.bean.Definition
import cntv.sdk.player.bean.PlayMode
import com.alibaba.android.arouter.launcher.ARouter
import com.aliyun.atm.analytics.ATMEvent
import com.garlenia.chncpa.R
import com.garlenia.chncpa.config.GetConfigByNetwork
import com.garlenia.chncpa.ui.main.activity.MusicPlayerActivity
import com.garlenia.chncpa.utils.AudioRequestManager
import com.garlenia.chncpa.utils.TimeUtils
import com.google.gson.Gson
import com.km.kmbaselib.atm.AtmManager
import com.km.kmbaselib.base.BaseApplication
import com.km.kmbaselib.base.binding.commend.BindingAction
import com.km.kmbaselib.base.binding.commend.BindingCommand
import com.km.kmbaselib.base.viewmodel.KmBaseViewModel
import com.km.kmbaselib.business.bean.BottomVipJumpBean
import com.km.kmbaselib.business.bean.CollectionStatusBean
import com.km.kmbaselib.business.bean.HttpVideoInfoBean
import com.km.kmbaselib.business.bean.NewPayParagramBean
import com.km.kmbaselib.business.bean.NewsDetailModelBean
import com.km.kmbaselib.business.bean.PayGoodsBean
import com.km.kmbaselib.business.bean.requset.CommandHeader
import com.km.kmbaselib.business.bean.requset.GoodsInfo
import com.km.kmbaselib.business.bean.requset.HuiYuanData
import com.km.kmbaselib.business.bean.requset.MemeberInfoDto
import com.km.kmbaselib.business.bean.requset.OrderHeader
import com.km.kmbaselib.business.bean.requset.OrderPayInfo
import com.km.kmbaselib.business.bean.requset.OrderQueryStatusData
import com.km.kmbaselib.business.bean.requset.ParamQueryOrderIdData
import com.km.kmbaselib.business.bean.requset.ParamsOrder
import com.km.kmbaselib.business.bean.requset.ParamsPayCardInfoData
import com.km.kmbaselib.business.bean.requset.ParamsPayVmsData
import com.km.kmbaselib.business.bean.requset.ParamsQueryPayData
import com.km.kmbaselib.business.bean.requset.PayCardInfoCommon
import com.km.kmbaselib.business.bean.requset.PayCardInfoTypeCommon
import com.km.kmbaselib.business.bean.requset.PayOrderData
import com.km.kmbaselib.business.bean.requset.PayQueryTypeCommon
import com.km.kmbaselib.business.bean.requset.QuanQuKuData
import com.km.kmbaselib.business.bean.requset.QueryOrderIdCommon
import com.km.kmbaselib.business.bean.requset.QueryOrderStatus
import com.km.kmbaselib.business.bean.requset.Rule
import com.km.kmbaselib.business.bean.requset.UserOrderBean
import com.km.kmbaselib.business.bean.requset.WeChatPayBean
import com.km.kmbaselib.business.bean.requset.ZfbGoodsInfo
import com.km.kmbaselib.business.bean.requset.ZfbOrderBean
import com.km.kmbaselib.business.bean.requset.ZfbOrderHeader
import com.km.kmbaselib.business.bean.requset.ZfbOrderPayInfo
import com.km.kmbaselib.business.bean.requset.ZfbParamsOrder
import com.km.kmbaselib.business.network.AppDataRepository
import com.km.kmbaselib.business.network.AppInjection
import com.km.kmbaselib.business.network.RxSchedulersHelper
import com.km.kmbaselib.business.network.newa.NewCommonUtil
import com.km.kmbaselib.ext.SendRequestActionGuoTai
import com.km.kmbaselib.ext.callAuthForApiRequest
import com.km.kmbaselib.ext.callForApiRequest
import com.km.kmbaselib.ext.callForApiRequestGuoTai
import com.km.kmbaselib.ext.showToast
import com.km.kmbaselib.musicplayer.NcpaMusicPlayerManager
import com.km.kmbaselib.player.MusicBean
import com.km.kmbaselib.rxbus.event.SingleLiveEvent
import com.km.kmbaselib.utils.AppPath
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.MyLogger
import com.km.kmbaselib.utils.SPUtils
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.mmkv.MMKV
import io.reactivex.observers.DisposableObserver
import java.io.Serializable
import kotlin.text.Regex
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.ResponseBody

/**
 * Most state is LiveData so the data-binding layout can observe it. The SingleLiveEvent fields
 * carry signals raised through call() or by assigning a value, such as dialogs, order ids and the
 * Alipay body.
 */
class MusicPlayerViewModel (application: Application) : KmBaseViewModel(application){

    var isWanos =MutableLiveData(false)
    /**
     * Cover image URL. Before prev/next it is reset from the current bean's imageUrl,
     * updateAudioData posts it, and the member-card overload of getPayCardInfoData reads it for
     * the PayGoodsBean.
     */
    var imgurl= MutableLiveData<String>()
    var pageShareUrl :MutableLiveData<String> = MutableLiveData()
    /**
     * When this equals "1" and isNeedPayTag is false, initMusicInfo forces the free state whatever
     * the track's isBuy says.
     */
    var KEY_INDEX_MODE :MutableLiveData<String> = MutableLiveData()
    /**
     * Bean shown on screen. setSomeStr overwrites it with mpm.musicInfo, so after initMusicInfo it
     * tracks the manager's current track. getVideoData replaces it with a freshly built bean, and
     * queryPriceById edits its buy flag in place.
     */
    var mMusicBean: SingleLiveEvent<MusicBean> = SingleLiveEvent()

    var isShowBg :MutableLiveData<Boolean> = MutableLiveData()
    /**
     * isBuy and isFree together drive the purchase area. initMusicInfo,
     * getOrderSuccessLoacalStatus, queryPriceById and getQianQuKuData each set them, and whichever
     * runs last wins.
     */
    var  isBuy :MutableLiveData<Boolean> = MutableLiveData()
    var  isFree :MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Prompt text. getTishiText sets it during construction to the buy or login wording depending
     * on whether a user uuid is stored, and queryPriceById later replaces it by the price-query
     * status.
     */
    var tiShiString :MutableLiveData<String> = MutableLiveData()
    var tiShiIsExpired :MutableLiveData<Boolean> = MutableLiveData()

    /**
     * initMusicInfo copies mpm.isPlaying() into both this event and isPlayingBtn at the same
     * moment.
     */
    var isPlaying: SingleLiveEvent<Boolean> = SingleLiveEvent()
    var isPlayingBtn: MutableLiveData<Boolean> = MutableLiveData()
    val showShareDialog = SingleLiveEvent<Boolean>()
    val showHistoryDialog = SingleLiveEvent<Boolean>()
    /**
     * Holds 1, 2 or 3 and is cycled by playModeClick; getPlayModeImg maps 0 and any other value to
     * no drawable. It starts empty, so playModeClick does nothing until something sets it to 1–3.
     */
    var playMode: SingleLiveEvent<Int> = SingleLiveEvent()

     /**
      * startTime, endTime, playProgress and maxProgress are all written together by setTime from
      * the manager's position and duration.
      */
     var startTime :MutableLiveData<String> = MutableLiveData()
    var endTime :MutableLiveData<String> = MutableLiveData()    //播放进度相关
    var playProgress  :MutableLiveData<Int> = MutableLiveData()
    var maxProgress  :MutableLiveData<Int> = MutableLiveData()
    var isHasCopyrightProtection  :MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Bitrate label, starting at 标清. setPlayBitModeTxt and newChangeBitrateMode overwrite it.
     */
    var playratestr: MutableLiveData<String> = MutableLiveData("标清")
    /**
     * True once setPlayBitModeTxt has picked a label. While it is true, later calls to
     * setPlayBitModeTxt return at once, so setSomeStr clears it first to force a fresh label.
     */
    var isPlayratestrNull : MutableLiveData<Boolean> = MutableLiveData()
    var playrateenable: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Id used by getMusicData for both request paths and as the fallback target of the
     * BottomVipJumpBean in buyClick.
     */
    var musicId: MutableLiveData<String> = MutableLiveData()  //奏者id
    /**
     * Read by initMusicInfo, where false lets zero-price paid tracks count as free, and by
     * addCollection, where it picks type "11" over "5" when sourceType is -1.
     */
    var isNeedPayTag: MutableLiveData<Boolean> = MutableLiveData(false)  //显示支付区域
    /**
     * Reset to 0 by the member-card overload of getPayCardInfoData, then set to the price-query
     * status by queryPriceById, with 0 when the result or status is null.
     */
    var hintTextNeedPayState: MutableLiveData<Int> = MutableLiveData(0)  //是否展示支付信息

     /**
      * Last collection status from the server. Status 1 means collected, and cancleCollection
      * sends its id.
      */
     var isCollected: MutableLiveData<CollectionStatusBean> = MutableLiveData()

    /**
     * Order id from the most recent WeChat or Alipay order, for the view to pass to
     * getQueryOrderData.
     */
    var mOrderId: SingleLiveEvent<String> = SingleLiveEvent()

    /**
     * Process-wide player singleton shared with every other screen, so the play, pause and bitrate
     * commands here change global playback.
     */
    val mpm = NcpaMusicPlayerManager.getInstance()
    /**
     * Alipay payParam body from getPayZfbData, for the view to hand to the payment SDK.
     */
    val mPayBody = SingleLiveEvent<String>()
    val musicDesc = MutableLiveData<String>()
    val userid = MutableLiveData<String>()

    var noLoginNoProgram :MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * When non-empty, getVideoData uses it as the built bean's imageUrl.
     */
    val searchHasNewImageUrl = MutableLiveData<String>()


    /**
     * Jump info handed to SureOrderActivity. When null, buyClick builds BottomVipJumpBean(5,
     * musicId).
     */
    var bottomVipJumpBean: BottomVipJumpBean?=null

    /**
     * 初始化请求仓库类
     */
    private val homeRepository by lazy { AppInjection.provideAppDataRepository() }
    /**
     * Snapshot of mMusicBean taken by queryPriceById just before it starts playback.
     */
    var mLastMusicBean: MusicBean? = null
    var musicPlayerActivity: MusicPlayerActivity? = null
    /**
     * Chooses the getMusicData path: true fetches a MusicBean through getMusicInfoData, false goes
     * through the news-detail or video-info URL.
     */
    var searchManBuMusic: Boolean = false
    /**
     * Runs during construction so the prompt text matches the stored login state before the first
     * bind.
     */
    init {
        getTishiText()
    }

    /**
     * Boolean form of isCollected for the view: true when the status is 1, and forced true or
     * false after a successful add or cancel.
     */
    var getIsCollect = SingleLiveEvent<Boolean>()  //获取收藏状态


     /**
      * Closes the screen through the view model's finish().
      */
     var finishClick = BindingCommand<Boolean>(object : BindingAction {
        override fun call() {
                 finish()
        }
    })
    var shareClick = BindingCommand<Boolean>(object : BindingAction {
        override fun call() {  showShareDialog.call()
        }
    })

    /**
     * Cycles 1→2→3→1 and toasts the new mode's name. A null or other value matches no branch and
     * changes nothing.
     */
    var playModeClick = BindingCommand<Boolean>(object : BindingAction {
        override fun call() {
            when (playMode.value) {
                1 -> {
                    playMode.value = 2
                    showToast("切换至列表循环")
                }
                2 -> {
                    playMode.value = 3
                    showToast("切换至单曲播放")
                }
                3 -> {
                    playMode.value = 1
                    showToast("切换至随机播放")
                }
            }
                      }
    })

    /**
     * Toggles between the high and standard streams through newChangeBitrateMode.
     */
    var playRateClick = BindingCommand<Boolean>(object : BindingAction {
        override fun call() {

            newChangeBitrateMode()

        }
    })

     /**
      * Only after judgeIsBindPhone lets the action through does handleCollection re-query the
      * status and toggle it.
      */
     var addCollectionClick = BindingCommand<Boolean>(object : BindingAction {
        override fun call() {
             judgeIsBindPhone { handleCollection() }
         }
    })
     val goSaleClick = BindingCommand<Boolean>(GoSaleClickAction())
     /**
      * Writes originalPrice into the pending order bean and opens the order page. With no bean
      * yet, the ?. skips the write and buyClick still navigates, passing a null bean.
      */
     val originBuyClick = BindingCommand<Boolean>(object : BindingAction {
        override fun call() {
            gotoNewSureOrder.value?.allPrice = originalPrice
            buyClick()

        }
    })
     /**
      * Members (IS_MAIN_HUIYUAN true) buy at memberPrice; everyone else is sent through
      * goSaleClick instead.
      */
     val memberBuyClick = BindingCommand<Boolean>(object : BindingAction {
        override fun call() {
            if(ConstantUtils.IS_MAIN_HUIYUAN == true){
                gotoNewSureOrder.value?.allPrice = memberPrice
                buyClick()
            }else{
                goSaleClick.execute(  )
            }

        }
    })

    //加入购物车
     var addCarshopClick = BindingCommand<Boolean>(object : BindingAction {
        // Passes an empty block as the first argument and an AddCarshopClickCall bound to this
        // view model as the second.
        override fun call() {
            judgeIsBindPhone({ }, AddCarshopClickCall(this@MusicPlayerViewModel))

        }
    })
    /**
     * Raised by the vmsId overload of getPayCardInfoData once mHuiYuanData and mPayRule hold the
     * first card and its first rule.
     */
    val showPayDialog = SingleLiveEvent<Boolean>()

    /**
     * mHuiYuanData must be set before getPayOrderTypeData or getPayZfbData runs, because both read
     * mHuiYuanData.value with !! to build the goods info.
     */
    var mHuiYuanData : MutableLiveData<HuiYuanData> = MutableLiveData()
    var mPayRule : MutableLiveData<Rule> = MutableLiveData()
    /**
     * Set to true by getQueryOrderData only when the order status is "SUCCESS".
     */
    var orderChaXun : SingleLiveEvent<Boolean> = SingleLiveEvent()

    /**
     * Assigned in the init block below. Kotlin runs property initializers and init blocks in
     * declaration order, so that block must stay after these declarations, and reading them before
     * it runs throws.
     */
    lateinit var historyClick : BindingCommand<Boolean>
    lateinit var playClick : BindingCommand<Boolean>
    lateinit var playLastClick : BindingCommand<Boolean>
    lateinit var playNextClick : BindingCommand<Boolean>
    lateinit var addDownloadClick : BindingCommand<Boolean>

    init {
        // Raises showHistoryDialog for the view to open the history list.
        historyClick=BindingCommand( object : BindingAction {
            override fun call() {
                showHistoryDialog.call()
            }
        })
        //开始/暂停
        playClick = BindingCommand( object : BindingAction {
            // Pauses when playing. When the manager has no track loaded, it queues mMusicBean and
            // plays it with -2, except an isBuy "2" bean without a previewUrl, which does nothing.
            // With a track already loaded it resumes through start().
            override fun call() {
                if (mpm.isPlaying()) {
                    mpm.pause()
                } else {

                    if (mpm.musicInfo == null) {
                        if (mMusicBean.value != null) {
                            if ("1" == mMusicBean.value?.isBuy) {
                                mpm.addMusic(mMusicBean.value)
                                mpm.player(mMusicBean.value, -2)
                            } else if ("2" == mMusicBean.value?.isBuy) {
                                // preview-only items play only when a preview url exists
                                if (!TextUtils.isEmpty(mMusicBean.value?.previewUrl)) {
                                    mpm.addMusic(mMusicBean.value)
                                    mpm.player(mMusicBean.value, -2)
                                }
                            } else {
                                mpm.addMusic(mMusicBean.value)
                                mpm.player(mMusicBean.value, -2)
                            }
                        }
                    } else {
                        start()
                    }
                }
            }
        })

        // Refreshes imgurl from the current bean before the manager moves, then always steps in
        // list mode whatever playMode holds.
        playLastClick = BindingCommand( object : BindingAction {
            override fun call() {

                imgurl.value = mMusicBean?.value?.imageUrl?:""
                NcpaMusicPlayerManager.getInstance().prve(NcpaMusicPlayerManager.getInstance().PLAY_MODE_LIST)
            }
        })
        playNextClick = BindingCommand( object : BindingAction {
            override fun call() {
                imgurl.value = mMusicBean?.value?.imageUrl?:""
                NcpaMusicPlayerManager.getInstance().next(NcpaMusicPlayerManager.getInstance().PLAY_MODE_LIST)
            }
        })
        // Login is judged only by a non-empty stored uuid. Only an explicit false
        // isHasCopyrightProtection blocks the download; null or true goes on to downMusicHandle.
        addDownloadClick =BindingCommand( object : BindingAction {
            override fun call() {
                var isLogin = SPUtils.getString(ConstantUtils.SP_USER_UUID)
                if(TextUtils.isEmpty(isLogin)){
                    showToast("请先登录")
                    ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
                }else{
                    if (mMusicBean?.value?.isHasCopyrightProtection==false) {
                        showToast("暂不支持下载")
                        return
                    }
                    downMusicHandle()
                }

            }
        })

    }

    /**
     * Member price as text, taken from the first discountInfo entry in queryPriceById; empty when
     * there is none.
     */
    var memberPrice: String = ""

    /**
     * First rule's price as text, set by the member-card overload of getPayCardInfoData and copied
     * into the order bean by originBuyClick.
     */
    var originalPrice: String = ""

    /**
     * Order parameters for SureOrderActivity, built from the first pay card and its first rule;
     * the buy commands patch allPrice before navigating.
     */
    val gotoNewSureOrder = SingleLiveEvent<NewPayParagramBean>()

    /**
     * Fetches the user's member pay cards and checks them for the HUIYUAN_QUANKU card. When a
     * matching card is still valid, it saves it to MMKV and unlocks the current track.
     */
    fun getQianQuKuData() {
        var token = SPUtils.getString(ConstantUtils.SP_USER_UUID)
        var nonce = System.currentTimeMillis()
        var sign = getSignString(nonce.toString(), ConstantUtils.HUIYUAN_SERCET)
        val requestHeader = CommandHeader(
            ConstantUtils.HUIYUAN_APPID,
            sign!!, nonce
        )
        // Requires a stored uuid: an empty one skips the request entirely.
        if (token!!.length > 0) {
            val data = ParamsPayCardInfoData(
                ConstantUtils.HUIYUAN_PRODUCTID!!,
                token,
                Build.MANUFACTURER,
                "1",
                2
            )
            val ppi= PayCardInfoCommon(
                requestHeader,
                data,
                ConstantUtils.HUIYUAN_TOKEN
            )
            //发送网络请求
            val body =
                RequestBody.create(
                    "application/json; charset=UTF-8".toMediaTypeOrNull(),
                    Gson().toJson(ppi)
                )
            viewModelScope.callAuthForApiRequest<MemeberInfoDto> {
                sendRequestApi { homeRepository.getMemberInfoData(body) }
                startNetworkRequest { showDialog() }
                loadDataSuccess { data, msg ->
                    val payCardList = data?.memberPayCardsRelationRespList!!
                    if (payCardList.isNotEmpty()) {
                        for (ss in payCardList) {
                            if(ConstantUtils.HUIYUAN_QUANKU == ("" + ss.payCardInfoId)){
                                // The stored record carries an active flag computed now plus
                                // expiredTime. getIsQuanQuku reads back only expiredTime.
                                var data= QuanQuKuData(ss.payCardInfoId, ss.expiredTime > System.currentTimeMillis() ,ss.expiredTime)
                                MMKV.defaultMMKV()?.encode(ConstantUtils.SP_USERINFO, Gson().toJson(data))

                                // Re-reads the record just written. If it has not expired, a
                                // loaded track is marked bought ("1") and the manager is paused
                                // then started again. With no track loaded the screen is closed.
                                if(getIsQuanQuku()){
                                    if(mpm?.musicInfo != null){
                                        isFree.value = false
                                        isBuy.value = true //这里是购买过
                                        mpm?.musicInfo?.isBuy ="1"
                                        mpm.pause()
                                        mpm.start()
                                    }else{
                                        finishClick.execute()
                                    }
                                }
                            }
                        }
                    }

                }
                // Failures are ignored, so the stored membership record stays as it was.
                loadDataFailure { _, _, _ ->

                }
                endNetworkRequest { }
            }
        }

    }

    /** 根据到期时间判断是否是会员 **/
    fun getIsQuanQuku() : Boolean{
        // Membership depends only on expiredTime versus now: an expiredTime one second in the
        // future gives true, one in the past gives false. With no record, Gson returns null for a
        // null string, so the result is false, and a parse error is caught and also gives false.
        try{
            var data = Gson().fromJson(
                MMKV.defaultMMKV()?.decodeString(
                    ConstantUtils.SP_USERINFO),
                QuanQuKuData::class.java
            )
            return data != null && (data!!.expiredTime > System.currentTimeMillis())
        }catch (e : Exception){
            e.printStackTrace()
            return false
        }
    }

    /**
     * Uses the stored uuid as the login test: non-empty gives the buy prompt, empty or absent
     * gives the login prompt.
     */
    fun getTishiText() {
        var token = SPUtils.getString(ConstantUtils.SP_USER_UUID)
        if (!TextUtils.isEmpty(token) && token!!.length > 0)
            tiShiString.value = " 购买"
        else
            tiShiString.value = " 登录"
    }



    /**
     * Derives the free/bought pair from the manager's current track. The checks run in order and
     * later ones override earlier ones: the isBuy value first, then the KEY_INDEX_MODE override,
     * then source type 12. After that it refreshes labels, times and collection data.
     */
    fun initMusicInfo() {
        isPlaying.value = mpm.isPlaying()
        isPlayingBtn.value = mpm.isPlaying()
        if ("1" == mpm?.musicInfo?.isBuy) {
            isFree.value = false
            isBuy.value = true //这里是购买过
        } else if ("2" == mpm?.musicInfo?.isBuy) {//这里是需要付费
            // A price counts only if it parses to more than 0.0. For example "9.9" makes p true,
            // while "0", "" or "abc" leave it false.
            var p = false
            val price = mpm?.musicInfo?.price?.toDoubleOrNull()
            if (price != null && price > 0.0)
                p = true
            // With isNeedPayTag false, a paid track that has no positive price is shown as free.
            if (isNeedPayTag.value == false && p.not()) {//免费
                isFree.value = true
                isBuy.value = false
            } else {
                isFree.value = false
                isBuy.value = false
            }
        } else {
            // A loaded track whose isBuy is neither "1" nor "2" is free, and with no track loaded
            // both flags are false.
            if (mpm.musicInfo != null) { //这里是免费
                isFree.value = true
                isBuy.value = false
            } else {
                isFree.value = false
                isBuy.value = false
            }
        }
        if (isNeedPayTag.value == false && KEY_INDEX_MODE.value == "1") {
            isFree.value = true
            isBuy.value = false
        }
        // Checked last, so source type 12 is always shown as free, whatever the earlier checks
        // set.
        if (mpm?.musicInfo?.sourceType == 12) { //音视汇 免费
            isFree.value = true
            isBuy.value = false
        }
        /** 底部文字变换 **/
        setSomeStr()
        // Runs after setSomeStr has replaced mMusicBean with mpm.musicInfo, so it works on the
        // manager's current track.
        updateAudioData()
    }



    /**
     * Skipped when no uuid is stored. Otherwise it fetches the status for getCollectionSourceId()
     * and updates isCollected and getIsCollect, and failures are ignored.
     */
    internal fun updateCollectionStatus() {
        if (!TextUtils.isEmpty(SPUtils.getString(ConstantUtils.SP_USER_UUID))) {
            viewModelScope.callForApiRequestGuoTai<CollectionStatusBean> {
                sendRequestApiGuoTai { homeRepository.getCollectionStatus("", getCollectionSourceId()) }
                startNetworkRequest { }
                loadDataSuccess { t, msg ->
                    isCollected.value = t
                    getIsCollect.value = isCollected.value?.status == 1
                }
                loadDataFailure { _, _, _ ->

                }
                endNetworkRequest { }
            }
        }
    }

    /**
     * For source-type-12 beans whose musicId starts with "VIDE", it resolves the matching VIDA id
     * and loads its group data into an AudioAlbumInfoCallback, and a blank id stops the chain. Any
     * other bean gets a collection-status refresh and its imageUrl posted to imgurl. Nothing
     * happens when mMusicBean is empty.
     */
    private fun updateAudioData() {
        mMusicBean.value?.let {
            if (it.sourceType == 12 && !it.musicId.isNullOrBlank() && it.musicId.startsWith("VIDE")) {
                MyLogger.i("=====>${it.musicName};${it.musicId};${it.pageid}")
                // Failures and empty groups go to the no-op handlers below, so the screen keeps
                // its current data.
                AudioRequestManager.getVIDAWithVIDE(it.musicId, ::updateAudioDataFailure) { mSourceId ->
                    if (mSourceId.isNotBlank()) {
                        AudioRequestManager.getAudioGroupData(mSourceId, ::updateAudioDataGroupEmpty,
                            AudioAlbumInfoCallback(this, mSourceId))
                    }
                }
            } else {
                updateCollectionStatus()
                imgurl.postValue(it.imageUrl)
            }
        }
    }

    private fun updateAudioDataFailure(msg: Any?) {}

    private fun updateAudioDataGroupEmpty(msg: Any?) {}

    /**
     * Must clear isPlayratestrNull before setPlayBitModeTxt, or the label from the previous track
     * would be kept.
     */
    fun setSomeStr() {
        isPlayratestrNull.value = false
        mMusicBean.value = mpm.musicInfo
        setPlayBitModeTxt()
        setTime()
    }

    /**
     * For Wanos beans the label comes from mWanosType: 12 gives 空间音效 and anything else gives 全景声,
     * and the method returns before playBitMode is examined. For other beans, a null playBitMode
     * leaves the label unresolved.
     */
    fun setPlayBitModeTxt() {
        if(isPlayratestrNull.value==true) return
        if(mMusicBean.value?.isWanos == true){
            if(mpm.playBitMode!=null || mpm.playBitMode==null){
                if(mpm.mWanosType==12) playratestr.value="空间音效"
                else playratestr.value="全景声"
                isPlayratestrNull.value = true
                return
            }
        }
        if(mpm.playBitMode==null){
            isPlayratestrNull.value = false
            return
        }
        isPlayratestrNull.value = true
        // Downloaded files, whose playUrl lies under the download path, take their label from the
        // mode title. Streams are 高清 when the URL contains "320.", so ".../a_320.mp3" gives 高清 and
        // ".../a_128.mp3" gives 标清.
        if(mpm.playBitMode?.playUrl?.contains(AppPath.getDownloadPath()) == true){
            playratestr.value = if(mpm.playBitMode?.title=="高清")"高清" else "标清"
        }else{
            playratestr.value = if(mpm.playBitMode?.playUrl?.contains("320.") == true)"高清" else "标清"
        }
    }

    /**
     * 获取音乐数据
     */
    fun getMusicData(isNeedPay: Boolean) {
        // The search path shows a loading dialog, fetches a MusicBean by musicId and passes it to
        // GetMusicDataSuccessCallback along with isNeedPay.
        if(searchManBuMusic){
            showDialog()
            //加载中
            viewModelScope.callForApiRequest<MusicBean> {
                sendRequestApi {
                    homeRepository.getMusicInfoData(musicId.value ?: "")
                }
                startNetworkRequest {
                    showDialog("获取中...")
                }
                loadDataSuccess(GetMusicDataSuccessCallback(isNeedPay, this@MusicPlayerViewModel))
                loadDataFailure { _, _, _ ->

                }
                endNetworkRequest {
                    dismissDialog()
                }
            }
        }else{
            //需要播放的数据
            if (isNeedPay) {
                //需要支付播放
                val audioUrl = ConstantUtils.NEWS_DETAIL_URL.replace(Regex("ID"), "" + musicId.value)
                // musicId replaces every "ID" in NEWS_DETAIL_URL. Because it is joined to a
                // string, a null musicId becomes the text "null".
                MyLogger.e("audioUrl",audioUrl)
                // The detail JSON is parsed as NewsDetailModelBean, and getMusicDataOnNext handles
                // it on the UI thread. Errors print the stack trace and dismiss the dialog through
                // dismissDialogOnError.
                AppInjection.provideAppDataRepository().downFileByUrl(audioUrl)
                    .compose(RxSchedulersHelper.io_Scheduler())
                        .subscribe(object :DisposableObserver<ResponseBody>(){
                            override fun onNext(t: ResponseBody) {
                                var requestData = Gson().fromJson(t.string(),NewsDetailModelBean::class.java)
                                launchOnUI {
                                    getMusicDataOnNext(requestData, this@MusicPlayerViewModel)
                                }
                            }
                            override fun onError(e: Throwable) {
                                e.printStackTrace()
                                launchOnUI {
                                    dismissDialogOnError(this@MusicPlayerViewModel)
                                }
                            }

                            override fun onComplete() {
                                dismissDialog()
                            }

                        })
            } else {
                //不需要支付直接基础数据
                getVideoData(GetConfigByNetwork.getVideoUrl(musicId.value ?: ""), musicId.value ?: "")
            }
        }
    }

    /**
     * Asks the price endpoint whether the user owns the bean's origialVideoId, using type 1 and
     * the stored uuid or "" when there is none. BuyStatusHandler processes the answer, and both
     * kinds of failure are ignored.
     */
    fun getDataQueryType(data: MusicBean){
        val time = System.currentTimeMillis()
        val signString = getSignString(time.toString(),ConstantUtils.HUIYUAN_SERCET)!!
        //请求头data
        val commandHeader = CommandHeader(ConstantUtils.HUIYUAN_APPID,signString,time)

        val paramsQueryPrice = ParamsQueryPayData(data.origialVideoId,SPUtils.getString(ConstantUtils.SP_USER_UUID)?:"",1,ConstantUtils.HUIYUAN_PRODUCTID,
            NewCommonUtil.getIPAddress(true),"1")
        val queryTypeCommon = PayQueryTypeCommon(commandHeader,paramsQueryPrice,ConstantUtils.HUIYUAN_TOKEN)
        val json = Gson().toJson(queryTypeCommon)
        val requestBody = RequestBody.create("application/json; charset=UTF-8".toMediaTypeOrNull(), json)
        viewModelScope.callAuthForApiRequest<QueryOrderStatus> {
            sendRequestApi {
                homeRepository.getQueryPriceData(requestBody)
            }
            startNetworkRequest {
                showDialog()
            }
            loadDataSuccess(BuyStatusHandler(data, this@MusicPlayerViewModel))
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
     * Replaces "ID" in OBTAIN_VIDEO_LIST_BY_ID with the bean's musicId and fetches that list. Both
     * the response and the error are handed to helpers on the UI thread together with the same
     * bean.
     */
    fun queryMusicImgId(mMusicData: MusicBean) {
        val url = ConstantUtils.OBTAIN_VIDEO_LIST_BY_ID.replace(Regex("ID"), mMusicData.musicId)
        MyLogger.e("url",url)
        AppInjection.provideAppDataRepository().changePrefixByUrl(url).compose(RxSchedulersHelper.io_Scheduler())
            .subscribe(object : DisposableObserver<ResponseBody>(){
                override fun onNext(t: ResponseBody) {
                    launchOnUI {
                        queryMusicImgIdOnNext(t, this@MusicPlayerViewModel, mMusicData)
                    }
                }
                override fun onError(e: Throwable) {
                    launchOnUI {
                        queryMusicImgIdOnError(mMusicData, this@MusicPlayerViewModel)
                    }
                    e.printStackTrace()
                }

                override fun onComplete() {
                }

            })
    }



    /**
     * 试听
     */
    fun playFree() {
        // Plays a preview only for beans without a VIP flag (blank or "0"); VIP beans are left
        // alone.
        if (mMusicBean.value?.vip_flag.isNullOrBlank() || mMusicBean.value?.vip_flag == "0") {
            NcpaMusicPlayerManager.getInstance().addMusic(mMusicBean.value)
            NcpaMusicPlayerManager.getInstance().player(mMusicBean.value, -2)
        }
    }

    /**
     * Asks the price endpoint whether the user owns input. When is_where is 1, it also writes the
     * answer back into the manager's current track as "1" or "2".
     */
    fun getOrderSuccessLoacalStatus(input: String, is_where: Int) {
        val stamp: Long = System.currentTimeMillis()
        val timesstr: String = stamp.toString() + ""
        val sign = getSignString(timesstr, ConstantUtils.HUIYUAN_SERCET)!!
        val header = CommandHeader(ConstantUtils.HUIYUAN_APPID, sign, stamp)
        var userId = SPUtils.getString(ConstantUtils.SP_USER_UUID)
        // Without a login the query still goes out with an empty user id.
        if (TextUtils.isEmpty(userId)) {
            userId = ""
        }
        val data = ParamsQueryPayData(
            input, userId!!, 1, ConstantUtils.HUIYUAN_PRODUCTID,
            NewCommonUtil.getIPAddress(true), "1"
        )
        val common = PayQueryTypeCommon(header, data, ConstantUtils.HUIYUAN_TOKEN)
        val json = Gson().toJson(common)
        val body = RequestBody.create("application/json; charset=UTF-8".toMediaTypeOrNull(), json)
        viewModelScope.callAuthForApiRequest<QueryOrderStatus> {
            sendRequestApi {
                homeRepository.getQueryPriceData(body)
            }
            startNetworkRequest {
                showDialog()
            }
            // Beans without a VIP flag (blank or "0") set both isFree and isBuy to true without
            // reading the response. Otherwise isFree is false and isBuy mirrors it.isBuy.
            loadDataSuccess{ it,msg ->
                if(mMusicBean.value?.vip_flag.isNullOrBlank() || mMusicBean.value?.vip_flag=="0"){
                    isFree.value = true
                    isBuy.value = true
                }else{
                    if(it!!.isBuy){
                        isFree.value = false
                        isBuy.value = true
                    }else{
                        isFree.value = false
                        isBuy.value = false
                    }
                }
                if (is_where == 1) {//来源是播放器
                    if (it!!.isBuy) {
                        mpm?.musicInfo?.setBuy("1")
                    } else {
                        mpm?.musicInfo?.setBuy("2")
                    }
                }
            }
            loadDataFailure{ _, _, _ ->

            }
            loadNetErrorFailure{ _, _, _ ->

            }
            endNetworkRequest{
                dismissDialog()
            }
        }
    }

    /**
     * Loads video info from videourl and builds a MusicBean in which pid serves as page, music and
     * original video id. The bean is published to mMusicBean on the UI thread. Any parse error is
     * caught, so mMusicBean keeps its old value.
     */
    fun getVideoData(videourl: String, pid: String) {
        showDialog()
        AppInjection.provideAppDataRepository().downFileByUrl(videourl).compose(
            RxSchedulersHelper.io_Scheduler()).subscribe(object :
            DisposableObserver<ResponseBody>() {
            override fun onNext(t: ResponseBody) {
                try {
                    val json = t.string()
                    val gson = Gson()
                    var httpbase =
                        gson.fromJson(json, HttpVideoInfoBean::class.java)

                    // Cover image and duration come from the first chapter only. An empty chapters
                    // list throws at get(0) and ends in the catch below.
                    val image: String = httpbase?.video?.chapters?.get(0)?.image ?:"" //视频字段封面
                    val times: String? = httpbase?.video?.chapters?.get(0)?.duration ?:""
                    var time = "00:00"
                    // A duration containing ":" is kept as-is after trimming, so "02:35" stays
                    // "02:35". A bare number is taken as seconds, so "155" becomes "02:35". A
                    // non-numeric value throws NumberFormatException into the catch.
                    if (!times.isNullOrBlank()) {
                        if (times.contains(":")) {
                            time = times.trim()
                        } else {
                            time = formatDuration(times.trim().toLong(),2)?:"00:00"
                        }
                    }
                    var mBean = MusicBean()
                    mBean.pageid = pid
                    mBean.musicId = pid
                    mBean.origialVideoId = pid
                    mBean.retentionB = image
                    mBean.musicName = httpbase?.title ?: ""
                    mBean.duration = time
                    mBean.composerName = "" //作者
                    // shareurl is copied from pageShareUrl, so that field must be set before this
                    // runs for the bean to carry a share link.
                    mBean.shareurl = pageShareUrl.value ?: ""
                    if (!searchHasNewImageUrl.value.isNullOrEmpty()) {
                        mBean.imageUrl = searchHasNewImageUrl.value ?: ""
                    }
                    launchOnUI {
                        dismissDialog()
                        mMusicBean.value = mBean
                    }
                } catch (e: Exception) {
                    dismissDialog()
                    e.printStackTrace()
                }
            }

            override fun onError(e: Throwable) {
                launchOnUI {
                    dismissDialog()
                }
            }

            override fun onComplete() {

            }
        })
    }

    /**
     * Switches between the 高清 and 标清 entries of playModeMap. It does nothing when no mode is set,
     * the map is empty, the track is Wanos, the current mode is WANOS, or either entry is missing.
     */
    private fun newChangeBitrateMode(){
        val mMusicBean: MusicBean? = mpm!!.musicInfo
        val currentMode: PlayMode? = mpm!!.playBitMode
        if (currentMode == null || mpm!!.playModeMap?.size == 0 || (mMusicBean != null && mMusicBean.isWanos)) {
            return
        }
        val info: MusicBean = mMusicBean ?: run {
            showToast("缺少曲目信息")
            return
        }
        val hasHigh: Boolean = mpm!!.playModeMap.get("高清") != null
        val hasStandard: Boolean = mpm!!.playModeMap.get("标清") != null
        if (currentMode.definition == Definition.WANOS) {
            return
        }
        if (!hasHigh || !hasStandard) {
            return
        }
        // Playback is paused before the rate switch, and the new mode is stored on the manager so
        // setPlayBitModeTxt later reads the same choice.
        mpm!!.mCNVideoView?.pause()
        val bitrate: Int = mpm!!.getBitrate(info.origialVideoId ?: "")
        // The stored bitrate for the track decides the direction: 320 switches down to 128 and 标清,
        // while any other value, including no stored value, switches up to 320 and 高清.
        if (bitrate == 320) {
            mpm!!.setMmDefinition(false)
            playratestr.value = "标清"
            val playModeHD: PlayMode? = mpm!!.playModeMap.get("标清")
            mpm!!.playBitMode = playModeHD
            mpm!!.setBitrate(info.origialVideoId, 128)
            showToast("切换至标清")
            mpm?.mCNVideoView?.switchRate(
                mpm!!.playModeMap.get("标清")
            )
        } else {
            mpm!!.setMmDefinition(true)
            playratestr.value = "高清"
            mpm!!.setBitrate(info.origialVideoId, 320)
            showToast("切换至高清")
            val playModeHD: PlayMode? = mpm!!.playModeMap.get("高清")
            mpm!!.playBitMode = playModeHD
            mpm?.mCNVideoView?.switchRate(
                mpm!!.playModeMap.get("高清")
            )
        }
    }

    /**
     * endTime falls back to the bean's text when the player reports a duration under 1 ms:
     * previewDuration for unbought ("2") tracks, duration otherwise. For example, an unbought
     * track with dur 0 shows its previewDuration.
     */
    fun setTime() {
        val currentPosition: Int = mpm.getCurrentPosition().toInt()
        val dur: Int = mpm.getDuration().toInt()
        val name: String? = mpm.musicInfo?.getMusicName()
        maxProgress.value = dur
        playProgress.value = currentPosition
        startTime.value = mpm.getFormatDuration(currentPosition)
        if (mpm.musicInfo?.isBuy == "2") { //未购买
            if (dur < 1 && mpm.musicInfo != null) {
                endTime.value = mpm.musicInfo?.previewDuration
            } else {
                endTime.value = mpm.getFormatDuration(dur)
            }
        } else {
            if(dur < 1 && mpm.musicInfo != null){
                endTime.value = mpm.musicInfo?.duration
            }else{
                endTime.value = mpm.getFormatDuration(dur)
            }
        }
    }

    /**
     * Returns a new LiveData on each call, holding the stop drawable while playing and the play
     * drawable otherwise.
     */
    fun getPlayBtnImg(isShowedWhite:Boolean,isPlaying:Boolean): MutableLiveData<Drawable?> {
        MyLogger.e("getPlayBtnImg-->", "isShowedWhite:" + false + ";isPlaying:" + isPlaying)
        return if (isPlaying) {
            if (isShowedWhite) {
                MutableLiveData(BaseApplication.getBaseApplication().getDrawable(R.drawable.ic_play_stop_white))
            } else {
                MutableLiveData(BaseApplication.getBaseApplication().getDrawable(R.drawable.ic_play_stop_white))
            }
        } else {
            if (isShowedWhite) {
                MutableLiveData(BaseApplication.getBaseApplication().getDrawable(R.drawable.ic_play_white))
            } else {
                MutableLiveData(BaseApplication.getBaseApplication().getDrawable(R.drawable.ic_play_white))
            }
        }
    }

    /**
     * Maps 1, 2 and 3 to the random, loop and single-track drawables. 0, any other value and an
     * unset playMode give a LiveData holding null.
     */
    fun getPlayModeImg(showedWhite: Boolean): MutableLiveData<Drawable?> {
        return when (playMode?.value) {
            0 -> {
                MutableLiveData(null)
            }
            1 -> {
                if (showedWhite) {
                    MutableLiveData(
                        BaseApplication.baseApplication.getDrawable(
                            R.drawable.ic_play_suiji_white
                        )
                    )
                } else {
                    MutableLiveData(
                        BaseApplication.baseApplication.getDrawable(
                            R.drawable.ic_play_suiji_white
                        )
                    )
                }
            }
            2 -> {
                if (showedWhite) {
                    MutableLiveData(
                        BaseApplication.baseApplication.getDrawable(
                            R.drawable.ic_play_xunhuan_white
                        )
                    )
                } else {
                    MutableLiveData(
                        BaseApplication.baseApplication.getDrawable(
                            R.drawable.ic_play_xunhuan_white
                        )
                    )
                }
            }
            3 -> {
                if (showedWhite) {
                    MutableLiveData(
                        BaseApplication.baseApplication.getDrawable(
                            R.drawable.ic_danqu_white
                        )
                    )
                } else {
                    MutableLiveData(
                        BaseApplication.baseApplication.getDrawable(
                            R.drawable.ic_danqu_white
                        )
                    )
                }
            }
            else -> {
                MutableLiveData(null)
            }
        }
    }


    // VIDA pages of source type 12 are collected by page id; bought or Wanos items by music id
    private fun getCollectionSourceId(): String {
        // For example, sourceType 12 with pageid "VIDA…" gives the pageid, an isBuy "1" bean with
        // any other pageid gives its musicId, and a free non-Wanos bean gives its pageid.
        return if (mMusicBean.value?.sourceType == 12 && mMusicBean.value?.pageid?.startsWith("VIDA") == true) {
            mMusicBean.value?.pageid ?: ""
        } else {
            if (mMusicBean.value?.isBuy == "2" || mMusicBean.value?.isBuy == "1" || mMusicBean.value?.isWanos == true) {
                mMusicBean.value?.musicId ?: ""
            } else {
                mMusicBean.value?.pageid ?: ""
            }
        }
    }

    /**
     * Re-reads the status from the server before toggling, so the add or cancel acts on the
     * current server state rather than on a stale isCollected. Failures toast the server message.
     */
    fun handleCollection() {
        viewModelScope.callForApiRequestGuoTai<CollectionStatusBean>(true) {
            sendRequestApiGuoTai {
                homeRepository.getCollectionStatus("", getCollectionSourceId())
            }
            startNetworkRequest { showDialog() }
            loadDataSuccess { bean: CollectionStatusBean?, message ->
                isCollected.value = bean
                if (1 == isCollected.value?.status) {
                    cancleCollection()
                } else {
                    addCollection()
                }
            }
            loadDataFailure { _, _, msg -> msg.showToast() }
            endNetworkRequest { dismissDialog() }
        }
    }

    /**
     * Removes the collection record whose id was loaded into isCollected. On success it resets the
     * status to (0, 0) and reports an event with bt_fav "0".
     */
    fun cancleCollection() {
        viewModelScope.callForApiRequestGuoTai<Any>(true) {
            sendRequestApiGuoTai { homeRepository.cancleCollection(isCollected.value?.id.toString()) }
            startNetworkRequest { showDialog() }
            loadDataSuccess { _, message ->
                "取消成功".showToast()
                getIsCollect.value = false
                isCollected.value = CollectionStatusBean(0, 0)

                // Report the un-collect click
                val map = HashMap<String, String>()
                // The reported v_id follows the musicId-or-pageid rule of getCollectionSourceId
                // but has no VIDA case.
                if (mMusicBean.value?.isBuy == "2" || mMusicBean.value?.isBuy == "1" || mMusicBean.value?.isWanos == true) {
                    map["v_id"] = mMusicBean.value?.musicId ?: ""
                } else {
                    map["v_id"] = mMusicBean.value?.pageid ?: ""
                }
                map["v_n"] = mMusicBean.value?.musicName ?: ""
                map["bt_fav"] = "0"
                val event = ATMEvent()
                event.eventArgs = map
                event.eventCode = "910001"
                AtmManager.instance.uploadCommonEvent(event)
            }
            loadDataFailure { _, _, msg -> msg.showToast() }
            endNetworkRequest { dismissDialog() }
        }
    }

    /**
     * Opens the order page after judgeIsBindPhone allows it. It always passes the current
     * gotoNewSureOrder value and member flag, and falls back to BottomVipJumpBean(5, musicId) when
     * no jump bean was set.
     */
    private fun buyClick(){
        judgeIsBindPhone {
            ARouter.getInstance().build("/base/SureOrderActivity")
                .withSerializable("newPayParagramBean", gotoNewSureOrder.value as Serializable?)
                .withBoolean("choiceMemberPrice", ConstantUtils.IS_MAIN_HUIYUAN)
                .withSerializable(
                    "bottomVipJumpBean",
                    bottomVipJumpBean ?: BottomVipJumpBean(
                        5,
                        musicId.value?:""
                    )
                )
                .navigation()
        }
    }

    // 获取虚拟卡数据
    fun getPayCardInfoData(vmsId: String?) {
        // Loads the pay card for vmsId and, when its first card has at least one rule, stores both
        // and raises showPayDialog. vmsId goes in the fourth slot of ParamsPayVmsData here.
        val uuid = SPUtils.getString(ConstantUtils.SP_USER_UUID)
        val currentTime = System.currentTimeMillis()
        val t = currentTime.toString()
        val data = ConstantUtils.HUIYUAN_SERCET

        val huiYuanSign = getSignString(t, data)!!
        var d1 = CommandHeader(ConstantUtils.HUIYUAN_APPID, huiYuanSign, currentTime)
        // A stored uuid is required by the !!, and an empty one is sent as "".
        var c1 = if (uuid!!.isEmpty()) "" else uuid
        var f1 = ParamsPayVmsData(ConstantUtils.HUIYUAN_PRODUCTID!!, c1, "", vmsId!!, "")
        var OrderPayType = PayCardInfoTypeCommon(d1, f1, ConstantUtils.HUIYUAN_TOKEN)

        var json = Gson().toJson(OrderPayType)
        val requestBody = RequestBody.create(
            "application/json; charset=UTF-8".toMediaTypeOrNull(),
            json
        )
        viewModelScope.callAuthForApiRequest<ArrayList<HuiYuanData>>(true) {
            sendRequestApi { homeRepository.getPayCardInfoData(requestBody) }
            startNetworkRequest { showDialog() }
            // Only the first card and its first rule are used; an empty list or empty rule list
            // sets nothing and shows no dialog.
            loadDataSuccess { _data, _ ->
                _data!!.let {
                    if (!it.isEmpty()&&it.size>0) {
                        mHuiYuanData.value = it[0]
                        var mHuiYuanData = it[0]
                        mHuiYuanData.apply {
                            mHuiYuanData.ruleList.let {
                                if (it.isNotEmpty()) {
                                    mPayRule.value = it[0]
                                    showPayDialog.call()
                                }
                            }
                        }
                    }
                }
            }
            loadDataFailure { _, _, _ ->
            }
            loadNetErrorFailure { _, _, _ ->
            }
            endNetworkRequest { dismissDialog() }
        }
    }

    // 微信支付购买HuiYuanData
    fun weixinPay(mRules: Rule?) {
        // Forwards to the WeChat order path, which requires a non-null rule.
        getPayOrderTypeData(mRules!!)
    }

    // 支付宝支付购买HuiYuanData
    fun aliPay(mRules: Rule?) {
        // Forwards to the Alipay order path, which requires a non-null rule.
        getPayZfbData(mRules!!)
    }

    // 获取订单前置数据
    fun getPayOrderTypeData(mRules: Rule?) {
        // Creates an order for mPayRule-style rules against mHuiYuanData and, on success, launches
        // WeChat Pay through the Tencent open SDK.
        val uuid = SPUtils.getString(ConstantUtils.SP_USER_UUID)
        val currentTime = System.currentTimeMillis()
        val t = currentTime.toString()
        val data = ConstantUtils.HUIYUAN_SERCET

        val huiYuanSign = getSignString(t, data)!!
        var huiYuanHeader =
            OrderHeader(ConstantUtils.HUIYUAN_APPID, huiYuanSign, currentTime)
        var orderPayPrice = 0.0
        var mPayInfoRules = 0
        var orderPayLastPrice = 0.0
        // Auto-pay uses firstSubscribePrice for both amounts with type 1. A discount rule
        // (isDiscount 1) with price 30 and discountPrice 10 gives orderPayPrice 30, a payable
        // amount of 20 and type 4. Any other rule pays its full price with type 1.
        if (mRules!!.isAutoPay) {
            mPayInfoRules = 1
            orderPayPrice = mRules.firstSubscribePrice
            orderPayLastPrice = mRules.firstSubscribePrice
        } else {

            if (1 == mRules.isDiscount) {
                mPayInfoRules = 4
                orderPayPrice = mRules.price
                orderPayLastPrice = mRules.price - mRules.discountPrice
            } else {
                mPayInfoRules = 1
                orderPayPrice = mRules.price
                orderPayLastPrice = mRules.price
            }
        }

        // mHuiYuanData must already hold the card, normally from getPayCardInfoData(vmsId).
        val mGoodsInfo = GoodsInfo(mHuiYuanData.value!!.name, "", 1, mHuiYuanData.value!!.id, mRules.id)

        // The payable amount after discount goes first and the list price second.
        var mOrderParams = ParamsOrder(
            orderPayLastPrice,
            orderPayPrice,
            mPayInfoRules,
            mGoodsInfo,
            NewCommonUtil.getIPAddress(true),
            false,
            OrderPayInfo(),
            ConstantUtils.HUIYUAN_PRODUCTID,
            "1",
            uuid!!,
            "APP_CUSTOMIZE"
        )

        var UserOrderBean = UserOrderBean(huiYuanHeader, mOrderParams, ConstantUtils.HUIYUAN_TOKEN)

        var json = Gson().toJson(UserOrderBean)

        val requestBody = RequestBody.create(
            "application/json; charset=UTF-8".toMediaTypeOrNull(),
            json
        )
        viewModelScope.callAuthForApiRequest<PayOrderData>(false) {
            sendRequestApi { homeRepository.getPayOrderTypeData(requestBody) }
            startNetworkRequest { showDialog() }
            loadDataSuccess { _data, _ ->
                when (_data) {
                    null -> {}
                    else -> {
                        // payParam.body holds WeChat pay fields as JSON. They are copied into a
                        // PayReq and sent through an API created with the request's own appId.
                        // mOrderId is set first so the view can query the order afterwards.
                        if (_data?.payParam != null) {
                            mOrderId.value = _data.orderId
                            var mWeChatBean: WeChatPayBean = Gson().fromJson(
                                _data.payParam.body!!,
                                WeChatPayBean::class.java
                            )
                            val req = PayReq()
                            req.appId = mWeChatBean.appid
                            req.partnerId = mWeChatBean.partnerid
                            req.prepayId = mWeChatBean.prepayid
                            req.packageValue = mWeChatBean.`package`
                            req.nonceStr = mWeChatBean.noncestr
                            req.timeStamp = mWeChatBean.timestamp
                            req.sign = mWeChatBean.sign
                            val msgApi = WXAPIFactory.createWXAPI(
                                BaseApplication.getBaseApplication(),
                                req.appId,
                                false
                            )
                            // 调起微信支付
                            msgApi.sendReq(req)
                        }
                    }
                }
            }
            loadDataFailure { _, _, _ ->
            }
            endNetworkRequest { dismissDialog() }
        }
    }



    /**
     * 查询订单支付状态
     */
    fun getQueryOrderData(
        mStatus: String?, mOrderId: String
    ) {
        // Checks an order's payment state for the stored user (empty when none). "SUCCESS" raises
        // orderChaXun, and any other status closes the screen. mStatus must not be null.
        val timestamp = System.currentTimeMillis()
        val sign = getSignString(timestamp.toString(), ConstantUtils.HUIYUAN_SERCET)!!
        val header = CommandHeader(ConstantUtils.HUIYUAN_APPID, sign, timestamp)
        val uuid = SPUtils.getString(ConstantUtils.SP_USER_UUID).let {
            if (TextUtils.isEmpty(it)) {
                ""
            } else it
        }

        val requestQuery = QueryOrderIdCommon(
            header, ParamQueryOrderIdData(mStatus!!, mOrderId, uuid!!), ConstantUtils.HUIYUAN_TOKEN
        )
        val gson = Gson()
        val json = gson.toJson(requestQuery)
        val requestBody: RequestBody =
            RequestBody.create("application/json; charset=UTF-8".toMediaTypeOrNull(), json)
        viewModelScope.callAuthForApiRequest<OrderQueryStatusData> {
            sendRequestApi {
                homeRepository.getApiPayQueryTrade(requestBody)
            }
            startNetworkRequest {
                showDialog()
            }
            loadDataSuccess { data, msg ->
                if ("SUCCESS" == data!!.status) {
                    orderChaXun.value = true
                } else {
                    finish()
                }
            }
            loadDataFailure { _, _, _ -> }
            endNetworkRequest {
                dismissDialog()
            }
        }
    }

    /**
     * 支付宝支付
     */
    fun getPayZfbData (
        mRules: Rule?
    ) {
        // Builds an Alipay order with the same price rules as getPayOrderTypeData and publishes
        // the returned body and order id; the SDK call is left to the view.
        val uuid = SPUtils.getString(ConstantUtils.SP_USER_UUID)

        val timestamp = System.currentTimeMillis()
        val sign = getSignString(timestamp.toString(), ConstantUtils.HUIYUAN_SERCET)!!
        val header = ZfbOrderHeader(ConstantUtils.HUIYUAN_APPID, sign, timestamp)

        var totalFee: Double = 0.00
        var price: Double = 0.00
        var discountType: Int = 1
        // The amounts follow the same rule as the WeChat path: for price 30 and discountPrice 10
        // with isDiscount 1, totalFee is 20, price is 30 and the type is 4.
        if (mRules!!.isAutoPay) {
            totalFee = mRules.firstSubscribePrice
            price = mRules.firstSubscribePrice
            discountType = 1
        } else if (1 == mRules.isDiscount) {
            totalFee = mRules.price - mRules.discountPrice
            price = mRules.price
            discountType = 4

        } else {
            totalFee = mRules.price
            price = mRules.price
            discountType = 1
        }
        // Unlike the WeChat order, this one fixes the pay info to ALIPAY with the ALI-APP channel,
        // and its sixth field is 0 instead of false.
        val productName = ZfbParamsOrder(
            totalFee,
            price,
            discountType,
            ZfbGoodsInfo(
                mHuiYuanData?.value!!.name,
                "",
                1,
                mHuiYuanData!!.value!!.id,
                mRules.id
            ),
            NewCommonUtil.getIPAddress(true),
            0,
            ZfbOrderPayInfo("ALIPAY", 0, "ALI-APP"),
            ConstantUtils.HUIYUAN_PRODUCTID,
            "1",
            uuid!!, "APP_CUSTOMIZE"
        )
        val newData = ZfbOrderBean(header, productName, ConstantUtils.HUIYUAN_TOKEN)

        val gson = Gson()
        val json = gson.toJson(newData)

        val requestBody: RequestBody =
            RequestBody.create("application/json; charset=UTF-8".toMediaTypeOrNull(), json)
        viewModelScope.callAuthForApiRequest<PayOrderData> {
            sendRequestApi {
                homeRepository.getPayOrderTypeData(requestBody)
            }
            startNetworkRequest {
                showDialog()
            }
            // When payParam is null, neither value is published, so the view gets no signal.
            loadDataSuccess { data, msg ->
                if (data!!.payParam != null) {
                    mPayBody.value = data.payParam?.body
                    mOrderId.value = data.orderId
                }
            }
            loadDataFailure { _, _, _ -> }
            endNetworkRequest {
                dismissDialog()
            }
        }
    }

    /**
     * Resumes the manager's current track; playClick uses it when a track is already loaded.
     */
    fun start() {
        mpm.start()
    }

    /**
     * Asks the manager for the current bean's play URL with an empty callback.
     */
    private fun downMusicHandle() {
        mpm.getMusicPlayUrl(mMusicBean.value) { }
    }

    //添加收藏
    fun addCollection() {
        // Adds the current bean to the collection list. It derives a type, a share URL fallback
        // built from H5_singleShareUrl plus musicId, an id and a trimmed description before
        // calling addCollectionGlobal.
        viewModelScope.callForApiRequestGuoTai<CollectionStatusBean> {
            sendRequestApiGuoTai {
                // Uses the bean's sourceType as text unless it is -1; in that case isNeedPayTag
                // picks "11" over "5".
                val type = if (mMusicBean.value?.sourceType != -1) {
                    mMusicBean.value?.sourceType.toString()
                } else {
                    if (isNeedPayTag.value == true) "11" else "5"
                }
                val shareUrl = if (mMusicBean.value?.shareurl.isNullOrBlank()) {
                    "${ConstantUtils.H5_singleShareUrl}${mMusicBean.value?.musicId}"
                } else {
                    mMusicBean.value?.shareurl
                }
                // Video items of source type 12 are collected by their page id
                val pageid = if (mMusicBean.value?.sourceType == 12
                    && !mMusicBean.value?.musicId.isNullOrBlank()
                    && mMusicBean.value?.musicId?.startsWith("VIDE") == true
                ) {
                    mMusicBean.value?.pageid
                } else if (!mMusicBean.value?.musicId.isNullOrBlank()) {
                    mMusicBean.value?.musicId
                } else {
                    mMusicBean.value?.pageid
                }
                // Drop the first paragraph of the description
                var musicDesc = mMusicBean.value?.musicDesc ?: ""
                // For example, "Intro\n\nA\n\nB" becomes "AB", because the remaining paragraphs
                // are joined without separators. indexOf finds the first match, so a later
                // paragraph identical to the first is dropped as well.
                if (musicDesc.contains("\n\n")) {
                    val list = musicDesc.split("\n\n")
                    val newDesc = StringBuilder()
                    for (item in list) {
                        if (list.indexOf(item) != 0) {
                            newDesc.append(item)
                        }
                    }
                    musicDesc = newDesc.toString()
                }
                homeRepository.addCollectionGlobal(
                    type,
                    pageid ?: "",
                    mMusicBean.value?.musicName ?: "",
                    musicDesc,
                    mMusicBean.value?.retentionB ?: "",
                    shareUrl ?: ""
                )
            }
            startNetworkRequest {
                showDialog()
            }
            // The returned bean's status is forced to 1 before it is stored, so later toggles
            // treat the item as collected. An event is then reported with bt_fav "1".
            loadDataSuccess { bean, msg ->
                showToast("收藏成功")
                getIsCollect.value = true
                bean?.status = 1
                isCollected?.value = bean
                var map = HashMap<String, String>()
                map["v_id"] =
                    if (mMusicBean.value?.isBuy() == "2" || mMusicBean.value?.isBuy() == "1" || mMusicBean.value?.isWanos == true) {
                        mMusicBean.value?.musicId ?: ""
                    } else {
                        mMusicBean.value?.pageid ?: ""
                    }
                map["v_n"] = mMusicBean.value?.musicName ?: ""
                map["bt_fav"] = "1"
                ATMEvent().apply {
                    eventArgs = map
                    eventCode = "910001"
                }.let {
                    AtmManager.getInstance().uploadCommonEvent(it)
                }  //行为事件
            }
            loadDataFailure { _, _, _ -> }
            endNetworkRequest {
                dismissDialog()
            }
        }
    }

    /**
     * 计算时长 type:1 时长单位是毫秒。 type 2 时长单位是秒
     */
    fun formatDuration(time: Long, type: Int): String {
        // Type 1 takes milliseconds and type 2 seconds, and any other type gives "00:00". For
        // example, type 1 with 3725000 gives 3725 s, which is "01:02:05", and type 2 with 155
        // gives "02:35". Hours are only shown when they are above zero.
        val durationSeconds = when (type) {
            1 -> (time / 1000).toInt()
            2 -> time.toInt()
            else -> 0
        }
        val seconds = (durationSeconds % 60)
        val minutes = (durationSeconds / 60 % 60)
        val hours = (durationSeconds / 3600)

        return if (hours > 0) String.format(
            "%02d:%02d:%02d",
            hours,
            minutes,
            seconds
        ) else String.format("%02d:%02d", minutes, seconds)
    }

    /**
     * Keeps a reference to the hosting activity in musicPlayerActivity.
     */
    fun setMAty(musicPlayerActivity0: MusicPlayerActivity) {
        musicPlayerActivity = musicPlayerActivity0
    }


    /**
     * 查询会员卡信息
     */
    fun getPayCardInfoData(mData: MusicBean?, needPlay: Boolean = false) {
        // Member-card lookup for a bean. It returns at once for non-VIP beans, with vip_flag blank
        // or "0". Otherwise it builds the order bean from the first card's first rule and chains
        // into queryPriceById with needPlay.
        val isVip = mData?.vip_flag
        //有vip标识的才需要调
        if (isVip.isNullOrBlank() || (isVip == "0")) {
            return
        }

        //vmsId 为空时取productId
        var vmsId = ""
        var pID = ""
        // A non-blank vmsId wins. productId is used only when vmsId is blank, and when both are
        // blank both are sent as "".
        if (mData?.vmsId.isNullOrBlank()) {
            if (!mData?.productId.isNullOrBlank()) {
                pID = mData?.productId ?: ""
            }
        } else {
            vmsId = mData?.vmsId ?: ""
        }
        // The hint state is reset before the request, so it stays cleared if the lookup fails or
        // returns no rules.
        launchOnUI {
            tiShiIsExpired.value = false
            hintTextNeedPayState.value = 0
        }
        var uuid = SPUtils.getString(ConstantUtils.SP_USER_UUID)

        val time = System.currentTimeMillis()
        var by = ConstantUtils.HUIYUAN_SERCET
        var sing = getSignString(time.toString(), by)
        var appId = ConstantUtils.HUIYUAN_APPID
        var comh = CommandHeader(appId, sing!!, time)

        // Here vmsId goes in the third slot and the product id in the fifth, while the other
        // overload puts vmsId in the fourth.
        var dt = ParamsPayVmsData(ConstantUtils.HUIYUAN_PRODUCTID, uuid ?: "", vmsId, "", pID)

        var payType = ConstantUtils.HUIYUAN_TOKEN

        var payTypeData = PayCardInfoTypeCommon(comh, dt, payType)

        var gs = Gson()
        var gsValue = gs.toJson(payTypeData).toString()
        val body: RequestBody =
                RequestBody.create("application/json; charset=UTF-8".toMediaTypeOrNull(), gsValue)

        viewModelScope.callAuthForApiRequest<ArrayList<HuiYuanData>> {
            sendRequestApi {
                homeRepository.getPayCardInfoData(body)
            }
            startNetworkRequest { }
            loadDataSuccess { result, msg ->
                if (result != null && result.size > 0) {
                    var data = result[0]

                    // Cards without rules stop here: no order bean is built and queryPriceById is
                    // not called.
                    if (data.ruleList != null && data.ruleList.size > 0) {
                        if (data.ruleList.size > 0) {
                            originalPrice = "" + data.ruleList[0].price

                            var mCheckedGoodsBeanList = ArrayList<PayGoodsBean>()
                            var localPhone = SPUtils.getString(ConstantUtils.SP_USER_PHONE)

                            mCheckedGoodsBeanList.add(
                                    PayGoodsBean(
                                            originalPrice,
                                            data.name,
                                            imgurl.value ?: ""
                                    )
                            )
                            // Besides the price, the order bean carries the stored phone (or ""),
                            // the card and its first rule, and a one-item goods list built from
                            // the card name and current cover.
                            val param = NewPayParagramBean(
                                    originalPrice,
                                    1,
                                    localPhone ?: "",
                                    "购买账号",
                                    data,
                                    data.ruleList[0],
                                    mCheckedGoodsBeanList
                            )
                            gotoNewSureOrder.value = param
                        }

                        val parama_id = data.id
                        val parama_type = data.equityPackageType ?: 0
                        // Expiry is judged from the first rule's periodExTime and is passed on so
                        // queryPriceById can set tiShiIsExpired.
                        val goodsExpireState =
                                TimeUtils.getExpiredState(data.ruleList[0].periodExTime)

                        queryPriceById(
                            parama_id,
                            parama_type,
                            goodsExpireState,
                            needPlay
                        );
                    }
                }

            }
            loadDataFailure { _, _, _ -> }
            loadNetErrorFailure { _, _, _ -> }
            endNetworkRequest { }
        }

    }

    /**
     * 查询价格列表
     */
    fun queryPriceById(id: Int, type: Int, goodsExpireState: Boolean, needPlay: Boolean) {
        // Queries ownership and pricing for a card id and type. It updates the buy flags, the
        // member price, the hint state and text, and the bean's buy value, and when needPlay is
        // true it also starts playback.
        val time = System.currentTimeMillis()

        var by = ConstantUtils.HUIYUAN_SERCET
        var sing = getSignString(time.toString(), by)

        var appId = ConstantUtils.HUIYUAN_APPID


        var comh = CommandHeader(appId, sing!!, time)

        var uuid = SPUtils.getString(ConstantUtils.SP_USER_UUID)
        // This query sends five fields and leaves out the sixth ("1") that the other price queries
        // in this class pass.
        var dt =
                ParamsQueryPayData(
                        "" + id,
                        uuid ?: "",
                        type,
                        ConstantUtils.HUIYUAN_PRODUCTID,
                        NewCommonUtil.getIPAddress(true)
                )

        var payType = ConstantUtils.HUIYUAN_TOKEN

        var payTypeData = PayQueryTypeCommon(comh, dt, payType)

        var gs = Gson()
        var gsValue = gs.toJson(payTypeData).toString()
        val body: RequestBody =
                RequestBody.create("application/json; charset=UTF-8".toMediaTypeOrNull(), gsValue)

        viewModelScope.callAuthForApiRequest<QueryOrderStatus> {
            sendRequestApi {
                homeRepository.getQueryPriceData(body)
            }
            startNetworkRequest { }
            // A null result counts as not bought, with status 0 and an empty memberPrice.
            loadDataSuccess { result, msg ->
                isBuy.value = result?.isBuy ?: false

                tiShiIsExpired.value = goodsExpireState

                memberPrice = result?.discountInfo?.getOrNull(0)?.price?.toString() ?: ""

                hintTextNeedPayState.value = result?.status ?: 0

                // Status 1 and 2 ask the user to buy a membership, 3 and 4 to buy the item, and
                // any other status leaves the text unchanged.
                when (result?.status) {
                    1 -> {
                        tiShiString.value = "购买VIP会员"
                    }
                    2 -> {
                        tiShiString.value = "购买会员"
                    }
                    3, 4 -> {
                        tiShiString.value = "购买"
                    }
                    else -> {
                    }
                }

                // isFree is false on both branches; only the bean's buy value changes, to "1" when
                // owned and "2" when not.
                if ((result?.isBuy ?: false)) {
                    isFree.value = false
                    mMusicBean.value?.buy = "1"
                } else {
                    mMusicBean.value?.buy = "2"
                    isFree.value = false
                }

                // The bean is played only after its buy value is updated, so the manager sees the
                // ownership state from this query.
                if (needPlay) {
                    mLastMusicBean = mMusicBean.value
                    NcpaMusicPlayerManager.getInstance().addMusic(mMusicBean.value)
                    NcpaMusicPlayerManager.getInstance()
                            .player(
                                    mMusicBean.value,
                                    -2
                            )
                }
            }
            loadDataFailure { _, _, _ -> }
            loadNetErrorFailure { _, _, _ -> }
            endNetworkRequest { }
        }

    }
}
