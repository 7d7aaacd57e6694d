/*
 * Loads and pages a filtered list of documentary search results into observableList, which the
 * view binds through itemBinding and layoutManager. The filter commands, pull-to-refresh,
 * load-more and dataRefresh each reset or advance pagenum and then call getData. getData cancels
 * any request still in flight before it starts a new one. Results either replace the list on page
 * 0 or are appended to it, and pagenum is rolled back when a later page fails or comes back empty.
 * typeItem is shared by the span lookup and the item layout choice, so changeItemStyle switches
 * both at once.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableObserver

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.lang.ref.WeakReference

import me.tatarka.bindingcollectionadapter2.OnItemBind

class RecordMovieViewModel(application: Application) :
    KmBaseViewModel(application) {
    private val homeRepository: AppDataRepository by lazy { AppInjection.provideAppDataRepository() }
    val observableList = ObservableArrayList<VideoClassItemViewModel>()
    /**
     * The value is also returned as the span size to layoutManager, so it must stay 1 or 2 to fit
     * that manager's span count of 2.
     */
    var typeItem = MutableLiveData(2)//1代表一行两个  2代表一行一个
    var layoutManager = GridLayoutManager(BaseApplication.baseApplication, 2)
    /**
     * Stays true until getData first runs, and filter commands skip their reload while it is true,
     * so filter values set before the first load only take effect in that first request.
     */
    var isFristLoadData = true

    var topic = ""
    var type = ""
    var time = ""
    /**
     * Zero-based page index sent with each request: 0 replaces the list, and any higher value
     * appends to it.
     */
    var pagenum = 0

    private var searchDisposable: Disposable? = null
    /**
     * Held weakly from the last load-more so that a later page-0 request can clear its
     * no-more-data state without keeping the view alive.
     */
    private var loadMoreLayout: WeakReference<SmartRefreshLayout>? = null

    init {

        layoutManager.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // A null typeItem falls back to 2, a full-width row, which matches the else layout
                // in itemBinding.
                typeItem.value?.let {
                    return it
                }
                return 2
            }
        })
    }

    val itemBinding: OnItemBind<VideoClassItemViewModel> =
        OnItemBind<VideoClassItemViewModel> { itemBinding, _, _ ->
            // 41 is the binding variable id of the item view model
            itemBinding.set(
                41, when (typeItem.value) {
                    2 -> {
                        R.layout.item_template_video_class_style_one_skin
                    }
                    1 -> {
                        R.layout.item_template_video_class_style_two_skin
                    }
                    else -> {
                        R.layout.item_template_video_class_style_one_skin
                    }
                }
            )
        }

    fun changeItemStyle() {
        if (typeItem.value == 1) {
            typeItem.value = 2
        } else {
            typeItem.value = 1
        }
        // Re-adding the same items makes the adapter rebind every row, so each row gets the layout
        // for the new typeItem; the shallow copy is needed because clear would otherwise empty the
        // source of addAll.
        var newList = this.observableList.clone() as ObservableArrayList<VideoClassItemViewModel>
        this.observableList.clear()
        this.observableList.addAll(newList)
    }

    override fun dataRefresh() {
        super.dataRefresh()
        // Passes null because this refresh is not driven by a SmartRefreshLayout, so there is no
        // refresh spinner to finish.
        showDialog("刷新中...")
        pagenum = 0
        getData(null)
    }

    /**
     * 主题
     */
    var topicChanged = BindingCommand<Int>(object : BindingConsumer<Int> {
        override fun call(id: Int) {
            when (id) {
                R.id.mRadioButton_class11 -> {
                    topic = ""
                }
                R.id.mRadioButton_class12 -> {
                    topic = "剧目制作"
                }
                R.id.mRadioButton_class13 -> {
                    topic = "剧院纪实"
                }
                R.id.mRadioButton_class14 -> {
                    topic = "大师掠影"
                }
                R.id.mRadioButton_class15 -> {
                    topic = "其他"
                }
            }
            // Before the first load, only the topic is stored and is picked up by that first
            // getData; after it, a change reloads from page 0.
            if (!isFristLoadData) {
                pagenum = 0
                showDialog()
                getData(null)
            }
        }
    })

    /**
     * 时间
     */
    var limitChanged = BindingCommand<String>(object : BindingConsumer<String> {
        override fun call(id: String) {
            // The label 全部 maps to an empty time filter; every other label, 其他 included, is passed
            // through unchanged.
            time = when (id) {
                "全部" -> {
                    ""
                }
                "其他" -> {
                    "其他"
                }
                else -> {
                    id
                }
            }
            if (!isFristLoadData) {
                pagenum = 0
                showDialog()
                getData(null)
            }
        }
    })

    /**
     * 刷新
     */
    var onRefresh = BindingCommand<SmartRefreshLayout>(object : BindingConsumer<SmartRefreshLayout> {
        override fun call(id: SmartRefreshLayout) {
            pagenum = 0
            getData(id)
        }
    })

    /**
     * 加载更多
     */
    var onLoadMore = BindingCommand<SmartRefreshLayout>(object : BindingConsumer<SmartRefreshLayout> {
        override fun call(id: SmartRefreshLayout) {
            // Advanced before the request; getData steps it back if this page fails or returns
            // nothing, so the next load-more asks for the same page again.
            pagenum++
            loadMoreLayout = WeakReference(id)
            getData(id)
        }
    })

    fun getData(smartRefreshLayout: SmartRefreshLayout?) {
        isFristLoadData = false
        // Disposing the previous request runs its doOnDispose, which finishes the refresh or
        // load-more animation on that request's own layout.
        searchDisposable?.dispose()
        // A fresh first page re-enables paging on the stored load-more layout after an earlier
        // empty page marked it as having no more data.
        if (pagenum == 0) loadMoreLayout?.get()?.setNoMoreData(false)
        // Always asks for 10 items per page, and sends an empty type, topic or time as it is.
        searchDisposable = AppInjection.provideAppDataRepository().playlist_search("NCPA纪录", "$pagenum", "10", type, topic, time)
            .compose(RxSchedulersHelper.io_main())
            .doOnDispose {
                smartRefreshLayout?.finishRefresh()
                smartRefreshLayout?.finishLoadMore()
            }
            .subscribeWith(object : DisposableObserver<BaseResponseOther<List<SearchResultBean>>>() {
                override fun onNext(t: BaseResponseOther<List<SearchResultBean>>) {
                    if (t.isSuccess()) {
                        // Example: a load-more at pagenum 3 that comes back empty drops pagenum to
                        // 2 and marks no more data. On page 0 the list is cleared instead, so
                        // results from earlier filters do not remain.
                        if (t.result == null || t.result?.size == 0) {
                            if (pagenum == 0) {
                                smartRefreshLayout?.finishRefresh()
                                observableList.clear()
                                showToast("搜索数据为空")
                            } else {
                                pagenum--
                                smartRefreshLayout?.finishLoadMore()
                                smartRefreshLayout?.setNoMoreData(true)
                                showToast("暂无更多数据")
                            }
                        } else {
                            if (pagenum == 0) {
                                smartRefreshLayout?.finishRefresh(true)
                            } else {
                                smartRefreshLayout?.finishLoadMore(true)
                            }
                            if (pagenum == 0) {
                                observableList.clear()
                            }
                            // Each result becomes a row labelled 纪录片 carrying its title, second
                            // image link and play time.
                            t.result?.let {
                                it.forEach {
                                    observableList.add(
                                        VideoClassItemViewModel(
                                            this@RecordMovieViewModel,
                                            "纪录片",
                                            it,
                                            it.DRETITLE,
                                            it.IMAGELINK2,
                                            it.PLAYTIME,
                                            ""
                                        )
                                    )
                                }
                            }
                            netIsError.value = false
                            dataIsEmpty.value = observableList.isEmpty()
                            // Returns after setting both flags, which skips the identical updates
                            // at the end of onNext.
                            return
                        }
                    } else {
                        if (pagenum == 0) {
                            smartRefreshLayout?.finishRefresh()
                            observableList.clear()
                        } else {
                            pagenum--
                            smartRefreshLayout?.finishLoadMore()
                            smartRefreshLayout?.setNoMoreData(true)
                        }
                        showToast("服务器数据异常")
                    }
                    netIsError.value = false
                    dataIsEmpty.value = observableList.isEmpty()
                }

                override fun onError(e: Throwable) {
                    // Every error type sets netIsError to true; the branches differ only in the
                    // toast text.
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
                    // onComplete is not called after an error, so the loading dialog is dismissed
                    // here as well.
                    dismissDialog()
                    if (pagenum == 0) {
                        smartRefreshLayout?.finishRefresh()
                    } else {
                        // Rolls back the page like the empty case but leaves no-more-data unset,
                        // so the user can retry the same page.
                        pagenum--
                        smartRefreshLayout?.finishLoadMore()
                    }
                    e.printStackTrace()
                    dataIsEmpty.value = observableList.isEmpty()
                }

                override fun onComplete() {
                    // onNext never dismisses the loading dialog shown by dataRefresh or the filter
                    // commands, so a successful request closes it here.
                    dismissDialog()
                }
            })
    }

    override fun onCleared() {
        super.onCleared()
        // Stops any request in flight so its callbacks cannot change the list or a stored layout
        // after the model is cleared.
        searchDisposable?.dispose()
    }
}
