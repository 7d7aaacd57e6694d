/*
 * Backs an audio album detail screen: it loads the album detail, then its track list, and from the
 * first track looks up whether the album also belongs to a collection, publishing each result
 * through LiveData fields the layout binds. Network loads run as Rx observers on
 * RxSchedulersHelper.io_Scheduler(), and every LiveData write is wrapped in launchOnUI. Playback
 * goes through the NcpaMusicPlayerManager singleton; addMusicBean turns a track into a MusicBean,
 * plays it and records it in HistoryManager. Favouriting goes through callForApiRequestGuoTai,
 * which shows a dialog at the start and dismisses it at the end. isCollected is the shared
 * favourite state that addCollection sets and cancleCollection reads and resets.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.alibaba.android.arouter.launcher.ARouter
import com.aliyun.atm.analytics.ATMEvent
import com.garlenia.chncpa.widget.VideoHintType
import com.google.gson.Gson
import com.km.kmbaselib.atm.AtmManager
import com.km.kmbaselib.base.binding.commend.BindingAction
import com.km.kmbaselib.base.binding.commend.BindingCommand
import com.km.kmbaselib.base.viewmodel.KmBaseViewModel
import com.km.kmbaselib.business.bean.AudioAlbumInfo
import com.km.kmbaselib.business.bean.AudioSingleCollectionDataBean
import com.km.kmbaselib.business.bean.CollectionStatusBean
import com.km.kmbaselib.business.bean.VideoCollectionDataBean
import com.km.kmbaselib.business.bean.VideoCollectionDetailBean
import com.km.kmbaselib.business.network.AppDataRepository
import com.km.kmbaselib.business.network.AppInjection
import com.km.kmbaselib.business.network.RxSchedulersHelper
import com.km.kmbaselib.ext.callForApiRequestGuoTai
import com.km.kmbaselib.ext.showToast
import com.km.kmbaselib.manager.HistoryManager
import com.km.kmbaselib.musicplayer.NcpaMusicPlayerManager
import com.km.kmbaselib.player.MusicBean
import com.km.kmbaselib.rxbus.event.CollectionEvent
import com.km.kmbaselib.rxbus.event.SingleLiveEvent
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.MyLogger
import com.km.kmbaselib.utils.SPUtils
import io.reactivex.observers.DisposableObserver
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus
import java.util.HashMap

/**
 * Shares the pageid, imgurl, title and desc fields across detail loading, playback and
 * favouriting, so pageid must be set before any load or collection call.
 */
class AudioDetailViewModel(application: Application) : KmBaseViewModel(application) {
    //去播放音乐
    val goToMusicPlayer = SingleLiveEvent<Boolean>()
    //标题
    var title = MutableLiveData<String>()

    /**
     * Album cover URL, read by setMusicInfo, addMusicBean (as imageUrl and retentionB) and
     * addCollection; no line in this class assigns it.
     */
    var imgurl = MutableLiveData<String>()

    /**
     * Set from the detail's url in getMyData; the parameter of the same name in addMusicBean
     * shadows this field there.
     */
    var shareUrl = MutableLiveData<String>()

    //当前服务的状态
    var mVideoHintType = VideoHintType.DefaultVip

    /**
     * Fired by moreActionClick only when no user uuid is stored.
     */
    val showActionDialog = SingleLiveEvent<Boolean>()

    //收藏的信息,包括id,是否收藏成功
    val isCollected = MutableLiveData<CollectionStatusBean>()

    var bigurl = MutableLiveData<String>()

    var guests = MutableLiveData<String>()

    var vSetId = MutableLiveData<String>()
    var vPageId = MutableLiveData<String>()

    /**
     * Filled from the detail brief in getMyData and sent as the description in addCollection.
     */
    var desc = MutableLiveData<String>()

    /**
     * Set to false on every exit path of getAudioData, on errors in getMyData and collectionInfo,
     * and on parse errors in getCollection.
     */
    var isShowLoading = MutableLiveData<Boolean>()

    var isPlaying = MutableLiveData<Boolean>()


    /**
     * Written by setMusicInfo from the player manager's current track; it is null when no track is
     * loaded.
     */
    var musicName = MutableLiveData<String>()

