/*
 * Backs the container of the three redeemed-card tabs; it only supplies finishClick, which closes
 * the page through the inherited finish().
 */
package com.garlenia.chncpa.ui.mine.viewmodel

import android.app.Application
import com.km.kmbaselib.base.binding.commend.BindingAction
import com.km.kmbaselib.base.binding.commend.BindingCommand
import com.km.kmbaselib.base.viewmodel.KmBaseViewModel

/**
 * 我的兑换（全部、生效中、已过期三页，列表由 MyExchangeListViewModel 取）
 */
class MyExchangeViewModel(application: Application) : KmBaseViewModel(application) {

    var finishClick = BindingCommand<Boolean>(BindingAction { finish() })
}
