/*
 * Success callback for deleting a collected news item: it uploads an analytics event for the item,
 * confirms with a toast, then resets paging and reloads. Both callback arguments are ignored.
 */
package com.garlenia.chncpa.ui.mine.viewmodel

import com.aliyun.atm.analytics.ATMEvent
import com.km.kmbaselib.atm.AtmManager
import com.km.kmbaselib.business.bean.NewsListBean
import com.km.kmbaselib.ext.showToast

internal class CollectionNewsListViewModelDeleteCollectionLambda3(private val bean: NewsListBean,private val viewModel: CollectionNewsListViewModel) :
    Function2<Any?, String, Unit> {
  override fun invoke(p1: Any?, p2: String) {
    // Title and id pass through string templates, so a null value is sent as the text null.
    val map = HashMap<String,String>()
    map["v_n"] = "${bean.title}"
    map["v_id"] = "${bean.id}"
    map["bt_fav"] = "0"
    //将事件初始化并实例化成 ATM 事件
    val event: ATMEvent = ATMEvent().apply {
      eventArgs = map
      eventCode = "910001"
    }
    AtmManager.instance.uploadCommonEvent(event)
    showToast("删除成功")
    // startNo is reset to 1 and endNo to 16 before getData(null) reloads, with a loading dialog
    // shown first.
    viewModel.startNo = 1
    viewModel.endNo = 16
    viewModel.showDialog("刷新中...")
    viewModel.getData(null)
  }
}
