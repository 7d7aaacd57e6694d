/*
 * Backs the redeem-code page; the only member declared here is finishClick, which closes the page
 * through the inherited finish().
 */
package com.garlenia.chncpa.ui.mine.viewmodel

import android.app.Application
import com.km.kmbaselib.base.binding.commend.BindingAction
import com.km.kmbaselib.base.binding.commend.BindingCommand
import com.km.kmbaselib.base.viewmodel.KmBaseViewModel

/**
 * 兑换码兑换：兑换请求与结果（getCardCancelCardData、exchangeLiveData）在 KmBaseViewModel
 */
class ExchangeViewModel(application: Application) : KmBaseViewModel(application) {

    var finishClick = BindingCommand<Boolean>(BindingAction { finish() })
}
