/*
 * View model behind a share dialog. It exposes a close command and one click command per share
 * target. It also holds live data for a music package bean and a one-shot event for showing a pay
 * dialog with its parameters.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.km.kmbaselib.base.binding.commend.BindingAction
import com.km.kmbaselib.base.binding.commend.BindingCommand
import com.km.kmbaselib.base.viewmodel.KmBaseViewModel
import com.km.kmbaselib.business.bean.MusicPackageBean
import com.km.kmbaselib.business.bean.PayParagramBean
import com.km.kmbaselib.business.network.AppDataRepository
import com.km.kmbaselib.business.network.AppInjection
import com.km.kmbaselib.rxbus.event.SingleLiveEvent

class DialogShareActionViewModel(application: Application) : KmBaseViewModel(application) {

    //用于单例获取Repository
    private val homeRepository: AppDataRepository by lazy {
        // Evaluated once, on the first access of homeRepository, not when the view model is
        // constructed.
        AppInjection.provideAppDataRepository(
        )
    }
    /**
     * Plain LiveData, so an observer that subscribes late still receives the last bean set.
     */
    val mParagramBean = MutableLiveData<MusicPackageBean>()
    //显示pay的dialog，支持动态传递数据
    val showPayDialog = SingleLiveEvent<PayParagramBean>()

    /**
     * On click, calls the base view model's finish().
     */
    var finishClick: BindingCommand<Boolean> = BindingCommand(object : BindingAction {
        override fun call() {
            finish()
        }
    })

    var qqClick: BindingCommand<Boolean> = BindingCommand(object : BindingAction {
        override fun call() {
        }
    })

    var weiboClick: BindingCommand<Boolean> = BindingCommand(object : BindingAction {
        override fun call() {
        }
    })

    var pengyouquanClick: BindingCommand<Boolean> = BindingCommand(object : BindingAction {
        override fun call() {
        }
    })

    var wexinClick: BindingCommand<Boolean> = BindingCommand(object : BindingAction {
        override fun call() {
        }
    })
}