    var imgMusicurl = MutableLiveData<String>()

    /**
     * Album id put in place of "ID" in the detail and list URLs, and used as the history key, the
     * collection target and the analytics v_id. When it is null, an empty string is used.
     */
    var pageid = MutableLiveData<String>()

    /**
     * Guid of the track last passed to addMusicBean; setMusicInfo compares it with the playing
     * track.
     */
    var guidCurrent = MutableLiveData<String>()

    /**
     * Url of the last track passed to addMusicBean, sent as the link in addCollection.
     */
    val htmlUrl = MutableLiveData<String>()

    /**
     * These three are filled only by collectionInfo, so they stay null when the album has no
     * collection.
     */
    val mCollectionId = MutableLiveData<String>()
    val mCollectionImage = MutableLiveData<String>()
    val mCollectionTitle = MutableLiveData<String>()

    /**
     * Created on first use; only the favouriting calls use it, while the loaders call
     * AppInjection.provideAppDataRepository() each time.
     */
    val homeRepository: AppDataRepository by lazy {
        AppInjection.provideAppDataRepository()
    }

    /**
     * Mapped into MusicBean.buy as "1" when true and "2" when false.
     */
    var isBuy = false

    fun setMusicInfo() {
        musicName.setValue(NcpaMusicPlayerManager.getInstance().musicInfo?.musicName)
        // The cover is shown only when the manager's current track has an origialVideoId equal to
        // guidCurrent. An empty guidCurrent or no current track clears it to "".
        if(!TextUtils.isEmpty(guidCurrent.value) && NcpaMusicPlayerManager.getInstance().musicInfo?.origialVideoId.equals(guidCurrent.value)){
            imgMusicurl.setValue(imgurl.value)
        } else {
            imgMusicurl.setValue("")
        }

    }
    /**
     * 去播放器页面的点击事件
     */
    var gotoMusicPlayClick = BindingCommand<Boolean>(BindingAction {
        // Without a current track the tap only shows a toast, so goToMusicPlayer never fires with
        // nothing to play.
        if(NcpaMusicPlayerManager.getInstance().musicInfo == null){
            showToast("请先选择您要播放的曲目")
            return@BindingAction
        }
        goToMusicPlayer.call()
    })

    /**
     * 去数字唱片合集列表页面点击事件
     */
    var gotoCollectionClick = BindingCommand<Boolean>(BindingAction {
        // Stays empty until collectionInfo succeeds, so the tap does nothing for albums outside a
        // collection.
        if (mCollectionId.value.isNullOrEmpty()){
            return@BindingAction
        }
        ARouter.getInstance().build("/app/AudioPackageDetailActivity")
            .withString(ConstantUtils.bundle_key_totemplatelist_withid, mCollectionId.value)
            .navigation()
    })

    /**
     * 返回按钮的点击事件
     */
    var finishClick = BindingCommand<Boolean>(BindingAction {
        finish()
    })
    /**
     * 播放/暂停的点击事件
     */
    var playOnClick = BindingCommand<Boolean>(BindingAction {
        // The expiry check comes first, so an expired service can neither start nor pause
        // playback.
        if(mVideoHintType == VideoHintType.EXPIRED){
            showToast("当前服务已过期")
            return@BindingAction
        }
        if(NcpaMusicPlayerManager.getInstance().isPlaying()){
            NcpaMusicPlayerManager.getInstance().pause()
        } else {
            NcpaMusicPlayerManager.getInstance().start()
        }
    })

    var moreActionClick = BindingCommand<Boolean>(BindingAction {
        if (dataState.value == ConstantUtils.DATA_STATE_SUCCESS) {
            // Acts only after the detail has loaded. A stored user uuid counts as logged in: the
            // collection status is fetched first, then the action dialog is shown.
            if (!TextUtils.isEmpty(SPUtils.getString(ConstantUtils.SP_USER_UUID))) {
                viewModelScope.callForApiRequestGuoTai<CollectionStatusBean> {
                    sendRequestApiGuoTai { HandleCollectionStatusRequest(this@AudioDetailViewModel)() }
                    // Each handler receives this ViewModel; the fetching dialog opens before the
                    // request and DismissDialogAction runs when it ends.
                    startNetworkRequest(ShowFetchingDialog(this@AudioDetailViewModel))
                    loadDataSuccess(CollectionStatusSuccess(this@AudioDetailViewModel))
                    loadDataFailure(CollectionStatusFailure(this@AudioDetailViewModel))
                    endNetworkRequest(DismissDialogAction(this@AudioDetailViewModel))
                }
            } else {
                showActionDialog.call()
            }
        }
    })

