/*
 * Page-level view model for the visit history screen that exposes a close command for data
 * binding.
 */
package com.garlenia.chncpa.ui.mine.viewmodel

import android.app.Application

import com.km.kmbaselib.base.binding.commend.BindingAction
import com.km.kmbaselib.base.binding.commend.BindingCommand
import com.km.kmbaselib.base.viewmodel.KmBaseViewModel
import com.km.kmbaselib.business.network.AppDataRepository
import com.km.kmbaselib.business.network.AppInjection

//观看历史  专属viewmodel
class VisitHistoryViewModel(application: Application) : KmBaseViewModel(application) {


    // ================= 懒加载区域==================
    private val homeRepository: AppDataRepository by lazy {
        // Built only on the first access of homeRepository.
        AppInjection.provideAppDataRepository()
    }


    /**
     * ================= 点击事件区域==================
     */
    //点击关闭
    var finishClick: BindingCommand<Boolean> = BindingCommand(BindingAction { this.finish() })

}
