/*
 * Holds a text LiveData and two bound commands: one calls the base finish(), and the other only
 * shows a toast.
 */
package com.garlenia.chncpa.ui.mine.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.km.kmbaselib.base.binding.commend.BindingAction
import com.km.kmbaselib.base.binding.commend.BindingCommand
import com.km.kmbaselib.base.viewmodel.KmBaseViewModel
import com.km.kmbaselib.business.network.AppDataRepository
import com.km.kmbaselib.business.network.AppInjection
import com.km.kmbaselib.ext.showToast

class PayFailViewModel(application: Application) : KmBaseViewModel(application){
    /**
     * paystr holds no value until something sets or posts it.
     */
    var paystr: MutableLiveData<String> = MutableLiveData()

    /**
     * The repository is created through AppInjection only on first access.
     */
    private val homeRepository: AppDataRepository by lazy {
        AppInjection.provideAppDataRepository()
    }
    //关闭
    var finishClick = BindingCommand<Boolean>(BindingAction {
        finish()
    })
    //去帮助
    var gotohelpClick = BindingCommand<Boolean>(BindingAction {
        showToast("功能开发中...")
    })
}
