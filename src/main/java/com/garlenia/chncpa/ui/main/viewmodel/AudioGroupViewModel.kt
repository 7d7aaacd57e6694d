/*
 * Pages audio search results from the app data repository into an observable list, which a binding
 * adapter renders with one of two item layouts. The start method, the refresh command and the
 * load-more command each set or advance pagenum and then call doSearch, which subscribes through
 * the io_main scheduler helper. The response handler reads pagenum to decide whether to replace or
 * append items and whether to finish a refresh or a load-more. So pagenum must still hold the
 * requested page when the response arrives. On empty, failed or erroring load-more responses
 * pagenum is stepped back, so a later load-more asks for the same page again.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import android.app.Application

import androidx.databinding.ObservableArrayList

import com.garlenia.chncpa.R
import com.km.kmbaselib.base.binding.commend.BindingCommand
import com.km.kmbaselib.base.binding.commend.BindingConsumer
import com.km.kmbaselib.base.viewmodel.KmBaseViewModel
import com.km.kmbaselib.business.bean.SearchResultBean
import com.km.kmbaselib.business.network.AppInjection
import com.km.kmbaselib.business.network.RxSchedulersHelper
import com.km.kmbaselib.ext.showToast
import com.km.kmbaselib.http.BaseResponseOther
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import io.reactivex.observers.DisposableObserver

import me.tatarka.bindingcollectionadapter2.OnItemBind

class AudioGroupViewModel(application: Application) : KmBaseViewModel(application) {
    val observableList = ObservableArrayList<SearchVideoItemViewModel>()
    /**
     * Zero-based page index; 0 makes the handler clear the list and call finishRefresh instead of
     * finishLoadMore.
     */
    var pagenum = 0
    /**
     * Sent as the last search argument and compared with "audiolist" when results are tagged,
     * which in turn picks the item layout.
     */
    var yinyuechong = "audiolist"
    /**
     * Picks the layout from the OBJECTTYPE that doSearch stamped on each bean, so while
     * yinyuechong stays "audiolist" every item gets the list layout.
     */
    val itemBinding: OnItemBind<SearchVideoItemViewModel> = OnItemBind { binding, position, item ->
        binding.set(
            41,
            if (item.data.OBJECTTYPE == SearchType.YIN_YUE_AUDIO_LIST.type) {
                R.layout.item_search_voice_performance_list
            } else {
                R.layout.item_search_voice_performance
            }
        )
    }
    var onRefresh: BindingCommand<SmartRefreshLayout> =
        BindingCommand(object : BindingConsumer<SmartRefreshLayout> {
            override fun call(t: SmartRefreshLayout) {
                // Back to the first page so the response replaces the list instead of appending to
                // it.
                pagenum = 0
                doSearch(t)
            }
        })
    var onLoadMore: BindingCommand<SmartRefreshLayout> =
        BindingCommand(object : BindingConsumer<SmartRefreshLayout> {
            override fun call(t: SmartRefreshLayout) {
                // Advanced before the request; the handler undoes this if the page comes back
                // empty or fails.
                pagenum++
                doSearch(t)
            }
        })

    /**
     * Initial load with no refresh layout: every finish call in doSearch goes through a safe call
     * and does nothing, so only the dialog shows progress.
     */
    fun start() {
        pagenum = 0
        showDialog()
        doSearch(null)
    }

    /**
     * Loads the current page of audio search results into [observableList]
     * and finishes the refresh or load-more state of the given layout.
     */
    fun doSearch(smartRefreshLayout: SmartRefreshLayout?) {
        AppInjection
            .provideAppDataRepository()
            .search_mobile(
                "",
                pagenum.toString(),
                "10",
                "",
                "",
                "",
                "6",
                "",
                "",
                "",
                "\"textnull\"",
                yinyuechong
            )
            .compose(RxSchedulersHelper.io_main())
            .subscribe(object : DisposableObserver<Any>() {
                override fun onNext(response: Any) {
                    // Forwards to the typed overload below, which holds all the handling logic.
                    onNext(response as BaseResponseOther<List<SearchResultBean>>)
                }

                fun onNext(response: BaseResponseOther<List<SearchResultBean>>) {
                    dismissDialog()
                    if (response.isSuccess()) {
                        // Empty result: on page 0 the list is cleared; on a later page, e.g.
                        // pagenum 3, it drops back to 2 and the layout is marked as having no more
                        // data.
                        if (response.result == null || response.result?.size == 0) {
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
                            // Example: a refresh whose page 0 has items clears and refills the
                            // list, while page 1 appends after those items.
                            if (pagenum == 0)
                                observableList.clear()
                            for (bean in response.result!!) {

                                // Overwrites whatever type the server sent, so the layout choice
                                // depends only on yinyuechong.
                                bean.OBJECTTYPE = if ("audiolist" == yinyuechong) {
                                    SearchType.YIN_YUE_AUDIO_LIST.type
                                } else {
                                    SearchType.YIN_YUE_AUDIO.type
                                }
                                val item = SearchVideoItemViewModel(this@AudioGroupViewModel, bean,"节目")
                                observableList.add(item)
                            }
                        }
                    } else {
                        // An unsuccessful response is treated like an empty page, but it shows a
                        // server error toast instead.
                        if (pagenum == 0) {
                            observableList.clear()
                            smartRefreshLayout?.finishRefresh()
                        } else {
                            pagenum--
                            smartRefreshLayout?.finishLoadMore()
                            smartRefreshLayout?.setNoMoreData(true)
                        }
                        showToast("服务器异常")
                    }
                }

                // Stream error: unlike the unsuccessful-response path, the list is kept and
                // no-more-data is not set, so load-more can retry the same page.
                override fun onError(e: Throwable) {

                    showToast("服务器异常")

                    dismissDialog()
                    if (pagenum == 0)
                    {
                        smartRefreshLayout?.finishRefresh()
                    }
                    else
                    {
                        pagenum--
                        smartRefreshLayout?.finishLoadMore()
                    }
                    e.printStackTrace()
                }

                override fun onComplete() {}
            })
    }
}
