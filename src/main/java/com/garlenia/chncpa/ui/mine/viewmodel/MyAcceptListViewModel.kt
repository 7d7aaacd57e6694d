/*
 * Lists orders given to the user. It reuses MySendListViewModel's signed request and paging with
 * giftType 7, but fills its own bindable acceptList rather than the parent's plain list, and never
 * posts updateData.
 */
package com.garlenia.chncpa.ui.mine.viewmodel

import android.app.Application
import androidx.databinding.ObservableArrayList
import com.garlenia.chncpa.R
import com.garlenia.chncpa.utils.DateUtlis
import com.km.kmbaselib.business.bean.OrderNewData
import me.tatarka.bindingcollectionadapter2.ItemBinding

/**
 * 我接收的：别人赠送给我的订单列表，按生效状态筛选
 */
class MyAcceptListViewModel(application: Application) : MySendListViewModel(application) {

    override val giftType = 7

    val acceptList = ObservableArrayList<MyAcceptListItemViewModel>()
    val itemBinding = ItemBinding.of<MyAcceptListItemViewModel>(41, R.layout.item_my_accept)

    override fun onOrders(orders: List<OrderNewData>) {
        // Page 1 replaces the list and later pages append, using the pagenum set on the parent
        // before getData.
        if (pagenum == 1) acceptList.clear()
        orders.forEach {
            acceptList.add(
                MyAcceptListItemViewModel(
                    this, it, goodsName(it), it.orderId, DateUtlis.formatDate("yyyy-MM-dd", it.payTime),
                    it.presentStatus != "2", "" + it.actualAmt, goodsImg(it), it.presentName ?: "",
                    if (it.presentStatus == "2") "未生效" else "已生效", it.phone ?: ""
                )
            )
        }
        dataIsEmpty.value = acceptList.isEmpty()
    }
}
