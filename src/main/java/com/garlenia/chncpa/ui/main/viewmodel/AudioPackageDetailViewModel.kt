/*
 * Backs the audio package detail screen: it holds package fields, the track list and the
 * collection state as LiveData and binding fields, and drives the shared NcpaMusicPlayerManager
 * singleton from the screen's click commands. getData fetches the collection status when a user
 * uuid is stored, then requests package info through AudioRequestManager and passes the result to
 * updateAudioPackageInfo on the UI thread. getAudioData loads the album list over Rx, stores it in
 * rvList and calls initMusicData, which rebuilds the index-aligned musicList and observableList
 * and can select the track named by cmsId. setMusicInfo and changeViewState copy the player's
 * current track into the screen's fields and the per-item highlight flags. Collection toggling
 * always starts from handleCollection, which reads the server status and then calls either
 * cancleCollection or addCollection.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import android.app.Application
import android.text.TextUtils
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.alibaba.android.arouter.launcher.ARouter
import com.aliyun.atm.analytics.ATMEvent
import com.garlenia.chncpa.R
import com.garlenia.chncpa.utils.AudioRequestManager
import com.garlenia.chncpa.widget.VideoHintType
import com.google.gson.Gson
import com.km.kmbaselib.atm.AtmManager
import com.km.kmbaselib.base.binding.commend.BindingAction
import com.km.kmbaselib.base.binding.commend.BindingCommand
import com.km.kmbaselib.base.viewmodel.KmBaseViewModel
import com.km.kmbaselib.business.bean.CollectionStatusBean
import com.km.kmbaselib.business.bean.EditorBean
import com.km.kmbaselib.business.bean.NewPayParagramBean
import com.km.kmbaselib.business.bean.PayParagramBean
import com.km.kmbaselib.business.bean.VideoCollectionDataBean
import com.km.kmbaselib.business.bean.VideoCollectionDetailBean
import com.km.kmbaselib.business.bean.requset.HuiYuanData
import com.km.kmbaselib.business.network.AppDataRepository
import com.km.kmbaselib.business.network.AppInjection
import com.km.kmbaselib.business.network.RxSchedulersHelper
import com.km.kmbaselib.ext.callForApiRequestGuoTai
import com.km.kmbaselib.ext.showToast
import com.km.kmbaselib.musicplayer.NcpaMusicPlayerManager
import com.km.kmbaselib.player.MusicBean
import com.km.kmbaselib.rxbus.event.SingleLiveEvent
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.MyLogger
import com.km.kmbaselib.utils.SPUtils
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import me.tatarka.bindingcollectionadapter2.ItemBinding
import okhttp3.ResponseBody

@Suppress("NAME_SHADOWING")
class AudioPackageDetailViewModel(application: Application) : KmBaseViewModel(application) {
    var vPageId = MutableLiveData<String>()

    /**
     * 音乐包图片
     */
    var imgurl = MutableLiveData<String>()

    /**
     * 音乐包名称
     */
    var musicPackageName = MutableLiveData<String>()

    /**
     * 节目数量文案
     */
    var musicSize = MutableLiveData<String>()

    /**
     * 音乐包ID
     */
    var musicpackId = MutableLiveData<String>()

    /**
     * 指定播放的音频id
     */
    var cmsId: String = ""

    /**
     * 介绍
     */
    var desc = MutableLiveData<String>()

    /**
     * 音频的VIDE-id
     */
    var vSetId: String = ""

    /**
     * 页面数据已就绪
     */
    var readyData = MutableLiveData<Boolean>()

    /**
     * 是否显示加载
     */
    var isShowLoading = MutableLiveData<Boolean>()
    /**
     * 是否显示播放图标
     */
    var isPlaying = MutableLiveData<Boolean>()
    /**
     * 播放音乐名称
     */
    var musicName = MutableLiveData<String>()
    /**
     * 用于全屏背景切换的图片
     */
    var imgMusicurl = MutableLiveData<String>("")
    /**
     * 播放音乐作者名称
     */
    var composer = MutableLiveData<String>()

    /**
     * 封面图
     */
    val imgPlayUrl = MutableLiveData<String>()

    /**
     * 分享链接
     */
    val shareUrl = MutableLiveData<String>()

    /**
     * recyclerView 适配器数据列表
     */
    val observableList = ObservableArrayList<MusicPackageDetailMusicItemViewModel>()

    /**
     * Set by onScrollToCmsId to the index of the item whose musicId equals cmsId; it keeps its
     * previous value when nothing matches.
     */
    var targetScrollPosition = ObservableField<Int>()

    /**
     * 缓存的音乐列表
     */
    val musicList = ArrayList<MusicBean>()

    /**
     * 列表适配器（41 为列表项的数据绑定变量 id）
     */
    val itemBinding: ItemBinding<MusicPackageDetailMusicItemViewModel> =
            ItemBinding.of<MusicPackageDetailMusicItemViewModel>(41, R.layout.item_music_package_musiclist_new)

    /**
     * 创建订单跳转
     */
    val gotoSureOrder = SingleLiveEvent<PayParagramBean>()

    /**
     * 新版创建订单跳转
     */
    val gotoNewSureOrder = SingleLiveEvent<NewPayParagramBean>()

    /**
     * 显示分享
     */
    val showShareDialog = SingleLiveEvent<Boolean>()
    /**
     * 跳转播放界面
     */
    val goToMusicPlayer = SingleLiveEvent<Boolean>()
    /**
     * 当前播放音乐信息
     */
    var mMusicBean = MutableLiveData<MusicBean>()
    /**
     * 收藏状态信息
     */
    var isCollected = MutableLiveData<CollectionStatusBean>()
    /**
     * 是否收藏
     */
    var isCollect = MutableLiveData<Boolean>()
    /**
     * 专辑阅读权限类型
     */
    var mVideoHintType = VideoHintType.DefaultVip

    /**
     * 会员信息
     */
    var mHuiYuanData = MutableLiveData<HuiYuanData>()

    /**
     * 单曲是否购买了
     */
    var isBuy: Boolean = false

    /**
     * 完整的列表数据  rvList
     */
    var rvList: ArrayList<VideoCollectionDetailBean>? = null

    /**
     * Built on first access and used by the collection requests; getAudioData asks AppInjection
     * for a repository directly instead.
     */
    private val homeRepository: AppDataRepository by lazy { AppInjection.provideAppDataRepository() }

    /**
     * Holds the album-list subscription from getAudioData so that onCleared can dispose it and its
     * callbacks stop touching this view model.
     */
    private val audioDisposables = CompositeDisposable()

    /**
     * 左上角返回点击监听
     */
    var finishClick = BindingCommand<Boolean>(object : BindingAction {
        override fun call() {
            finish()
        }
    })

    /**
     * 分享点击监听
     */
    var shareClick = BindingCommand<Boolean>(object : BindingAction {
        override fun call() {
            showShareDialog.call()
        }
    })

    /**
     * 收藏状态变更监听
     */
    var addCollectionClick = BindingCommand<Boolean>(object : BindingAction {
        override fun call() {
            // handleCollection is not called directly; it is passed to judgeIsBindPhone as the
            // callback to run.
            judgeIsBindPhone(bindMethod = { handleCollection() })
        }
    })

    /**
     * 介绍点击监听
     */
    var introduceClick = BindingCommand<Boolean>(object : BindingAction {
        override fun call() {
            // Navigates only when an introduction exists. Null package name or image become "" in
            // the EditorBean, and size is 0 until initMusicData has filled musicList.
            if (!TextUtils.isEmpty(desc.value)) {
                val bean = EditorBean("", imgurl.value ?: "", musicPackageName.value ?: "", desc.value ?: "")
                ARouter.getInstance().build("/base/EditorDetailActivity")
                        .withString("MusicPackageName", musicPackageName.value)
                        .withString("MusicPackageUrl", imgurl.value)
                        .withInt("size", musicList.size)
                        .withSerializable("EditorDetail", bean)
                        .navigation()
            }
        }
    })
    /**
     * 播放与暂停
     */
    var playOnClick = BindingCommand<Boolean>(object : BindingAction {
        override fun call() {
            // Three cases: if the player is playing, pause it; if the player has no track, start
            // mMusicBean; otherwise resume the loaded track with start().
            if (NcpaMusicPlayerManager.getInstance().isPlaying()) {
                NcpaMusicPlayerManager.getInstance().pause()
            } else {
                if (NcpaMusicPlayerManager.getInstance().musicInfo == null) {
                    if (mMusicBean.value != null) {
                        // A bean is started only when isBuy is "1", or when isBuy is "2" and a
                        // previewUrl exists. For example, isBuy "2" with a null previewUrl does
                        // nothing and shows no toast.
                        if ("1" == mMusicBean.value?.isBuy) {
                            NcpaMusicPlayerManager.getInstance().addMusic(mMusicBean.value!!)
                            NcpaMusicPlayerManager.getInstance().player(mMusicBean.value!!, -2)
                        } else if ("2" == mMusicBean.value?.isBuy && mMusicBean.value?.previewUrl != null) {
                            NcpaMusicPlayerManager.getInstance().addMusic(mMusicBean.value!!)
                            NcpaMusicPlayerManager.getInstance().player(mMusicBean.value!!, -2)
                        }
                    } else {
                        // Only reached when the player has no track and setMusicInfo has not yet
                        // stored a bean.
                        showToast("请选择音频")
                    }
                } else {
                    NcpaMusicPlayerManager.getInstance().start()
                }
            }
        }
    })
    /**
     * 跳转播放界面
     */
    var gotoMusicPlayClick = BindingCommand<Boolean>(object : BindingAction {
        override fun call() {
            // The player screen opens only when the player already holds a track.
            if (NcpaMusicPlayerManager.getInstance().musicInfo == null) {
                showToast("请先选择您要播放的曲目")
            } else {
                goToMusicPlayer.call()
            }
        }
    })
    /**
     * 下一首
     */
    var nextOnClick = BindingCommand<Boolean>(NextOnClickAction())
    /**
     * 全部播放
     */
    var allPlayClick = BindingCommand<Boolean>(object : BindingAction {
        override fun call() {
            if (musicList.size > 0) {
                // Replaces the play queue instead of appending to it: the queue is cleared, the
                // whole package list is added, and playback starts at the first item. An empty
                // list shows a toast and leaves the queue untouched.
                NcpaMusicPlayerManager.getInstance().removeAllMusic(true, ConstantUtils.PALY_KEY)
                NcpaMusicPlayerManager.getInstance().addMusic(musicList)
                NcpaMusicPlayerManager.getInstance().player(musicList[0], -2)
                showToast("音乐包内单曲已全部加入播放队列")
            }else{
                showToast("当前列表音乐为空")
            }
        }
    })

    init {
        imgMusicurl.value = ""
    }

    /**
     * 设置当前播放音乐信息
     */
    fun setMusicInfo() {
        // Every field is read again from the player singleton, so they all become null when the
        // player holds no track. The .value setters mean this must run on the main thread.
        mMusicBean.value = NcpaMusicPlayerManager.getInstance().musicInfo
        musicName.value = NcpaMusicPlayerManager.getInstance().musicInfo?.musicName
        imgPlayUrl.value = NcpaMusicPlayerManager.getInstance().musicInfo?.imageUrl
        imgMusicurl.value = NcpaMusicPlayerManager.getInstance().musicInfo?.retentionB
        // Refreshes the per-item highlight flags so the list matches the new current track.
        changeViewState()
    }
    /**
     * 获取当前音乐包的收藏状态，并据此切换收藏
     */
    fun handleCollection() {
        // The status is fetched fresh before each toggle, so the server state, not the cached
        // isCollected, decides between cancel and add.
        viewModelScope.callForApiRequestGuoTai<CollectionStatusBean> {
            sendRequestApiGuoTai {
                (homeRepository.getCollectionStatus("", musicpackId.value ?: ""))
            }
            startNetworkRequest {
                showDialog()
            }
            loadDataSuccess { data, msg ->
                isCollected.value = data
                isCollect.value = data != null && 1 == isCollected.value?.status

                // Status 1 cancels the collection; any other status, including a null response,
                // adds it.
                if (isCollected.value?.status == 1) {
                    //已经是收藏状态、则执行取消收藏
                    cancleCollection()
                } else {
                    addCollection()
                }
            }
            loadDataFailure { _, _, _ -> }
            endNetworkRequest {
                dismissDialog()
            }
        }
    }

    /**
     * 取消收藏
     */
    fun cancleCollection() {
        viewModelScope.callForApiRequestGuoTai<Any> {
            sendRequestApiGuoTai {
                (homeRepository.cancleCollection("" + isCollected.value?.id))
            }
            startNetworkRequest {
                showDialog()
            }
            loadDataSuccess { data, msg ->
                showToast("取消成功")
                // Local state is reset to a zero bean without another request, and isCollect is
                // recomputed from it through getisCollected.
                isCollected.value = CollectionStatusBean(0, 0)
                isCollect.value = getisCollected()

                //收藏埋点上报
                val map: MutableMap<String, String> = HashMap()
                map.put("v_n", musicPackageName.value ?: "")
                map.put("v_id", musicpackId.value ?: "")
                map.put("bt_fav", "0")
                val event = ATMEvent()
                event.setEventArgs(map)
                event.setEventCode("910001")
                AtmManager.getInstance().uploadCommonEvent(event)
            }
            loadDataFailure { _, _, _ -> }
            endNetworkRequest {
                dismissDialog()
            }
        }
    }

    /**
     * 添加收藏
     */
    fun addCollection() {
        viewModelScope.callForApiRequestGuoTai<CollectionStatusBean> {
            sendRequestApiGuoTai {
                (homeRepository.addCollectionGlobal("13", musicpackId.value ?: "", musicPackageName.value ?: "",
                    musicSize.value ?: "", imgurl.value ?: "", shareUrl.value ?: ""))
            }
            startNetworkRequest {
                showDialog()
            }
            loadDataSuccess { data, _ ->
                showToast("收藏成功")
                // The status is forced to 1 locally so getisCollected returns true whatever status
                // came back. If data is null, isCollected becomes null and isCollect false.
                data?.status = 1
                isCollected.value = data
                isCollect.value = getisCollected()
                //收藏埋点上报
                val map: MutableMap<String, String> = HashMap()
                map.put("v_id", musicpackId.value ?: "")
                map.put("v_n", musicPackageName.value ?: "")
                map.put("bt_fav", "1")
                val event = ATMEvent()
                event.setEventArgs(map)
                event.setEventCode("910001")
                AtmManager.getInstance().uploadCommonEvent(event)
            }
            loadDataFailure { _, _, _ -> }
            endNetworkRequest {
                dismissDialog()
            }
        }
    }

    /**
     * 数据加载失败时重新获取页面数据
     */
    override fun dataRefresh() {
        super.dataRefresh()
        // A refresh repeats the whole load, including the collection status request.
        getData()
    }

    /**
     * 接口请求
     */
    fun getData() {
        // The collection status is requested only when a user uuid is stored. It runs alongside
        // the package request, and its empty start and end blocks show no dialog.
        if (!TextUtils.isEmpty(SPUtils.getString(ConstantUtils.SP_USER_UUID))) {
            viewModelScope.callForApiRequestGuoTai<CollectionStatusBean>(false) {
                sendRequestApiGuoTai {
                    (homeRepository.getCollectionStatus("9", musicpackId.value ?: ""))
                }
                startNetworkRequest {
                }
                loadDataSuccess { data, _ ->
                    isCollected.value = data
                    isCollect.value = data != null && 1 == isCollected.value?.status
                }
                loadDataFailure { _, _, _ -> }
                endNetworkRequest {
                }
            }
        }
        // The failure branch below dismisses this dialog; on success, getAudioData dismisses it in
        // each of its callbacks.
        showDialog("加载中...")
        AudioRequestManager.getAudioGroupData(musicpackId.value,
            failed = {
                dismissDialog()
                showToast(it)
                if("服务异常" == it){
                    // Only the exact message "服务异常" switches the page to the empty state; any
                    // other failure message sets the network-error state instead.
                    dataIsEmpty.postValue(true)
                } else {
                    dataState.value = ConstantUtils.DATA_STATE_NET_ERROE
                }
            },
            success = { data ->
                launchOnUI {
                    // The success data is switched onto the UI coroutine before
                    // updateAudioPackageInfo receives this view model.
                    updateAudioPackageInfo(this@AudioPackageDetailViewModel, data)
                }
            })
    }

    /**
     * 获取专辑列表数据
     */
    internal fun getAudioData() {
        // Every "NUM" becomes "1", then each literal "16" becomes "50", and finally every "ID"
        // becomes the package id.
        val audiourl = ConstantUtils.VIDEO_ALBUM_LIST_URL.replace(Regex("NUM"), "1")
            .replace("16", "50")
            .replace(Regex("ID"), musicpackId.value ?: "")
        // The id is substituted last, so a "16" inside the package id is not rewritten. For
        // example, an id of "A16" stays "A16" in the final URL.
        MyLogger.e("audiourl", audiourl)
        audioDisposables.add(AppInjection.provideAppDataRepository().changePrefixByUrl(audiourl)
            .compose(RxSchedulersHelper.io_Scheduler())
            .subscribeWith(object : DisposableObserver<ResponseBody>() {
                override fun onComplete() {

                }

                override fun onNext(t: ResponseBody) {
                    // The empty flag is cleared before parsing so that a retry after an empty
                    // result starts clean.
                    dataIsEmpty.postValue(false)
                    try {
                        val str = t.string()
                        val dataBean = Gson().fromJson<VideoCollectionDataBean>(str, VideoCollectionDataBean::class.java)
                        // The count text comes from total, not from the list size. For example,
                        // total 12 gives "共12个节目".
                        musicSize.postValue("共" + dataBean.data.total + "个节目")
                        // A missing or empty list shows the empty state. Otherwise rvList is
                        // stored and initMusicData rebuilds the rows on the UI thread.
                        if (dataBean?.data?.list == null || dataBean.data.list.isEmpty()) {
                            launchOnUI {
                                dismissDialog()
                                dataIsEmpty.value = true
                            }
                        } else {
                            launchOnUI {
                                dismissDialog()
                                rvList = dataBean.data.list
                                initMusicData()
                            }
                        }
                        // Posted after either branch, but not when parsing throws.
                        readyData.postValue(true)
                    } catch (e: Exception) {
                        // Any failure while reading or parsing the body is shown as an empty page,
                        // not as a network error.
                        e.printStackTrace()
                        launchOnUI {
                            dismissDialog()
                            dataIsEmpty.value = true
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    // A transport error sets both netIsError and the network-error dataState.
                    netIsError.postValue(true)
                    launchOnUI {
                        dismissDialog()
                        dataState.value = ConstantUtils.DATA_STATE_NET_ERROE
                    }
                }

            }))
    }

    override fun onCleared() {
        // Disposes the pending album request before the base class cleanup runs.
        audioDisposables.clear()
        super.onCleared()
    }

    /**
     * 填充单曲列表  清空 observableList
     */
    fun initMusicData() {
        // Both lists are cleared first, so a repeated call rebuilds them instead of appending.
        // Item i of musicList and item i of observableList both come from rvList[i].
        musicList.clear()
        observableList.clear()
        rvList?.forEach {
            val musicBean = MusicBean(it.id,
                it.title,
                desc.value ?: "",
                it.image)
            // Package-level values are copied into each bean when it is built. Package id, cover,
            // description, shareUrl, isBuy and mVideoHintType must therefore be set before this
            // runs, and later changes need another call.
            musicBean.pageid = musicpackId.value ?: ""
            musicBean.origialVideoId = it.guid
            // The package cover stored as retentionB is what setMusicInfo later copies into
            // imgMusicurl for the full-screen background.
            musicBean.retentionB = imgurl.value ?: ""
            musicBean.duration = it.length
            musicBean.composerName = ""
            musicBean.album_image = it.album_image
            musicBean.musicDesc = desc.value ?: ""
            musicBean.sourceType = 12
            // The package share link takes priority; the item's own url is used only when shareUrl
            // is empty.
            musicBean.shareurl = if (!TextUtils.isEmpty(shareUrl.value)) shareUrl.value ?: "" else it.url
            musicBean.vmsId = vSetId
            musicBean.vip_flag = it.vip_flag
            // Encoded as "1" or "2" to match the checks in playOnClick.
            musicBean.isBuy = if (isBuy) "1" else "2"
            musicBean.isExpired = mVideoHintType == VideoHintType.EXPIRED
            musicList.add(musicBean)
            // Each row gets this view model, its bean and the play icon, with the play action
            // type.
            val cmsViewModel = MusicPackageDetailMusicItemViewModel(
                this,
                musicBean,
                musicBean.musicName, musicBean.composerName, musicBean.duration,
                R.mipmap.ic_play_video_out_white, ConstantUtils.MUSIC_ACTION_TYPE_PLAY
            )
            observableList.add(cmsViewModel)
        }
        // With a blank cmsId no row is selected or clicked automatically.
        if (cmsId.isNotBlank()) {
            onScrollToCmsId()
        }
    }

    /**
     * 滚动到指定播放音频的cmsId
     */
    private fun onScrollToCmsId() {
        // Every row's selection flag is rewritten, so earlier selections are cleared. A matching
        // row gets the scroll position and a simulated click. If several rows share the id, each
        // is clicked and the last index is kept.
        observableList.forEachIndexed { index, it ->
            val isTarget = cmsId == it.data.musicId
            it.isSelectedPlay.value = isTarget
            if (isTarget) {
                targetScrollPosition.set(index)
                it.itemClick.execute()
            }
        }
    }

    /**
     * 获取关联音频数据
     */
    fun updateAudioImage(musicId: String) {
        // Two steps: getVIDAWithVIDE maps musicId to another id, and only a non-blank result leads
        // to getAudioGroupData. Both failure callbacks and the group callbacks are empty.
        AudioRequestManager.getVIDAWithVIDE(musicId, {},
            success = {
                //获取关联音频成功
                if (it.isNotBlank()) {
                    AudioRequestManager.getAudioGroupData(it, {}, {})
                }
            })
    }

    /**
     * 播放音频
     * @param musicBean
     */
    fun playAudioMusic(musicBean: MusicBean) {
        // Adds the track to the existing queue and plays it, without clearing the queue the way
        // allPlayClick does.
        NcpaMusicPlayerManager.getInstance().addMusic(musicBean)
        NcpaMusicPlayerManager.getInstance().player(musicBean, -2)
    }

    fun changeViewState() {
        observableList.forEach {
            // Only rows whose musicId equals the player's current musicId are marked selected.
            it.isSelectedPlay.value = NcpaMusicPlayerManager.getInstance().musicInfo?.musicId == it.data.musicId
            // The playing icon shows only on a selected row while the player reports that it is
            // playing.
            it.isPlaying.value = it.isSelectedPlay.value == true && NcpaMusicPlayerManager.getInstance().isPlaying()
        }
    }

    fun getisCollected(): Boolean {
        // True only when a status bean exists and its status is 1; null state counts as not
        // collected.
        return isCollected.value != null && 1 == isCollected.value!!.status
    }
}
