/*
 * Holds a title string in LiveData for a bound layout to observe. It also has a back command,
 * finishClick, which calls the base view model's finish().
 */
package com.garlenia.chncpa.ui.common.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.km.kmbaselib.base.binding.commend.BindingAction
import com.km.kmbaselib.base.binding.commend.BindingCommand
import com.km.kmbaselib.base.viewmodel.KmBaseViewModel
import com.km.kmbaselib.business.network.AppDataRepository
import com.km.kmbaselib.business.network.AppInjection

class TitleLayoutViewModel(application: Application) : KmBaseViewModel(application) {

    /**
     * Starts empty, so observers get no value until code holding this view model assigns a title.
     */
    var title: MutableLiveData<String> = MutableLiveData()

    /**
     * Resolved from AppInjection only when first read, not at construction.
     */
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
