/*
 * Turns one redeemed-card record into the strings and status colour that an item layout binds to.
 * Every value is computed once, at construction, from data.
 */
package com.garlenia.chncpa.ui.mine.viewmodel

import android.graphics.Color
import androidx.lifecycle.MutableLiveData
import com.garlenia.chncpa.ui.main.viewmodel.GoSaleClickAction
import com.garlenia.chncpa.utils.DateUtlis
import com.km.kmbaselib.base.binding.commend.BindingCommand
import com.km.kmbaselib.base.viewmodel.KmBaseViewModel
import com.km.kmbaselib.base.viewmodel.KmItemViewModel
import com.km.kmbaselib.business.bean.ExchangeDataBean

/**
 * 我的兑换列表的一项：卡名、有效期、状态、兑换时间；点击去会员页
 */
class MyExchangeListItemViewModel(parent: KmBaseViewModel, val data: ExchangeDataBean.ExchangeItem) :
    KmItemViewModel<KmBaseViewModel>(parent) {

    val name: String = data.cardName
    /**
     * Both dates are formatted as yyyy.MM.dd and joined by a hyphen after the 有效期 label.
     */
    val indateStr: String = "有效期：" + DateUtlis.formatDate("yyyy.MM.dd", data.startTime) +
            "-" + DateUtlis.formatDate("yyyy.MM.dd", data.endTime)
    /**
     * Only isExpired 1 counts as expired; 0 or any other value shows 生效中, and stateColor follows
     * the same test.
     */
    val state: String = if (data.isExpired == 1) "已过期" else "生效中"
    val stateColor = MutableLiveData<Int>(if (data.isExpired == 1) Color.parseColor("#838383") else Color.parseColor("#D0A462"))
    val timeStr: String = "兑换时间：" + DateUtlis.formatDate("yyyy-MM-dd HH:mm", data.exchangeTime)

    var itemClick = BindingCommand<Boolean>(GoSaleClickAction())
}
