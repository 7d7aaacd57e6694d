/*
 * Turns a page of collection data into child view models in the shared observableList. Page 1
 * replaces the list and later pages append to it, and the layout's refresh or load-more is ended.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import androidx.lifecycle.MutableLiveData

import com.km.kmbaselib.business.bean.VideoCollectionDataBean
import com.km.kmbaselib.ext.showToast
import com.scwang.smart.refresh.layout.SmartRefreshLayout

suspend fun VideoClassDetailViewModel.handleDataResponse(layout: SmartRefreshLayout?, bean: VideoCollectionDataBean?) {
    dismissDialog()
    try {
        if (pagenum == 1) {
            layout?.finishRefresh()
            // Old rows are cleared first, so an empty first page leaves an empty list for
            // handleEmptyData.
            observableList.clear()

            val listTemp = bean?.data?.list
            if (!listTemp.isNullOrEmpty()) {
                listTemp.forEach {
                    observableList.add(
                            VideoClassDetailChildViewModel(this@handleDataResponse, it, it.title, it.length, it.image, MutableLiveData()))
                }
            }
        } else {
            layout?.finishLoadMore()
            val listTemp = bean?.data?.list
            if (!listTemp.isNullOrEmpty()) {
                listTemp.forEach {
                    observableList.add(
                            VideoClassDetailChildViewModel(this@handleDataResponse, it, it.title, it.length, it.image, MutableLiveData()))
                }
            } else {
                // An empty later page marks the layout as out of data and lowers pagenum. For
                // example, an empty page 4 leaves it at 3.
                layout?.setNoMoreData(true)
                showToast("暂无更多数据")
                pagenum--
            }

        }
        handleEmptyData()
    } catch (e: Exception) {
        e.printStackTrace()
        // handleEmptyData also runs after an exception, so the empty state is still checked.
        handleEmptyData()
    }
}
