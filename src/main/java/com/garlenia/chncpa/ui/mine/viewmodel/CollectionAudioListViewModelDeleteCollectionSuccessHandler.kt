/*
 * Callback for a successful collection delete. It uploads an analytics event carrying the item's
 * title and id with bt_fav set to "0", toasts success, and reloads the list. Reloading resets the
 * viewModel's startNo and endNo, shows a refresh dialog and calls getData(null).
 */
package com.garlenia.chncpa.ui.mine.viewmodel

import com.aliyun.atm.analytics.ATMEvent
import com.km.kmbaselib.atm.AtmManager
import com.km.kmbaselib.business.bean.CollectionBean
import com.km.kmbaselib.ext.showToast

import java.util.HashMap

internal class CollectionAudioListViewModelDeleteCollectionSuccessHandler(
    private val mCollectionBean: CollectionBean,
    private val viewModel: CollectionAudioListViewModel
) : (Any?, String) -> Unit {
    override fun invoke(data: Any?, message: String) {
        val mEventArgs: MutableMap<String, String> = HashMap<String, String>()
        mEventArgs.put("v_n", mCollectionBean.source_title.toString())
        mEventArgs.put("v_id", mCollectionBean.source_id.toString())
        mEventArgs.put("bt_fav", "0")
        var mEvent = ATMEvent()
        mEvent.setEventArgs(mEventArgs)//此处为 各类附加参数
        mEvent.setEventCode("910001")
        AtmManager.getInstance().uploadCommonEvent(mEvent)
        showToast("删除成功")
        // Resets paging to the first window so the reload rebuilds the list from the start rather
        // than appending to the old page.
        viewModel.startNo = 1
        viewModel.endNo = 16
        viewModel.showDialog("刷新中...")
        viewModel.getData(null)
    }
}
