/*
 * Handles a failed related-list request: closes the dialog, shows a server-error toast, stops both
 * refresh animations and recomputes the empty-list flag.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import com.km.kmbaselib.ext.showToast
import com.scwang.smart.refresh.layout.SmartRefreshLayout

internal suspend fun relateListErrorUi(viewModel: VideoDetailViewModel, smartRefreshLayout: SmartRefreshLayout?) {
    viewModel.dismissDialog()
    showToast("服务器异常")
    smartRefreshLayout?.finishRefresh()
    smartRefreshLayout?.finishLoadMore()
    viewModel.dataListIsEmpty.value = viewModel.observableList.isEmpty()
}
