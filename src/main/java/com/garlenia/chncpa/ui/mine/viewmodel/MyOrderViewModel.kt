/*
 * Screen view model for the orders page, where finishClick closes the page through the base
 * class's finish().
 */
package com.garlenia.chncpa.ui.mine.viewmodel

import android.app.Application
import com.km.kmbaselib.base.binding.commend.BindingAction
import com.km.kmbaselib.base.binding.commend.BindingCommand
import com.km.kmbaselib.base.viewmodel.KmBaseViewModel
import com.km.kmbaselib.business.network.AppDataRepository
import com.km.kmbaselib.business.network.AppInjection

class MyOrderViewModel(application: Application) : KmBaseViewModel(application) {
    /**
     * Created lazily, so AppInjection is asked for the repository only on first access.
     */
    private val homeRepository: AppDataRepository by lazy { AppInjection.provideAppDataRepository() }
    var finishClick = BindingCommand<Any>(BindingAction {
        finish()
    })
}
