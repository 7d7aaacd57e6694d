/*
 * Drives a filterable, paged video search list. Three filter fields (topic, type, time) are set by
 * radio-button and string commands. Each filter change, pull-to-refresh or load-more leads into
 * getData, which asks the app data repository for a page of ten results and turns each result into
 * a VideoClassItemViewModel in observableList. pagenum is the shared page cursor: refresh paths
 * reset it to 0, load-more advances it, and empty or failed later pages step it back. Filter
 * commands only fetch once the first getData call has cleared isFristLoadData, and typeItem drives
 * both the grid span lookup and each row's layout.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import com.garlenia.chncpa.R
import com.km.kmbaselib.base.BaseApplication
import com.km.kmbaselib.base.binding.commend.BindingCommand
import com.km.kmbaselib.base.binding.commend.BindingConsumer
import com.km.kmbaselib.base.viewmodel.KmBaseViewModel
import com.km.kmbaselib.business.bean.SearchResultBean
import com.km.kmbaselib.business.network.AppDataRepository
import com.km.kmbaselib.business.network.AppInjection
import com.km.kmbaselib.business.network.RxSchedulersHelper
import com.km.kmbaselib.ext.showToast
import com.km.kmbaselib.http.BaseResponseOther
import com.km.kmbaselib.utils.MyLogger
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import io.reactivex.observers.DisposableObserver
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.lang.ref.WeakReference
import me.tatarka.bindingcollectionadapter2.OnItemBind

/**
 *
 *演出视频VM
 */
class VideoLivePerformanceViewModel(application: Application) :KmBaseViewModel(application) {

    /**
     * Zero-based page index sent to the server; 0 means the response replaces the list instead of
     * appending to it.
     */
    var pagenum: Int = 0
    val observableList = ObservableArrayList<VideoClassItemViewModel>()

    // 每个条目占用的列数：1 为两列网格，2 为单列
    var typeItem: MutableLiveData<Int> = MutableLiveData(2)

    var topic: String = ""
    var type: String = ""
    var time: String = ""
    /**
     * Span count is 2 and the lookup below sets every item's span from typeItem, so span 1 puts
     * two items per row and span 2 puts one.
     */
    var layoutManager = GridLayoutManager(BaseApplication.getBaseApplication(), 2)

