/*
 * Loads the user's collected news in pages through getCollectQuery. Each collection row is turned
 * into a NewsListBean wrapped as a NewsListItemViewModel, and the whole list is published by
 * re-posting it on dataListNotifi. startNo is the page counter shared by refresh, load-more and
 * the response handlers: refresh resets it to 1, load-more increments it, and failures above page
 * 1 roll it back. deleteAll clears the same collection type and then reloads from page 1 through
 * dataRefresh.
 */
package com.garlenia.chncpa.ui.mine.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.garlenia.chncpa.ui.main.viewmodel.NewsListItemViewModel
import com.km.kmbaselib.base.binding.commend.BindingCommand
import com.km.kmbaselib.base.binding.commend.BindingConsumer
import com.km.kmbaselib.base.viewmodel.KmBaseViewModel
import com.km.kmbaselib.business.bean.CollectionData
import com.km.kmbaselib.business.bean.NewsListBean
import com.km.kmbaselib.business.network.AppDataRepository
import com.km.kmbaselib.business.network.AppInjection
import com.km.kmbaselib.ext.callForApiRequestGuoTai
import com.km.kmbaselib.ext.showToast
import com.km.kmbaselib.rxbus.event.SingleLiveEvent
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * 我的收藏-资讯：分页获取收藏的资讯，删除一条收藏
 */
class CollectionNewsListViewModel(application: Application) : KmBaseViewModel(application) {

    private val homeRepository: AppDataRepository by lazy { AppInjection.provideAppDataRepository() }

    /**
     * Refresh sets this to 1, each load-more increments it, and a failed request decrements it
     * while it is above 1.
     */
    var startNo: Int = 1
    /**
     * Only ever reset to 16, so every request sends 16.
     */
    var endNo: Int = 16

    /**
     * This is a plain ArrayList, so observers see changes only when dataListNotifi is posted with
     * it again.
     */
    val observableList: ArrayList<NewsListItemViewModel> = ArrayList()
    var dataListNotifi: SingleLiveEvent<ArrayList<NewsListItemViewModel>> = SingleLiveEvent()

    override fun dataRefresh() {
        super.dataRefresh()
        startNo = 1
        endNo = 16
        getData(null)
    }

    var onRefresh: BindingCommand<SmartRefreshLayout> = BindingCommand(BindingConsumer<SmartRefreshLayout> {
        startNo = 1
        endNo = 16
        it.setNoMoreData(false)
        getData(it)
    })

    var onLoadMore: BindingCommand<SmartRefreshLayout> = BindingCommand(BindingConsumer<SmartRefreshLayout> {
        startNo++
        getData(it)
    })

    fun getData(mSmartRefreshLayout: SmartRefreshLayout?) {
        // Captures the page this request was made for, so the success handler can tell whether
        // startNo has moved on since.
        val pageNo = startNo
        viewModelScope.callForApiRequestGuoTai<CollectionData>(true) {
            sendRequestApiGuoTai { homeRepository.getCollectQuery("$startNo", "$endNo", "3") }
            startNetworkRequest { }
            loadDataSuccess { data, _ ->
                netIsError.value = false
                mSmartRefreshLayout?.finishRefresh()
                mSmartRefreshLayout?.finishLoadMore()
                // Example: load-more requests page 2, then a refresh sets startNo back to 1. When
                // page 2's reply arrives, pageNo 2 differs from startNo 1 and the reply is
                // dropped. Replies for page 1 are never dropped.
                if (pageNo > 1 && pageNo != startNo) return@loadDataSuccess
                if (pageNo == 1) {
                    observableList.clear()
                }
                val rows = data?.rows ?: emptyList()
                // Load-more stops when the page is empty or the list reaches total, e.g. total 20
                // with 16 rows shown and 4 new rows.
                if (rows.isEmpty() || data?.total == observableList.size + rows.size) {
                    mSmartRefreshLayout?.setNoMoreData(true)
                }
                rows.forEach {
                    // The bean is filled by position: the source fields plus the collection row's
                    // id, with every unused field left as an empty string.
                    val bean = NewsListBean(
                        it.source_id, it.id, "", it.source_title, it.source_desc, "", "", "",
                        it.source_logo, it.collect_date_time, "", it.source_url
                    )
                    observableList.add(NewsListItemViewModel(this@CollectionNewsListViewModel, bean, bean.title, bean.image))
                }
                dataIsEmpty.value = observableList.isEmpty()
                // Re-posting the same list instance is how observers learn that it changed.
                dataListNotifi.value = observableList
            }
            // A server-side failure rolls back the load-more increment and closes both indicators.
            loadDataFailure { _, _, _ ->
                if (startNo > 1) startNo--
                mSmartRefreshLayout?.finishRefresh()
                mSmartRefreshLayout?.finishLoadMore()
            }
            // A network failure also rolls back the page and sets netIsError, but does not close
            // the indicators here.
            loadNetErrorFailure { _, _, _ ->
                if (startNo > 1) startNo--
                netIsError.value = true
            }
            endNetworkRequest { dismissDialog() }
        }
    }

    /**
     * 删除一条资讯收藏，成功后上报并刷新
     */
    fun deleteCollection(bean: NewsListBean) {
        viewModelScope.callForApiRequestGuoTai<Any>(true) {
            sendRequestApiGuoTai { homeRepository.cancleCollection(bean.collectionId) }
            startNetworkRequest { showDialog() }
            // Success and failure go to separate callback objects; the success one receives the
            // deleted bean and this view model.
            loadDataSuccess(CollectionNewsListViewModelDeleteCollectionLambda3(bean, this@CollectionNewsListViewModel))
            loadDataFailure(CollectionNewsListViewModelDeleteCollectionLambda4)
            endNetworkRequest { dismissDialog() }
        }
    }

    /**
     * 清空资讯收藏，成功后从第一页重新加载
     */
    fun deleteAll() {
        // When nothing is shown, no request is made and only a toast appears.
        if (observableList.isEmpty()) {
            showToast("暂无可清空的列表")
            return
        }
        viewModelScope.callForApiRequestGuoTai<Any> {
            // The clear request uses the same type "3" that getData queries.
            sendRequestApiGuoTai { homeRepository.getCleanCateGoryData("3") }
            startNetworkRequest { showDialog("清空中...") }
            loadDataSuccess { _, _ ->
                observableList.clear()
                showToast("成功清空")
                dataIsEmpty.value = true
                dataListNotifi.value = observableList
                // After clearing locally, dataRefresh resets paging and reloads page 1 from the
                // server.
                dataRefresh()
            }
            loadDataFailure { _, _, errorMessage -> showToast(errorMessage ?: "") }
            endNetworkRequest { dismissDialog() }
        }
    }
}
