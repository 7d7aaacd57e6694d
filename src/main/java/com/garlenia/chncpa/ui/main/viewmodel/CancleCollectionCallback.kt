/*
 * Callback object, invoked as a (data, msg) function, that runs after a collection is cancelled.
 * It shows a toast and resets the CollectionStatusBean in model.isCollected. It then posts a
 * CollectionEvent on the default EventBus and uploads an analytics event through AtmManager.
 * isAlbumId only decides whether model.collected is set to false.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import com.aliyun.atm.analytics.ATMEvent
import com.km.kmbaselib.atm.AtmManager
import com.km.kmbaselib.business.bean.CollectionStatusBean
import com.km.kmbaselib.business.bean.NewsDetailByIDBean
import com.km.kmbaselib.ext.showToast
import com.km.kmbaselib.rxbus.event.CollectionEvent

import java.util.HashMap

import org.greenrobot.eventbus.EventBus

class CancleCollectionCallback constructor(private val isAlbumId: Boolean, private val model: VideoDetailViewModel) :
    (Any?, String) -> Unit {
    override fun invoke(data: Any?, msg: String) {
        "取消成功".showToast()
        if (isAlbumId) {
            model.collected.value = false
        }
        (model.isCollected.value as CollectionStatusBean?)?.status = 0
        (model.isCollected.value as CollectionStatusBean?)?.id = 0L
        // A null pageId is posted as an empty string. The v_id field below does the same.
        EventBus.getDefault().post(CollectionEvent(model.pageId.value as String? ?: ""))
        //埋点
        //取消收藏
        val eventArgs = HashMap<String, String>()
        eventArgs["v_n"] = (model.mVideoBean.value as NewsDetailByIDBean?)?.title ?: ""
        eventArgs["v_id"] = model.pageId.value as String? ?: ""
        // "0" here matches the status 0 written to the CollectionStatusBean above.
        eventArgs["bt_fav"] = "0"
        val atmEvent = ATMEvent()
        atmEvent.eventArgs = eventArgs
        atmEvent.eventCode = "910001"
        AtmManager.instance.uploadCommonEvent(atmEvent)
    }
}
