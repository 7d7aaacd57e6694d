/*
 * Holds state for a video category screen: a title set at construction, a layout type held in
 * typeItem, and two commands. The toggle command flips typeItem and then fires changeItemType, so
 * observers can re-render.
 */
package com.garlenia.chncpa.ui.main.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.km.kmbaselib.base.binding.commend.BindingAction
import com.km.kmbaselib.base.binding.commend.BindingCommand
import com.km.kmbaselib.base.viewmodel.KmBaseViewModel
import com.km.kmbaselib.business.network.AppDataRepository
import com.km.kmbaselib.business.network.AppInjection
import com.km.kmbaselib.rxbus.event.SingleLiveEvent

/**
 * 视频分类
 */
class VideoClassViewModel : KmBaseViewModel {


    val title = MutableLiveData<String>()
    val changeItemType = SingleLiveEvent<Boolean>()

    /**
     * Starts at 2. The toggle maps 1 to 2 and any other value, including null, to 1.
     */
    var typeItem = MutableLiveData<Int>(2)

    init {
        title.value = "演出实况"
    }

    constructor(application: Application) : super(application)

    private val homeRepository: AppDataRepository by lazy { AppInjection.provideAppDataRepository() }

    var finishClick = BindingCommand<Boolean>(object : BindingAction {
        override fun call() {
            finish()
        }
    })

    var toSearchClick = BindingCommand<Boolean>(object : BindingAction {
        override fun call() {
            typeItem.value = if (typeItem.value == 1) 2 else 1
            // This fires after typeItem is updated, so observers read the new type.
            changeItemType.call()
        }
    })

}
