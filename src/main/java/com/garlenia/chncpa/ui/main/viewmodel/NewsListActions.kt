/*
 * Shared success, failure and completion handlers for one page request of a news list. Each
 * dismisses the loading dialog, then closes the pull-refresh or load-more state of the optional
 * SmartRefreshLayout. They keep NewsListViewModel.numPage and observableList in step: page 1
 * replaces the list and later pages append. An empty or failed later page rolls numPage back, so
 * the next load-more asks for that same page again.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.business.bean.NewsDataBean
import com.km.kmbaselib.ext.showToast
import com.km.kmbaselib.utils.ConstantUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * 资讯列表一页：第一页替换，后面的追加；空的后续页回退页码并停止加载更多
 */
fun onNextAction(viewModel: NewsListViewModel, layout: SmartRefreshLayout?, bean: NewsDataBean?) {
    viewModel.dismissDialog()
    // A null bean or null data counts as an empty page, so on page 1 the list is still cleared and
    // handleEmptyData still runs.
    val list = bean?.data?.list ?: arrayListOf()
    if (viewModel.numPage == 1) {
        layout?.finishRefresh()
        viewModel.observableList.clear()
    } else {
        layout?.finishLoadMore()
        if (list.isEmpty()) {
            layout?.setNoMoreData(true)
            showToast("暂无更多数据")
            viewModel.numPage--
        }
    }
    list.forEach {
        viewModel.observableList.add(NewsListItemViewModel(viewModel, it, it.title, it.image))
    }
    viewModel.handleEmptyData()
}

/**
 * 请求失败：提示；没有已显示的数据时显示网络错误或空页面；加载更多失败时回退页码
 */
fun onErrorAction(e: Throwable, viewModel: NewsListViewModel, layout: SmartRefreshLayout?) {
    viewModel.dismissDialog()
    val netError = e is UnknownHostException || e is ConnectException || e is SocketTimeoutException
    showToast(
        when (e) {
            is UnknownHostException -> "网络异常"
            is ConnectException -> "网络连接异常"
            is SocketTimeoutException -> "连接超时"
            else -> "服务器异常"
        }
    )
    // The error or empty state is set only when nothing is on screen; if earlier pages are shown
    // they stay, and the failure shows only as the toast.
    if (viewModel.observableList.isEmpty()) {
        viewModel.dataState.value = if (netError) ConstantUtils.DATA_STATE_NET_ERROE else ConstantUtils.DATA_STATE_ISEMPTY
    }
    if (viewModel.numPage == 1) {
        layout?.finishRefresh()
    } else {
        viewModel.numPage--
        layout?.finishLoadMore()
    }
}

/**
 * 请求结束：收起刷新和加载
 */
fun onCompleteAction(viewModel: NewsListViewModel, layout: SmartRefreshLayout?) {
    viewModel.dismissDialog()
    layout?.finishRefresh()
    layout?.finishLoadMore()
}
