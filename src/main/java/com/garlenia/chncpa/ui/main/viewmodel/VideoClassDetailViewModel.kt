/*
 * Backs a course album page, with pageid selecting the album. getMyData loads album details and
 * getData loads one page of the album's videos, both through downFileByUrl on an IO scheduler,
 * with UI work moved back through launchOnUI. Paging is driven by pagenum: refresh resets it to 1
 * and load-more increments it before requesting. Collecting the album or a single video goes
 * through judgeIsBindPhone and then addCollection or cancelCollection. Each success updates the
 * local status and uploads an analytics event.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import android.app.Application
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
import com.km.kmbaselib.base.binding.commend.BindingConsumer
import com.km.kmbaselib.base.viewmodel.KmBaseViewModel
import com.km.kmbaselib.business.bean.AllAlbumBean
import com.km.kmbaselib.business.bean.CollectionStatusBean
import com.km.kmbaselib.business.bean.VideoAlbumInfo
import com.km.kmbaselib.business.bean.VideoCollectionDataBean
import com.km.kmbaselib.business.bean.VideoCollectionDetailBean
import com.km.kmbaselib.business.network.AppDataRepository
import com.km.kmbaselib.business.network.AppInjection
import com.km.kmbaselib.business.network.RxSchedulersHelper
import com.km.kmbaselib.ext.callForApiRequestGuoTai
import com.km.kmbaselib.ext.showToast
import com.km.kmbaselib.rxbus.event.SingleLiveEvent
import com.km.kmbaselib.utils.ConstantUtils
import com.km.kmbaselib.utils.MyLogger
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import io.reactivex.observers.DisposableObserver
import me.tatarka.bindingcollectionadapter2.ItemBinding
import okhttp3.ResponseBody

/**
 * 视频-课程-详情 viewmodel：专辑信息、专辑下的视频列表、收藏
 */
class VideoClassDetailViewModel(application: Application) : KmBaseViewModel(application) {

    /**
     * The album id is put into both request URLs and the collection calls; if it is unset, an
     * empty string is used instead.
     */
    val pageid = MutableLiveData<String>()
    val titleShow = MutableLiveData<String>()
    val imgaeUrl = MutableLiveData<String>()
    val desc = MutableLiveData<String>()
    /**
     * This supplies the title, brief and url when the album is collected; until album info
     * arrives, those fields fall back to empty strings.
     */
    val mVideoAlbumInfo = MutableLiveData<AllAlbumBean>()

    val showActionDialog = SingleLiveEvent<Boolean>()
    val showShareDialog = SingleLiveEvent<VideoCollectionDetailBean?>()
    /**
     * Holds the collection status of the album itself, kept apart from each child item's
     * mCollectionStatusBean.
     */
    val isCollected = MutableLiveData<CollectionStatusBean>()

    // 页码，从1开始
    var pagenum = 1

    val homeRepository: AppDataRepository by lazy { AppInjection.provideAppDataRepository() }

    val observableList = ObservableArrayList<VideoClassDetailChildViewModel>()
    val itemBinding = ItemBinding.of<VideoClassDetailChildViewModel>(41, R.layout.item_video_class_details)

    var finishClick = BindingCommand<Boolean>(BindingAction { finish() })

    //更多：查收藏状态后弹出操作框
    var toMoreClick = BindingCommand<Boolean>(BindingAction { getMyData(true) })

    //播放专辑
    var toVideoClick = BindingCommand<Boolean>(BindingAction {
        // The album id is passed as an extra under bundle_key_tovideo_withAlbumId. The video page
        // opens even if pageid is unset, with an empty id.
        ARouter.getInstance().build("/app/VideoDetailActivity")
            .withString(ConstantUtils.bundle_key_tovideo_withAlbumId, pageid.value ?: "")
            .navigation()
    })

    var onRefresh = BindingCommand<SmartRefreshLayout>(BindingConsumer<SmartRefreshLayout> {
        // Resetting pagenum and the no-more-data flag lets a refresh made after reaching the end
        // turn load-more back on.
        pagenum = 1
        it.setNoMoreData(false)
        getData(it)
    })

