/*
 * Backs the download screen with a repository created on first use and a bound close command that
 * finishes the screen through the base view model.
 */
package com.garlenia.chncpa.ui.mine.viewmodel

import android.app.Application
import com.km.kmbaselib.base.binding.commend.BindingAction
import com.km.kmbaselib.base.binding.commend.BindingCommand
import com.km.kmbaselib.base.viewmodel.KmBaseViewModel
import com.km.kmbaselib.business.network.AppDataRepository
import com.km.kmbaselib.business.network.AppInjection

class DownloadViewModel(application: Application) : KmBaseViewModel(application) {
    /**
     * 懒加载，延迟到需要使用的时候再加载
     */
    private val homeRepository: AppDataRepository by lazy {
        // Built only on the first access of homeRepository and reused afterwards.
        AppInjection.provideAppDataRepository()
    }



    //关闭界面
    var finishClick = BindingCommand<kotlin.Boolean>(object : BindingAction {
        override fun call() {
            // Calls finish from KmBaseViewModel whenever the bound view fires the command.
            finish()
        }
    })
}
