/*
 * Backs an album detail screen with LiveData fields bound by the layout, binding commands for
 * taps, and one-shot SingleLiveEvent signals the screen observes for dialogs, tabs and navigation.
 * getMyData loads the album JSON through an RxJava download and, when a user UUID is stored, the
 * collection status through the coroutine request helper. The collection button first asks the
 * server for the current status, then adds or cancels and uploads an analytics event. Every
 * request is keyed on pageid, so it must be set before getMyData or dataRefresh runs, and
 * collectedID carries the server id from the status or add response to the cancel request.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import androidx.lifecycle.viewModelScope
import android.app.Application
import android.text.TextUtils

import androidx.lifecycle.MutableLiveData

import com.aliyun.atm.analytics.ATMEvent
import com.garlenia.chncpa.widget.VideoHintType
import com.google.gson.Gson
import com.km.kmbaselib.atm.AtmManager
import com.km.kmbaselib.base.binding.commend.BindingAction
import com.km.kmbaselib.base.binding.commend.BindingCommand
import com.km.kmbaselib.base.viewmodel.KmBaseViewModel
import com.km.kmbaselib.business.bean.CollectionStatusBean
import com.km.kmbaselib.business.bean.VideoAlbumInfo
import com.km.kmbaselib.business.network.AppDataRepository
import com.km.kmbaselib.business.network.AppInjection
import com.km.kmbaselib.business.network.RxSchedulersHelper
import com.km.kmbaselib.ext.callForApiRequestGuoTai
import com.km.kmbaselib.ext.showToast
import com.km.kmbaselib.musicplayer.NcpaMusicPlayerManager
import com.km.kmbaselib.rxbus.event.SingleLiveEvent
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.MyLogger
import com.km.kmbaselib.utils.SPUtils

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver

import okhttp3.ResponseBody

import retrofit2.HttpException

class DigitalRecordDetailViewModel(application: Application) : KmBaseViewModel(application) {
    var isBuy = false
    var vPageId: MutableLiveData<String> = MutableLiveData()
    var title: MutableLiveData<String> = MutableLiveData()
    var mVideoHintType: VideoHintType = VideoHintType.DefaultVip
    var imgurl: MutableLiveData<String> = MutableLiveData()
    var desc: MutableLiveData<String> = MutableLiveData()
    var vmsId: MutableLiveData<String> = MutableLiveData()
    var shareUrl: MutableLiveData<String> = MutableLiveData()
    var pageid: MutableLiveData<String> = MutableLiveData()
    /**
     * Placeholder text shown until the album data replaces it.
     */
    var musicSize: MutableLiveData<String> = MutableLiveData("共0首曲目（可试听）")
    var price: MutableLiveData<String> = MutableLiveData("免费")
    var composerName: MutableLiveData<String> = MutableLiveData()
    var isShowLoading: MutableLiveData<Boolean> = MutableLiveData()
    var isPlaying: MutableLiveData<Boolean> = MutableLiveData()
    var musicName: MutableLiveData<String> = MutableLiveData()
    var imgMusicurl: MutableLiveData<String> = MutableLiveData("")
    /**
     * SingleLiveEvent delivers each call once, so a screen rotation does not reopen the share
     * dialog or repeat the navigation.
     */
    val showShareDialog: SingleLiveEvent<Boolean> = SingleLiveEvent()
    val changeViewState: SingleLiveEvent<Boolean> = SingleLiveEvent()
    val goToMusicPlayer: SingleLiveEvent<Boolean> = SingleLiveEvent()
    val initTab: SingleLiveEvent<Boolean> = SingleLiveEvent()//初始化tab
    val showPermiss: SingleLiveEvent<Boolean> = SingleLiveEvent()
    /**
     * Starts false and changes only in getMyData: true after a parsed response, false after an
     * HTTP 404; other errors keep the previous value.
     */
    var isHasCopyrightProtection: MutableLiveData<Boolean> = MutableLiveData(false)
    //收藏相关
    var collectedID: String = ""
    var isCollect: MutableLiveData<Boolean> = MutableLiveData()
    //处理用户数据Repository
    private val homeRepository: AppDataRepository by lazy { AppInjection.provideAppDataRepository() }
    /**
     * Holds the album download subscription so onCleared can dispose it.
     */
    private val albumDisposables = CompositeDisposable()

    fun changeViewState() {
        changeViewState.call()
    }

    /**
     * Reads the player's current track; the name becomes null when the player or its track info is
     * null.
     */
    public fun setMusicInfo() {
        musicName.value = NcpaMusicPlayerManager.getInstance()?.musicInfo?.musicName
    }

    var finishClick: BindingCommand<Boolean> = BindingCommand(object : BindingAction {
        override fun call() {
            finish()
        }
    })

    var shareClick: BindingCommand<Boolean> = BindingCommand(object : BindingAction {
        override fun call() {
            showShareDialog.call()
        }
    })
    /**
     * handleCollection is passed as the callback to judgeIsBindPhone rather than called directly.
     */
    var addCollectionClick: BindingCommand<Boolean> = BindingCommand(object : BindingAction {
        override fun call() {
            judgeIsBindPhone(bindMethod = { handleCollection() })
        }
    })

    //前往音乐播放页面
    var gotoMusicPlayClick: BindingCommand<Boolean> = BindingCommand(object : BindingAction {
        override fun call() {
            // With no track loaded in the player, a toast is shown instead of opening the player
            // page.
            if (NcpaMusicPlayerManager.getInstance()?.musicInfo == null) {
                showToast("请先选择您要播放的曲目")
            } else {
                goToMusicPlayer.call()
            }
        }
    })

    //播放点击事件
    var playOnClick: BindingCommand<Boolean> = BindingCommand(AudioDetailPlayAction())

    //下一首点击事件
    var nextOnClick: BindingCommand<Boolean> = BindingCommand(NextOnClickAction())

    /**
     * 获取收藏状态并切换收藏
     */
    fun handleCollection() {
        // Toggles from the server's status, not from isCollect: status 1 leads to a cancel, any
        // other status or a null bean leads to an add.
        viewModelScope.callForApiRequestGuoTai<CollectionStatusBean> {
            sendRequestApiGuoTai { homeRepository.getCollectionStatus("6", pageid.value ?: "") }
            startNetworkRequest {
                showDialog()
            }
            // Both the loading dialog and the follow-up request run from here, so the follow-up
            // shows its own dialog as this one's end callback dismisses.
            loadDataSuccess { bean, msg ->
                collectedID = bean?.id.toString()
                isCollect.value = bean?.status == 1
                if (isCollect.value == true) {
                    cancleCollection()
                } else {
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
     * 取消收藏
     */
    fun cancleCollection() {
        viewModelScope.callForApiRequestGuoTai<Any> {
            // Sends the id stored by the last status or add response, so this relies on one of
            // those having run first.
            sendRequestApiGuoTai { homeRepository.cancleCollection(collectedID) }
            startNetworkRequest {
                showDialog()
            }
            loadDataSuccess { result, msg ->
                showToast("取消成功")
                collectedID = ""
                isCollect.value = false
                // Same event code and keys as addCollection, with bt_fav "0" marking a removal.
                val map = HashMap<String, String>()
                map.put("v_n", title.value ?: "")
                map.put("v_id", pageid.value ?: "")
                map.put("bt_fav", "0")
                val mMainEvent = ATMEvent()
                mMainEvent.eventArgs = map
                mMainEvent.eventCode = "910001"
                AtmManager.getInstance().uploadCommonEvent(mMainEvent)
            }
            loadDataFailure { _, _, _ ->
            }
            endNetworkRequest {
                dismissDialog()
            }
        }
    }

    /**
     * 收藏
     */
    fun addCollection() {
        viewModelScope.callForApiRequestGuoTai<CollectionStatusBean> {
            sendRequestApiGuoTai {
                // Sends the album's current title, description, image and share link with the page
                // id; missing values are sent as empty strings.
                homeRepository.addCollectionGlobal(
                    "6",
                    pageid.value ?: "",
                    title.value ?: "",
                    desc.value ?: "",
                    imgurl.value ?: "",
                    shareUrl.value ?: ""
                )
            }
            startNetworkRequest {
                showDialog()
            }
            loadDataSuccess { bean, msg ->
                showToast("收藏成功")
                // Stores the new record's id so a later cancel can send it.
                collectedID = bean?.id.toString()
                isCollect.value = true
                val map = HashMap<String, String>()
                map.put("v_id", pageid.value ?: "")
                map.put("v_n", title.value ?: "")
                // bt_fav "1" marks an addition in the shared event code.
                map.put("bt_fav", "1")
                val mMainEvent = ATMEvent()
                mMainEvent.eventArgs = map
                mMainEvent.eventCode = "910001"
                AtmManager.getInstance().uploadCommonEvent(mMainEvent)
            }
            loadDataFailure { _, _, _ ->
            }
            endNetworkRequest {
                dismissDialog()
            }
        }
    }

    /**
     * A refresh reloads both the collection status and the album data.
     */
    override fun dataRefresh() {
        super.dataRefresh()
        getMyData()
    }

    /**
     * 获取专辑数据
     */
    fun getMyData() {
        // The status request is skipped when no user UUID is stored, leaving isCollect unset; the
        // album download still runs.
        if (!TextUtils.isEmpty(SPUtils.getString(ConstantUtils.SP_USER_UUID))) {
            //获取收藏状态
            viewModelScope.callForApiRequestGuoTai<CollectionStatusBean> {
                sendRequestApiGuoTai { homeRepository.getCollectionStatus("6", pageid.value ?: "") }
                // Empty start and end callbacks keep this background check from showing or
                // dismissing the loading dialog.
                startNetworkRequest {
                }
                loadDataSuccess { bean, msg ->
                    collectedID = bean?.id.toString()
                    isCollect.value = bean?.status == 1
                }
                loadDataFailure { _, _, _ ->
                }
                endNetworkRequest {
                }
            }
        }
        // Shown before the download; the error path dismisses it.
        showDialog("加载中...")
        val audiourl: String =
            ConstantUtils.VIDEO_ALBUM_DETAIL_URL.replace(Regex("ID"), pageid.value ?: "")
        MyLogger.e("audiourl", audiourl)
        val musicInfo =
            AppInjection.provideAppDataRepository().downFileByUrl(audiourl)
        // The observer is kept in albumDisposables so a response arriving after the screen closes
        // is dropped once onCleared runs.
        albumDisposables.add(musicInfo.compose(RxSchedulersHelper.io_Scheduler())
            .subscribeWith(object : DisposableObserver<ResponseBody>() {
                override fun onNext(responseBody: ResponseBody) {
                    val gson = Gson()
                    // Gson may return null for an empty body, and the nullable result is passed on
                    // as is.
                    val info: VideoAlbumInfo? =
                        gson.fromJson<VideoAlbumInfo>(responseBody.string(), VideoAlbumInfo::class.java)
                    // LiveData.value must be set on the main thread, so the updates are moved
                    // there.
                    launchOnUI {
                        // A successful response sets the flag to true and fills the album's fields and tabs.
                        isHasCopyrightProtection.value = true
                        DigitalRecordDetailViewModelGetMyData2OnNext1(this@DigitalRecordDetailViewModel, info)
                    }
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    launchOnUI {
                        // Only a 404 clears the flag; network failures and other status codes just
                        // dismiss the dialog.
                        if (e is HttpException && 404 == e.code()) {
                            isHasCopyrightProtection.value = false
                        }
                        dismissDialog()
                    }
                }

                override fun onComplete() {}
            }))

    }

    override fun onCleared() {
        // clear disposes the pending download but leaves the container usable; super runs
        // afterwards so base cleanup follows.
        albumDisposables.clear()
        super.onCleared()
    }

}
