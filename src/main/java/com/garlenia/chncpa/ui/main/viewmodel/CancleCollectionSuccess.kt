/*
 * Handles a successful cancel of a collection: it shows a toast, resets the view model's
 * collection status and then uploads a tracking event with the video's title and id.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import com.aliyun.atm.analytics.ATMEvent
import com.km.kmbaselib.atm.AtmManager
import com.km.kmbaselib.business.bean.CollectionStatusBean
import com.km.kmbaselib.ext.showToast

/**
 * 取消收藏成功回调
 */
class CancleCollectionSuccess(mViewModel: VideoClassDetailChildViewModel):(Any?,String)->Unit {

    private val mViewModel = mViewModel

    override fun invoke(result: Any?, msg: String) {
        showToast("取消成功")
        // Resets the collection status to a zeroed bean once the cancel has succeeded.
        mViewModel.mCollectionStatusBean.value =  CollectionStatusBean(0, 0L)

        //深度埋点
        val attributes: MutableMap<String, String> = HashMap()
        // A missing data object or field falls back to an empty string, so the event is still
        // sent.
        attributes["v_n"] = mViewModel.data?.title?:""//视频标题
        attributes["v_id"] = mViewModel.data?.id?:""//视频id
        attributes["bt_fav"] = "0"//0=取消收藏
        val customEvent = ATMEvent()
        customEvent.setEventArgs(attributes)
        customEvent.setEventCode("910001")
        AtmManager.getInstance().uploadCommonEvent(customEvent)
    }
}