    var nextOnClick = BindingCommand<Boolean>(AudioDetailNextAction())

    /**
     * Makes the same two manager calls as addMusicBean, but records no history and leaves
     * guidCurrent unchanged.
     */
    fun playMusic(musicBean: MusicBean) {
        NcpaMusicPlayerManager.getInstance().addMusic(musicBean)
        NcpaMusicPlayerManager.getInstance().player(musicBean, -2)
    }

    /**
     * The base refresh runs first, then the album detail is fetched again.
     */
    override fun dataRefresh() {
        super.dataRefresh()
        getMyData()
    }

    /**
     * 异步加载，获取数字唱片详情
     */
    fun getMyData() {

        // Replace takes a regex, so every "ID" in the template becomes pageid; for pageid "42", a
        // segment "ID" becomes "42".
        AppInjection.provideAppDataRepository().downFileByUrl(ConstantUtils.DIGITAL_RECORD_DETAIL_URL.replace(Regex("ID"),pageid.value?:""))
            .compose(RxSchedulersHelper.io_Scheduler())
            .subscribe(object : DisposableObserver<ResponseBody>() {
                override fun onNext(responseBody: ResponseBody) {
                    // A body that fails to parse goes to this observer's own onError, so loading
                    // is cleared and the error is handled in one place; the return skips the
                    // success path.
                    val homeConfig = try {
                        Gson().fromJson(responseBody.string(), AudioAlbumInfo::class.java)
                    } catch (e: Exception) {
                        onError(e)
                        return
                    }
                    launchOnUI {
                        MyDataOnNext(homeConfig, this@AudioDetailViewModel)()
                        desc.value = homeConfig?.data?.brief
                        shareUrl.value = homeConfig?.data?.url
                        // Setting DATA_STATE_SUCCESS here is what lets moreActionClick act.
                        dataState.value = ConstantUtils.DATA_STATE_SUCCESS
                    }
                    // These two are written directly in onNext and not inside launchOnUI, so they
                    // do not wait for the UI block above.
                    dataBrief = homeConfig?.data?.brief?:""
                    dataUrl = homeConfig?.data?.url?:""
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    launchOnUI {
                        isShowLoading.value = false
                        handleAudioDataError(e)
                    }
                }

                override fun onComplete() {

                }
            })
    }


    /**
     * Brief and url from the last detail load, or "" when the response lacks them.
     */
    var dataBrief:String = ""

    var dataUrl:String = ""

    /**
     * Builds a MusicBean from one track, queues and plays it, then records it under the album's
     * pageid in HistoryManager. guidCurrent is set first so that setMusicInfo can match the cover
     * to this track.
     */
    fun addMusicBean(data: VideoCollectionDetailBean?, bief:String?, shareUrl: String?) {
        guidCurrent.value = data?.guid ?: ""
        htmlUrl.value = data?.url

        val musicBean = MusicBean()
        musicBean.musicId = data?.id ?: ""
        // musicId and pageid both take the track id, while origialVideoId takes its guid.
        musicBean.pageid = data?.id ?: ""
        musicBean.origialVideoId = data?.guid ?: ""
        musicBean.retentionB = imgurl.value ?: ""
        musicBean.musicName = "${data?.title ?: ""}"
        musicBean.duration = "${data?.length ?: ""}"
        musicBean.imageUrl = imgurl.value ?: ""
        musicBean.composerName = ""
        musicBean.setMusicDesc(bief ?: "")
        musicBean.sourceType = 12
        // Here shareUrl is the parameter, not the LiveData field; for shareUrl null or "" and a
        // track url "u", the result is "u".
        musicBean.shareurl = if (TextUtils.isEmpty(shareUrl)) {
            "${data?.url ?: ""}"
        } else {
            "${shareUrl}"
        }
        musicBean.vmsId = data?.vmsId ?: ""
        musicBean.vip_flag = data?.vip_flag ?: ""
        // buy comes from isBuy, so isBuy must be set before a track is added.
        musicBean.buy = if(isBuy) "1" else "2"
        NcpaMusicPlayerManager.getInstance().addMusic(musicBean)
        NcpaMusicPlayerManager.getInstance().player(musicBean, -2)
        // The history entry is keyed by the album id, not the track id.
        HistoryManager.addAudioHistory(pageid.value ?: "", musicBean)
    }


