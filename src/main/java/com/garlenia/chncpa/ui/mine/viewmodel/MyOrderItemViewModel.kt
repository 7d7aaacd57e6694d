/*
 * Holds one order row's ready-made display strings, price and boolean flag, alongside the
 * OrderBean they came from.
 */
package com.garlenia.chncpa.ui.mine.viewmodel

import com.km.kmbaselib.base.binding.commend.BindingAction
import com.km.kmbaselib.base.binding.commend.BindingCommand
import com.km.kmbaselib.base.viewmodel.KmBaseViewModel
import com.km.kmbaselib.base.viewmodel.KmItemViewModel
import com.km.kmbaselib.business.bean.OrderBean

class MyOrderItemViewModel(parent: KmBaseViewModel,val mOrderBean:OrderBean, val title: String, val orderno: String, val date: String,val isshowed:Boolean,val price: String) : KmItemViewModel<KmBaseViewModel>(parent) {
    /**
     * The action is empty, so tapping an order row does nothing.
     */
    var itemClick = BindingCommand<Any>(BindingAction {

    })
}