    var onLoadMore = BindingCommand<SmartRefreshLayout>(BindingConsumer<SmartRefreshLayout> {
        // pagenum is incremented before getData builds the URL, so the first load-more requests
        // page 2.
        pagenum++
        getData(it)
    })

    override fun dataRefresh() {
        super.dataRefresh()
        // No layout is passed, so only the dialog shows progress. Album info and page 1 load in
        // parallel, and getMyData dismisses the dialog as soon as album info arrives, even if the
        // list is still loading.
        pagenum = 1
        showDialog("刷新中...")
        getMyData(false)
        getData(null)
    }

    /**
     * 专辑信息，isShowAction 时随后查收藏状态并弹出操作框
     */
    fun getMyData(isShowAction: Boolean) {
        // The literal "ID" is replaced at every place it occurs in the template, not just the
        // first.
        val url = ConstantUtils.VIDEO_ALBUM_DETAIL_URL.replace(Regex("ID"), pageid.value ?: "")
        MyLogger.e("url", url)
        homeRepository.downFileByUrl(url).compose(RxSchedulersHelper.io_Scheduler())
            .subscribe(object : DisposableObserver<ResponseBody>() {
                override fun onNext(responseBody: ResponseBody) {
                    // The body is read and parsed here, before launchOnUI; only the dialog and
                    // album updates run on the UI side.
                    val info = Gson().fromJson(responseBody.string(), VideoAlbumInfo::class.java)
                    launchOnUI {
                        dismissDialog()
                        // A response without data only closes the dialog; existing album fields
                        // stay as they were and no action dialog opens.
                        if (info?.data != null) {
                            updateVideoAlbumInfo(info, isShowAction)
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    // On failure only the dialog closes, so a "more" click that fails shows
                    // nothing further.
                    launchOnUI { dismissDialog() }
                }

                override fun onComplete() {
                }
            })
    }

    /**
     * 专辑下的视频列表，分页
     */
    fun getData(layout: SmartRefreshLayout?) {
        var url = ConstantUtils.VIDEO_ALBUM_LIST_URL.replace("ID", pageid.value ?: "")
        // Example: pagenum 3 turns NUM in the template into "3".
        url = url.replace("NUM", "" + pagenum)
        MyLogger.e("url", url)
        homeRepository.downFileByUrl(url).compose(RxSchedulersHelper.io_Scheduler())
            .subscribe(object : DisposableObserver<ResponseBody>() {
                override fun onNext(responseBody: ResponseBody) {
                    val bean = Gson().fromJson(responseBody.string(), VideoCollectionDataBean::class.java)
                    // The layout is passed through so a pull refresh or load-more can be closed;
                    // it is null when the call comes from dataRefresh.
                    launchOnUI { handleDataResponse(layout, bean) }
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    launchOnUI { handleDataError(e, layout) }
                }

                override fun onComplete() {
                }
            })
    }

    /**
     * An empty observableList maps to the empty state and any other size to success.
     */
    fun handleEmptyData() {
        if (observableList.isEmpty()) {
            dataState.value = ConstantUtils.DATA_STATE_ISEMPTY
        } else {
            dataState.value = ConstantUtils.DATA_STATE_SUCCESS
        }
    }

    /**
     * 单个视频的收藏状态
     */
    fun getCollectionStatus(item: VideoClassDetailChildViewModel) {
        // The query uses type "1", the same type used when adding a single video; a missing item
        // id is sent as an empty string.
        viewModelScope.callForApiRequestGuoTai<CollectionStatusBean> {
            sendRequestApiGuoTai { homeRepository.getCollectionStatus("1", item.data?.id ?: "") }
            startNetworkRequest { }
            // Both fields are set: the raw bean that handleCollection(item) later reads, and the
            // boolean the item exposes.
            loadDataSuccess { data, _ ->
                item.mCollectionStatusBean.value = data
                item.collected.value = data?.status == 1
            }
            // Failures are ignored, so the item keeps its previous collected state.
            loadDataFailure { _, _, _ -> }
            endNetworkRequest { }
        }
    }

    /**
     * 专辑收藏/取消收藏，状态来自 toMoreClick 查询的 isCollected
     */
    fun handleCollection() {
        // The add-or-cancel choice is made inside the judgeIsBindPhone block, so isCollected is
        // read at the moment that block runs.
        judgeIsBindPhone {
            // Any status other than 1 leads to adding, including a null isCollected when the
            // status was never loaded.
            if (isCollected.value?.status == 1) {
                cancelCollection(isCollected.value?.id.toString()) {
                    // After a cancel, the status is replaced with a bean of status 0, so the next
                    // call adds again.
                    isCollected.value = CollectionStatusBean(0, 0)
                    uploadCollectionEvent(pageid.value ?: "", titleShow.value ?: "", "0")
                }
            } else {
                addCollection(
                    "2", pageid.value ?: "", mVideoAlbumInfo.value?.title ?: "",
                    mVideoAlbumInfo.value?.brief ?: "", imgaeUrl.value ?: "", mVideoAlbumInfo.value?.url ?: ""
                ) {
                    // The reply is marked status 1 before it is stored, so the next call cancels
                    // using its id. A null reply leaves isCollected null, and the next call adds
                    // again.
                    it?.status = 1
                    isCollected.value = it
                    uploadCollectionEvent(pageid.value ?: "", titleShow.value ?: "", "1")
                }
            }
        }
    }

    /**
     * 单个视频收藏/取消收藏
     */
    fun handleCollection(item: VideoClassDetailChildViewModel) {
        // Items without data are dropped before any bind-phone check.
        val data = item.data ?: return
        judgeIsBindPhone {
            if (item.mCollectionStatusBean.value?.status == 1) {
                cancelCollection(item.mCollectionStatusBean.value?.id.toString()) {
                    item.mCollectionStatusBean.value = CollectionStatusBean(0, 0)
                    item.collected.value = false
                    uploadCollectionEvent(data.id, data.title, "0")
                }
            } else {
                // A single video uses type "1" while the album uses "2"; every other field comes
                // straight from the item's data.
                addCollection("1", data.id, data.title, data.desc, data.image, data.url) {
                    it?.status = 1
                    item.mCollectionStatusBean.value = it
                    item.collected.value = true
                    uploadCollectionEvent(data.id, data.title, "1")
                }
            }
        }
    }

    /**
     * Wraps the add request with the dialog and a toast. onSuccess runs only on success and
     * receives the returned status bean; a failure shows the server message instead.
     */
    private fun addCollection(
        type: String, id: String, title: String, desc: String, image: String, url: String,
        onSuccess: (CollectionStatusBean?) -> Unit
    ) {
        viewModelScope.callForApiRequestGuoTai<CollectionStatusBean> {
            sendRequestApiGuoTai { homeRepository.addCollectionGlobal(type, id, title, desc, image, url) }
            startNetworkRequest { showDialog() }
            loadDataSuccess { data, _ ->
                showToast("收藏成功")
                onSuccess(data)
            }
            loadDataFailure { _, _, msg -> showToast(msg) }
            endNetworkRequest { dismissDialog() }
        }
    }

    /**
     * Cancellation is keyed by the collection record's id, not the content id. onSuccess gets no
     * data, so callers build their own status bean.
     */
    private fun cancelCollection(collectionId: String, onSuccess: () -> Unit) {
        viewModelScope.callForApiRequestGuoTai<Any> {
            sendRequestApiGuoTai { homeRepository.cancleCollection(collectionId) }
            startNetworkRequest { showDialog() }
            loadDataSuccess { _, _ ->
                showToast("取消成功")
                onSuccess()
            }
            loadDataFailure { _, _, msg -> showToast(msg) }
            endNetworkRequest { dismissDialog() }
        }
    }

    //收藏行为事件
    private fun uploadCollectionEvent(id: String, name: String, fav: String) {
        // Arguments are the content id, its name and fav ("1" after collecting, "0" after
        // cancelling), sent under a fixed event code through AtmManager.
        val map = HashMap<String, String>()
        map["v_id"] = id
        map["v_n"] = name
        map["bt_fav"] = fav
        val event = ATMEvent()
        event.eventArgs = map
        event.eventCode = "910001"
        AtmManager.instance.uploadCommonEvent(event)
    }
}
