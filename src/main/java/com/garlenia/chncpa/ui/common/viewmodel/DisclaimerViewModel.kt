/*
 * Gives a screen one bound command, finishClick, which calls the base view model's finish() when
 * triggered. The repository is resolved from AppInjection lazily, only on first access, so
 * constructing this view model does not touch it.
 */
package com.garlenia.chncpa.ui.common.viewmodel

import android.app.Application

import com.km.kmbaselib.base.binding.commend.BindingAction
import com.km.kmbaselib.base.binding.commend.BindingCommand
import com.km.kmbaselib.base.viewmodel.KmBaseViewModel
import com.km.kmbaselib.business.network.AppDataRepository
import com.km.kmbaselib.business.network.AppInjection

class DisclaimerViewModel(application: Application) : KmBaseViewModel(application) {
    private val homeRepository: AppDataRepository by lazy {
        AppInjection.provideAppDataRepository()
    }

    /** 返回点击 **/
    var finishClick: BindingCommand<Boolean> = BindingCommand(object : BindingAction {
        override fun call() {
            finish()
        }

    })
}
