/*
 * Loads a music package's track list one page at a time and links it to the shared music player.
 * The page request URL is built from pageid and pagenum. The JSON reply is turned into
 * DigitalRecordDetailMusicListItemViewModel entries in observableList. A refresh restarts at page
 * 1, and load-more moves to the next page; a failed or empty load-more moves the page back. The
 * play actions turn list entries into MusicBean objects for NcpaMusicPlayerManager, and
 * changeViewState highlights the entry that matches the player's current track. Set isExpired,
 * isBuy, vmsId, imgUrl and isHasCopyrightProtection before loading or playing, because their
 * values are copied into each item and bean.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import android.app.Application

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData

import com.garlenia.chncpa.R
import com.google.gson.Gson
import com.km.kmbaselib.base.binding.commend.BindingAction
import com.km.kmbaselib.base.binding.commend.BindingCommand
import com.km.kmbaselib.base.binding.commend.BindingConsumer
import com.km.kmbaselib.base.viewmodel.KmBaseViewModel
import com.km.kmbaselib.business.bean.VideoCollectionDataBean
import com.km.kmbaselib.business.bean.VideoCollectionDetailBean
import com.km.kmbaselib.business.network.AppInjection
import com.km.kmbaselib.business.network.RxSchedulersHelper
import com.km.kmbaselib.ext.showToast
import com.km.kmbaselib.musicplayer.NcpaMusicPlayerManager
import com.km.kmbaselib.player.MusicBean
import com.km.kmbaselib.rxbus.event.SingleLiveEvent
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.MyLogger
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import io.reactivex.observers.DisposableObserver

import me.tatarka.bindingcollectionadapter2.ItemBinding

import okhttp3.ResponseBody

/**
 * 数字音乐包列表视图模型
 */
class DigitalMusicListViewModel(application: Application) : KmBaseViewModel(application) {

    /**
     * Its value replaces "ID" in the request URL; a null value becomes an empty string.
     */
    var pageid = MutableLiveData<String>()
    /**
     * A page index that starts at 1 and replaces "NUM" in the request URL.
     */
    var pagenum = 1

    //包服务是否过期
    var isExpired = false

    //包服务是否购买
    var isBuy = false

    /**
     * Set to true once the whole list has been queued, and reset to false whenever a page loads
     * successfully.
     */
    var isAddedAllMusic = MutableLiveData<Boolean>()
    var vmsId = ""
    var isHasCopyrightProtection = MutableLiveData<Boolean>(false)

    //当前音乐包中的音乐数目 字符串
    var musicSizeBottom = MutableLiveData<String>()
    /**
     * Carries the raw total from the response, while musicSizeBottom wraps that total in the
     * "(共N首)" label.
     */
    var musicSizeNotify = SingleLiveEvent<String>()
    var imgUrl = MutableLiveData<String>()
    /**
     * Sends imgUrl when the player's current track is in this list, and an empty string otherwise.
     */
    var changeImgNotify = SingleLiveEvent<String>()

    /**
     * 视图层接口、数字音乐包详情点击播放按钮时
     *
     * 全部播放
     */
    var allPlayClick = BindingCommand<Boolean>(object : BindingAction {
        override fun call() {
            // When the service has expired, the method returns before any beans are built, so the
            // player queue is left unchanged.
            if (isExpired) {
                showToast("当前服务已过期")
                return
            }
            // Passing true also starts the first track and shows a toast.
            addAllMusicInPlayList(true)
        }
    })

    /**
     * 音乐列表数据
     */
    val observableList = ObservableArrayList<DigitalRecordDetailMusicListItemViewModel>()

    //41 为列表项布局中的绑定变量 id
    val itemBinding =
        ItemBinding.of<DigitalRecordDetailMusicListItemViewModel>(41, R.layout.item_digitalrecord_detail_musiclist)

    /**
     * 音乐列表、刷新回调
     */
    var onRefresh = BindingCommand(object : BindingConsumer<SmartRefreshLayout> {
        override fun call(t: SmartRefreshLayout) {
            // Resetting to page 1 makes onNext clear the list instead of adding to it.
            pagenum = 1
            getRelateListData(t)
        }
    })

    /**
     * 音乐列表、加载更多
     */
    var onLoadMore = BindingCommand(object : BindingConsumer<SmartRefreshLayout> {
        override fun call(t: SmartRefreshLayout) {
            // The page is increased before the request; if the page turns out to be empty or
            // fails, the response handlers decrease it again.
            pagenum += 1
            getRelateListData(t)
        }
    })