    init {
        layoutManager.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Same span for every position; a null typeItem falls back to 2, a single column.
                return typeItem.value ?: 2
            }
        })
    }

    fun changeItemStyle() {
        // Toggles 1 to 2; both 2 and null become 1.
        typeItem.value = when (typeItem.value) {
            1 -> 2
            else -> 1
        }
        // Clearing and re-adding the same items makes the bound adapter rebind the rows, so
        // itemBinding picks the layout for the new typeItem value.
        val list = observableList.clone() as ObservableArrayList<VideoClassItemViewModel>
        observableList.clear()
        observableList.addAll(list)
    }

    val itemBinding =
        OnItemBind<VideoClassItemViewModel> { binding, position, itemViewModel ->
            when (typeItem.value) {
                2 -> {
                    binding.set(41, R.layout.item_template_video_class_style_one_skin)
                }
                1 -> {
                    binding.set(41, R.layout.item_template_video_class_style_two_skin)
                }
                else -> {
                    binding.set(41, R.layout.item_template_video_class_style_one_skin)
                }
            }
        }


    private val homeRepository: AppDataRepository by lazy {
        AppInjection.provideAppDataRepository()
    }

    //标记是否为第一次加载数据
    var isFristLoadData = true

    private var searchObserver: DisposableObserver<BaseResponseOther<List<SearchResultBean>>>? = null
    /**
     * Held weakly so the ViewModel does not keep the view alive; only the load-more path stores
     * it, and a page-0 fetch uses it to clear the no-more-data flag.
     */
    private var loadMoreLayout: WeakReference<SmartRefreshLayout>? = null

    /**
     * Maps the checked radio-button id to a topic filter; an unmatched id leaves topic unchanged
     * but still refetches.
     */
    var topicChanged = BindingCommand<Int>(object : BindingConsumer<Int> {
        override fun call(value: Int) {
            when (value) {
                R.id.mRadioButton_class11 -> topic = ""
                R.id.mRadioButton_class12 -> topic = "交响音乐"
                R.id.mRadioButton_class13 -> topic = "室内乐"
                R.id.mRadioButton_class14 -> topic = "歌剧"
                R.id.mRadioButton_class15 -> topic = "舞剧"
                R.id.mRadioButton_class16 -> topic = "独奏作品"
                R.id.mRadioButton_class17 -> topic = "声歌作品"
                R.id.mRadioButton_class18 -> topic = "传统音乐"
                R.id.mRadioButton_class19 -> topic = "其他精选"
            }
            // Before the first getData call, the choice is only stored and is picked up by that
            // first request; afterwards the filter restarts from page 0 behind a loading dialog.
            if (!isFristLoadData) {
                pagenum = 0
                showDialog()
                getData(null)
            }
        }
    })
    /**
     * Same pattern as topicChanged, applied to the type filter.
     */
    var typeChanged = BindingCommand<Int>(object : BindingConsumer<Int> {
        override fun call(value: Int) {
            when (value) {
                R.id.mRadioButton_class21 -> type = ""
                R.id.mRadioButton_class22 -> type = "大剧院出品"
                R.id.mRadioButton_class23 -> type = "海外精选"
            }
            if (!isFristLoadData) {
                pagenum = 0
                showDialog()
                getData(null)
            }
        }
    })


    var limitChanged = BindingCommand<String>(object : BindingConsumer<String> {
        override fun call(value: String) {
            // 全部 becomes an empty string; every other value, 其他 included, is passed through
            // unchanged.
            time = if (value == "全部") {
                ""
            } else if (value == "其他") {
                "其他"
            } else {
                value
            }
            if (!isFristLoadData) {
                pagenum = 0
                showDialog()
                getData(null)
            }
        }
    })


    /**
     * Reloads page 0 with the current filters behind a refresh dialog, with no SmartRefreshLayout
     * to finish.
     */
    override fun dataRefresh() {
        super.dataRefresh()
        showDialog("刷新中...")
        pagenum = 0
        getData(null)
    }

    //刷新
    var onRefresh = BindingCommand<SmartRefreshLayout>(object : BindingConsumer<SmartRefreshLayout> {
        override fun call(refresh: SmartRefreshLayout) {
            pagenum = 0
            getData(refresh)
        }
    })

    //加载更多
    var onLoadMore = BindingCommand<SmartRefreshLayout>(object : BindingConsumer<SmartRefreshLayout> {
        override fun call(refresh: SmartRefreshLayout) {
            // Advanced before the request, and the response handlers step it back if that page is
            // empty or fails. For example, 2 becomes 3, an empty page 3 returns it to 2, and the
            // next load-more asks for 3 again.
            pagenum += 1
            loadMoreLayout = WeakReference(refresh)
            getData(refresh)
        }
    })

    fun getData(refreshLayout: SmartRefreshLayout?) {
        // Cleared here so later filter commands fetch at once.
        isFristLoadData = false
        MyLogger.e("--数据类型--", "topic:$topic,type:$type,time:$time")
        // Cancels any in-flight search so an earlier, slower response cannot overwrite the list or
        // move pagenum; that call's doOnDispose still ends its own refresh or load-more animation.
        searchObserver?.dispose()
        // A fresh first page re-enables load-more on the layout that last reached the end.
        if (pagenum == 0) loadMoreLayout?.get()?.setNoMoreData(false)
        // Page size is fixed at 10, and pagenum is sent as a string.
        searchObserver = AppInjection.provideAppDataRepository().playlist_search("NCPA音乐厅", pagenum.toString(), "10", type, topic, time)
            .compose(RxSchedulersHelper.io_main())
            .doOnDispose {
                refreshLayout?.finishRefresh()
                refreshLayout?.finishLoadMore()
            }
            .subscribeWith(object : DisposableObserver<BaseResponseOther<List<SearchResultBean>>>() {
                override fun onNext(baseRespose: BaseResponseOther<List<SearchResultBean>>) {
                    dismissDialog()
                    if (baseRespose.isSuccess()) {
                        //数据为空
                        if ((baseRespose.result == null) ||
                            (baseRespose.result != null && baseRespose.result!!.size == 0)
                        ) {
                            // An empty first page empties the list, while an empty later page is
                            // treated as the end of the data.
                            if (pagenum == 0) {
                                refreshLayout?.finishRefresh()
                                observableList.clear()
                                showToast("搜索数据为空")
                            } else {
                                pagenum--
                                refreshLayout?.finishLoadMore()
                                refreshLayout?.setNoMoreData(true)
                                showToast("暂无更多数据")
                            }
                        } else {
                            if (pagenum == 0) {
                                //刷新数据
                                refreshLayout?.finishRefresh(true)
                                observableList.clear()
                            } else {
                                //加载更多
                                refreshLayout?.finishLoadMore(true)
                            }
                            // Each bean becomes one row built from its title, image link and play
                            // time, appended after any rows already loaded.
                            baseRespose.result!!.forEach {
                                val motherItemViewModel =
                                    VideoClassItemViewModel(this@VideoLivePerformanceViewModel,"演出实况",it,it.DRETITLE, it.IMAGELINK2,it.PLAYTIME, "")
                                observableList.add(motherItemViewModel)
                            }
                            netIsError.value = false
                            dataIsEmpty.value = observableList.isEmpty()
                            // Returns early because the flags are already set; the shared lines at
                            // the end cover only the empty and server-failure branches.
                            return
                        }
                    } else {
                        //服务器异常
                        if (pagenum == 0) {
                            observableList.clear()
                            refreshLayout?.finishRefresh()
                        } else {
                            pagenum--
                            refreshLayout?.finishLoadMore()
                            // A failed later page also blocks further load-more until a page-0
                            // fetch resets the flag.
                            refreshLayout?.setNoMoreData(true)
                        }
                        showToast("服务器数据异常")
                    }
                    netIsError.value = false
                    dataIsEmpty.value = observableList.isEmpty()
                }

                override fun onError(e: Throwable) {
                    // Every exception type sets netIsError and keeps the current list; only the
                    // toast text differs.
                    when (e) {
                        is UnknownHostException -> {
                            showToast("网络异常")
                            netIsError.value = true
                        }
                        is ConnectException -> {
                            showToast("网络连接异常")
                            netIsError.value = true
                        }
                        is SocketTimeoutException -> {
                            showToast("连接超时")
                            netIsError.value = true
                        }
                        else -> {
                            showToast("服务器异常")
                            netIsError.value = true
                        }
                    }
                    dataIsEmpty.value = observableList.isEmpty()
                    dismissDialog()
                    // Unlike the server-failure path in onNext, no-more-data is not set here, so
                    // load-more can be tried again.
                    if(pagenum==0){
                        refreshLayout?.finishRefresh()
                    }else{
                        pagenum--
                        refreshLayout?.finishLoadMore()
                    }
                    e.printStackTrace()
                }

                override fun onComplete() {
                    dismissDialog()
                }
            })
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels a pending search so no callback touches the list after the ViewModel is cleared.
        searchObserver?.dispose()
    }
}
