/*
 * Failure callback that ignores its result, code and message, shows a fixed toast, and stops both
 * the refresh and load-more animations of the optional layout.
 */
package com.garlenia.chncpa.ui.mine.viewmodel

import com.km.kmbaselib.business.bean.CollectionData
import com.km.kmbaselib.ext.showToast
import com.scwang.smart.refresh.layout.SmartRefreshLayout

private class CollectionAudioListGetDataFailureHandler(val smartRefreshLayout: SmartRefreshLayout?): (CollectionData?, String?, String?) -> Unit {
    override fun invoke(result: CollectionData?, code: String?, msg: String?): Unit {
        showToast("获取数据失败")
        smartRefreshLayout?.finishRefresh()
        smartRefreshLayout?.finishLoadMore()
    }
}
