/*
 * Handles a successful add-to-favourites result: it shows a toast, marks the bean as collected and
 * stores it in the view model. It then posts a CollectionEvent for the page id over EventBus and
 * uploads an analytics event.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import com.aliyun.atm.analytics.ATMEvent
import com.km.kmbaselib.atm.AtmManager
import com.km.kmbaselib.business.bean.CollectionStatusBean
import com.km.kmbaselib.ext.showToast
import com.km.kmbaselib.rxbus.event.CollectionEvent

import java.util.HashMap

import org.greenrobot.eventbus.EventBus

internal class AddCollectionSuccess(
    private val isAlbumId: Boolean,
    private val model: VideoDetailViewModel
) : (CollectionStatusBean?, String) -> Unit {
    override fun invoke(bean: CollectionStatusBean?, msg: String) {
        showToast("收藏成功")
        bean?.status = 1//1收藏
        // Only the album case sets collected. isCollected is assigned either way, and it becomes
        // null when bean is null.
        if (isAlbumId) {
            model.collected.value = true
        }
        model.isCollected.value = bean
        EventBus.getDefault().post(CollectionEvent(model.pageId.value ?: ""))
        //atm
        val map = HashMap<String, String>()
        // A missing page id or title becomes an empty string, so no map value is null.
        map["v_id"] = model.pageId.value ?: ""
        map["v_n"] = model.mVideoBean.value?.title ?: ""
        map["bt_fav"] = "1"
        val event = ATMEvent()
        event.eventArgs = map
        event.eventCode = "910001"
        AtmManager.getInstance().uploadCommonEvent(event)
    }
}
