/*
 * Uploads an analytics event built from the view model's title and guid, shows a toast, then
 * resets the view model's collection status bean to zeros.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import com.aliyun.atm.analytics.ATMEvent
import com.km.kmbaselib.atm.AtmManager
import com.km.kmbaselib.business.bean.CollectionStatusBean
import com.km.kmbaselib.ext.showToast

/**
 * 请求成功回调
 */
class CancelCollectionSuccess(private val mViewModel: ChangzhengChildViewModel) : Function2<Any?,String, Unit> {


    override fun invoke(p1: Any?, string: String) {

        val hashMapOf = hashMapOf<String, String>()

        // A null data, title or guid is sent as an empty string, so both keys are always present.
        hashMapOf.put("v_n", mViewModel.data?.titles ?: "")
        hashMapOf.put("v_id", mViewModel.data?.guid ?: "")
        hashMapOf.put("bt_fav", "0")
        val atmEvent = ATMEvent()
        atmEvent.setEventArgs(hashMapOf)
        atmEvent.setEventCode("910001")
        AtmManager.instance.uploadCommonEvent(atmEvent)
        showToast("取消成功")
        // This runs only after the event upload call and the toast.
        mViewModel.mCollectionStatusBean.value = CollectionStatusBean(0, 0L)

    }
}