    init {
        // This placeholder stays until the first response sets the real total.
        musicSizeBottom.value = "(共0首)"
    }

    /**
     * 将当前音乐包中的所有音乐放入播放队列中
     */
    fun addAllMusicInPlayList(isPlayOne: Boolean) {
        //遍历、封装数据
        val musicList = ArrayList<MusicBean>()
        // Only the pages loaded so far are queued, not every track counted in the response total.
        for (item in observableList) {
            val musicBean = MusicBean()
            musicBean.musicId = item?.data?.guid ?: ""
            // The item's guid is used for musicId, pageid and origialVideoId alike.
            musicBean.pageid = item?.data?.guid ?: ""
            musicBean.origialVideoId = item?.data?.guid ?: ""
            musicBean.retentionB = imgUrl.value ?: ""
            musicBean.duration = item?.data?.length ?: ""
            musicBean.musicName = item?.data?.title ?: ""
            musicBean.composerName = ""
            musicBean.vmsId = vmsId
            musicBean.vip_flag = item?.data?.vip_flag ?: ""
            musicBean.buy = if (isBuy) "1" else "2"
            // The share URL ends with the item's position counted from 1; for example, the third
            // item gives url#3.
            item?.data?.url?.let { url ->
                musicBean.shareurl = url + "#" + (observableList.indexOf(item) + 1)
            }
            // A null flag counts as protected here, even though the field starts out as false.
            musicBean.isHasCopyrightProtection = isHasCopyrightProtection.value ?: true
            musicList.add(musicBean)
        }
        //添加到列表
        if (musicList.isNotEmpty()) {
            // An empty list returns early, so the current player queue is kept.
            isAddedAllMusic.value = true
            // The existing queue is cleared first so that the player holds only this package's
            // tracks.
            NcpaMusicPlayerManager.getInstance()
                .removeAllMusic(true, ConstantUtils.PALY_KEY)
            NcpaMusicPlayerManager.getInstance().addMusic(musicList)
            //播放第一首歌
            if (isPlayOne) {
                // Starts the first queued bean with the same second argument that addMusicBean
                // uses.
                NcpaMusicPlayerManager.getInstance().player(musicList[0], -2)
                showToast("音乐包内曲目已全部加入播放队列")
            }
        }
    }

    /**
     * 改变列表中所有数字音乐的状态
     */
    fun changeViewState() {
        var findMusic = false
        for (item in observableList) {
            // Every flag is cleared first, so only an entry that matches the current track ends up
            // marked.
            item.isSelectedPlay.value = false
            item.isPlaying.value = false
            // Entries are compared by guid against the musicId of the player's current track.
            if (item.data.guid == NcpaMusicPlayerManager.getInstance().musicInfo?.musicId) {
                item.isSelectedPlay.value = true
                findMusic = true
                // A paused track stays selected but is not marked as playing.
                if (NcpaMusicPlayerManager.getInstance().isPlaying()) {
                    item.isPlaying.value = true
                }
            }
        }
        if (findMusic) {
            changeImgNotify.value = imgUrl.value ?: ""
        } else {
            changeImgNotify.value = ""
        }
    }

    /**
     * 添加并播放一首音乐
     */
    fun addMusicBean(data: VideoCollectionDetailBean?) {
        // Unlike addAllMusicInPlayList, this does not clear the queue, so the track is added to
        // what is already there.
        val musicBean = MusicBean()
        musicBean.musicId = data?.guid ?: ""
        musicBean.pageid = data?.guid ?: ""
        musicBean.origialVideoId = data?.guid ?: ""
        musicBean.retentionB = imgUrl.value ?: ""
        musicBean.musicName = data?.title ?: ""
        musicBean.duration = data?.length ?: ""
        musicBean.composerName = ""
        musicBean.vmsId = vmsId
        musicBean.vip_flag = (data?.vip_flag ?: "")
        musicBean.buy = if (isBuy) "1" else "2"
        // Looks up the position by id; when no entry matches, indexOfFirst returns -1, which is
        // raised to 0, so the URL ends with #1.
        data?.url?.let { url ->
            musicBean.shareurl = url + "#" + (observableList.indexOfFirst {
                it.data.id == data.id
            }.coerceAtLeast(0) + 1)
        }
        // The cover notice is sent right away, before the player has reported any change.
        changeImgNotify.value = imgUrl.value ?: ""
        musicBean.isHasCopyrightProtection = isHasCopyrightProtection.value ?: true
        NcpaMusicPlayerManager.getInstance().addMusic(musicBean)
        NcpaMusicPlayerManager.getInstance().player(musicBean, -2)
    }

