/*
 * Applies a related-video response to the detail screen's list: page one replaces the list, later
 * pages append, and an empty later page turns on no-more-data and steps the page counter back.
 * Each entry becomes a RelateVideoItemViewModel, and the empty flag is updated last.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.business.bean.VideoCollectionDataBean
import com.km.kmbaselib.ext.showToast
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import kotlin.jvm.internal.Ref

internal suspend fun relateListLoadUi(viewModel: VideoDetailViewModel, smartRefreshLayout: SmartRefreshLayout?, data: Ref.ObjectRef<VideoCollectionDataBean?>) {
    viewModel.dismissDialog()
    try {
        smartRefreshLayout?.finishRefresh()
        smartRefreshLayout?.finishLoadMore()
        // Page 1 is a fresh load, so old items are cleared even when the response list is null or
        // empty.
        if (viewModel.pagenum == 1) {
            viewModel.observableList.clear()
            if (data.element?.data?.list?.isNotEmpty() == true) {
                data.element?.data?.list?.forEach {
                    viewModel.observableList.add(
                        RelateVideoItemViewModel(
                            viewModel,
                            it,
                            it.title,
                            it.image
                        )
                    )
                }
            }
        } else {
            if (data.element?.data?.list?.isNotEmpty() == true) {
                data.element?.data?.list?.forEach {
                    viewModel.observableList.add(
                        RelateVideoItemViewModel(
                            viewModel,
                            it,
                            it.title,
                            it.image
                        )
                    )
                }
            } else {
                smartRefreshLayout?.setNoMoreData(true)
                showToast("暂无更多数据")
                // The page counter drops by one, for example from 3 to 2, because page 3 brought
                // nothing.
                viewModel.pagenum--
            }
        }
        viewModel.dataListIsEmpty.value = viewModel.observableList.isEmpty()
    } catch (e: Exception) {
        e.printStackTrace()
        // On an exception, the refresh animations and the empty flag are reset again on the UI
        // coroutine.
        viewModel.launchOnUI {
            smartRefreshLayout?.finishRefresh()
            smartRefreshLayout?.finishLoadMore()
            viewModel.dataListIsEmpty.value = viewModel.observableList.isEmpty()
        }
    }

}