    /**
     * 得到音频列表的数据
     */
    fun getAudioData() {
        // Both placeholders are regex-replaced: "ID" becomes pageid and "NUM" becomes "1", so only
        // the first page is requested.
        val url = ConstantUtils.VIDEO_ALBUM_LIST_URL.replace(Regex("ID"), pageid.value ?: "").replace(Regex("NUM"), "1")
        MyLogger.e("audiourl", url)
        AppInjection.provideAppDataRepository().downFileByUrl(url)
            .compose(RxSchedulersHelper.io_Scheduler())
            .subscribe(object : DisposableObserver<ResponseBody>() {
                override fun onNext(responseBody: ResponseBody) {
                    try {
                        val homeConfigJson = responseBody.string()

                        val homeConfig = Gson().fromJson(homeConfigJson, VideoCollectionDataBean::class.java)
                        // An empty or missing list only hides loading, so neither AudioDataOnNext
                        // nor the collection lookup runs.
                        if (homeConfig?.data?.list.isNullOrEmpty()){
                            //数据为空
                            launchOnUI {
                                isShowLoading.value = false
                            }
                            return
                        }
                        launchOnUI {
                            isShowLoading.value = false
                            AudioDataOnNext(this@AudioDetailViewModel, homeConfig)()
                        }
                        // The list is known to be non-empty here; the collection lookup uses only
                        // the first track's id.
                        getCollection(homeConfig?.data?.list?.get(0)?.id?:"")
                    } catch (e : Exception) {
                        e.printStackTrace()
                        launchOnUI {
                            isShowLoading.value = false
                        }


                    }

                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    launchOnUI {
                        isShowLoading.value = false
                    }
                }

                override fun onComplete() {

                }
            })
    }

    /**
     * Looks up the albums a track belongs to, via changePrefixByUrl, and passes any collection id
     * it finds to collectionInfo.
     */
    fun getCollection(id:String) {
        AppInjection.provideAppDataRepository().changePrefixByUrl(ConstantUtils.audio_VIDA_Info_Collection_Url.replace(Regex("ID"),id))
            .compose(RxSchedulersHelper.io_Scheduler())
            .subscribe(object : DisposableObserver<ResponseBody>() {
                override fun onNext(responseBody: ResponseBody) {
                    try {
                        val homeConfigJson = responseBody.string()
                        val homeConfig = Gson().fromJson(homeConfigJson, AudioSingleCollectionDataBean::class.java)
                        var collectionID = ""
                        //album_ids中除原专辑外的另一个id即为合集id
                        if (homeConfig?.data?.album_ids?.split(",")?.size == 2){
                            val listVideoId = homeConfig?.data?.album_ids?.split(",")
                            listVideoId?.forEach {
                                if (it != homeConfig?.data?.origin_album_id){
                                    collectionID = it
                                }
                            }
                        }

                        if (collectionID.isNotEmpty()){
                            collectionInfo(collectionID)
                        }
                    } catch (e : Exception) {
                        e.printStackTrace()
                        launchOnUI {
                            isShowLoading.value = false
                        }


                    }

                }

                override fun onComplete() {

                }

                // Network errors are dropped here, so isShowLoading is left as it was.
                override fun onError(e: Throwable) {

                }
            })
    }

