/*
 * Handles a failed collection list load by showing a fixed toast and stopping the refresh layout's
 * pull-down and load-more indicators.
 */
package com.garlenia.chncpa.ui.mine.viewmodel

import com.km.kmbaselib.business.bean.CollectionData
import com.km.kmbaselib.ext.showToast
import com.scwang.smart.refresh.layout.SmartRefreshLayout

internal class CollectionVideoListLoadFailure(private val mSmartRefreshLayout: SmartRefreshLayout?) :
    (CollectionData?, String?, String?) -> Unit {
    override fun invoke(response: CollectionData?, code: String?, msg: String?) {
        "获取数据失败".showToast()
        // Both finish calls run because the failed request may have been a refresh or a load-more;
        // a null layout skips them.
        mSmartRefreshLayout?.finishRefresh()
        mSmartRefreshLayout?.finishLoadMore()
    }
}
