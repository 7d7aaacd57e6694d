/*
 * Success callback for removing a collected video. It uploads an analytics event carrying the
 * video's title and id, shows a success toast, then resets the model's paging window and reloads
 * the list.
 */
package com.garlenia.chncpa.ui.mine.viewmodel

import com.aliyun.atm.analytics.ATMEvent
import com.km.kmbaselib.atm.AtmManager
import com.km.kmbaselib.business.bean.CollectionBean
import com.km.kmbaselib.ext.showToast

import java.util.HashMap

internal class CollectionVideoListViewModelDeleteSuccessHandler(
    private var mCollectionBean: CollectionBean,
    private var model: CollectionVideoListViewModel
) :
    (Any?, String) -> Unit {
    override fun invoke(result: Any?, msg: String) {
        //取消收藏
        val map: MutableMap<String, String> = HashMap()
        map["v_n"] = mCollectionBean.source_title.toString()
        map["v_id"] = mCollectionBean.source_id.toString()
        map["bt_fav"] = "0"
        val event = ATMEvent()
        event.setEventArgs(map)
        event.setEventCode("910001")
        AtmManager.instance.uploadCommonEvent(event)
        "删除成功".showToast()
        // Sets the paging window to items 1–16 and shows a loading dialog, then calls
        // getData(null).
        model.startNo = 1
        model.endNo = 16
        model.showDialog("刷新中...")
        model.getData(null)
    }
}