    /**
     * Calls the same detail endpoint as getMyData, but with the collection id, and fills only the
     * three collection fields.
     */
    fun collectionInfo(collectionId:String) {
        AppInjection.provideAppDataRepository().downFileByUrl(ConstantUtils.DIGITAL_RECORD_DETAIL_URL.replace(Regex("ID"),collectionId))
            .compose(RxSchedulersHelper.io_Scheduler())
            .subscribe(object : DisposableObserver<ResponseBody>() {
                override fun onNext(responseBody: ResponseBody) {
                    val homeConfig = try {
                        Gson().fromJson(responseBody.string(), AudioAlbumInfo::class.java)
                    } catch (e: Exception) {
                        onError(e)
                        return
                    }
                    launchOnUI {
                        mCollectionId.value = homeConfig?.data?.id
                        mCollectionTitle.value = homeConfig?.data?.title
                        mCollectionImage.value = homeConfig?.data?.image
                    }
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    launchOnUI {
                        isShowLoading.value = false
                    }
                }
                override fun onComplete() {
                }
            })
    }

    /**
     * Runs only inside the judgeIsBindPhone callback.
     */
    fun handleCollection(){
        // The status is fetched first; a collected item is cancelled, anything else is added.
        judgeIsBindPhone {
            viewModelScope.callForApiRequestGuoTai<CollectionStatusBean> {
                sendRequestApiGuoTai { HandleCollectionStatusRequest(this@AudioDetailViewModel)() }
                startNetworkRequest {
                    showDialog()
                }
                loadDataSuccess(UpdateCollectionStatus(this@AudioDetailViewModel))
                // A failed status check is ignored apart from the dialog being dismissed.
                loadDataFailure { _, _, _ -> }
                endNetworkRequest {
                    dismissDialog()
                }
            }
        }
    }

    fun cancleCollection(){
        viewModelScope.callForApiRequestGuoTai<Any> {
            sendRequestApiGuoTai {
                // The id comes from the bean that addCollection stored in isCollected.
                homeRepository.cancleCollection("" + isCollected.value?.id)
            }
            startNetworkRequest {
                showDialog()
            }
            loadDataSuccess { _, _ ->
                showToast("取消成功")
                // The held bean is changed in place, so isCollected keeps the same object, now
                // with status 0 and id 0.
                isCollected.value?.status = 0
                isCollected.value?.id = 0L
                // Posts the change keyed by the album pageid.
                EventBus.getDefault().post(CollectionEvent(pageid.value ?: ""))
                // Uses the same event code as addCollection, with bt_fav "0" here against "1"
                // there.
                val properties: MutableMap<String, String?> = HashMap()
                properties["v_n"] = title.value ?: ""
                properties["v_id"] = pageid.value ?: ""
                properties["bt_fav"] = "0"
                val event =
                    ATMEvent()
                event.eventArgs = properties
                event.eventCode = "910001"
                AtmManager.getInstance().uploadCommonEvent(event)

            }
            loadDataFailure { _, _, _ -> }
            endNetworkRequest {
                dismissDialog()
            }
        }
    }

    /**
     * Favourites the album as type "12", using pageid, title, desc, the cover and the current
     * track's htmlUrl; empty strings replace nulls.
     */
    fun addCollection(){
        viewModelScope.callForApiRequestGuoTai<CollectionStatusBean> {
            sendRequestApiGuoTai {
                homeRepository.addCollectionGlobal("12", pageid.value ?: "", title.value ?: "",desc.value?:"",imgurl.value?:"",htmlUrl.value?:"")
            }
            startNetworkRequest {
                showDialog()
            }
            loadDataSuccess { data: CollectionStatusBean? ,_:String ->
                showToast("收藏成功")
                // The returned bean is marked collected and then stored, so its id is what a later
                // cancleCollection sends.
                data?.status = 1
                isCollected.value =data
                EventBus.getDefault().post(CollectionEvent(pageid.value ?: ""))
                val properties: MutableMap<String, String?> = HashMap()
                properties["v_id"] =pageid.value ?: ""
                properties["v_n"] = title.value ?: ""
                properties["bt_fav"] = "1"
                val event =
                    ATMEvent()
                event.eventArgs = properties
                event.eventCode = "910001"
                AtmManager.getInstance().uploadCommonEvent(event)
            }
            loadDataFailure { _, _, _ -> }
            endNetworkRequest {
                dismissDialog()
            }
        }
    }
}
