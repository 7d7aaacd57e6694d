/*
 * Backs the music-package detail screen: it loads a package with its tracks, shows price, editor
 * and track counts, and turns each track into a row item view model in observableList. getData is
 * the entry point. It sends a signed JSON request for the package and, for a logged-in user, a
 * collection-status query; the success handler fills the LiveData fields and calls initData to
 * build the rows. Click commands handle buying, gifting, the cart and collection through the
 * repository, and drive playback through the NcpaMusicPlayerManager singleton. Row highlighting
 * follows the player's current track through changeViewState, or follows cmsId when a track must
 * be located on open.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.business.network.AppInjection
import androidx.lifecycle.viewModelScope
import android.app.Application
import android.text.TextUtils

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData

import com.alibaba.android.arouter.launcher.ARouter
import com.aliyun.atm.analytics.ATMEvent
import com.garlenia.chncpa.R
import com.garlenia.chncpa.ui.main.activity.MusicPackageDetailActivity
import com.google.gson.Gson
import com.km.kmbaselib.atm.AtmManager
import com.km.kmbaselib.base.binding.commend.BindingAction
import com.km.kmbaselib.base.binding.commend.BindingCommand
import com.km.kmbaselib.base.viewmodel.KmBaseViewModel
import com.km.kmbaselib.business.VisitHistoryManager
import com.km.kmbaselib.business.bean.CollectionStatusBean
import com.km.kmbaselib.business.bean.EditorBean
import com.km.kmbaselib.business.bean.HistorNormalBean
import com.km.kmbaselib.business.bean.MusicPackageBean
import com.km.kmbaselib.business.bean.NewPayParagramBean
import com.km.kmbaselib.business.bean.OrderBean
import com.km.kmbaselib.business.bean.PayGoodsBean
import com.km.kmbaselib.business.bean.PayParagramBean
import com.km.kmbaselib.business.bean.UserGiftMusicBean
import com.km.kmbaselib.business.bean.requset.CommandHeader
import com.km.kmbaselib.business.bean.requset.HuiYuanData
import com.km.kmbaselib.business.bean.requset.MusicPackageDetalisCommon
import com.km.kmbaselib.business.bean.requset.ParamsMusicPackageDetalisData
import com.km.kmbaselib.business.bean.requset.ParamsPayVmsData
import com.km.kmbaselib.business.bean.requset.PayCardInfoTypeCommon
import com.km.kmbaselib.business.bean.requset.QuanQuKuData
import com.km.kmbaselib.business.bean.requset.Rule
import com.km.kmbaselib.business.network.AppDataRepository
import com.km.kmbaselib.ext.callAuthForApiRequest
import com.km.kmbaselib.ext.callForApiRequestGuoTai
import com.km.kmbaselib.ext.showToast
import com.km.kmbaselib.musicplayer.NcpaMusicPlayerManager
import com.km.kmbaselib.player.MusicBean
import com.km.kmbaselib.rxbus.event.SingleLiveEvent
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.SPUtils
import com.tencent.mmkv.MMKV

import me.tatarka.bindingcollectionadapter2.ItemBinding

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

/**
 * Results reach the activity through MutableLiveData fields, the bindable observableList and
 * one-shot SingleLiveEvent signals for dialogs, navigation and order confirmation.
 */
