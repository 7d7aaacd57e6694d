/*
 * Backs a video detail screen: it fetches the bottom detail data, a paged related-program list and
 * album data, and keeps the collect status of the video or its album. The three fetches share one
 * pattern. A URL template from ConstantUtils is filled with ids held in this view model, the raw
 * ResponseBody is parsed with Gson, and the result is handed to UI-side callbacks through
 * launchOnUI. So pageId, albumId, relateId, vmsId and pagenum must be set before the matching
 * fetch. Collection calls are coroutine requests, and cancleCollection reads the record id stored
 * in isCollected, so a status query or add must have filled it first.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import androidx.lifecycle.viewModelScope
import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import com.garlenia.chncpa.R
import com.garlenia.chncpa.widget.VideoHintType
import com.google.gson.Gson
import com.km.kmbaselib.base.binding.commend.BindingAction
import com.km.kmbaselib.base.binding.commend.BindingCommand
import com.km.kmbaselib.base.binding.commend.BindingConsumer
import com.km.kmbaselib.base.viewmodel.KmBaseViewModel
import com.km.kmbaselib.business.bean.CollectionStatusBean
import com.km.kmbaselib.business.bean.NewsDetailByIDBean
import com.km.kmbaselib.business.bean.VideoAlbumDetailBean
import com.km.kmbaselib.business.bean.VideoBottomDetailBean
import com.km.kmbaselib.business.bean.VideoCollectionDataBean
import com.km.kmbaselib.business.bean.VideoRelatedDataBean
import com.km.kmbaselib.business.network.AppDataRepository
import com.km.kmbaselib.business.network.AppInjection
import com.km.kmbaselib.business.network.RxSchedulersHelper
import com.km.kmbaselib.ext.callForApiRequestGuoTai
import com.km.kmbaselib.rxbus.event.SingleLiveEvent
import com.km.kmbaselib.utils.ConstantUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import io.reactivex.observers.DisposableObserver
import okhttp3.ResponseBody
import kotlin.jvm.internal.Ref
import me.tatarka.bindingcollectionadapter2.ItemBinding

class VideoDetailViewModel  (application: Application) : KmBaseViewModel(application) {

    /**
     * Supplies the id, title, brief, image and url sent with collection requests when isAlbumId is
     * true; while it is null those fields go out as empty strings.
     */
    var albumIdBean: VideoAlbumDetailBean? = null

    /**
     * Starts true; getAlbumData sets it to true when the album body parses to null and to false
     * otherwise.
     */
    val dataListIsEmpty = MutableLiveData(true) //列表不存在数据操作面板显示

    /**
     * Video id, substituted for VIDEO_ID in the bottom detail URL and sent as the target id of
     * video collection requests; a null value becomes an empty string in both places.
     */
    val pageId = MutableLiveData<String>()
    /**
     * Substituted for ALBUM_ID in the bottom detail URL.
     */
    var albumId = ""
    var videoId = ""

    /**
     * Supplies the title, desc, image and url that addCollection sends for a video (isAlbumId
     * false).
     */
    val mVideoBean = MutableLiveData<NewsDetailByIDBean>()

    //视频详情文字与相关节目
    val title = MutableLiveData<String>()
    val desc = MutableLiveData<String>()
    val imgurl = MutableLiveData<String>()
    val showTitle = MutableLiveData<String>()
    /**
     * Replaces ID in the related-list URL template; null becomes an empty string.
     */
    val relateId = MutableLiveData<String>()
    val url = MutableLiveData<String>()
    val guid = MutableLiveData<String>()
    val observableList = ObservableArrayList<RelateVideoItemViewModel>()
    // 41 is the binding variable id of the item view model
    val itemBinding: ItemBinding<RelateVideoItemViewModel> = ItemBinding.of(41, R.layout.item_relate_video)

    //显示更多操作弹窗
    val showActionDialog = SingleLiveEvent<Boolean>()

    //收藏信息
    val isCollected = MutableLiveData<CollectionStatusBean>()
    /**
     * Boolean mirror of isCollected: true when the queried status is 1 or after a successful video
     * add, false after a successful video cancel.
     */
    val collected = MutableLiveData<Boolean>()

    /**
     *  赫耳听视相关数据
     */
    var isHearVideo = MutableLiveData<Boolean>()
    /**
     * Replaces VSET_ID in the album URL template; null becomes an empty string.
     */
    var vmsId = MutableLiveData<String>()

    /**
     * Page number written for NUM in the related-list URL; every refresh path in this class resets
     * it to 1 before refetching.
     */
    var pagenum: Int = 1

    //数据仓库
    val homeRepository: AppDataRepository by lazy { AppInjection.provideAppDataRepository() }

    //视频播放相关类型
    var mVideoHintType = VideoHintType.DefaultVip

    //视频详情
    var videoDetails = MutableLiveData<VideoBottomDetailBean>()

    val listIsComplete = MutableLiveData<Boolean>()

    /**
     * 列表没有数据时刷新加载
     */
    var dataListIsEmptyRefreshClick = BindingCommand<Boolean>(BindingAction {
        // Resets paging and refetches without showing a progress dialog, unlike dataRefresh.
        pagenum = 1
        getVideoData()
    })

    /**
     * 重新加载数据
     */
    override fun dataRefresh() {
        // The base refresh runs first, then paging is reset and a labelled progress dialog is
        // shown; the error and empty-body branches of getVideoData dismiss it.
        super.dataRefresh()
        pagenum = 1
        showDialog("刷新中...")
        getVideoData()
    }

    /**
     * 显示更多操作按钮
     */
    var moreActionClick: BindingCommand<Boolean> = BindingCommand<Boolean>(object : BindingAction {
        override fun call() {
            // The action dialog opens only once the data state is success, so taps while loading
            // or after a failure do nothing.
            if (dataState.value == ConstantUtils.DATA_STATE_SUCCESS) {
                showActionDialog.call()
            }
        }
    })

    /**
     * 关闭页面
     */
    var finishClick = BindingCommand<Boolean>(object : BindingAction {
        override fun call() {
            finish()
        }
    })


    //下拉刷新
    var onRefresh = BindingCommand<SmartRefreshLayout>(object : BindingConsumer<SmartRefreshLayout> {
        override fun call(refreshLayout: SmartRefreshLayout) {
            pagenum = 1
            getVideoData()
        }
    })

    //上拉加载
    var onLoadMore = BindingCommand<SmartRefreshLayout>(object : BindingConsumer<SmartRefreshLayout> {
        override fun call(refreshLayout: SmartRefreshLayout) {
            refreshLayout.finishLoadMore()
        }
    })

    /**
     * 获取底部相关内容数据 无tag标签参数
     */
    fun getVideoData(){
        // Example: pageId "123" and albumId "9" put 123 for VIDEO_ID and 9 for ALBUM_ID, while a
        // null pageId leaves that segment empty. Regex replace changes every occurrence of each
        // placeholder.
        val url = ConstantUtils.NEWS_VIDEO_BOTTOM_URL.replace(Regex("VIDEO_ID"), pageId.value ?: "").replace(Regex("ALBUM_ID"), albumId)

        //由于链接地址前缀不一致 需要单独使用方法切换retrofit请求地址
        AppInjection.provideAppDataRepository()
            .changePrefixByUrl(url)
            .compose(RxSchedulersHelper.io_Scheduler())
            .subscribe(object : DisposableObserver<ResponseBody>() {
                override fun onNext(responseBody: ResponseBody) {
                    // An OkHttp body can be read only once. Gson returns null for an empty body,
                    // and the null branch below treats that as an error.
                    val data = Gson().fromJson(
                        responseBody.string() ,
                        VideoBottomDetailBean::class.java
                    )
                    //更新UI
                    launchOnUI {
                        // A null bean means no usable detail, so the dialog is closed and the same
                        // error path as a failed request is taken.
                        if (data == null) {
                            dismissDialog()
                            showInitVideoError(this@VideoDetailViewModel, IllegalStateException("empty video detail"))
                        } else {
                            VideoDataSuccessAction(this@VideoDetailViewModel, data)()
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    // A failure logs the stack trace, then closes the dialog and shows the error
                    // on the UI side.
                    e.printStackTrace()
                    //显示错误
                    launchOnUI {
                        dismissDialog()
                        showInitVideoError(this@VideoDetailViewModel, e)
                    }

                }

                override fun onComplete() {

                }
            })

    }

    /**
     * 相关节目列表，分页
     */
    fun getRelateListData(smartRefreshLayout: SmartRefreshLayout?) {
        // Plain-text replaces fill the template. Example: relateId "55" and pagenum 2 put 55 for
        // ID and 2 for NUM.
        val url = ConstantUtils.VIDEO_ALBUM_LIST_URL.replace("ID", relateId.value ?: "").replace("NUM", "" + pagenum)
        homeRepository.downFileByUrl(url).compose(RxSchedulersHelper.io_Scheduler())
            .subscribe(object : DisposableObserver<ResponseBody>() {
                override fun onNext(responseBody: ResponseBody) {
                    // The parsed bean, which may be null, is wrapped in a Ref holder, and
                    // relateListLoadUi receives the holder rather than the bean.
                    val data = Ref.ObjectRef<VideoCollectionDataBean?>()
                    data.element = Gson().fromJson(responseBody.string(), VideoCollectionDataBean::class.java)
                    launchOnUI { relateListLoadUi(this@VideoDetailViewModel, smartRefreshLayout, data) }
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    // On failure the refresh layout, which may be null, is passed on to
                    // relateListErrorUi.
                    launchOnUI { relateListErrorUi(this@VideoDetailViewModel, smartRefreshLayout) }
                }

                override fun onComplete() {
                }
            })
    }

    /**
     * 获取专辑相关内容数据 无tag标签参数
     */
    fun getAlbumData(){
        // Only vmsId is substituted here; pageId and albumId play no part in the album request.
        val url = ConstantUtils.NEWS_VIDEO_BOTTOM_ALBUM_URL.replace(Regex("VSET_ID"), vmsId.value ?: "")

        //由于链接地址前缀不一致 需要单独使用方法切换retrofit请求地址
        AppInjection.provideAppDataRepository()
            .changePrefixByUrl(url)
            .compose(RxSchedulersHelper.io_Scheduler())
            .subscribe(object : DisposableObserver<ResponseBody>() {
                override fun onNext(responseBody: ResponseBody) {
                    val data = Gson().fromJson(
                        responseBody.string() ,
                        VideoRelatedDataBean::class.java
                    )
                    //更新UI
                    launchOnUI {
                        // The dialog is closed before the empty flag is set, and handleAlbumData
                        // runs only for a non-null bean.
                        dismissDialog()
                        dataListIsEmpty.value = data == null
                        data?.let { handleAlbumData(it) }
                    }
                }

                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    //显示错误
                    launchOnUI {
                        dismissDialog()
                        showInitVideoError(this@VideoDetailViewModel, e)
                    }

                }

                override fun onComplete() {

                }
            })

    }

    /**
     * 查询收藏状态 first为false时切换收藏
     * isAlbumId 是否是专辑id 默认false
     */
    fun handleCollection(isAlbumId: Boolean = false, first: Boolean = false) {
        // The whole status query runs inside the block given to judgeIsBindPhone.
        judgeIsBindPhone {
            // 发送网络请求
            viewModelScope.callForApiRequestGuoTai<CollectionStatusBean> {

                //网络请求服务
                sendRequestApiGuoTai {
                    // Type "2" marks an album and "1" a video, and the id comes from albumIdBean
                    // or pageId, with an empty string when absent. Example: isAlbumId false and
                    // pageId "abc" send ("1", "abc").
                    homeRepository.getCollectionStatus(
                        if(isAlbumId) "2" else "1",
                        if(isAlbumId) albumIdBean?.id ?: "" else pageId.value ?: ""
                    )
                }

                //开始网络请求
                startNetworkRequest {
                    // 显示进度条 可根据自己项目情况进行更改
                    showDialog()
                }

                //网络请求成功
                loadDataSuccess { data, _ ->
                    isCollected.postValue(data)
                    // The server answers a status for every query: 1 collected, 0 not.
                    collected.postValue(data?.status == 1)
                    // The toggle is a second request started from this success callback, and it
                    // shows and dismisses its own dialog.
                    if (!first) {
                        // When first is false this toggles: a collected record is cancelled, an
                        // uncollected one is added. When first is true, status is only queried.
                        if (data?.status == 1) cancleCollection(isAlbumId) else addCollection(isAlbumId)
                    }
                }

                //网络请求失败
                loadDataFailure { _, _, _ ->
                }

                //网络请求结束，无论成功失败，一定会执行
                endNetworkRequest {
                    // 关闭进度条 可根据自己项目情况进行更改
                    dismissDialog()
                }
            }
        }
    }

    /**
     * 添加收藏
     * isAlbumId 是否是专辑id
     */
    fun addCollection(isAlbumId: Boolean) {
        // 发送网络请求
        viewModelScope.callForApiRequestGuoTai<CollectionStatusBean> {

            //网络请求服务
            sendRequestApiGuoTai {
                // Each argument picks the album field or the video field by isAlbumId and falls
                // back to an empty string.
                homeRepository.addCollectionGlobal(
                    if(isAlbumId) "2" else "1",
                    if(isAlbumId) albumIdBean?.id ?: "" else pageId.value ?: "",
                    if(isAlbumId) albumIdBean?.title ?: "" else mVideoBean.value?.title ?: "",
                    if(isAlbumId) albumIdBean?.brief ?: "" else mVideoBean.value?.desc ?: "",
                    if(isAlbumId) albumIdBean?.image ?: "" else mVideoBean.value?.image ?: "",
                    if(isAlbumId) albumIdBean?.url ?: "" else mVideoBean.value?.url ?: ""
                )
            }

            //开始网络请求
            startNetworkRequest {
                // 显示进度条 可根据自己项目情况进行更改
                showDialog()
            }

            //网络请求成功
            loadDataSuccess { data, _ ->
                if (!isAlbumId) {
                    // Only a video add updates the shared collect state; an album add leaves
                    // isCollected and collected unchanged.
                    isCollected.postValue(data)
                    collected.postValue(true)
                }
            }

            //网络请求失败
            loadDataFailure { _, _, _ ->
            }

            //网络请求结束，无论成功失败，一定会执行
            endNetworkRequest {
                // 关闭进度条 可根据自己项目情况进行更改
                dismissDialog()
            }
        }

    }
    /**
     * 取消收藏
     *  isAlbumId 是否是专辑id
     */
    fun cancleCollection(isAlbumId: Boolean) {

        // 发送网络请求
        viewModelScope.callForApiRequestGuoTai<Any> {

            //网络请求服务
            sendRequestApiGuoTai {
                // Cancels by the record id held in isCollected, not by pageId or the album id, so
                // isCollected must already hold that record.
                homeRepository.cancleCollection(isCollected.value?.id.toString())
            }

            //开始网络请求
            startNetworkRequest {
                // 显示进度条 可根据自己项目情况进行更改
                showDialog()
            }

            //网络请求成功（取消的回答不带数据，result 为 null）
            loadDataSuccess { _: Any?, _ ->
                if (!isAlbumId) {
                    //取消收藏时用
                    isCollected.postValue(null)
                    // As in addCollection, an album cancel leaves the video's collect state
                    // untouched.
                    collected.postValue(false)
                }
            }

            //网络请求失败
            loadDataFailure { _, _, _ ->
            }

            //网络请求结束，无论成功失败，一定会执行
            endNetworkRequest {
                // 关闭进度条 可根据自己项目情况进行更改
                dismissDialog()
            }
        }

    }

}
