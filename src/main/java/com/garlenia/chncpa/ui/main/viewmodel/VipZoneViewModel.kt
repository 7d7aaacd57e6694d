package com.garlenia.chncpa.ui.main.viewmodel

import android.app.Application
import com.km.kmbaselib.base.viewmodel.KmBaseViewModel
import com.km.kmbaselib.rxbus.event.SingleLiveEvent

/**
 * 会员专区（按单曲、音乐包、付费专栏、会员专享分页）viewmodel；各页的搜索由 VipZoneListViewModel 完成
 */
class VipZoneViewModel(application: Application) : KmBaseViewModel(application) {

    //重新搜索当前页
    val doSearch = SingleLiveEvent<Boolean>()
}