    /**
     * 获取数据
     */
    fun getRelateListData(smartRefreshLayout: SmartRefreshLayout?) {
        // For example, with pagenum 3 the "NUM" placeholder becomes "3".
        var audioUrl = ConstantUtils.VIDEO_ALBUM_LIST_URL.replace("ID", pageid.value ?: "")
        audioUrl = audioUrl.replace("NUM", "" + pagenum)
        MyLogger.e("audiourl", audioUrl)

        AppInjection
            .provideAppDataRepository()
            .downFileByUrl(audioUrl)
            .compose(RxSchedulersHelper.io_Scheduler())
            .subscribe(
                object : DisposableObserver<ResponseBody>() {
                    // The handler cannot tell whether the request was a refresh or a load-more, so
                    // it ends both indicators and moves back only a page above 1.
                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                        launchOnUI {
                            dismissDialog()
                            smartRefreshLayout?.finishRefresh()
                            smartRefreshLayout?.finishLoadMore()
                            if (pagenum > 1) pagenum -= 1
                        }
                    }

                    override fun onNext(responseBody: ResponseBody) {
                        // The body is parsed before the switch to the UI thread; only the UI
                        // updates below run inside launchOnUI.
                        val result = Gson().fromJson(
                            responseBody.string(),
                            VideoCollectionDataBean::class.java
                        )
                        launchOnUI {
                            dismissDialog()
                            // New page data means the queued copy may no longer match the list.
                            isAddedAllMusic.value = false
                            try {
                                musicSizeBottom.value =
                                    "(共" + result?.data?.total + "首)"
                                musicSizeNotify.value = result?.data?.total
                                // Page 1 replaces the list, and any later page adds to the end of
                                // it.
                                if (pagenum == 1) {
                                    smartRefreshLayout?.finishRefresh()
                                    observableList.clear()
                                    if (result?.data?.list != null &&
                                        result.data?.list?.isNotEmpty()!!
                                    ) {
                                        for (item in result.data?.list!!) {
                                            // Each item receives isExpired as it is at load time;
                                            // changing it later does not update items that already
                                            // exist.
                                            observableList.add(
                                                DigitalRecordDetailMusicListItemViewModel(
                                                    this@DigitalMusicListViewModel,
                                                    item,
                                                    item.title,
                                                    "",
                                                    item.length,
                                                    R.mipmap.ic_play_small_white,
                                                    ConstantUtils.MUSIC_ACTION_TYPE_PLAY,
                                                    isExpired
                                                )
                                            )
                                        }
                                    }
                                } else {
                                    smartRefreshLayout?.finishLoadMore()
                                    if (result?.data?.list != null &&
                                        result.data?.list?.isNotEmpty()!!
                                    ) {
                                        for (item in result.data?.list!!) {
                                            observableList.add(
                                                DigitalRecordDetailMusicListItemViewModel(
                                                    this@DigitalMusicListViewModel,
                                                    item,
                                                    item.title,
                                                    "",
                                                    item.length,
                                                    R.mipmap.ic_play_small_white,
                                                    ConstantUtils.MUSIC_ACTION_TYPE_PLAY,
                                                    isExpired
                                                )
                                            )
                                        }
                                    } else {
                                        // An empty later page turns off load-more and moves the
                                        // page back, so the next load-more asks for the same page
                                        // again.
                                        smartRefreshLayout?.setNoMoreData(true)
                                        showToast("暂无更多数据")
                                        pagenum -= 1
                                    }
                                }
                                // Runs after the list is rebuilt so that the player's current
                                // track is highlighted again.
                                changeViewState()
                            } catch (e: Exception) {
                                // An exception here stops the update partway, so the list may be
                                // only partly filled.
                                e.printStackTrace()
                            }
                        }
                    }

                    // Nothing needs to happen here, because all updates are done in onNext and
                    // onError.
                    override fun onComplete() {
                    }
                })
    }
}