class MusicPackageDetailViewModel(application: Application) :
    KmBaseViewModel(application) {
    var imgurl: MutableLiveData<String> = MutableLiveData()//详情介绍图
    /**
     * Filled from the loaded package's musicPackageId in getData and passed as the vmsId to
     * getPayCardInfoData when buying now.
     */
    var vSetId: MutableLiveData<String> = MutableLiveData()//音乐包id
    var musicPackageName: MutableLiveData<String> = MutableLiveData()//音乐包名
    var musicPackageInfo: MutableLiveData<MusicPackageBean> = MutableLiveData()//详情
    var musicSize: MutableLiveData<String> = MutableLiveData()//几首曲目
    var musicSizeBottom: MutableLiveData<String> = MutableLiveData()//几首曲目（底部）
    /**
     * The package id that getData sends in both requests; it must be set before getData runs, or
     * an empty string is sent.
     */
    var musicpackId: MutableLiveData<String> = MutableLiveData()//音乐包id
    /**
     * When non-empty, initData locates and selects the row whose origialVideoId equals this value
     * instead of highlighting the playing track.
     */
    var cmsId: String = ""//需定位的曲目id
    var price: MutableLiveData<String> = MutableLiveData()//价格
    var editorimgurl: MutableLiveData<String> = MutableLiveData()//编辑头像
    var editorName: MutableLiveData<String> = MutableLiveData() //编辑
    var editorIntrduce: MutableLiveData<String> = MutableLiveData()//编辑介绍文字
    var editorIntrduceBean: MutableLiveData<EditorBean> = MutableLiveData()//编辑
    var composerName: MutableLiveData<String> = MutableLiveData()
    var isShowLoading: MutableLiveData<Boolean> = MutableLiveData()
    var isPlaying: MutableLiveData<Boolean> = MutableLiveData() //播放状态
    var musicName: MutableLiveData<String> = MutableLiveData() //当前音乐名
    var imgMusicurl: MutableLiveData<String> = MutableLiveData() //当前音乐图片
    /**
     * Row index that onScrollToCmsId sets for the cmsId match; it stays unset when no row matches.
     */
    var targetScrollPosition :ObservableField<Int> = ObservableField()
    /**
     * The first rule of the first card returned by getPayCardInfoData; it is set just before the
     * new-style order bean is built from it.
     */
    private var mRule: Rule? = null
    /**
     * Holds a direct reference to the activity, set through setMmusicPackageDetailActivity or
     * setAty.
     */
    private var mmusicPackageDetailActivity: MusicPackageDetailActivity? = null

    /**
     * Placeholder texts shown before the first load, e.g. a zero track count and a zero price, so
     * bound views never see null.
     */
    init {
        musicSize.value = "共0首曲目（可试听）"
        musicSizeBottom.value = "(共0首)"
        price.value = "￥0.00"
        editorName.value = "推荐人：暂无"
        editorimgurl.value = ""
        editorIntrduce.value = ""
        imgMusicurl.value = ""
    }

    /**
     * Created on first use, so the repository is looked up only when a request is actually made.
     */
    private val homeRepository: AppDataRepository by lazy {
        AppInjection.provideAppDataRepository()
    }
    val observableList = ObservableArrayList<MusicPackageDetailMusicItemViewModel>()
    /**
     * Each row is bound to item_music_package_musiclist through binding variable id 41.
     */
    val itemBinding = ItemBinding.of<MusicPackageDetailMusicItemViewModel>(41, R.layout.item_music_package_musiclist)

    //下单参数
    val gotoSureOrder = SingleLiveEvent<PayParagramBean>()
    val gotoNewSureOrder = SingleLiveEvent<NewPayParagramBean>()

    //赠送
    val showSendDialog = SingleLiveEvent<MusicPackageBean>()
    //分享
    val showShareDialog = SingleLiveEvent<Boolean>()
    //进入播放页面
    val goToMusicPlayer = SingleLiveEvent<Boolean>()

    //当前音乐
    var mMusicBean: MutableLiveData<MusicBean> = MutableLiveData()
    /**
     * False when the package's isBuy came back empty; otherwise true if isBuy is "1" or
     * getIsQuanQuku returns true.
     */
    var isBuyed: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Last collection-status result; its id is what cancleCollection sends, and status 1 means
     * collected.
     */
    var isCollected: MutableLiveData<CollectionStatusBean> = MutableLiveData()
    /**
     * Boolean mirror of isCollected, kept in step after every status change so layouts can bind to
     * it directly.
     */
    var isCollect: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * The first card returned by getPayCardInfoData; its first rule becomes mRule.
     */
    var mHuiYuanData: MutableLiveData<HuiYuanData> = MutableLiveData()

    /**
     * True only when a status bean is present and its status equals 1; a missing bean counts as
     * not collected.
     */
    fun getisCollected(): Boolean {
        return isCollected != null && isCollected.value != null && 1 == (isCollected.value)!!.status
    }

    /**
     * 设置音乐详细信息
     */
    fun setMusicInfo() {
        // Each field reads musicInfo again; the safe calls leave name, composer and image null
        // when nothing is loaded in the player.
        mMusicBean.value = NcpaMusicPlayerManager.getInstance().musicInfo
        musicName!!.value = (NcpaMusicPlayerManager.getInstance().musicInfo?.musicName)
        composerName!!.value = (NcpaMusicPlayerManager.getInstance().musicInfo?.composerName)
        imgMusicurl.value = (NcpaMusicPlayerManager.getInstance().musicInfo?.retentionB)
        // Re-runs the row highlight so the list matches the track just copied from the player.
        changeViewState()
    }

    /**
     * A refresh repeats the whole load, including the collection-status query.
     */
    override fun dataRefresh() {
        super.dataRefresh()
        getData()
    }

    /**
     * 页面通用点击事件处理
     */
    //结束当前Activity
    var finishClick = BindingCommand<Boolean>(BindingAction { finish() })
    /**
     * The dialog receives the package currently held in musicPackageInfo, which is null until
     * getData has succeeded.
     */
    var sendClick = BindingCommand<Boolean>(BindingAction {
        judgeIsBindPhone {
            showSendDialog.value = musicPackageInfo.value
        }
    })
    var shareClick = BindingCommand<Boolean>(BindingAction { showShareDialog.call() })
    var addCollectionClick = BindingCommand<Boolean>(BindingAction {
        judgeIsBindPhone {
            handleCollection()
        }
    })
    /**
     * Login is judged by whether a user UUID is stored; an empty value sends the user to the SMS
     * login route instead.
     */
    var downloadClick = BindingCommand<Boolean>(BindingAction {
        if (TextUtils.isEmpty(SPUtils.getString(ConstantUtils.SP_USER_UUID))) {
            showToast("请先登录")
            ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
        } else {
            if (musicPackageInfo.value != null) {
                musicPackageInfo.value?.musicList?.let {
                    for (musicBean in it) {
                        // Each track is passed to getMusicPlayUrl one by one; with an empty list
                        // nothing is requested and no toast appears.
                        NcpaMusicPlayerManager.getInstance().getMusicPlayUrl(musicBean)
                    }
                    if (it.isNotEmpty()) {
                        showToast("开始下载，请稍后在下载列表中查看")
                    }
                }
            }
        }
    })
    /**
     * Unlike allPlayClick, this path checks login first and also lets a valid full-library
     * membership (getIsQuanQuku) play an unbought package.
     */
    var playMusicClick = BindingCommand<Boolean>(BindingAction {
        if (TextUtils.isEmpty(SPUtils.getString(ConstantUtils.SP_USER_UUID))) {
            showToast("请先登录")
            ARouter.getInstance().build("/base/LoginSmsActivity").navigation()
        } else {
            // Example: isBuy "2" with a membership whose expiredTime is still ahead of now still
            // passes this check.
            if ("1" == musicPackageInfo.value?.isBuy || getIsQuanQuku()) {
                if (musicPackageInfo.value?.musicList != null && (musicPackageInfo.value?.musicList as ArrayList<MusicBean>).isNotEmpty()) {
                    val sp_kmid = SPUtils.getString(ConstantUtils.SP_USER_UUID)
                    // The current queue is cleared before the package's tracks are added, so the
                    // queue then holds only this package, starting at index 0.
                    NcpaMusicPlayerManager.getInstance().removeAllMusic(true, ConstantUtils.PALY_KEY)
                    NcpaMusicPlayerManager.getInstance().addMusic(musicPackageInfo.value?.musicList as ArrayList<MusicBean>)
                    // Playback starts with the first track of the list; the empty check above
                    // ensures get(0) has an element.
                    NcpaMusicPlayerManager.getInstance().player(musicPackageInfo.value?.musicList?.get(0), -2)
                    showToast("音乐包内单曲已全部加入播放队列")
                } else {
                    showToast("当前列表音乐为空")
                }
            } else {
                showToast("请先购买再全部播放")
            }
        }
    })
    /**
     * The same cart action is handed to both callbacks of judgeIsBindPhone, so it runs the same
     * way whichever one is invoked; an unloaded package sends an empty id.
     */
    var addCarshopClick = BindingCommand<Boolean>(BindingAction {
        judgeIsBindPhone({
            addGoodsToShopCart(musicPackageInfo.value?.musicPackageId ?: "")
        }, {
            addGoodsToShopCart(musicPackageInfo.value?.musicPackageId ?: "")
        })
    })
    /**
     * Buying reads vSetId, which is only set after getData succeeds; getPayCardInfoData asserts it
     * with !!.
     */
    var nowBuyClick = BindingCommand<Boolean>(BindingAction {
        judgeIsBindPhone({
            getPayCardInfoData(vSetId.value)
        }, {
            getPayCardInfoData(vSetId.value)
        })
    })
    /**
     * Navigation happens only when the editor bean carries a non-empty editorId; otherwise the
     * click does nothing.
     */
    var introduceClick = BindingCommand<Boolean>(BindingAction {
        if (!TextUtils.isEmpty(editorIntrduceBean.value?.editorId)) {
        ARouter.getInstance().build("/base/EditorDetailActivity")
            .withString("MusicPackageName", musicPackageName.value)
            .withString("MusicPackageUrl", imgurl.value)
            .withSerializable("EditorDetail", editorIntrduceBean.value)
            .navigation()
         }

    })

    // 播放器通用点击事件处理

    var playOnClick = BindingCommand<Boolean>(object : BindingAction {
        // Acts as a toggle: it pauses if playing, resumes if the player has a track, and otherwise
        // starts mMusicBean when allowed.
        override fun call() {
            if (NcpaMusicPlayerManager.getInstance().isPlaying()) {
                NcpaMusicPlayerManager.getInstance().pause()
            } else {
                // The player has no current track, so the fallback is the remembered mMusicBean,
                // which is queued before being played.
                if (NcpaMusicPlayerManager.getInstance().musicInfo == null) {
                    if (mMusicBean.value != null) {
                        // isBuy "1" plays the track; isBuy "2" plays only when a previewUrl
                        // exists; any other value leaves playback unchanged.
                        if ("1" == (mMusicBean.value)!!.isBuy) {
                            NcpaMusicPlayerManager.getInstance().addMusic(mMusicBean.value)
                            NcpaMusicPlayerManager.getInstance().player(mMusicBean.value, -2)
                        } else if ("2" == (mMusicBean.value)!!.isBuy) {
                            if ((mMusicBean.value)!!.previewUrl != null) {
                                NcpaMusicPlayerManager.getInstance().addMusic(mMusicBean.value)
                                NcpaMusicPlayerManager.getInstance().player(mMusicBean.value, -2)
                            }
                        }
                    } else {
                        showToast("请选择音频")
                    }
                } else {
                    // The player already holds a track, so playback resumes where it stopped
                    // rather than being restarted.
                    NcpaMusicPlayerManager.getInstance().start()
                }
            }
        }
    })
    //下一首
    var nextOnClick = BindingCommand<Boolean>(NextOnClickAction())
    //播放
    var gotoMusicPlayClick = BindingCommand<Boolean>(BindingAction {
        // The player screen is opened only when the player holds a track; otherwise a toast asks
        // for a selection first.
        if (NcpaMusicPlayerManager.getInstance().musicInfo == null) {
            showToast("请先选择您要播放的曲目")
            return@BindingAction
        }
        goToMusicPlayer.call()
    })
    //播放全部
    var allPlayClick = BindingCommand<Boolean>(BindingAction {
        // Only an explicit isBuy of "1" unlocks play-all here; membership and login are not
        // consulted, unlike playMusicClick.
        if ("1" == musicPackageInfo.value?.isBuy) {
            if (musicPackageInfo.value?.musicList != null && (musicPackageInfo.value?.musicList as ArrayList<MusicBean>).isNotEmpty()) {
                NcpaMusicPlayerManager.getInstance().removeAllMusic(true, ConstantUtils.PALY_KEY)
                NcpaMusicPlayerManager.getInstance().addMusic(musicPackageInfo.value?.musicList as ArrayList<MusicBean>)
                NcpaMusicPlayerManager.getInstance().player(musicPackageInfo.value?.musicList?.get(0), -2)
                showToast("音乐包内单曲已全部加入播放队列")
            } else {
                showToast("当前列表音乐为空")
            }
        } else {
            showToast("请先购买再全部播放")
        }
    })

    /**
     * Toggles collection: it first asks the server for the current status, then cancels or adds
     * depending on that fresh answer.
     */
    fun handleCollection() {
        viewModelScope.callForApiRequestGuoTai<CollectionStatusBean> {
            sendRequestApiGuoTai { homeRepository.getCollectionStatus("9", musicPackageInfo.value?.musicPackageId?:"") }
            startNetworkRequest { showDialog() }
            // isCollected is assigned before the branch, so cancleCollection sends the id from
            // this response.
            loadDataSuccess { data: CollectionStatusBean?,msg ->
                isCollected.value = data
                isCollect.value = data != null && 1 == data.status
                // Example: a response with status 1 leads to cancleCollection, while status 0 or a
                // null body leads to addCollection.
                if (isCollected != null && isCollected.value != null && 1 == (isCollected.value)!!.status) {
                    cancleCollection()
                } else {
                    addCollection()
                }
            }
            loadDataFailure { code, msg,data -> }
            endNetworkRequest { dismissDialog() }
        }
    }
    /**
     * Sends the id of the current collection record; with no record the text "null" is
     * concatenated instead.
     */
    fun cancleCollection() {
        viewModelScope.callForApiRequestGuoTai<Any> {
            sendRequestApiGuoTai { homeRepository.cancleCollection("" + isCollected.value?.id) }
            startNetworkRequest { showDialog() }
            loadDataSuccess { data: Any?,msg ->
                showToast("取消成功")
                // The local state is reset to a zero id and status without a new query, so
                // isCollect becomes false.
                isCollected.value = CollectionStatusBean(0, 0)
                isCollect.value = getisCollected()
                val params: MutableMap<String, String> = HashMap()
                params["v_n"] = (musicPackageInfo.value?.musicPackageName ?: "")
                params["v_id"] = (musicPackageInfo.value?.musicPackageId ?: "")
                // bt_fav "0" marks an uncollect in event 910001; addCollection sends the same
                // event code with "1".
                params["bt_fav"] = "0"
                var event = ATMEvent()
                event.setEventArgs(params)
                event.setEventCode("910001")
                AtmManager.getInstance().uploadCommonEvent(event)
            }
            loadDataFailure { code, msg,data -> }
            endNetworkRequest { dismissDialog() }
        }
    }

    /**
     * The share link sent with the record is ConstantUtils.H5_packageShareUrl followed by the
     * package id.
     */
    fun addCollection() {
        viewModelScope.callForApiRequestGuoTai<CollectionStatusBean> {
            sendRequestApiGuoTai {
                homeRepository.addCollectionGlobal("9", musicPackageInfo.value?.musicPackageId ?: "", musicPackageInfo.value?.musicPackageName
                    ?: "", musicPackageInfo.value?.musicPackageDesc ?: "", musicPackageInfo.value?.imgUrl ?: "",
                    ConstantUtils.H5_packageShareUrl + musicPackageInfo.value?.musicPackageId)

            }
            startNetworkRequest { showDialog() }
            loadDataSuccess { data: CollectionStatusBean?,msg ->
                showToast("收藏成功")
                // The returned bean's status is forced to 1, so getisCollected reports true even
                // if the server left it unset; a null response makes it report false.
                data?.status = 1
                isCollected.value = data
                isCollect.value = getisCollected()
                val params: MutableMap<String, String> = HashMap()
                params["v_id"] = musicPackageInfo.value?.musicPackageId ?: ""
                params["v_n"] = musicPackageInfo.value?.musicPackageName ?: ""
                params["bt_fav"] = "1"
                var event = ATMEvent()
                event.setEventArgs(params)
                event.setEventCode("910001")
                AtmManager.getInstance().uploadCommonEvent(event)
            }
            loadDataFailure { code, msg,data -> }
            endNetworkRequest { dismissDialog() }
        }
    }

    fun getMRule(): Rule? {
        return mRule
    }

    fun setMRule(mRule: Rule?) {
        this.mRule = mRule
    }


    /**
     * Success sends event 910015 with bt_shr "1"; failure codes 000028 and 000004 send the same
     * event with bt_shr "2".
     */
    fun addGoodsToShopCart(dataId: String) {
        viewModelScope.callForApiRequestGuoTai<Any> {
            sendRequestApiGuoTai { homeRepository.addGoodsToShopCart("1", dataId) }
            startNetworkRequest { showDialog() }
            loadDataSuccess { data: Any?,msg ->
                showToast("加入购物车成功")
                val params: MutableMap<String, String> = HashMap()
                params["v_n"] = (musicPackageInfo.value?.musicPackageName ?: "")
                params["v_id"] = (musicPackageInfo.value?.musicPackageId ?: "")
                params["bt_shr"] = "1"
                var event = ATMEvent()
                event.setEventArgs(params)
                event.setEventCode("910015")
                AtmManager.getInstance().uploadCommonEvent(event)
            }
            // Each listed code shows its own message: 000028 for an item already ordered, 000011
            // when the cart already holds the full library, and 000004 when the item is already in
            // the cart.
            loadDataFailure { data, code, msg ->
                when (code) {
                    "000028" -> {
                        showToast("该商品已生成订单了")
                        val params: MutableMap<String, String> = HashMap()
                        params["v_n"] = (musicPackageInfo.value?.musicPackageName?:"")
                        params["v_id"] = (musicPackageInfo.value?.musicPackageId?:"")
                        params["bt_shr"] = "2"
                        var event = ATMEvent()
                        event.setEventArgs(params)
                        event.setEventCode("910015")
                        AtmManager.getInstance().uploadCommonEvent(event)
                    }
                    "000011" -> {
                        showToast("购物车内已存在全曲库，如不购买全曲库，请清空购物车后添加其他商品。")
                    }
                    "000004" -> {
                        showToast("该商品已在购物车，请去购物车支付")
                        val params: MutableMap<String, String> = HashMap()
                        params["v_n"] = (musicPackageInfo.value?.musicPackageName?:"")
                        params["v_id"] = (musicPackageInfo.value?.musicPackageId?:"")
                        params["bt_shr"] = "2"
                        var event = ATMEvent()
                        event.setEventArgs(params)
                        event.setEventCode("910015")
                        AtmManager.getInstance().uploadCommonEvent(event)
                    }
                    else -> {
                        // Any other code shows the server message, and shows nothing when that
                        // message is null.
                        if (!(msg == null)) {
                            showToast(msg)
                        }
                    }
                }
            }
            endNetworkRequest { dismissDialog() }
        }
    }

    /**
     * True only when stored user info parses and its expiredTime is later than the current time in
     * milliseconds.
     */
    fun getIsQuanQuku():Boolean{
        try {
            var kv = MMKV.defaultMMKV()
            var userinfostr = kv?.decodeString(ConstantUtils.SP_USERINFO)
            // A missing or malformed stored string ends in an exception that the empty catch
            // absorbs, so the method returns false.
            var userinfo: QuanQuKuData = Gson().fromJson<QuanQuKuData>(userinfostr, QuanQuKuData::class.java)
            if (userinfo != null) {
                // Example: expiredTime equal to now returns false, and any later value returns
                // true.
                if(userinfo.expiredTime > System.currentTimeMillis()){
                    return true
                }else{
                    return false
                }
            }
        }catch (e:Exception){}
        return false
    }


    //====================================receive======================================

    fun initData(info: List<MusicBean>) {
        // Rows are rebuilt from scratch on every load, so repeated refreshes do not duplicate
        // tracks.
        observableList.clear()
        info.forEach {
            // A track with an empty isBuy is treated as "2", the same value playOnClick uses for
            // preview-only playback.
            if (it.isBuy.isEmpty()) {
                it.isBuy = "2"
            }
            // Every track from this screen is tagged with sourceType 11 before it is wrapped in a
            // row.
            it.sourceType = 11
            val itemviewModel = MusicPackageDetailMusicItemViewModel(this, it, it.musicName, it.composerName, it.duration, R.mipmap.ic_play_small_white, ConstantUtils.MUSIC_ACTION_TYPE_PLAY)
            observableList.add(itemviewModel)
        }
        //定位到cmsId对应曲目
        if (cmsId.count() > 0) {
            // Positioning replaces the playing-track highlight; changeViewState is not run in this
            // branch.
            onScrollToCmsId()
        }else{
            // Without a cmsId, rows are highlighted by the player's current track instead.
            changeViewState()
        }


    }


    /**
     * Every row's selection is rewritten, so only rows whose origialVideoId equals cmsId stay
     * selected.
     */
    private fun onScrollToCmsId() {
        observableList.forEachIndexed { index, musicPackageDetailMusicItemViewModel ->
            musicPackageDetailMusicItemViewModel.isSelectedPlay.value = cmsId == musicPackageDetailMusicItemViewModel.data.origialVideoId
            // If several rows match, each match runs its itemClick and the last match's index is
            // the one kept for scrolling.
            if (musicPackageDetailMusicItemViewModel.isSelectedPlay.value == true) {
                //设置目标位置
                targetScrollPosition.set(index!!)
                //选中
                musicPackageDetailMusicItemViewModel.itemClick.execute()
            }
        }
    }



    /**
     * Queues the given track and starts it, without clearing the queue first.
     */
    fun playPreMusic(musicBean: MusicBean) {
        NcpaMusicPlayerManager.getInstance().addMusic(musicBean)
        NcpaMusicPlayerManager.getInstance().player(musicBean, -2)
    }

    fun playMusic(musicBean: MusicBean) {
        NcpaMusicPlayerManager.getInstance().addMusic(musicBean)
        NcpaMusicPlayerManager.getInstance().player(musicBean, -2)
    }
    /**
     * 改变ViewModel状态
     */
    fun changeViewState() {
        // Each row is compared with the player's current track by musicId, so at most the rows
        // sharing that id are marked.
        observableList.forEach {
            //正在播放选中变色
            it.isSelectedPlay.value = NcpaMusicPlayerManager.getInstance().musicInfo?.musicId == it.data.musicId
            // A row shows as playing only when it is selected and the player is actually running;
            // a paused current track stays selected but not playing.
            it.isPlaying.value = (it.isSelectedPlay.value == true && NcpaMusicPlayerManager.getInstance().isPlaying())
        }
    }


    /**
     * Gifting takes two requests in order: this one creates the gift order, and only its success
     * leads to submitGiftMusic.
     */
    fun sendSthToSb(mobile: String, giftName: String) {
        viewModelScope.callForApiRequestGuoTai<UserGiftMusicBean> {
            sendRequestApiGuoTai {
                homeRepository.userGiftMusic(mobile, giftName, "1", musicPackageInfo.value?.musicPackageId?:"")
            }
            startNetworkRequest { showDialog() }
            loadDataSuccess { data: UserGiftMusicBean?,msg ->
                data?.let {
                    // The ids from the gift response are passed on unchanged; a null body stops
                    // the chain.
                    submitGiftMusic(data.orderId, data.orderNo, mobile, giftName, data.userGiftId, data.userGiftInstanceId)
                }
            }
            loadDataFailure { code, msg, data-> }
            endNetworkRequest { dismissDialog() }
        }

    }


    /**
     * Submits the order created by sendSthToSb; success emits gotoSureOrder so the activity can
     * open order confirmation.
     */
    fun submitGiftMusic(orderId: String, orderNo: String, mobile: String, giftName: String, userGiftId: String, userGiftInstanceId: String) {
        viewModelScope.callForApiRequestGuoTai<OrderBean> {
            sendRequestApiGuoTai { homeRepository.submitGiftMusic(orderId, orderNo) }
            startNetworkRequest { showDialog() }
            loadDataSuccess { data: OrderBean?,msg -> //下单成功
                data?.let {
                    val list: ArrayList<PayGoodsBean> = ArrayList()
                    list.add(PayGoodsBean(musicPackageInfo.value?.price?:"", musicPackageInfo.value?.musicPackageName?:"", musicPackageInfo.value?.imgUrl?:""))
                    // The bean is built with the package price, the recipient mobile and gift
                    // name, a count of 1, and the one-item goods list built above.
                    gotoSureOrder.value = PayParagramBean(musicPackageInfo.value?.price?:"", data.orderId, data.orderNo, mobile, giftName, 1, list,"", userGiftId, userGiftInstanceId)
                }
            }
            loadDataFailure { code, msg,data -> }
            endNetworkRequest { dismissDialog() }
        }
    }

    /**
     * Buy-now flow: it signs a timestamp, asks for the user's card info, and emits
     * gotoNewSureOrder only if a card with at least one rule exists.
     */
    fun getPayCardInfoData(vmsId: String?){
        var token = SPUtils.getString(ConstantUtils.SP_USER_UUID)
        // The same millisecond timestamp is both the signed string and the timestamp in the
        // header, so the two must come from one read.
        val sourceData =  System.currentTimeMillis()
        var data = sourceData.toString()
        val signkey = ConstantUtils.HUIYUAN_SERCET
        val signString = getSignString(data, signkey)
        val data1 = CommandHeader(ConstantUtils.HUIYUAN_APPID, signString ?: "", sourceData)//传人json
        // A stored empty token is sent as an empty string.
        if(token!!.isEmpty()){
            token =""
        }
        // vmsId must not be null; the !! assertion throws otherwise.
        val data2 = ParamsPayVmsData(ConstantUtils.HUIYUAN_PRODUCTID, token, vmsId!!,"","")
        val params = PayCardInfoTypeCommon (data1 , data2 ,ConstantUtils.HUIYUAN_TOKEN )
        var json = Gson().toJson(params)
        val parseMediaType  = "application/json; charset=UTF-8".toMediaTypeOrNull()
        val body: RequestBody = RequestBody.create(parseMediaType, json)
        // The false argument is passed the same way as in getData's requests.
        viewModelScope.callAuthForApiRequest<ArrayList<HuiYuanData>>(false) {
            sendRequestApi{ homeRepository.getPayCardInfoData(body) }
            startNetworkRequest{ showDialog() }
            loadDataSuccess { data: ArrayList<HuiYuanData>?,msg ->
                data?.let {
                    if(!data.isNullOrEmpty()){
                    // Only the first card in the list is used; an empty or null list leaves
                    // mHuiYuanData unchanged and emits nothing.
                    mHuiYuanData.value = data[0]//直接取第一张
                    if(mHuiYuanData.value!!.ruleList.isNotEmpty()){
                        // Setting mRule first is what lets the bean below read mRule!!.
                        setMRule(mHuiYuanData.value!!.ruleList[0])
                        val list: ArrayList<PayGoodsBean> = ArrayList()
                        val mPhone = SPUtils.getString(ConstantUtils.SP_USER_PHONE)
                        list.add(
                            PayGoodsBean(
                                musicPackageInfo.value?.price?:"",
                                musicPackageInfo.value?.musicPackageName?:"",
                                musicPackageInfo.value?.imgUrl?:""
                            )
                        )
                        // The buyer's own stored phone is sent as the recipient with a count of 1,
                        // so this order is for the current account.
                        val bean = NewPayParagramBean(
                            musicPackageInfo.value?.price?:"",
                            1,
                            ""+mPhone,
                            "购买账号",
                            mHuiYuanData.value!!,
                            mRule!!,
                            list
                        )
                        gotoNewSureOrder.value = bean
                    }
                    }
                }
            }
            loadDataFailure { code, msg,data -> }
            loadNetErrorFailure{ errorBean, msg, data -> }
            endNetworkRequest{ dismissDialog() }
        }
    }
    //------------------------------------------------request---------------------------------------------
    /**
     * 拼接参数获取音乐包详情
     */
    fun getData() {
        // A logged-in user is detected by a non-empty stored UUID; without it the
        // collection-status query is skipped entirely.
        var token = SPUtils.getString(ConstantUtils.SP_USER_UUID)
        // This status query runs in parallel with the detail request and shows no progress dialog,
        // so it can finish in either order.
        if(!TextUtils.isEmpty(token)) {
            //查询收藏状态
            viewModelScope.callForApiRequestGuoTai<CollectionStatusBean>(false) {
                sendRequestApiGuoTai { homeRepository.getCollectionStatus("9", musicpackId.value?:"") }
                startNetworkRequest { }
                loadDataSuccess { data: CollectionStatusBean?,msg ->
                    isCollected.value = data
                    isCollect.value = data != null && 1 == data.status
                }
                loadDataFailure { code, msg,data ->  }
                endNetworkRequest { }
            }
        }
        // The loading dialog opened here is closed by the detail request's endNetworkRequest.
        showDialog("加载中...")
        // The header signs the current time string with the secret, as in getPayCardInfoData.
        val sourceData =  System.currentTimeMillis()
        var data = sourceData.toString()
        val signkey = ConstantUtils.HUIYUAN_SERCET
        val signString = getSignString(data, signkey)
        val data1 = CommandHeader(ConstantUtils.HUIYUAN_APPID, signString!!, sourceData)//传人json
        var token1 = ""
        if(token!!.isEmpty()){
            token1 = ""
        }else{
            token1 = token
        }
        // The third and fourth arguments go out as the strings "1" and "2147483647", built from
        // Int.MAX_VALUE.
        val data2 = ParamsMusicPackageDetalisData(token1, musicpackId.value?:"", "" + 1, "" + Int.MAX_VALUE,ConstantUtils.HUIYUAN_PRODUCTID)
        val params = MusicPackageDetalisCommon (data1 , data2 ,ConstantUtils.HUIYUAN_TOKEN )
        var json = Gson().toJson(params)
        val parseMediaType  = "application/json; charset=UTF-8".toMediaTypeOrNull()
        val body: RequestBody = RequestBody.create(parseMediaType, json)
        //开始组装请求
        viewModelScope.callAuthForApiRequest<MusicPackageBean>(false) {
            sendRequestApi{ homeRepository.getMusicPackageDetalis(body) }
            startNetworkRequest{  }
            // dataIsEmpty is cleared on any success, even when the body is null and no field below
            // changes.
            loadDataSuccess { data: MusicPackageBean?,msg ->
                dataIsEmpty.value = false
                data?.let {
                    // vSetId comes from the response, not from musicpackId, and is what later
                    // buy-now requests use.
                    vSetId.value = data.musicPackageId
                    musicPackageName.value = it.musicPackageName
                    imgurl.value = data.imgUrl
                    musicPackageInfo.value = data
                    // Example: a package with 12 tracks gives "共12首曲目（可试听）" here and "(共12首)" for
                    // the bottom count.
                    musicSize.value = "共"+data.musicList.size+"首曲目（可试听）"
                    price.value = "￥"+data.price
                    editorName.value = "推荐人："+data.editor
                    editorimgurl.value = data.editorPic
                    musicSizeBottom.value = "(共"+data.musicList.size+"首)"
                    // In this branch isBuyed is false without checking membership, and isBuy is
                    // rewritten to "2" on the stored package as well.
                    if(data.isBuy == ""){
                        data.isBuy ="2"
                        isBuyed.value = false

                    }else{
                        // Example: isBuy "2" without a valid membership gives false, while isBuy
                        // "1" gives true either way.
                        isBuyed.value = data.isBuy == "1" || getIsQuanQuku()
                    }
                    // Each successful load records the package in the visit history list, with the
                    // image URL used for both image fields.
                    val historBean = HistorNormalBean(data.musicPackageId,
                        data.musicPackageName, data.imgUrl, data.imgUrl, 0,
                        "", data.editor, 0)
                   VisitHistoryManager.addVisitHistoryBean("VisitHistoryMusicPackagelist",historBean)
                 // Rows are built only after isBuy has been normalised, so the package passed to
                 // the rows already carries its final value.
                 initData(data.musicList)
                    editorIntrduce.value = data.editorProfile

                    val bean =EditorBean(data.editorId, data.editorPic, data.editor, data.editorProfile)
                    editorIntrduceBean.value = bean
                }

            }
            loadDataFailure { code, msg,data -> }
            // Only network-level failures set netIsError; server-side failures are ignored without
            // changing any state.
            loadNetErrorFailure{ errorBean, msg,data->
                netIsError.value = true
            }
            // Runs after either outcome, so the loading dialog from showDialog always closes.
            endNetworkRequest{dismissDialog() }
        }

    }
    fun getMmusicPackageDetailActivity(): MusicPackageDetailActivity? {
        return mmusicPackageDetailActivity
    }

    fun setMmusicPackageDetailActivity(mmusicPackageDetailActivity: MusicPackageDetailActivity?) {
        this.mmusicPackageDetailActivity = mmusicPackageDetailActivity
    }

    /**
     * Does the same as setMmusicPackageDetailActivity but accepts only a non-null activity.
     */
    fun setAty( musicPackageDetailActivity: MusicPackageDetailActivity) {
        this.mmusicPackageDetailActivity = musicPackageDetailActivity
    }

}
