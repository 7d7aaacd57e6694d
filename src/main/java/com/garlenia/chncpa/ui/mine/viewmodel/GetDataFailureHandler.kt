/*
 * A failure callback that ignores its three arguments, shows a fixed failure toast and stops any
 * pending refresh or load-more on the layout.
 */
package com.garlenia.chncpa.ui.mine.viewmodel

import com.km.kmbaselib.business.bean.CollectionData
import com.km.kmbaselib.ext.showToast
import com.scwang.smart.refresh.layout.SmartRefreshLayout

internal class GetDataFailureHandler constructor(private val smartRefreshLayout: SmartRefreshLayout?) :
  (CollectionData?, String?, String?) -> Unit {
  override fun invoke(p1: CollectionData?, p2: String?, p3: String?) {
    showToast("获取数据失败")
    // Both finish calls run because either a refresh or a load-more may be pending; a null layout
    // skips them.
    smartRefreshLayout?.finishRefresh()
    smartRefreshLayout?.finishLoadMore()
  }
}
