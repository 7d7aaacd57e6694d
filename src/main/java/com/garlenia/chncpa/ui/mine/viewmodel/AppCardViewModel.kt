/*
 * Backs the app performance-card screen with two binding commands. The share command fires
 * showShareDialog, a one-shot SingleLiveEvent for an observer to react to, such as by showing a
 * share dialog. The back command closes the screen with finish().
 */
package com.garlenia.chncpa.ui.mine.viewmodel

import android.app.Application

import com.km.kmbaselib.base.binding.commend.BindingAction
import com.km.kmbaselib.base.binding.commend.BindingCommand
import com.km.kmbaselib.base.viewmodel.KmBaseViewModel
import com.km.kmbaselib.business.network.AppInjection
import com.km.kmbaselib.rxbus.event.SingleLiveEvent

/**
 * 应用演出卡界面
 */
class AppCardViewModel(application: Application) : KmBaseViewModel(application) {

    private val homeRepository by lazy {
        AppInjection.provideAppDataRepository()
    }


    //点击 演出卡分享
    val showShareDialog = SingleLiveEvent<Boolean>()
    var shareClick: BindingCommand<Boolean> = BindingCommand(BindingAction {
        // call() carries no meaningful Boolean, so observers react to the event itself rather than
        // to a value.
        showShareDialog.call()
    })


    //点击 返回键 结束界面
    var finishClick: BindingCommand<Boolean> = BindingCommand(BindingAction {
        finish()
    })
}
